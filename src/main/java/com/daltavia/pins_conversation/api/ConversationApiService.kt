/*
 * Declares the conversation module's network calls as Retrofit suspend functions. Each one sends
 * one request object as the POST body to a path relative to the Retrofit base URL. Each returns a
 * BaseResponse whose type parameter is the payload type. initVisitor and updateSetting use Any, so
 * their payloads stay untyped. batchUserInfoV2 returns ConversationBean, whose Item type is what
 * ConversationAdapter binds.
 */
package com.daltavia.pins_conversation.api

import com.callenia.baselibrary.bean.ChangeTabRes
import com.callenia.baselibrary.bean.HomeTabSwitchBean
import com.daltavia.network.response.BaseResponse
import com.daltavia.pins_conversation.bean.ConversationBean
import com.daltavia.pins_conversation.bean.GetSettingInfoBean
import com.daltavia.pins_conversation.bean.SwitchImTabBean
import com.daltavia.pins_conversation.bean.UserFamilyInfoBean
import com.daltavia.pins_conversation.bean.UserPackageBean
import com.daltavia.pins_conversation.repository.request.BatchUserInfoV2Req
import com.daltavia.pins_conversation.repository.request.GetSettingInfoReq
import com.daltavia.pins_conversation.repository.request.InitVisitorReq
import com.daltavia.pins_conversation.repository.request.SwitchImTabReq
import com.daltavia.pins_conversation.repository.request.UpdateSettingReq
import com.daltavia.pins_conversation.repository.request.UserFamilyInfoReq
import com.daltavia.pins_conversation.repository.request.UserPackageReq
import retrofit2.http.Body
import retrofit2.http.POST

interface ConversationApiService {

    /**
     * 初始化 接口
     * @param initVisitorMap
     * @return BaseResponse<Any>
     */
    @POST("core/initVisitor")
    suspend fun initVisitor(@Body initVisitorMap: InitVisitorReq): BaseResponse<Any>

    /**
     * 切换Tab 接口
     * @param tabRequestMap
     * @return BaseResponse<ChangeTabRes>
     */
    @POST("login/changeTab")
    suspend fun changeTab(@Body tabRequestMap: HomeTabSwitchBean): BaseResponse<ChangeTabRes>

    /**
     * 批量获取用户详情
     * @param userInfoRequestMap
     * @return BaseResponse<ConversationBean>
     */
    @POST("core/batchUserInfoV2")
    suspend fun batchUserInfoV2(@Body userInfoRequestMap: BatchUserInfoV2Req): BaseResponse<ConversationBean>

    /**
     * 配置信息
     * @param getSettingInfoRequest
     * @return BaseResponse<GetSettingInfoBean>
     */
    @POST("core/settingInfo")
    suspend fun getSettingInfo(@Body getSettingInfoRequest: GetSettingInfoReq): BaseResponse<GetSettingInfoBean>

    /**
     * 修改配置信息
     * @param updateSettingRequest
     * @return BaseResponse<Any>
     */
    @POST("core/updateSetting")
    suspend fun updateSetting(@Body updateSettingRequest: UpdateSettingReq): BaseResponse<Any>

    /**
     * 获取家族信息
     * @param userFamilyInfoRequest
     * @return BaseResponse<UserFamilyInfoBean>
     */
    @POST("group/userFamilyInfo")
    suspend fun getUserFamilyInfo(@Body userFamilyInfoRequest: UserFamilyInfoReq): BaseResponse<UserFamilyInfoBean>

    /**
     * 用户礼包
     * @param userPackageRequest
     * @return BaseResponse<UserPackageBean>
     */
    @POST("core/userPackage")
    suspend fun userPackage(@Body userPackageRequest: UserPackageReq): BaseResponse<UserPackageBean>

    /**
     * 切换IM Tab
     * @param switchImTabRequest
     * @return BaseResponse<SwitchImTabBean>
     */
    @POST("im/switchImTab")
    suspend fun switchImTab(@Body switchImTabRequest: SwitchImTabReq): BaseResponse<SwitchImTabBean>
}
