/*
 * Wraps single backend calls made through RetrofitHelper's service into Rx pipelines that are
 * started and then left to run. Each method builds a request body, often filling in the current
 * user id from CacheData or AppUtils. It then applies the shared ioToMain transformer and a
 * RetryWithDelay retry policy, and subscribes. Most methods hand both outcomes to
 * RequestManagerBack.callback with a label string, an optional extra object and a call type: the
 * response with a null error on success, or a null response with the error on failure. A few
 * methods read the response themselves, writing server switches into CacheData, posting an
 * EventBus event, showing a toast or dialog, or only logging.
 */
package com.callenia.baselibrary.utils.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.callenia.baselibrary.bean.CancelFollow;
import com.callenia.baselibrary.bean.ChatBottomMoreReq;
import com.callenia.baselibrary.bean.ConfessionRequest;
import com.callenia.baselibrary.bean.EventReportReq;
import com.callenia.baselibrary.bean.HttpResult;
import com.callenia.baselibrary.bean.LiveAct;
import com.callenia.baselibrary.bean.LongLongIntIntRequest;
import com.callenia.baselibrary.bean.LongLongRequest;
import com.callenia.baselibrary.bean.MessageYiDunData;
import com.callenia.baselibrary.bean.MyInfo;
import com.callenia.baselibrary.bean.PointUpload;
import com.callenia.baselibrary.bean.QuickTipsRequest;
import com.callenia.baselibrary.bean.RandomNameRequest;
import com.callenia.baselibrary.bean.RequestUserInfo;
import com.callenia.baselibrary.bean.SendGift;
import com.callenia.baselibrary.bean.TaskInfoRequest;
import com.callenia.baselibrary.bean.Test;
import com.callenia.baselibrary.bean.UserReq;
import com.callenia.baselibrary.bean.UserSettingReq;
import com.callenia.baselibrary.bean.emjReq;
import com.callenia.baselibrary.bean.emoteSearchReq;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.bean.sendImMessageRequest;
import com.callenia.baselibrary.bean.sendImMessageRequestYIDUN;
import com.callenia.baselibrary.bean.usePackageItemReq;
import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.event.ChatPageEventRes;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.http.function.RetryWithDelay;
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils;
import com.daltavia.frame.utils.ktx.GsonKt;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state of its own; every method is static and independent, so calls can be made in any
 * order and may overlap.
 */
public class RequestManagerNew {

    /**
     * 获取随机昵称
     *
     * @param callback
     */
    @SuppressLint("CheckResult")
    public static void getRandomNickName(RequestBack callback) {
        // The cached sex and user id are read when the method is called, so a later change in
        // CacheData does not affect a request already built.
        int sex = CacheData.INSTANCE.getMSex();
        RetrofitHelper.INSTANCE.service().randomNickName(new RandomNameRequest(CacheData.INSTANCE.getMUserId(), sex))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(response -> {
                    // Success and failure share one label, so log lines from either path can be
                    // matched to this call.
                    RequestManagerBack.callback(response, callback, "随机获取昵称", null, null);
                }, error -> {
                    RequestManagerBack.callback(null, callback, "随机获取昵称", error, null);
                });
    }

    /**
     * The CheckResult lint is suppressed because the Disposable returned by subscribe is dropped
     * here and in most methods below, so the caller cannot cancel these requests.
     */
    @SuppressLint("CheckResult")
    public static void sendImMessageV2ByYiDun(sendImMessageRequestYIDUN req, Callback callback) {
        // Built once before the request so that both the success and the error handler can report
        // the same target user id and message type.
        final String logInfo = " 对方用户ID=" + req.getToUid() + " 消息类型=" + req.getMsgType();
        RetrofitHelper.INSTANCE.service().sendImMessageV2ByYiDun(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(response -> {
                    // A response counts as a success only when it is non-null, has code 0 and
                    // carries data. For example, code 0 with null data is logged with code 0 and
                    // the data flag set to no.
                    if (response == null || response.getCode() != 0 || response.getData() == null) {
                        LogUtil.reportImYiDun("易盾上报失败，服务端回包异常" + logInfo + " 返回码=" + (response == null ? "无" : response.getCode()) + " 有响应数据=" + (response == null || response.getData() == null ? "否" : "是"));
                    } else {
                        // The callback takes no arguments and runs before ydTokenSwitch is stored,
                        // so code inside it that reads CacheData still sees the previous switch
                        // value.
                        if (callback != null) {
                            callback.callback();
                        }
                        CacheData.INSTANCE.setYdTokenSwitch(response.getData().getYdTokenSwitch());
                    }
                }, error -> {
                    // Only the exception's simple class name is logged and callback is not
                    // invoked, so the caller gets no signal when the request fails.
                    LogUtil.reportImYiDun("易盾上报失败，请求异常" + logInfo + " 异常类型=" + error.getClass().getSimpleName());
                });
    }

    @SuppressLint("CheckResult")
    public static void reportGift(SendGift req, Object object, int callbackType, RequestBack requestBack) {
        // The success path logs the whole response as JSON before forwarding it. The error path
        // only logs the message and does not notify requestBack.
        RetrofitHelper.INSTANCE.service().sendGift(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(response -> {
                    LogUtil.reportSendGiftSuccess(GsonKt.toJson(response));
                    RequestManagerBack.callback(response, requestBack, "上报礼物信息--new", null, object, callbackType);
                }, error -> {
                    LogUtil.reportSendGiftFail(error.getMessage());
                });
    }

    @SuppressLint("CheckResult")
    public static void uesGift(usePackageItemReq req, Object object, int callbackType, RequestBack requestBack) {
        // Uses the same label as reportGift, so log output from both calls carries one identical
        // tag.
        RetrofitHelper.INSTANCE.service().usePackageItem(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(response -> {
                    RequestManagerBack.callback(response, requestBack, "上报礼物信息--new", null, object, callbackType);
                }, error -> {
                    RequestManagerBack.callback(null, requestBack, "上报礼物信息--new", error, object, callbackType);
                });
    }


    @SuppressLint("CheckResult")
    public static void uploadPoint(PointUpload req, int callbackType, RequestBack requestBack) {
        // The old and new point uploads differ in request type, endpoint and label. The caller
        // picks one by the body it has built.
        RetrofitHelper.INSTANCE.service().uploadPoint(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(response -> {
                    RequestManagerBack.callback(response, requestBack, "上报后端点位--旧", null, null, callbackType);
                }, error -> {
                    RequestManagerBack.callback(null, requestBack, "上报后端点位--旧", error, null, callbackType);
                });
    }

    @SuppressLint("CheckResult")
    public static void uploadPoint2(EventReportReq req, int callbackType, RequestBack requestBack) {
        // Sends an EventReportReq to uploadPoint2. object is always null here; only callbackType
        // is passed through.
        RetrofitHelper.INSTANCE.service().uploadPoint2(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(response -> {
                    RequestManagerBack.callback(response, requestBack, "上报后端点位--new", null, null, callbackType);
                }, error -> {
                    RequestManagerBack.callback(null, requestBack, "上报后端点位--new", error, null, callbackType);
                });
    }

    @SuppressLint("CheckResult")
    public static void getChatPageBaseInfo(QuickTipsRequest req, Object object, int callbackType, RequestBack requestBack) {
        // object and callbackType are returned unchanged to requestBack, so one RequestBack can
        // tell apart several pending page-info calls.
        RetrofitHelper.INSTANCE.service().getImPageInfo(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(response -> {
                    // requestBack runs before CheckCheatSwitch is cached, so a callback that reads
                    // CacheData sees the value from before this response.
                    RequestManagerBack.callback(response, requestBack, "用户基本信息", null, object, callbackType);
                    // The cache is written only for code 0 with non-null data. Any other response
                    // leaves the earlier switch value in place.
                    if (response != null && response.getCode() == 0 && response.getData() != null) {
                        CacheData.INSTANCE.setCheckCheatSwitch(response.getData().getCheckCheatSwitch());
                    }
                }, error -> {
                    // A separate logic log is written before the failure is forwarded, so failures
                    // show up in two log streams.
                    LogUtil.logLogic("用户基本信息", "发起获取页面请求消息 失败");
                    RequestManagerBack.callback(null, requestBack, "用户基本信息", error, object, callbackType);
                });

    }

    @SuppressLint("CheckResult")
    public static void getCuteEmoJi(String searchKey, RequestBack requestBack) {
        // The search key is passed unchanged, with the fixed values 5 and 0 as the remaining
        // request fields.
        emoteSearchReq req = new emoteSearchReq(AppUtils.getUserId(), searchKey, 5, 0);
        RetrofitHelper.INSTANCE.service().getemoteSearch(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(response -> {
                    // callType is fixed at 0 for both outcomes, so receivers cannot tell these
                    // results apart by call type.
                    RequestManagerBack.callback(response, requestBack, "闪萌_", null, null, 0);
                }, error -> {
                    RequestManagerBack.callback(null, requestBack, "闪萌_", error, null, 0);
                });
    }

    @SuppressLint("CheckResult")
    public static void requestServerTime(Object object, int callType, RequestBack requestBack) {
        // The request body carries only the cached user id.
        Test test = new Test(CacheData.INSTANCE.getMUserId());
        RetrofitHelper.INSTANCE.service().requestServerTime(test)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(response -> {
                    // object and callType are echoed back unchanged so the caller can match the
                    // reply to its request.
                    RequestManagerBack.callback(response, requestBack, "获取服务器时间", null, object, callType);
                }, error -> {
                    RequestManagerBack.callback(null, requestBack, "获取服务器时间", error, object, callType);
                });
    }

    @SuppressLint("CheckResult")
    public static void getEmoJiGif(RequestBack requestBack) {
        // Calls the same endpoint as getEmoJiGif2 but with 0L and 0 as the last two fields, where
        // getEmoJiGif2 sends the given id and 1.
        emjReq req = new emjReq(AppUtils.getUserId(), 0L, 0);
        RetrofitHelper.INSTANCE.service().getemoteList(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(response -> {
                    // Shares the label and callType 0 with getEmoJiGif2, so a RequestBack shared
                    // by both cannot tell which call answered.
                    RequestManagerBack.callback(response, requestBack, "动图_", null, null, 0);
                }, error -> {
                    RequestManagerBack.callback(null, requestBack, "动图_", error, null, 0);
                });
    }

    @SuppressLint("CheckResult")
    public static void getEmoJiGif2(int id, RequestBack requestBack) {
        // The int id is widened to the request's id field alongside a fixed 1.
        emjReq req = new emjReq(AppUtils.getUserId(), id, 1);
        RetrofitHelper.INSTANCE.service().getemoteList(req)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(response -> {
                    RequestManagerBack.callback(response, requestBack, "动图_", null, null, 0);
                }, error -> {
                    RequestManagerBack.callback(null, requestBack, "动图_", error, null, 0);
                });
    }

    @SuppressLint("CheckResult")
    public static void cancelFollow(Activity mActivity, CancelFollow body, Object extraObj, RequestBack requestBack) {
        // Uses the RequestManagerBack overload that takes an Activity, which the other methods
        // here do not use.
        RetrofitHelper.INSTANCE.service().cancelFollow(body)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())//异常重试
                .subscribe(response -> {
                    // extraObj travels with both outcomes. No call type is sent for this overload.
                    RequestManagerBack.callback(mActivity, response, requestBack, "取消关注", null, extraObj);
                }, error -> {
                    RequestManagerBack.callback(mActivity, null, requestBack, "取消关注", error, extraObj);
                });


    }

    //发送聊天里面的所有信息
    @SuppressLint("CheckResult")
    public static void reportIMMessage(sendImMessageRequest request, Object extraObj, int callType, RequestBack requestBack) {


        // Unlike the other methods, the success path here reads the response itself instead of
        // passing it straight to RequestManagerBack.
        RetrofitHelper.INSTANCE.service().sendImMessageV2(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())//异常重试
                .subscribe(response -> {
                    // The full response is logged as JSON before any branching, so each reply is
                    // recorded whatever its code.
                    LogUtil.reportC2CMsgSendStatus("消息类型：" + request.getMsgType() + ",接口调用成功：code:" + GsonKt.toJson(response));
                    if (response != null && response.getCode() != 0) {
                        // These five codes post a ChatPageEventRes with flag 51 plus the server's
                        // message and code, and show no toast. For example, code 23 reaches
                        // subscribers through EventBus.
                        if (response.getCode() == 9 || response.getCode() == 10 || response.getCode() == 12 || response.getCode() == 23 || response.getCode() == 33) {
                            ChatPageEventRes res = new ChatPageEventRes();
                            res.setFlag(51);
                            res.setMsg(response.getMsg());
                            res.setCode(response.getCode());
                            EventBus.getDefault().post(res);
                        } else {
                            // Any other non-zero code shows a toast only when the message is
                            // non-empty. For example, code 5 with an empty message shows nothing.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtil.showToast(response.getMsg());
                            }
                        }
                    } else if (response != null && response.getData() != null) {//有文案时弹出提示框
                        // This assumes that a code 0 response from sendImMessageV2 carries a
                        // LiveAct as its data. A dialog appears only when its dialog text is
                        // non-empty.
                        LiveAct liveAct = response.getData();
                        // The dialog is skipped when the dialog text is null or empty, since
                        // TextUtils.isEmpty treats both as empty.
                        if (!TextUtils.isEmpty(liveAct.getDialogText())) {
                            AppUtils.showCancelHideDialog(liveAct.getDialogText());
                        }
                    }
                    // onSuccess is called for every non-null response, including those with a
                    // non-zero code, so receivers must check the code themselves. extraObj is not
                    // passed on this path, and a null response reaches no callback.
                    if (response != null && requestBack != null) {
                        requestBack.onSuccess(response.getData(), response.getMsg(), response.getCode(), callType);
                    }
                }, error -> {
                    LogUtil.reportC2CMsgSendStatus("消息类型：" + request.getMsgType() + ",接口调用失败：msg:" + error.getMessage());
                    // Failures go through RequestManagerBack with extraObj and callType, unlike
                    // the success path above.
                    RequestManagerBack.callback(null, requestBack, "发送消息--sendImMessageV2", error, extraObj, callType);
                });
    }

    @SuppressLint("CheckResult")
    public static void sendTaskResult(int taskId, RequestBack requestBack) {
        // The task id is paired with the current user id from AppUtils.
        TaskInfoRequest request = new TaskInfoRequest(AppUtils.getUserId(), taskId);
        RetrofitHelper.INSTANCE.service().sendTaskResult(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())//异常重试
                .subscribe(given -> {
                            // No extra object or call type is sent, so only the label and the
                            // response reach the callback.
                            RequestManagerBack.callback(given, requestBack, "领取任务奖励", null, null);
                        }, error -> {
                            RequestManagerBack.callback(null, requestBack, "领取任务奖励", error, null);
                        }
                );
    }

    @SuppressLint("CheckResult")
    public static void sendConfession(long otherId, int flag, RequestBack requestBack) {
        // otherId and flag are passed as given, with no range check here.
        ConfessionRequest confessionRequest = new ConfessionRequest(AppUtils.getUserId(), otherId, flag);
        RetrofitHelper.INSTANCE.service().confessionState(confessionRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())//异常重试
                .subscribe(given -> {
                            RequestManagerBack.callback(given, requestBack, "表白状态", null, null);

                        },
                        error -> {
                            RequestManagerBack.callback(null, requestBack, "表白状态", error, null);
                        }
                );
    }

    @SuppressLint("CheckResult")
    public static Disposable removeLoveRelation(long otherId, RequestBack requestBack) {
        UserReq userReq = new UserReq(AppUtils.getUserId(), otherId);
        // Returns the Disposable so a caller can cancel. Once it is disposed, neither handler
        // below runs for later results.
        return RetrofitHelper.INSTANCE.service().removeLoveRelation(userReq)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())//异常重试
                .subscribe(given -> {
                    RequestManagerBack.callback(given, requestBack, "解除关系", null, null);
                }, error -> {
                    RequestManagerBack.callback(null, requestBack, "解除关系", error, null);
                });
    }

    @SuppressLint("CheckResult")
    public static Disposable autoClockInSwitch(UserSettingReq userSetReq, RequestBack requestBack) {
        // Also returns its Disposable. The UserSettingReq is sent exactly as the caller built it.
        return RetrofitHelper.INSTANCE.service().autoClockInSwitch(userSetReq)
                .compose((SchedulerUtils.INSTANCE.ioToMain()))
                .retryWhen(new RetryWithDelay())
                .subscribe(given -> {
                    RequestManagerBack.callback(given, requestBack, "自动打卡开关", null, null);
                }, error -> {
                    RequestManagerBack.callback(null, requestBack, "自动打卡开关", error, null);
                });
    }

    @SuppressLint("CheckResult")
    public static void requestVideoShow(long otherId, RequestBack requestBack) {
        // The body holds only the current user id and the other user's id.
        LongLongRequest videoShowRequest = new LongLongRequest(AppUtils.getUserId(), otherId);
        RetrofitHelper.INSTANCE.service().videoShow(videoShowRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(given -> {
                    RequestManagerBack.callback(given, requestBack, "视频秀", null, null);
                }, error -> {
                    RequestManagerBack.callback(null, requestBack, "视频秀", error, null);
                });
    }

    @SuppressLint("CheckResult")
    public static void questionAnswerIm(long otherUserId, int questionId, int answerId, RequestBack requestBack) {
        // This overload sends null for both combo fields. Otherwise it matches the six-argument
        // overload and shares its endpoint and label.
        LongLongIntIntRequest questionRequest = new LongLongIntIntRequest(AppUtils.getUserId(), otherUserId, questionId, answerId, null, null);
        RetrofitHelper.INSTANCE.service()
                .sendQuestionAnswerIm(questionRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(response -> {
                    RequestManagerBack.callback(response, requestBack, "问答类型", null, null);
                }, error -> {
                    RequestManagerBack.callback(null, requestBack, "问答类型", error, null);
                });
    }

    @SuppressLint("CheckResult")
    public static void questionAnswerIm(long otherUserId, int questionId, int answerId, String firstCombo, String secondCombo, RequestBack requestBack) {
        // Combo strings are passed as given, and either may be null.
        LongLongIntIntRequest questionRequest = new LongLongIntIntRequest(AppUtils.getUserId(), otherUserId, questionId, answerId, firstCombo, secondCombo);
        RetrofitHelper.INSTANCE.service()
                .sendQuestionAnswerIm(questionRequest)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(response -> {
                    RequestManagerBack.callback(response, requestBack, "问答类型", null, null);
                }, error -> {
                    RequestManagerBack.callback(null, requestBack, "问答类型", error, null);
                });
    }

    @SuppressLint("CheckResult")
    public static void requestChatBottomTabInfo(long otherId, RequestBack requestBack) {
        // The UI type from AppUtils is sent together with both user ids.
        ChatBottomMoreReq chatBottomMoreReq = new ChatBottomMoreReq(AppUtils.getUserId(), otherId, AppUtils.getUiType());
        RetrofitHelper.INSTANCE.service().requestBottomTab(chatBottomMoreReq)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(given -> {
                    RequestManagerBack.callback(given, requestBack, "底部按钮", null, null);

                }, error -> {
                    RequestManagerBack.callback(null, requestBack, "底部按钮", error, null);
                });
    }

    @SuppressLint("CheckResult")
    public static void requestChatResource(RequestBack requestBack) {
        // Built from the cached user id, the UI type unboxed with intValue, and the channel
        // constant.
        MyInfo info = new MyInfo(CacheData.INSTANCE.getMUserId(), AppUtils.getUiType().intValue(), ConfigValue.CHANNEL);
        // When MyInfo reports an id of zero or below, the method returns with no request and no
        // callback, so a caller waiting on requestBack hears nothing.
        if (info.getInfoId() <= 0L) {
            return;
        }
        RetrofitHelper.INSTANCE.service().requestChatResource(info)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(given -> {
                    RequestManagerBack.callback(given, requestBack, "当前加载的数据背景", null, null);

                }, error -> {
                    RequestManagerBack.callback(null, requestBack, "当前加载的数据背景", error, null);
                });
    }

    @SuppressLint("CheckResult")
    public static void requestGiftListNew(long otherId, Object extraObj, int callType, RequestBack requestBack) {
        // The body pairs the cached user id with otherId.
        RequestUserInfo requestUserInfo = new RequestUserInfo(CacheData.INSTANCE.getMUserId(), otherId);
        RetrofitHelper.INSTANCE.service().requestGiftList(requestUserInfo)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())//异常重试
                .subscribe(given -> {
                            // extraObj and callType are echoed on both paths so the caller can
                            // route the gift list to the view that asked for it.
                            RequestManagerBack.callback(given, requestBack, "获取礼物信息", null, extraObj, callType);
                        }, error -> {
                            RequestManagerBack.callback(null, requestBack, "获取礼物信息", error, extraObj, callType);
                        }
                );
    }


}
