/*
 * Pages through the current user's relation list for one relation type and removes single users
 * from the black or intimacy lists. The overrides supply the inherited list paging with the page
 * request, the item extraction and the load-more decision. Call initRelation before the first page
 * loads, or type 1 is requested. Each removal posts a (list position, success) pair, so the screen
 * can update just that row, and shows the server's message as a toast.
 */
package com.daltavia.pins_mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.ConvertListViewModel
import com.daltavia.pins_mine.bean.RelationBean
import com.daltavia.pins_mine.bean.RelationListBean
import com.daltavia.pins_mine.repository.RelationRepository
import com.daltavia.pins_mine.repository.request.RelationReq
import com.daltavia.pins_mine.repository.request.RemoveBlackReq
import com.daltavia.pins_mine.repository.request.RemoveIntimacyReq
import kotlinx.coroutines.launch

class RelationViewModel : ConvertListViewModel<RelationListBean, RelationBean>() {

    internal val mRepository: RelationRepository by lazy { RelationRepository() }
    /**
     * Relation type sent with every list request. It stays 1 until initRelation changes it.
     */
    private var mRelation = 1

    /**
     * Emits (position, success) after a black-list removal. The position is the caller's own list
     * index, passed through unchanged.
     */
    val mLiveData4RemoveBlackResult: MutableResult<Pair<Int, Boolean>> by lazy { MutableResult<Pair<Int, Boolean>>() }
    val mLiveData4RemoveIntimacyResult: MutableResult<Pair<Int, Boolean>> by lazy { MutableResult<Pair<Int, Boolean>>() }

    override fun convertHttpDataToListData(httpData: RelationListBean): List<RelationBean>? {
        // Returns the page's items as they are. It can be null, as the return type allows.
        return httpData.data
    }

    // More pages can be loaded while the current page is below the total and came back full
    override fun handleLoadMoreState(httpData: RelationListBean, pageData: List<RelationBean>): Boolean {
        // With totalPage 3, currPage 2 and pageSize 20, a page of 20 items allows another load,
        // but a page of 12 does not, and neither does any page at currPage 3.
        return httpData.totalPage > httpData.currPage && httpData.pageSize == pageData.size
    }

    fun initRelation(relation: Int) {
        // Only requests built after this call use the new type, so pages already loaded keep the
        // old one.
        mRelation = relation
    }

    override suspend fun provideHttpRequest(page: Int): HttpResult<RelationListBean> {

        // The user id is read fresh for each page, so a change of account shows up on the next
        // request.
        val req = RelationReq(
            userId = AppAccountHelper.getUserId(),
            type = mRelation,
            page = page
        )
        return mRepository.requestRelationList(req)
    }

    fun removeBlackUser(position:Int,relationBean: RelationBean) {
        // Launched in viewModelScope, so the request is cancelled when the view model is cleared.
        // Results go out through postValue.
        viewModelScope.launch {
            val req = RemoveBlackReq(userId = AppAccountHelper.getUserId(), targetUserId = relationBean.userId)
            val requestResult = mRepository.removeBlackList(req)
            when (requestResult) {
                is HttpResult.Success -> {
                    mLiveData4RemoveBlackResult.postValue(Pair(position,true))
                    ToastUtil.showToast(requestResult.tipsMsg)
                }
                is HttpResult.Failure -> {
                    // A failure also posts null to the shared HTTP result stream before it reports
                    // the failed position.
                    mLiveData4HttpResult.postValue(null)
                    mLiveData4RemoveBlackResult.postValue(Pair(position,false))
                    ToastUtil.showToast(requestResult.errorMsg)
                }
            }
        }
    }
    fun removeIntimacyUser(position:Int,relationBean: RelationBean) {
        viewModelScope.launch {
            // The intimacy request takes a list of id strings. Here the list holds only the one
            // target user.
            val intimacyId = mutableListOf<String>(relationBean.userId.toString())
            val req = RemoveIntimacyReq(userId = AppAccountHelper.getUserId(),type = 1 ,blackUserList =intimacyId)
            val requestResult = mRepository.removeIntimacyList(req)
            when (requestResult) {
                is HttpResult.Success -> {
                    mLiveData4RemoveIntimacyResult.postValue(Pair(position,true))
                    ToastUtil.showToast(requestResult.tipsMsg)
                }
                is HttpResult.Failure -> {
                    mLiveData4HttpResult.postValue(null)
                    mLiveData4RemoveIntimacyResult.postValue(Pair(position,false))
                    ToastUtil.showToast(requestResult.errorMsg)
                }
            }
        }
    }

    fun checkDataEmpty(data:List<*>){
        if (data.isEmpty()){
            // Only an empty list posts anything. A non-empty list leaves the previous error or
            // empty state untouched.
            mLiveData4DataErrorOrEmpty.value = Pair(1001, "")
        }
    }

}
