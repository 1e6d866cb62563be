/*
 * Pages through one of several user lists of a chat room for ConvertListViewModel, which drives
 * loading through provideHttpRequest, convertHttpDataToListData and handleLoadMoreState. initArgs
 * should run before the first load so the room id and list type are set. Each page request carries
 * the signed-in user id, the room id and the page number, and the list type picks the repository
 * endpoint.
 */
package com.daltavia.module_chatroom.viewmodel

import com.daltavia.module_chatroom.bean.ChatRoomUserInfoBean
import com.daltavia.module_chatroom.bean.ChatRoomUserListBean
import com.daltavia.module_chatroom.repository.ChatRoomUserInforListRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomManagerListReq
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.ConvertListViewModel

class ChatRoomUserInforListViewModel : ConvertListViewModel<ChatRoomUserListBean, ChatRoomUserInfoBean>() {
    /**
     * Stays 0 until initArgs runs, so any request sent earlier carries room id 0.
     */
    private var mRoomId = 0L
    private val mRepository by lazy {
        ChatRoomUserInforListRepository()
    }

    override fun convertHttpDataToListData(httpData: ChatRoomUserListBean) = httpData.list

    /**
     * A next page is offered only when the server's hasMore flag is set, whatever the size of the
     * page returned.
     */
    override fun handleLoadMoreState(httpData: ChatRoomUserListBean, pageData: List<ChatRoomUserInfoBean>) =
        httpData.hasMore

    private var mRelation = 5
    /**
     * Defaults to 3, so without initArgs the manager list is loaded.
     */
    private var mListType = 3

    fun initArgs(roomId: Long, type: Int) {
        mRoomId = roomId
        mListType = type
    }
    override suspend fun provideHttpRequest(page: Int): Any? {
        // Type 2 loads the mute list, 3 the managers and 4 the online users; any other value, for
        // example 1, falls through to requestHttpData.
        return when (mListType) {
            2 -> {
                val request = ChatRoomManagerListReq(AppAccountHelper.getUserId(), mRoomId, page)
                mRepository.requestHttpMuteList(request)
            }
            3 -> {
                val request = ChatRoomManagerListReq(AppAccountHelper.getUserId(), mRoomId, page)
                mRepository.requestHttpManagerList(request)
            }
            4 -> {
                val request = ChatRoomManagerListReq(AppAccountHelper.getUserId(), mRoomId, page)
                mRepository.requestHttpOnlineList(request)
            }
            else -> {
                val request = ChatRoomManagerListReq(AppAccountHelper.getUserId(), mRoomId, page)
                mRepository.requestHttpData(request)
            }
        }
    }

    /**
     * Posts the pair (1001, empty message) for an empty list; a non-empty list posts nothing, so
     * an earlier empty state is not cleared here. It sets value directly, so it must be called on
     * the main thread.
     */
    fun checkDataEmpty(data: List<*>) {
        if (data.isEmpty()) {
            mLiveData4DataErrorOrEmpty.value = Pair(1001, "")
        }
    }
}
