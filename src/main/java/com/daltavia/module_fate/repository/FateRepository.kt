/*
 * Exposes the fate module's network calls as suspend functions, each wrapping one FateApiService
 * call in the inherited executeHttp. Callers therefore receive whatever executeHttp returns rather
 * than the raw service result. Some functions take a ready request object, while others take a
 * user id and build the request body themselves. No state is kept between calls besides the lazily
 * created service.
 */
package com.daltavia.module_fate.repository

import com.callenia.baselibrary.bean.HomeTopInfoReq
import com.callenia.baselibrary.bean.UserId
import com.daltavia.module_fate.api.FateApiService
import com.daltavia.module_fate.repository.request.FamilyHotListReq
import com.daltavia.module_fate.repository.request.FateOnlineUserReq
import com.daltavia.module_fate.repository.request.IndexTabTipsReq
import com.daltavia.module_fate.repository.request.QuickAccostUserReq
import com.daltavia.module_fate.repository.request.TVNotifyContentReq
import com.daltavia.module_fate.repository.request.UploadLocationReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class FateRepository : BaseRepository(){

    /**
     * The Retrofit service is created on first use with the default synchronized lazy, so
     * concurrent coroutines share one instance.
     */
    private val apiService by lazy {
        RetrofitManager.getApiService(
            FateApiService::class.java
        )
    }

    suspend fun requestHomeMenuList(req:HomeTopInfoReq) = executeHttp {apiService.getHomeTopMenuInfo(req)}

    suspend fun requestHomeTableList(userId:UserId) = executeHttp { apiService.getIndexTab(userId) }

    suspend fun requestOnlineUserList(indexTabUserListReq: FateOnlineUserReq) = executeHttp { apiService.getIndexTabUserList(indexTabUserListReq) }

    suspend fun uploadLocation(req: UploadLocationReq) = executeHttp { apiService.uploadLocation(req) }

    /**
     * The id is wrapped in a TVNotifyContentReq body here, unlike the methods above, which receive
     * prebuilt requests.
     */
    suspend fun getTVNotifyContent(userId: Long) = executeHttp { apiService.getTVNotifyContent(TVNotifyContentReq(userId)) }

    suspend fun getIndexTabTips(userId: Long) = executeHttp { apiService.getIndexTabTips(IndexTabTipsReq(userId)) }

    suspend fun getQuickAccostUser(userId: Long) = executeHttp { apiService.getQuickAccostUser(QuickAccostUserReq(userId)) }

    suspend fun requestFamilyTabList(familyHotListReq: FamilyHotListReq) = executeHttp { apiService.familyTabList(familyHotListReq) }

    /**
     * Reuses the shared UserId bean as the request body, the same type that requestHomeTableList
     * receives directly from its caller.
     */
    suspend fun getRedPackageRecruitInlet(userId: Long) = executeHttp { apiService.getRedPackageRecruitInlet(UserId(userId)) }

}
