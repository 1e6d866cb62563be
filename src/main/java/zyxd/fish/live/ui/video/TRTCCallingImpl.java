/*
 * Runs one-to-one and group audio/video calls by pairing IM signalling (invite, accept, reject and
 * cancel, each carrying a JSON SignallingData payload) with a TRTC media room. An outgoing call
 * goes call → internalCall, which enters the room and sends invites through sendModel. An incoming
 * invite goes onReceiveNewInvitation → convert2CallingData → processInvite → handleDialing, and
 * accept then replies and enters the room. The mutable per-call fields (mCurCallID, mUserType,
 * isOnCalling, the invited list, the remote-user set and the mLastCallModel template) are shared
 * by every path, and stopCall2 resets them. Room teardown always passes through
 * releaseTrtcRoomResources, and the TRTC listener drives trace logging and the remote first-frame
 * retry.
 */
package zyxd.fish.live.ui.video;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.callenia.baselibrary.bean.CallFeeResult;
import com.callenia.baselibrary.em.CallVideoLifecycleType;
import com.callenia.baselibrary.event.EventVideoLifecycle;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ServerTimeUtil;
import com.callenia.baselibrary.utils.VersionUtil;
import com.callenia.baselibrary.utils.trtc.RingToneHelper;
import com.callenia.baselibrary.utils.trtc.TrtcRoomExitGuard;
import com.callenia.beauty.helper.BeautyHelper;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.daltavia.pins_account.helper.AppAccountHelper;
import com.daltavia.pins_imbase.bean.IMSendMsgOfflineInfoBean;
import com.daltavia.pins_imbase.config.IMConfig;
import com.daltavia.pins_imbase.helper.IMSendMsgOfflineInfoManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.live.event.EnterRoom;
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper;
import zyxd.fish.live.imlib.base.CallModel;
import zyxd.fish.live.imlib.base.MessageCustom;
import zyxd.fish.live.imlib.base.OfflineMessageBean;
import zyxd.fish.live.imlib.base.OfflineMessageContainerBean;
import zyxd.fish.live.imlib.base.SignallingData;
import zyxd.fish.live.imlib.call.CallAgent;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.ImUtils;
import zyxd.fish.live.utils.ToastUtil;

public class TRTCCallingImpl extends TRTCCalling {
    private String mNickName;
    private String mFaceUrl;
    private String mGiftMsg = "";
    private final Context mContext;
    private int mSdkAppId;
    private String mCurUserId = "";
    private String mCurUserSig;
    /**
     * Set by startCall, or when remote video becomes available or video is globally closed;
     * cleared only by stopCall2. hangup and hangupBySpeedDating read it to decide between a real
     * hangup (true) and a reject of a pending call (false).
     */
    private boolean isOnCalling = false;
    private String mCurCallID = "";           //当前通话的 callid
    private int mCurRoomID = 0;               //当前通话的 roomid
    private boolean mIsInRoom = false;
    /**
     * Wall-clock millis taken when a remote user joins; sendModel's action 5 turns it into a
     * duration in seconds and then zeroes it, so each join yields at most one duration.
     */
    private long mEnterRoomTime = 0;          //远端用户进入房间的时刻
    /**
     * Stays "idle" until beginCallTrace runs. sendInvite and sendGroupInvite capture it so their
     * late callbacks only emit trace lines while the same trace is still current.
     */
    private String mCallTraceId = "idle";
    private long mCallTraceStartElapsedMs = 0;
    /**
     * Together with the next field, it lets shouldReportWarning suppress a repeat of the same TRTC
     * warning code within 10 seconds.
     */
    private int mLastReportedWarningCode = Integer.MIN_VALUE;
    private long mLastReportedWarningElapsedMs = 0;
    /**
     * Users invited but not yet answered. Accept, reject and timeout callbacks remove entries, and
     * groupHangup compares it with mCurRoomRemoteUserSet.
     */
    private List mCurInvitedList = new ArrayList();  //当前邀请列表
    private Set mCurRoomRemoteUserSet = new HashSet<>(); //当前房间的成员user
    /**
     * Bound to the main looper, so first-frame timeout runnables and their retry rebinding run on
     * the UI thread.
     */
    private final Handler mRemoteVideoHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by remote user id. The value is a WeakReference to the render view, so this map does
     * not keep a closed page's view alive.
     */
    private final Map mRemoteVideoViewMap = new HashMap<>();
    /**
     * Per-user RemoteVideoRetryState, created lazily by getRemoteVideoRetryState and dropped by
     * stopRemoteView or clearRemoteVideoRenderState.
     */
    private final Map mRemoteVideoRetryStateMap = new HashMap<>();
    /**
     * Per-user pending first-frame timeout runnable. It holds at most one per user, so it can be
     * cancelled with removeCallbacks.
     */
    private final Map mRemoteVideoTimeoutMap = new HashMap<>();
    /**
     * Maps the integer room id from an incoming signal to its invite id, so a later invitation for
     * the same room that arrives with an empty invite id can reuse the stored one.
     */
    private final Map mInviteIdMap = new HashMap();
    private String mCurSponsorForMe = "";      //在多人通话时，房间里的人当前邀请我的 userid
    private int mCurCallType = 0;              //当前通话的类型
    private String mCurGroupId = "";           //当前的群组id
    /**
     * Template for outgoing signals. generateModel clones it for every send that gets no explicit
     * model, and stopCall2 replaces it with a fresh version-4 model.
     */
    private CallModel mLastCallModel = new CallModel(); //当前的模版
    private TRTCCloud mTRTCCloud;
    private boolean mIsBeingCalled = true;     //判断自己是主动呼叫发起房间的一方还是接听方
    private boolean mIsUseFrontCamera;
    private TRTCInternalListenerManager mTRTCInternalListenerManager;
    private SensorEventListener mSensorEventListener;
    private SensorManager mSensorManager;
    /**
     * isUserModelBusy treats any non-zero value as busy; startCall sets it to 1 and stopCall2 sets
     * it back to 0.
     */
    private int mUserType = 0; //0空闲, 1通话中
    private String mCurStrRoomID = ""; //字符串房间号
    private int msex = 0;
    private String mRoomId = "";

    private boolean isclosevideo = false;
    private boolean isvoice = false;

    private BeautyHelper beautyHelper = new BeautyHelper();

    /**
     * Installed by enterTRTCRoomByTentCent just before enterRoom and detached with
     * setListener(null) during releaseTrtcRoomResources, so these callbacks only fire while a room
     * is open.
     */
    private TRTCCloudListener mTRTCCloudListener = new TRTCCloudListener() {

        @Override
        public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
            traceCall("TRTC_ERROR", "code=" + errorCode + ",message=" + safeTraceValue(errorMsg));
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud onError：" + errorCode + "_" + errorMsg);
            }
            LogUtil.reportCallVideo("视频错误 mTRTCCloudListener，onError：" + errorCode + "_" + errorMsg, "TRTCCallImpl");
            // Any SDK error tears the call down before the UI-level listener hears about it.
            stopCall(1);
            if (mTRTCInternalListenerManager != null) {
                mTRTCInternalListenerManager.onError(errorCode, errorMsg);
            }
        }

        @Override
        public void onEnterRoom(long result) {
            // A non-negative result is a successful entry; a negative one is an error code, which
            // leaves mIsInRoom false and ends the call.
            if (result >= 0) {
                mIsInRoom = true;
            }
            traceCall(result < 0 ? "ENTER_ROOM_FAILED" : "ENTER_ROOM_SUCCESS", "result=" + result);
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud onEnterRoom：" + result);
            }
            LogUtil.reportCallVideo("视频进房成功 mTRTCCloudListener，onEnterRoom result:" + result + "_currentType:" + mCurCallType, "TRTCCallImpl");
            if (result < 0) {
                stopCall(2);
            } else if (mCurCallType == 2 || mCurCallType == 4) {
                EventBus.getDefault().post(new EnterRoom());
            }
        }

        @Override
        public void onExitRoom(int reason) {
            mIsInRoom = false;
            traceCall("EXIT_ROOM_CALLBACK", "reason=" + reason);
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud onExitRoom：" + reason);
            }
            LogUtil.reportCallVideo("视频退出成功 mTRTCCloudListener，onExitRoom reason:" + reason + "_currentType:" + mCurCallType, "TRTCCallImpl");
            CallAgent.stopCalling();
            if (mTRTCCloud != null) {
                // Clears any mixing started by mixVideo so the next room does not inherit this
                // room's transcoding config.
                mTRTCCloud.setMixTranscodingConfig(null);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            traceCall("REMOTE_USER_ENTER", "user=" + safeTraceValue(userId));
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "当前用户通话状态 TRTCCloud onRemoteUserEnterRoom：" + userId);
            }
            Constants.videoStateBean.onRemoteEnter(userId);
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "当前用户通话状态 视频房间状态 TRTCCloud onRemoteUserEnterRoom：" + userId);
            }
            LogUtil.reportCallVideo("远端视频用户进入 mTRTCCloudListener，onRemoteUserEnterRoom userId:" + userId + "_currentType:" + mCurCallType, "TRTCCallImpl");
            // Local audio capture starts only once a remote user joins, and only while the exit
            // guard still allows audio, so a join that races with teardown does not reopen the
            // microphone.
            if (mRoomExitGuard.canOperateAudio()) {
                mTRTCCloud.startLocalAudio();
            }
            // 开始混流
            if (Constants.isCall == 1 && CacheData.INSTANCE.isMixVideo()) {
                mixVideo();
            }
            // Remote-set membership feeds groupHangup. mEnterRoomTime is stamped per join, so with
            // several joins the latest join sets the hangup duration.
            mCurRoomRemoteUserSet.add(userId);
            mEnterRoomTime = System.currentTimeMillis();
            if (mTRTCInternalListenerManager != null) {
                mTRTCInternalListenerManager.onUserEnter(userId);
            }
        }

        // Builds a 640x480 side-by-side mix. The remote stream fills the left half (x 0 to 320)
        // and the local stream the right half (x 320 to 640), each 320x480, which together cover
        // the canvas exactly. The placeholder user ids let the SDK substitute the local and remote
        // streams, and the mixed stream id is the string room id.
        private void mixVideo() {
            TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
            config.videoWidth = 640;
            config.videoHeight = 480;
            config.videoBitrate = 108;
            config.videoFramerate = 20;
            config.videoGOP = 2;
            config.audioSampleRate = 48000;
            config.audioBitrate = 64;
            config.audioChannels = 2;
            config.mode = 3;
            config.mixUsers = new ArrayList<>();

            TRTCCloudDef.TRTCMixUser anchor = new TRTCCloudDef.TRTCMixUser();
            anchor.userId = "$PLACE_HOLDER_LOCAL_MAIN$";
            anchor.zOrder = 1;
            anchor.x = 320;
            anchor.y = 0;
            anchor.width = 320;
            anchor.height = 480;
            anchor.roomId = null;
            config.mixUsers.add(anchor);

            TRTCCloudDef.TRTCMixUser audience = new TRTCCloudDef.TRTCMixUser();
            audience.userId = "$PLACE_HOLDER_REMOTE$";
            audience.zOrder = 1;
            audience.x = 0;
            audience.y = 0;
            audience.width = 320;
            audience.height = 480;
            audience.roomId = mCurStrRoomID;
            config.mixUsers.add(audience);

            config.appId = 1257653565;
            config.bizId = 90787;
            config.streamId = mCurStrRoomID;
            mTRTCCloud.setMixTranscodingConfig(config);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            traceCall("REMOTE_USER_LEAVE", "user=" + safeTraceValue(userId) + ",reason=" + reason);
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "当前用户通话状态 当前视频房间状态 TRTCCloud onRemoteUserLeaveRoom：" + userId + "_" + reason);
            }
            Constants.videoStateBean.onRemoteLeave(userId);
            LogUtil.reportCallVideo("远端视频用户离开 mTRTCCloudListener，onRemoteUserLeaveRoom userId:" + userId + "_reason:" + reason + "_currentType:" + mCurCallType, "TRTCCallImpl");
            // isExistByHeart is a one-shot flag: a heartbeat-triggered exit sets it, and the next
            // remote-leave callback consumes it and resets it to false.
            if (isExistByHeart) {
                isExistByHeart = false;
            } else {
                LogUtil.d("TRTCCallingImpl", "当前正在挂断电话 onRemoteUserLeaveRoom");
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            traceCall("REMOTE_VIDEO_AVAILABLE", "user=" + safeTraceValue(userId) + ",available=" + available);
            Constants.videoStateBean.onVideoAvailable(userId, available);
            LogUtil.reportCallVideo("当前用户通话状态 当前的通讯信息 onUserVideoAvailable,Trtc：" + userId + "_" + available, "TRTCCallingImpl");
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "当前的视频画面可用 onUserVideoAvailable：" + userId + "_" + available);
            }
            // The call counts as live when the remote video is available or when video is globally
            // closed (an audio-only session).
            if (available || Constants.isCloseVideo) {
                isOnCalling = true;
            } else {
                // When the peer's recorded version is non-empty and fails the check against
                // "2.9.51", losing remote video ends the whole call and closes the video page
                // instead of waiting for it to return.
                if (!TextUtils.isEmpty(Constants.userVersion) && !VersionUtil.isEqualOrHigh(Constants.userVersion, "2.9.51")) {
                    preExitRoom(null);
                    CallAgent.stopCall(userId);
                    AppUtil.finishVideoPage("TRTCCallingImplonUserVideoAvailable");
                }
                if (ConfigValue.isOpenLog) {
                    LogUtil.d("TRTCCallingImpl", "当前的视频画面可用 onUserVideoAvailable：" + userId + "_isCloseVideo:" + Constants.isCloseVideo);
                }
            }
            // Retry state is updated first, so bindRemoteVideoView and its timeout see the new
            // availability. Losing video only cancels the pending timeout, and the view binding is
            // kept.
            getRemoteVideoRetryState(userId).onVideoAvailable(available);
            if (available) {
                bindRemoteVideoView(userId, false, "onUserVideoAvailable");
            } else {
                cancelRemoteFirstFrameTimeout(userId);
            }
            if (mTRTCInternalListenerManager != null) {
                if (ConfigValue.isOpenLog) {
                    LogUtil.d("TRTCCallingImpl", "当前的视频画面可用 onUserVideoAvailable：" + userId + "_callback");
                }
                mTRTCInternalListenerManager.onUserVideoAvailable(userId, available);
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            traceCall(TextUtils.isEmpty(userId) ? "LOCAL_FIRST_VIDEO_FRAME" : "REMOTE_FIRST_VIDEO_FRAME",
                    "user=" + safeTraceValue(userId) + ",stream=" + streamType + ",size=" + width + "x" + height);
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "当前用户通话状态  onFirstVideoFrame,Trtc：远端视频首帧渲染成功 userId:" + userId + "_streamType:" + streamType + "_size:" + width + "x" + height);
            }
            // An empty user id marks the local first frame. It is traced, but only remote first
            // frames settle the retry state and cancel the timeout.
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            getRemoteVideoRetryState(userId).onFirstFrame();
            cancelRemoteFirstFrameTimeout(userId);
            LogUtil.reportCallVideo("远端视频首帧渲染成功 userId:" + userId + "_streamType:" + streamType + "_size:" + width + "x" + height + "_device:" + Build.MODEL + "_sdk:" + Build.VERSION.SDK_INT, "TRTCCallImpl");
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            traceCall("REMOTE_AUDIO_AVAILABLE", "user=" + safeTraceValue(userId) + ",available=" + available);
            Constants.videoStateBean.onAudioAvailable(userId, available);
            LogUtil.reportCallVideo("当前用户通话状态 当前的通讯信息 onUserAudioAvailable Trtc：" + userId + "_" + available, "TRTCCallingImpl");
            if (mTRTCInternalListenerManager != null) {
                mTRTCInternalListenerManager.onUserAudioAvailable(userId, available);
            }
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            if (shouldReportWarning(warningCode)) {
                traceCall("TRTC_WARNING", "code=" + warningCode + ",message=" + safeTraceValue(warningMsg));
            }
        }

        @Override
        public void onConnectionLost() {
            traceCall("CONNECTION_LOST", "network=disconnected");
        }

        @Override
        public void onTryToReconnect() {
            traceCall("RECONNECTING", "network=reconnecting");
        }

        @Override
        public void onConnectionRecovery() {
            traceCall("CONNECTION_RECOVERED", "network=recovered");
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            Map userIdVolumeMap = new HashMap();
            for (TRTCCloudDef.TRTCVolumeInfo volumeInfo : userVolumes) {
                String userId = volumeInfo.userId;
                // The SDK reports the local user's volume with no user id, so a null id is stored
                // under the current user id.
                if (userId == null) {
                    userId = mCurUserId;
                }
                userIdVolumeMap.put(userId, volumeInfo.volume);
            }
            mTRTCInternalListenerManager.onUserVoiceVolume(userIdVolumeMap);
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
            if (mTRTCInternalListenerManager != null) {
                mTRTCInternalListenerManager.onNetworkQuality(trtcQuality, arrayList);
            }
        }
    };
    /**
     * Wall-clock time of the last sendHangUpModel run. A call within 2000 ms of it is dropped, for
     * example a second trigger 1500 ms after the first.
     */
    private long executeCallFeeTime = 0;
    /**
     * The invite id whose hangup signal was already sent, so several leave paths for one call
     * produce one hangup signal.
     */
    private String mLastHangupInviteId = "";
    /**
     * tryBeginExit lets releaseTrtcRoomResources run at most once per room. resetForNewRoom
     * re-arms it before each enterRoom, and canOperateAudio gates startLocalAudio.
     */
    private final TrtcRoomExitGuard mRoomExitGuard = new TrtcRoomExitGuard();
    /**
     * Room id of an outgoing call, read once by the action-1 branch of sendModel and cleared
     * there, then passed to the CALL lifecycle event.
     */
    private String mCallRoomId = "";
    /**
     * Defaults to 2. In the invite branch the value 0 selects a 30-second timeout and any other
     * value selects the SpeedDatingHelper timeout. Several signals also carry it as their extra
     * type.
     */
    private int mExtraType = 2;
    /**
     * The accept, hangup and cancel room ids are one-shot values. sendModel reads each in its
     * action branch (7, 5 or 2) and blanks it so a later signal cannot reuse it.
     */
    private String mAcceptRoomId = "";
    private int mDuration = 0;
    private String mHangupRoomId = "";
    private String mCancelRoomId = "";
    int beauty1 = 0;
    int beauty2 = 0;
    int beauty3 = 0;
    int beauty4 = 0;
    int beauty5 = 0;
    int beauty6 = 0;
    int beauty7 = 0;
    int beauty8 = 0;
    int beauty9 = 0;
    int beauty10 = 0;
    int beauty11 = 0;
    int beauty12 = 0;
    int beautyLevel = 9;
    int beautyWhite = 9;
    int beautyRuddy = 9;
    int texturewidth = 720;
    int textureheight = 1256;
    boolean onepd = true;
    String[] reshape = beautyHelper.getReshape();
    private String mCallInviteId = "";

    /**
     * Keeps only the application context so the object can outlive any activity, and shares the
     * process-wide TRTCCloud instance. The template starts at version 4 like every signal this
     * class builds.
     */
    public TRTCCallingImpl(Context context) {
        mContext = context.getApplicationContext();
        mTRTCCloud = TRTCCloud.sharedInstance(mContext);
        mTRTCInternalListenerManager = new TRTCInternalListenerManager();
        mLastCallModel.version = 4;
    }

    private synchronized void beginCallTrace(String direction, String callId, String strRoomId) {
        // Example: an outgoing call has no call id yet, so the trace id becomes the current millis
        // followed by "-pending". An incoming call uses its invite id instead.
        String traceCallId = TextUtils.isEmpty(callId) ? "pending" : callId;
        mCallTraceId = System.currentTimeMillis() + "-" + traceCallId;
        mCallTraceStartElapsedMs = SystemClock.elapsedRealtime();
        traceCall("TRACE_BEGIN", "direction=" + direction + ",room=" + safeTraceValue(strRoomId));
    }

    private void traceCall(String event, String detail) {
        // elapsedMs stays 0 until the first beginCallTrace; after that it counts monotonic time
        // from the trace start, so wall-clock changes do not skew it.
        long elapsedMs = mCallTraceStartElapsedMs == 0 ? 0 : SystemClock.elapsedRealtime() - mCallTraceStartElapsedMs;
        String trace = "[CALL_TRACE]" +
                " traceId=" + safeTraceValue(mCallTraceId) +
                " event=" + event +
                " elapsedMs=" + elapsedMs +
                " callId=" + safeTraceValue(mCurCallID) +
                " roomId=" + mCurRoomID +
                " strRoomId=" + safeTraceValue(mCurStrRoomID) +
                " callType=" + mCurCallType +
                " inRoom=" + mIsInRoom +
                " calling=" + isOnCalling +
                " detail=" + detail;
        LogUtil.d("VideoCallTrace", trace);
        LogUtil.reportCallVideo(trace, "VideoCallTrace");
    }

    /**
     * Empty or null becomes "-", and longer values are cut to their first 64 characters, so a
     * 200-character SDK message logs as 64.
     */
    private String safeTraceValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "-";
        }
        return value.length() > 64 ? value.substring(0, 64) : value;
    }

    /**
     * Suppresses only an exact repeat inside 10000 ms. Example: code A at t=0 is reported, A at
     * 4000 ms is dropped, code B at 5000 ms is reported and becomes the last code, and A at 6000
     * ms is reported again because the stored code is now B.
     */
    private synchronized boolean shouldReportWarning(int warningCode) {
        long now = SystemClock.elapsedRealtime();
        if (warningCode == mLastReportedWarningCode && now - mLastReportedWarningElapsedMs < 10000) {
            return false;
        }
        mLastReportedWarningCode = warningCode;
        mLastReportedWarningElapsedMs = now;
        return true;
    }

    /**
     * Re-reads the SDK app id, user id and signature from the caches. Each IM callback and each
     * room entry calls it first, so they always use the currently logged-in account.
     */
    private void initUserInfo() {
        mSdkAppId = IMConfig.INSTANCE.getSDK_APP_ID();
        mCurUserId = String.valueOf(zyxd.fish.live.data.CacheData.INSTANCE.getMUserId());
        mCurUserSig = CacheData.INSTANCE.getMSig();

    }

    private boolean isLineBusy(SignallingData signallingData) {
        // New-format signals carry busy as data.message "lineBusy" and old-format ones as a
        // top-level field. sendModel's action 6 writes both, so either kind of reader detects it.
        // A new-format signal without data is not busy.
        if (isNewSignallingVersion(signallingData)) {
            //新版本逻辑
            SignallingData.DataInfo signallingDataData = signallingData.getData();
            if (signallingDataData == null) {
                return false;
            }
            return "lineBusy".equals(signallingData.getData().getMessage());
        } else {
            return CallModel.SIGNALING_EXTRA_KEY_LINE_BUSY.equals(signallingData.getLineBusy());
        }
    }

    private boolean isNewSignallingVersion(SignallingData data) {
        // Any signal built by createSignallingData counts as new format, because that method
        // always sets both the platform and the business id.
        return !TextUtils.isEmpty(data.getPlatform()) && !TextUtils.isEmpty(data.getBusinessID());
    }

    private String getSwitchAudioRejectMessage(SignallingData signallingData) {
        // A new-format rejection carries its reason in data.message, an old-format one in the
        // switch-to-audio field. A missing data block or field yields an empty string rather than
        // null.
        if (isNewSignallingVersion(signallingData)) {
            SignallingData.DataInfo signallingDataData = signallingData.getData();
            if (signallingDataData == null) {
                return "";
            }
            return signallingData.getData().getMessage();
        } else {
            String switchToAudioCall = signallingData.getSwitchToAudioCall();
            return TextUtils.isEmpty(switchToAudioCall) ? "" : switchToAudioCall;
        }
    }

    private boolean isCallingData(SignallingData signallingData) {
        String businessId = signallingData.getBusinessID();
        // New-format signals are accepted only with business id "av_call"; old-format signals are
        // accepted whatever their business id holds.
        if (isNewSignallingVersion(signallingData)) {
            return "av_call".equals(businessId);
        } else {
            if (TextUtils.isEmpty(businessId)) {
                return true;
            }
        }
        return true;
    }

    private boolean isSwitchAudioData(SignallingData signallingData) {
        // Old format signals a switch by any non-empty switch-to-audio field; new format needs
        // data.cmd to be exactly "switchToAudio".
        if (!isNewSignallingVersion(signallingData)) {
            return !TextUtils.isEmpty(signallingData.getSwitchToAudioCall());
        }
        if (signallingData.getData() == null) {
            return false;
        }
        return "switchToAudio".equals(signallingData.getData().getCmd());
    }

    /**
     * Gson turns JSON into a generic Map whose numbers arrive as Double, so numeric fields are
     * read with instanceof Double and intValue (a JSON 2 arrives as 2.0 and becomes 2). A field of
     * the wrong type is skipped and not reported. Malformed JSON is traced and yields whatever was
     * filled so far. A null map from empty input yields an empty entity.
     */
    private SignallingData convert2CallingData(String data) {
        SignallingData entity = new SignallingData();
        try {
            Map signallingDataInfoMap = new Gson().fromJson(data, Map.class);
            if (signallingDataInfoMap == null) {
                return entity;
            }
            if (signallingDataInfoMap.containsKey(CallModel.KEY_VERSION)) {
                Object version = signallingDataInfoMap.get(CallModel.KEY_VERSION);
                if (version instanceof Double) {
                    entity.setVersion(((Double) version).intValue());
                }
            }
            if (signallingDataInfoMap.containsKey(CallModel.KEY_PLATFORM)) {
                Object platform = signallingDataInfoMap.get(CallModel.KEY_PLATFORM);
                if (platform instanceof String) {
                    entity.setPlatform((String) platform);
                }
            }
            if (signallingDataInfoMap.containsKey(CallModel.KEY_BUSINESS_ID)) {
                Object platform = signallingDataInfoMap.get(CallModel.KEY_BUSINESS_ID);
                if (platform instanceof String) {
                    entity.setBusinessID((String) platform);
                }
            }
            if (signallingDataInfoMap.containsKey(CallModel.SIGNALING_EXTRA_KEY_CALL_TYPE)) {
                Object callType = signallingDataInfoMap.get(CallModel.SIGNALING_EXTRA_KEY_CALL_TYPE);
                if (callType instanceof Double) {
                    entity.setCallType(((Double) callType).intValue());
                }
            }
            if (signallingDataInfoMap.containsKey(CallModel.SIGNALING_EXTRA_KEY_ROOM_ID)) {
                Object roomId = signallingDataInfoMap.get(CallModel.SIGNALING_EXTRA_KEY_ROOM_ID);
                if (roomId instanceof Double) {
                    entity.setRoomId(((Double) roomId).intValue());
                }
            }

            if (signallingDataInfoMap.containsKey("str_room_id")) {
                Object roomId = signallingDataInfoMap.get("str_room_id");
                if (roomId instanceof String) {
                    entity.setStr_room_id((String) roomId);
                }
            }

            if (signallingDataInfoMap.containsKey(CallModel.SIGNALING_EXTRA_KEY_LINE_BUSY)) {
                Object lineBusy = signallingDataInfoMap.get(CallModel.SIGNALING_EXTRA_KEY_LINE_BUSY);
                if (lineBusy instanceof String) {
                    entity.setLineBusy((String) lineBusy);
                }
            }
            if (signallingDataInfoMap.containsKey(CallModel.SIGNALING_EXTRA_KEY_CALL_END)) {
                Object callEnd = signallingDataInfoMap.get(CallModel.SIGNALING_EXTRA_KEY_CALL_END);
                if (callEnd instanceof Double) {
                    entity.setCallEnd(((Double) callEnd).intValue());
                }
            }
            if (signallingDataInfoMap.containsKey(CallModel.SIGNALING_EXTRA_KEY_SWITCH_AUDIO_CALL)) {
                Object callEnd = signallingDataInfoMap.get(CallModel.SIGNALING_EXTRA_KEY_SWITCH_AUDIO_CALL);
                if (callEnd instanceof String) {
                    entity.setSwitchToAudioCall((String) callEnd);
                }
            }
            // The nested data object is parsed only when it arrived as a Map; anything else leaves
            // data null, which the new-format checks treat as "no command".
            if (signallingDataInfoMap.containsKey(CallModel.KEY_DATA)) {
                Object dataInfoMap = signallingDataInfoMap.get(CallModel.KEY_DATA);
                if (dataInfoMap != null && dataInfoMap instanceof Map) {
                    entity.setData(convert2DataInfo((Map) dataInfoMap));
                }
            }

        } catch (JsonSyntaxException e) {
            traceCall("SIGNAL_PARSE_FAILED", "stage=calling_data,message=" + safeTraceValue(e.getMessage()));
        }
        return entity;
    }

    /**
     * Every incoming invitation becomes an action-1 CallModel. The new- or old-format handler then
     * fills the call type and room id and decides between hangup, switch-to-audio and dialing.
     */
    private void processInvite(String callId, String inviter, String groupId, List inviteeList, SignallingData signallingData) {
        traceCall("SIGNAL_INVITE_RECEIVED",
                "version=" + (isNewSignallingVersion(signallingData) ? "new" : "old")
                        + ",group=" + !TextUtils.isEmpty(groupId) + ",inviteeCount="
                        + (inviteeList == null ? 0 : inviteeList.size()));
        CallModel model = new CallModel();
        model.callId = callId;
        model.groupId = groupId;
        model.action = 1;
        model.invitedList = inviteeList;
        model.strroomId = signallingData.getStr_room_id();
        if (isNewSignallingVersion(signallingData)) {
            handleNewSignallingInvite(signallingData, model, inviter);
        } else {
            handleOldSignallingInvite(signallingData, model, inviter);
        }
    }

    private void handleNewSignallingInvite(SignallingData invite, CallModel model, String inviter) {
        SignallingData.DataInfo signallingDataData = invite.getData();
        if (signallingDataData == null) {
            return;
        }
        if (TextUtils.isEmpty(model.groupId)) {
            // For a one-to-one invite the user list inside data takes precedence over the SDK's
            // invitee list, if present. Group invites keep the SDK list.
            model.invitedList = (invite.getData().getUserIDs() == null) ? model.invitedList : invite.getData().getUserIDs();
        }
        model.roomId = signallingDataData.getRoomID();
        // Only "audioCall" and "videoCall" set the type. Other commands leave model.callType at
        // its default and mCurCallType unchanged.
        if ("audioCall".equals(signallingDataData.getCmd())) {
            model.callType = 1;
            mCurCallType = 1;
        } else if ("videoCall".equals(signallingDataData.getCmd())) {
            model.callType = 2;
            mCurCallType = 2;
        }
        // A new-format hangup arriving as an invitation ends the local call at once instead of
        // being treated as a new call.
        if ("hangup".equals(signallingDataData.getCmd())) {
            preExitRoom(null);
        } else if ("switchToAudio".equals(signallingDataData.getCmd())) {
            handleSwitchToAudio(model, inviter);
        } else {
            handleDialing(model, inviter);
            // The template is updated only if handleDialing took this call as the current one
            // (startCall marked the user busy; onReceiveNewInvitation presets the call id). A
            // busy reply or an ignored invite leaves it unchanged.
            if (mCurCallID.equals(model.callId) && isUserModelBusy(mUserType)) {
                mLastCallModel = (CallModel) model.clone();
            }
        }
    }

    private void handleOldSignallingInvite(SignallingData invite, CallModel model, String inviter) {
        // Old-format signals carry the type directly. A non-zero call-end value marks the signal
        // as a hangup and is checked before any switch request.
        mCurCallType = invite.getCallType();
        model.callType = mCurCallType;
        model.roomId = invite.getRoomId();
        if (invite.getCallEnd() != 0) {
            preExitRoom(null);
        } else if (CallModel.SIGNALING_EXTRA_KEY_SWITCH_AUDIO_CALL.equals(invite.getSwitchToAudioCall())) {
            handleSwitchToAudio(model, inviter);
        } else {
            handleDialing(model, inviter);
            if (mCurCallID.equals(model.callId) && isUserModelBusy(mUserType)) {
                mLastCallModel = (CallModel) model.clone();
            }
        }
    }

    /**
     * Same Double-to-int pattern as convert2CallingData. Only cmd, userIDs, roomID and message are
     * copied; any other key in the data map is dropped.
     */
    private SignallingData.DataInfo convert2DataInfo(Map dataInfoMap) {
        SignallingData.DataInfo compatibledDataInfo = new SignallingData.DataInfo();
        try {
            if (dataInfoMap.containsKey(CallModel.KEY_CMD)) {
                Object cmd = dataInfoMap.get(CallModel.KEY_CMD);
                if (cmd instanceof String) {
                    compatibledDataInfo.setCmd((String) cmd);
                }
            }
            if (dataInfoMap.containsKey(CallModel.KEY_USERIDS)) {
                Object userIDs = dataInfoMap.get(CallModel.KEY_USERIDS);
                if (userIDs instanceof List) {
                    compatibledDataInfo.setUserIDs((List<String>) userIDs);
                }
            }
            if (dataInfoMap.containsKey(CallModel.KEY_ROOM_ID)) {
                Object roomID = dataInfoMap.get(CallModel.KEY_ROOM_ID);
                if (roomID instanceof Double) {
                    compatibledDataInfo.setRoomID(((Double) roomID).intValue());
                }
            }
            if (dataInfoMap.containsKey(CallModel.KEY_MESSAGE)) {
                Object message = dataInfoMap.get(CallModel.KEY_MESSAGE);
                if (message instanceof String) {
                    compatibledDataInfo.setMessage((String) message);
                }
            }
        } catch (JsonSyntaxException e) {
            traceCall("SIGNAL_PARSE_FAILED", "stage=data_info,message=" + safeTraceValue(e.getMessage()));
        }
        return compatibledDataInfo;
    }

    /**
     * Asks the server for the call fee before sending the hangup signal. On success the server's
     * seconds and fee go into the signal. On failure, or when the response is not a CallFeeResult,
     * the last known Constants.callLength goes in with an income of -1.
     */
    private void sendHangUpModel(final String userId, final String inviteId) {
        if (executeCallFeeTime != 0 && System.currentTimeMillis() - executeCallFeeTime <= 2 * 1000L) {
            LogUtil.reportCallVideo("视频通话结束，频繁触发，return不处理，sendHangUpModel userId:" + userId + "_currentType:" + mCurCallType, "TRTCCallImpl");
            return;
        }
        executeCallFeeTime = System.currentTimeMillis();
        RequestManager.getCallFee(new RequestBack() {
            @Override
            public void onFail(String msg, int code, int action) {
                super.onFail(msg, code, action);
                if (ConfigValue.isOpenLog) {
                    LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud sendHangUpModel onFail：" + userId + "_" + code + "_" + msg + "_flag:" + action);
                }
                LogUtil.reportCallVideo("视频通话结束，sendHangUpModel getCallFee onFail，userId:" + userId + "_currentType:" + mCurCallType + "_", "TRTCCallImpl");
                onRemoteUserLeaveRoom(userId, Constants.callLength, -1, inviteId);
            }

            @Override
            public void onSuccess(Object o, String msg, int code, int action) {
                if (ConfigValue.isOpenLog) {
                    LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud sendHangUpModel onSuccess：" + userId + "_" + code + "_" + msg + "_flag:" + action);
                }
                super.onSuccess(o, msg, code, action);
                if (o == null || !(o instanceof CallFeeResult)) {
                    onRemoteUserLeaveRoom(userId, Constants.callLength, -1, inviteId);
                } else {
                    CallFeeResult result = (CallFeeResult) o;
                    // The server-reported duration replaces the global call length, so later
                    // hangup signals read the same value.
                    Constants.callLength = Integer.parseInt("" + result.getSeconds());
                    onRemoteUserLeaveRoom(userId, result.getSeconds(), result.getFee(), inviteId);
                }
            }
        });
    }

    /**
     * Unlike the listener callback with the same name, this sends the hangup signal. An empty
     * invite id sends nothing, and a repeat of the last handled invite id is dropped, so the fee
     * success path and a retry cannot send two hangups.
     */
    private void onRemoteUserLeaveRoom(String userId, long callLength, long income, String inviteId) {
        if (TextUtils.isEmpty(inviteId)) {
            return;
        }
        if (TextUtils.equals(inviteId, mLastHangupInviteId)) {
            return;
        }
        mLastHangupInviteId = inviteId;
        LogUtil.d("TRTCCallingImpl", "当前正在挂断电话 发送挂断信令");
        Constants.isVideoIng = false;
        CallAgent.stopCall1();
        // The hangup carries the duration both as the top-level call-end value (which old-format
        // receivers read as a hangup) and as the "hangup" cmd in data, together with the income
        // and the income user id.
        SignallingData data = createSignallingData();
        data.setExtraType(mExtraType);
        data.setCallType(mCurCallType);
        GsonBuilder builder = new GsonBuilder();
        SignallingData.DataInfo signallingDataInfo = new SignallingData.DataInfo();
        data.setCallEnd(AppUtils.toInt(String.valueOf(callLength)));

        signallingDataInfo.setIncome(AppUtils.toInt(String.valueOf(income)));
        signallingDataInfo.setCmd("hangup");
        signallingDataInfo.setIncomeUserId(Constants.incomeUserId);

        data.setData(signallingDataInfo);
        // mHangupRoomId is read here but not cleared; only sendModel's action 5 blanks it.
        data.setRoomIdNew(mHangupRoomId);
        sendInvite(userId, builder.create().toJson(data), null, 0, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.reportCallVideo("视频通话结束，发送挂断信令失败，sendHangUpModel userId:" + userId + "_currentType:" + mCurCallType + "_code:" + code + "_desc:" + desc, "TRTCCallImpl");
                if (ConfigValue.isOpenLog) {
                    LogUtil.e("TRTCCallingImpl", "当前视频房间状态 TRTCCloud onRemoteUserLeaveRoom fail：" + userId + "_" + code + "_" + desc);
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.reportCallVideo("视频通话结束，发送挂断信令成功，sendHangUpModel userId:" + userId + "_currentType:" + mCurCallType, "TRTCCallImpl");
                if (ConfigValue.isOpenLog) {
                    LogUtil.d("TRTCCallingImpl", "当前视频房间状态 TRTCCloud onRemoteUserLeaveRoom success");
                }
            }
        });
        // Bookkeeping and listener notification happen right after the send is queued, without
        // waiting for the send result, so a failed signal still ends the call locally.
        mCurRoomRemoteUserSet.remove(userId);
        mCurInvitedList.remove(userId);
        if (mTRTCInternalListenerManager != null) {
            LogUtil.reportCallVideo("视频通话结束，onRemoteUserLeaveRoom 发送挂断信令 userId:" + userId + "_currentType:" + mCurCallType, "TRTCCallImpl");
            mTRTCInternalListenerManager.onUserLeave(userId);
        }
        preExitRoom(userId);
        CallAgent.stopCall(userId);
    }

    private void startCall() {
        // Both busy markers are set together; handleDialing reads mUserType and the hangup paths
        // read isOnCalling.
        isOnCalling = true;
        mUserType = 1;
    }

    private void realSwitchToAudioCall() {
        // Only a plain video call (type 2) switches. The camera stops before listeners are told,
        // and the type drops to audio (1).
        if (mCurCallType == 2) {
            closeCamera();
            onSwitchToAudio(true, "success");
            mCurCallType = 1;
        }
    }

    public void handleDialing(CallModel model, String inviter) {
        // When busy, a repeat invite from the current sponsor is ignored, while any other inviter
        // gets a line-busy reject (action 6). The invite's own model is passed so the reject
        // targets the incoming call id, not the current one.
        if (isUserModelBusy(mUserType)) {
            // 当前用户处于忙模式
            if (TextUtils.equals(inviter, mCurSponsorForMe)) {
                return;
            }
            sendModel(inviter, 6, model, null, 1);
            return;
        }
        // onReceiveNewInvitation presets mCurCallID when idle, so most fresh invites reach this
        // block. They still fall through unless already on a call or the invite belongs to the
        // current group.
        if (!TextUtils.isEmpty(mCurCallID)) {
            if (isOnCalling && model.invitedList.contains(mCurUserId)) {
                // 已在通话中且自己在邀请列表里，回复忙线
                sendModel(inviter, 6, model, null, 2);
                return;
            }
            // A second invite within the same group call only widens the invited list; the call
            // state is not reset.
            if (!TextUtils.isEmpty(mCurGroupId) && !TextUtils.isEmpty(model.groupId) && mCurGroupId.equals(model.groupId)) {
                // 如果处于群聊流程中，收到其他的成员的邀请信息，则直接触发 onGroupCallInviteeListUpdate
                mCurInvitedList.addAll(model.invitedList);
                if (mTRTCInternalListenerManager != null) {
                    mTRTCInternalListenerManager.onGroupCallInviteeListUpdate(mCurInvitedList);
                }
                return;
            }
        }
        if (!TextUtils.isEmpty(model.groupId) && !model.invitedList.contains(mCurUserId)) {
            // 群聊邀请中自己不在邀请列表里，则认为是未与自己有关的通话，忽略
            return;
        }

        // Accepting the invite as the current call copies its id, room, type, sponsor and group
        // into the per-call fields before the listener is told.
        startCall();
        mCurCallID = model.callId;
        mCurRoomID = model.roomId;
        mCurStrRoomID = model.strroomId;
        mCurCallType = model.callType;
        mCurSponsorForMe = inviter;
        mCurGroupId = model.groupId;

        // 更新邀请列表，群成员可能会主动邀请其他人进群
        model.invitedList.remove(mCurUserId);
        List<String> list = model.invitedList;
        mCurInvitedList.addAll(list);
        if (mTRTCInternalListenerManager != null) {
            mTRTCInternalListenerManager.onInvited(inviter, list, !TextUtils.isEmpty(mCurGroupId), mCurCallType);
        }
        // The inviter counts as a room member from now on, so groupHangup sees them.
        mCurRoomRemoteUserSet.add(inviter);
    }

    private void handleSwitchToAudio(CallModel model, String sponsor) {
        // A switch request is rejected unless the local call is a plain video call. The rejection
        // is sent as action 10 with the reason text, which the requester reads via
        // getSwitchAudioRejectMessage.
        if (mCurCallType != 2) {
            sendModel(sponsor, 10, model,
                    "reject, remote user call type is not video call", 3);
            return;
        }
        sendModel(sponsor, 9, model, "", 4);
    }

    @Override
    public void destroy() {
        // Only releases room resources; per-call fields stay as they are until stopCall2.
        releaseTrtcRoomResources("destroy");
    }

    @Override
    public void call(final List<String> userIdList, final int type, String strRoomId, String usersign, int msex, int extratype, String roomId) {
        // An empty target list still starts a trace so the refusal is visible in logs, but no call
        // state changes.
        if (userIdList == null || userIdList.isEmpty()) {
            beginCallTrace("outgoing", "", roomId);
            traceCall("CALL_REJECTED_LOCALLY", "reason=empty_user_list,type=" + type);
            return;
        }
        beginCallTrace("outgoing", "", roomId);
        traceCall("CALL_REQUESTED", "targetCount=" + userIdList.size()
                + ",type=" + type
                + ",extraType=" + extratype
                + ",device=" + Build.MODEL
                + ",sdk=" + Build.VERSION.SDK_INT);
        LogUtil.reportCallVideo("视频通话开始拨打,userId:" + userIdList.get(0) + "_type:" + type + "_strroom:" + strRoomId + "_msex:" + msex + "_extraType:" + extratype + "_roomId:" + roomId, "TRTCCallingImpl");
        mCallRoomId = roomId;
        mRoomId = roomId;
        this.msex = msex;
        // Only the first target is reported to CallAgent; internalCall still invites every user in
        // the list.
        CallAgent.startCall(userIdList.get(0));
        internalCall(userIdList, type, "", strRoomId, usersign, extratype);
    }

    //用来拨打电话
    private void internalCall(List<String> userIdList, int callType, String groupId, String strRoomId, String userSign, int extraType) {
        boolean isGroup = !TextUtils.isEmpty(groupId);
        if (!isOnCalling) {
            // 如果当前还不处于通话中状态，则自己要从头创建通话信息
            mCurStrRoomID = strRoomId;
            mCurRoomID = generateRoomID();
            mCurGroupId = groupId;
            mCurCallType = callType;
            traceCall("ENTER_ROOM_REQUESTED", "role=caller,beautyType=0");
            enterTRTCRoom(userSign);
            startCall();
            mIsBeingCalled = false;
        }
        // Inviting into a different group than the current one is ignored; the group ids must
        // match, with "" for a one-to-one call.
        if (!TextUtils.equals(mCurGroupId, groupId)) {
            return;
        }
        List<String> invitedList = new ArrayList<>();
        for (String userId : userIdList) {
            // Example: with A already invited, a request for A and B sends an invite only to B.
            if (!mCurInvitedList.contains(userId)) {
                // 新增的通话用户才进行处理
                invitedList.add(userId);
            }
        }
        if (isCollectionEmpty(invitedList)) {
            return;
        }
        mCurStrRoomID = strRoomId;
        // 更新邀请列表
        mCurInvitedList.addAll(invitedList);
        mCurRoomRemoteUserSet.addAll(invitedList);
        // 获取信令的模版
        mLastCallModel.action = 1;
        mLastCallModel.invitedList = mCurInvitedList;
        mLastCallModel.roomId = mCurRoomID;
        mLastCallModel.strroomId = mCurStrRoomID;
        mLastCallModel.groupId = mCurGroupId;
        mLastCallModel.callType = mCurCallType;
        // 如果处于群聊中，则使用群信令来发送通话邀请
        // 发送通话邀请
        if (!TextUtils.isEmpty(groupId)) {
            // A group call sends one group invite. A one-to-one call sends one invite per user, so
            // with several users mCurCallID ends up holding the last returned invite id.
            mCurCallID = sendModel("", 1);
        } else {
            mExtraType = extraType;
            for (String userId : invitedList) {
                mCurCallID = sendModel(userId, 1);
            }
        }
        // The template's call id is what later cancel and other template-based signals target
        // through generateModel.
        mLastCallModel.callId = mCurCallID;
        traceCall("SIGNAL_INVITE_SENT", "targetCount=" + invitedList.size() + ",group=" + isGroup);
    }

    /**
     * Releases the room, then tells the UI listener the call ended, so the UI only sees the end
     * after teardown.
     */
    private void preExitRoom(String from) {
        exitRoom("preExitRoom");
        stopCall(4);
        if (mTRTCInternalListenerManager != null) {
            mTRTCInternalListenerManager.onCallEnd();
        }
    }

    /**
     * Set when a heartbeat-driven hangup is under way; the listener's remote-leave callback and
     * resetExitFlag clear it.
     */
    public boolean isExistByHeart = false;

    private void exitRoomByHeart(String data, String userId, String inviteId) {
        // The hangup signal is sent only when the source text carries the heartbeat end-of-call
        // marker; the room is released in every case, with the data string as the release source.
        if (!TextUtils.isEmpty(data) && data.contains("【心跳通知结束通话】")) {
            isExistByHeart = true;
            sendHangUpModel(userId, inviteId);
        }
        releaseTrtcRoomResources(data);
    }

    private void exitRoom(String from) {
        releaseTrtcRoomResources(from);
    }

    @Override
    public void exitRoom2(String customerId) {
        // The listener hears the leave and the call end before the room is released.
        if (mTRTCInternalListenerManager != null) {
            mTRTCInternalListenerManager.onUserLeave(customerId);
            mTRTCInternalListenerManager.onCallEnd();
        }
        releaseTrtcRoomResources("exitRoom2");
    }

    /**
     * Synchronized and gated by the exit guard, so concurrent or repeated calls release only once
     * per room. The shared video state is reset even when the release is skipped. The order stops
     * processing, volume events and mixing, then remote views with their timers, then the preview,
     * detaches the listener and finally exits the room.
     */
    private synchronized void releaseTrtcRoomResources(String from) {
        Constants.videoStateBean.reset();
        if (!mRoomExitGuard.tryBeginExit() || mTRTCCloud == null) {
            traceCall("RELEASE_SKIPPED", "source=" + safeTraceValue(from) + ",cloudNull=" + (mTRTCCloud == null));
            if (ConfigValue.isOpenLog) {
                LogUtil.d("TRTCCallingImpl", "ignore duplicate releaseTrtcRoomResources source:" + from);
            }
            return;
        }
        traceCall("RELEASE_BEGIN", "source=" + safeTraceValue(from));
        if (ConfigValue.isOpenLog) {
            LogUtil.d("TRTCCallingImpl", "releaseTrtcRoomResources source:" + from);
        }
        RingToneHelper.Companion.getInstance().detachForTrtcExit("releaseTrtcRoomResources:" + from);
        // Clears any local video processing listener before exit so no frames are handed on during
        // teardown.
        mTRTCCloud.setLocalVideoProcessListener(2, 3, null);
        // An interval of 0 turns off the volume callbacks enabled with 300 ms at room entry.
        mTRTCCloud.enableAudioVolumeEvaluation(0);
        mTRTCCloud.setMixTranscodingConfig(null);
        mTRTCCloud.stopAllRemoteView();
        // Pending first-frame retries are cancelled right after the remote views stop, so no retry
        // can rebind a view into a room that is closing.
        clearRemoteVideoRenderState();
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.setListener(null);
        // 真正退出房间
        mTRTCCloud.exitRoom();
        isSetBeauty = false;
        onepd = false;
        // Resets beauty and texture flags so the next room starts its beauty setup again.
        textureheight = 0;
        unregisterSensorEventListener();
        mIsInRoom = false;
        traceCall("RELEASE_COMPLETE", "source=" + safeTraceValue(from));
    }

    @Override
    public void accept(String callId, String userSig, String fromUser, Context context, int msex, int extratype, String roomId) {
        this.msex = msex;
        mAcceptRoomId = roomId;
        mExtraType = extratype;
        traceCall("CALL_ACCEPTED", "role=callee,extraType=" + extratype);
        sendModel(mCurSponsorForMe, 7);
        traceCall("ENTER_ROOM_REQUESTED", "role=callee,beautyType=0");
        enterTRTCRoom(userSig);

    }

    private void enterTRTCRoom(String token) {
        enterTRTCRoomByTentCent(token);
    }

    /**
     * Beauty levels come from the male or the non-male cache set, chosen by the cached sex (1 or
     * other). The encoder is set to 15 fps, 1000 kbps, portrait, with resolution adjustment and
     * mirroring. The room is the string room id and the user enters as anchor, with their user id
     * as the stream id.
     */
    private void enterTRTCRoomByTentCent(String usersign) {
        TXBeautyManager mTXBeautyManager = mTRTCCloud.getBeautyManager();
        zyxd.fish.live.data.CacheData userCache = zyxd.fish.live.data.CacheData.INSTANCE;
        if (userCache.getMSex() == 1) {
            mTXBeautyManager.setWhitenessLevel(AppUtil.getBeautyFloat(userCache.getBeautyWhiteMan()));
            mTXBeautyManager.setBeautyLevel(AppUtil.getBeautyFloat(userCache.getBeautyLevelMan()));
            mTXBeautyManager.setRuddyLevel(AppUtil.getBeautyFloat(userCache.getBeautyRuddyMan()));
        } else {
            mTXBeautyManager.setWhitenessLevel(AppUtil.getBeautyFloat(userCache.getBeautyWhite()));
            mTXBeautyManager.setBeautyLevel(AppUtil.getBeautyFloat(userCache.getBeautyLevel()));
            mTXBeautyManager.setRuddyLevel(AppUtil.getBeautyFloat(userCache.getBeautyRuddy()));
        }

        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoFps = 15;            //视频采集帧率
        encParam.videoBitrate = 1000;       //视频上行码率
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        encParam.enableAdjustRes = true; //开启云端根据网速调节分辨率
        //设置 SDK 采集的分辨率，以及最终输出的视频编码分辨率
        mTRTCCloud.setVideoEncoderParam(encParam);
        //开启本地镜像
        mTRTCCloud.setVideoEncoderMirror(true);
        initUserInfo();
        TRTCCloudDef.TRTCParams param = new TRTCCloudDef.TRTCParams(mSdkAppId, mCurUserId, mCurUserSig, mCurStrRoomID, usersign, "");
        param.role = TRTCCloudDef.TRTCRoleAnchor;
        param.streamId = mCurUserId;
        // Volume callbacks every 300 ms feed onUserVoiceVolume; releaseTrtcRoomResources turns
        // them off with 0.
        mTRTCCloud.enableAudioVolumeEvaluation(300);
        // 设置为扬声器播放
        mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        // The exit guard is re-armed before the listener is attached and the room entered, so the
        // next teardown for this room is not skipped as a duplicate.
        mRoomExitGuard.resetForNewRoom();
        mTRTCCloud.setListener(mTRTCCloudListener);
        // Call types 2 and 4 use the video-call scene; every other value, including 0, uses the
        // audio-call scene.
        int scene = (mCurCallType != 2 && mCurCallType != 4) ?
                TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL : TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL;
        mTRTCCloud.enterRoom(param, scene);

    }

    @Override
    public void clearBeauty() {
        // Teardown of the beauty helper runs only while it reports alive, and any exception is
        // printed and not rethrown, so clearing beauty cannot break the hangup flow.
        try {
            if (beautyHelper.yingkeIsAlive()) {
                beautyHelper.yingkeHalt();
                beautyHelper.yingKeInterrupt();
                beautyHelper.recycleRes();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rejectBySpeedDating(String callId, int extraType) {
        // The call id is set first because the reject branch of sendModel (isReject false) reads
        // getCallId() and then clears it when it matches.
        mExtraType = extraType;
        mCurCallID = callId;
        sendModel(mCurSponsorForMe, 3);
    }

    @Override
    public void reject(String roomId) {
        // Rejects whatever call is current; with no current call id the overload below skips
        // sending.
        reject(getCallId(), roomId);
    }

    @Override
    public void reject(String inviteId, String roomId) {
        traceCall("CALL_REJECTED", "room=" + safeTraceValue(roomId));
        // Without an invite id there is nothing to reject, so only the local stop runs.
        if (TextUtils.isEmpty(inviteId)) {
            traceCall("CALL_REJECT_SKIPPED", "reason=empty_invite_id");
            stopCall(5);
            return;
        }
        // Passing isReject with the explicit invite id makes sendModel reject that invite rather
        // than the current one, and clear mCurCallID only when they match.
        sendModel(mCurSponsorForMe, 3, null, null, 6, true, inviteId, roomId);
        stopCall(5);
    }

    @Override
    public void hangupBySpeedDating(String customerId, int duration, int callType, int extraType, String inviteId, String from) {
        traceCall("HANGUP_REQUESTED", "source=" + safeTraceValue(from) + ",duration=" + duration + ",type=" + callType + ",extraType=" + extraType);
        LogUtil.d("TRTCCallingImpl", "当前正在挂断电话 入口：" + customerId + "_" + duration + "_" + callType);
        mDuration = duration;
        mExtraType = extraType;
        // Before the call is live, hanging up means rejecting or cancelling the pending call, with
        // no room id.
        if (!isOnCalling) {
            //处于等待接听或被邀请阶段，认为是取消或者拒绝
            reject("");
            return;
        }
        if (!TextUtils.isEmpty(mCurGroupId)) {
            groupHangup();
        } else {
            singleHangup("hangup", customerId, inviteId);
        }
    }

    @Override
    public void resetExitFlag() {
        // Clears the one-second hangup debounce and the heartbeat flag so the next call's hangup
        // is not dropped.
        hangUpTime = 0;
        isExistByHeart = false;
    }

    @Override
    public void hangup(String customerId, int callLength, int callType, String roomId, String inviteId, String from) {
        traceCall("HANGUP_REQUESTED", "source=" + safeTraceValue(from) + ",duration=" + callLength + ",type=" + callType);
        LogUtil.d("TRTCCallingImpl", "当前正在挂断电话 入口：" + customerId + "_" + callLength + "_" + callType  + "_source:" + from);
        mDuration = callLength;
        // The call type argument is stored as the extra type carried by the following signals, and
        // the room id is kept for the hangup signal.
        mExtraType = callType;
        mHangupRoomId = roomId;

        if (!isOnCalling) {
            //处于等待接听或被邀请阶段，认为是取消或者拒绝
            reject(roomId);
            LogUtil.reportCallVideo(from + "_不是在通话中挂断直接拒绝", "TRTCCallingImpl");
            return;
        }
        if (!TextUtils.isEmpty(mCurGroupId)) {
            LogUtil.reportCallVideo(from + "_群组挂断", "TRTCCallingImpl");
            groupHangup();
        } else {
            LogUtil.reportCallVideo(from + "_单聊挂断", "TRTCCallingImpl");
            singleHangup(from, customerId, inviteId);
        }
    }

    /**
     * Sends the group hangup (action 5) only when every non-empty member of the remote set is
     * still in the invited list. Example: remote {A,B} with invited {A,B} sends it, while remote
     * {A,C} with invited {A} does not because C is not in the list. The room is left in both
     * cases.
     */
    private void groupHangup() {
        boolean mNeedSendGroupHangupCmd = false;
        for (String userId : (Set<String>) mCurRoomRemoteUserSet) {
            if (!TextUtils.isEmpty(userId) && !mCurInvitedList.contains(userId)) {
                // 存在组外人员在通话中，则不发送群组挂断信令
                mNeedSendGroupHangupCmd = true;
                break;
            }
        }
        if (!mNeedSendGroupHangupCmd) {
            // 如果不存在组外人员在通话中，则发送群组挂断信令，通知大家结束通话
            sendModel("", 5);
        }
        stopCall(6);
        exitRoom("groupHangup");
    }

    private long hangUpTime = 0;

    private void singleHangup(String from, String customerId, String inviteId) {
        LogUtil.d("TRTCCallingImpl", "当前正在挂断电话");
        // One-second debounce based on wall-clock time; resetExitFlag zeroes it so a new call is
        // not affected.
        if (System.currentTimeMillis() - hangUpTime < 1 * 1000) {
            traceCall("HANGUP_DEBOUNCED", "source=" + safeTraceValue(from));
            LogUtil.d("TRTCCallingImpl", "当前正在挂断电话 挂断触发频繁，返回不执行");
            return;
        }
        hangUpTime = System.currentTimeMillis();

        // A heartbeat-driven hangup goes through exitRoomByHeart, which sends the hangup itself,
        // so the normal path below must not run again.
        if (!TextUtils.isEmpty(from) && from.contains("【心跳通知结束通话】")) {
            isExistByHeart = true;
            exitRoomByHeart(from, customerId, inviteId);
            return;
        }
        // The room is released before the fee request, so media stops at once even though the
        // hangup signal waits for the server reply.
        exitRoom(from);
        sendHangUpModel(customerId, inviteId);
    }

    @Override
    public void openCamera(boolean useFrontCamera, TXCloudVideoView txCloudVideoView) {
        // Without a view nothing starts; the skip is traced so a missing preview can be diagnosed.
        if (txCloudVideoView == null) {
            traceCall("LOCAL_PREVIEW_SKIPPED", "reason=view_null");
            return;
        }
        traceCall("LOCAL_PREVIEW_START", "frontCamera=" + useFrontCamera + ",beautyType=0");
        // Disabling the gravity sensor keeps the captured image from rotating with the device. The
        // chosen camera is remembered so switchCamera can tell whether a switch is needed.
        mTRTCCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        mIsUseFrontCamera = useFrontCamera;
        mTRTCCloud.startLocalPreview(useFrontCamera, txCloudVideoView);
    }

    @Override
    public void closeCamera() {
        traceCall("LOCAL_PREVIEW_STOP", "requested=true");
        mTRTCCloud.stopLocalPreview();
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView txCloudVideoView) {
        if (TextUtils.isEmpty(userId) || txCloudVideoView == null) {
            return;
        }
        // The view is remembered weakly so availability callbacks and timeout retries can rebind
        // it later; a first-frame timer is started for it.
        mRemoteVideoViewMap.put(userId, new WeakReference<>(txCloudVideoView));
        mTRTCCloud.startRemoteView(userId, txCloudVideoView);
        scheduleRemoteFirstFrameTimeout(userId);
    }

    @Override
    public void stopRemoteView(String userId) {
        // Cancels the timer before dropping the state, so a runnable that is already queued finds
        // no state and returns without retrying.
        cancelRemoteFirstFrameTimeout(userId);
        mRemoteVideoViewMap.remove(userId);
        mRemoteVideoRetryStateMap.remove(userId);
        mTRTCCloud.stopRemoteView(userId);
    }

    /**
     * Created lazily, so availability callbacks that arrive before any view is bound still get a
     * state object.
     */
    private RemoteVideoRetryState getRemoteVideoRetryState(String userId) {
        RemoteVideoRetryState state = (RemoteVideoRetryState) mRemoteVideoRetryStateMap.get(userId);
        if (state == null) {
            state = new RemoteVideoRetryState();
            mRemoteVideoRetryStateMap.put(userId, state);
        }
        return state;
    }

    private void bindRemoteVideoView(String userId, boolean retryRender, String source) {
        WeakReference viewRef = (WeakReference) mRemoteVideoViewMap.get(userId);
        // The weak view may already be collected. A missing view or cloud is traced and reported
        // rather than thrown, and no timer is scheduled.
        TXCloudVideoView view = viewRef == null ? null : (TXCloudVideoView) viewRef.get();
        if (view == null || mTRTCCloud == null) {
            traceCall("REMOTE_VIEW_BIND_FAILED", "user=" + safeTraceValue(userId) + ",source=" + safeTraceValue(source) + ",viewNull=" + (view == null) + ",cloudNull=" + (mTRTCCloud == null));
            LogUtil.reportCallVideo("远端视频绑定失败 userId:" + userId + "_source:" + source + "_viewNull:" + (view == null) + "_device:" + Build.MODEL + "_sdk:" + Build.VERSION.SDK_INT, "TRTCCallImpl");
            return;
        }
        // A retry stops and then restarts the remote view to force a fresh render; a normal bind
        // only starts it.
        if (retryRender) {
            mTRTCCloud.stopRemoteView(userId);
        }
        mTRTCCloud.startRemoteView(userId, view);
        traceCall("REMOTE_VIEW_BOUND", "user=" + safeTraceValue(userId) + ",source=" + safeTraceValue(source) + ",restart=" + retryRender);
        LogUtil.reportCallVideo("远端视频绑定 userId:" + userId + "_source:" + source + "_restart:" + retryRender + "_device:" + Build.MODEL + "_sdk:" + Build.VERSION.SDK_INT, "TRTCCallImpl");
        scheduleRemoteFirstFrameTimeout(userId);
    }

    /**
     * Only when the retry state says a first frame is still expected, this cancels any earlier
     * timer and posts a new one for 5000 ms. When it fires, the runnable removes itself from the
     * map and asks the state whether to retry. If so, it rebinds with a restart.
     */
    private void scheduleRemoteFirstFrameTimeout(String userId) {
        if (!getRemoteVideoRetryState(userId).shouldWaitForFirstFrame()) {
            return;
        }
        cancelRemoteFirstFrameTimeout(userId);
        Runnable runnable = () -> {
            mRemoteVideoTimeoutMap.remove(userId);
            RemoteVideoRetryState state = (RemoteVideoRetryState) mRemoteVideoRetryStateMap.get(userId);
            // A state removed by stopRemoteView, or one that refuses another retry, ends the chain
            // without rebinding.
            if (state == null || !state.onFirstFrameTimeout()) {
                return;
            }
            traceCall("REMOTE_FIRST_FRAME_TIMEOUT", "user=" + safeTraceValue(userId) + ",action=retry_once");
            LogUtil.reportCallVideo("远端视频首帧超时，执行单次重试 userId:" + userId + "_device:" + Build.MODEL + "_sdk:" + Build.VERSION.SDK_INT, "TRTCCallImpl");
            bindRemoteVideoView(userId, true, "firstFrameTimeout");
        };
        mRemoteVideoTimeoutMap.put(userId, runnable);
        mRemoteVideoHandler.postDelayed(runnable, 5000L);
    }

    private void cancelRemoteFirstFrameTimeout(String userId) {
        Runnable runnable = (Runnable) mRemoteVideoTimeoutMap.remove(userId);
        if (runnable != null) {
            mRemoteVideoHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Every queued callback is removed from the handler before the maps are cleared; clearing the
     * maps alone would leave runnables queued on the main looper.
     */
    private void clearRemoteVideoRenderState() {
        for (Object timeout : mRemoteVideoTimeoutMap.values()) {
            mRemoteVideoHandler.removeCallbacks((Runnable) timeout);
        }
        mRemoteVideoTimeoutMap.clear();
        mRemoteVideoRetryStateMap.clear();
        mRemoteVideoViewMap.clear();
    }

    @Override
    public void switchCamera(boolean isFront) {
        // The SDK call toggles the camera rather than choosing one, so the tracked side must match
        // the request first; a request for the current side is a no-op.
        if (mIsUseFrontCamera == isFront) {
            return;
        }
        mIsUseFrontCamera = isFront;
        mTRTCCloud.switchCamera();
    }

    @Override
    public void setHandsFree(boolean handsFree) {
        traceCall("AUDIO_ROUTE_CHANGED", "speaker=" + handsFree);
        if (handsFree) {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        } else {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        }
    }

    @Override
    public void onCallingCancel(String roomId, String fromCustomerId, int extraType) {
        // The first argument becomes the receiver of the cancel signal and the second becomes the
        // room id inside it. The cancel targets the call id held by the template.
        mExtraType = extraType;
        mCancelRoomId = fromCustomerId;
        sendModel(roomId, 2);
    }

    @Override
    public void onCallingCancelBySpeedDating(String roomId, int extraType) {
        mExtraType = extraType;
        sendModel(roomId, 2);
    }

    @Override
    public void sendGift(String mCustomId, String giftMsg) {
        // A gift is sent as action 8 with an explicit model, so it goes out as a plain C2C message
        // and never refreshes the signalling template.
        this.mGiftMsg = giftMsg;
        CallModel model = new CallModel();
        model.businessID = "chatGift";
        model.duration = 0;
        model.videoGift = giftMsg;
        model.callType = mCurCallType;
        model.action = 8;
        sendModel(mCustomId, 8, model, "", 5);
    }

    @Override
    public void sendGameResult(String mCustomId, int gameType) {
        // Game results skip sendModel entirely and go out as a plain C2C message carrying the last
        // hangup duration.
        CallModel model = new CallModel();
        model.businessID = "gameGifType";
        model.duration = mDuration;
        model.gameType = gameType;
        model.callType = mCurCallType;
        ImUtils.INSTANCE.sendC2CMsg2(new Gson().toJson(model), mCustomId);
    }

    @Override
    public void setLocalVideoProcessListener(int beauty1, int beauty2, int beauty3, int beauty4, int beauty5, int beauty6, int beauty7,
                                             int beauty8, int beauty9, int beauty10, int beauty11, int beauty12) {
        this.beauty1 = beauty1;
        this.beauty2 = beauty2;
        this.beauty3 = beauty3;
        this.beauty4 = beauty4;
        this.beauty5 = beauty5;
        this.beauty6 = beauty6;
        this.beauty7 = beauty7;
        this.beauty8 = beauty8;
        this.beauty9 = beauty9;
        this.beauty10 = beauty10;
        this.beauty11 = beauty11;
        this.beauty12 = beauty12;
    }

    @Override
    public void setisclosevideo(boolean isclosevideo) {
        this.isclosevideo = isclosevideo;
    }

    @Override
    public void setiscloseisvoice(boolean isvoice) {
        this.isvoice = isvoice;
    }

    /**
     * Shorthand that builds the signal from the template with extra type 6.
     */
    private String sendModel(String id, final int action) {
        return sendModel(id, action, null, null, 6);
    }

    private void sendOnlineMessageWithOfflinePushInfo(String id, CallModel model) {
        List<String> userIDList = new ArrayList<>();
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        userIDList.add(loginUser);
        // The nickname is looked up once through the IM SDK and cached in mNickName. On lookup
        // failure or an empty result, the message is still sent with a null nickname.
        if (!TextUtils.isEmpty(mNickName)) {
            sendOnlineMessageWithOfflinePushInfo(id, mNickName, model);
        } else {
            V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                @Override
                public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                    if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() == 0) {
                        sendOnlineMessageWithOfflinePushInfo(id, null, model);
                        return;
                    }
                    mNickName = v2TIMUserFullInfos.get(0).getNickName();
                    mFaceUrl = v2TIMUserFullInfos.get(0).getFaceUrl();
                    sendOnlineMessageWithOfflinePushInfo(id, mNickName, model);
                }

                @Override
                public void onError(int code, String desc) {
                    sendOnlineMessageWithOfflinePushInfo(id, null, model);
                }
            });
        }

    }

    private String getCallId() {
        return mCurCallID;
    }

    private void postVideoLifecycle(String roomId, CallVideoLifecycleType type, String callId, String customerId, String signalData, List<String> targetCustomerIds, String source) {
        EventBus.getDefault().post(new EventVideoLifecycle(roomId, type, callId, customerId, signalData, targetCustomerIds, source));
    }

    /**
     * A group model targets every invited user and a one-to-one model only the given id. One
     * custom message is built and sent to each target with its own offline push info, and send
     * results are ignored.
     */
    private void sendOnlineMessageWithOfflinePushInfo(String id, String nickName, CallModel callModel) {
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        entity.content = new Gson().toJson(callModel);
        entity.sender = V2TIMManager.getInstance().getLoginUser();
        entity.action = 2;
        entity.sendTime = System.currentTimeMillis() / 1000;
        entity.nickname = nickName;
        entity.faceUrl = mFaceUrl;
        containerBean.entity = entity;
        final List<String> imUsers = new ArrayList<>();
        if (!TextUtils.isEmpty(callModel.groupId)) {
            entity.chatType = 2;
            imUsers.addAll(callModel.invitedList);
        } else {
            imUsers.add(id);
        }
        MessageCustom customMessage = new MessageCustom();
        customMessage.businessID = "av_call";
        byte[] customs = new Gson().toJson(customMessage).getBytes();
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(customs);

        for (String userID : imUsers) {
            V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
            v2TIMOfflinePushInfo.setDesc("您有一个通话请求");
            v2TIMOfflinePushInfo.setTitle(nickName);

            V2TIMOfflinePushInfo offlinePushInfo = IMSendMsgOfflineInfoManager.createV2TIMOfflinePushInfo(v2TIMOfflinePushInfo,
                    new IMSendMsgOfflineInfoBean(AppAccountHelper.INSTANCE.getUserId() + "", null, userID));

            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, userID, null, 0, true,
                    offlinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess(V2TIMMessage timMessage) {
                        }
                    });
        }
    }


    private String sendModel(String id, final int action,
                             final CallModel model, String data, int extraType) {
        return sendModel(id, action, model, data, extraType, false, null, null);
    }

    /**
     * Clones the given model, or the template when none is given, so sending never changes the
     * caller's object or the template directly. Group models send to the group with no receiver.
     * Each action branch builds its JSON and calls the matching signalling operation. Only the
     * invite branch returns an invite id; every other action returns null.
     */
    private String sendModel(final String id, final int action,
                             final CallModel model, String data, final int extraType,
                             boolean isReject, final String inviteId, final String finalRoomId) {
        LogUtil.reportCallVideo("视频通话发送信令信息，user:" + id + "_action:" + action + "_flag:" + extraType, "TRTCCallingImpl");
        CallModel newModel;
        if (model != null) {
            newModel = (CallModel) model.clone();
            newModel.action = action;
        } else {
            newModel = generateModel(action);
        }
        final CallModel finalModel = newModel;

        boolean isGroupModel = !TextUtils.isEmpty(finalModel.groupId);
        // For a one-to-one hangup the cast applies to the millisecond difference before dividing.
        // Example: joined at 1,000,000 ms and hung up at 1,065,500 ms gives 65,500 / 1000 = 65
        // seconds, after which the join time is zeroed.
        if (action == 5 && mEnterRoomTime != 0 && !isGroupModel) {
            finalModel.duration = (int) (System.currentTimeMillis() - mEnterRoomTime) / 1000;
            mEnterRoomTime = 0;
        }
        String receiver = id;
        String groupId = "";
        if (isGroupModel) {
            receiver = "";
            groupId = finalModel.groupId;
        }

        String inviteID = null;
        SignallingData signallingData = createSignallingData();

        signallingData.setCallType(newModel.callType);
        GsonBuilder gsonBuilder = new GsonBuilder();
        switch (finalModel.action) {
            case 1:
                LogUtil.reportCallVideo("视频通话发送信令信息，呼叫", "TRTCCallingImpl");
                // Both numeric room ids are sent as 0; the real room travels as the string room id
                // and as roomIdNew.
                signallingData.setRoomId(0);
                signallingData.setRoomIdNew(mRoomId);
                signallingData.setDiscountType(Constants.discountType);
                signallingData.setStr_room_id(finalModel.strroomId);
                SignallingData.DataInfo info = new SignallingData.DataInfo();

                info.setStartCallTime(ServerTimeUtil.INSTANCE.now());
                if (finalModel.callType == 1) {
                    info.setCmd("audioCall");
                } else if (finalModel.callType == 2 || finalModel.callType == 4) {
                    info.setCmd("videoCall");
                } else {
                    // 未知的通话类型，不发送邀请
                    break;
                }
                info.setRoomID(0);

                signallingData.setData(info);

                // The call-end field is excluded from the invite JSON, so an old-format receiver
                // does not read the invite as a hangup.
                addFilterKey(gsonBuilder, CallModel.SIGNALING_EXTRA_KEY_CALL_END);
                if (isGroupModel) {
                    String nowInvite = gsonBuilder.create().toJson(signallingData);
                    inviteID = sendGroupInvite(groupId, finalModel.invitedList, nowInvite, 30, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            finalModel.callId = getCallId();
                            finalModel.timeout = 30;
                            finalModel.version = 4;
                            sendOnlineMessageWithOfflinePushInfo(id, finalModel);
                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                } else {
                    // The outgoing room id is consumed here and copied to a local so the async
                    // success callback still has it for the lifecycle event.
                    String tmpCallRoomId = mCallRoomId;
                    mCallRoomId = "";
                    info.setUserIDs(finalModel.invitedList);
                    info.setStr_room_id(finalModel.strroomId);
                    signallingData.setExtraType(mExtraType);
                    // extraType 0 gives a 30-second invite timeout; any other value uses the
                    // SpeedDatingHelper timeout. The same choice is repeated in the success
                    // callback.
                    if (mExtraType == 0) {
                        finalModel.timeout = 30;
                    } else {
                        finalModel.timeout = SpeedDatingHelper.INSTANCE.getOutTime();
                    }
                    String dialingDataStr = gsonBuilder.create().toJson(signallingData);
                    finalModel.callId = getCallId();
                    finalModel.version = 4;
                    V2TIMOfflinePushInfo v2TIMOfflinePushInfo = createV2TIMOfflinePushInfo(finalModel, id, id);

                    LogUtil.reportCallVideo("视频通话发送信令信息，呼叫,dialingDataStr:" + dialingDataStr, "TRTCCallingImpl");
                    inviteID = sendInvite(receiver, dialingDataStr, v2TIMOfflinePushInfo, finalModel.timeout, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtil.reportCallVideo("视频通话发送信令信息，呼叫成功,inviteId:" + mCallInviteId, "TRTCCallingImpl");
                            // The callback reads mCallInviteId, which is assigned after sendInvite
                            // returns, not a captured local.
                            finalModel.callId = mCallInviteId;
                            postVideoLifecycle(tmpCallRoomId, CallVideoLifecycleType.CALL, mCallInviteId, id, dialingDataStr, null, "TRTCCallingImplsendModel");
                            LogUtil.d("TRTCCallingImpl", "当前视频房间状态,发起通话成功,inviteId:" + finalModel.callId);
                            SpeedDatingHelper.INSTANCE.saveCallInviteId(finalModel.callId);
                            if (mExtraType == 0) {
                                finalModel.timeout = 30;
                            } else {
                                finalModel.timeout = SpeedDatingHelper.INSTANCE.getOutTime();
                            }
                            finalModel.version = 4;
                        }

                        @Override
                        public void onError(int i, String s) {
                            LogUtil.reportCallVideo("视频通话发送信令信息，呼叫失败,code:" + i + "_" + s, "TRTCCallingImpl");
                            // A failed invite clears the saved invite id and shows the error code
                            // and text in a toast.
                            SpeedDatingHelper.INSTANCE.saveCallInviteId("");
                            ToastUtil.showToast(i + "_" + s);
                            if (ConfigValue.isOpenLog) {
                                LogUtil.d("TRTCCallingImpl", "当前视频房间状态,发起通话失败,code:" + i + "" +
                                        "  desc:" + s);
                            }
                        }
                    });
                }
                mCallInviteId = inviteID;
                if (ConfigValue.isOpenLog) {
                    LogUtil.d("TRTCCallingImpl", "当前视频房间状态 发起通话：" + inviteID);
                }
                break;
            case 6:
                addFilterKey(gsonBuilder, CallModel.SIGNALING_EXTRA_KEY_CALL_END);
                SignallingData.DataInfo dataInfo = new SignallingData.DataInfo();
                // Busy is written both as the old top-level field and as the new data message, so
                // either format's isLineBusy recognises it.
                signallingData.setLineBusy(CallModel.SIGNALING_EXTRA_KEY_LINE_BUSY);
                dataInfo.setMessage("lineBusy");
                signallingData.setData(dataInfo);
                signallingData.setExtraType(mExtraType);
                String lineBusyMapStr = new Gson().toJson(signallingData);
                LogUtil.reportCallVideo("视频通话发送信令信息，通话繁忙 lineBusyMapStr:" + lineBusyMapStr, "TRTCCallingImpl");
                rejectInvite(finalModel.callId, lineBusyMapStr, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtil.reportCallVideo("视频通话发送信令信息，通话繁忙,onSuccess", "TRTCCallingImpl");
                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtil.reportCallVideo("视频通话发送信令信息，通话繁忙,code:" + i + "_msg:" + s, "TRTCCallingImpl");
                    }
                });
                break;
            case 5:
                SignallingData.DataInfo signallingDataInfo = new SignallingData.DataInfo();

                // The hangup carries the global call length as call-end, and the hangup room id is
                // consumed. Group hangups go to the group and one-to-one hangups to the receiver,
                // both with timeout 0.
                signallingData.setCallEnd(Constants.callLength);
                signallingDataInfo.setCmd("hangup");
                signallingData.setExtraType(mExtraType);
                signallingData.setData(signallingDataInfo);

                signallingData.setRoomIdNew(mHangupRoomId);
                mHangupRoomId = "";

                String mapStr = gsonBuilder.create().toJson(signallingData);
                LogUtil.reportCallVideo("视频通话发送信令信息，挂断,hangupMapStr:" + mapStr + "_isGroup:" + isGroupModel, "TRTCCallingImpl");
                if (isGroupModel) {
                    sendGroupInvite(groupId, finalModel.invitedList, mapStr, 0, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            if (ConfigValue.isOpenLog) {
                                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 挂断电话,onSuccess");
                            }
                        }

                        @Override
                        public void onError(int i, String s) {
                            if (ConfigValue.isOpenLog) {
                                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 挂断电话,onError：" + i + "_" + s);
                            }
                        }
                    });
                } else {
                    sendInvite(receiver, mapStr, null, 0, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtil.reportCallVideo("视频通话结束 2 视频通话发送信令信息，挂断成功", "TRTCCallingImpl");
                            if (ConfigValue.isOpenLog) {
                                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 挂断电话,onSuccess");
                            }
                        }

                        @Override
                        public void onError(int i, String s) {
                            LogUtil.reportCallVideo("视频通话结束 1 视频通话发送信令信息，挂断失败，code:" + i + "_desc:" + s, "TRTCCallingImpl");
                            if (ConfigValue.isOpenLog) {
                                LogUtil.d("TRTCCallingImpl", "当前视频房间状态 挂断电话,onError：" + i + "_" + s);
                            }
                        }
                    });
                }
                break;
            case 2:
                addFilterKey(gsonBuilder, CallModel.SIGNALING_EXTRA_KEY_CALL_END);
                signallingData.setExtraType(mExtraType);
                // The cancel room id is consumed before the async cancel, so a second cancel
                // cannot reuse it. The cancel targets the call id from the template.
                String cancelRoomId = mCancelRoomId;
                mCancelRoomId = "";
                signallingData.setRoomIdNew(cancelRoomId);
                String cancelMapStr = gsonBuilder.create().toJson(signallingData);
                LogUtil.reportCallVideo("视频通话发送信令信息，取消 cancelMapStr:" + cancelMapStr, "TRTCCallingImpl");
                cancelInvite(finalModel.callId, cancelMapStr, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtil.reportCallVideo("视频通话发送信令信息，取消成功", "TRTCCallingImpl");
                        postVideoLifecycle(cancelRoomId, CallVideoLifecycleType.CANCEL, finalModel.callId, id, cancelMapStr, null, "TRTCCallingImplsendModel");
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d("TRTCCallingImpl", "当前视频房间状态 取消电话,onSuccess:" + cancelMapStr);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtil.reportCallVideo("视频通话发送信令信息，取消失败,code:" + i + "_msg:" + s, "TRTCCallingImpl");
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d("TRTCCallingImpl", "当前视频房间状态 取消电话,onError：" + cancelMapStr);
                            LogUtil.d("TRTCCallingImpl", "当前视频房间状态 取消电话,onError：" + i + "_" + s);
                        }
                    }
                });
                break;
            case 3:
                addFilterKey(gsonBuilder, CallModel.SIGNALING_EXTRA_KEY_CALL_END);
                // An explicit reject uses the given invite id, otherwise the current one. When it
                // is the current call, mCurCallID is cleared so later cancel or timeout callbacks
                // for it no longer match.
                String rejectCallId = isReject ? inviteId : getCallId();
                finalModel.callId = rejectCallId;
                if (TextUtils.equals(mCurCallID, rejectCallId)) {
                    mCurCallID = "";
                }
                signallingData.setExtraType(mExtraType);
                signallingData.setRoomIdNew(finalRoomId != null ? finalRoomId : "");

                String rejectDataStr = gsonBuilder.create().toJson(signallingData);
                LogUtil.reportCallVideo("视频通话发送信令信息，拒绝,rejectDataStr:" + rejectDataStr, "TRTCCallingImpl");
                rejectInvite(finalModel.callId, rejectDataStr, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtil.reportCallVideo("视频通话发送信令信息，拒绝成功,rejectDataStr:" + rejectDataStr, "TRTCCallingImpl");
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d("TRTCCallingImpl", "当前视频房间状态 拒绝（超时）电话,onSuccess");
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtil.reportCallVideo("视频通话发送信令信息，拒绝失败,rejectDataStr:" + rejectDataStr, "TRTCCallingImpl");
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d("TRTCCallingImpl", "当前视频房间状态 拒绝（超时）电话,onError：" + i + "_" + s);
                        }
                    }
                });
                break;
            case 7:
                addFilterKey(gsonBuilder, CallModel.SIGNALING_EXTRA_KEY_CALL_END);
                signallingData.setExtraType(mExtraType);
                // The accept room id is consumed like the cancel one. The accept always targets
                // mCurCallID.
                String acceptRoomId = mAcceptRoomId;
                mAcceptRoomId = "";
                signallingData.setRoomIdNew(acceptRoomId);
                String acceptDataStr = gsonBuilder.create().toJson(signallingData);
                finalModel.callId = getCallId();
                LogUtil.reportCallVideo("视频通话发送信令信息，接听，acceptDataStr：" + acceptDataStr, "TRTCCallingImpl");
                acceptInvite(finalModel.callId, acceptDataStr, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtil.reportCallVideo("视频通话发送信令信息，接听成功,callId：" + finalModel.callId, "TRTCCallingImpl");
                        postVideoLifecycle(acceptRoomId, CallVideoLifecycleType.ACCEPT, finalModel.callId, id, acceptDataStr, null, "TRTCCallingImplsendModel");
                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtil.reportCallVideo("视频通话发送信令信息，接听失败,code:" + i + "  desc:" + s, "TRTCCallingImpl");
                    }
                });
                break;
            case 8:
                // Serialises the caller's model unchanged and sends it as a plain C2C message,
                // with no signalling call.
                ImUtils.INSTANCE.sendC2CMsg3(new Gson().toJson(model), id);
                break;
            case 10:
                // A switch refusal is written both as the old switch field and as a new
                // "switchToAudio" cmd, with the reason as the message, so either format's readers
                // see a switch reply.
                addFilterKey(gsonBuilder, CallModel.SIGNALING_EXTRA_KEY_CALL_END);
                SignallingData.DataInfo rejectDataInfo = new SignallingData.DataInfo();
                rejectDataInfo.setCmd("switchToAudio");
                signallingData.setSwitchToAudioCall("switchToAudio");
                rejectDataInfo.setMessage(data);
                signallingData.setData(rejectDataInfo);
                String switchDataStr = gsonBuilder.create().toJson(signallingData);
                rejectInvite(finalModel.callId, switchDataStr, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int i, String s) {
                    }
                });
                break;
            default:
        }
        // Explicit models (busy replies, gifts, switch replies) never overwrite the template, nor
        // do reject, hangup or cancel. Only template-based sends of other actions, such as invite
        // and accept, replace it.
        if (finalModel.action != 3 && finalModel.action != 5 && finalModel.action != 2 && model == null) {
            // refresh model
            mLastCallModel = (CallModel) finalModel.clone();
        }
        return inviteID;
    }

    private SignallingData createSignallingData() {
        // Version 4, business id "av_call" and platform "Android" make every outgoing signal
        // new-format under isNewSignallingVersion and accepted by isCallingData.
        SignallingData signallingData = new SignallingData();
        signallingData.setVersion(4);
        signallingData.setBusinessID("av_call");
        signallingData.setPlatform("Android");
        return signallingData;
    }

    private void onSwitchToAudio(boolean success, String message) {
        if (mTRTCInternalListenerManager != null) {
            mTRTCInternalListenerManager.onSwitchToAudio(success, message);
        }
    }

    /**
     * Cloning keeps the template unchanged when a send overrides fields such as action, callId or
     * timeout.
     */
    private CallModel generateModel(int action) {
        CallModel data = (CallModel) mLastCallModel.clone();
        data.action = action;
        return data;
    }

    private static boolean isCollectionEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }

    private static int generateRoomID() {
        // nextInt(Integer.MAX_VALUE) yields 0 to MAX_VALUE-1, so adding 1 gives a room id from 1
        // to Integer.MAX_VALUE: never 0 and never overflowing.
        return (new Random()).nextInt(Integer.MAX_VALUE) + 1;
    }

    private String sendInvite(final String id, String data, V2TIMOfflinePushInfo v2TIMOfflinePushInfo, final int timeout, final V2TIMCallback callback) {
        // The trace id captured here is compared with the current one inside the callbacks, so a
        // reply that arrives after a new call's trace began is logged but not traced under the new
        // call.
        final String traceId = mCallTraceId;
        traceCall("SIGNAL_SEND_REQUESTED", "kind=c2c,timeout=" + timeout);
        LogUtil.reportCallVideo("发送视频通话邀请，receiver:" + id + "_data:" + data, "TRTCCallingImpl");
        // Returns the invite id that the signalling manager hands back; callers store it as the
        // call id.
        return V2TIMManager.getSignalingManager().invite(id, data, false, v2TIMOfflinePushInfo, timeout,
                new V2TIMCallback() {

                    @Override
                    public void onSuccess() {
                        if (TextUtils.equals(traceId, mCallTraceId)) {
                            traceCall("SIGNAL_SEND_SUCCESS", "kind=c2c");
                        }
                        LogUtil.reportCallVideo("发送视频通话邀请成功，receiver:" + id + "_data:" + data, "TRTCCallingImpl");
                        if (callback != null) {
                            LogUtil.reportCallVideo("发送视频通话邀请成功，回调 receiver:" + id + "_data:" + data, "TRTCCallingImpl");
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (TextUtils.equals(traceId, mCallTraceId)) {
                            traceCall("SIGNAL_SEND_FAILED", "kind=c2c,code=" + code + ",message=" + safeTraceValue(desc));
                        }
                        LogUtil.reportCallVideo("发送视频通话邀请失败，receiver:" + id + "_data:" + data + "_code:" + code + "_desc:" + desc, "TRTCCallingImpl");
                        if (callback != null) {
                            LogUtil.reportCallVideo("发送视频通话邀请失败，回调 receiver:" + id + "_data:" + data + "_code:" + code + "_desc:" + desc, "TRTCCallingImpl");
                            callback.onError(code, desc);
                        }
                    }
                });
    }

    private String sendGroupInvite(String groupId, List<String> userIDs, String data,
                                   final int timeout, final V2TIMCallback callback) {
        // Same capture-and-compare trace handling as sendInvite, for group invites sent to the
        // listed users.
        final String traceId = mCallTraceId;
        traceCall("SIGNAL_SEND_REQUESTED", "kind=group,timeout=" + timeout + ",targetCount=" + (userIDs == null ? 0 : userIDs.size()));
        return V2TIMManager.getSignalingManager().inviteInGroup(groupId, userIDs, data, false, timeout,
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        if (TextUtils.equals(traceId, mCallTraceId)) {
                            traceCall("SIGNAL_SEND_SUCCESS", "kind=group");
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (TextUtils.equals(traceId, mCallTraceId)) {
                            traceCall("SIGNAL_SEND_FAILED", "kind=group,code=" + code + ",message=" + safeTraceValue(desc));
                        }
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }
                });
    }

    private void acceptInvite(String inviteID, String data, final V2TIMCallback callback) {
        LogUtil.reportCallVideo("接受视频通话 acceptInvite，inviteId:" + inviteID + "," +
                "data:" + data, "TRTCCallingImpl");
        // Logs each stage, and a null callback is allowed; the outcome is only logged then.
        V2TIMManager.getSignalingManager().accept(inviteID, data, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.reportCallVideo("接受视频通话 acceptInvite onSuccess，inviteId:" + inviteID + "," +
                        "data:" + data, "TRTCCallingImpl");
                if (callback != null) {
                    LogUtil.reportCallVideo("接受视频通话 acceptInvite onSuccess 回调，inviteId:" + inviteID + "," +
                            "data:" + data, "TRTCCallingImpl");
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.reportCallVideo("接受视频通话 acceptInvite onError，inviteId:" + inviteID + "," +
                        "data:" + data, "TRTCCallingImpl");
                if (callback != null) {
                    LogUtil.reportCallVideo("接受视频通话 acceptInvite onError 回调，inviteId:" + inviteID + "," +
                            "data:" + data, "TRTCCallingImpl");
                    callback.onError(code, desc);
                }
            }
        });
    }

    private void rejectInvite(String inviteID, String data, final V2TIMCallback callback) {
        LogUtil.reportCallVideo("拒绝视频通话 rejectInvite，inviteId:" + inviteID + "," +
                "data:" + data, "TRTCCallingImpl");
        // Same forwarding pattern as acceptInvite, used for rejects, busy replies and switch
        // refusals.
        V2TIMManager.getSignalingManager().reject(inviteID, data, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.reportCallVideo("拒绝视频通话 rejectInvite onSuccess，inviteId:" + inviteID + "," +
                        "data:" + data, "TRTCCallingImpl");
                if (callback != null) {
                    LogUtil.reportCallVideo("拒绝视频通话 rejectInvite onSuccess 回调，inviteId:" + inviteID + "," +
                            "data:" + data, "TRTCCallingImpl");
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.reportCallVideo("拒绝视频通话 rejectInvite onError，inviteId:" + inviteID + "," +
                        "data:" + data, "TRTCCallingImpl");
                if (callback != null) {
                    LogUtil.reportCallVideo("拒绝视频通话 rejectInvite onError 回调，inviteId:" + inviteID + "," +
                            "data:" + data, "TRTCCallingImpl");
                    callback.onError(code, desc);
                }
            }
        });
    }

    private void cancelInvite(String inviteID, String data, final V2TIMCallback callback) {
        LogUtil.reportCallVideo("取消视频通话 cancelInvite，inviteId:" + inviteID + "," +
                "data:" + data, "TRTCCallingImpl");
        // Same forwarding pattern, used by the cancel branch of sendModel.
        V2TIMManager.getSignalingManager().cancel(inviteID, data, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.reportCallVideo("取消视频通话 cancelInvite onSuccess，inviteId:" + inviteID + "," +
                        "data:" + data, "TRTCCallingImpl");
                if (callback != null) {
                    LogUtil.reportCallVideo("取消视频通话 cancelInvite onSuccess 回调，inviteId:" + inviteID + "," +
                            "data:" + data, "TRTCCallingImpl");
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.reportCallVideo("取消视频通话 cancelInvite onError，inviteId:" + inviteID + "," +
                        "data:" + data, "TRTCCallingImpl");
                if (callback != null) {
                    LogUtil.reportCallVideo("取消视频通话 cancelInvite onError 回调，inviteId:" + inviteID + "," +
                            "data:" + data, "TRTCCallingImpl");
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * Adds one exclusion strategy per key that skips any field whose name contains the key as a
     * substring. A key "abc" would therefore also drop a field named "abcd".
     */
    private void addFilterKey(GsonBuilder gsonBuilder, final String... keys) {
        for (final String key : keys) {
            gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getName().contains(key);
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            });
        }
    }

    private void unregisterSensorEventListener() {
        // Needs both the manager and the listener. Nulling the manager afterwards makes repeated
        // calls from the release, reject and timeout paths no-ops.
        if (mSensorManager != null && mSensorEventListener != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mSensorManager.unregisterListener(mSensorEventListener, sensor);
            mSensorManager = null;
        }
    }

    /**
     * 创建推送离线自定义消息 Info
     */
    private V2TIMOfflinePushInfo createV2TIMOfflinePushInfo(CallModel callModel, String id, String nickName) {
        // The call model JSON is wrapped in a container and attached as the push's ext bytes, and
        // the push gets a fixed description and the given nickname as title. The id list built
        // here is local only.
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        entity.content = new Gson().toJson(callModel);
        entity.sender = V2TIMManager.getInstance().getLoginUser();
        entity.action = 2;
        entity.sendTime = System.currentTimeMillis() / 1000;
        entity.nickname = nickName;
        entity.faceUrl = mFaceUrl;
        containerBean.entity = entity;
        final List<String> imUsers = new ArrayList<>();
        imUsers.add(id);
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
        v2TIMOfflinePushInfo.setExt(new Gson().toJson(containerBean).getBytes());
        // Sets the vendor-specific push channel id that the offline push uses.
        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("tuikit");
        v2TIMOfflinePushInfo.setDesc("您有一个通话请求");
        v2TIMOfflinePushInfo.setTitle(nickName);
        return v2TIMOfflinePushInfo;
    }

    @Override
    public void onReceiveNewInvitation(final String inviteId, final String inviter, final String groupID,
                                       final List inviteeList, String data) {
        // Invitations are processed only when the payload parses as call signalling and, when an
        // invitee list is given, it includes the current user. A null invitee list is let through.
        initUserInfo();
        //无效信令
        SignallingData signallingData = convert2CallingData(data);
        if (!isCallingData(signallingData)) {
            return;
        }

        if (!TextUtils.isEmpty(inviteId)) {
            // Every invite id is remembered by its room id, so a later signal for the same room
            // with an empty invite id can still be matched.
            mInviteIdMap.put(signallingData.getRoomId(), inviteId);
        }
        if (inviteeList != null && !inviteeList.contains(mCurUserId)) {
            return;
        }
        // While no call is ongoing, mCurCallID is overwritten before processInvite runs. So when
        // inviteId is non-empty, handleDialing then takes its "current call id is set" branch. The
        // trace restarts only when the id differs from the previous one.
        boolean isNewCallId = !TextUtils.equals(mCurCallID, inviteId);
        if (!isUserModelBusy(mUserType)) {
            mCurCallID = inviteId;
        }
        if (isNewCallId) {
            beginCallTrace("incoming", inviteId, signallingData.getStr_room_id());
        }
        // Falls back to the id stored for this room when the SDK passed none; when nothing is
        // stored, the fallback is null.
        String processInviteId = TextUtils.isEmpty(inviteId)
                ? (String) mInviteIdMap.get(signallingData.getRoomId()) : inviteId;
        processInvite(processInviteId, inviter, groupID, inviteeList, signallingData);

    }

    @Override
    public void onInviteeAccepted(final String inviteId, final String invitee, String data) {
        initUserInfo();

        SignallingData signallingData = convert2CallingData(data);
        if (!isCallingData(signallingData)) {
            return;
        }

        // An accept of a switch request turns the call into audio. Any other accept just marks the
        // invitee as answered.
        if (isSwitchAudioData(signallingData)) {
            traceCall("SWITCH_TO_AUDIO_ACCEPTED", "inviteId=" + safeTraceValue(inviteId));
            realSwitchToAudioCall();
        } else {
            traceCall("INVITEE_ACCEPTED", "inviteId=" + safeTraceValue(inviteId));
            mCurInvitedList.remove(invitee);
        }
    }

    @Override
    public void onInviteeRejected(final String inviteId, final String invitee, String data) {
        initUserInfo();

        SignallingData signallingData = convert2CallingData(data);
        if (!isCallingData(signallingData)) {
            return;
        }

        // A refused switch is reported with its reason. Other rejects count only for the current
        // call; they drop the invitee, report busy or reject, and end the call.
        if (isSwitchAudioData(signallingData)) {
            traceCall("SWITCH_TO_AUDIO_REJECTED", "inviteId=" + safeTraceValue(inviteId));
            // 收到拒绝切换语音通话消息
            onSwitchToAudio(false, getSwitchAudioRejectMessage(signallingData));

        } else if (!TextUtils.isEmpty(mCurCallID) && mCurCallID.equals(inviteId)) {
            traceCall(isLineBusy(signallingData) ? "INVITEE_BUSY" : "INVITEE_REJECTED", "inviteId=" + safeTraceValue(inviteId));
            mCurInvitedList.remove(invitee);
            mCurRoomRemoteUserSet.remove(invitee);
            if (isLineBusy(signallingData)) {
                if (mTRTCInternalListenerManager != null) {
                    mTRTCInternalListenerManager.onLineBusy(invitee);
                }
            } else {
                if (mTRTCInternalListenerManager != null) {
                    mTRTCInternalListenerManager.onReject(invitee);
                }
            }
            preExitRoom("1");
            unregisterSensorEventListener();
        }
    }

    @Override
    public void onInvitationCancelled(final String inviteId, final String invitee, String data) {
        initUserInfo();
        SignallingData signallingData = convert2CallingData(data);
        if (!isCallingData(signallingData)) {
            return;
        }

        // Only a cancel of the current call ends it; cancels of other invites are ignored.
        if (inviteId.equals(mCurCallID)) {
            traceCall("INVITATION_CANCELLED", "inviteId=" + safeTraceValue(inviteId));
            // 发起者取消通话
            stopCall(8);
            exitRoom("onInvitationCancelled");
            if (mTRTCInternalListenerManager != null) {
                mTRTCInternalListenerManager.onCallingCancel();
            }
        }
    }

    @Override
    public void onInvitationTimeout(String inviteID, List inviteeList) {
        initUserInfo();
        if (!inviteID.equals(mCurCallID)) {
            // 如果 inviteID 不是当前的通话 inviteID，则忽略该超时回调
            return;
        }
        traceCall("INVITATION_TIMEOUT", "inviteId=" + safeTraceValue(inviteID)
                + ",targetCount=" + (inviteeList == null ? 0 : inviteeList.size()));
        // With no sponsor this device is the caller, so each silent invitee is reported and
        // removed. Otherwise this device is a callee, and the timeout is reported only when the
        // current user is among the timed-out invitees. Both sides then tear down the room.
        if (TextUtils.isEmpty(mCurSponsorForMe)) {
            for (Object invitee : inviteeList) {
                if (mTRTCInternalListenerManager != null) {
                    mTRTCInternalListenerManager.onNoResp((String) invitee);
                }
                mCurInvitedList.remove(invitee);
                mCurRoomRemoteUserSet.remove(invitee);
            }
        } else {
            if (inviteeList.contains(mCurUserId)) {
                stopCall(9);
                if (mTRTCInternalListenerManager != null) {
                    mTRTCInternalListenerManager.onCallingTimeout();
                }
            }
            mCurInvitedList.removeAll(inviteeList);
            mCurRoomRemoteUserSet.removeAll(inviteeList);
        }
        preExitRoom("2");
        unregisterSensorEventListener();
    }

    public void stopCall(int reason) {
    }

    @Override
    public void stopCall2() {
        isSetBeauty = false;
        isOnCalling = false;
        mIsInRoom = false;
        mEnterRoomTime = 0;
        mCurCallID = "";
        mCurRoomID = 0;
        mCurStrRoomID = "";
        mCurInvitedList.clear();
        mCurRoomRemoteUserSet.clear();
        mCurSponsorForMe = "";
        mLastCallModel = null;
        mLastCallModel = new CallModel();
        mLastCallModel.version = 4;
        mCurGroupId = "";
        mCurCallType = 0;

        mUserType = 0;
        if (mTRTCCloud != null) mTRTCCloud.setMixTranscodingConfig(null);
        unregisterSensorEventListener();
    }

    @Override
    public void prepareCallVideo() {
        // The extra type goes back to its default 2 before the per-call reset, so a new call does
        // not inherit the previous speed-dating setting.
        mExtraType = 2;
        stopCall2();
    }

    @Override
    public void lineBusy(String roomId, String fromCustomerId) {

    }

    private boolean isUserModelBusy(int userModel) {
        // Any non-zero mode counts as busy, so new modes added later would also block incoming
        // calls.
        return userModel != 0;
    }
}
