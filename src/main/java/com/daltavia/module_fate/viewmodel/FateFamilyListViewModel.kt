/*
 * Loads paged family lists for the current user through FateRepository. Each response page is
 * turned into list items for ConvertListViewModel, which drives paging through the overrides here.
 */
package com.daltavia.module_fate.viewmodel

import com.daltavia.module_fate.bean.FateFamilyListBean
import com.daltavia.module_fate.pins.bean.FateFamilyBean
import com.daltavia.module_fate.repository.FateRepository
import com.daltavia.module_fate.repository.request.FamilyHotListReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.ConvertListViewModel

class FateFamilyListViewModel : ConvertListViewModel<FateFamilyListBean, FateFamilyBean>() {
    private val mRepository by lazy {
        FateRepository()
    }

    /**
     * Starts at 1 and is changed only through initTabInfo.
     */
    var tabId = 1
        private set

    override suspend fun provideHttpRequest(page: Int): HttpResult<FateFamilyListBean> {
        // isFirstPage is true only for page 1; the request passes the page with the fixed values 1
        // and 20.
        val isFirstPage = page == 1
        return mRepository.requestFamilyTabList(FamilyHotListReq(AppAccountHelper.getUserId(), 1, page, 20, isFirstPage))
    }

    override fun convertHttpDataToListData(httpData: FateFamilyListBean): MutableList<FateFamilyBean> {
        // A null list yields an empty ArrayList, so the base class always receives a list.
        return (httpData.list as MutableList<FateFamilyBean>?) ?: ArrayList()
    }

    override fun handleLoadMoreState(httpData: FateFamilyListBean, pageData: List<FateFamilyBean>): Boolean {
        // More pages remain while currPage differs from totalPage: page 2 of 5 gives true, and
        // page 5 of 5 gives false.
        return httpData.totalPage != httpData.currPage
    }

    fun initTabInfo(tabId: Int) {
        this.tabId = tabId
    }

    fun loadData(isRefresh: Boolean) {
        requestPageData(isRefresh)
    }
}
