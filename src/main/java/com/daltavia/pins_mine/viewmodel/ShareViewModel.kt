/*
 * Loads a paged invite-panel list and runs two share flows. The list part supplies the
 * ConvertListViewModel hooks. provideHttpRequest fetches one page for the current user and
 * relation, and it records whether that page held any items. convertHttpDataToListData and
 * handleLoadMoreState then expose that page and that flag. requestShareInfo and sendShareInfo each
 * launch in viewModelScope and call the repository. On success they pass a
 * GlobalShareMsgBean-style payload to the IAppService found through TheRouter, and on failure they
 * toast the error message. Call initRelation before the first load so that requests use the chosen
 * relation.
 */
package com.daltavia.pins_mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.invitePanelListBean
import com.callenia.baselibrary.bean.invitePanelListData
import com.callenia.baselibrary.bean.invitePanelListReq
import com.callenia.baselibrary.utils.ToastUtil
import com.therouter.TheRouter
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.ConvertListViewModel
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_mine.bean.GlobalShareMsgBean
import com.daltavia.pins_mine.repository.ShareRepository
import com.daltavia.pins_mine.repository.request.ChatRoomShareRoomReq
import com.daltavia.pins_mine.repository.request.ShareInfoReq
import kotlinx.coroutines.launch

class ShareViewModel : ConvertListViewModel<invitePanelListData, invitePanelListBean>() {

    private val mRepository: ShareRepository by lazy { ShareRepository() }

    /**
     * Sent with every list request, and stays 1 until initRelation changes it.
     */
    private var mRelation: Int = 1
    /**
     * Written only by provideHttpRequest and read by handleLoadMoreState, so it always describes
     * the most recently fetched page.
     */
    private var hasMoreData: Boolean = false

    val mLiveData4RemoveBlackResult: MutableResult<Pair<Int, Boolean>> by lazy { MutableResult<Pair<Int, Boolean>>() }

    val mLiveData4RemoveIntimacyResult: MutableResult<Pair<Int, Boolean>> by lazy { MutableResult<Pair<Int, Boolean>>() }

    val mShareDataResult: MutableResult<invitePanelListBean> by lazy {
        MutableResult<invitePanelListBean>()
    }

    /**
     * May be null, and each share call goes through ?., so a missing service skips the share
     * without any error.
     */
    private val appModuleRouter: IAppService? by lazy {
        TheRouter.get(IAppService::class.java)
    }

    fun initRelation(mRelation: Int) {
        this.mRelation = mRelation
    }

    override fun convertHttpDataToListData(httpData: invitePanelListData): List<invitePanelListBean>? {
        return httpData.list
    }

    /**
     * Ignores both arguments: more pages are assumed whenever the last page was non-empty, so
     * paging stops only after an empty page arrives.
     */
    override fun handleLoadMoreState(httpData: invitePanelListData, pageData: List<invitePanelListBean>): Boolean {
        return hasMoreData
    }

    override suspend fun provideHttpRequest(page: Int): HttpResult<invitePanelListData> {
        // Cleared first so that a failed response or a null list also reports no more data. For
        // example, a page that returns 0 items leaves this false.
        hasMoreData = false
        val inviteInfo = invitePanelListReq(AppAccountHelper.getUserId(), mRelation, page)
        val result = mRepository.invitePanelList(inviteInfo)
        if (result is HttpResult.Success) {
            result.data?.list?.run {
                if (size > 0) {
                    hasMoreData = true
                }
            }
        }
        return result
    }

    /**
     * request share info
     */
    fun requestShareInfo(shareType: Int, sourceType: String, source: String) {
        viewModelScope.launch {
            // The string sourceType goes into the request's shareType field, and the Int shareType
            // is attached to the response only afterwards.
            val req = ShareInfoReq(AppAccountHelper.getUserId(), shareType = sourceType)
            when (val response = mRepository.requestShareInfo(req)) {
                is HttpResult.Success -> {
                    // A successful response with null data shares nothing and shows no toast.
                    response.data?.apply {
                        this.source = source
                        this.shareType = shareType
                        this.sourceType = sourceType
                        appModuleRouter?.share(this)
                    }
                }
                is HttpResult.Failure -> {
                    ToastUtil.showToast(response.errorMsg)
                }
            }
        }
    }

    /**
     * send share info
     */
    fun sendShareInfo(shareType: Int, sourceType: String, targetId: String?, inviteInfo: invitePanelListBean?, source: String) {
        viewModelScope.launch {
            val req = ChatRoomShareRoomReq(AppAccountHelper.getUserId(), sourceType, targetId)
            when (val response = mRepository.requestSharRoomInApp(req)) {
                is HttpResult.Success -> {
                    // Only types 3 and 4 produce a share, and any other value succeeds silently.
                    when (shareType) {
                        3 -> {
                            val data = GlobalShareMsgBean(shareType, 0L, null, null, 0, source, null, sourceType)
                            appModuleRouter?.share(data)
                        }

                        4 -> {
                            // Type 4 needs the invite entry, and when it is null nothing is shared
                            // or posted.
                            if (inviteInfo != null) {
                                val data: GlobalShareMsgBean = GlobalShareMsgBean(shareType, 0L, null, null, 0, source, inviteInfo, sourceType)
                                appModuleRouter?.share(data)
                                // Posted after the hand-off to the share service, so observers
                                // learn which entry was shared.
                                mShareDataResult.postValue(inviteInfo)
                            }
                        }
                    }
                }
                is HttpResult.Failure -> {
                    ToastUtil.showToast(response.errorMsg)
                }
            }
        }
    }

    /**
     * Only the empty case is reported, and a non-empty list leaves mLiveData4DataErrorOrEmpty
     * untouched.
     */
    fun checkDataEmpty(data: List<*>) {
        if (data.isEmpty()) {
            mLiveData4DataErrorOrEmpty.value = Pair(1001, "")
        }
    }
}
