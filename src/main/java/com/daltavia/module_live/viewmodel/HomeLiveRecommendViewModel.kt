/*
 * Supplies the recommended live room list with paging. Requests use type 1, otherwise built like
 * the like list. When the response carries banners, one extra LiveRoom with itemType 1 holding
 * them is inserted into the room list at bannerPosition. Loading more follows the same rule: pages
 * must remain and the last page must be full.
 */
package com.daltavia.module_live.viewmodel

import com.callenia.baselibrary.utils.CacheData
import com.daltavia.module_live.bean.GetLiveRoomListBean
import com.daltavia.module_live.repository.HomeLiveRecommendRepository
import com.daltavia.module_live.repository.request.GetLiveRoomListReq
import com.daltavia.pins_common.base.ConvertListViewModel

class HomeLiveRecommendViewModel : ConvertListViewModel<GetLiveRoomListBean, GetLiveRoomListBean.LiveRoom>() {

    private val mRepository by lazy { HomeLiveRecommendRepository() }

    override suspend fun provideHttpRequest(page: Int): Any {
        val req = GetLiveRoomListReq(
                a = CacheData.mUserId,
                b = 1,
                c = mCurrPage
        )
        return mRepository.getLiveRoomList(req)
    }

    override fun convertHttpDataToListData(httpData: GetLiveRoomListBean): List<GetLiveRoomListBean.LiveRoom>? {
        return httpData.run {
            // returnData is the same list object as data, so the banner is inserted into the
            // response's own list.
            val returnData = data
            val isHasBanner = !httpData.banners.isNullOrEmpty()
            if (isHasBanner)
                // A null data list skips the banner entirely. A bannerPosition larger than the
                // list size, e.g. position 6 with 4 rooms, appends the banner at the end.
                returnData?.add(bannerPosition.coerceAtMost(returnData?.size ?: 0),
                        GetLiveRoomListBean.LiveRoom(
                                itemType = 1,
                                banners = httpData.banners)
                )
            returnData
        }
    }

    override fun handleLoadMoreState(
            httpData: GetLiveRoomListBean,
            pageData: List<GetLiveRoomListBean.LiveRoom>
    ): Boolean {
        // For example, with pageSize 10 on page 1 of 4, ten rooms allows another load while nine
        // stops paging.
        return httpData.totalPage > httpData.currPage && httpData.pageSize == pageData.size
    }

}
