package com.daltavia.module_fate.api

import com.callenia.baselibrary.bean.HomeTabObjectList
import com.callenia.baselibrary.bean.HomeTopInfoReq
import com.callenia.baselibrary.bean.HomeTopInfoRes
import com.callenia.baselibrary.bean.UserId
import com.daltavia.module_fate.bean.FamilyRecruitBonusEntranceBean
import com.daltavia.module_fate.bean.FateFamilyListBean
import com.daltavia.module_fate.bean.IndexTabTipsBean
import com.callenia.baselibrary.bean.maplocation as MapLocationBean
import com.daltavia.module_fate.bean.QuickAccostUserBean
import com.daltavia.module_fate.pins.bean.TvNotifyContentBean
import com.daltavia.module_fate.repository.request.FamilyHotListReq
import com.daltavia.module_fate.repository.request.FateOnlineUserReq
import com.daltavia.module_fate.repository.request.IndexTabTipsReq
import com.daltavia.module_fate.repository.request.InteractReq
import com.daltavia.module_fate.repository.request.QuickAccostUserReq
import com.daltavia.module_fate.repository.request.TVNotifyContentReq
import com.daltavia.module_fate.repository.request.UploadLocationReq
import com.daltavia.module_fate.userlist.bean.FateUserListBean
import com.daltavia.module_fate.userlist.bean.PaiBean
import com.daltavia.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 缘分模块网络接口定义
 */
interface FateApiService {

    /**
     * 获取首页上方 动态菜单
     */
    @POST("core/inletListV2")
    suspend fun getHomeTopMenuInfo(@Body request: HomeTopInfoReq): BaseResponse<HomeTopInfoRes>

    /**
     * 获取 Tab 标签
     */
    @POST("core/getIndexTab")
    suspend fun getIndexTab(@Body request: UserId): BaseResponse<HomeTabObjectList>

    /**
     * 获取 Tab在线用户信息
     */
    @POST("core/getIndexTabUserList")
    suspend fun getIndexTabUserList(@Body request: FateOnlineUserReq): BaseResponse<FateUserListBean>

    /**
     * 上传定位信息
     */
    @POST("core/uploadLocation")
    suspend fun uploadLocation(@Body request: UploadLocationReq): BaseResponse<MapLocationBean>

    /**
     * 记录互动
     */
    @POST("im/interact")
    suspend fun interact(@Body request: InteractReq): BaseResponse<PaiBean>

    /**
     * 获取电视通知内容
     */
    @POST("core/getTVNotifyContent")
    suspend fun getTVNotifyContent(@Body request: TVNotifyContentReq): BaseResponse<TvNotifyContentBean>

    /**
     * 获取家族 红包拉新入口信息
     */
    @POST("group/getRedPackageRecruitInlet")
    suspend fun getRedPackageRecruitInlet(@Body request: UserId): BaseResponse<FamilyRecruitBonusEntranceBean>

    /**
     * 获取快捷搭讪用户
     */
    @POST("im/getQuickAccostUser")
    suspend fun getQuickAccostUser(@Body orderRequest: QuickAccostUserReq): BaseResponse<QuickAccostUserBean>

    /**
     * 获取 Tab 提示信息
     */
    @POST("core/getIndexTabTips")
    suspend fun getIndexTabTips(@Body request: IndexTabTipsReq): BaseResponse<IndexTabTipsBean>

    /**
     * 热门家族
     */
    @POST("group/familyTabList")
    suspend fun familyTabList(@Body request: FamilyHotListReq): BaseResponse<FateFamilyListBean>
}
