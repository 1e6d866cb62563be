/*
 * Wraps each backend call in a static method. The method builds a request bean, often filled with
 * the current user id from CacheData, and runs the matching ApiService call through the same
 * chain: the ioToMain transformer from SchedulerUtils, then retryWhen with RetryWithDelay. Most
 * methods report to a RequestBack through RequestManagerBack.callback with a label, plus an
 * optional obj and tag that are only echoed back; a few call onSuccess or onFail directly. Many
 * methods return early, with no callback at all, when a user id or other key field is zero or
 * negative. Some success handlers first show toasts or VipCenterManager dialogs, or write to
 * CacheData, CacheData3 or SpUtils2. The only state shared across calls is the static isLikeIng
 * and isCommentIng flags that block overlapping like and comment requests.
 */
package zyxd.fish.live.request;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.callenia.baselibrary.bean.AddBlack;
import com.callenia.baselibrary.bean.AliSdkRequest;
import com.callenia.baselibrary.bean.AppInitRequest;
import com.callenia.baselibrary.bean.CallFeeRequest;
import com.callenia.baselibrary.bean.CancelFollow;
import com.callenia.baselibrary.bean.CommentDeleteReq;
import com.callenia.baselibrary.bean.DynamicCommentRequest;
import com.callenia.baselibrary.bean.DynamicDetailRequest;
import com.callenia.baselibrary.bean.DynamicMineRequest;
import com.callenia.baselibrary.bean.DynamicNotifyReq;
import com.callenia.baselibrary.bean.EditUserDetailRequest;
import com.callenia.baselibrary.bean.Follow;
import com.callenia.baselibrary.bean.FollowResult;
import com.callenia.baselibrary.bean.H5menuResult;
import com.callenia.baselibrary.bean.Heart;
import com.callenia.baselibrary.bean.HideRequest;
import com.callenia.baselibrary.bean.HomeFollow;
import com.callenia.baselibrary.bean.HtmlInfo;
import com.callenia.baselibrary.bean.ImQuestionRequest;
import com.callenia.baselibrary.bean.IntimacyRequest;
import com.callenia.baselibrary.bean.LiveAct;
import com.callenia.baselibrary.bean.LoginRequest;
import com.callenia.baselibrary.bean.LoveNotPassRequest;
import com.callenia.baselibrary.bean.LoveStoryEnterInfoRequest;
import com.callenia.baselibrary.bean.LoveStoryRequest;
import com.callenia.baselibrary.bean.ModifyUserInfo;
import com.callenia.baselibrary.bean.MyDressUpdateRequest;
import com.callenia.baselibrary.bean.MyHelloContentListV3Req;
import com.callenia.baselibrary.bean.LongIntRequest;
import com.callenia.baselibrary.bean.MyInfo;
import com.callenia.baselibrary.bean.NoticeAuthRequest;
import com.callenia.baselibrary.bean.OpenGuardRequest;
import com.callenia.baselibrary.bean.OrderRequest;
import com.callenia.baselibrary.bean.OrderStateRequest;
import com.callenia.baselibrary.bean.PackageRes;
import com.callenia.baselibrary.bean.PerfectNew;
import com.callenia.baselibrary.bean.PersonaDynamicRequest;
import com.callenia.baselibrary.bean.PersonaRequest;
import com.callenia.baselibrary.bean.PhoneCodeRequest;
import com.callenia.baselibrary.bean.RandomNameRequest;
import com.callenia.baselibrary.bean.RealNameAuthClientSyncRequest;
import com.callenia.baselibrary.bean.RechargeData;
import com.callenia.baselibrary.bean.ReportRequest;
import com.callenia.baselibrary.bean.RequestDataOne;
import com.callenia.baselibrary.bean.RequestOnlineUserBean;
import com.callenia.baselibrary.bean.RequestUserInfo;
import com.callenia.baselibrary.bean.ResetAccountRequest;
import com.callenia.baselibrary.bean.RespondOnlineUserList;
import com.callenia.baselibrary.bean.SayHelloInfo;
import com.callenia.baselibrary.bean.SendGift;
import com.callenia.baselibrary.bean.Test;
import com.callenia.baselibrary.bean.TopicReq;
import com.callenia.baselibrary.bean.UrlRequest;
import com.callenia.baselibrary.bean.UserId;
import com.callenia.baselibrary.bean.UserInfo;
import com.callenia.baselibrary.bean.UserInfoRequest;
import com.callenia.baselibrary.bean.VersionCheck;
import com.callenia.baselibrary.bean.VideoCall2;
import com.callenia.baselibrary.bean.VideoComeReportRequest;
import com.callenia.baselibrary.bean.VideoConfig;
import com.callenia.baselibrary.bean.WeekCallRequest;
import com.callenia.baselibrary.bean.addHelloContentRequest;
import com.callenia.baselibrary.bean.bannerRequest;
import com.callenia.baselibrary.bean.delHelloContentRequest;
import com.callenia.baselibrary.bean.editHelloContentRequest;
import com.callenia.baselibrary.bean.likeDynamicRequest;
import com.callenia.baselibrary.bean.publishDynamicRequest;
import com.callenia.baselibrary.bean.quickAccostRequest;
import com.callenia.baselibrary.bean.sendChatUpUser2;
import com.callenia.baselibrary.bean.sendImMessageRequest;
import com.callenia.baselibrary.bean.sendchatupHttpResultV2;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.manager.ImageBitmapUtil;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.callenia.baselibrary.utils.SystemUtil;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.UpdateEmptyPage;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.utils.http.RetrofitHelper;
import com.callenia.baselibrary.utils.http.RetrofitHelperCheckIos;
import com.callenia.baselibrary.utils.http.function.RetryWithDelay;
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils;
import com.google.gson.Gson;
import com.daltavia.frame.utils.ktx.GsonKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import zyxd.fish.live.api.ApiService;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.manager.ChangeNetHelper;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.manager.VipCenterManager;
import zyxd.fish.live.mvp.bean.User;
import zyxd.fish.live.utils.SettingUtil;

/**
 * 各种请求接口管理
 */
public abstract class RequestManager {

    /**
     * 请求自动打招呼信息
     * @param sendchatupHttpResult
     * @param obj
     * @param tag
     * @param requestBack
     */
    public static void sendAutoSayHello(sendchatupHttpResultV2 sendchatupHttpResult, Object obj, int tag, RequestBack requestBack){
        // The caller's bean is sent as it is, with no cached user id added. obj and tag are never
        // read here; they only travel back through RequestManagerBack.callback so the caller can
        // match the reply to the screen or item that asked. Errors are first routed through
        // RetryWithDelay, which decides whether to resubscribe before the error lambda below is
        // reached.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .sendAutoHelloInfo(sendchatupHttpResult)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            // A null result skips both the toast and the dialog branches but still
                            // falls through to the callback below, so requestBack hears about
                            // every reply that arrives.
                            if(result != null){
                                if(result.getCode() != 0){
                                    // Any non-zero code goes to SettingUtil.dealWithErrorReqToast
                                    // with the activity ZyBaseAgent currently holds. The trailing
                                    // false is passed through unchanged; its effect is decided
                                    // inside SettingUtil.
                                    SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), ZyBaseAgent.getActivity(), result.getMsg(), false);
                                }else{
                                    // The dialog opens only for code 0 when the payload's getA()
                                    // string is non-empty; that string becomes the dialog text. A
                                    // new VipCenterManager is created for each dialog instead of
                                    // being shared between calls.
                                    if(result.getData() != null && !TextUtils.isEmpty(result.getData().getA())){
                                        VipCenterManager vipCenterManager = new VipCenterManager();
                                        vipCenterManager.showCancelHideDialog(ZyBaseAgent.getActivity(), result.getData().getA());
                                    }
                                }
                            }
                            // The callback runs after the toast or dialog, so those UI reactions
                            // always happen before the caller's own handling. The null throwable
                            // marks this as the success path for RequestManagerBack.
                            RequestManagerBack.callback(result, requestBack, "发送自动打招呼信息", null, obj, tag);
                        }, throwable -> {
                            // On failure result is null and the throwable is passed instead. This
                            // is how both outcomes share one callback signature while staying
                            // distinguishable.
                            RequestManagerBack.callback(null, requestBack, "发送自动打招呼信息", throwable, obj, tag);
                        }
                );
    }

    /**
     * 消息 上报接口
     * @param messageRequest
     * @param obj
     * @param tag
     * @param requestBack
     */
    public static void reportIMMessage(sendImMessageRequest messageRequest, Object obj, int tag, RequestBack requestBack){
        // Sends the caller's message bean unchanged and sorts error codes into two kinds of
        // feedback before the callback runs. obj and tag are echoed back only.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .sendImMessageV2(messageRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            // The else branch below handles both code 0 and a null result, which
                            // is why it checks for null again before reading the payload.
                            if(result != null && result.getCode() != 0){
                                // Only codes 9, 10, 12 and 33 take the SettingUtil path. Every
                                // other non-zero code, for example 5, shows the raw server message
                                // as a plain toast, and only when that message is non-empty.
                                if(result.getCode() == 9 || result.getCode() == 10 || result.getCode() == 12 || result.getCode() == 33){
                                    SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), ZyBaseAgent.getActivity(), result.getMsg(), false);
                                }else{
                                    if(!TextUtils.isEmpty(result.getMsg())){
                                        ToastUtil.showToast(result.getMsg());
                                    }
                                }
                            }else{
                                if(result != null){
                                    if(result.getData() != null){
                                        LiveAct liveAct = result.getData();
                                        // A LiveAct payload with a non-empty summary opens the
                                        // VipCenterManager dialog using the summary as its text;
                                        // an empty summary shows nothing.
                                        if(!TextUtils.isEmpty(liveAct.getSummary())){
                                            new VipCenterManager().showCancelHideDialog(ZyBaseAgent.getActivity(), liveAct.getSummary());
                                        }
                                    }
                                }
                            }
                            // Reached for every completed reply, whatever the code, after any
                            // toast or dialog above has been triggered.
                            RequestManagerBack.callback(result, requestBack, "发送消息--sendImMessageV2", null, obj, tag);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "发送消息--sendImMessageV2", throwable, obj, tag);
                        }
                );
    }

    /**
     * 送礼信息上报
     * @param request
     * @param obj
     * @param tag
     * @param requestBack
     */
    public static void reportGift(SendGift request, Object obj, int tag, RequestBack requestBack){
        // Reports a sent gift. Outcomes are logged through LogUtil in addition to the normal
        // callback, so both success and failure leave a log entry.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .sendGift(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            // The whole result is serialized with GsonKt.toJson and logged before
                            // any null check or code check, so a reply with an error code is
                            // logged on the success log path too.
                            LogUtil.reportSendGiftSuccess(GsonKt.toJson(result));
                            if(result != null) {
                                if (result.getCode() != 0) {
                                    // Non-zero codes show the server message directly through
                                    // ToastUtil instead of SettingUtil, so gift replies get no
                                    // code-specific handling.
                                    ToastUtil.showToast(result.getMsg());
                                } else {
                                    // For code 0, a non-empty getDesc() on the payload opens the
                                    // VipCenterManager dialog with that text.
                                    if (result.getData() != null && !TextUtils.isEmpty(result.getData().getDesc())) {
                                        VipCenterManager vipCenterManager = new VipCenterManager();
                                        vipCenterManager.showCancelHideDialog(ZyBaseAgent.getActivity(), result.getData().getDesc());
                                    }
                                }
                            }
                            RequestManagerBack.callback(result, requestBack, "上报礼物信息", null, obj, tag);
                        }, throwable -> {
                            // The failure log holds only throwable.getMessage(), which is null for
                            // exceptions created without a message.
                            LogUtil.reportSendGiftFail(throwable.getMessage());
                            RequestManagerBack.callback(null, requestBack, "上报礼物信息", throwable, obj, tag);
                        }
                );
    }

    /**
     * 返回华为权限校验接口
     * @param type
     * @param obj
     * @param requestBack
     */
    public static void sendHuaWeiAuthor(int type, Object obj, RequestBack requestBack){
        // The caller's type is replaced by 1 whenever InitConfig.isUnAvailableShowWellComeDialog()
        // returns true. For example, type 3 is sent as 1 in that state and as 3 otherwise.
        type = InitConfig.isUnAvailableShowWellComeDialog() ? 1 : type;
        // The user id is read from CacheData at call time rather than passed in, so calling this
        // before the id is cached sends whatever CacheData holds at that moment.
        RequestDataOne request = new RequestDataOne(CacheData.INSTANCE.getMUserId(), type);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .sendHuaWeiAuthor(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            // This callback overload takes no tag, so only obj is echoed back to
                            // the caller.
                            RequestManagerBack.callback(result, requestBack, "发送华为授权", null, obj);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "发送华为授权", throwable, obj);
                        }
                );
    }

    /**
     * 加载用户亲密度信息
     * @param b
     */
    public static void requestIntimacy(long b, Object obj, RequestBack requestBack){
        // Pairs the cached current user id with the target id b. Neither value is checked before
        // sending, unlike methods such as requestPkgInfo.
        long a = CacheData.INSTANCE.getMUserId();
        IntimacyRequest intimacyRequest = new IntimacyRequest(a, b);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getIntimacy(intimacyRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                     // The raw result goes straight to the callback; no code handling happens in
                     // this method.
                     RequestManagerBack.callback(result, requestBack, "获取用户亲密度信息", null, obj);
                }, throwable -> {
                    RequestManagerBack.callback(null, requestBack, "获取用户亲密度信息", throwable, obj);
                }
                );
    }

    /**
     * 获取用户背包数据
     * @param n
     * @param requestBack
     */
    public static void requestPkgInfo(Long n, RequestBack requestBack){
        // Returns silently when no positive user id is cached, so requestBack is never called and
        // a caller waiting on it gets nothing.
        long a = CacheData.INSTANCE.getMUserId();
        if(a <= 0){
            return;
        }
        // A null n is sent as 0, which is why the parameter is a boxed Long. For example,
        // requestPkgInfo(null, back) requests with 0 in the second slot.
        PackageRes res = new PackageRes(a, n != null ? n : 0);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getUserPackage(res)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            // obj is null here because this method takes no caller context to echo
                            // back.
                            RequestManagerBack.callback(result, requestBack, "获取用户背包信息", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取用户背包信息", throwable, null);
                        }
                );
    }

    /**
     * 请求个人详细信息
     * @param b
     */
    public static void requestUserInfo(long b, Object obj, RequestBack requestBack){
        // Calls the same getPersonaHome endpoint as requestPersonaHome, but without that method's
        // guard on the user and target ids, and with the caller's obj echoed back.
        long a = CacheData.INSTANCE.getMUserId();
        PersonaRequest res = new PersonaRequest(a, b);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getPersonaHome(res)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "获取用户信息", null, obj);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取用户信息", throwable, obj);
                        }
                );
    }

    /**
     * 动态配上传图片接口
     * @param mUserId
     * @param s
     * @param mOssDefaultPath
     * @param obj
     * @param mRingMusicPaths
     * @param o
     * @param mOutLinkUrl
     * @param picType
     * @param mRingPaths
     * @param requestBack
     */
    public static void uploadDynamicImg(long mUserId, String s, String mOssDefaultPath,
                                        Object obj, List mRingMusicPaths, int o,
                                        String mOutLinkUrl, int picType,
                                        List mRingPaths, RequestBack requestBack){
        // Builds the publish bean from the caller's values in constructor order, with a fixed 2 in
        // the second slot and two empty strings and two zeros between s and the music paths.
        publishDynamicRequest dynamicRequest = new publishDynamicRequest(mUserId,
                    2, s, mOssDefaultPath, "", "", 0,
                    0,  mRingMusicPaths, o, mOutLinkUrl, picType, mRingPaths);
            // mOssDefaultPath holds one or more relative paths joined by semicolons. For example,
            // "a.jpg;b.jpg" splits into two entries and skips the size lookup, while "a.jpg;"
            // still yields one entry because split drops trailing empty strings. A null value
            // throws here, before any request is built.
            String[] str = mOssDefaultPath.split("\\;");

            // 只有一张图片时带上图片宽高
            if(str.length == 1){
                // The cached OSS base path is prefixed to the single relative path to form the
                // full URL that ImageBitmapUtil reads.
                String url = CacheData.INSTANCE.getMOssPath() + str[0];
                // This lookup runs on the calling thread before the request is subscribed. setG
                // and setH are only called when getOption returns options, so a failed lookup
                // leaves those bean fields as the constructor set them.
                BitmapFactory.Options options = ImageBitmapUtil.getOption(url);
                if (options != null) {
                    dynamicRequest.setG(options.outWidth);
                    dynamicRequest.setH(options.outHeight);
                }
            }
        // The request is sent whether or not the size lookup above succeeded.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .sendDynamicImg(dynamicRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "上传动态图片信息 ", null, obj);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "上传动态图片信息 ", throwable, obj);
                        }
                );
    }

    /**
     * 获取Im签名
     * @param b
     */
    public static void requestImSign(long b, Object obj, RequestBack requestBack){
        // The signature request is keyed only on the passed id b, wrapped in a User; the cached
        // user id is not consulted.
        User user = new User(b);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getImSig(user)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "获取Im签名信息", null, obj);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取Im签名信息", throwable, obj);
                        }
                );
    }


    /**
     * 支付结果 检测
     * @param payNo
     */
    public static void payWebResult(String payNo, Object obj, RequestBack requestBack){
        // Refers to the same CacheData class that is imported, written out in full, to get the
        // current user id. payNo names the order whose state is queried.
        long mUserId = zyxd.fish.live.data.CacheData.INSTANCE.getMUserId();
        OrderStateRequest orderStateRequest = new OrderStateRequest(mUserId, payNo);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .orderState(orderStateRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "获取订单充值状态信息", null, obj);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取订单充值状态信息", throwable, obj);
                        }
                );
    }

    /**
     * 发送心跳
     */
    public static void uploadHeart(long b, int type, Object obj, RequestBack requestBack){
        // The heart bean holds the caller's id b and type plus fixed values: 0L, an empty string
        // and a hard-coded string literal.
        Heart heart = new Heart(b, 0L, type, "", "3.7.3");
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .userHeart(heart)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "获取心跳信息", null, obj);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取心跳信息", throwable, obj);
                        }
                );
    }


    /**
     * 生成礼物订单
     * @param curMerchType 支付方式
     * @param price 购买价格
     */
    public static void requestGiftOrder(long b, int curMerchType, int price, String giftId, Object obj, RequestBack requestBack){
        // The log label includes the price. For example, price 600 gives a label ending in
        // gift:600, so callbacks for different amounts can be told apart in logs.
        String xu = "获取订单信息gift:" + price;

        // Uses the same OrderRequest constructor as requestOrder, with giftId in the slot that
        // requestOrder fills with spendId. No loading view is shown for gift orders.
        OrderRequest orderRequest = new OrderRequest(b, curMerchType, price, giftId);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .saveOrderGift(orderRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, xu, null, obj);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, xu, throwable, obj);
                        }
                );
    }

    /**
     * 生成订单
     * @param payMethodId 支付方式
     * @param price 购买价格
     */
    public static void requestOrder(long mUserId, int payMethodId, int price, String spendId, Object obj, RequestBack requestBack){
        // Shows the loading view on the activity ZyBaseAgent supplies, once it is available. Both
        // the success and error paths below close it, so every completed request leaves no view
        // open.
        ZyBaseAgent.getActivity(activity -> MyLoadViewManager.show(activity));
        OrderRequest orderRequest = new OrderRequest(mUserId, payMethodId, price, spendId);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .saveOrders(orderRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            MyLoadViewManager.close();
                            // For a non-zero code the callback runs before the SettingUtil toast,
                            // which is the reverse of the order used in sendAutoSayHello.
                            RequestManagerBack.callback(result, requestBack, "获取订单信息", null, obj);
                            if(result.getCode() != 0){
                                SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), ZyBaseAgent.getActivity(), result.getMsg(), false);
                            }
                        }, throwable -> {
                            MyLoadViewManager.close();
                            RequestManagerBack.callback(null, requestBack, "获取订单信息", throwable, obj);
                        }
                );
    }

    /**
     * Fetches recharge data for the passed mUserId. position is placed in RechargeData next to the
     * id, and obj is only echoed back.
     */
    public static void requestRechargeInfo(long mUserId, Object obj,  int position, RequestBack requestBack){
        RechargeData rechargeData = new RechargeData(mUserId, position);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getRechargeInfo(rechargeData)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "获取充值信息", null, obj);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取充值信息", throwable, obj);
                        }
                );
    }

    /** 我的装扮: the user's avatar frames, chat bubbles and rides. */
    public static void myDressShow(Object obj, int position, RequestBack requestBack){
        // MyInfo is built from the cached user id, the caller's position and an empty string.
        // introduceCheck builds the same bean type with a channel literal in the last slot
        // instead.
        MyInfo info = new MyInfo(CacheData.INSTANCE.getMUserId(), position, "");
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .requestMyDressShow(info)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> RequestManagerBack.callback(result, requestBack, "我的装扮", null, obj),
                        throwable -> RequestManagerBack.callback(null, requestBack, "我的装扮", throwable, obj));
    }

    /** 座驾: puts the given ride in use. */
    public static void reportZuoJia(int rideId, RequestBack requestBack){
        // LongIntRequest pairs the cached user id with rideId. No caller context is echoed, so
        // both callbacks pass null for obj.
        LongIntRequest request = new LongIntRequest(CacheData.INSTANCE.getMUserId(), rideId);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .reportZuoJia(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> RequestManagerBack.callback(result, requestBack, "座驾", null, null),
                        throwable -> RequestManagerBack.callback(null, requestBack, "座驾", throwable, null));
    }

    /**
     * Calls getHomeTableList for the userId the caller passes, not the cached one, so the caller
     * decides whose entries are loaded.
     */
    public static void requestTabIndex(long userId, Object obj, RequestBack requestBack){
        UserId u = new UserId(userId);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getHomeTableList(u)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "获取首页标签", null, obj);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取首页标签", throwable, obj);
                        }
                );
    }

    /**
     * Sends the app-start sync for mUserId. After the callback, two cached flags may be updated
     * from the reply.
     */
    public static void getSyncUserStartApp(long mUserId, Object obj, RequestBack requestBack){
        Test ex = new Test(mUserId);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getSyncUserStartAppTwo(ex)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            // The callback runs first and the cache writes below happen
                            // afterwards, so requestBack cannot rely on them having been made yet.
                            RequestManagerBack.callback(result, requestBack, "应用启动初始化", null, obj);
                            // showGuide is true only when data exists and getAutoStart() is true.
                            // It is computed without looking at the code, so a non-zero code with
                            // autoStart true still sets the log flag below.
                            boolean showGuide = result.getData() != null && result.getData().getAutoStart();
                            if(result.getCode() == 0 && result.getData() != null){
                                // getDuration() is stored as the system-secretary switch in the
                                // base library's CacheData, a different class from the imported
                                // zyxd.fish.live.data.CacheData. It is written only for code 0.
                                com.callenia.baselibrary.utils.CacheData.INSTANCE.setSystemSecretarySwitch(result.getData().getDuration());
                            }
                            if(showGuide){
                                // This method only ever sets the flag to true and never clears it.
                                CacheData.INSTANCE.setReportLogData(true);
                            }
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "应用启动初始化", throwable, obj);
                        }
                );
    }

    /**
     * 获取微信授权
     */
    public static void getWxAuthor(Activity context, long a, String b, Object obj, RequestBack requestBack){
        // Reuses bannerRequest as a two-field bean: a fills the first slot, which getBannerList
        // fills with the user id, and b fills the string slot.
        bannerRequest request = new bannerRequest(a, b);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getwechatAuthorTwo(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            // This overload also receives the activity, passed in as context,
                            // alongside the usual label and obj.
                            RequestManagerBack.callback(context, result, requestBack, "获取微信授权信息", null, obj);
                        }, throwable -> {
                            RequestManagerBack.callback(context, null, requestBack, "获取微信授权信息", throwable, obj);
                        }
                );
    }

    /**
     * 获取飘屏展示消息
     * @param a
     * @param requestBack
     */
    public static void getScreenInfo(Activity context, long a, Object obj, RequestBack requestBack){
        // Unlike most methods here, this bypasses RequestManagerBack. Replies go straight to
        // requestBack, and obj is not passed on.
        UserId request = new UserId(a);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getBarrageNotifyContent(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            // result is read directly, so onSuccess runs for every code, not only
                            // code 0. Callers must check the code argument themselves; the final
                            // argument is always 0.
                            requestBack.onSuccess(result.getData(), result.getMsg(), result.getCode(), 0);
                        }, throwable -> {
                            // Failures arrive as onFail with code -1 and a message made from the
                            // label followed by the exception message. For example, an exception
                            // with message timeout yields the label plus timeout.
                            requestBack.onFail("获取飘屏展示信息" + throwable.getMessage(), -1, 0);
                        }
                );
    }

    /**
     * 获取电视展示消息
     * @param a
     * @param requestBack
     */
    public static void getTvInfo(long a, RequestBack requestBack){
        // A non-positive id returns with no callback, so callers must not wait on requestBack in
        // that case.
        if(a <= 0){
            return;
        }
        UserId request = new UserId(a);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getTVNotifyContent(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            // As in getScreenInfo, onSuccess receives the data, message and code
                            // for every reply, and callers filter on the code.
                            requestBack.onSuccess(result.getData(), result.getMsg(), result.getCode(), 0);
                        }, throwable -> {
                            requestBack.onFail("获取电视墙展示信息" + throwable.getMessage(),-1, 0);
                        }
                );
    }

    /**
     * 加入黑名单
     * @param activity
     * @param a
     * @param b
     * @param obj
     * @param requestBack
     */
    public static void addBlackList(Activity activity, long a, long b, Object obj, RequestBack requestBack){
        // a and b go into AddBlack in that order; neither is checked before sending.
        AddBlack request = new AddBlack(a, b);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .addBlackList(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                    // Both outcomes show feedback before the callback. A non-zero code goes to
                    // dealWithErrorReqToast and code 0 goes to SettingUtil.successCode, each with
                    // the passed activity and true.
                    if(result != null){
                        if(result.getCode() != 0){
                            SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), activity, result.getMsg(), true);
                        }else{
                            SettingUtil.INSTANCE.successCode(activity, result.getMsg(), true);
                        }
                    }
                    RequestManagerBack.callback(activity, result, requestBack, "加入黑名单", null, obj);
                }, throwable -> {
                    RequestManagerBack.callback(activity, null, requestBack, "加入黑名单", throwable, obj);
                }
                );
    }

    /**
     * 提交用户信息资料
     * @param activity
     * @param baseInfo
     * @param requestBack
     */
    public static void modifyUserInfo(Activity activity, ModifyUserInfo baseInfo, RequestBack requestBack){
        // Sends the caller's ModifyUserInfo unchanged. The activity is forwarded to the callback,
        // and no caller obj is echoed.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .modifyUserInfo(baseInfo)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(activity, result, requestBack, "编辑用户信息", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(activity, null, requestBack, "编辑用户信息", throwable, null);
                        }
                );
    }

    /**
     * 获取用户编辑信息
     * @param req
     */
    public static void getEditDetailInfo(EditUserDetailRequest req, Object obj, RequestBack requestBack){
        System.currentTimeMillis();
        // The caller's request bean is sent unchanged, and obj is echoed back.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getEditDetailInfo(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            RequestManagerBack.callback(result, requestBack, "获取用户编辑信息", null, obj);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取用户编辑信息", throwable, obj);
                        }
                );
    }

    /**
     * 关注
     * @param activity
     * @param follow
     * @param requestBack
     */
    public static void follow(Activity activity, Follow follow, Object obj, RequestBack requestBack){
        // Sends a follow request. Feedback, a possible dialog and an update event all run around
        // the callback, on the success path only.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .follow(follow)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                    if(result != null){
                        // dealWithErrorReqToast is called for every code here, including 0, using
                        // ZyBaseAgent's activity rather than the passed one. What it shows for
                        // code 0 is decided inside SettingUtil.
                        SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), ZyBaseAgent.getActivity(), result.getMsg(), true);
                        if(result.getCode() == 0){
                            if(result.getData() != null) {
                                FollowResult ex = result.getData();
                                // For code 0, a non-empty getC() on the FollowResult opens the
                                // VipCenterManager dialog with that text.
                                if (!TextUtils.isEmpty(ex.getC())) {
                                    VipCenterManager ve = new VipCenterManager();
                                    ve.showCancelHideDialog(ZyBaseAgent.getActivity(), ex.getC());
                                }
                            }
                        }
                    }
                    RequestManagerBack.callback(activity, result, requestBack, "关注", null, obj);
                    // Sends the DYNAMIC_LIKE_UPDATE event through AppUtils after the callback,
                    // only on the success path, whatever the code. Failures do not send it.
                    AppUtils.sendCheckDataEvent(UpdateEmptyPage.DYNAMIC_LIKE_UPDATE);
                }, throwable -> {
                    RequestManagerBack.callback(activity, null, requestBack, "关注", throwable, obj);
                }
                );

    }

    /**
     * 取消关注
     * @param activity
     * @param follow
     */
    public static void cancelFollow(Activity activity, CancelFollow follow, Object obj, RequestBack requestBack){
        // Mirrors follow, but shows no dialog on success.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .cancelFollow(follow)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                    if(result != null){
                        // Uses the passed activity here, where follow uses
                        // ZyBaseAgent.getActivity(). It is called for every code, including 0.
                        SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), activity, result.getMsg(), true);
                    }
                    RequestManagerBack.callback(activity, result, requestBack, "取消关注", null, obj);
                    // Sends the same update event as follow, again only on the success path, so
                    // both follow and unfollow notify the same listeners.
                    AppUtils.sendCheckDataEvent(UpdateEmptyPage.DYNAMIC_LIKE_UPDATE);
                }, throwable -> {
                    RequestManagerBack.callback(activity, null, requestBack, "取消关注", throwable, obj);
                }
                );
    }

    /**
     * 开通守护
     * @param activity
     * @param sUserId
     * @param tUserId
     * @param tag
     * @param requestBack
     */
    public static void requestGuard(Activity activity, long sUserId, long tUserId, int tag, RequestBack requestBack){
        // tag goes into OpenGuardRequest as a request field, not as an echo value; the callbacks
        // pass null for obj.
        OpenGuardRequest guardRequest = new OpenGuardRequest(sUserId, tUserId, tag);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .openGuard(guardRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                    RequestManagerBack.callback(activity, result, requestBack, "开通守护", null, null);
                }, throwable -> {
                    RequestManagerBack.callback(activity, null, requestBack, "开通守护", throwable, null);
                }
                );
    }

    /**
     * 拒绝守护
     * @param activity
     * @param a
     * @param b
     * @param requestBack
     */
    public static void requestRefuseGuard(Activity activity, long a, long b, RequestBack requestBack){
        // Reuses PersonaRequest to carry a and b in that order for the reject call.
        PersonaRequest personaRequest = new PersonaRequest(a, b);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .rejectGuard(personaRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                    RequestManagerBack.callback(activity, result, requestBack, "拒绝守护", null, null);
                }, throwable -> {
                    RequestManagerBack.callback(activity, null, requestBack, "拒绝守护", throwable, null);
                }
                );
    }

    /**
     * 获取配置H5连接
     */
    public static Disposable getHtmlUrl(long mUserId, RequestBack requestBack){
        // A non-positive id returns Disposables.empty(), so callers can always dispose the return
        // value without a null check, though no callback fires in that case.
        if(mUserId <= 0){
            return Disposables.empty();
        }
        UserId u = new UserId(mUserId);
        // The Disposable from subscribe is kept so it can be returned; disposing it cancels the
        // request and suppresses both callbacks.
        Disposable disposable = RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getHtmlUrl(u)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            // Only an HtmlInfo payload is
                            // cached, as JSON, and this happens before requestBack runs.
                            if(result != null && result.getData() != null && result.getData() instanceof HtmlInfo){
                                HtmlInfo htmlInfo = result.getData();
                                // A new Gson instance serializes the payload on each call, and the
                                // JSON string is handed to CacheData3.
                                String json = new Gson().toJson(htmlInfo);
                                CacheData3.INSTANCE.setHtmlInfoData(json);
                            }
                            RequestManagerBack.callback(result, requestBack, "获取H5链接", null, null);
                    }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取H5链接", throwable, null);
                    }
                );
            return disposable;
    }

    /**
     * 上线通知男号推荐用户
     * @param extra
     */
    public static void getAccostAideManList(Activity activity, Test extra, RequestBack requestBack){
        // The loading view is shown on ZyBaseAgent's activity, not on the passed activity. Both
        // paths close it through MyLoadViewManager.close().
        ZyBaseAgent.getActivity(activity1 -> MyLoadViewManager.show(activity1));
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getQuickAccostUserMan(extra)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                    MyLoadViewManager.close();
                    // The callback receives the passed activity, while the loading view used
                    // ZyBaseAgent's activity.
                    RequestManagerBack.callback(activity, result, requestBack, "上线通知推荐列表--男号：", null, null);
                }, throwable -> {
                    MyLoadViewManager.close();
                    RequestManagerBack.callback(activity, null, requestBack, "上线通知推荐列表--男号：", throwable, null);
                }
                );
    }

    /**
     * 按住录语音经客户端发送--计费
     * @param chatUp
     */
    public static void updateChatV2(Follow chatUp, RequestBack requestBack){
        // No loading view is opened here, yet both paths call MyLoadViewManager.close(). A caller
        // can show one before calling and rely on the reply to close it.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .updateChatV2(chatUp)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                    MyLoadViewManager.close();
                    if(result != null){
                        if(result.getCode() != 0){
                            // Only non-zero codes reach SettingUtil; code 0 passes silently to the
                            // callback.
                            SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), ZyBaseAgent.getActivity(), result.getMsg(), true);
                        }
                    }
                    RequestManagerBack.callback(result, requestBack, "上报上线通知按住录语音客户端发送--计费：", null, null);
                }, throwable -> {
                    MyLoadViewManager.close();
                    RequestManagerBack.callback(null, requestBack, "上报上线通知按住录语音客户端发送--计费：", throwable, null);
                }
                );
    }

    /**
     * 周通话结算详情
     * @param request
     * @param requestBack
     * @return
     */
    public static Disposable weekCallDetail(Activity activity, WeekCallRequest request, RequestBack requestBack){
        // Returns the subscription so the caller can dispose it. Like updateChatV2, it closes a
        // loading view it never opened.
        return RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .weekCallDetail(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                    MyLoadViewManager.close();
                    RequestManagerBack.callback(activity, result, requestBack, "周通话结算详情：", null, null);
                }, throwable -> {
                    MyLoadViewManager.close();
                    RequestManagerBack.callback(activity, null, requestBack, "周通话结算详情：", throwable, null);
                }
                );
    }

    /**
     * 视频接听价格设置
     * @param _withdrawRequest
     */
    public static void setVisualConfig(Activity activity, VideoConfig _withdrawRequest, RequestBack requestBack){
        // Sends the caller's VideoConfig unchanged and closes any open loading view on both paths.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .setVideoConfig(_withdrawRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                    MyLoadViewManager.close();
                    RequestManagerBack.callback(activity, result, requestBack, "设置价格：", null, null);
                    // After the callback, the server message is toasted whenever it is non-empty,
                    // whatever the code, so success messages are shown too.
                    if(!TextUtils.isEmpty(result.getMsg())){
                        ToastUtil.showToast(result.getMsg());
                    }
                }, throwable -> {
                    MyLoadViewManager.close();
                    RequestManagerBack.callback(activity, null, requestBack, "设置价格：", throwable, null);
                }
                );
    }

    /**
     * 申请注销
     * @param _withdrawRequest
     * @param requestBack
     */
    public static void applyLogout(Activity activity, ResetAccountRequest _withdrawRequest, RequestBack requestBack){
        // Sends the caller's request and closes the loading view on both paths before the
        // callback.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .applyLogout(_withdrawRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                    MyLoadViewManager.close();
                    RequestManagerBack.callback(activity, result, requestBack, "申请注销：", null, null);
                }, throwable -> {
                    MyLoadViewManager.close();
                    RequestManagerBack.callback(activity, null, requestBack, "申请注销：", throwable, null);
                }
                );
    }

    /**
     * 撤回注销
     * @param extra
     * @param requestBack
     */
    public static void recalledLogout(Activity activity, Test extra, RequestBack requestBack){
        // Same shape as applyLogout, using the Test bean the caller supplies.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .recalledLogout(extra)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                    MyLoadViewManager.close();
                    RequestManagerBack.callback(activity, result, requestBack, "撤回注销：", null, null);
                }, throwable -> {
                    MyLoadViewManager.close();
                    RequestManagerBack.callback(activity, null, requestBack, "撤回注销：", throwable, null);
                }
                );
    }

    /**
     * 请求聊天界的亲密度信息
     * @param userId
     * @param obj
     * @param tag
     * @param requestBack
     */
    public static void requestChatPageIntimacy(long userId, Object obj, int tag, RequestBack requestBack){
        // Pairs the cached id with userId in a RequestUserInfo. This differs from requestIntimacy,
        // which uses IntimacyRequest and a different endpoint.
        RequestUserInfo uu = new RequestUserInfo(CacheData.INSTANCE.getMUserId(), userId);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .requestIntimacy(uu)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "获取亲密度", null, obj, tag);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取亲密度", throwable, obj, tag);
                        }
                );
    }

    /**
     * 聊天页-请求送礼信息
     * @param userId
     * @param obj
     * @param tag
     * @param requestBack
     */
    public static void requestGiftListNew(long userId, Object obj, int tag, RequestBack requestBack){
        // Uses the same RequestUserInfo pairing as requestChatPageIntimacy, with the
        // requestGiftList endpoint; obj and tag are echoed back.
        RequestUserInfo uu = new RequestUserInfo(CacheData.INSTANCE.getMUserId(), userId);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .requestGiftList(uu)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "获取礼物信息", null, obj, tag);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取礼物信息", throwable, obj, tag);
                        }
                );
    }

    /**
     * 请求我的个人信息数据
     * @param obj
     * @param tag
     * @param requestBack
     */
    public static void requestMinePageInfo(Object obj, int tag, RequestBack requestBack){
        // The cached id fills the first and third slots, with 0L between them. The guard reads
        // getA(), the first slot, so an unset id returns before any request and with no callback.
        UserInfoRequest infoRequest = new UserInfoRequest(CacheData.INSTANCE.getMUserId(), 0L, CacheData.INSTANCE.getMUserId());
        if(infoRequest.getA() <= 0){
            return;
        }
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getUserInfo(infoRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            // Teen mode is cached only for code 0 with data, and before the
                            // callback, so requestBack can read the updated CacheData3 value.
                            if(result != null && result.getCode() == 0){
                                UserInfo userInfo = result.getData();
                                if(userInfo != null){
                                    CacheData3.INSTANCE.setYoungSetting(userInfo.getTeenModel());
                                }
                            }
                            RequestManagerBack.callback(result, requestBack, "获取我的个人信息", null, obj, tag);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取我的个人信息", throwable, obj, tag);
                        }
                );
    }

    /**
     * 获取服务器 时间
     * @param obj
     * @param tag
     * @param requestBack
     */
    public static void requestServerTime(Object obj, int tag, RequestBack requestBack){
        // Wraps the cached user id in a Test bean; no guard, so an unset id is still sent.
        Test test = new Test(CacheData.INSTANCE.getMUserId());
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .requestServerTime(test)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "获取服务器时间", null, obj, tag);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取服务器时间", throwable, obj, tag);
                        }
                );
    }

    /**
     * 登录请求
     */
    public static void login(LoginRequest loginRequest, Object obj, int tag, RequestBack requestBack){
        // Sends the caller's login bean unchanged; obj and tag are echoed back.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .newlogin(loginRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "当前登录状态_", null, obj, tag);
                        }, throwable -> {
                            // Failures are also logged under the ReLoginManager_ tag with the
                            // exception message, before the callback runs.
                            LogUtil.logLogic("ReLoginManager_", "当前登录状态_" + "结果：" + throwable.getMessage());
                            RequestManagerBack.callback(null, requestBack, "当前登录状态_", throwable, obj, tag);
                        }
                );
    }

    /**
     * 埋点-认证页面资料
     * @param mUserId
     * @param type
     */
    public static void noticeAuth(Long mUserId, int type, RequestBack requestBack) {
        // The bean carries both the cached current id and the passed mUserId, plus type.
        NoticeAuthRequest noticeAuthRequest = new NoticeAuthRequest(CacheData.INSTANCE.getMUserId(), mUserId, type);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .noticeAuth(noticeAuthRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            // onSuccess receives the whole result object rather than its data, and
                            // the code fills both numeric slots.
                            requestBack.onSuccess(result, result.getMsg(), result.getCode(), result.getCode());
                        }, throwable -> {

                        }
                );
    }

    /**
     * 男号 每日缘分列表
     */
    public static void requestQuickAccostUserManV2(int pageIndex, Object obj, RequestBack requestBack){
        // The label includes pageIndex. For example, page 2 gives a label ending in 2, so log
        // lines for each page differ.
        String ifShow = "男号获取每日缘分列表--是不是弹框--" + pageIndex;
        quickAccostRequest requestExtra = new quickAccostRequest(CacheData.INSTANCE.getMUserId(), pageIndex);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getQuickAccostUserManV2(requestExtra)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            // Closes any loading view a caller opened, on both the success and
                            // error paths.
                            MyLoadViewManager.close();
                            RequestManagerBack.callback(result, requestBack, ifShow, null, obj);
                        }, throwable -> {
                            MyLoadViewManager.close();
                            RequestManagerBack.callback(null, requestBack, ifShow, throwable, obj);
                        }
                );
    }

    /**
     * 男号缘分搭讪-发送消息（批量）
     */
    public static void requestQuickAccostToUserByMan(Object obj, sendChatUpUser2 sendChatUp, RequestBack requestBack){
        // Note the parameter order: obj comes first here. It is only echoed back.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .quickAccostToUserByMan(sendChatUp)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            MyLoadViewManager.close();
                            if(result != null){
                                if(result.getCode() != 0){
                                    // Non-zero codes go to SettingUtil with true. For code 0, a
                                    // non-empty getA() opens the VipCenterManager dialog, as in
                                    // sendAutoSayHello.
                                    SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), ZyBaseAgent.getActivity(), result.getMsg(), true);
                                } else {
                                    if(result.getData() != null && !TextUtils.isEmpty(result.getData().getA())){
                                        VipCenterManager vipCenterManager = new VipCenterManager();
                                        vipCenterManager.showCancelHideDialog(ZyBaseAgent.getActivity(), result.getData().getA());
                                    }
                                }
                            }
                            RequestManagerBack.callback(result, requestBack, "男号缘分搭讪-发送消息（批量）", null, obj);
                        }, throwable -> {
                            MyLoadViewManager.close();
                            RequestManagerBack.callback(null, requestBack, "男号缘分搭讪-发送消息（批量）", throwable, obj);
                        }
        );
    }

    /**
     * 应用启动初始化
     */
    public static void appInit(RequestBack requestBack) {
        // The init bean combines the cached user id with three hard-coded literals, and its
        // toString is logged before the call for tracing.
        AppInitRequest initRequest = new AppInitRequest(CacheData.INSTANCE.getMUserId(), "jml_huawei", "3.7.3", "com.zenvivik.jml");
        LogUtil.logLogic("应用启动初始化xx", initRequest.toString());
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .appInit(initRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            String tag = "应用启动初始化xx";
                            // Logs the data and forwards the result; the label is defined inside
                            // the lambda and is the same text used for the error path.
                            LogUtil.logLogic(tag, "--成功结果= " + result.getData());
                            RequestManagerBack.callback(result, requestBack, tag, null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "应用启动初始化xx", throwable, null);
                        }
                );
    }

    /**
     * 上传用户资料
     */
    public static void completeBaseInfo(PerfectNew perfectNew, RequestBack requestBack) {
        // Sends the caller's PerfectNew unchanged; no guard and no obj.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .completeBaseInfo(perfectNew)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "上传用户资料，一步注册--", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "上传用户资料，一步注册--", throwable, null);
                        }
                );
    }

    /**
     * 获取用户信息
     * @param userId
     * @param requestBack
     */
    public static void getUserData(long userId, RequestBack requestBack) {
        // The guard reads getUserId() from the built bean, so a non-positive value returns with no
        // callback.
        PersonaRequest currentUser = new PersonaRequest(CacheData.INSTANCE.getMUserId(), userId);
        if (currentUser.getUserId() <= 0)
            return;
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getUserData(currentUser)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            if (result != null) {
                                // Codes 0, 2, 7 and 31 stay silent; any other code toasts the
                                // server message. For example, code 5 shows a toast and code 7
                                // does not. The callback follows in every case.
                                if (result.getCode() != 0 && result.getCode() != 2 &&
                                         result.getCode() != 7 && result.getCode() != 31) {
                                    ToastUtil.showToast(result.getMsg());
                                }
                            }
                            RequestManagerBack.callback(result, requestBack, "获取用户信息", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取用户信息", throwable, null);
                        }
                );
    }

    /**
     * Builds VersionCheck from hard-coded channel, package and version literals, the device model
     * and OS release from android.os.Build, and the cached user id. getVersionInfo builds the same
     * bean with AppUtils.getUserId() instead.
     */
    public static void checkAppVersion(RequestBack requestBack){
        VersionCheck a = new VersionCheck("jml_huawei", "3.7.3", CacheData.INSTANCE.getMUserId(),
                "com.zenvivik.jml", android.os.Build.MODEL, Build.VERSION.RELEASE, "3.7.0");
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .versionCheck(a)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "版本信息校验：", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "版本信息校验：", throwable, null);
                        }
                );
    }


    /**
     * 获取房间信息
     */
    public static void getCallFee(RequestBack requestBack){
        // Reads the user id from AppUtils and the room id from the static Constants.roomId, so
        // whatever roomId holds at call time is sent.
        CallFeeRequest callFeeRequest = new CallFeeRequest(AppUtils.getUserId(), Constants.roomId);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getCallFee(callFeeRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "获取房间信息：", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取房间信息：", throwable, null);
                        }
                );
    }


    /**
     * 获取随机昵称
     */
    public static void getRandomNickName(RequestBack requestBack){
        // The cached sex value from CacheData is sent as the name type.
        int type = CacheData.INSTANCE.getMSex();
        RandomNameRequest request = new RandomNameRequest(CacheData.INSTANCE.getMUserId(), type);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .randomNickName(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "随机获取昵称", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "随机获取昵称", throwable, null);
                        }
                );
    }


    /***
     * 获取随机姓名
     * @param type
     * @param requestBack
     */
    public static void getRandomNickName(int type, RequestBack requestBack){
        // -1 is mapped to 1 before sending, and other values pass through. For example, -1 sends 1
        // and 2 sends 2.
        type = type == -1 ? 1 : type;
        RandomNameRequest request = new RandomNameRequest(CacheData.INSTANCE.getMUserId(), type);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .randomNickName(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                    RequestManagerBack.callback(result, requestBack, "随机获取昵称", null, null);
                }, throwable -> {
                    RequestManagerBack.callback(null, requestBack, "随机获取昵称", throwable, null);
                }
        );

    }

    /**
     * 获取个人主页面详情
     * @param targetId
     */
    public static void requestPersonaHome(long targetId, RequestBack requestBack){
        // Returns with no callback when the bean's user id is non-positive or targetId is exactly
        // 0. A negative targetId still goes through.
        PersonaRequest personaRequest = new PersonaRequest(CacheData.INSTANCE.getMUserId(), targetId);
        if(personaRequest.getUserId() <= 0 || targetId == 0){
            return;
        }
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getPersonaHome(personaRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "获取个人主页信息", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取个人主页信息", throwable, null);
                        }
                );
    }


    /**
     * 请求在线用户列表
     */
    public static void requestLineUser(RequestOnlineUserBean bean, int tag, RequestBack requestBack){
        // A non-positive room id returns before any request and with no callback.
        if(bean.getRoomId() <= 0){
            return;
        }
        // The label includes the tag. For example, tag 3 gives a label ending in 3_, so concurrent
        // list requests log separately.
        String xu = "获取在线用户" + tag + "_";
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .onlineUserList(bean)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            if(result != null){
                                RespondOnlineUserList la = result.getData();
                                if(la != null){
                                    TextUtils.isEmpty(la.getCursor());
                                }
                            }
                            RequestManagerBack.callback(result, requestBack, xu, null, null);
                            // The tips toast shows only when the request used limit 1 and tipsMsg
                            // is non-empty, and it appears after the callback.
                            if(result != null && bean.getLimit() == 1){
                                String tips = result.getTipsMsg();
                                if(!TextUtils.isEmpty(tips) && tips != null){
                                    ToastUtil.showToast(tips);
                                }
                            }
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, xu, throwable, null);
                        }
                );
    }


    /**
     * 得到banner列表
     */
    public static void getBannerList(RequestBack requestBack) {
        // The first slot is the AppUtils user id and the second a package literal; the guard reads
        // getA(), the first slot.
        bannerRequest request = new bannerRequest(AppUtils.getUserId(), "com.zenvivik.jml");
        if (request.getA() <= 0) {
            return;
        }
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getBannerList(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            // Bypasses RequestManagerBack like getScreenInfo: every reply reaches
                            // onSuccess with its code, and failures reach onFail with -1.
                            requestBack.onSuccess(result.getData(), result.getMsg(), result.getCode(), 0);
                        }, throwable -> {
                            requestBack.onFail("获取banner列表" + throwable.getMessage(), -1, 0);
                        }
                );
    }

    /**
     * 新认证信息接口
     */
    public static void getVerifyInfoNew(RequestBack requestBack) {
        // H5menuResult is used here as the request bean, carrying only the cached user id;
        // getVerifyInfoOld and uploadSign build the same bean for other endpoints.
        H5menuResult extra = new H5menuResult(CacheData.INSTANCE.getMUserId());
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getUserAuthInfo(extra)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            // Every reply goes to onSuccess with its code; callers decide what a
                            // non-zero code means.
                            requestBack.onSuccess(result.getData(), result.getMsg(), result.getCode(), 0);
                        }, throwable -> {
                            requestBack.onFail("认证信息" + throwable.getMessage(), -1, 0);
                        }
                );
    }

    /**
     * 每日签到
     */
    public static void uploadSign(RequestBack requestBack) {
        // Uses the same single-id bean as the verify methods, but reports through
        // RequestManagerBack.
        H5menuResult extra = new H5menuResult(CacheData.INSTANCE.getMUserId());
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .requestDaySign(extra)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> RequestManagerBack.callback(result, requestBack, "每日签到", null, null),
                        throwable -> RequestManagerBack.callback(null, requestBack, "每日签到", throwable, null));
    }

    /**
     * 旧认证信息接口
     */
    public static void getVerifyInfoOld(RequestBack requestBack) {
        // Differs from getVerifyInfoNew only in the endpoint, getcertifiInfo; the reply handling
        // is identical.
        H5menuResult extra = new H5menuResult(CacheData.INSTANCE.getMUserId());
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getcertifiInfo(extra)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            requestBack.onSuccess(result.getData(), result.getMsg(), result.getCode(), 0);
                        }, throwable -> {
                            requestBack.onFail("认证信息" + throwable.getMessage(), -1, 0);
                        }
                );
    }

    /**
     * 问答信息
     */
    public static void requestQuestion(ImQuestionRequest requestExtra, Object obj, int tag, RequestBack requestBack) {
        // Sends the caller's question request unchanged; obj and tag are echoed back.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .requestQuestion(requestExtra)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result ->  {
                    RequestManagerBack.callback(result, requestBack, "问答信息", null, obj, tag);
                }, throwable -> {
                    RequestManagerBack.callback(null, requestBack, "问答信息", throwable, obj, tag);
                }
                );
    }

    /**
     * 获取验证码
     */
    public static void getTelCode(PhoneCodeRequest requestExtra, RequestBack requestBack) {
        // The loading view is shown before the request. Both the success and error paths close it.
        MyLoadViewManager.show(ZyBaseAgent.getActivity());
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getTelCode(requestExtra)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                    MyLoadViewManager.close();
                    // Success needs a non-null result, code 0 and a non-null requestBack.
                    // onSuccess is then called only when data is non-null, so code 0 with null
                    // data produces no callback at all.
                    if (result != null && result.getCode() == 0 && requestBack != null) {
                        Object extra = result.getData();
                        String desc = result.getMsg();
                        int tag = result.getCode();
                        if (extra != null) {
                            requestBack.onSuccess(extra, desc, tag, 0);
                        }
                    } else {
                        // A non-zero code goes straight to onFail with the server message and
                        // code. A null result or a null requestBack on this branch produces no
                        // callback.
                        if (result != null && requestBack != null) {
                            requestBack.onFail(result.getMsg(), result.getCode(), 0);
                        }
                    }
                }, throwable -> {
                    MyLoadViewManager.close();
                    // Only network or retry failures go through RequestManagerBack; server errors
                    // were already delivered through onFail above.
                    RequestManagerBack.callback(null, requestBack, "获取验证码", throwable, null);
                }
                );
    }

    /**
     * 首充大礼包状态接口
     */
    public static void firstPayGiftCheck(RequestBack requestBack) {
        // Wraps the cached id in UserId with no guard, so an unset id is still sent.
        UserId userID = new UserId(CacheData.INSTANCE.getMUserId());
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .firstPayGiftCheck(userID)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "首充大礼包状态", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "首充大礼包状态", throwable, null);
                        }
                );
    }

    /**
     * 投稿上传
     */
    public static void uploadLoveStoryInfo(LoveStoryRequest extra, RequestBack requestBack) {
        // Sends the caller's LoveStoryRequest unchanged; no obj is echoed.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .uploadLoveStoryInfo(extra)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            RequestManagerBack.callback(result, requestBack, "上传投稿_爱情故事投稿", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "上传投稿_爱情故事投稿", throwable, null);
                        }
                );
    }

    /**
     * 获取我的投稿未通过的信息
     */
    public static void getLoveStoryNoPassInfo(long postId, RequestBack requestBack) {
        // Pairs the cached user id with postId to fetch the rejection details for that post.
        LoveNotPassRequest notPassRequest = new LoveNotPassRequest(CacheData.INSTANCE.getMUserId(), postId);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getLoveStoryNotPassInfo(notPassRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "获取未通过投稿信息_", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取未通过投稿信息_", throwable, null);
                        }
                );
    }

    /**
     * 获取版本信息
     */
    public static void getVersionInfo(RequestBack requestBack) {
        // The bean is built and the request subscribed on a new plain Thread, so this method
        // returns right away.
        new Thread(() -> {
            // Uses AppUtils.getUserId() where checkAppVersion uses the CacheData id; the remaining
            // fields match.
            VersionCheck checkBackgroundTime = new VersionCheck("jml_huawei", "3.7.3", AppUtils.getUserId(),
                    "com.zenvivik.jml", android.os.Build.MODEL, Build.VERSION.RELEASE, "3.7.0");
            RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                    .versionCheck(checkBackgroundTime)
                    .compose(SchedulerUtils.INSTANCE.ioToMain())
                    .retryWhen(new RetryWithDelay())
                    .subscribe( result -> {
                                String tag = "版本校验";
                                // The success callback is reposted through ZyBaseAgent.HANDLER,
                                // while the error callback below calls RequestManagerBack directly
                                // on whatever thread delivers the error.
                                ZyBaseAgent.HANDLER.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        RequestManagerBack.callback(result, requestBack, tag, null, null);
                                    }
                                });
                            }, throwable -> {
                                RequestManagerBack.callback(null, requestBack, "版本校验", throwable, null);
                            }
                    );
        }).start();
    }

    /**
     * 获取入口信息
     */
    public static void getLoveStoryEnterInfo(RequestBack requestBack) {
        // The bean holds the AppUtils user id and the fixed values 1 and 2. The guard reads
        // getFirstLong(), the id slot.
        LoveStoryEnterInfoRequest info = new LoveStoryEnterInfoRequest(AppUtils.getUserId(), 1, 2);
        if (info.getFirstLong() <= 0)
            return;
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getLoveStoryEnterInfo(info)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            RequestManagerBack.callback(result, requestBack, "爱情入口数据", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "爱情入口数据", throwable, null);
                        }
                );
    }

    /**
     * 更新打招呼开关
     */
    public static void updateSayHello(SayHelloInfo info, RequestBack requestBack){
        // The guard checks the bean's getCreateTime(), not a user id; a non-positive value returns
        // with no callback.
        if(info.getCreateTime() <= 0){
            return;
        }
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .updateSayHello(info)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            if(result != null){
                                if(result.getCode() != 0){
                                    // Non-zero codes go to SettingUtil before the callback; code 0
                                    // passes silently.
                                    SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), ZyBaseAgent.getActivity(), result.getMsg(), true);
                                }
                            }
                            RequestManagerBack.callback(result, requestBack, "更新开关:", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "更新开关:", throwable, null);
                        }
                );
    }

    /**
     * 请求我的页面通话记录
     * @param callType
     */
    public static void requestCallRecord(int callType, Object obj, RequestBack requestBack){
        // An unset cached id returns early. callType is paired with the id in a HomeFollow bean.
        long a = CacheData.INSTANCE.getMUserId();
        if(a <= 0 ){
            return;
        }
        HomeFollow follow = new HomeFollow(a, callType);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getCallRecordList(follow)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                            RequestManagerBack.callback(result, requestBack, "获取通话记录", null, obj);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "获取通话记录", throwable, obj);
                        }
                );
    }


    /**
     * 获取举报信息
     * @param userType
     * @param targetId
     */
    public static void getReportInfo(Activity activity, int userType, int targetId, RequestBack requestBack){
        // targetId is an int here, while other target ids in this class are longs.
        ReportRequest reportRequest = new ReportRequest(CacheData.INSTANCE.getMUserId(), userType, targetId);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getReportInfo(reportRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result  -> {
                            RequestManagerBack.callback(activity, result, requestBack, "获取举报信息：", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(activity, null, requestBack, "获取举报信息：", throwable, null);
                        }
                );
    }


    /**
     * 获取OSS配置
     */
    public static void getOss(Activity activity, RequestBack requestBack){
        // Returns with no callback when no positive user id is cached.
        if(CacheData.INSTANCE.getMUserId() <= 0){
            return;
        }
        Test test = new Test(CacheData.INSTANCE.getMUserId());
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getOssCfg(test)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            RequestManagerBack.callback(activity, result, requestBack, "checkOss：", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(activity, null, requestBack, "checkOss：", throwable, null);
                        }
                );
    }

    /**
     * Same guard and bean as getOss, but without an activity; the label differs from the endpoint
     * name.
     */
    public static void getVideoEffectCfg(RequestBack requestBack){
       if(CacheData.INSTANCE.getMUserId() <= 0){
            return;
        }
        Test test = new Test(CacheData.INSTANCE.getMUserId());
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getVideoEffectCfg(test)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            RequestManagerBack.callback(result, requestBack, "HelloCfgV2：", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "HelloCfgV2：", throwable, null);
                        }
                );
    }

    /**
     * 阿里云实名认证
     * @param requestBack
     */
    public static void aliYunCSSubmitAuth(AliSdkRequest aliSdkRequest, RequestBack requestBack){
        // The guard reads getAppId() from the caller's bean; a non-positive value returns with no
        // callback.
        if(aliSdkRequest.getAppId() <= 0){
            return;
        }
        System.currentTimeMillis();
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .aliYunCSSubmitAuth(aliSdkRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            RequestManagerBack.callback(result, requestBack, "阿里云实名认证：", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "阿里云实名认证：", throwable, null);
                        }
                );
    }

    /**
     * 阿里云实名认证客户端同步
     * @param alyRequest
     * @param requestBack
     */
    public static void aliYunCSAuthClientSync(RealNameAuthClientSyncRequest alyRequest, RequestBack requestBack) {
        // Sends the sync bean unchanged, with no guard.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .aliYunCSAuthClientSync(alyRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            RequestManagerBack.callback(result, requestBack, "阿里云实名认证客户端同步：", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "阿里云实名认证客户端同步：", throwable, null);
                        }
                );
    }

    /**
     * 获取动态广场
     * @param mineRequest
     */
    public static void getDynamicSquare(DynamicMineRequest mineRequest, RequestBack requestBack){
        // The guard reads getId() on the request; a non-positive id returns with no callback.
        if(mineRequest.getId() <= 0){
            return;
        }
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getdynamicPlaza(mineRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            RequestManagerBack.callback(result, requestBack, "动态广场：", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "动态广场：", throwable, null);
                        }
                );
    }

    /**
     * 添加点赞
     * @param likeDynamicRequest
     */
    private static boolean isLikeIng;
    /**
     * isLikeIng is a static flag shared by every caller. While one like is in flight, further
     * calls return at once with no callback.
     */
    public static void dynamicLike(likeDynamicRequest likeDynamicRequest, RequestBack requestBack){
        if(isLikeIng){
            return;
        }
        isLikeIng = true;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                isLikeIng = false;
                ToastUtil.showToast("点赞超时");
            }
        };
        // A 3000 ms timeout clears the flag and shows a toast if no reply has come yet. A reply
        // after 4 s finds the flag already cleared, so a second like may have started in the
        // meantime. Both reply paths remove the runnable so it cannot fire after a quick reply.
        ZyBaseAgent.HANDLER.postDelayed(runnable, 3000);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getlikeDynamic(likeDynamicRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            // Clearing the flag before the callback lets the callback start
                            // another like right away.
                            isLikeIng = false;
                            ZyBaseAgent.HANDLER.removeCallbacks(runnable);
                            RequestManagerBack.callback(result, requestBack, "动态点赞", null, null);
                        }, throwable -> {
                            isLikeIng = false;
                            ZyBaseAgent.HANDLER.removeCallbacks(runnable);
                            RequestManagerBack.callback(null, requestBack, "动态点赞", throwable, null);
                        }
                );
    }

    /**
     * 获取他人动态
     * @param request
     */
    public static void dynamicOther(PersonaDynamicRequest request, RequestBack requestBack){
        // The guard reads getUserId() on the caller's bean; a non-positive value returns with no
        // callback.
        if(request.getUserId() <= 0){
            return;
        }
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .requestPersonaDynamic(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            RequestManagerBack.callback(result, requestBack, "用户动态", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "用户动态", throwable, null);
                        }
                );
    }

    /**
     * 获取我的动态
     * @param request
     */
    public static void dynamicSelf(DynamicMineRequest request, RequestBack requestBack){
        // Same guard as getDynamicSquare, applied to the requestDynamicMine endpoint.
        if(request.getId() <= 0){
            return;
        }
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .requestDynamicMine(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            RequestManagerBack.callback(result, requestBack, "我的动态", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "我的动态", throwable, null);
                        }
                );
    }

    /**
     * 设置隐身开关
     * @param hideRequest
     */
    public static void updateStealth(HideRequest hideRequest, RequestBack requestBack){
        // The guard reads getUserId() on the HideRequest.
        if(hideRequest.getUserId() <= 0){
            return;
        }
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .updateStealth(hideRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            // The callback runs first; dealWithErrorReqToast then runs for every
                            // code, including 0.
                            RequestManagerBack.callback(result, requestBack, "设置隐身：", null, null);
                            if(result != null){
                                SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), ZyBaseAgent.getActivity(), result.getMsg(), true);
                            }
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "设置隐身：", throwable, null);
                        }
                );
    }

    /**
     * 提交评论
     * @param commentRequest
     */
    private static boolean isCommentIng;
    /**
     * isCommentIng works like isLikeIng: one static flag blocks overlapping comments, and calls
     * made while it is set return with no callback.
     */
    public static void commitComment(DynamicCommentRequest commentRequest, RequestBack requestBack){
        if(isCommentIng){
            return;
        }
        isCommentIng = true;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                isCommentIng = false;
                ToastUtil.showToast("评论超时");
            }
        };
        // After 3000 ms without a reply the flag is cleared and a timeout toast is shown. Each
        // reply path removes this runnable first.
        ZyBaseAgent.HANDLER.postDelayed(runnable, 3000);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .commitComment(commentRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            // The flag and timer are cleared before the error toast and callback,
                            // so a retry from the callback is not blocked.
                            isCommentIng = false;
                            ZyBaseAgent.HANDLER.removeCallbacks(runnable);
                            if(result != null){
                                if(result.getCode() != 0){
                                    SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), ZyBaseAgent.getActivity(), result.getMsg(), true);
                                }
                            }
                            RequestManagerBack.callback(result, requestBack, "提交评论", null, null);
                        }, throwable -> {
                            isCommentIng = false;
                            ZyBaseAgent.HANDLER.removeCallbacks(runnable);
                            RequestManagerBack.callback(null, requestBack, "提交评论", throwable, null);
                        }
                );
    }

    /**
     * 获取动态详情
     * @param detailRequest
     */
    public static void requestDynamicDetail(DynamicDetailRequest detailRequest, RequestBack requestBack){
        // A non-positive dynamic id returns with no callback.
        if(detailRequest.getDynamicId() <= 0){
            return;
        }
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .dynamicDetailRequest(detailRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            RequestManagerBack.callback(result, requestBack, "动态详情", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "动态详情", throwable, null);
                        }
                );
    }

    /**
     * 获取话题列表
     * @param userId
     */
    public static void topicList(int userId, RequestBack requestBack){
        // The guard reads the cached id, while the int userId parameter becomes the second slot of
        // TopicReq.
        if(CacheData.INSTANCE.getMUserId() <= 0){
            return;
        }
        TopicReq topicReq = new TopicReq(CacheData.INSTANCE.getMUserId(), userId);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .topicList(topicReq)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            if(result != null){
                                if(result.getCode() != 0){
                                    SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), ZyBaseAgent.getActivity(), result.getMsg(), true);
                                }
                            }
                            RequestManagerBack.callback(result, requestBack, "话题广场列表：", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "话题广场列表：", throwable, null);
                        }
                );
    }


    /**
     * 互动通知列表
     * @param req
     * @param requestBack
     */
    public static void dynamicInteractNotify(DynamicNotifyReq req, RequestBack requestBack){
        // Non-zero codes get a SettingUtil toast before the callback; code 0 passes silently. The
        // following hello-content methods share this shape.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .dynamicInteractNotify(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            if(result != null){
                                if(result.getCode() != 0){
                                    SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), ZyBaseAgent.getActivity(), result.getMsg(), true);
                                }
                            }
                            RequestManagerBack.callback(result, requestBack, "互动通知列表：", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "互动通知列表：", throwable, null);
                        }
                );
    }

    /**
     * 删除评论
     * @param req
     * @param requestBack
     */
    public static void deleteComment(CommentDeleteReq req, RequestBack requestBack){
        // Forwards every reply unchanged, with no toast handling, unlike its neighbours.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .deleteComment(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            RequestManagerBack.callback(result, requestBack, "删除评论：", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "删除评论：", throwable, null);
                        }
                );
    }


    /**
     * 自定义招呼列表
     * @param req
     * @param requestBack
     */
    public static void myHelloContentListV3(MyHelloContentListV3Req req, RequestBack requestBack){
        // Non-zero codes go to SettingUtil before the callback.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .myHelloContentListV3(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            if(result != null){
                                if(result.getCode() != 0){
                                    SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), ZyBaseAgent.getActivity(), result.getMsg(), true);
                                }
                            }
                            RequestManagerBack.callback(result, requestBack, "自定义招呼列表请求_new_", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "自定义招呼列表请求_new_", throwable, null);
                        }
                );
    }

    /**
     * 自定义招呼保存
     * @param req
     * @param requestBack
     */
    public static void addHelloContent(addHelloContentRequest req, RequestBack requestBack){
        // Same error-toast-then-callback order as myHelloContentListV3.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getaddHelloContent(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            if(result != null){
                                if(result.getCode() != 0){
                                    SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), ZyBaseAgent.getActivity(), result.getMsg(), true);
                                }
                            }
                            RequestManagerBack.callback(result, requestBack, "自定义招呼保存_", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "自定义招呼保存_", throwable, null);
                        }
                );
    }

    /**
     * 自定义招呼编辑
     * @param req
     * @param requestBack
     */
    public static void editHelloContent(editHelloContentRequest req, RequestBack requestBack){
        // Same error-toast-then-callback order as addHelloContent.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .geteditHelloContent(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            if(result != null){
                                if(result.getCode() != 0){
                                    SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), ZyBaseAgent.getActivity(), result.getMsg(), true);
                                }
                            }
                            RequestManagerBack.callback(result, requestBack, "自定义招呼编辑_", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "自定义招呼编辑_", throwable, null);
                        }
                );
    }

    /**
     * 自定义招呼删除
     * @param req
     * @param requestBack
     */
    public static void delHelloContent(delHelloContentRequest req, RequestBack requestBack){
        // Same shape again; only the endpoint and label differ.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getdelHelloContent(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            if(result != null){
                                if(result.getCode() != 0){
                                    SettingUtil.INSTANCE.dealWithErrorReqToast(result.getCode(), ZyBaseAgent.getActivity(), result.getMsg(), true);
                                }
                            }
                            RequestManagerBack.callback(result, requestBack, "自定义招呼删除_", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "自定义招呼删除_", throwable, null);
                        }
                );
    }

    /**
     * 我的TAG，弹框开关配置
     * @param requestBack
     */
    public static void myTab(RequestBack requestBack){
        // The guard reads getA() on the UserId built from the cached id.
        UserId userId = new UserId(CacheData.INSTANCE.getMUserId());
        if(userId.getA() <= 0){
            return;
        }
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .myTab(userId)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            RequestManagerBack.callback(result, requestBack, "我的TAG，弹框开关配置", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "我的TAG，弹框开关配置", throwable, null);
                        }
                );
    }

    /**
     * 切换消息列表接口
     * @param requestBack
     */
    public static void switchImTab(RequestBack requestBack){
        UserId userId = new UserId(CacheData.INSTANCE.getMUserId());
        if(userId.getA() <= 0){
            return;
        }
        // Logged after the guard, so the line appears only when a request is actually sent.
        LogUtil.d("切换消息列表接口", "网络请求switchImTab 1");
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .switchImTab(userId)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            RequestManagerBack.callback(result, requestBack, "切换消息列表接口", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "切换消息列表接口", throwable, null);
                        }
                );
    }

    /**
     * 退出登录
     */
    public static void loginOut(){
        // Both handlers are empty, so the reply is ignored and no caller is notified.
        UserId userId = new UserId(CacheData.INSTANCE.getMUserId());
        if(userId.getA() <= 0){
            return;
        }
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .loginOut(userId)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {

                        }, throwable -> {

                        }
                );
    }

    /**
     * 来电上报
     * @param userId
     * @param channelId
     * @param requestBack
     */
    public static void videoComeReport(long userId, int channelId, RequestBack requestBack){
        // The bean holds the cached id, userId and channelId; the guard reads getA(), the
        // cached-id slot.
        VideoComeReportRequest req = new VideoComeReportRequest(CacheData.INSTANCE.getMUserId(), userId, channelId);
        if(req.getA() <= 0){
            return;
        }
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .videoComeReport(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            RequestManagerBack.callback(result, requestBack, "来电上报啊", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "来电上报啊", throwable, null);
                        }
                );
    }


    /**
     * 拨打校验信息
     * @param targetId
     * @param type
     * @param roomId
     * @param obj
     * @param requestBack
     */
    public static void callBefore(long targetId, int type, String roomId, int obj, RequestBack requestBack){
        // obj here is an int stored in VideoCall2, not an echo value. The guard reads getA(), the
        // cached-id slot.
        VideoCall2 videoCall2 = new VideoCall2(CacheData.INSTANCE.getMUserId(), targetId, type, roomId, obj);
        if(videoCall2.getA() <= 0){
            return;
        }
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .callBefore(videoCall2)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            // getReady() is stored under KEY_VIDEO_INFO_UPLOAD_CALL whenever data
                            // exists, whatever the code. answerBefore writes a separate key, so
                            // call and answer checks do not overwrite each other.
                            if(result.getData() != null){
                                SpUtils2.INSTANCE.putBoolean(SpKey.KEY_VIDEO_INFO_UPLOAD_CALL, result.getData().getReady());
                            }
                            RequestManagerBack.callback(result, requestBack, "拨打校验信息", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "拨打校验信息", throwable, null);
                        }
                );
    }

    /**
     * 接听校验信息
     * @param targetId
     * @param type
     * @param roomId
     * @param obj
     * @param requestBack
     */
    public static void answerBefore(long targetId, int type, String roomId, int obj, RequestBack requestBack){
        // Same bean and guard as callBefore, sent to connectCallPreCheck instead.
        VideoCall2 videoCall2 = new VideoCall2(CacheData.INSTANCE.getMUserId(), targetId, type, roomId, obj);
        if(videoCall2.getA() <= 0){
            return;
        }
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .connectCallPreCheck(videoCall2)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            // Stores readiness under KEY_VIDEO_INFO_UPLOAD_ANSWER whenever data
                            // exists, before the callback.
                            if(result.getData() != null){
                                SpUtils2.INSTANCE.putBoolean(SpKey.KEY_VIDEO_INFO_UPLOAD_ANSWER, result.getData().getReady());
                            }
                            RequestManagerBack.callback(result, requestBack, "接听校验信息", null, null);
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "接听校验信息", throwable, null);
                        }
        );
    }


    /**
     * 自我介绍检查
     * @param requestBack
     */
    public static void introduceCheck(RequestBack requestBack){
        // The bean holds the cached id, the UI type from AppUtils and a channel literal. The guard
        // reads getInfoId().
        MyInfo info = new MyInfo(CacheData.INSTANCE.getMUserId(), AppUtils.getUiType().intValue(), "jml_huawei");
        if(info.getInfoId() <= 0){
            return;
        }
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .introduceCheck(info)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe( result -> {
                            // A non-zero code goes only to SettingUtil.dealWithError, with the
                            // code in both slots. requestBack hears nothing in that case, only on
                            // code 0 or on a network error.
                            if(result.getCode() != 0){
                                SettingUtil.INSTANCE.dealWithError(result.getCode(), result.getCode(), ZyBaseAgent.getActivity(), result.getMsg());
                            } else {
                                RequestManagerBack.callback(result, requestBack, "自我介绍检查", null, null);
                            }
                        }, throwable -> {
                            RequestManagerBack.callback(null, requestBack, "自我介绍检查", throwable, null);
                        }
        );
    }


    /**
     * Picks a usable domain from the cached one through ChangeNetHelper, then sends a check to
     * that host with a separate Retrofit helper. requestBack is notified at most once, whichever
     * path finishes first.
     */
    public static void checkIos(RequestBack requestBack){
        // requestResult is local to this call. The first of the success, failure, error or
        // exception paths flips it, and any later path finds it set and stays silent.
        AtomicBoolean requestResult = new AtomicBoolean(false);

        String old = CacheData3.INSTANCE.getChangeNetDomain();
        if (TextUtils.isEmpty(old)) {
            // An empty cached domain falls back to a fixed default base URL.
            old = "https://api.service.example/";
        }
        // Everything below runs inside ChangeNetHelper's async callback with the domain it reports
        // as usable.
        ChangeNetHelper.INSTANCE.getUsefulDomainAsync(old, (useful) -> {
            try {
                // 去掉协议头和斜杠，只保留域名
                String baseUrl = useful;
                // Strips one scheme prefix and then every slash. For example, a value with scheme
                // https, host h and a trailing slash becomes h, while h/v1/ becomes hv1.
                if (!TextUtils.isEmpty(baseUrl) && baseUrl != null) {
                    if (baseUrl.contains("https://")) {
                        baseUrl = baseUrl.replace("https://", "");
                    } else if (baseUrl.contains("http://")) {
                        baseUrl = baseUrl.replace("http://", "");
                    }
                    if (!TextUtils.isEmpty(baseUrl) && baseUrl != null && baseUrl.contains("/")) {
                        baseUrl = baseUrl.replace("/", "");
                    }
                }

                // UrlRequest carries 0L instead of a user id, the app version from SystemUtil, the
                // channel literal and the stripped host.
                UrlRequest request = new UrlRequest(0L, SystemUtil.getAppVer(), "jml_huawei", baseUrl);
                // The service comes from RetrofitHelperCheckIos built for the useful domain, not
                // the shared RetrofitHelper used elsewhere.
                RetrofitHelperCheckIos.INSTANCE.service(useful)
                        .getCheckIos(request)
                        .compose(SchedulerUtils.INSTANCE.ioToMain())
                        .retryWhen(new RetryWithDelay())
                        .subscribe((result) -> {
                                    // Code 0 with a requestBack calls onSuccess directly; every
                                    // other reply, including a null result, goes through
                                    // RequestManagerBack.callback.
                                    if (result != null && result.getCode() == 0 && requestBack != null) {
                                        if (requestResult.compareAndSet(false, true)) {
                                            requestBack.onSuccess(result.getData(), result.getMsg(), result.getCode(), 0);
                                        }
                                    } else {
                                        if (requestResult.compareAndSet(false, true))
                                            RequestManagerBack.callback(result, requestBack, "AppInit_校验aaaaaaa", null, null);
                                    }
                                },
                                (throwable) -> {
                                    if (requestResult.compareAndSet(false, true)) {
                                        RequestManagerBack.callback(null, requestBack, "AppInit_校验aaaaaaa", throwable, null);
                                    }
                                });
            }catch (Exception e){
                // An exception while building the request is reported through the same one-shot
                // guard, so it cannot produce a second report.
                if (requestResult.compareAndSet(false, true)) {
                    RequestManagerBack.callback(null, requestBack, "AppInit_校验aaaaaaa", e, null);
                }
            }
        });
    }


    /**
     * 装扮
     * @param type
     * @param appId
     * @param action
     * @param spendId
     * @param requestBack
     */
    public static void dressSet(int type, String appId, int action, Integer spendId, RequestBack requestBack){
        // Uses AppUtils.getUserId(). spendId is a boxed Integer, so callers may pass null through
        // to the bean.
        MyDressUpdateRequest request = new MyDressUpdateRequest(AppUtils.getUserId(), type, appId, action, spendId);
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .dressSet(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(result -> {
                    // Code 0 with a requestBack goes directly to onSuccess; any other reply,
                    // including a null one, is passed to RequestManagerBack.callback.
                    if(result != null && result.getCode() == 0 && requestBack != null){
                        requestBack.onSuccess(result.getData(), result.getMsg(), result.getCode(), 0);
                    }else{
                        RequestManagerBack.callback(result, requestBack, "装扮", null, null);
                    }
                }, throwable -> {
                    // The error path passes the throwable on, so requestBack gets the
                    // exception detail.
                    RequestManagerBack.callback(null, requestBack, "装扮", throwable, null);
                }
                );
    }


}
