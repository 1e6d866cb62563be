/*
 * Turns Tencent IM signaling callbacks into the app's video-call flow, for both the calling side
 * and the called side. An incoming invitation passes through handleReceiveNewInvite, a profile
 * fetch, invite, a server-time request, parseInvite, startCall and calling. It then ends in an
 * in-app banner, a live-room event, a dialog from showVideoDialog, or AnswerActivity opened by
 * startAnswerActivity. Accept, reject, cancel and timeout callbacks either post lifecycle events
 * for the room-id protocol or go to handleCancel, handelReject and handleTimeout when the invite
 * matches the id saved in SpeedDatingHelper. All state is static and shared, and a registry of
 * terminal invite ids lets each asynchronous stage drop an invite that was cancelled, timed out,
 * hung up or rejected in the meantime.
 */
package zyxd.fish.live.imlib.call;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.bean.HttpResult;
import com.callenia.baselibrary.bean.ServerTimeRes;
import com.callenia.baselibrary.bean.VideoCallReject;
import com.callenia.baselibrary.bean.callDisplayBean;
import com.callenia.baselibrary.bean.callDisplayReq;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.callback.CallBackObj;
import com.callenia.baselibrary.em.CallVideoLifecycleType;
import com.callenia.baselibrary.event.EventSpeedDatingCancel;
import com.callenia.baselibrary.event.EventSpeedDatingReject;
import com.callenia.baselibrary.event.EventVideoLifecycle;
import com.callenia.baselibrary.eventbus.EventCallVideoState;
import com.callenia.baselibrary.eventbus.EventCalling;
import com.callenia.baselibrary.helper.SwitchHelper;
import com.callenia.baselibrary.manager.DialogManger;
import com.callenia.baselibrary.manager.PageManager;
import com.callenia.baselibrary.present.ImPageInfoPresenter;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.RequestDataBack;
import com.callenia.baselibrary.utils.ServerTimeUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.utils.http.RetrofitHelper;
import com.callenia.baselibrary.utils.http.function.RetryWithDelay;
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils;
import com.callenia.baselibrary.utils.trtc.RingToneHelper;
import com.google.gson.Gson;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.tencent.imsdk.conversation.IMConversationManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.daltavia.frame.utils.ActivityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.live.App;
import zyxd.fish.live.api.ApiService;
import zyxd.fish.live.callback.CallbackInt;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.event.LiveCallEve;
import zyxd.fish.live.event.VideoStart;
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper;
import zyxd.fish.live.function.video.VideoChatHelper;
import zyxd.fish.live.function.video.bean.VideoChatInviteBean;
import zyxd.fish.live.function.video.incomingbanner.IncomingCallBannerOverlayManager;
import zyxd.fish.live.function.video.incomingbanner.IncomingCallBannerRoute;
import zyxd.fish.live.function.video.incomingbanner.IncomingCallTerminalData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.AnswerActivity;
import zyxd.fish.live.ui.activity.CallActivity;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DialogHelper;
import zyxd.fish.live.utils.ToastUtil;

/**
 * Every member is static and the class is abstract, so it is never instantiated and all flags
 * below are process-wide state shared by the listener callbacks and the UI code that calls in.
 */
public abstract class CallAgent {

    /**
     * 视频弹框是否展示
     */
    public static Boolean isVideoDialog = false;

    /**
     * Used as the log tag and also appended to the source string of posted EventVideoLifecycle
     * events, for example TAG + "onInvitationCancelled".
     */
    private static String TAG = "视频通话流程_IM初始化流程_";
    /**
     * The one main signaling listener; once it is non-null, init re-registers this same instance
     * instead of building a new one, and recycleRes sets it back to null.
     */
    private static V2TIMSignalingListener callListener;
    /**
     * Listener installed by prepareInit; each of its overrides only calls super, and recycleRes
     * removes it.
     */
    private static V2TIMSignalingListener prepareListener;
    /**
     * Set by handleCancel and by terminal payloads in parseInvite; the one-second startup delay in
     * parseInvite reads it, and when it is set, resets it and abandons the call.
     */
    public static boolean hasCancel;//是否取消
    private static boolean hasInit; //是否已经初始化
    // 是否呼叫中
    public static boolean calling;

    /**
     * Becomes true when a matching invite is accepted and false again in startCall; invite reads
     * it to decide whether a second caller is recorded while a call is already running.
     */
    public static boolean hasAccept;

    /**
     * Invite id of the most recent cancellation; parseInvite drops an invitation only when
     * isCancel is true and the ids are equal.
     */
    public static String cancel_id;

    // 正在呼叫中
    public static boolean isCall;

    // 呼叫时间
    private static long startInitTime;

    /**
     * Set true by onInvitationCancelled and reset to false by invite just before the server-time
     * request, so only a cancel that arrives while that request is in flight makes parseInvite
     * drop the invite.
     */
    private static boolean isCancel;

    /**
     * Profile of the latest inviter returned by the presenter; it is set to null when the fetch
     * fails or returns another type, and that does not stop the invitation.
     */
    private static impageinfo impageinfo;

    /**
     * Reset on each parsed invite and set when the server time and the payload's start time are 30
     * or more seconds apart.
     */
    public static boolean isOutTime = false;
    /**
     * Created lazily on the first invitation and reused for later ones; recycleRes destroys it and
     * sets it to null.
     */
    private static ImPageInfoPresenter imPageInfoPresenter = null;

    public static String mInvitedId;//呼叫我的用户id
    public static String mInvitedIdFromMsg;//呼叫我的用户id
    public static String receiverId;//被我呼叫的用户id

    private static String mCallRoomId = "";

    public static int callType = 0; // 1：压在线，2付费

    /*
     * 自己发起打视频电话
     * */
    public static void startCall(String userId) {
        // The stop call runs before receiverId is assigned, so any earlier call is ended before
        // the field names the new callee.
        isCall = true;
        App.Companion.sCall().stopCall2();//避免重复呼叫
        receiverId = userId;
    }

    /**
     * Fills mInvitedId and callType only while an outgoing call has a receiverId and no inviter id
     * is bound yet. The value is split on underscores, so "1234_2" yields mInvitedId "1234" and
     * callType 2.
     */
    private static final CallBackObj messageCallback = new CallBackObj() {
        @Override
        public void onBack(Object value) {
            // 判断当前返回的数据与当前呼叫用户id是否匹配
            if (!TextUtils.isEmpty(receiverId)) {
                // 当前绑定的信息还没有设置
                if (TextUtils.isEmpty(mInvitedId)) {
                    String itemStr = value.toString();
                    String[] str = itemStr.split("_");
                    mInvitedId = str[0];
                    callType = AppUtil.toInt(str[1]);
                }
            }
        }
    };

    private static int count = 0;
    /**
     * Invite id of a cancellation seen within three seconds of startInitTime; the delayed startup
     * handler reports it and clears it after it runs, whether or not the ids matched.
     */
    private static String mInitCancelInviteId = null;
    /**
     * Ids marked here by cancel, timeout, hangup payloads and local reject are checked by
     * isInviteTerminal at the start of every asynchronous stage and inside the network callbacks.
     */
    private static final IncomingCallTerminalRegistry TERMINAL_INVITES =
            new IncomingCallTerminalRegistry();
    /**
     * Holds the incoming-call dialog (getDialog2) that the cancel paths and the reject callback
     * dismiss.
     */
    private static DialogHelper dialogHelper = new DialogHelper();

    // 在首页界面提前监听信令
    public static void prepareInit() {
        // The old listener is removed before a new one is made, so calling prepareInit repeatedly
        // never leaves several prepare listeners registered.
        if (prepareListener != null) {
            V2TIMManager.getSignalingManager().removeSignalingListener(prepareListener);
            prepareListener = null;
        }

        // Each override delegates straight to the SDK default.
        prepareListener = new V2TIMSignalingListener() {
            @Override
            public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
                super.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data);
            }

            //主叫端接收
            @Override
            public void onInviteeAccepted(String inviteID, String inviter, String data) {
                super.onInviteeAccepted(inviteID, inviter, data);
            }

            //被叫端拒绝
            @Override
            public void onInviteeRejected(String inviteID, String invitee, String data) {
                super.onInviteeRejected(inviteID, invitee, data);
            }

            // 主叫端取消通话
            @Override
            public void onInvitationCancelled(String inviteID, String inviter, String data) {
                super.onInvitationCancelled(inviteID, inviter, data);
            }

            // 超时
            @Override
            public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
                super.onInvitationTimeout(inviteID, inviteeList);
            }

            // 邀请修改
            @Override
            public void onInvitationModified(String inviteID, String data) {
                super.onInvitationModified(inviteID, data);
            }
        };

        V2TIMManager.getSignalingManager().addSignalingListener(prepareListener);
    }

    public static void init() {
        // The start time is recorded only on the first init after recycleRes reset it to 0, so the
        // three-second startup windows are measured from that first call. For example, with init
        // at time T, an invite at T+2000 ms is deferred and one at T+3500 ms is handled at once.
        if (startInitTime == 0) {
            startInitTime = System.currentTimeMillis();
        }

        // The cached value is written by startCall as "receiverId_callType_discountType", for
        // example "5678_2_0"; only a value with exactly three parts and a non-empty first part
        // restores receiverId and callType and is passed to reCall.
        String info = CacheData.INSTANCE.getCallInfo();

        if (!TextUtils.isEmpty(info)) {
            String[] infos = info.split("_");
            if (infos.length == 3) {
                receiverId = infos[0];
                if (receiverId != null && !receiverId.equals("")) {
                    callType = AppUtils.toInt(infos[1]);
                    int disCountType = AppUtils.toInt(infos[2]);
                    reCall(receiverId, callType, disCountType);
                }
            }
        }
        // On repeated init the existing listener is removed and added again before returning, so
        // it stays registered exactly once and keeps its callbacks.
        if (callListener != null) {
            V2TIMManager.getSignalingManager().removeSignalingListener(callListener);
            V2TIMManager.getSignalingManager().addSignalingListener(callListener);
            return;
        }

        V2TIMManager.getSignalingManager().removeSignalingListener(callListener);
        // 开始监听呼叫指令
        callListener = new V2TIMSignalingListener() {
            /**
             * 主叫端发起视频：onReceiveNewInvitation,被叫端接收呼叫
             *
             */
            @Override
            public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
                reportChain("invitation", "received", inviteID, inviter, null,
                        "startupElapsedMs=" + (System.currentTimeMillis() - startInitTime));
                LogUtil.reportCallVideo("onReceiveNewInvitation inviteID:" + inviteID + "_inviter:" + inviter + "_data:" + data, TAG);
                // 初始化后3秒内收到的来电延迟处理，避免取消信令在来电信令之后才到达时顺序错乱
                if (System.currentTimeMillis() - startInitTime < 3000) {
                    reportChain("invitation", "startup_delay_scheduled", inviteID, inviter, null,
                            "delayMs=1000,cancelInviteId=" + mInitCancelInviteId);
                    ZyBaseAgent.HANDLER.postDelayed(() -> {
                        reportChain("invitation", "startup_delay_run", inviteID, inviter, null,
                                "cancelInviteId=" + mInitCancelInviteId + ",matched=" + TextUtils.equals(inviteID, mInitCancelInviteId));
                        // The registry check covers cancellations, timeouts and hangups alike, not
                        // only the id kept in mInitCancelInviteId.
                        if (isInviteTerminal(inviteID, inviter, null, "startup_delay_run")) {
                            LogUtil.reportCallVideo("onReceiveNewInvitation 初始化接收到已取消的用户来电信令", TAG);
                            // 已取消
                        } else {
                            handleReceiveNewInvite(inviteID, inviter, groupID, inviteeList, data);
                        }
                        mInitCancelInviteId = null;
                    }, 1000);
                } else {
                    handleReceiveNewInvite(inviteID, inviter, groupID, inviteeList, data);
                }

            }

            /**
             * 主叫端发起视频：IM：onInviteeAccepted会被回调
             * 被主叫客户端已经开启对应视频通话页面
             */
            @Override
            public void onInviteeAccepted(String inviteID, String inviter, String data) {
                super.onInviteeAccepted(inviteID, inviter, data);
                LogUtil.reportCallVideo("onInviteeAccepted inviteID:" + inviteID + "_inviter:" + inviter + "_data:" + data, TAG);

                if (ConfigValue.isOpenLog)
                    LogUtil.d(TAG, "当前视频房间状态 onInviteeAccepted:" + inviteID);
                // A room-id protocol accept (extraType 2 with roomIdNew) is only forwarded as an
                // ACCEPT lifecycle event. Every other accept is acted on only when its inviteID
                // equals the call invite id saved in SpeedDatingHelper.
                CallInfoBean callBean = CallAgentManager.parseAcceptInfo(data);
                if (callBean != null && callBean.getExtraType() == 2 &&
                        !TextUtils.isEmpty(callBean.getRoomIdNew())) {
                    EventBus.getDefault().post(new EventVideoLifecycle(callBean.getRoomIdNew(), CallVideoLifecycleType.ACCEPT,
                            inviteID, inviter, data, null, TAG + "onInviteeAccepted"));
                } else {
                    String inviteIdTemp = SpeedDatingHelper.INSTANCE.getCallInviteId();
                    if (ConfigValue.isOpenLog)
                        LogUtil.d(TAG, "当前视频房间状态 onInviteeAccepted,callInviteId:" + inviteIdTemp);
                    if (!TextUtils.isEmpty(inviteIdTemp) && TextUtils.equals(inviteIdTemp, inviteID)) {
                        if (callBean != null) {
                            // Speed-dating accepts (extraType 7 or 8) are handed to
                            // SpeedDatingHelper and return before the generic accept steps below,
                            // so hasAccept and the cached call info are left unchanged.
                            if (callBean.getExtraType() == 7) {
                                SpeedDatingHelper.INSTANCE.handleSpeedDatingSuccess(inviteID, inviter, data, callBean);
                                return;
                            }
                            if (callBean.getExtraType() == 8) {
                                SpeedDatingHelper.INSTANCE.handleSpeedDatingSuccess(inviteID, inviter, data, callBean);
                                return;
                            }
                        }
                        LogUtil.d(TAG, "视频速配信息加载 callAgent 2");
                        // 开启视频页面
                        hasAccept = true;
                        Constants.isVideoIng = true;
                        // Clearing the cached call info stops a later init from restoring this
                        // call once it is connected.
                        CacheData.INSTANCE.setCallInfo("");//清除
                        App.Companion.sCall().onInviteeAccepted(inviteID, inviter, data);
                        EventBus.getDefault().post(new VideoStart(inviter, 0, "CallAgent normal"));

                        // The state event with value 1 is posted only when the inviter id is the
                        // current user's own id.
                        if (TextUtils.equals(inviter, AppUtils.getUserIdStr())) { // 自己接受到被邀请用户的同意通知
                            EventCallVideoState callVideoState = new EventCallVideoState(1);
                            EventBus.getDefault().post(callVideoState);
                        }
                        RingToneHelper.Companion.getInstance().stop("3");
                    }
                }
            }

            @Override
            public void onInviteeRejected(String inviteID, String inviter, String data) {
                super.onInviteeRejected(inviteID, inviter, data);
                LogUtil.reportCallVideo("onInviteeRejected inviteID:" + inviteID + "_inviter:" + inviter + "_data:" + data, TAG);
                CallInfoBean callBean = CallAgentManager.parseAcceptInfo(data);
                // The room-id protocol path posts a REFUSE event and skips the matching and
                // cleanup below.
                if (callBean != null && callBean.getExtraType() == 2 &&
                        !TextUtils.isEmpty(callBean.getRoomIdNew())) {
                    EventBus.getDefault().post(new EventVideoLifecycle(callBean.getRoomIdNew(), CallVideoLifecycleType.REFUSE,
                            inviteID, inviter, data, null, TAG + "onInviteeAccepted"));
                } else {
                    if (ConfigValue.isOpenLog)
                        LogUtil.d(TAG, "当前视频房间状态 onInviteeRejected:" + inviter + "_" + inviteID);
                    // When no inviter id was bound from the callback, the id taken from the
                    // message is used as a fallback.
                    if (TextUtils.isEmpty(mInvitedId)) {
                        mInvitedId = mInvitedIdFromMsg;
                    }
                    String inviteIdTemp = SpeedDatingHelper.INSTANCE.getCallInviteId();

                    if (ConfigValue.isOpenLog)
                        LogUtil.d(TAG, "当前视频房间状态 onInviteeRejected,callInviteId:" + inviteIdTemp);

                    if (!TextUtils.isEmpty(inviteIdTemp) && TextUtils.equals(inviteIdTemp, inviteID)) {
                        if (ConfigValue.isOpenLog)
                            LogUtil.d(TAG, "当前视频房间状态 onInviteeReject:执行拒绝流程");

                        // Reject handling runs only for the invite currently saved in
                        // SpeedDatingHelper, then the cached background incoming-call info is
                        // reset.
                        handelReject(inviteID, inviter, data);
                        VideoChatHelper.INSTANCE.resetBackGroundIncomingCallInfo();
                    }
                }
            }

            @Override
            public void onInvitationCancelled(String inviteID, String inviter, String data) {
                super.onInvitationCancelled(inviteID, inviter, data);
                // 收到用户主动取消发起的来电邀请
                markInviteTerminal(inviteID, "invitation_cancelled");
                reportChain("invitation", "cancelled", inviteID, inviter,
                        CallAgentManager.parseAcceptInfo(data),
                        "startupElapsedMs=" + (System.currentTimeMillis() - startInitTime));

                LogUtil.reportCallVideo("onInvitationCancelled inviteID:" + inviteID + "_inviter:" + inviter + "_data:" + data, TAG);
                // Any incoming-call banner is dismissed for every cancellation, before the
                // protocol is checked.
                dismissVideoInBanner(inviter);

                // Cancels inside the startup window are remembered for the delayed invitation
                // handler, which reports whether the ids matched.
                if (System.currentTimeMillis() - startInitTime < 3000) { // 三秒内的取消，记录下来供延迟处理的来电比对
                    mInitCancelInviteId = inviteID;
                }
                CallInfoBean callBean = CallAgentManager.parseAcceptInfo(data);
                // For extraType 2 with a roomIdNew the dialog is dismissed, a CANCEL event is
                // posted and the method returns, so isCancel and cancel_id are not updated on that
                // path. extraType 2 without roomIdNew continues as an ordinary cancel.
                if (callBean != null && callBean.getExtraType() == 2) {
                    LogUtil.reportCallVideo("onInvitationCancelled 1", TAG);
                    if (!TextUtils.isEmpty(callBean.getRoomIdNew())) { // 新版视频通话
                        LogUtil.reportCallVideo("onInvitationCancelled 2", TAG);
                        DialogManger.dismiss(dialogHelper.getDialog2());
                        EventBus.getDefault().post(new EventVideoLifecycle(callBean.getRoomIdNew(), CallVideoLifecycleType.CANCEL,
                                inviteID, inviter, data, null, TAG + "onInvitationCancelled"));
                        return;
                    }
                }
                String inviteIdTemp = SpeedDatingHelper.INSTANCE.getCallInviteId();
                if (ConfigValue.isOpenLog)
                    LogUtil.d(TAG, "当前视频房间状态 onInvitationCancelled,callInviteId:" + inviteIdTemp);
                // handleCancel runs only when the cancelled id is the saved call invite id; the
                // speed-dating cancel event is posted after it.
                if (!TextUtils.isEmpty(inviteIdTemp) && TextUtils.equals(inviteIdTemp, inviteID)) {
                    if (ConfigValue.isOpenLog)
                        LogUtil.d(TAG, "当前视频房间状态 onInvitationCancelled:执行取消流程");
                    handleCancel(inviteID, inviter, data);
                    EventBus.getDefault().post(new EventSpeedDatingCancel(inviteID));
                    VideoChatHelper.INSTANCE.resetBackGroundIncomingCallInfo();
                }

                if (ConfigValue.isOpenLog)
                    LogUtil.d(TAG, "当前视频房间状态 onInvitationCancelled:" + inviteID);
                // These flags are set for any cancelled id, even one that did not match, so an
                // invite still waiting on its server-time response is dropped later by
                // parseInvite.
                isCancel = true;
                cancel_id = inviteID;

                if (TextUtils.isEmpty(mInvitedId)) {
                    mInvitedId = mInvitedIdFromMsg;
                }
            }

            @Override
            public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
                super.onInvitationTimeout(inviteID, inviteeList);
                // The timeout is marked terminal before anything else, as for cancellation, so
                // stages still pending for this invite stop.
                markInviteTerminal(inviteID, "invitation_timeout");
                reportChain("invitation", "timeout", inviteID, "", null,
                        "inviteeCount=" + (inviteeList == null ? 0 : inviteeList.size()));
                LogUtil.reportCallVideo("onInvitationTimeout inviteID:" + inviteID, TAG);
                // The banner lookup uses only the first invitee, or an empty string when the list
                // is null or empty.
                dismissVideoInBanner(IncomingCallTerminalData.firstInviteeOrEmpty(inviteeList));
                // When a live CallActivity or AnswerActivity reports extraType 2, or the live
                // video page is some other activity (the default is 2), only an OUT_TIME lifecycle
                // event is posted and the legacy timeout path is skipped.
                Activity mActivity1 = ZyBaseAgent.getVideoPage();
                if (!AppUtils.isPageFinish(mActivity1)) { // 视频页面存在
                    int mExtraType = 2; // 默认是新版
                    if (mActivity1 instanceof CallActivity) {
                        CallActivity activity = (CallActivity) mActivity1;
                        mExtraType = activity.getMExtraType();
                    } else if (mActivity1 instanceof AnswerActivity) {
                        AnswerActivity activity = (AnswerActivity) mActivity1;
                        mExtraType = activity.getMExtraType();
                    }
                    if (mExtraType == 2) {
                        EventBus.getDefault().post(new EventVideoLifecycle("", CallVideoLifecycleType.OUT_TIME,
                                inviteID, "", "", inviteeList, TAG + "onInvitationTimeout"));
                        return;
                    }
                }

                if (inviteeList != null && !inviteeList.isEmpty()) {
                    // The invitee ids are joined with no separator, only for the report log.
                    StringBuilder mStr = new StringBuilder();
                    for (int i = 0; i < inviteeList.size(); i++) {
                        mStr.append(inviteeList.get(i));
                    }
                    LogUtil.reportCallVideo("onInvitationTimeout inviteDataList:" + mStr, TAG);
                }

                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前视频房间状态 onInvitationTimeout:" + inviteID);
                    LogUtil.d(TAG, "上报的日志信息当前详情 onInvitationTimeout:" +
                            IncomingCallTerminalData.firstInviteeOrEmpty(inviteeList));
                }
                String inviteIdTemp = SpeedDatingHelper.INSTANCE.getCallInviteId();
                if (ConfigValue.isOpenLog)
                    LogUtil.d(TAG, "当前视频房间状态 onInviteeRejected,callInviteId:" + inviteIdTemp);
                // handleTimeout runs only for the call invite id saved in SpeedDatingHelper.
                if (!TextUtils.isEmpty(inviteIdTemp) && TextUtils.equals(inviteIdTemp, inviteID)) {
                    if (ConfigValue.isOpenLog)
                        LogUtil.d(TAG, "当前视频房间状态 onInvitationTimeout 执行超时流程");
                    handleTimeout(inviteID, inviteeList);
                    VideoChatHelper.INSTANCE.resetBackGroundIncomingCallInfo();
                }
            }

            @Override
            public void onInvitationModified(String inviteID, String data) {
                super.onInvitationModified(inviteID, data);
                if (ConfigValue.isOpenLog)
                    LogUtil.d(TAG, "当前视频房间状态 onInvitationModified");
            }
        };
        V2TIMManager.getSignalingManager().addSignalingListener(callListener);
    }

    private static void dismissVideoInBanner(String inviter) {
        IncomingCallBannerOverlayManager.dismiss();
        // The cancellation event may be null, for example when the banner route does not apply,
        // and it is only posted when it is non-null.
        LiveCallEve callEve = IncomingCallBannerRoute.createCancellationEvent(
                com.callenia.baselibrary.utils.CacheData.INSTANCE.isLive(), inviter);
        if (callEve != null) EventBus.getDefault().post(callEve);
    }

    private static void handleReceiveNewInvite(String inviteID, String inviter,
                                               String groupID, List<String> inviteeList, String data) {
        // Entry point for a new invitation after any startup delay; an invite already marked
        // terminal stops here.
        if (isInviteTerminal(inviteID, inviter, null, "handle_receive")) return;
        reportChain("invitation", "handle_enter", inviteID, inviter, null, "request=im_page_info");
        String callInviteId = SpeedDatingHelper.INSTANCE.getCallInviteId();
        if (inviteeList != null && !inviteeList.isEmpty()) {
            StringBuilder mStr = new StringBuilder();
            for (int i = 0; i < inviteeList.size(); i++) {
                mStr.append(inviteeList.get(i));
            }
            LogUtil.reportCallVideo("onReceiveNewInvitation inviteDataList:" + mStr, TAG);
        }
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "当前视频房间状态 onReceiveNewInvitation,inviteID:" + inviteID);
            LogUtil.d(TAG, "当前视频房间状态 onReceiveNewInvitation,inviter:" + inviter);
            LogUtil.d(TAG, "当前视频房间状态 onReceiveNewInvitation,callInviteId:" + callInviteId);
            LogUtil.d(TAG, "当前视频房间状态 onReceiveNewInvitation,data:" + data);
        }

        CallInfoBean callBean = CallAgentManager.parseCallState(data);
        reportChain("invitation", "payload_parsed", inviteID, inviter, callBean,
                "cmd=" + (callBean == null ? "-" : callBean.getCmd()));
        // A room-id protocol payload whose cmd is "hangup" ends the invite right away: it is
        // marked terminal and a HANG_UP event is posted without fetching the caller's profile.
        if (callBean != null && callBean.getExtraType() == 2 &&
                !TextUtils.isEmpty(callBean.getRoomIdNew())) { // 新版视频通话
            if (TextUtils.equals("hangup", callBean.getCmd())) {
                markInviteTerminal(inviteID, "hangup_payload");
                reportChain("terminal", "hangup_payload_posted", inviteID, inviter, callBean,
                        "target=EventBus");
                EventBus.getDefault().post(new EventVideoLifecycle(callBean.getRoomIdNew(), CallVideoLifecycleType.HANG_UP,
                        inviteID, inviter, data, inviteeList, TAG + "onReceiveNewInvitation"));
                return;
            }
        }

        if (imPageInfoPresenter == null) {
            imPageInfoPresenter = new ImPageInfoPresenter();
        }
        // The profile is optional: both failure and success continue to invite, and failure only
        // leaves impageinfo null. Each callback checks the registry again because the invite may
        // have ended while the request was pending.
        imPageInfoPresenter.getImPageIfo(inviter, new RequestDataBack() {
            @Override
            public void onFail(String msg, int code, Object obj, int requestCode) {
                if (isInviteTerminal(inviteID, inviter, callBean, "profile_failed_callback")) return;
                reportChain("profile", "failed_continue", inviteID, inviter, callBean,
                        "code=" + code + ",msg=" + msg);
                impageinfo = null;
                invite(inviteID, inviter, groupID, inviteeList, data);
            }

            @Override
            public void onSuccess(Object obj, String msg, String request, int requestCode, Integer value, Object extra, int extraCode) {
                if (isInviteTerminal(inviteID, inviter, callBean, "profile_success_callback")) return;
                reportChain("profile", "success_continue", inviteID, inviter, callBean,
                        "code=" + requestCode);
                // instanceof is false for null, so a null or wrongly typed result clears
                // impageinfo.
                if (obj != null && obj instanceof impageinfo) {
                    impageinfo = (impageinfo) obj;
                } else {
                    impageinfo = null;
                }
                invite(inviteID, inviter, groupID, inviteeList, data);
            }
        });
    }

    /*
     * 取消挂断
     * */
    public static void handleCancel(String inviteID, String userId, String data) {
        hasCancel = true;
        // When the incoming dialog flag is set, the flag is cleared and cleanup runs only if a
        // dialog object exists; with the flag set and no dialog, clearing the flag is all that
        // happens.
        if (isVideoDialog == true) { // 展示弹框
            isVideoDialog = false;
            if (dialogHelper.getDialog2() != null) {
                RingToneHelper.Companion.getInstance().stop("6");
                dialogHelper.getDialog2().dismiss();
                LiveCallEve callEve = IncomingCallBannerRoute.createCancellationEvent(
                        com.callenia.baselibrary.utils.CacheData.INSTANCE.isLive(), userId);
                if (callEve != null) EventBus.getDefault().post(callEve);
                CacheData.INSTANCE.setCallInfo("");
                mInvitedId = "";
                mInvitedIdFromMsg = "";
                stopCall1();
                App.Companion.sCall().onInvitationCancelled(inviteID, userId, data);
            }
        } else {
            // Toasts appear only while a call page is open. The caller always sees one; the callee
            // sees one only after the three-second startup window, and the "other side cancelled"
            // text is suppressed during speed dating.
            if (Constants.hasOpenCallActivity) {
                if (isCall) {
                    ToastUtil.showToast("已取消");// 从我们发起的通话 那边收到对端发送的取消通话
                    RingToneHelper.Companion.getInstance().stop("7");
                } else if (System.currentTimeMillis() - startInitTime > 3000) {
                    if (!SpeedDatingHelper.INSTANCE.isSpeedDating()) {
                        ToastUtil.showToast("对方已取消");
                    }
                    RingToneHelper.Companion.getInstance().stop("8");
                }
            }
            // The non-dialog path clears the bound ids and cached info, stops the call, forwards
            // the cancel to the call object and finishes the video page.
            DialogManger.dismiss(dialogHelper.getDialog2());
            CacheData.INSTANCE.setCallInfo("");
            mInvitedId = "";
            mInvitedIdFromMsg = "";
            stopCall1();
            App.Companion.sCall().onInvitationCancelled(inviteID, userId, data);
            // 关闭页面
            AppUtil.finishVideoPage("callAgent handleCancel");
        }
    }

    /**
     * 视频来电超时处理
     *
     * @param inviteID
     * @param inviteeList
     */
    public static void handleTimeout(String inviteID, List<String> inviteeList) {
        // With a call page open, the callee posts EventCalling with actionType 15 and the caller
        // posts actionType 13. The caller's "no answer" toast is suppressed in speed dating.
        if (Constants.hasOpenCallActivity) {
            if (!isCall) { // 自己不是主叫
                ToastUtil.showToast("通话超时");
                EventCalling ec = new EventCalling();
                ec.setActionType(15);
                EventBus.getDefault().post(ec);
            } else {
                EventCalling ec = new EventCalling();
                ec.setActionType(13);
                EventBus.getDefault().post(ec);
                if (!isSpeedDatingMan()) {
                    ToastUtil.showToast("对方未接听");
                }
            }
        }
        // Cleanup runs whether or not a call page was open, and afterwards SpeedDatingHelper is
        // asked to move on to the next speed-dating call.
        CacheData.INSTANCE.setCallInfo("");
        mInvitedId = "";
        mInvitedIdFromMsg = "";
        stopCall1();
        App.Companion.sCall().onInvitationTimeout(inviteID, inviteeList);
        AppUtil.finishVideoPage(TAG + "handleTimeout");
        SpeedDatingHelper.INSTANCE.handleSpeedDatingCallNext("超时");
    }

    public static boolean isSpeedDatingMan() {
        // True when the top page's simple name is SpeedDatingBoyActivity, otherwise whatever
        // SpeedDatingHelper reports for its speed-dating state.
        Activity ccActivity = ActivityUtils.INSTANCE.getTopActivity();
        String name = AppUtils.getPageName(ccActivity);
        if (name.equals("SpeedDatingBoyActivity"))
            return true;
        return SpeedDatingHelper.INSTANCE.isSpeedDating();
    }


    /**
     * 处理视频拒绝
     *
     * @param inviteID
     * @param userID
     * @param data
     */
    private static void handelReject(String inviteID, String userID, String data) {
        // The payload is parsed before cleanup because its extraType is needed for the
        // speed-dating reject event at the end.
        final CallInfoBean callInfoBean = CallAgentManager.parseAcceptInfo(data);
        // With a call page open, the caller gets a toast (suppressed in speed dating), and a live
        // CallActivity has recycleRes(1) called on it. The callee only gets the "rejected" toast,
        // and each side stops the ringtone.
        if (Constants.hasOpenCallActivity) {
            if (isCall) {
                if(!isSpeedDatingMan()) {
                    ToastUtil.showToast("对方已拒绝");
                }
                // 关闭视频页面
                Activity mActivity = ZyBaseAgent.getVideoPage();
                if (!AppUtils.isPageFinish(mActivity)) {
                    if (mActivity instanceof CallActivity) {
                        CallActivity activity = (CallActivity) mActivity;
                        activity.getCallPresenter();
                        activity.recycleRes(1);
                    }
                }
                RingToneHelper.Companion.getInstance().stop("4");
            } else {
                ToastUtil.showToast("已拒绝");
                RingToneHelper.Companion.getInstance().stop("5");
            }
        }
        CacheData.INSTANCE.setCallInfo("");
        mInvitedId = "";
        mInvitedIdFromMsg = "";
        stopCall1();
        App.Companion.sCall().onInviteeRejected(inviteID, userID, data);
        AppUtil.finishVideoPage(TAG + "handelReject");

        // The top page is read after finishVideoPage has run, and the reject event is posted only
        // when that page is SpeedDatingBoyActivity and the payload was parsed.
        Activity mActivity = ActivityUtils.INSTANCE.getTopActivity();
        String name = AppUtils.getPageName(mActivity);
        if (name.equals("SpeedDatingBoyActivity") && callInfoBean != null) {
            // 发布拒绝事件
            EventBus.getDefault().post(new EventSpeedDatingReject(inviteID, userID, callInfoBean.getExtraType()));
        }
    }

    private static void invite(String inviteID, String userID,
                               String groupID, List<String> inviteeList, String data) {
        // Second stage after the profile fetch; the invite is dropped here when it was marked
        // terminal during the fetch.
        if (isInviteTerminal(inviteID, userID, null, "invite_enter")) return;
        reportChain("invite", "enter", inviteID, userID, null, "request=server_time");
        Activity mActivity = ZyBaseAgent.getVideoPage();
        // When AnswerActivity or CallActivity is still live, the new invitation is not shown. If
        // the current call was already accepted and getMyGender returns 0, the new caller's id is
        // handed to IMConversationManager.
        if (!AppUtils.isPageFinish(mActivity)) {
            String pageName = mActivity.getClass().getSimpleName();
            if (TextUtils.equals(pageName, "AnswerActivity") || TextUtils.equals(pageName, "CallActivity")) { // 视频电话中
                LogUtil.reportCallVideo("当前视频房间状态 invite 视频通话中:" + userID, TAG);
                if (hasAccept) {
                    if (AppUtils.getMyGender() == 0) // 男用户
                        IMConversationManager.setVideoRemindCallUserId(userID);
                }
                track("正在通话中", userID);
                return;
            }
        }
        // The cancel markers are cleared right before the server-time request, so only a
        // cancellation that arrives during the request blocks the invite in parseInvite.
        isCancel = false;
        cancel_id = "";
        // A failed server-time request ends processing of this invite; on success the server time
        // is passed on, or 0 when the response has no data, which turns off the staleness check.
        RequestManager.requestServerTime(null, 0, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int n) {
                super.onFail(msg, code, n);
                reportChain("server_time", "failed_stop", inviteID, userID, null,
                        "code=" + code + ",msg=" + msg);
               track("校验时间接口失败", userID);
            }

            @Override
            public void onSuccess(Object obj, String msg, int code, int n) {
                super.onSuccess(obj, msg, code, n);
                if (isInviteTerminal(inviteID, userID, null, "server_time_success_callback")) return;
                reportChain("server_time", "success", inviteID, userID, null,
                        "hasData=" + (obj != null));
                LogUtil.logLogic(TAG, "通话信令电话邀请3");
                if (obj != null) {
                    ServerTimeRes res = (ServerTimeRes) obj;
                    parseInvite(inviteID, userID, groupID, inviteeList, data, res.getServerTime());
                } else {
                    parseInvite(inviteID, userID, groupID, inviteeList, data, 0);
                }
            }
        });
    }

    public static void track(String msg, String userId) {
        if (impageinfo != null) {
            impageinfo.getAge();
        }
    }

    // 解析收到的来电信息
    private static void parseInvite(String inviteID, String democHoneId, String groupID,
                                    List<String> inviteeList, String data, long serverTime) {
        // Drop checks run in a fixed order: invalid payload, stale time flag, terminal payload,
        // call page already open, recorded cancel, and speed dating in progress. Only a videoCall
        // command that passes all of them reaches startCall.
        if (isInviteTerminal(inviteID, democHoneId, null, "parse_enter")) return;
        LogUtil.logLogic(TAG, data);
        CallInfoBean callBean = CallAgentManager.parseCallState(data);
        reportChain("parse", "enter", inviteID, democHoneId, callBean,
                "serverTime=" + serverTime);
        if (ConfigValue.isOpenLog && callBean != null) {
            LogUtil.print(TAG, "当前解析的特惠信息：" + new Gson().toJson(callBean));
            LogUtil.print(TAG, "当前解析的特惠信息：" + callBean.getDiscountType());
        }

        if (callBean == null) {
            reportChain("parse", "drop_invalid_payload", inviteID, democHoneId, null, null);
            if (ConfigValue.isOpenLog)
                LogUtil.d(TAG, "当前视频房间状态 parseInvite:callBean == null");
            return;
        } else {
            LogUtil.logLogic(TAG, "onReceiveNewInvitation，inviteID,serverTime：" + serverTime + "_" + callBean.getStartCallTime());
            isOutTime = false;
            // The invite id is stored in the payload's inviterId field, and startAnswerActivity
            // later sends it to AnswerActivity as "callInviteId".
            callBean.setInviterId(inviteID);
            // The difference is divided by 1000 before abs, so it is in whole seconds. With
            // serverTime 1000060000 and startCallTime 1000020000 it is 40, which is at least 30
            // and sets isOutTime; this only sets the flag and does not stop the invite.
            if (serverTime != 0 && callBean.getStartCallTime() != 0) {
                long time = Math.abs((serverTime - callBean.getStartCallTime()) / 1000);
                LogUtil.logLogic(TAG, "onReceiveNewInvitation，inviteID,通话时间差：" + time);
                if (time >= 30) {
                    isOutTime = true;
                }
            }

            // A "hangup" cmd or a positive talk time means the payload describes a call that has
            // already ended, so the invite is marked terminal and the call state is reset instead
            // of being shown.
            if (callBean.getCmd().equals("hangup") || callBean.getTalkTime() > 0) {
                markInviteTerminal(inviteID, "terminal_payload");
                reportChain("parse", "drop_terminal_payload", inviteID, democHoneId, callBean,
                        "talkTime=" + callBean.getTalkTime());
                mInvitedId = "";
                hasCancel = true;
                Constants.isVideoIng = false;
                stopCall1();
                if (ConfigValue.isOpenLog)
                    LogUtil.d(TAG, "当前视频房间状态 parseInvite:1");
                return;
            }

            // 通话页面已经开启
            if (!TextUtils.isEmpty(receiverId)) {
                Activity mActivity = ZyBaseAgent.getActivity();
                if (mActivity != null) {
                    String activityName = mActivity.getLocalClassName();
                    if (!TextUtils.isEmpty(activityName)) {
                        if (activityName.contains("AnswerActivity") || activityName.contains("CallActivity")) {
                            track("通话页面已经被吊起", democHoneId);
                            if (ConfigValue.isOpenLog)
                                LogUtil.d(TAG, "当前视频房间状态 parseInvite:2");
                            return;
                        }
                    }
                }
            }

            if (isCancel && inviteID.equals(cancel_id)) {
                reportChain("parse", "drop_cancelled", inviteID, democHoneId, callBean,
                        "cancelId=" + cancel_id);
                track("通话已经被取消", democHoneId);
                if (ConfigValue.isOpenLog)
                    LogUtil.d(TAG, "当前视频房间状态 parseInvite:3");
                return;
            }

            String inviteIdTemp = SpeedDatingHelper.INSTANCE.getCallInviteId();
            if (ConfigValue.isOpenLog)
                LogUtil.d(TAG, "当前视频房间状态 parseInvite,callInviteId:" + inviteIdTemp);
            // During speed dating an ordinary incoming call is ignored.
            if (SpeedDatingHelper.INSTANCE.isSpeedDating()) { // 正在通话中
                if (ConfigValue.isOpenLog)
                    LogUtil.reportCallVideo("当前视频房间状态 parseInvite,正在通话中：" + democHoneId, TAG);
                return;
            }
            // A videoCall whose id differs from the saved call invite id is started here and the
            // method always returns. With a roomIdNew, the time since the start is compared with
            // the timeout SpeedDatingHelper gives for its extraType; for example, with a start at
            // 100000, now 125000 and a timeout of 30000, the interval of 25000 lets the call
            // through.
            if (!TextUtils.equals(inviteIdTemp, inviteID)
                    && TextUtils.equals("videoCall", callBean.getCmd())) {
                if (!TextUtils.isEmpty(callBean.getRoomIdNew())) {
                    long startTime = callBean.getStartCallTime();
                    long timeInterval = (ServerTimeUtil.INSTANCE.now() - startTime);
                    long outTime = SpeedDatingHelper.INSTANCE.getCallOutTime(callBean.getExtraType());
                    if (timeInterval < outTime) { // 通话没有超时
                        receiverId = democHoneId;
                        callType = callBean.getCallType();
                        // 记录当前通话的id
                        SpeedDatingHelper.INSTANCE.saveCallInviteId(inviteID);
                        startCall(callBean, inviteID, democHoneId, groupID, inviteeList, data);
                        reportChain("parse", "start_call", inviteID, democHoneId, callBean,
                                "path=new_protocol");
                    } else {
                        LogUtil.reportCallVideo("当前视频房间状态 parseInvite 通话已超时：" + democHoneId + "_" + timeInterval, TAG);
                    }
                } else {
                    receiverId = democHoneId;
                    callType = callBean.getCallType();
                    SpeedDatingHelper.INSTANCE.saveCallInviteId(inviteID);
                    startCall(callBean, inviteID, democHoneId, groupID, inviteeList, data);
                    reportChain("parse", "start_call", inviteID, democHoneId, callBean,
                            "path=normal");
                }
                return;
            }

            // This branch is reached only for a videoCall whose id equals the saved call invite
            // id, and it starts the call only when no inviter id is bound yet.
            if (TextUtils.equals("videoCall", callBean.getCmd())) {
                if (TextUtils.isEmpty(mInvitedId)) {
                    receiverId = democHoneId;
                    mInvitedId = inviteID;
                    callType = callBean.getCallType();
                    //3秒内切换到前台的，延迟响应信令,防止IM初始化太慢，信令延迟生效的情况下，会出现不能加入房间的情况
                    if (System.currentTimeMillis() - startInitTime <= 3000) {
                        hasInit = true;
                        ZyBaseAgent.HANDLER.postDelayed(() -> {
                            if (isInviteTerminal(inviteID, democHoneId, callBean, "parse_startup_delay")) return;
                            if (hasCancel) {
                                // 在切换到前台的3秒延迟内收到取消
                                hasCancel = false;
                                if (ConfigValue.isOpenLog)
                                    LogUtil.d(TAG, "当前视频房间状态 parseInvite:4");
                                return;
                            }
                            if (ConfigValue.isOpenLog)
                                LogUtil.d(TAG, "当前视频房间状态 parseInvite:6");
                            startCall(callBean, inviteID, democHoneId, groupID, inviteeList, data);
                        }, 1000);
                        return;
                    }
                    if (ConfigValue.isOpenLog)
                        LogUtil.d(TAG, "当前视频房间状态 parseInvite:7");
                    startCall(callBean, inviteID, democHoneId, groupID, inviteeList, data);
                }
            } else {
                if (ConfigValue.isOpenLog)
                    LogUtil.d(TAG, "当前视频房间状态 parseInvite:5");
                track("来电不是视频通话", democHoneId);
            }

        }
    }

    // 开启视频页面
    private static void startCall(CallInfoBean callBean, String inviteID,
                                  String democHoneId, String groupID, List<String> inviteeList, String data) {
        if (isInviteTerminal(inviteID, democHoneId, callBean, "start_call")) return;
        calling = true;
        hasAccept = false;
        // Speed-dating invites (extraType 7 or 8) without the auto-answer permission go to
        // SpeedDatingHelper with the room id cached, and they never write the cached call info.
        if (!SwitchHelper.INSTANCE.hasAutoAnswerPermission()
                && (callBean.getExtraType() == 7 || callBean.getExtraType() == 8)) {
            if (ConfigValue.isOpenLog)
                LogUtil.d(TAG, "当前视频房间状态 parseInvite:8");
            // 直接处理邀请事件
            VideoChatHelper.INSTANCE.cacheVideoCallRoomId(callBean.getRoomIdNew());
            SpeedDatingHelper.INSTANCE.handleSpeedDatingInvite(callBean, inviteID, democHoneId, groupID,
                    inviteeList, data);
            return;
        }

        LogUtil.logLogic(TAG, "视频通话流程_IM初始化流程_startCall 112");

        App.Companion.sCall().stopCall2();//避免重复呼叫

        // The cached string, for example "5678_2_1", is what init reads back to restore receiverId
        // and callType.
        String infoTmp = receiverId + "_" + callType + "_" + callBean.getDiscountType();
        if (ConfigValue.isOpenLog) {
            LogUtil.e(TAG, "那个家伙又来电话啦" + infoTmp);
        }
        LogUtil.d(TAG, "当前视频房间状态 正常来电");
        CacheData.INSTANCE.setCallInfo(infoTmp);//记录正在通话的id
        calling(callBean,
                new VideoChatInviteBean(inviteID, democHoneId, groupID, inviteeList, data),
                democHoneId);
    }

    // 停止呼叫
    public static void stopCall1() {
        calling = false;
        recycle();
        RingToneHelper.Companion.getInstance().stop("34");
    }

    // 停止呼叫
    public static void stopCall(String receiverId) {
        // Only stops when the id matches the current receiverId; TextUtils.equals also treats two
        // nulls as equal.
        if (TextUtils.equals(receiverId, CallAgent.receiverId)) {
            LogUtil.e(TAG, "IM初始化流程_onRemoteUserLeaveRoom");
            CallAgent.stopCall1();
        }
    }

    // 重新呼叫
    private static void reCall(String receiverId, int callType, int disCountType) {
    }

    // 重新调起通话页面
    public static void restartAnswer() {
        LogUtil.e(TAG, "重启电话接听页面 开始：" + receiverId + callType);
        // Nothing is reopened when no call is bound to receiverId.
        if (TextUtils.isEmpty(receiverId)) return;
        ZyBaseAgent.getActivity(activity -> {
            try {
                LogUtil.e(TAG, "重启电话接听页面 调起");
                // A caller reopens CallActivity only while one is still live; a callee reopens
                // AnswerActivity only when the cached answer flag is set and an AnswerActivity is
                // live. Any exception is printed and not passed on.
                if (isCall) {
                    Activity mActivity1 = ZyBaseAgent.getVideoPage();
                    if (!AppUtils.isPageFinish(mActivity1)) { // 视频页面存在
                        if (mActivity1 instanceof CallActivity) {
                            CallActivity activity1 = (CallActivity) mActivity1;
                            activity.startActivity(new Intent(ZyBaseAgent.getActivity(), CallActivity.class));
                        }
                    }
                } else if (CacheData.INSTANCE.getIsanswer()) {
                    Activity mActivity1 = ZyBaseAgent.getVideoPage();
                    if (!AppUtils.isPageFinish(mActivity1)) { // 视频接听页面存在
                        if (mActivity1 instanceof AnswerActivity) {
                            AnswerActivity activity1 = (AnswerActivity) mActivity1;
                            Intent intent = new Intent(ZyBaseAgent.getActivity(), AnswerActivity.class);
                            intent.putExtra("fromEnter", "B");
                            activity.startActivity(intent);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /*
     * 处理呼叫
     * */
    @SuppressLint("CheckResult")
    private static void calling(CallInfoBean callBean, VideoChatInviteBean inviteBean, String inviteUserId) {
        // Display stage: the in-app overlay banner is tried first, then the live-room event, then
        // a direct answer page in the chat screen, and otherwise the server's callDisplay answer
        // decides between the dialog and the answer page.
        if (isInviteTerminal(inviteBean.getInviteID(), inviteUserId, callBean, "calling_enter")) return;
        reportChain("call_display", "enter", inviteBean.getInviteID(), inviteUserId, callBean, null);
        // The chat-room flag is cleared only when the overlay was actually shown, so a failed show
        // falls through to the next route.
        if (IncomingCallBannerRoute.shouldDispatchChatRoom(Constants.isOnChatRoomActivity)
                && IncomingCallBannerOverlayManager.show(
                ActivityUtils.INSTANCE.getTopActivity(),
                new LiveCallEve(callBean, inviteBean, inviteUserId,
                        4, System.currentTimeMillis()))) {
            Constants.isOnChatRoomActivity = false;
            return;
        }
        if (IncomingCallBannerRoute.shouldDispatch(com.callenia.baselibrary.utils.CacheData.INSTANCE.isLive())) {
            EventBus.getDefault().post(new LiveCallEve(callBean, inviteBean, inviteUserId,
                    4, System.currentTimeMillis()));
            return;
        }
        long inviteUserIdTemp = AppUtils.toLong(inviteUserId);
        Activity mActivity1 = ZyBaseAgent.getActivity();
        // When the cached activity is finished, the top activity is used for the chat-screen check
        // instead.
        if (AppUtils.isPageFinish(mActivity1))
            mActivity1 = ActivityUtils.INSTANCE.getTopActivity();
        if (mActivity1 != null &&
                mActivity1.getLocalClassName().contains("IMNChatActivity")) {
            // 直接弹出来电界面，不展示弹框
            startAnswerActivity(callBean, inviteBean, inviteUserId, 0, "来电 7");
        } else {
            // Failed requests are retried by RetryWithDelay before the error handler runs; after
            // the response the registry is checked again because the invite may have ended in the
            // meantime.
            RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                    .callDisplay(new callDisplayReq(CacheData.INSTANCE.getMUserId(),
                            inviteUserIdTemp, 2, callBean.getRoomIdStr()))
                    .compose(SchedulerUtils.INSTANCE.ioToMain())
                    .retryWhen(new RetryWithDelay())
                    .subscribe(response -> {
                                HttpResult value = response;
                                if (isInviteTerminal(inviteBean.getInviteID(), inviteUserId, callBean, "call_display_success_callback"))
                                    return;
                                reportChain("call_display", "response", inviteBean.getInviteID(),
                                        inviteUserId, callBean,
                                        "result=" + (value == null ? "null" : value.getCode()));
                                if (value != null) {
                                    // A non-zero result code falls back to the answer page. With
                                    // code 0, a data value getA() of 1 shows the dialog and any
                                    // other value opens the answer page. A null response does
                                    // nothing.
                                    if (value.getCode() != 0) {
                                        startAnswerActivity(callBean, inviteBean, inviteUserId, 0, "来电 5");
                                    } else {
                                        int strValue = ((callDisplayBean) value.getData()).getA();
                                        if (strValue == 1) {
                                            callDisplayBean mD = (callDisplayBean) value.getData();
                                            if (mD != null) {
                                                // 展示弹框
                                                showVideoDialog(callBean, inviteBean, mD, inviteUserId);
                                            } else
                                                startAnswerActivity(callBean, inviteBean, inviteUserId, 0, "来电 2");
                                        } else
                                            startAnswerActivity(callBean, inviteBean, inviteUserId, 0, "来电 2");
                                    }
                                }
                            },
                            throwable -> {
                                Throwable e = throwable;
                                if (isInviteTerminal(inviteBean.getInviteID(), inviteUserId, callBean, "call_display_error_callback")) return;
                                reportChain("call_display", "error_fallback", inviteBean.getInviteID(),
                                        inviteUserId, callBean, "error=" + e.getClass().getSimpleName());
                                // Any error after the retries still opens the answer page, so the
                                // call is not lost when the display request fails.
                                startAnswerActivity(callBean, inviteBean, inviteUserId, 0, "来电 1");
                            });
        }
    }

    /**
     * 展示视频来电dialog
     *
     * @param callBean
     * @param inviteBean
     * @param mD
     * @param inviteUserId
     */
    private static void showVideoDialog(CallInfoBean callBean, VideoChatInviteBean inviteBean, callDisplayBean mD, String inviteUserId) {
        if (isInviteTerminal(inviteBean.getInviteID(), inviteUserId, callBean, "show_video_dialog")) return;
        // With the auto-answer permission the dialog is skipped and the answer page opens at once.
        if (SwitchHelper.INSTANCE.hasAutoAnswerPermission()) {
            // 直接跳转
            startAnswerActivity(callBean, inviteBean, inviteUserId, 0, "来电 4");
            return;
        }
        // The top activity is tried first and then the cached one; with neither available the call
        // is only logged and nothing is shown or rung.
        Activity activity = ActivityUtils.INSTANCE.getTopActivity();
        if (AppUtils.isPageFinish(activity)) {
            activity = ZyBaseAgent.getActivity();
            if (AppUtils.isPageFinish(activity)) {
                LogUtil.reportCallVideo("视频来电，但是获取不到当前页面,inviter:" + inviteUserId
                        + "_inviteID:" + callBean.getInviterId(), TAG);
                return;
            }
        }
        RingToneHelper.Companion.getInstance().playCalling();
        isVideoDialog = true;
        dialogHelper.showAnswerVideoDialg(activity, inviteUserId, callBean, inviteBean, mD,
                new CallbackInt() {
                    @Override
                    public void onCallback(int n) {
                        // 停止播放铃声
                        RingToneHelper.Companion.getInstance().stop("9");
                        // The flag is cleared before branching, so handleCancel afterwards takes
                        // its non-dialog path. Result 1 answers with small-window type 1, result 3
                        // with type 2, both only after camera and microphone permission checks;
                        // result 2 rejects with rejectType 1.
                        isVideoDialog = false;
                        if (n == 1) { // 手动
                            FragmentActivity activity = ZyBaseAgent.getActivity();
                            if (activity == null) return;
                            PermissionXUtil.check(activity,
                                    () -> startAnswerActivity(callBean, inviteBean, inviteUserId, 1, "来电 4"),
                                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
                        } else if (n == 2) { // 拒绝
                            videoDialogReject(callBean, inviteUserId, inviteBean, 1);
                        } else if (n == 3) {
                            FragmentActivity activity = ZyBaseAgent.getActivity();
                            if (activity != null) {
                                PermissionXUtil.check(activity,
                                        () -> startAnswerActivity(callBean, inviteBean, inviteUserId, 2, "来电 3"),
                                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
                            } else {
                                track("显示来电接口异常，不露脸接听拿不到activity", inviteUserId);
                            }
                        }
                    }
                });
    }

    /**
     * 来电弹框拒绝
     *
     * @param callBean
     * @param userId
     * @param inviteBean
     * @param rejectType
     */
    public static void videoDialogReject(final CallInfoBean callBean, final String userId, final VideoChatInviteBean inviteBean, final int rejectType) {
        // The invite is marked terminal first, so any stage of it still pending does not open the
        // answer page after the reject.
        markInviteTerminal(inviteBean.getInviteID(), "video_dialog_reject");
        // A non-numeric userId leaves the value at 0 for the server request instead of throwing.
        Long userIdLong = 0L;
        try {
            userIdLong = Long.parseLong(userId);
        } catch (NumberFormatException e) {
        }
        track("显示来电接口异常，拒绝", userId);
        // The signaling reject runs inside try/finally, so the dialog is dismissed and the
        // ringtone stopped even when reject throws; a false result from finish is only logged.
        IncomingCallRejectTerminal terminal = new IncomingCallRejectTerminal(
                inviteBean.getInviteID(),
                callBean.getRoomIdNew(),
                (inviteId, roomId) -> {
                    try {
                        App.Companion.sCall().reject(inviteId, roomId);
                    } finally {
                        DialogManger.dismiss(dialogHelper.getDialog2());
                        RingToneHelper.Companion.getInstance().stop("10");
                    }
                }
        );
        if (!terminal.finish()) {
            LogUtil.reportCallVideo("本地拒绝信令发送异常,inviteId:" + inviteBean.getInviteID(), TAG);
        }
        // The server-side reject is sent whatever happened with the signaling reject, retried with
        // RetryWithDelay(3, 1000), and both its result and its error are ignored.
        RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .rejectCall(new VideoCallReject(CacheData.INSTANCE.getMUserId(),
                        userIdLong, 2, "", callBean.getRoomIdNew(), rejectType))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay(3, 1000))
                .subscribe(response -> {
                        },
                        throwable -> {
                        });
    }

    /**
     * 启动视频通话页面
     *
     * @param callBean
     * @param inviteBean
     * @param inviteUserId
     * @param examine
     */
    public static void startAnswerActivity(final CallInfoBean callBean,
                                           final VideoChatInviteBean inviteBean, String inviteUserId,
                                           final int examine, String from) {
        if (isInviteTerminal(inviteBean.getInviteID(), inviteUserId, callBean, "start_answer_activity")) return;
        reportChain("answer_activity", "launch_requested", inviteBean.getInviteID(), inviteUserId,
                callBean, "source=" + from + ",windowType=" + examine);
        // The top activity is preferred and the cached activity is the fallback.
        Activity mActivity = ActivityUtils.INSTANCE.getTopActivity();
        if (AppUtils.isPageFinish(mActivity)) {
            reportChain("answer_activity", "top_activity_unavailable", inviteBean.getInviteID(),
                    inviteUserId, callBean, "source=" + from + ",fallback=ZyBaseAgent.activity");
            mActivity = ZyBaseAgent.getActivity();
        }
        int g = getChatUserGender();
        // Without any live activity the call details are cached for later and the method returns
        // without ringing or launching.
        if (AppUtils.isPageFinish(mActivity)) {
            reportChain("answer_activity", "launch_deferred_no_activity", inviteBean.getInviteID(),
                    inviteUserId, callBean, "source=" + from);
            LogUtil.d(TAG, "当前视频房间状态 activity null:" + from + "_inviter:" + inviteUserId);
            // 记录缓存信息
            VideoChatHelper.INSTANCE.cacheBackGroundIncomingCallInfo(inviteUserId, callBean.getCallType(),
                    callBean.getDiscountType(), examine);
            return;
        }

        LogUtil.d(TAG, "当前视频房间状态 startAnswerActivity:" + from + "_inviter:" + inviteUserId
                + "_是否是前台:" + PageManager.isAppFront());
        Intent mIntent = new Intent(mActivity, AnswerActivity.class);
        mIntent.putExtra("user_id", inviteUserId);
        mIntent.putExtra("video_type", callBean.getCallType());
        mIntent.putExtra("enter_time", System.currentTimeMillis());
        mIntent.putExtra("gender", g);
        mIntent.putExtra("fromEnter", from);
        mIntent.putExtra("discountType", callBean.getDiscountType());
        mIntent.putExtra("small_window_type", examine);
        mIntent.putExtra("roomIdNew", callBean.getRoomIdNew());
        mIntent.putExtra("callInviteId", callBean.getInviterId());
        mIntent.putExtra(Constants.VIDEO_EXTRA_TYPE, callBean.getExtraType());
        boolean isAutoAnswer = SwitchHelper.INSTANCE.hasAutoAnswerPermission();
        // The chat-room flag suppresses auto-answer for one call only and is reset here.
        // Small-window types 1 and 2 then force auto-answer anyway; for example, permission
        // granted, flag set and examine 0 gives false and the ringtone plays, while examine 2
        // gives true.
        boolean suppressAutoAnswer = Constants.isOnChatRoom;
        if (suppressAutoAnswer) {
            isAutoAnswer = false;
            Constants.isOnChatRoom = false;
        }
        if (examine == 1 || examine == 2) { //特殊场景的来电
            isAutoAnswer = true;
        }
        if(!isAutoAnswer) {
            RingToneHelper.Companion.getInstance().playCalling();
        }
        mIntent.putExtra(Constants.IS_AUTO_ANSWER, isAutoAnswer);
        reportChain("answer_activity", "auto_answer_decision", inviteBean.getInviteID(),
                inviteUserId, callBean, "autoAnswer=" + isAutoAnswer + ",suppressAutoAnswer=,activity="
                        + mActivity.getClass().getSimpleName());

        try {
            reportChain("answer_activity", "launch_execute", inviteBean.getInviteID(), inviteUserId,
                    callBean, "activity=" + mActivity.getClass().getSimpleName() + "@" +
                            Integer.toHexString(System.identityHashCode(mActivity)));
            LogUtil.d(TAG, "当前视频房间状态 startAnswerActivity 调起接听页面 1inviter:" + inviteUserId);
            VideoChatHelper.INSTANCE.cacheVideoCallRoomId(callBean.getRoomIdNew());
            VideoChatHelper.INSTANCE.cacheBackGroundIncomingCallInfo(inviteUserId, callBean.getCallType(),
                    callBean.getDiscountType(), examine);
            // 在来电准备期间收到取消
            if (isInviteTerminal(inviteBean.getInviteID(), inviteUserId, callBean, "start_activity_dispatch")) {
                RingToneHelper.Companion.getInstance().stop("terminal_before_start_activity");
                return;
            }
            mActivity.startActivity(mIntent);
            reportChain("answer_activity", "launch_dispatched", inviteBean.getInviteID(), inviteUserId,
                    callBean, "source=" + from);
            // The invitation is forwarded to the call object only after startActivity returned; an
            // exception skips it and is only logged and tracked.
            App.Companion.sCall().onReceiveNewInvitation(inviteBean.getInviteID(),
                    inviteUserId, inviteBean.getGroupID(),
                    inviteBean.getInviteeList(), inviteBean.getData());

            LogUtil.d(TAG, "当前视频房间状态 startAnswerActivity 调起接听页面 2inviter:" + inviteUserId);
        } catch (Exception e) {
            reportChain("answer_activity", "launch_exception", inviteBean.getInviteID(), inviteUserId,
                    callBean, "error=" + e.getClass().getSimpleName());
            e.printStackTrace();
            LogUtil.d(TAG, "当前视频房间状态 startAnswerActivity 调起接听页面 Exception inviter:" + inviteUserId);
            track("显示来电接口异常，调起通话页面失败 1", inviteUserId);
        }
    }

    private static void reportChain(String section, String action, String inviteId, String peerId,
                                    CallInfoBean callBean, String detail) {
        // Each report carries a snapshot of calling, isCall, isCancel, cancel_id and the saved
        // call invite id, plus the room id when a payload is known.
        VideoCallChainLogger.report(
                section,
                action,
                inviteId,
                callBean == null ? "" : callBean.getRoomIdNew(),
                peerId,
                "calling=" + calling + ",isCall=" + isCall + ",isCancel=" + isCancel +
                        ",cancelId=" + cancel_id + ",currentInviteId=" +
                        SpeedDatingHelper.INSTANCE.getCallInviteId(),
                detail
        );
    }

    public static void markInviteTerminal(String inviteId, String reason) {
        // Marks an id as terminal and records the reason; isInviteTerminal reports that reason
        // when it blocks a stage.
        TERMINAL_INVITES.markTerminal(inviteId, reason);
        VideoCallChainLogger.report("terminal", "marked", inviteId, "", "",
                "reason=" + reason, null);
    }

    private static boolean isInviteTerminal(String inviteId, String peerId,
                                            CallInfoBean callBean, String blockedStage) {
        // Returns false for ids never marked; when it returns true it logs the stage that was
        // stopped together with the recorded reason.
        if (!TERMINAL_INVITES.isTerminal(inviteId)) return false;
        reportChain("terminal", "async_blocked", inviteId, peerId, callBean,
                "blockedStage=" + blockedStage + ",reason=" +
                        TERMINAL_INVITES.getReason(inviteId));
        return true;
    }

    /**
     * 获取聊天用户性别（与自己的相反）
     *
     * @return 0：男，1：女
     */
    public static int getChatUserGender() {
        // An own sex of 0 gives 1; any other value, not only 1, gives 0.
        return CacheData.INSTANCE.getMSex() == 0 ? 1 : 0;
    }

    /**
     * 清除当前信息
     */
    public static void recycle() {
        // Resets only the outgoing-call fields and the cached call info; calling, mInvitedId and
        // the listeners are left as they are.
        isCall = false;
        callType = 0; // 默认压在线
        receiverId = "";
        LogUtil.e(TAG, "回收资源");
        CacheData.INSTANCE.setCallInfo("");
    }

    /**
     * 释放来电监听及相关资源
     */
    public static void recycleRes() {
        // Full teardown: the presenter and the cached profile are released, and startInitTime is
        // set to 0 so the next init starts a new three-second startup window.
        if (imPageInfoPresenter != null) {
            imPageInfoPresenter.onDestroy();
            imPageInfoPresenter = null;
        }
        impageinfo = null;

        recycle();
        hasInit = false;
        hasCancel = false;
        startInitTime = 0;
        LogUtil.e(TAG, "移除来电就监听回收");
        if (prepareListener != null) {
            V2TIMManager.getSignalingManager().removeSignalingListener(prepareListener);
            prepareListener = null;
        }
        // The main listener is removed and set to null, so the next init builds and registers a
        // fresh one.
        if (callListener != null) {
            LogUtil.e(TAG, "移除来电就监听");
            App.Companion.sCall().destroy();
            V2TIMManager.getSignalingManager().removeSignalingListener(callListener);
            App.Companion.sCall().destroy();
            callListener = null;
        }
    }

    /**
     * 取消呼叫
     */
    public static void stopCalling() {
        // Unlike stopCall1, this also clears the bound inviter id and does not stop the ringtone.
        calling = false;
        mInvitedId = "";
        recycle();
    }
}
