/*
 * Supplies a paged list of live rooms to the list view model. Each request uses the cached user
 * id, type 2 and the current page. The room list is returned unchanged from the response. More
 * pages load only while the server reports pages remaining and the last page came back full.
 */
package com.daltavia.module_live.viewmodel

import com.callenia.baselibrary.utils.CacheData
import com.daltavia.module_live.bean.GetLiveRoomListBean
import com.daltavia.module_live.repository.HomeLiveRecommendRepository
import com.daltavia.module_live.repository.request.GetLiveRoomListReq
import com.daltavia.pins_common.base.ConvertListViewModel

class HomeLiveLikeViewModel : ConvertListViewModel<GetLiveRoomListBean, GetLiveRoomListBean.LiveRoom>() {

    private val mRepository by lazy { HomeLiveRecommendRepository() }

    override suspend fun provideHttpRequest(page: Int): Any {
        // The page number sent as c is the inherited mCurrPage, not the page argument.
        val req = GetLiveRoomListReq(
                a = CacheData.mUserId,
                b = 2,
                c = mCurrPage
        )
        return mRepository.getLiveRoomList(req)
    }

    override fun convertHttpDataToListData(httpData: GetLiveRoomListBean): List<GetLiveRoomListBean.LiveRoom>? {
        return httpData.data
    }

    override fun handleLoadMoreState(
            httpData: GetLiveRoomListBean,
            pageData: List<GetLiveRoomListBean.LiveRoom>
    ): Boolean {
        // For example, with totalPage 3, currPage 2 and pageSize 20, 20 rooms gives true and 15
        // gives false. On the last page the result is false whatever the count.
        return httpData.totalPage > httpData.currPage && httpData.pageSize == pageData.size
    }

}
