/*
 * Fetches one page of a ranking list, either for a single room or for the whole server, and
 * converts it for the paged list logic of ConvertListViewModel. Call initRankArgs before the first
 * load, because provideHttpRequest builds its request only from the fields that initRankArgs sets.
 * The response from provideHttpRequest is then passed to convertHttpDataToListData and
 * handleLoadMoreState, and both cast it to ChatRoomRankListBean. Each conversion also posts the
 * current user's own ranking to mLiveDataMyRanking, apart from the list items.
 */
package com.daltavia.module_chatroom.viewmodel

import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_chatroom.bean.ChatRoomRankBean
import com.daltavia.module_chatroom.bean.ChatRoomRankListBean
import com.daltavia.module_chatroom.repository.ChatRoomRankRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomFullRankReq
import com.daltavia.module_chatroom.repository.request.ChatRoomRankReq
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.ConvertListViewModel

/**
 * @description : 房间榜单 view model
 **/
class ChatRoomRankViewModel : ConvertListViewModel<Any, ChatRoomRankBean>() {
    /**
     * Sent only in the per-room request; the full-server request has no room id.
     */
    private var mRoomId = 0L
    private var mRoomRankType = 0
    private var mRankDateType = 0
    /**
     * When true, the full-server endpoint is used and mRoomId is ignored.
     */
    private var isFullServerRank = false

    private val mRepository: ChatRoomRankRepository by lazy { ChatRoomRankRepository() }

    val mLiveDataMyRanking: MutableResult<ChatRoomRankBean> by lazy { MutableResult() }

    /**
     * Casting fails if the response is not a ChatRoomRankListBean. Each converted page posts the
     * user's own ranking again, so observers get it once per loaded page.
     */
    override fun convertHttpDataToListData(httpData: Any): List<ChatRoomRankBean> {
        val data = httpData as ChatRoomRankListBean
        handleMyRankData(data.myItemVo)
        return data.itemVoList
    }

    override fun handleLoadMoreState(httpData: Any, pageData: List<ChatRoomRankBean>): Boolean {
        val data = httpData as ChatRoomRankListBean
        // More pages are expected only while the reported total exceeds the current page and
        // this page came back full; a short page ends paging even if totalPage says otherwise.
        return data.totalPage > data.currPage && data.pageSize == pageData.size
    }

    /**
     * If this is never called, the fields stay at 0 and false, and a room request is sent with
     * room id 0.
     */
    fun initRankArgs(mRoomId: Long, mRoomRankType: Int, mRankDateType: Int, isFullServerRank: Boolean) {
        this.mRoomId = mRoomId
        this.mRoomRankType = mRoomRankType
        this.mRankDateType = mRankDateType
        this.isFullServerRank = isFullServerRank
    }

    /**
     * Both branches send the current account's user id together with the rank and cycle types.
     */
    override suspend fun provideHttpRequest(page: Int): Any {
        return if (isFullServerRank) {
            mRepository.requestFullServerRankData(
                ChatRoomFullRankReq().also {
                    it.userId = AppAccountHelper.getUserId()
                    it.rankId = mRoomRankType
                    it.cycleType = mRankDateType
                }
            )
        } else {
            mRepository.requestRoomRankData(
                ChatRoomRankReq().also {
                    it.userId = AppAccountHelper.getUserId()
                    it.roomId = mRoomId
                    it.rankId = mRoomRankType
                    it.cycleType = mRankDateType
                }
            )
        }
    }

    /**
     * When the response has no entry for the user, a placeholder built from the account is posted.
     * Its counts are zero, its strings are empty and a null name or avatar becomes "", so
     * observers never receive null.
     */
    private fun handleMyRankData(myRanking: ChatRoomRankBean?) {
        mLiveDataMyRanking.postValue(myRanking ?: ChatRoomRankBean(
            AppAccountHelper.getUserId(),
            AppAccountHelper.getUserName().orEmpty(),
            AppAccountHelper.getUserSex(),
            AppAccountHelper.getUserAvatar().orEmpty(),
            0L,
            "",
            "",
            0L,
            0,
            0,
            0,
            false,
            0))
    }
}
