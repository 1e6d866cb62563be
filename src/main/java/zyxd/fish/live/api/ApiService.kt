/*
 * Declares the app's HTTP API as a Retrofit interface: each method maps one server path to a
 * request body and a parsed response type, and Retrofit builds the implementation at runtime.
 * Every method is a POST whose single parameter is the @Body, serialized by whichever converter
 * the Retrofit instance was built with. Most methods return an RxJava 2 Observable wrapping
 * HttpResult<T>; a few return a bare response type, and five are suspend functions returning
 * BaseResponse<T>. Paths are grouped by prefix (login/, core/, im/, pay/, group/, statistic/), and
 * some start with a slash, which changes how Retrofit resolves them against the base URL.
 * Observable calls are cold, so no request is sent until something subscribes.
 */
package zyxd.fish.live.api

import com.callenia.baselibrary.bean.AddBlack
import com.callenia.baselibrary.bean.AlbumInfo
import com.callenia.baselibrary.bean.AliSdkRequest
import com.callenia.baselibrary.bean.AnchorApprove
import com.callenia.baselibrary.bean.AnchorHot
import com.callenia.baselibrary.bean.AnchorList
import com.callenia.baselibrary.bean.AnswerHeartRsp
import com.callenia.baselibrary.bean.AppInitRequest
import com.callenia.baselibrary.bean.AppInitResult
import com.callenia.baselibrary.bean.AuditJoinFamilyReq
import com.callenia.baselibrary.bean.AwardUserNewGuideReq
import com.callenia.baselibrary.bean.BindAccount
import com.callenia.baselibrary.bean.BindInviteCodeRequest
import com.callenia.baselibrary.bean.BindWeiChatRepo
import com.callenia.baselibrary.bean.BindWeiChatReq
import com.callenia.baselibrary.bean.C2cCommonInfo
import com.callenia.baselibrary.bean.CallFeeRequest
import com.callenia.baselibrary.bean.CallFeeResult
import com.callenia.baselibrary.bean.CallRecordList
import com.callenia.baselibrary.bean.CancelFollow
import com.callenia.baselibrary.bean.CashRedPackageRepo
import com.callenia.baselibrary.bean.ChangeContactData
import com.callenia.baselibrary.bean.ChangeGroupOwnerReq
import com.callenia.baselibrary.bean.ChatUpUserList
import com.callenia.baselibrary.bean.ChatUpUserList2
import com.callenia.baselibrary.bean.CheckCreateFamilyRepo
import com.callenia.baselibrary.bean.CheckDiscountsVideoPoolRes
import com.callenia.baselibrary.bean.CheckIn
import com.callenia.baselibrary.bean.CheckPhoneBindPageRes
import com.callenia.baselibrary.bean.CommentDeleteReq
import com.callenia.baselibrary.bean.CommentInfoRequest
import com.callenia.baselibrary.bean.CommentInfoResponds
import com.callenia.baselibrary.bean.CommentResult
import com.callenia.baselibrary.bean.CompleteRepo
import com.callenia.baselibrary.bean.ContactInviteRequest
import com.callenia.baselibrary.bean.ContactInviteRespond
import com.callenia.baselibrary.bean.ContactRespond
import com.callenia.baselibrary.bean.CreateFamilyRepo
import com.callenia.baselibrary.bean.CreateFamilyReq
import com.callenia.baselibrary.bean.DatingList
import com.callenia.baselibrary.bean.DaySignResponse
import com.callenia.baselibrary.bean.DelMyPhotoAlbumReq
import com.callenia.baselibrary.bean.DisCountVideoPoolReq
import com.callenia.baselibrary.bean.DrawFamilyChestRewardRepo
import com.callenia.baselibrary.bean.DrawFamilyChestRewardReq
import com.callenia.baselibrary.bean.DynamicCommentRequest
import com.callenia.baselibrary.bean.DynamicDeleteRequest
import com.callenia.baselibrary.bean.DynamicDetailRequest
import com.callenia.baselibrary.bean.DynamicDetailRespond
import com.callenia.baselibrary.bean.DynamicMineRequest
import com.callenia.baselibrary.bean.DynamicNotifyMsgList
import com.callenia.baselibrary.bean.DynamicNotifyReq
import com.callenia.baselibrary.bean.EditPwd
import com.callenia.baselibrary.bean.EditUserDetailInfo
import com.callenia.baselibrary.bean.EditUserDetailRequest
import com.callenia.baselibrary.bean.FamilyBlacklistRepo
import com.callenia.baselibrary.bean.FamilyBlacklistReq
import com.callenia.baselibrary.bean.FamilyDynamicListReq
import com.callenia.baselibrary.bean.FamilyEditSettingReq
import com.callenia.baselibrary.bean.FamilyGameJoinReq
import com.callenia.baselibrary.bean.FamilyGiftInfo
import com.callenia.baselibrary.bean.FamilyGuideRepo
import com.callenia.baselibrary.bean.FamilyHomeRepo
import com.callenia.baselibrary.bean.FamilyHomeReq
import com.callenia.baselibrary.bean.FamilyImPageInfoData
import com.callenia.baselibrary.bean.FamilyImPageInfoReq
import com.callenia.baselibrary.bean.FamilyJoinReq
import com.callenia.baselibrary.bean.FamilyManagerInfo
import com.callenia.baselibrary.bean.FamilyMemberListByRoleRepo
import com.callenia.baselibrary.bean.FamilyMemberListRepo
import com.callenia.baselibrary.bean.FamilyMemberListReq
import com.callenia.baselibrary.bean.FamilyRecruitBonusEntranceRepo
import com.callenia.baselibrary.bean.FamilyRecruitBonusReceiveRepo
import com.callenia.baselibrary.bean.FamilyRecruitBonusReceiveReq
import com.callenia.baselibrary.bean.FamilyRecruitBonusRepo
import com.callenia.baselibrary.bean.FamilyRecruitBonusReq
import com.callenia.baselibrary.bean.FamilyRedPackageInfoData
import com.callenia.baselibrary.bean.FamilySettingRepo
import com.callenia.baselibrary.bean.FamilyShareInfoRepo
import com.callenia.baselibrary.bean.FamilyTabBeanReq
import com.callenia.baselibrary.bean.FamilyTabInfo
import com.callenia.baselibrary.bean.FamilyTabListRsp
import com.callenia.baselibrary.bean.FamilyUserDataInfoRepo
import com.callenia.baselibrary.bean.FamilyUserDataInfoReq
import com.callenia.baselibrary.bean.FamilyWishGiftInfoBean
import com.callenia.baselibrary.bean.FamilyWishGiftInfoReq
import com.callenia.baselibrary.bean.FindPicOrVideo
import com.callenia.baselibrary.bean.FirstPayGiftCheckRes
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.FollowResult
import com.callenia.baselibrary.bean.ForbidFamilyReq
import com.callenia.baselibrary.bean.GameStartData
import com.callenia.baselibrary.bean.GameStartReq
import com.callenia.baselibrary.bean.GetDiscountsVideoPoolStatusRes
import com.callenia.baselibrary.bean.GetPlayUserGiftPackageRewardResp
import com.callenia.baselibrary.bean.GetProfilePercentagePopupResp
import com.callenia.baselibrary.bean.GetUserGiftPackageRewardReq
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.GiftListInfo
import com.callenia.baselibrary.bean.GiveFamilyGiftRepo
import com.callenia.baselibrary.bean.GiveFamilyGiftReq
import com.callenia.baselibrary.bean.GlobalUserHelloRecommendReq
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.GoogleIAPCallBack
import com.callenia.baselibrary.bean.GuardRecordList
import com.callenia.baselibrary.bean.GuardRequest
import com.callenia.baselibrary.bean.GuardianRequest
import com.callenia.baselibrary.bean.GuardianRespond
import com.callenia.baselibrary.bean.H5menuResult
import com.callenia.baselibrary.bean.Heart
import com.callenia.baselibrary.bean.HeartTime
import com.callenia.baselibrary.bean.HelloCfgList
import com.callenia.baselibrary.bean.HelloCfgReq
import com.callenia.baselibrary.bean.HelloContentAdviceList
import com.callenia.baselibrary.bean.HelloContentAdviceListRequest
import com.callenia.baselibrary.bean.HelloContentList
import com.callenia.baselibrary.bean.HelloContentListV2
import com.callenia.baselibrary.bean.HelloContentListV3
import com.callenia.baselibrary.bean.HelloData
import com.callenia.baselibrary.bean.HideRequest
import com.callenia.baselibrary.bean.HomeFollow
import com.callenia.baselibrary.bean.HomeSearch
import com.callenia.baselibrary.bean.HomeSearchList
import com.callenia.baselibrary.bean.HomeTabObjectList
import com.callenia.baselibrary.bean.HomeTopInfoReq
import com.callenia.baselibrary.bean.HomeTopInfoRes
import com.callenia.baselibrary.bean.HtmlInfo
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.IdT
import com.callenia.baselibrary.bean.IdT2
import com.callenia.baselibrary.bean.ImQuestionRequest
import com.callenia.baselibrary.bean.ImSig
import com.callenia.baselibrary.bean.IndexTabTipsRepo
import com.callenia.baselibrary.bean.InteractReq
import com.callenia.baselibrary.bean.IntimacyBlackRequest
import com.callenia.baselibrary.bean.IntimacyData
import com.callenia.baselibrary.bean.IntimacyInfo
import com.callenia.baselibrary.bean.IntimacyInfoRequest
import com.callenia.baselibrary.bean.IntimacyInfoRespond
import com.callenia.baselibrary.bean.IntimacyRequest
import com.callenia.baselibrary.bean.IntimacyResult
import com.callenia.baselibrary.bean.InviteFamilyReq
import com.callenia.baselibrary.bean.JoinFamilyApplyListReq
import com.callenia.baselibrary.bean.JoinGroupInviteRepo
import com.callenia.baselibrary.bean.JoinGroupRepo
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.Location
import com.callenia.baselibrary.bean.LoginRequest
import com.callenia.baselibrary.bean.LoginResponse
import com.callenia.baselibrary.bean.LongIntRequest
import com.callenia.baselibrary.bean.LoveNotPassRequest
import com.callenia.baselibrary.bean.LoveStoryEnterInfoRequest
import com.callenia.baselibrary.bean.LoveStoryEnterInfoRespond
import com.callenia.baselibrary.bean.LoveStoryNotPassInfo
import com.callenia.baselibrary.bean.LoveStoryRequest
import com.callenia.baselibrary.bean.ModifyInfoRes
import com.callenia.baselibrary.bean.ModifyUserInfo
import com.callenia.baselibrary.bean.ModifyUserInfoRes
import com.callenia.baselibrary.bean.MyDressEditRequest
import com.callenia.baselibrary.bean.MyDressRespond
import com.callenia.baselibrary.bean.MyDressUpdateRequest
import com.callenia.baselibrary.bean.MyHelloContentCfg
import com.callenia.baselibrary.bean.MyHelloContentListV3Req
import com.callenia.baselibrary.bean.MyInfo
import com.callenia.baselibrary.bean.MyLoveList
import com.callenia.baselibrary.bean.MyTabRes
import com.callenia.baselibrary.bean.NewUserTaskWindowRepo
import com.callenia.baselibrary.bean.NextUserList
import com.callenia.baselibrary.bean.NickNameResp
import com.callenia.baselibrary.bean.NoticeAuthRequest
import com.callenia.baselibrary.bean.OnlineCustomerInfo
import com.callenia.baselibrary.bean.OnlineServiceReq
import com.callenia.baselibrary.bean.OnlineUserList
import com.callenia.baselibrary.bean.OnlineUserRequest
import com.callenia.baselibrary.bean.OpenGuardRequest
import com.callenia.baselibrary.bean.OrderRequest
import com.callenia.baselibrary.bean.OrderResponds
import com.callenia.baselibrary.bean.OrderStateRequest
import com.callenia.baselibrary.bean.OrderStateRespond
import com.callenia.baselibrary.bean.OssRespond
import com.callenia.baselibrary.bean.OutFamilyReq
import com.callenia.baselibrary.bean.PackageRes
import com.callenia.baselibrary.bean.PaiResult
import com.callenia.baselibrary.bean.PayData
import com.callenia.baselibrary.bean.Perfect
import com.callenia.baselibrary.bean.PerfectNew
import com.callenia.baselibrary.bean.PerfectRespond
import com.callenia.baselibrary.bean.PersonaDynamicRequest
import com.callenia.baselibrary.bean.PersonaDynamicRespondList
import com.callenia.baselibrary.bean.PersonaRequest
import com.callenia.baselibrary.bean.PersonaRespond
import com.callenia.baselibrary.bean.PhoneCodeRequest
import com.callenia.baselibrary.bean.PhoneCodeRespond
import com.callenia.baselibrary.bean.PicOrVideoList
import com.callenia.baselibrary.bean.PointUpload
import com.callenia.baselibrary.bean.PrepareVideoResult
import com.callenia.baselibrary.bean.QuickAccostToUserRequest
import com.callenia.baselibrary.bean.QuickAccostUserManResult
import com.callenia.baselibrary.bean.QuickAccostUserResult
import com.callenia.baselibrary.bean.QuickMatchCfg
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.RandomNameRequest
import com.callenia.baselibrary.bean.RealNameAuthClientSyncRequest
import com.callenia.baselibrary.bean.RealNameVerifyRequest
import com.callenia.baselibrary.bean.RechargeData
import com.callenia.baselibrary.bean.RechargeFirstInfo
import com.callenia.baselibrary.bean.RechargeInfo
import com.callenia.baselibrary.bean.ReciprocalUrlInfo
import com.callenia.baselibrary.bean.RecommListRequest
import com.callenia.baselibrary.bean.RelationList
import com.callenia.baselibrary.bean.RelationRequest
import com.callenia.baselibrary.bean.RemarkNameRes
import com.callenia.baselibrary.bean.RemoveBlacklistReq
import com.callenia.baselibrary.bean.Report
import com.callenia.baselibrary.bean.ReportRequest
import com.callenia.baselibrary.bean.ReportResult
import com.callenia.baselibrary.bean.Request
import com.callenia.baselibrary.bean.RequestDataOne
import com.callenia.baselibrary.bean.RequestOnlineUserBean
import com.callenia.baselibrary.bean.RequestUserInfo
import com.callenia.baselibrary.bean.ResetAccountRequest
import com.callenia.baselibrary.bean.Respond
import com.callenia.baselibrary.bean.RespondOnlineUserList
import com.callenia.baselibrary.bean.RewardCashRedReq
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.RoomSig
import com.callenia.baselibrary.bean.SayHelloInfo
import com.callenia.baselibrary.bean.Screen
import com.callenia.baselibrary.bean.SearchFamilyRepo
import com.callenia.baselibrary.bean.SearchFamilyReq
import com.callenia.baselibrary.bean.SelfIntroductionReq
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.ServerTimeRes
import com.callenia.baselibrary.bean.SetRoleReq
import com.callenia.baselibrary.bean.SettingHelloReq
import com.callenia.baselibrary.bean.SettingInfo
import com.callenia.baselibrary.bean.SwitchConfigReq
import com.callenia.baselibrary.bean.SystemMsgResponse
import com.callenia.baselibrary.bean.TaskInfoRequest
import com.callenia.baselibrary.bean.TaskInfoResponds
import com.callenia.baselibrary.bean.TaskResponds
import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.bean.TopicReq
import com.callenia.baselibrary.bean.TopicSquareList
import com.callenia.baselibrary.bean.TvResInfo
import com.callenia.baselibrary.bean.UploadPersonImage
import com.callenia.baselibrary.bean.UploadUserAuthData
import com.callenia.baselibrary.bean.UrlRequest
import com.callenia.baselibrary.bean.UrlRespond
import com.callenia.baselibrary.bean.UserAuthInfoRespond
import com.callenia.baselibrary.bean.UserDataRes
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.bean.UserInfoRequest
import com.callenia.baselibrary.bean.UserMoney
import com.callenia.baselibrary.bean.UserNewDynamic
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.bean.UserRequest
import com.callenia.baselibrary.bean.UserSettingReq
import com.callenia.baselibrary.bean.UserStartApp
import com.callenia.baselibrary.bean.VerifyInfo
import com.callenia.baselibrary.bean.VersionCheck
import com.callenia.baselibrary.bean.VersionInfo
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.VideoCall2
import com.callenia.baselibrary.bean.VideoCallReject
import com.callenia.baselibrary.bean.VideoComeReportRequest
import com.callenia.baselibrary.bean.VideoComeReportRes
import com.callenia.baselibrary.bean.VideoConfig
import com.callenia.baselibrary.bean.VideoConfigInfo
import com.callenia.baselibrary.bean.VideoHeartReq
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.bean.VideoPoolList
import com.callenia.baselibrary.bean.VideoPoolReq
import com.callenia.baselibrary.bean.VoiceRecordRandomRepo
import com.callenia.baselibrary.bean.WeekCallDetailBean
import com.callenia.baselibrary.bean.WeekCallRequest
import com.callenia.baselibrary.bean.WindowInfoRepo
import com.callenia.baselibrary.bean.WindowInfoReq
import com.callenia.baselibrary.bean.addHelloContentRequest
import com.callenia.baselibrary.bean.audienceEndLivePageData
import com.callenia.baselibrary.bean.bannerList
import com.callenia.baselibrary.bean.bannerRequest
import com.callenia.baselibrary.bean.callDisplayBean
import com.callenia.baselibrary.bean.callDisplayReq
import com.callenia.baselibrary.bean.callvideoJP
import com.callenia.baselibrary.bean.certifiInfo
import com.callenia.baselibrary.bean.delHelloContentRequest
import com.callenia.baselibrary.bean.editFamilyNotificationReq
import com.callenia.baselibrary.bean.editHelloContentRequest
import com.callenia.baselibrary.bean.endLiveData
import com.callenia.baselibrary.bean.getFamilyOnlineListData
import com.callenia.baselibrary.bean.getFamilyRedPackageDetailsData
import com.callenia.baselibrary.bean.getHistoryUnclaimedRedPackageData
import com.callenia.baselibrary.bean.getHistoryUnclaimedRedPackageReq
import com.callenia.baselibrary.bean.getLiveRoomAdminListData
import com.callenia.baselibrary.bean.getLiveRoomDonationRankData
import com.callenia.baselibrary.bean.getLiveRoomInfoData
import com.callenia.baselibrary.bean.getLiveRoomInfoRqe
import com.callenia.baselibrary.bean.getLiveRoomUserInfoData
import com.callenia.baselibrary.bean.getLiveRoomUserInfoReq
import com.callenia.baselibrary.bean.getNextLiveListData
import com.callenia.baselibrary.bean.getUnReceiveGoldCountData
import com.callenia.baselibrary.bean.giftlistReq
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.bean.invitePanelListData
import com.callenia.baselibrary.bean.invitePanelListReq
import com.callenia.baselibrary.bean.likeDynamicRequest
import com.callenia.baselibrary.bean.maplocation
import com.callenia.baselibrary.bean.muteLiveRoomUserReq
import com.callenia.baselibrary.bean.myVideoCoverList
import com.callenia.baselibrary.bean.noReplyListByImData
import com.callenia.baselibrary.bean.payPreCheckData
import com.callenia.baselibrary.bean.payPreCheckReq
import com.callenia.baselibrary.bean.publishDynamicPageResult
import com.callenia.baselibrary.bean.publishDynamicRequest
import com.callenia.baselibrary.bean.queryUnPaidOrderData
import com.callenia.baselibrary.bean.quickAccostRequest
import com.callenia.baselibrary.bean.randomSelfIntroduceData
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.bean.refreshHello2
import com.callenia.baselibrary.bean.refreshHelloRequest
import com.callenia.baselibrary.bean.refreshLiveRoomData
import com.callenia.baselibrary.bean.sendChatUpUser2
import com.callenia.baselibrary.bean.sendEntertainmentMsgReq
import com.callenia.baselibrary.bean.sendFamilyAtAllData
import com.callenia.baselibrary.bean.sendFamilyAtAllReq
import com.callenia.baselibrary.bean.sendFamilyRedPackagePageData
import com.callenia.baselibrary.bean.sendFamilyRedPackageReq
import com.callenia.baselibrary.bean.sendFamilyWantChatMsgReq
import com.callenia.baselibrary.bean.sendImMessageRequest
import com.callenia.baselibrary.bean.sendLiveRoomMessageReq
import com.callenia.baselibrary.bean.sendchatupHttpResult
import com.callenia.baselibrary.bean.sendchatupHttpResultV2
import com.callenia.baselibrary.bean.setLiveRoomAdminReq
import com.callenia.baselibrary.bean.spjc
import com.callenia.baselibrary.bean.startliveData
import com.callenia.baselibrary.bean.startliveRqe
import com.callenia.baselibrary.bean.startlivepageData
import com.callenia.baselibrary.bean.startmatch
import com.callenia.baselibrary.bean.startmatchRequest
import com.callenia.baselibrary.bean.superUserRecommendData
import com.callenia.baselibrary.bean.superUserRecommendReq
import com.callenia.baselibrary.bean.switchConfigRes
import com.callenia.baselibrary.bean.togetherAnnounceWithReq
import com.callenia.baselibrary.bean.uploadLiveRoomCoverReq
import com.callenia.baselibrary.bean.uploadVideoCoverRequest
import com.callenia.baselibrary.bean.usePackageItemReq
import com.callenia.baselibrary.bean.usePackageItemResult
import com.callenia.baselibrary.bean.viewContactDetails
import com.callenia.baselibrary.bean.vipBuyInfoData
import com.callenia.baselibrary.bean.visiterList
import com.daltavia.network.response.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import zyxd.fish.live.mvp.bean.Code
import zyxd.fish.live.mvp.bean.User

/**
 * Implemented by Retrofit.create at runtime, so a method here needs only its annotation and
 * signature to become a live call. The Observable return types need an RxJava 2 call adapter
 * registered on the Retrofit builder. Each subscription to a returned Observable sends a new HTTP
 * request, so subscribing twice posts twice. A non-2xx status arrives as onError with an
 * HttpException rather than as an HttpResult. Several paths appear more than once with different
 * Kotlin signatures, so the method called decides how the same server reply is parsed.
 */
interface ApiService {
    /**
     * The leading slash makes this an absolute path, which Retrofit resolves from the host root
     * and not under the base URL's path. If the base URL ended in a segment such as api/,
     * "login/login" would resolve under api/ while "/login/initApp" would drop it. With a base URL
     * that has no path, both forms end up at the same place.
     */
    @POST("/login/initApp")
    fun appInit(@Body request: AppInitRequest): Observable<HttpResult<AppInitResult>>

    /**
     * The body is typed Any, so the converter serializes whatever object the caller passes and
     * nothing here checks its shape; only the ServerTimeRes payload is typed. This path is
     * absolute too.
     */
    @POST("/core/serverInfo")
    fun requestServerTime(@Body request: Any): Observable<HttpResult<ServerTimeRes>>

    /**
     * A relative path, appended to the base URL. The LoginResponse is nested inside the HttpResult
     * envelope, so callers read it from that wrapper, not from the top level.
     */
    @POST("login/login")
    fun newlogin(@Body loginRequest: LoginRequest): Observable<HttpResult<LoginResponse>>

    /**
     * Sends only a UserId; the payload type is Any, so only the HttpResult envelope fields are
     * typed and any data field is left in whatever generic form the converter gives Any.
     */
    @POST("login/signOut")
    fun loginOut(@Body request: UserId): Observable<HttpResult<Any>>

    /**
     * Same untyped-payload pattern as loginOut: success or failure is read from the HttpResult
     * envelope alone.
     */
    @POST("core/bindAccount")
    fun bindAccount(@Body bindAccount: BindAccount): Observable<HttpResult<Any>>

    /**
     * Posts a BindInviteCodeRequest to the login/ group rather than core/; the payload is untyped.
     */
    @POST("login/bindInviteCode")
    fun bindInviteCode(@Body request: BindInviteCodeRequest): Observable<HttpResult<Any>>

    /**
     * Unlike the other bind call above, this one returns a typed BindWeiChatRepo inside the
     * envelope.
     */
    @POST("login/bindWeiChat")
    fun bindWeiChat(@Body request: BindWeiChatReq): Observable<HttpResult<BindWeiChatRepo>>

    /**
     * The parameter type EditPwd is the whole body; the reply carries no typed data.
     */
    @POST("core/mdyPwd")
    fun editPwd(@Body editPwd: EditPwd): Observable<HttpResult<Any>>

    /**
     * Takes the same UserId body as several other calls here; only the path tells the server which
     * action to run.
     */
    @POST("core/initVisitor")
    fun initVisitor(@Body request: UserId): Observable<HttpResult<Any>>

    /**
     * Shares the path core/syncUserStartApp and the Test body with getsyncUserStartApp further
     * down. This one parses the reply as HttpResult<UserStartApp>, the other as a bare
     * refreshHello, so the same server answer is mapped into two different shapes.
     */
    @POST("core/syncUserStartApp")
    fun getSyncUserStartAppTwo(@Body orderRequest: Test): Observable<HttpResult<UserStartApp>>

    /**
     * Absolute path, resolved from the host root; the payload is untyped.
     */
    @POST("/core/syncUserStartAppIndex")
    fun singleRequest(@Body request: UserId): Observable<HttpResult<Any>>

    /**
     * Takes a UrlRequest and returns UrlRespond in the envelope.
     */
    @POST("login/checkIOS")
    fun getCheckIos(@Body request: UrlRequest): Observable<HttpResult<UrlRespond>>

    /**
     * Absolute path. Request and Respond are generic type names from the shared bean package.
     */
    @POST("/login/initShow")
    fun getInitShow(@Body request: Request): Observable<HttpResult<Respond>>

    /**
     * Sends the Test body type, which several other config endpoints here reuse; the reply is an
     * OssRespond.
     */
    @POST("core/getOssCfg")
    fun getOssCfg(@Body request: Test): Observable<HttpResult<OssRespond>>

    /**
     * VideoPoolReq in, VideoPoolList out, under the core/ prefix.
     */
    @POST("core/getVideoPoolList")
    fun getVideoPoolList(@Body request: VideoPoolReq): Observable<HttpResult<VideoPoolList>>

    /**
     * Has the same body (VideoCall2) and response (PrepareVideoResult) as callBefore, but posts to
     * the relative core/connectCallPreCheck, while callBefore posts to the absolute
     * /core/callPreCheck.
     */
    @POST("core/connectCallPreCheck")
    fun connectCallPreCheck(@Body request: VideoCall2): Observable<HttpResult<PrepareVideoResult>>

    /**
     * callDisplayReq in, callDisplayBean out; the lowercase type names are kept as declared in the
     * bean package.
     */
    @POST("core/callDisplay")
    fun callDisplay(@Body request: callDisplayReq): Observable<HttpResult<callDisplayBean>>

    /**
     * Shares the UserId body and TvResInfo response with getBarrageNotifyContent on the next call;
     * the two differ only by path.
     */
    @POST("core/getTVNotifyContent")
    fun getTVNotifyContent(@Body request: UserId): Observable<HttpResult<TvResInfo>>

    @POST("core/getBarrageNotifyContent")
    fun getBarrageNotifyContent(@Body request: UserId): Observable<HttpResult<TvResInfo>>

    /**
     * Uses the same VideoHeartReq body as heartbeat1v1 but parses the reply as AnswerHeartRsp
     * instead of IdT.
     */
    @POST("core/callReceiveHeartbeat")
    fun callReceiveHeartbeat(@Body req: VideoHeartReq): Observable<HttpResult<AnswerHeartRsp>>

    /**
     * Starts the run of live-room endpoints under im/. This one posts only a UserId and returns
     * startlivepageData.
     */
    @POST("im/startLivePage")
    fun startLivePage(@Body request: UserId): Observable<HttpResult<startlivepageData>>

    /**
     * Posts a startliveRqe and gets startliveData back.
     */
    @POST("im/startLive")
    fun startLive(@Body request: startliveRqe): Observable<HttpResult<startliveData>>

    /**
     * Takes only a UserId; the reply is parsed as endLiveData.
     */
    @POST("im/endLive")
    fun endLive(@Body request: UserId): Observable<HttpResult<endLiveData>>

    /**
     * Many of the following live-room calls take a UserReq body, which differs from UserId; the
     * two types are not interchangeable in these signatures.
     */
    @POST("im/audienceEndLivePage")
    fun audienceEndLivePage(@Body request: UserReq): Observable<HttpResult<audienceEndLivePageData>>

    /**
     * The payload is untyped; only the envelope is checked.
     */
    @POST("im/exitLiveRoom")
    fun exitLiveRoom(@Body request: UserReq): Observable<HttpResult<Any>>

    /**
     * UserReq in, refreshLiveRoomData out.
     */
    @POST("im/refreshLiveRoomData")
    fun refreshLiveRoomData(@Body request: UserReq): Observable<HttpResult<refreshLiveRoomData>>

    /**
     * The request type is spelled getLiveRoomInfoRqe, as declared.
     */
    @POST("im/getLiveRoomInfo")
    fun getLiveRoomInfo(@Body request: getLiveRoomInfoRqe): Observable<HttpResult<getLiveRoomInfoData>>

    /**
     * getLiveRoomUserInfoReq in, getLiveRoomUserInfoData out.
     */
    @POST("im/getLiveRoomUserInfo")
    fun getLiveRoomUserInfo(@Body request: getLiveRoomUserInfoReq): Observable<HttpResult<getLiveRoomUserInfoData>>

    /**
     * UserReq in, getLiveRoomDonationRankData out.
     */
    @POST("im/getLiveRoomDonationRank")
    fun getLiveRoomDonationRank(@Body request: UserReq): Observable<HttpResult<getLiveRoomDonationRankData>>

    /**
     * UserReq in, getNextLiveListData out.
     */
    @POST("im/getNextLiveList")
    fun getNextLiveList(@Body request: UserReq): Observable<HttpResult<getNextLiveListData>>

    /**
     * Reads the admin list; setLiveRoomAdmin on the next call writes it with its own request type.
     */
    @POST("im/getLiveRoomAdminList")
    fun getLiveRoomAdminList(@Body request: UserReq): Observable<HttpResult<getLiveRoomAdminListData>>

    /**
     * The payload is untyped.
     */
    @POST("im/setLiveRoomAdmin")
    fun setLiveRoomAdmin(@Body request: setLiveRoomAdminReq): Observable<HttpResult<Any>>

    /**
     * muteLiveRoomUserReq is also the body of kickedLiveRoomUser on the next call, so both actions
     * send the same fields and differ only by path.
     */
    @POST("im/muteLiveRoomUser")
    fun muteLiveRoomUser(@Body request: muteLiveRoomUserReq): Observable<HttpResult<Any>>

    @POST("im/kickedLiveRoomUser")
    fun kickedLiveRoomUser(@Body request: muteLiveRoomUserReq): Observable<HttpResult<Any>>

    /**
     * sendLiveRoomMessageReq in; the payload is untyped.
     */
    @POST("im/sendLiveRoomMessage")
    fun sendLiveRoomMessage(@Body request: sendLiveRoomMessageReq): Observable<HttpResult<Any>>

    /**
     * Posts an uploadLiveRoomCoverReq; only the envelope comes back typed.
     */
    @POST("im/uploadLiveRoomCover")
    fun uploadLiveRoomCover(@Body request: uploadLiveRoomCoverReq): Observable<HttpResult<Any>>

    /**
     * Shares the VideoCall body with disconnectCall; this path returns an untyped payload, while
     * disconnectCall returns ModifyUserInfoRes.
     */
    @POST("core/cancelCall")
    fun cancelCall(@Body videoCall: VideoCall): Observable<HttpResult<Any>>

    /**
     * Uses VideoCallReject, not VideoCall, so a reject carries its own request type.
     */
    @POST("core/rejectCall")
    fun rejectCall(@Body videoCall: VideoCallReject): Observable<HttpResult<Any>>

    /**
     * Takes the same VideoInfoRequest as getVideoRoomId but hits core/connectCall and parses IdT2.
     */
    @POST("core/connectCall")
    fun connectCall(@Body user: VideoInfoRequest): Observable<HttpResult<IdT2>>

    /**
     * The same VideoHeartReq body as callReceiveHeartbeat, parsed here as IdT.
     */
    @POST("core/heartbeat1v1")
    fun heartbeat1v1(@Body videoCall: VideoHeartReq): Observable<HttpResult<IdT>>

    /**
     * A separate heartbeat with its own Heart body, whose reply is a HeartTime.
     */
    @POST("core/heartbeat")
    fun userHeart(@Body heart: Heart): Observable<HttpResult<HeartTime>>

    /**
     * Returns ModifyUserInfoRes, unlike cancelCall, which shares its VideoCall body.
     */
    @POST("core/disconnectCall")
    fun disconnectCall(@Body videoCall: VideoCall): Observable<HttpResult<ModifyUserInfoRes>>

    /**
     * The method name differs from the path core/callToUser; the reply is a RoomConfig.
     */
    @POST("core/callToUser")
    fun getVideoRoomId(@Body user: VideoInfoRequest): Observable<HttpResult<RoomConfig>>

    /**
     * The body is User from the app's own mvp.bean package, not the shared bean library; getImSig,
     * getSettingInfo and getMsgStatus use it too.
     */
    @POST("core/videoInfo")
    fun getVideoInfo(@Body user: User): Observable<HttpResult<VideoConfigInfo>>

    /**
     * VideoComeReportRequest in, VideoComeReportRes out.
     */
    @POST("core/connectCallBeforeUpload")
    fun videoComeReport(@Body request: VideoComeReportRequest): Observable<HttpResult<VideoComeReportRes>>

    /**
     * Absolute path, so it resolves from the host root as shown for appInit.
     */
    @POST("/core/getCallFee")
    fun getCallFee(@Body request: CallFeeRequest): Observable<HttpResult<CallFeeResult>>

    /**
     * Posts a User and parses ImSig; the path sits under login/ although the call is not a login.
     */
    @POST("login/genTLSSig")
    fun getImSig(@Body user: User): Observable<HttpResult<ImSig>>

    /**
     * VideoCall2 again, the body connectCallPreCheck and callBefore also use, parsed here as
     * RoomSig.
     */
    @POST("core/getCallInfo")
    fun getCallInfo(@Body user: VideoCall2): Observable<HttpResult<RoomSig>>

    /**
     * UploadPersonImage is also the body of uploadImg; the two calls differ only by path.
     */
    @POST("core/uploadVideo")
    fun uploadVideo(@Body uploadPersonImage: UploadPersonImage): Observable<HttpResult<Any>>

    /**
     * Posts a VideoConfig; the payload is untyped.
     */
    @POST("core/videoConfig")
    fun setVideoConfig(@Body videoConfig: VideoConfig): Observable<HttpResult<Any>>

    /**
     * PackageRes is the request here and UserMoney is the response.
     */
    @POST("core/userPackage")
    fun getUserPackage(@Body packageRes: PackageRes): Observable<HttpResult<UserMoney>>

    /**
     * usePackageItemReq in, usePackageItemResult out.
     */
    @POST("core/usePackageItem")
    fun usePackageItem(@Body request: usePackageItemReq): Observable<HttpResult<usePackageItemResult>>

    /**
     * Relative core/itemList with a giftlistReq body and a GiftList reply; requestGiftList uses
     * the absolute /core/itemListV2 with different types.
     */
    @POST("core/itemList")
    fun getGiftList(@Body giftlistReq: giftlistReq): Observable<HttpResult<GiftList>>

    /**
     * RequestUserInfo in, GiftListInfo out.
     */
    @POST("/core/itemListV2")
    fun requestGiftList(@Body request: RequestUserInfo): Observable<HttpResult<GiftListInfo>>

    /**
     * A SendGift body with a Gold reply inside the envelope.
     */
    @POST("core/sendGift")
    fun sendGift(@Body sendGift: SendGift): Observable<HttpResult<Gold>>

    /**
     * The body is a Report even though the parameter is named sendGift; the type is what gets
     * serialized.
     */
    @POST("core/report")
    fun reportUser(@Body sendGift: Report): Observable<HttpResult<Any>>

    /**
     * ReportRequest in, ReportResult out.
     */
    @POST("core/reportList")
    fun getReportInfo(@Body request: ReportRequest): Observable<HttpResult<ReportResult>>

    /**
     * Uses OpenGuardRequest, while rejectGuard on the next call uses PersonaRequest.
     */
    @POST("core/guard")
    fun openGuard(@Body request: OpenGuardRequest): Observable<HttpResult<Any>>

    /**
     * PersonaRequest is also the body of getUserData and getPersonaHome.
     */
    @POST("core/rejectGuard")
    fun rejectGuard(@Body request: PersonaRequest): Observable<HttpResult<Any>>

    /**
     * The Follow body is reused by updateChatV2 under im/, so both paths receive the same fields.
     */
    @POST("core/follow")
    fun follow(@Body follow: Follow): Observable<HttpResult<FollowResult>>

    /**
     * Payload untyped, only the envelope is read.
     */
    @POST("im/updateChatV2")
    fun updateChatV2(@Body request: Follow): Observable<HttpResult<Any>>

    /**
     * CancelFollow is its own type, distinct from Follow.
     */
    @POST("core/unFollow")
    fun cancelFollow(@Body cancelFollow: CancelFollow): Observable<HttpResult<Any>>

    /**
     * AddBlack in, untyped payload.
     */
    @POST("core/blacklist")
    fun addBlackList(@Body addBlack: AddBlack): Observable<HttpResult<Any>>

    /**
     * The path is pay/getGoodsListV2 and the reply is a RechargeInfo.
     */
    @POST("pay/getGoodsListV2")
    fun getRechargeInfo(@Body request: RechargeData): Observable<HttpResult<RechargeInfo>>

    /**
     * saveOrders, saveOrderGift and payOrder all post an OrderRequest and parse OrderResponds;
     * only the path decides which server action runs.
     */
    @POST("pay/saveOrder")
    fun saveOrders(@Body orderRequest: OrderRequest): Observable<HttpResult<OrderResponds>>

    /**
     * Posts the same OrderRequest body as saveOrders.
     */
    @POST("pay/saveGiftOrder")
    fun saveOrderGift(@Body orderRequest: OrderRequest): Observable<HttpResult<OrderResponds>>

    /**
     * Posts the same OrderRequest body as saveOrders.
     */
    @POST("pay/payOrder")
    fun payOrder(@Body orderRequest: OrderRequest): Observable<HttpResult<OrderResponds>>

    /**
     * cancelOrder and orderState share OrderStateRequest and OrderStateRespond and differ only by
     * path.
     */
    @POST("pay/cancelOrder")
    fun cancelOrder(@Body request: OrderStateRequest): Observable<HttpResult<OrderStateRespond>>

    @POST("pay/queryOrder")
    fun orderState(@Body request: OrderStateRequest): Observable<HttpResult<OrderStateRespond>>

    /**
     * payPreCheckReq in, payPreCheckData out.
     */
    @POST("pay/payPreCheck")
    fun payPreCheck(@Body request: payPreCheckReq): Observable<HttpResult<payPreCheckData>>

    /**
     * Takes only a UserId and returns queryUnPaidOrderData.
     */
    @POST("pay/queryUnPaidOrder")
    fun queryUnPaidOrder(@Body request: UserId): Observable<HttpResult<queryUnPaidOrderData>>

    /**
     * The path is under core/, not pay/, and the reply is parsed as PayData.
     */
    @POST("core/googleIAPCallBack")
    fun googleIAPCallBack(@Body googleIAPCallBack: GoogleIAPCallBack): Observable<HttpResult<PayData>>

    /**
     * Posts a UserId to core/vipBuyInfo.
     */
    @POST("core/vipBuyInfo")
    fun vipBuyInfo(@Body request: UserId): Observable<HttpResult<vipBuyInfoData>>

    /**
     * The method name differs from the path core/myFollowList; the reply is a RelationList.
     */
    @POST("core/myFollowList")
    fun getRelationList(@Body relationRequest: RelationRequest): Observable<HttpResult<RelationList>>

    /**
     * getAnchorList and getHomeFollowList both parse an AnchorList but send different bodies,
     * AnchorHot and HomeFollow.
     */
    @POST("core/getUserList")
    fun getAnchorList(@Body anchorHot: AnchorHot): Observable<HttpResult<AnchorList>>

    @POST("core/indexFollowList")
    fun getHomeFollowList(@Body homeFollow: HomeFollow): Observable<HttpResult<AnchorList>>

    /**
     * RequestOnlineUserBean in, RespondOnlineUserList out.
     */
    @POST("core/getIndexTabUserList")
    fun onlineUserList(@Body requestOnlineUser: RequestOnlineUserBean): Observable<HttpResult<RespondOnlineUserList>>

    /**
     * HomeSearch in, HomeSearchList out.
     */
    @POST("core/searchUser")
    fun searchUserList(@Body homeSearch: HomeSearch): Observable<HttpResult<HomeSearchList>>

    /**
     * HomeFollow is reused here and by getvisiterList, which differ only in path and reply type.
     */
    @POST("core/callRecord")
    fun getCallRecordList(@Body homeFollow: HomeFollow): Observable<HttpResult<CallRecordList>>

    @POST("core/visiterList")
    fun getvisiterList(@Body homeFollow: HomeFollow): Observable<HttpResult<visiterList>>

    /**
     * prefectUserInfo and uploadUserBaseInfo both post a Perfect body; this one returns an untyped
     * payload, the other a PerfectRespond.
     */
    @POST("login/adduserinfo")
    fun prefectUserInfo(@Body perfect: Perfect): Observable<HttpResult<Any>>

    /**
     * Uses PerfectNew rather than Perfect, and returns the same PerfectRespond as
     * uploadUserBaseInfo.
     */
    @POST("login/completeBaseInfo")
    fun completeBaseInfo(@Body perfectNew: PerfectNew): Observable<HttpResult<PerfectRespond>>

    @POST("login/perfectInfo")
    fun uploadUserBaseInfo(@Body perfect: Perfect): Observable<HttpResult<PerfectRespond>>

    /**
     * Posts a UserId and returns MyTabRes.
     */
    @POST("core/myTab")
    fun myTab(@Body request: UserId): Observable<HttpResult<MyTabRes>>

    /**
     * User from the mvp.bean package in, SettingInfo out.
     */
    @POST("core/settingInfo")
    fun getSettingInfo(@Body user: User): Observable<HttpResult<SettingInfo>>

    /**
     * The reply type ModifyInfoRes differs from ModifyUserInfoRes, which disconnectCall returns.
     */
    @POST("core/modifyUserInfo")
    fun modifyUserInfo(@Body modifyUserInfo: ModifyUserInfo): Observable<HttpResult<ModifyInfoRes>>

    @POST("core/modifySelfIntroduction")
    fun modifySelfIntroduction(@Body request: SelfIntroductionReq): Observable<HttpResult<Any>>

    /**
     * The body is MyInfo, also sent by requestMyDressShow.
     */
    @POST("core/introduceCheck")
    fun introduceCheck(@Body request: MyInfo): Observable<HttpResult<Any>>

    @POST("core/getMyPhotoAlbumList")
    fun getMyPhotoAlbumList(@Body request: UserId): Observable<HttpResult<AlbumInfo>>

    /**
     * DelMyPhotoAlbumReq in, untyped payload.
     */
    @POST("core/delMyPhotoAlbum")
    fun delMyPhotoAlbum(@Body request: DelMyPhotoAlbumReq): Observable<HttpResult<Any>>

    /**
     * Absolute path /core/commentDynamic, while the other dynamic-comment call below uses a
     * relative path.
     */
    @POST("/core/commentDynamic")
    fun commitComment(@Body request: DynamicCommentRequest): Observable<HttpResult<Any>>

    /**
     * CommentDeleteReq is also the body of aliYunCSSync on the next call.
     */
    @POST("core/delDynamicComment")
    fun deleteComment(@Body request: CommentDeleteReq): Observable<HttpResult<Any>>

    @POST("core/aliYunCSSync")
    fun aliYunCSSync(@Body request: CommentDeleteReq): Observable<HttpResult<Any>>

    /**
     * The method name differs from the path core/updateSetting; the body is SayHelloInfo.
     */
    @POST("core/updateSetting")
    fun updateSayHello(@Body request: SayHelloInfo): Observable<HttpResult<Any>>

    /**
     * The path is core/updateUserSetting with a UserSettingReq body; the method name does not
     * match the path.
     */
    @POST("core/updateUserSetting")
    fun autoClockInSwitch(@Body request: UserSettingReq): Observable<HttpResult<Any>>

    /**
     * SwitchConfigReq in, switchConfigRes out.
     */
    @POST("core/switchConfig")
    fun switchConfig(@Body request: SwitchConfigReq): Observable<HttpResult<switchConfigRes>>

    /**
     * NoticeAuthRequest in, untyped payload.
     */
    @POST("core/noticeAuth")
    fun noticeAuth(@Body request: NoticeAuthRequest): Observable<HttpResult<Any>>

    /**
     * The path is core/getH5MenuCfg and the reply type is HtmlInfo.
     */
    @POST("core/getH5MenuCfg")
    fun getHtmlUrl(@Body request: UserId): Observable<HttpResult<HtmlInfo>>

    /**
     * Posts a UserId and returns randomSelfIntroduceData.
     */
    @POST("core/randomSelfIntroduce")
    fun randomSelfIntroduce(@Body request: UserId): Observable<HttpResult<randomSelfIntroduceData>>

    /**
     * Absolute path; see connectCallPreCheck for the relative call with the same types.
     */
    @POST("/core/callPreCheck")
    fun callBefore(@Body request: VideoCall2): Observable<HttpResult<PrepareVideoResult>>

    /**
     * Overloaded with the next getTelCode on the same path. Kotlin picks the overload from the
     * argument's static type at compile time: a PhoneCodeRequest yields a typed PhoneCodeRespond,
     * a Code yields an untyped payload.
     */
    @POST("login/gettelcode")
    fun getTelCode(@Body request: PhoneCodeRequest): Observable<HttpResult<PhoneCodeRespond>>

    /**
     * Code comes from the app's mvp.bean package.
     */
    @POST("login/gettelcode")
    fun getTelCode(@Body code: Code): Observable<HttpResult<Any>>

    /**
     * Overloaded like getTelCode: a UserRequest argument selects the ContactRespond variant, and a
     * RequestUserInfo argument selects the viewContactDetails-typed variant, both on
     * core/viewContactDetails.
     */
    @POST("core/viewContactDetails")
    fun viewContactDetails(@Body request: UserRequest): Observable<HttpResult<ContactRespond>>

    @POST("core/viewContactDetails")
    fun viewContactDetails(@Body test2: RequestUserInfo): Observable<HttpResult<viewContactDetails>>

    /**
     * Returns a bare refreshHello with no HttpResult wrapper, so its fields are mapped from the
     * top level of the reply. exchangeConnect posts the same body to the same path but wraps the
     * reply in HttpResult.
     */
    @POST("core/exchangeContactDetails")
    fun exchangeContactDetails(@Body request: PersonaDynamicRequest): Observable<refreshHello>

    /**
     * ContactInviteRequest in, ContactInviteRespond out.
     */
    @POST("core/askContactDetails")
    fun askContactDetails(@Body request: ContactInviteRequest): Observable<HttpResult<ContactInviteRespond>>

    @POST("core/exchangeContactDetails")
    fun exchangeConnect(@Body request: PersonaDynamicRequest): Observable<HttpResult<refreshHello>>

    /**
     * uploadLocation, flowGoOnRec and aliYunCSSubmitAuth all parse HttpResult<maplocation> though
     * their bodies and paths differ.
     */
    @POST("core/uploadLocation")
    fun uploadLocation(@Body location: Location): Observable<HttpResult<maplocation>>

    @POST("im/flowGoOnRec")
    fun flowGoOnRec(@Body request: UserId): Observable<HttpResult<maplocation>>

    @POST("core/aliYunCSSubmitAuth")
    fun aliYunCSSubmitAuth(@Body res: AliSdkRequest): Observable<HttpResult<maplocation>>

    /**
     * HideRequest in, untyped payload, under im/.
     */
    @POST("im/updateStealth")
    fun updateStealth(@Body res: HideRequest): Observable<HttpResult<Any>>

    /**
     * RealNameVerifyRequest in, untyped payload.
     */
    @POST("core/verified")
    fun realNameVerify(@Body request: RealNameVerifyRequest): Observable<HttpResult<Any>>

    /**
     * AnchorApprove in, untyped payload.
     */
    @POST("core/anchorApprove")
    fun anchorApprove(@Body anchorApprove: AnchorApprove): Observable<HttpResult<Any>>

    /**
     * VersionCheck in, VersionInfo out, under login/.
     */
    @POST("login/versionCheck")
    fun versionCheck(@Body versionCheck: VersionCheck): Observable<HttpResult<VersionInfo>>

    /**
     * rewardCashRedPackage writes with RewardCashRedReq; getCashRedPackageInfo reads with a
     * UserId.
     */
    @POST("core/rewardCashRedPackage")
    fun rewardCashRedPackage(@Body request: RewardCashRedReq): Observable<HttpResult<Any>>

    @POST("core/getCashRedPackageInfo")
    fun getCashRedPackageInfo(@Body request: UserId): Observable<HttpResult<CashRedPackageRepo>>

    /**
     * FindPicOrVideo in, PicOrVideoList out.
     */
    @POST("core/getImageList")
    fun getImageList(@Body findPicOrVideo: FindPicOrVideo): Observable<HttpResult<PicOrVideoList>>

    /**
     * RealNameAuthClientSyncRequest in, untyped payload.
     */
    @POST("core/aliYunCSAuthClientSync")
    fun aliYunCSAuthClientSync(@Body res: RealNameAuthClientSyncRequest): Observable<HttpResult<Any>>

    @POST("core/uploadImg")
    fun uploadImg(@Body uploadPersonImage: UploadPersonImage): Observable<HttpResult<Any>>

    /**
     * The reply is refreshHello2, the same type getlikeDynamic and getuploadVoiceSign return.
     */
    @POST("core/uploadUserAuthData")
    fun uploadUserAuthData(@Body uploadUserAuthData: UploadUserAuthData): Observable<HttpResult<refreshHello2>>

    /**
     * Posts a UserId and returns RechargeFirstInfo.
     */
    @POST("pay/getFirstPayGoodsListApp")
    fun getFirstPayGoodsListApp(@Body request: UserId): Observable<HttpResult<RechargeFirstInfo>>

    /**
     * Posts a UserId and returns CompleteRepo.
     */
    @POST("core/profilePercentage")
    fun profilePercentage(@Body request: UserId): Observable<HttpResult<CompleteRepo>>

    /**
     * ChangeContactData in, untyped payload.
     */
    @POST("core/setContactDetails")
    fun setContactDetails(@Body request: ChangeContactData): Observable<HttpResult<Any>>

    /**
     * The discount video pool calls form a set: the update posts a DisCountVideoPoolReq, while the
     * result check and the status read each take only a UserId and return their own types.
     */
    @POST("core/updateDiscountsVideoPool")
    fun updateDiscountsVideoPool(@Body request: DisCountVideoPoolReq): Observable<HttpResult<Any>>

    @POST("core/checkDiscountsVideoPoolResult")
    fun checkDiscountsVideoPoolResult(@Body request: UserId): Observable<HttpResult<CheckDiscountsVideoPoolRes>>

    @POST("core/getDiscountsVideoPoolStatus")
    fun getDiscountsVideoPoolStatus(@Body request: UserId): Observable<HttpResult<GetDiscountsVideoPoolStatusRes>>

    /**
     * The method name differs from the path core/getManyRecordByUserId. GuardRequest is also the
     * body of myLoveListPage and datingList.
     */
    @POST("core/getManyRecordByUserId")
    fun requestGuard(@Body request: GuardRequest): Observable<HttpResult<GuardRecordList>>

    /**
     * GuardianRequest in, GuardianRespond out; the path is core/intimacyRank.
     */
    @POST("core/intimacyRank")
    fun requestGuardian(@Body request: GuardianRequest): Observable<HttpResult<GuardianRespond>>

    /**
     * getdynamicPlaza and requestDynamicMine share DynamicMineRequest and
     * PersonaDynamicRespondList, so one parser handles both lists.
     */
    @POST("core/dynamicPlaza")
    fun getdynamicPlaza(@Body request: DynamicMineRequest): Observable<HttpResult<PersonaDynamicRespondList>>

    /**
     * UserReq in; the path is core/interactEffect and the reply is ReciprocalUrlInfo.
     */
    @POST("core/interactEffect")
    fun getReciprocal(@Body request: UserReq): Observable<HttpResult<ReciprocalUrlInfo>>

    /**
     * spjc in, callvideoJP out, both as declared in the bean package.
     */
    @POST("core/checkVideoCall")
    fun getcheckVideoCall(@Body request: spjc): Observable<HttpResult<callvideoJP>>

    /**
     * getcertifiInfo and verifyInfo post the same H5menuResult body to the same core/certifiInfo
     * path but parse the reply as certifiInfo and VerifyInfo respectively.
     */
    @POST("core/certifiInfo")
    fun getcertifiInfo(@Body request: H5menuResult): Observable<HttpResult<certifiInfo>>

    @POST("core/certifiInfo")
    fun verifyInfo(@Body userId: H5menuResult): Observable<HttpResult<VerifyInfo>>

    @POST("core/myDynamicList")
    fun requestDynamicMine(@Body request: DynamicMineRequest): Observable<HttpResult<PersonaDynamicRespondList>>

    /**
     * Posts a UserId and returns publishDynamicPageResult.
     */
    @POST("core/publishDynamicPage")
    fun publishDynamicPage(@Body userId: UserId): Observable<HttpResult<publishDynamicPageResult>>

    /**
     * Same path and body as sendDynamicImg on the next call; this variant reads a bare
     * refreshHello, the other an HttpResult-wrapped one.
     */
    @POST("core/publishDynamic")
    fun getpublishDynamic(@Body request: publishDynamicRequest): Observable<refreshHello>

    @POST("core/publishDynamic")
    fun sendDynamicImg(@Body request: publishDynamicRequest): Observable<HttpResult<refreshHello>>

    /**
     * DynamicDeleteRequest in, untyped payload.
     */
    @POST("core/deleteDynamic")
    fun deleteDynamic(@Body request: DynamicDeleteRequest): Observable<HttpResult<Any>>

    /**
     * Absolute path, resolved from the host root.
     */
    @POST("/core/dynamicInfo")
    fun dynamicDetailRequest(@Body request: DynamicDetailRequest): Observable<HttpResult<DynamicDetailRespond>>

    /**
     * DynamicNotifyReq in, DynamicNotifyMsgList out.
     */
    @POST("core/dynamicInteractNotify")
    fun dynamicInteractNotify(@Body request: DynamicNotifyReq): Observable<HttpResult<DynamicNotifyMsgList>>

    /**
     * PersonaDynamicRequest in, the same PersonaDynamicRespondList as the plaza and own-dynamics
     * lists.
     */
    @POST("core/userDynamicList")
    fun requestPersonaDynamic(@Body request: PersonaDynamicRequest): Observable<HttpResult<PersonaDynamicRespondList>>

    /**
     * likeDynamicRequest in, refreshHello2 out.
     */
    @POST("core/likeDynamic")
    fun getlikeDynamic(@Body request: likeDynamicRequest): Observable<HttpResult<refreshHello2>>

    /**
     * Both dress endpoints use absolute paths, while dressSet on the call after them is relative.
     */
    @POST("/core/mydress")
    fun requestMyDressShow(@Body request: MyInfo): Observable<HttpResult<MyDressRespond>>

    @POST("/core/updateDress")
    fun editMyDressShow(@Body request: MyDressEditRequest): Observable<HttpResult<Any>>

    @POST("core/dressSet")
    fun dressSet(@Body request: MyDressUpdateRequest): Observable<HttpResult<Any>>

    /**
     * Posts a UserId and returns HomeTabObjectList.
     */
    @POST("core/getIndexTab")
    fun getHomeTableList(@Body userId: UserId): Observable<HttpResult<HomeTabObjectList>>

    /**
     * The path is core/inletListV2 and the types are HomeTopInfoReq and HomeTopInfoRes.
     */
    @POST("core/inletListV2")
    fun getHomeTopInfo(@Body request: HomeTopInfoReq): Observable<HttpResult<HomeTopInfoRes>>

    /**
     * WindowInfoReq in, WindowInfoRepo out.
     */
    @POST("core/getWindowInfo")
    fun getWindowInfo(@Body request: WindowInfoReq): Observable<HttpResult<WindowInfoRepo>>

    /**
     * getUserData and getPersonaHome both send PersonaRequest but parse UserDataRes and
     * PersonaRespond.
     */
    @POST("core/getUserData")
    fun getUserData(@Body request: PersonaRequest): Observable<HttpResult<UserDataRes>>

    @POST("core/homePageInfo")
    fun getPersonaHome(@Body request: PersonaRequest): Observable<HttpResult<PersonaRespond>>

    /**
     * GuardRequest in, MyLoveList out.
     */
    @POST("core/myLoveListPage")
    fun myLoveListPage(@Body request: GuardRequest): Observable<HttpResult<MyLoveList>>

    /**
     * The three love-story calls all use absolute paths under /core/.
     */
    @POST("/core/loveStoryListByClient")
    fun getLoveStoryEnterInfo(@Body request: LoveStoryEnterInfoRequest): Observable<HttpResult<LoveStoryEnterInfoRespond>>

    @POST("/core/loveStoryDetailByUpdate")
    fun getLoveStoryNotPassInfo(@Body request: LoveNotPassRequest): Observable<HttpResult<LoveStoryNotPassInfo>>

    @POST("/core/loveStorySubmit")
    fun uploadLoveStoryInfo(@Body request: LoveStoryRequest): Observable<HttpResult<Any>>

    /**
     * UserInfoRequest in, UserInfo out.
     */
    @POST("core/userInfo")
    fun getUserInfo(@Body userInfoRequest: UserInfoRequest): Observable<HttpResult<UserInfo>>

    /**
     * EditUserDetailRequest in; the path is core/userInfoEditCfg.
     */
    @POST("core/userInfoEditCfg")
    fun getEditDetailInfo(@Body editUserDetailRequest: EditUserDetailRequest): Observable<HttpResult<EditUserDetailInfo>>

    /**
     * User from the mvp.bean package in, SystemMsgResponse out.
     */
    @POST("core/getMsgStatus")
    fun getMsgStatus(@Body user: User): Observable<HttpResult<SystemMsgResponse>>

    /**
     * UserReq in, C2cCommonInfo out.
     */
    @POST("core/getC2cCommonInfo")
    fun getC2cCommonInfo(@Body request: UserReq): Observable<HttpResult<C2cCommonInfo>>

    /**
     * Overloaded with the getIntimacy after getIndexTabTips: an IntimacyRequest argument yields
     * IntimacyInfo, a RequestUserInfo yields IntimacyData, both on core/getIntimacy.
     */
    @POST("core/getIntimacy")
    fun getIntimacy(@Body request: IntimacyRequest): Observable<HttpResult<IntimacyInfo>>

    /**
     * Posts a UserId and returns IndexTabTipsRepo.
     */
    @POST("core/getIndexTabTips")
    fun getIndexTabTips(@Body request: UserId): Observable<HttpResult<IndexTabTipsRepo>>

    @POST("core/getIntimacy")
    fun getIntimacy(@Body request: RequestUserInfo): Observable<HttpResult<IntimacyData>>

    /**
     * The path is core/batchUserInfoV2 and the reply type is IntimacyInfoRespond.
     */
    @POST("core/batchUserInfoV2")
    fun requestIntimacyInfoListV2(@Body request: IntimacyInfoRequest): Observable<HttpResult<IntimacyInfoRespond>>

    /**
     * QuickTipsRequest in, impageinfo out.
     */
    @POST("im/getImPageInfo")
    fun getImPageInfo(@Body request: QuickTipsRequest): Observable<HttpResult<impageinfo>>

    /**
     * getHelloCfg, getHelloCfgV2 and getVideoEffectCfg all send Test and parse HelloCfgList, so
     * their replies must fit that one shape.
     */
    @POST("im/getHelloCfg")
    fun getHelloCfg(@Body request: Test): Observable<HttpResult<HelloCfgList>>

    @POST("im/getHelloCfgV2")
    fun getHelloCfgV2(@Body request: Test): Observable<HttpResult<HelloCfgList>>

    @POST("im/getVideoEffectCfg")
    fun getVideoEffectCfg(@Body request: Test): Observable<HttpResult<HelloCfgList>>

    /**
     * Test in, QuickMatchCfg out.
     */
    @POST("core/getQuickMatchCfg")
    fun getQuickMatchCfg(@Body request: Test): Observable<HttpResult<QuickMatchCfg>>

    /**
     * startmatchRequest in, startmatch out.
     */
    @POST("core/startQuickMatch")
    fun startQuickMatch(@Body request: startmatchRequest): Observable<HttpResult<startmatch>>

    /**
     * The cancel reply is read as a bare refreshHello with no envelope, unlike startQuickMatch.
     */
    @POST("core/cancelQuickMatch")
    fun getcancelQuickMatch(@Body request: Test): Observable<refreshHello>

    /**
     * Same path and body as getSyncUserStartAppTwo, parsed here without the HttpResult wrapper.
     */
    @POST("core/syncUserStartApp")
    fun getsyncUserStartApp(@Body orderRequest: Test): Observable<refreshHello>

    /**
     * Posts a UserId and returns noReplyListByImData.
     */
    @POST("im/noReplyListByIM")
    fun noReplyListByIM(@Body request: UserId): Observable<HttpResult<noReplyListByImData>>

    /**
     * The add, delete and edit hello-content calls each have their own request type and return an
     * untyped payload.
     */
    @POST("im/addHelloContent")
    fun getaddHelloContent(@Body request: addHelloContentRequest): Observable<HttpResult<Any>>

    @POST("im/delHelloContent")
    fun getdelHelloContent(@Body request: delHelloContentRequest): Observable<HttpResult<Any>>

    @POST("im/editHelloContent")
    fun geteditHelloContent(@Body request: editHelloContentRequest): Observable<HttpResult<Any>>

    /**
     * getsendImMessage and sendImMessageV2 take the same sendImMessageRequest and return LiveAct;
     * they differ only in path.
     */
    @POST("im/sendImMessage")
    fun getsendImMessage(@Body request: sendImMessageRequest): Observable<HttpResult<LiveAct>>

    /**
     * Three list versions exist: this one takes RequestUserInfo, V2 takes Test, and V3 takes
     * MyHelloContentListV3Req, each with its own reply type.
     */
    @POST("im/myHelloContentList")
    fun getmyHelloContentList(@Body request: RequestUserInfo): Observable<HttpResult<HelloContentList>>

    @POST("im/myHelloContentListV2")
    fun getmyHelloContentListV2(@Body request: Test): Observable<HttpResult<HelloContentListV2>>

    @POST("im/sendImMessageV2")
    fun sendImMessageV2(@Body request: sendImMessageRequest): Observable<HttpResult<LiveAct>>

    /**
     * touchHello and getrefreshHello share the path and body; this one parses
     * HttpResult<refreshHello>, the other a bare refreshHello.
     */
    @POST("im/refreshHello")
    fun touchHello(@Body request: refreshHelloRequest): Observable<HttpResult<refreshHello>>

    /**
     * Absolute path /im/sendImQA.
     */
    @POST("/im/sendImQA")
    fun requestQuestion(@Body user: ImQuestionRequest): Observable<HttpResult<Any>>

    /**
     * enterOnlineService and getOnlineServiceInfo share OnlineServiceReq; only the second returns
     * typed data.
     */
    @POST("im/enterOnlineService")
    fun enterOnlineService(@Body request: OnlineServiceReq): Observable<HttpResult<Any>>

    @POST("im/getOnlineServiceInfo")
    fun getOnlineServiceInfo(@Body request: OnlineServiceReq): Observable<HttpResult<OnlineCustomerInfo>>

    @POST("im/refreshHello")
    fun getrefreshHello(@Body request: refreshHelloRequest): Observable<refreshHello>

    /**
     * Test in, a bare refreshHello out.
     */
    @POST("im/refreshVideoEffect")
    fun getrefreshVideoEffect(@Body request: Test): Observable<refreshHello>

    /**
     * Test in, ChatUpUserList out.
     */
    @POST("im/getHelloRecommend")
    fun getchatuplist(@Body request: Test): Observable<HttpResult<ChatUpUserList>>

    /**
     * The first version returns a bare refreshHello; the V2 call after it uses
     * sendchatupHttpResultV2 and returns HelloData in an envelope.
     */
    @POST("im/sendMsgToHelloRecommendUser")
    fun sendchatuplist(@Body request: sendchatupHttpResult): Observable<refreshHello>

    @POST("im/sendMsgToHelloRecommendUserV2")
    fun sendAutoHelloInfo(@Body request: sendchatupHttpResultV2): Observable<HttpResult<HelloData>>

    /**
     * Posts a UserId and returns NewUserTaskWindowRepo.
     */
    @POST("core/getNewUserTaskTipsWindow")
    fun getNewUserTaskTipsWindow(@Body request: UserId): Observable<HttpResult<NewUserTaskWindowRepo>>

    /**
     * AwardUserNewGuideReq in, untyped payload.
     */
    @POST("core/awardUserNewGuide")
    fun awardUserNewGuide(@Body request: AwardUserNewGuideReq): Observable<HttpResult<Any>>

    /**
     * Test in, NextUserList out.
     */
    @POST("core/getNextUserList")
    fun getNextUserList(@Body orderRequest: Test): Observable<HttpResult<NextUserList>>

    @POST("core/myVideoCoverList")
    fun getmyVideoCoverList(@Body request: Test): Observable<HttpResult<myVideoCoverList>>//编辑页面获取封面列表(视频\用户发布的全部视频)

    @POST("core/uploadVideoCover")
    fun getuploadVideoCover(@Body request: uploadVideoCoverRequest): Observable<refreshHello>//上传封面地址给服务器

    /**
     * Both cover calls post RequestUserInfo and read a bare refreshHello; only the path differs.
     */
    @POST("core/delVideoCover")
    fun getdelVideoCover(@Body request: RequestUserInfo): Observable<refreshHello>

    @POST("core/useVideoCover")
    fun getuseVideoCover(@Body request: RequestUserInfo): Observable<refreshHello>

    /**
     * The body type is delHelloContentRequest, the same type the hello-content delete call sends.
     */
    @POST("core/uploadVoiceSign")
    fun getuploadVoiceSign(@Body request: delHelloContentRequest): Observable<HttpResult<refreshHello2>>//上传音频地址给服务器

    /**
     * The body is typed Any, so the caller picks the object to serialize.
     */
    @POST("core/checkPhoneBindPage")
    fun checkPhoneBindPage(@Body request: Any): Observable<HttpResult<CheckPhoneBindPageRes>>//check手机号

    @POST("im/interact")
    fun interact(@Body interactReq: InteractReq): Observable<HttpResult<PaiResult>>//拍一拍的接口

    /**
     * A nested path under im/interact/; SettingHelloReq in, untyped payload.
     */
    @POST("im/interact/settingHello")
    fun settingHello(@Body request: SettingHelloReq): Observable<HttpResult<Any>>

    /**
     * switchImTab and switchVideoTab both post only a UserId and differ only by path.
     */
    @POST("im/switchImTab")
    fun switchImTab(@Body request: UserId): Observable<HttpResult<Any>>

    @POST("im/switchVideoTab")
    fun switchVideoTab(@Body request: UserId): Observable<HttpResult<Any>>

    /**
     * quickAccostToUserByMan and getquickAccostToUser both return HelloData but take
     * sendChatUpUser2 and QuickAccostToUserRequest.
     */
    @POST("im/quickAccostToUserByMan")
    fun quickAccostToUserByMan(@Body request: sendChatUpUser2): Observable<HttpResult<HelloData>>

    @POST("im/quickAccostToUser")
    fun getquickAccostToUser(@Body orderRequest: QuickAccostToUserRequest): Observable<HttpResult<HelloData>>

    @POST("im/getHelloContentAdviceList")
    fun getHelloContentAdviceList(@Body request: HelloContentAdviceListRequest): Observable<HttpResult<HelloContentAdviceList>>//获取问一问推荐产品话术

    /**
     * RemarkNameRes is the request body here; the reply is a bare refreshHello.
     */
    @POST("core/checkRemarkNickname")
    fun checkRemarkNickname(@Body orderRequest: RemarkNameRes): Observable<refreshHello>

    /**
     * Both quick-accost user reads take Test; the V2 after them takes quickAccostRequest and
     * returns ChatUpUserList2.
     */
    @POST("im/getQuickAccostUser")
    fun getQuickAccostUser(@Body orderRequest: Test): Observable<HttpResult<QuickAccostUserResult>>

    @POST("im/getQuickAccostUserMan")
    fun getQuickAccostUserMan(@Body request: Test): Observable<HttpResult<QuickAccostUserManResult>>

    @POST("im/getQuickAccostUserManV2")
    fun getQuickAccostUserManV2(@Body request: quickAccostRequest): Observable<HttpResult<ChatUpUserList2>>

    @POST("im/myHelloContentListV3")
    fun myHelloContentListV3(@Body request: MyHelloContentListV3Req): Observable<HttpResult<HelloContentListV3>>

    /**
     * HelloCfgReq in, MyHelloContentCfg out.
     */
    @POST("im/myHelloContentCfg")
    fun myHelloContentCfg(@Body request: HelloCfgReq): Observable<HttpResult<MyHelloContentCfg>>

    /**
     * Shares MyHelloContentListV3Req with myHelloContentListV3 but returns VoiceRecordRandomRepo.
     */
    @POST("im/getVoiceHelloContentRecommend")
    fun getVoiceHelloContentRecommend(@Body request: MyHelloContentListV3Req): Observable<HttpResult<VoiceRecordRandomRepo>>

    /**
     * superUserRecommendReq in, superUserRecommendData out.
     */
    @POST("im/superUserRecommend")
    fun superUserRecommend(@Body request: superUserRecommendReq): Observable<HttpResult<superUserRecommendData>>

    /**
     * Posts a UserId; the payload is untyped.
     */
    @POST("core/applyLastWeekSuperUser")
    fun applyLastWeekSuperUser(@Body request: UserId): Observable<HttpResult<Any>>

    /**
     * Posts a UserId to pay/firstPayGiftCheck and returns FirstPayGiftCheckRes.
     */
    @POST("pay/firstPayGiftCheck")
    fun firstPayGiftCheck(@Body request: UserId): Observable<HttpResult<FirstPayGiftCheckRes>>

    /**
     * The path is core/getCallResult; the method name does not match it.
     */
    @POST("core/getCallResult")
    fun requestCommentInfo(@Body request: CommentInfoRequest): Observable<HttpResult<CommentInfoResponds>>

    /**
     * The path is core/submitCallEvaluate and the body type is CommentResult.
     */
    @POST("core/submitCallEvaluate")
    fun submitCommentInfo(@Body request: CommentResult): Observable<HttpResult<Any>>

    /**
     * getUserAuthInfo, requestCheckIn and requestDaySign all use H5menuResult as a request body
     * despite its name.
     */
    @POST("core/getUserAuthInfo")
    fun getUserAuthInfo(@Body request: H5menuResult): Observable<HttpResult<UserAuthInfoRespond>>

    @POST("core/daySignPageInfo")
    fun requestCheckIn(@Body request: H5menuResult): Observable<HttpResult<CheckIn>>

    @POST("core/doDaySign")
    fun requestDaySign(@Body request: H5menuResult): Observable<HttpResult<DaySignResponse>>

    /**
     * Posts a UserId and returns TaskResponds.
     */
    @POST("core/taskPageInfo")
    fun requestTask(@Body request: UserId): Observable<HttpResult<TaskResponds>>

    /**
     * TaskInfoRequest in, TaskInfoResponds out.
     */
    @POST("core/taskReward")
    fun sendTaskResult(@Body request: TaskInfoRequest): Observable<HttpResult<TaskInfoResponds>>

    @POST("core/weekCallDetail")
    fun weekCallDetail(@Body request: WeekCallRequest): Observable<HttpResult<WeekCallDetailBean>>

    /**
     * getNickName and randomNickName share login/genName and NickNameResp; one sends a UserId, the
     * other a RandomNameRequest.
     */
    @POST("login/genName")
    fun getNickName(@Body user: UserId): Observable<HttpResult<NickNameResp>>

    @POST("login/genName")
    fun randomNickName(@Body user: RandomNameRequest): Observable<HttpResult<NickNameResp>>

    /**
     * The same IntimacyRequest body as the first getIntimacy, sent to core/getDynamicNewPicList.
     */
    @POST("core/getDynamicNewPicList")
    fun userNewDynamic(@Body request: IntimacyRequest): Observable<HttpResult<UserNewDynamic>>

    /**
     * FamilyDynamicListReq in, the shared PersonaDynamicRespondList out.
     */
    @POST("core/familyDynamic")
    fun familyDynamic(@Body request: FamilyDynamicListReq): Observable<HttpResult<PersonaDynamicRespondList>>

    @POST("core/datingList")
    fun datingList(@Body request: GuardRequest): Observable<HttpResult<DatingList>>

    /**
     * Absolute path /core/topicPlaza.
     */
    @POST("/core/topicPlaza")
    fun topicList(@Body request: TopicReq): Observable<HttpResult<TopicSquareList>>

    /**
     * RequestUserInfo in; the path is core/intimacyCfg.
     */
    @POST("core/intimacyCfg")
    fun requestIntimacy(@Body request: RequestUserInfo): Observable<HttpResult<IntimacyResult>>

    /**
     * The path is core/rideSet and the body is LongIntRequest.
     */
    @POST("core/rideSet")
    fun reportZuoJia(@Body request: LongIntRequest): Observable<HttpResult<Any>>

    /**
     * Absolute path /core/intimacyBlacklist.
     */
    @POST("/core/intimacyBlacklist")
    fun uploadIntimacyBlacklist(@Body request: IntimacyBlackRequest): Observable<HttpResult<Any>>

    /**
     * Same path and bannerRequest body as getwechatAuthorTwo; this one reads a bare refreshHello,
     * the other an HttpResult-wrapped one.
     */
    @POST("core/wechatAuthor")
    fun getwechatAuthor(@Body request: bannerRequest): Observable<refreshHello>

    @POST("core/wechatAuthor")
    fun getwechatAuthorTwo(@Body request: bannerRequest): Observable<HttpResult<refreshHello>>

    /**
     * RecommListRequest in, a bare refreshHello out.
     */
    @POST("core/wechatTakeout")
    fun getwechatTakeout(@Body request: RecommListRequest): Observable<refreshHello>

    /**
     * The path is core/getRecommList and the reply type is OnlineUserList.
     */
    @POST("core/getRecommList")
    fun getOnlineUserList(@Body onlineUserRequest: OnlineUserRequest): Observable<HttpResult<OnlineUserList>>

    /**
     * Reuses bannerRequest, the body the two wechatAuthor calls also send.
     */
    @POST("core/bannerList")
    fun getBannerList(@Body request: bannerRequest): Observable<HttpResult<bannerList>>

    /**
     * applyLogout and requestReset post the same ResetAccountRequest to core/applyLogout and
     * core/logout; recalledLogout sends Test instead.
     */
    @POST("core/applyLogout")
    fun applyLogout(@Body request: ResetAccountRequest): Observable<HttpResult<Any>>

    @POST("core/logout")
    fun requestReset(@Body request: ResetAccountRequest): Observable<HttpResult<Any>>

    @POST("core/recalledLogout")
    fun recalledLogout(@Body request: Test): Observable<HttpResult<Any>>

    /**
     * Posts a UserId to core/test/map/data and returns Screen.
     */
    @POST("core/test/map/data")
    fun screen(@Body request: UserId): Observable<HttpResult<Screen>>

    /**
     * RequestDataOne in, untyped payload, under login/.
     */
    @POST("login/hwMsgAuth")
    fun sendHuaWeiAuthor(@Body requestDataOne: RequestDataOne): Observable<HttpResult<Any>>

    /**
     * The only statistic/ path here; PointUpload in, untyped payload.
     */
    @POST("statistic/reportUserBehavior")
    fun uploadPoint(@Body pointUpload: PointUpload): Observable<HttpResult<Any>>

    /**
     * Both game calls use absolute paths and return GameStartData, from different request types.
     */
    @POST("/core/game/join")
    fun gameJoin(@Body request: FamilyGameJoinReq): Observable<HttpResult<GameStartData>>

    @POST("/core/game/start")
    fun gamestart(@Body request: GameStartReq): Observable<HttpResult<GameStartData>>

    /**
     * The first of five suspend functions. Each must be called from a coroutine, returns
     * BaseResponse directly instead of an Observable, and reports a non-2xx status by throwing
     * HttpException, so callers need try/catch where the Observable calls would get onError.
     */
    @POST("core/play/getUserGiftPackageReward")
    suspend fun getUserGiftPackageReward(@Body request: GetUserGiftPackageRewardReq): BaseResponse<GetPlayUserGiftPackageRewardResp>

    /**
     * Suspend call returning an untyped BaseResponse.
     */
    @POST("im/globalUserHelloRecommend")
    suspend fun globalUserHelloRecommend(@Body request: GlobalUserHelloRecommendReq): BaseResponse<Any>

    /**
     * The body is Any and the result untyped, so the caller picks what to send and reads only the
     * BaseResponse fields.
     */
    @POST("core/play/triggerUserGiftPackage")
    suspend fun triggerUserGiftPackage(@Body request: Any): BaseResponse<Any>

    /**
     * Same Any-in, Any-out shape as triggerUserGiftPackage.
     */
    @POST("core/play/triggerUserHelloRecommend")
    suspend fun triggerUserHelloRecommend(@Body request: Any): BaseResponse<Any>

    /**
     * Suspend call with an Any body and a typed GetProfilePercentagePopupResp result.
     */
    @POST("im/getProfilePercentagePopup")
    suspend fun getProfilePercentagePopup(@Body request: Any): BaseResponse<GetProfilePercentagePopupResp>

    /**
     * Starts the group/ endpoints, which go back to Observable<HttpResult<T>>.
     */
    @POST("group/invitePanelList")
    fun invitePanelList(@Body request: invitePanelListReq): Observable<HttpResult<invitePanelListData>>

    /**
     * getHistoryUnclaimedRedPackage and getUnReceiveGoldCount share one request type but parse
     * different replies.
     */
    @POST("group/getHistoryUnclaimedRedPackage")
    fun getHistoryUnclaimedRedPackage(@Body request: getHistoryUnclaimedRedPackageReq): Observable<HttpResult<getHistoryUnclaimedRedPackageData>>

    @POST("group/getUnReceiveGoldCount")
    fun getUnReceiveGoldCount(@Body request: getHistoryUnclaimedRedPackageReq): Observable<HttpResult<getUnReceiveGoldCountData>>

    /**
     * applyJoinFamily and joinFamily both post FamilyJoinReq; the apply call returns nothing
     * typed, while joinFamily returns JoinGroupRepo.
     */
    @POST("group/applyJoinFamily")
    fun applyJoinFamily(@Body request: FamilyJoinReq): Observable<HttpResult<Any>>

    /**
     * JoinFamilyApplyListReq in, FamilyManagerInfo out.
     */
    @POST("group/joinFamilyApplyList")
    fun joinFamilyApplyList(@Body request: JoinFamilyApplyListReq): Observable<HttpResult<FamilyManagerInfo>>

    /**
     * AuditJoinFamilyReq in, untyped payload.
     */
    @POST("group/auditJoinFamilyApply")
    fun auditJoinFamilyApply(@Body request: AuditJoinFamilyReq): Observable<HttpResult<Any>>

    /**
     * Posts only a UserId and returns FamilyTabInfo.
     */
    @POST("group/userFamilyInfo")
    fun getUserFamilyInfo(@Body request: UserId): Observable<HttpResult<FamilyTabInfo>>

    @POST("group/joinFamily")
    fun joinFamily(@Body request: FamilyJoinReq): Observable<HttpResult<JoinGroupRepo>>

    /**
     * FamilyHomeReq is the body of many family calls here (home page, sign, leave, dissolve,
     * guide, share info, invite join, settings menu, gift list); the path alone decides the
     * action.
     */
    @POST("group/familyHomePage")
    fun familyHomePage(@Body request: FamilyHomeReq): Observable<HttpResult<FamilyHomeRepo>>

    @POST("group/executeFamilySign")
    fun executeFamilySign(@Body request: FamilyHomeReq): Observable<HttpResult<Any>>

    @POST("group/leaveFamily")
    fun leaveFamily(@Body request: FamilyHomeReq): Observable<HttpResult<Any>>

    /**
     * The method name drops the App suffix that the path drawActiveRewardApp carries.
     */
    @POST("group/drawActiveRewardApp")
    fun drawActiveReward(@Body request: DrawFamilyChestRewardReq): Observable<HttpResult<DrawFamilyChestRewardRepo>>

    /**
     * InviteFamilyReq in, untyped payload.
     */
    @POST("group/familyInviteOfApp")
    fun familyInviteOfApp(@Body request: InviteFamilyReq): Observable<HttpResult<Any>>

    /**
     * ChangeGroupOwnerReq in, untyped payload.
     */
    @POST("group/changeGroupOwner")
    fun changeGroupOwner(@Body request: ChangeGroupOwnerReq): Observable<HttpResult<Any>>

    @POST("group/dissolveFamily")
    fun dissolveFamily(@Body request: FamilyHomeReq): Observable<HttpResult<Any>>

    /**
     * SetRoleReq in, untyped payload.
     */
    @POST("group/setRole")
    fun setRole(@Body request: SetRoleReq): Observable<HttpResult<Any>>

    @POST("group/familyGuide")
    fun familyGuide(@Body request: FamilyHomeReq): Observable<HttpResult<FamilyGuideRepo>>

    @POST("group/familyShareInfo")
    fun familyShareInfo(@Body request: FamilyHomeReq): Observable<HttpResult<FamilyShareInfoRepo>>

    /**
     * Posts only a UserId.
     */
    @POST("group/sendStartLiveFamilyMsg")
    fun sendStartLiveFamilyMsg(@Body request: UserId): Observable<HttpResult<Any>>

    /**
     * Returns JoinGroupInviteRepo, unlike joinFamily's JoinGroupRepo.
     */
    @POST("group/joinFamilyFromInvite")
    fun joinFamilyFromInvite(@Body request: FamilyHomeReq): Observable<HttpResult<JoinGroupInviteRepo>>

    /**
     * familyMemberList and familyMemberListByRole share FamilyMemberListReq but parse different
     * reply types.
     */
    @POST("group/familyMemberList")
    fun familyMemberList(@Body request: FamilyMemberListReq): Observable<HttpResult<FamilyMemberListRepo>>

    @POST("group/familyMemberListByRole")
    fun familyMemberListByRole(@Body request: FamilyMemberListReq): Observable<HttpResult<FamilyMemberListByRoleRepo>>

    /**
     * OutFamilyReq in, untyped payload.
     */
    @POST("group/kickOut")
    fun kickOut(@Body request: OutFamilyReq): Observable<HttpResult<Any>>

    /**
     * ForbidFamilyReq in, untyped payload.
     */
    @POST("group/forbidSendMsg")
    fun forbidSendMsg(@Body request: ForbidFamilyReq): Observable<HttpResult<Any>>

    /**
     * familyBlacklist reads with FamilyBlacklistReq; removeFamilyBlacklist writes with
     * RemoveBlacklistReq.
     */
    @POST("group/familyBlacklist")
    fun familyBlacklist(@Body request: FamilyBlacklistReq): Observable<HttpResult<FamilyBlacklistRepo>>

    /**
     * FamilyImPageInfoReq is shared by the family IM page, online list, red-package info, grab,
     * send page and details calls.
     */
    @POST("group/getFamilyImPageInfo")
    fun getFamilyImPageInfo(@Body request: FamilyImPageInfoReq): Observable<HttpResult<FamilyImPageInfoData>>

    @POST("group/getFamilyOnlineList")
    fun getFamilyOnlineList(@Body request: FamilyImPageInfoReq): Observable<HttpResult<getFamilyOnlineListData>>

    /**
     * sendFamilyAtAllReq in, sendFamilyAtAllData out.
     */
    @POST("group/sendFamilyAtAll")
    fun sendFamilyAtAll(@Body request: sendFamilyAtAllReq): Observable<HttpResult<sendFamilyAtAllData>>

    /**
     * FamilyUserDataInfoReq in, FamilyUserDataInfoRepo out.
     */
    @POST("group/getFamilyUserDataInfo")
    fun getFamilyUserDataInfo(@Body request: FamilyUserDataInfoReq): Observable<HttpResult<FamilyUserDataInfoRepo>>

    @POST("group/removeFamilyBlacklist")
    fun removeFamilyBlacklist(@Body request: RemoveBlacklistReq): Observable<HttpResult<Any>>

    /**
     * editFamilyNotificationReq in, untyped payload.
     */
    @POST("group/editFamilyNotification")
    fun editFamilyNotification(@Body request: editFamilyNotificationReq): Observable<HttpResult<Any>>

    @POST("group/familySettingsMenu")
    fun familySettingsMenu(@Body request: FamilyHomeReq): Observable<HttpResult<FamilySettingRepo>>

    /**
     * FamilyEditSettingReq in, untyped payload.
     */
    @POST("group/editFamilySettings")
    fun editFamilySettings(@Body request: FamilyEditSettingReq): Observable<HttpResult<Any>>

    /**
     * Sends with sendFamilyRedPackageReq, while the send-page and grab calls use
     * FamilyImPageInfoReq.
     */
    @POST("group/sendFamilyRedPackage")
    fun sendFamilyRedPackage(@Body request: sendFamilyRedPackageReq): Observable<HttpResult<Any>>

    /**
     * The entrance takes only a UserId; the list and detail calls take their own request types.
     */
    @POST("group/getRedPackageRecruitInlet")
    fun getRedPackageRecruitInlet(@Body request: UserId): Observable<HttpResult<FamilyRecruitBonusEntranceRepo>>

    @POST("group/getRedPackageRecruitList")
    fun getRedPackageRecruitList(@Body request: FamilyRecruitBonusReq): Observable<HttpResult<FamilyRecruitBonusRepo>>

    @POST("group/getRedPackageRecruitDetail")
    fun getRedPackageRecruitDetail(@Body request: FamilyRecruitBonusReceiveReq): Observable<HttpResult<FamilyRecruitBonusReceiveRepo>>

    @POST("group/getFamilyRedPackageInfo")
    fun getFamilyRedPackageInfo(@Body request: FamilyImPageInfoReq): Observable<HttpResult<FamilyRedPackageInfoData>>

    /**
     * The grab returns an untyped payload, so only the envelope reports the outcome.
     */
    @POST("group/grabFamilyRedPackage")
    fun grabFamilyRedPackage(@Body request: FamilyImPageInfoReq): Observable<HttpResult<Any>>

    @POST("group/sendFamilyRedPackagePage")
    fun sendFamilyRedPackagePage(@Body request: FamilyImPageInfoReq): Observable<HttpResult<sendFamilyRedPackagePageData>>

    @POST("group/getFamilyRedPackageDetails")
    fun getFamilyRedPackageDetails(@Body request: FamilyImPageInfoReq): Observable<HttpResult<getFamilyRedPackageDetailsData>>

    /**
     * returnGiveFamilyGiftCheck and giveFamilyGift send the same GiveFamilyGiftReq; only the
     * second returns typed data.
     */
    @POST("group/returnGiveFamilyGiftCheck")
    fun returnGiveFamilyGiftCheck(@Body request: GiveFamilyGiftReq): Observable<HttpResult<Any>>

    @POST("group/giveFamilyGift")
    fun giveFamilyGift(@Body request: GiveFamilyGiftReq): Observable<HttpResult<GiveFamilyGiftRepo>>

    /**
     * checkCreateFamily takes a UserId; createFamily takes CreateFamilyReq.
     */
    @POST("group/checkCreateFamily")
    fun checkCreateFamily(@Body request: UserId): Observable<HttpResult<CheckCreateFamilyRepo>>

    @POST("group/createFamily")
    fun createFamily(@Body request: CreateFamilyReq): Observable<HttpResult<CreateFamilyRepo>>

    /**
     * SearchFamilyReq in, SearchFamilyRepo out.
     */
    @POST("group/searchFamilyList")
    fun searchFamilyList(@Body request: SearchFamilyReq): Observable<HttpResult<SearchFamilyRepo>>

    /**
     * FamilyTabBeanReq in, FamilyTabListRsp out.
     */
    @POST("group/familyTabList")
    fun familyTabList(@Body request: FamilyTabBeanReq): Observable<HttpResult<FamilyTabListRsp>>

    /**
     * FamilyHomeReq in, FamilyGiftInfo out.
     */
    @POST("group/getFamilyGiftList")
    fun getFamilyGiftList(@Body request: FamilyHomeReq): Observable<HttpResult<FamilyGiftInfo>>

    /**
     * FamilyWishGiftInfoReq in, FamilyWishGiftInfoBean out.
     */
    @POST("group/getFamilyWishGiftInfo")
    fun getFamilyWishGiftInfo(@Body request: FamilyWishGiftInfoReq): Observable<HttpResult<FamilyWishGiftInfoBean>>

    /**
     * The last three family message calls each have their own request type and return an untyped
     * payload.
     */
    @POST("group/sendFamilyWantChatMsg")
    fun sendFamilyWantChatMsg(@Body request: sendFamilyWantChatMsgReq): Observable<HttpResult<Any>>

    @POST("group/togetherAnnounceWith")
    fun togetherAnnounceWith(@Body request: togetherAnnounceWithReq): Observable<HttpResult<Any>>

    @POST("group/sendEntertainmentMsg")
    fun sendEntertainmentMsg(@Body request: sendEntertainmentMsgReq): Observable<HttpResult<Any>>

}
