/*
 * Declares the backend endpoints as a Retrofit interface, which RetrofitHelperCheckIos.service()
 * turns into a proxy bound to the current base URL and client. Each method is a POST whose single
 * @Body argument is serialized by BeanGson.gson, with the reply parsed into HttpResult around the
 * named payload type. A path with a leading "/" resolves from the host root and drops any path in
 * the base URL. A path without one is appended to the base URL, which resolveBaseUrl always ends
 * with "/".
 */
package com.callenia.baselibrary.utils.http.api

import com.callenia.baselibrary.bean.BreakRuleInfo
import com.callenia.baselibrary.bean.C2cCommonInfo
import com.callenia.baselibrary.bean.CallOnlineBean
import com.callenia.baselibrary.bean.CallOnlineRequest
import com.callenia.baselibrary.bean.CancelFollow
import com.callenia.baselibrary.bean.ChatBottomInfo
import com.callenia.baselibrary.bean.ChatBottomMoreReq
import com.callenia.baselibrary.bean.ChatResourceInfo
import com.callenia.baselibrary.bean.ConfessionRequest
import com.callenia.baselibrary.bean.EventReportReq
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.FollowResult
import com.callenia.baselibrary.bean.GetSuggestionTokenRsp
import com.callenia.baselibrary.bean.GiftListInfo
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.HelloCfgReq
import com.callenia.baselibrary.bean.HelloData
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.IcebreakerRequest
import com.callenia.baselibrary.bean.IcebreakerWordsList
import com.callenia.baselibrary.bean.ImPageInfoTasksInfo
import com.callenia.baselibrary.bean.IncomeDiamondTaskInfo
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.LongLongIntIntRequest
import com.callenia.baselibrary.bean.LongLongIntRequest
import com.callenia.baselibrary.bean.LongLongRequest
import com.callenia.baselibrary.bean.MessageYiDunData
import com.callenia.baselibrary.bean.MyHelloContentCfg
import com.callenia.baselibrary.bean.MyInfo
import com.callenia.baselibrary.bean.NickNameResp
import com.callenia.baselibrary.bean.PointUpload
import com.callenia.baselibrary.bean.PriceSettingInfo
import com.callenia.baselibrary.bean.PriceSettingResult
import com.callenia.baselibrary.bean.QuickAccostToUserRequest
import com.callenia.baselibrary.bean.QuickGiftRequest
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.RandomNameRequest
import com.callenia.baselibrary.bean.RedPkgTaskInfo
import com.callenia.baselibrary.bean.RedPkgTaskRes
import com.callenia.baselibrary.bean.RedPointReq
import com.callenia.baselibrary.bean.RedPointRsp
import com.callenia.baselibrary.bean.RequestUserInfo
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.ServerTimeRes
import com.callenia.baselibrary.bean.SingleRespond
import com.callenia.baselibrary.bean.SingleUserInfo
import com.callenia.baselibrary.bean.TaskInfoRequest
import com.callenia.baselibrary.bean.TaskInfoResponds
import com.callenia.baselibrary.bean.UrlRequest
import com.callenia.baselibrary.bean.UrlRespond
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.bean.UserSettingReq
import com.callenia.baselibrary.bean.VideoShowRespond
import com.callenia.baselibrary.bean.bannerList
import com.callenia.baselibrary.bean.bannerRequest
import com.callenia.baselibrary.bean.emjReq
import com.callenia.baselibrary.bean.emoteHotImgList
import com.callenia.baselibrary.bean.emoteOperateReq
import com.callenia.baselibrary.bean.emoteSearchReq
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.bean.redPacketRewardData
import com.callenia.baselibrary.bean.revokFamilyChatMsgReq
import com.callenia.baselibrary.bean.sendGroupChatImMsgData
import com.callenia.baselibrary.bean.sendGroupChatImMsgReq
import com.callenia.baselibrary.bean.sendImMessageRequest
import com.callenia.baselibrary.bean.sendImMessageRequestYIDUN
import com.callenia.baselibrary.bean.sendchatupHttpResultV2
import com.callenia.baselibrary.bean.usePackageItemReq
import com.callenia.baselibrary.bean.usePackageItemResult
import com.callenia.baselibrary.bean.welcomeReq

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each method returns a cold Observable. With RxJava2CallAdapterFactory.create(), the request runs
 * synchronously on the subscribing thread and is sent again for every new subscription. A non-2xx
 * status arrives in onError as an HttpException.
 */
interface ApiServiceNew {

    /**核实渠道ios包*/
    @POST("login/checkServer")
    fun getCheckIos(@Body request: UrlRequest): Observable<HttpResult<UrlRespond>>

    /**服务器时间*/
    @POST("/core/serverInfo")
    fun requestServerTime(@Body request: Any): Observable<HttpResult<ServerTimeRes>>

    /**C2C价格信息*/
    @POST("/im/get/c2c/price/info")
    fun priceSetting(@Body te: UserReq): Observable<HttpResult<PriceSettingInfo>>

    /**C2C价格设置上报*/
    @POST("/im/set/c2c/price")
    fun priceReport(@Body request: PriceSettingResult): Observable<HttpResult<SingleRespond>>

    /**用户信息*/
    @POST("/core/queryUserInfo")
    fun queryUserInfo(@Body request: LongLongRequest): Observable<HttpResult<SingleUserInfo>>


    /*随机昵称*/
    @POST("login/genName")
    fun randomNickName(@Body user: RandomNameRequest): Observable<HttpResult<NickNameResp>>

    /**获取红点*/
    @POST("/core/redPoint")
    fun requestRedPontInfo(@Body request: RedPointReq): Observable<HttpResult<RedPointRsp>>

    /**获取视频展示信息*/
    @POST("/core/userSummary")
    fun videoShow(@Body request: LongLongRequest): Observable<HttpResult<VideoShowRespond>>


    /**查询聊天页资源*/
    @POST("core/initItemConfig")
    fun requestChatResource(@Body request: MyInfo): Observable<HttpResult<ChatResourceInfo>>


    @POST("/core/itemListV2")
    fun requestGiftList(@Body request: RequestUserInfo): Observable<HttpResult<GiftListInfo>>

    @POST("core/sendGift")
    fun sendGift(@Body sendGift: SendGift): Observable<HttpResult<Gold>>

    /**
     * The payload type is Any, so callers receive whatever BeanGson.gson makes of an untyped JSON
     * value, not a bean.
     */
    @POST("core/sendGiftV2")
    fun sendQuicklyGift(@Body request: QuickGiftRequest): Observable<HttpResult<Any>>

    /**
     * Shares the emoteHotImgList payload with getemoteHotImg and getemoteSearch, so all three
     * replies fill the same bean type.
     */
    @POST("im/emoteList")
    fun getemoteList(@Body te: emjReq): Observable<HttpResult<emoteHotImgList>>

    /**
     * Only the HttpResult wrapper is bound to a known type; the payload is Any.
     */
    @POST("im/sendImInteractQA")
    fun sendQuestionAnswerIm(@Body request: LongLongIntIntRequest): Observable<HttpResult<Any>>


    /**
     * The path is relative, so a base URL passed to service(url) redirects this call along with
     * the other relative endpoints.
     */
    @POST("core/bannerList")
    fun getBannerList(@Body te: bannerRequest): Observable<HttpResult<bannerList>>

    /**
     * Differs from sendImMessageV2ByYiDun below in path, request bean and payload type. A caller
     * picks the variant by which request object it builds.
     */
    @POST("im/sendImMessageV2")
    fun sendImMessageV2(@Body te: sendImMessageRequest): Observable<HttpResult<LiveAct>>


    /**
     * Returns MessageYiDunData instead of LiveAct. Both variants resolve relative to the base URL.
     */
    @POST("im/sendImMessageV2ByYiDun")
    fun sendImMessageV2ByYiDun(@Body te: sendImMessageRequestYIDUN): Observable<HttpResult<MessageYiDunData>>


    /**
     * TaskInfoRequest and TaskInfoResponds appear nowhere else in this interface.
     */
    @POST("core/taskReward")
    fun sendTaskResult(@Body request: TaskInfoRequest): Observable<HttpResult<TaskInfoResponds>>

    /**
     * Both statistic endpoints return untyped payloads: this one takes an EventReportReq, and
     * uploadPoint below takes a PointUpload.
     */
    @POST("statistic/uploadEvent")
    fun uploadPoint2(@Body eventReportReq: EventReportReq): Observable<HttpResult<Any>>

    /**
     * Nothing is sent until the returned Observable is subscribed, so an unsubscribed report never
     * reaches the server.
     */
    @POST("statistic/reportUserBehavior")
    fun uploadPoint(@Body pointUpload: PointUpload): Observable<HttpResult<Any>>


    /**
     * The payload type HelloData is shared with sendAutoHelloInfo.
     */
    @POST("im/quickAccostToUser")
    fun getquickAccostToUser(@Body orderRequest: QuickAccostToUserRequest): Observable<HttpResult<HelloData>>

    /**
     * Only follow returns a typed FollowResult; cancelFollow below returns Any.
     */
    @POST("core/follow")
    fun follow(@Body string: Follow): Observable<HttpResult<FollowResult>>

    @POST("core/unFollow")
    fun cancelFollow(@Body string: CancelFollow): Observable<HttpResult<Any>>
    
    /**
     * The payload bean is impageinfo, while getImPageInfoTipsContent, whose path extends this one,
     * returns ImPageInfoTasksInfo.
     */
    @POST("im/getImPageInfo")
    fun getImPageInfo(@Body te: QuickTipsRequest): Observable<HttpResult<impageinfo>>

    /**聊天页面任务列表*/
    @POST("im/getImPageInfoTipsContent")
    fun getImPageInfoTipsContent(@Body request: UserReq): Observable<HttpResult<ImPageInfoTasksInfo>>

    @POST("im/getBottomPanelInfo")
    fun requestBottomTab(@Body request: ChatBottomMoreReq): Observable<HttpResult<ChatBottomInfo>>

    /**查询男用户任务进度*/
    @POST("im/manUserTaskSchdule")
    fun requestRedPkgTask(@Body request: UserReq): Observable<HttpResult<RedPkgTaskInfo>>
    /**
     * Returns the same RedPkgTaskInfo type as requestRedPkgTask, so either reply fills one bean
     * type.
     */
    @POST("im/uploadManUserTaskSchdule")
    fun reportRedPkgTask(@Body request: RedPkgTaskRes): Observable<HttpResult<RedPkgTaskInfo>>

    /**男生红包奖励领取*/
    @POST("im/redPacketReward")
    fun redPacketReward(@Body te: UserReq): Observable<HttpResult<redPacketRewardData>>

    /**解除心动遇关系*/
    @POST("im/undoLoveShackRelation")
    fun removeLoveRelation(@Body request: UserReq): Observable<HttpResult<Any>>

    /**C2C常规信息*/
    @POST("core/getC2cCommonInfo")
    fun getC2cCommonInfo(@Body request: UserReq): Observable<HttpResult<C2cCommonInfo>>
    /**违反规则水位线*/
    @POST("core/getBreakRuleInfo")
    fun getBreakRuleInfo(@Body request: UserReq): Observable<HttpResult<BreakRuleInfo>>

    /**心动遇表白*/
    @POST("im/executeLoveShackConfessions")
    fun confessionState(@Body request: ConfessionRequest): Observable<HttpResult<Any>>


    /*************表情***************/
    @POST("im/emoteHot")
    fun getemoteHotImg(@Body te: UserId): Observable<HttpResult<emoteHotImgList>>

    /**
     * Unlike the neighbouring emote calls, which return emoteHotImgList, this one has an untyped
     * payload.
     */
    @POST("im/emoteOperate")
    fun emoteOperate(@Body request: emoteOperateReq): Observable<HttpResult<Any>>

    /**
     * Search results and hot emotes deserialize into the same bean type.
     */
    @POST("im/emoteSearch")
    fun getemoteSearch(@Body te: emoteSearchReq): Observable<HttpResult<emoteHotImgList>>


    /*************C2C AI 话术请求***************/
    @POST("/im/applyChatToolsContentToken")
    fun applySuggestionContentToken(@Body request: LongLongIntRequest): Observable<HttpResult<GetSuggestionTokenRsp>>

    /**
     * Like applySuggestionContentToken above, this path is absolute, so both ignore any path in
     * the base URL.
     */
    @POST("/im/getAiChatToolsContentByToken")
    fun getSuggestionContentByToken(@Body request: IcebreakerRequest): Observable<HttpResult<IcebreakerWordsList>>

    /*************群聊***************/
    @POST("group/sendFamilyChatMsg")
    fun sendGroupChatImMsg(@Body request: sendGroupChatImMsgReq): Observable<HttpResult<sendGroupChatImMsgData>>

    /**
     * Group-chat paths are relative. Recall and welcome return untyped payloads; only
     * sendGroupChatImMsg has a typed one.
     */
    @POST("group/recallFamilyChatMsg")
    fun revokFamilyChatMsg(@Body request: revokFamilyChatMsgReq): Observable<HttpResult<Any>>

    @POST("group/sendFamilyWelcome")
    fun welcome(@Body request: welcomeReq): Observable<HttpResult<Any>>

    /**
     * The body type sendchatupHttpResultV2 is serialized as the request; the payload is HelloData.
     */
    @POST("im/sendMsgToHelloRecommendUserV2")
    fun sendAutoHelloInfo(@Body te: sendchatupHttpResultV2): Observable<HttpResult<HelloData>>

    @POST("im/myHelloContentCfg")
    fun myHelloContentCfg(@Body request: HelloCfgReq): Observable<HttpResult<MyHelloContentCfg>>


    /**
     * Whatever fields the UserSettingReq carries are sent, and the reply payload is untyped.
     */
    @POST("core/updateUserSetting")
    fun  autoClockInSwitch(@Body request: UserSettingReq): Observable<HttpResult<Any>>

    /**
     * Resolves relative to the base URL, like the other core/ paths without a leading slash.
     */
    @POST("core/usePackageItem")
    fun usePackageItem(@Body request: usePackageItemReq): Observable<HttpResult<usePackageItemResult>>

    /**
     * The path is absolute, so it reaches the host root even when the base URL carries its own
     * path.
     */
    @POST("/im/incomeSubsidyPlanQuery")
    fun getIncomeDiamondTaskInfo(@Body request: UserReq): Observable<HttpResult<IncomeDiamondTaskInfo>>

    /**发送邀请完成认证消息*/
    @POST("/im/sendInviteCompleteAuthMessage")
    fun reportVerifyInvite(@Body request: LongLongIntRequest): Observable<HttpResult<Any>>

    // 通话在线列表
    @POST("/im/c2c/interact/summonOnlinePage")
    fun summonOnlinePage(@Body request: Any): Observable<HttpResult<CallOnlineBean>>

    /**
     * Shares the absolute prefix of summonOnlinePage. That method's body is typed Any, so Gson
     * serializes whatever runtime object is passed, while this one requires a CallOnlineRequest.
     */
    @POST("/im/c2c/interact/summonOnlineOpen")
    fun summonOnlineOpen(@Body request: CallOnlineRequest): Observable<HttpResult<Any>>

}
