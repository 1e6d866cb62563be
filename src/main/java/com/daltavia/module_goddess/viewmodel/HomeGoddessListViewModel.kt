/*
 * Paged list view model for one goddess tab. The base class asks for each page's request, converts
 * the response to list items and asks whether more pages exist. Call initTabId before the first
 * load, because the tab id is read each time a request is built and defaults to 0.
 */
package com.daltavia.module_goddess.viewmodel

import com.daltavia.module_goddess.bean.GetNewGoddessDataByTabResponse
import com.daltavia.module_goddess.bean.NewGoddessData
import com.daltavia.module_goddess.repository.HomeGoddessRepository
import com.daltavia.module_goddess.repository.request.GetNewGoddessDataByTabRequest
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.ConvertListViewModel

class HomeGoddessListViewModel : ConvertListViewModel<GetNewGoddessDataByTabResponse, NewGoddessData>() {

    companion object {
        private const val FETCH_DATA_PAGE_SIZE: Int = 20
    }

    private var tabId = 0
    private val repository by lazy { HomeGoddessRepository() }

    override fun convertHttpDataToListData(httpData: GetNewGoddessDataByTabResponse): List<NewGoddessData>? {
        return httpData.list
    }

    /**
     * The page value passes straight through as pageNo, with a fixed page size of 20.
     */
    override suspend fun provideHttpRequest(page: Int): HttpResult<*> {
        return repository.getNewGoddessDataByTab(
            request = GetNewGoddessDataByTabRequest(
                pageNo = page,
                pageSize = FETCH_DATA_PAGE_SIZE,
                tabId = tabId,
            )
        )
    }

    /**
     * Uses the server's hasMore flag and does not compare counts, so a full page of 20 items can
     * still be the last one.
     */
    override fun handleLoadMoreState(httpData: GetNewGoddessDataByTabResponse, pageData: List<NewGoddessData>): Boolean {
        return httpData.hasMore
    }

    fun initTabId(tabId: Int) {
        this.tabId = tabId
    }
}
