/*
 * Places an outgoing video or voice call by running a chain of asynchronous checks, where each
 * step starts only from inside the previous step's callback. callVideo and callVideoDiscount both
 * go into getUserInfo, then check, checkServerTime and parse, which screens the callee's ban,
 * logout, call switch and busy state. Only when the current user is the paying side, parse also
 * passes through checkRequestPkgInfo and parsePkgInfo for the coin balance. All callers then go
 * through checkVerityReal, checkIntimacy and parseIntimacy (with an optional pay reminder),
 * startCallIng and callCheck, which asks the server and, once permissions are granted, opens the
 * call page. The static timestamps debounce taps across all instances, while discountPrices is
 * instance state set by callVideoDiscount and read later for type 8.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.bean.IntimacyInfo;
import com.callenia.baselibrary.bean.PersonaRespond;
import com.callenia.baselibrary.bean.ServerTimeRes;
import com.callenia.baselibrary.bean.UserMoney;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.dialog.CommonAccountUnavailableDialog;
import com.callenia.baselibrary.dialog.CustomDialog;
import com.callenia.baselibrary.event.CallVideoEvent;
import com.callenia.baselibrary.manager.CallPageManager;
import com.callenia.baselibrary.manager.RemindPayManager;
import com.callenia.baselibrary.manager.YiDunHelper;
import com.callenia.baselibrary.page.DialogStyle2;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.PermissionAgent;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.callenia.baselibrary.utils.TUIToastUtil;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.utils.trtc.RingToneHelper;
import com.zenvivik.jml.R;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.imnewlib.chatpage.IMNChatActivity;
import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.live.App;
import zyxd.fish.live.callback.Callback;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper;
import zyxd.fish.live.function.video.VideoChatHelper;
import zyxd.fish.live.imlib.call.CallAgent;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.view.HomeNewRewardDialog;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DialogHelper;
import zyxd.fish.live.utils.DialogUtil;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.SettingUtil;

// 通话管理
public class CallManager {

    /**
     * Static, so the 2-second tap debounce in callVideo applies across every CallManager instance.
     */
    private static long startCallTime = 0;
    /**
     * Time of the last accepted prepareCall callback, so a callback that fires again within 2
     * seconds is dropped.
     */
    private static long prepareCallTime = 0;
    /**
     * False for callVideo and true for callVideoDiscount; it is sent in the CallVideoEvent posted
     * after the call page opens.
     */
    private static boolean isVideoShow = false;
    /**
     * Price used when the call type is 8. Only callVideoDiscount sets it, so the same instance
     * must carry the call through startCallIng; it stays -1 until then.
     */
    private int discountPrices = -1;
    /**
     * Holds the one open intimacy dialog, so a new dialog closes the old one before replacing it.
     */
    private CustomDialog callIntimacyDialog = null;

    /**
     * Entry for a plain video call (type 2). The timestamp is stored only when a tap passes, so
     * taps at 1000 ms and 2500 ms give 1500 < 2000 and the second tap is ignored without moving
     * the window.
     */
    public void callVideo(final AppCompatActivity activity, final long friendId, final String source) {
        if (System.currentTimeMillis() - startCallTime < 2000) {
            LogUtil.d("CallManager_", "当前视频房间状态 CallManager 点击拨打频繁");
            return;
        }
        startCallTime = System.currentTimeMillis();
        // Refuses to start while a speed-dating session is active, before any preparation work.
        if (SpeedDatingHelper.INSTANCE.isSpeedDating()) {
            LogUtil.d("CallManager_", "当前视频房间状态 CallManager 正在通话中");
            TUIToastUtil.toastShortCenterMessage("正在通话中，请稍后重试");
            return;
        }
        // prepareCall reports back through this lambda, and the second debounce guards against it
        // being invoked repeatedly for one tap.
        VideoChatHelper.INSTANCE.prepareCall(result -> {
            if (System.currentTimeMillis() - prepareCallTime < 2000) {
                LogUtil.reportCallVideo("CallManager_", "当前视频房间状态 CallManager 已经回调callPrepare");
                return;
            }

            prepareCallTime = System.currentTimeMillis();
            LogUtil.d("CallManager_", "视频通话日志上报 开始拨打视频xxxxz");
            LogUtil.reportCallVideo("CallManager_", 0, "", friendId, 0L, "开始拨打视频,callVideo：" + source);

            initCallToken();
            LogUtil.d("CallManager_", "当前来电用户信息：" + friendId + "_" + source);
            // Resets the global discount flag and isVideoShow so values left by an earlier
            // discounted call do not carry into this plain one.
            Constants.discountType = 0;
            CallManager.isVideoShow = false;
            getUserInfo(activity, friendId, 2, source);
        });
    }

    /**
     * Starts the YiDun video-call setup only when the stored flag is true; a missing key counts as
     * false.
     */
    private void initCallToken() {
        if (SpUtils2.INSTANCE.getBoolean(SpKey.KEY_VIDEO_INFO_UPLOAD_CALL, false)) {
            YiDunHelper.INSTANCE.initVideoCall();
        }
    }

    // 视频打折
    public void callVideoDiscount(final AppCompatActivity activity, final long friendId, final int discountPrices, final String source) {
        // Unlike callVideo there is no tap debounce here. A price of 0 or more gives type 8 with
        // discountType 1, for example 0 gives a free discounted call, while a negative price such
        // as -1 falls back to a normal type 2 video call.
        LogUtil.reportCallVideo("CallManager_", 0, "", friendId, 0L, "开始拨打视频,callVideoDiscount：" + source);
        initCallToken();
        // Goes on only when the cached sex value is 1; any other value, including unset, stops
        // with a toast.
        if (CacheData.INSTANCE.getMSex() != 1) {
            ToastUtil.showToast("她太受欢迎了，暂时无法视频");
            trackNoUserInfo(friendId, source, "她太受欢迎了，暂时无法视频");
            return;
        }
        // Set to true whether or not the price gives a discount.
        CallManager.isVideoShow = true;
        this.discountPrices = discountPrices;
        int callType = discountPrices >= 0 ? 8 : 2;
        Constants.discountType = discountPrices >= 0 ? 1 : 0;
        LogUtil.logLogic("CallManager_", "音视频消息_发送电话邀请,callManager:" + Constants.discountType);
        getUserInfo(activity, friendId, callType, source);
    }

    // 获取用户个人主页信息
    private void getUserInfo(final AppCompatActivity activity, final long friendId, final int type, final String source) {
        // Only a code of 0 with a PersonaRespond payload continues the chain; any other code,
        // payload or a failure ends it.
        RequestManager.requestUserInfo(friendId, null, new RequestBack() {
            @Override
            public void onSuccess(Object data, String msg, int code, int count) {
                super.onSuccess(data, msg, code, count);
                LogUtil.logLogic("CallManager_", "用户个人主页信息：" + data);
                if (code == 0 && data instanceof PersonaRespond) {
                    check(activity, friendId, type, source, (PersonaRespond) data);
                } else {
                    trackNoUserInfo(friendId, source, msg);
                }
            }

            @Override
            public void onFail(String msg, int code, int type) {
                super.onFail(msg, code, type);
                trackNoUserInfo(friendId, source, msg);
            }
        });
    }

    /**
     * Checks speed dating again because its state may have changed while the profile request was
     * pending.
     */
    private void check(final AppCompatActivity activity, final long friendId, final int type, final String source, final PersonaRespond info) {
        // 当前用户是否在拨打状态
        if (SpeedDatingHelper.INSTANCE.isSpeedDating()) {
            ToastUtil.showToast("正在通话中，请稍后重试");
            trackByUserInfo(friendId, source, "自己在通话中", info);
            return;
        }
        checkServerTime(activity, friendId, type, source, info);
    }

    // 校验本机与服务端时间差
    private void checkServerTime(final AppCompatActivity activity, final long friendId, final int type, final String source,
                                 final PersonaRespond info) {
        // On failure, a non-zero code or an unexpected payload, the chain stops with the server
        // message or a tracking call.
        RequestManager.requestServerTime(null, 0, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int mType) {
                super.onFail(msg, code, mType);
                ToastUtil.showToast(msg);
                trackByUserInfo(friendId, source, "校验时间失败：" + msg, info);
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int mType) {
                super.onSuccess(data, msg, code, mType);

                if (code != 0) {
                    ToastUtil.showToast(msg);
                    trackByUserInfo(friendId, source, "校验时间失败：" + msg, info);
                    return;
                }
                if (!(data instanceof ServerTimeRes)) {
                    trackByUserInfo(friendId, source, "校验时间数据转换失败", info);
                    return;
                }
                long serverTime = ((ServerTimeRes) data).getServerTime();
                // The millisecond difference is divided by 1000 before taking abs, so truncation
                // toward zero means a device 30500 ms off gives 30 and is blocked, while 29999 ms
                // gives 29 and passes. A server time of 0 or less skips the check.
                if (serverTime > 0 && Math.abs((System.currentTimeMillis() - serverTime) / 1000) >= 30) {
                    DialogStyle2 style = new DialogStyle2();
                    AppCompatActivity activity1 = activity;
                    // The button opens the system date settings; the exception is caught in case
                    // no activity can handle that intent.
                    style.show(activity1, "通话提醒", "由于您当前手机时间不是正确的北京时间，暂时无法拨打视频。请打开“自动设置时间”开关后再试", "去设置", option -> {
                        try {
                            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                            activity1.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    trackByUserInfo(friendId, source, "用户时间不准确", info);
                    return;
                }
                parse(activity, info, friendId, type, source);
            }
        });
    }

    // 解析个人主页数据
    private void parse(final Activity activity, final PersonaRespond info, final long friendId, final int type, final String source) {
        // Checks run in order: ban, then logout, then the call switch, then busy state. The first
        // one that matches shows its message and stops.
        if (info.getBan() == 1) {
            showForbidDialog(activity, friendId, "对方违反平台相关规定，已被封号。谨防受骗！");
            trackByUserInfo(friendId, source, "对方违反平台相关规定，已被封号。谨防受骗！", info);
            return;
        }
        if (info.getLogout() == 2) {
            showForbidDialog(activity, friendId, "对方已注销账号。");
            trackByUserInfo(friendId, source, "对方已注销账号。", info);
            return;
        }
        // 通话开关 0 关
        if (!checkCommunicateSwitch(info, type)) {
            ToastUtil.showToast("对方暂时不方便接听视频电话。");
            RingToneHelper.Companion.getInstance().stop("37");
            trackByUserInfo(friendId, source, "对方暂时不方便接听视频电话。", info);
            return;
        }
        // 当前接收方是否在拨打
        if (!checkCommunicateState(info)) {
            ToastUtil.showToast("对方正在手机电话中，请稍后再试");
            RingToneHelper.Companion.getInstance().stop("38");
            trackByUserInfo(friendId, source, "对方正在手机电话中，请稍后再试", info);
            return;
        }
        // The current user is the payer when their id equals payUserId. Only the payer has the
        // coin balance checked before verification, while the other side goes straight to
        // verification and intimacy.
        if (CacheData.INSTANCE.getMUserId() == info.getPayUserId()) {    // 当前用户是付费方
            checkRequestPkgInfo(activity, friendId, info, type, source, () -> {
                LogUtil.logLogic("CallManager_", "拨打视频--校验认证状况--性别= " + CacheData.INSTANCE.getMSex() + "--自己=" + info.getSelfVerify() + "--他人= " + info.isRealPersonVerified());
                checkVerityReal(activity, info, friendId, source, () -> {
                    LogUtil.logLogic("CallManager_", "校验亲密度");
                    checkIntimacy(activity, info, friendId, type, source);
                });
            });
        } else {
            checkVerityReal(activity, info, friendId, source, () -> {
                LogUtil.logLogic("CallManager_", "校验亲密度--非付费方");
                checkIntimacy(activity, info, friendId, type, source);
            });
        }
    }

    /**
     * A FragmentActivity gets the account-unavailable dialog fragment; any other Activity falls
     * back to DialogHelper's view.
     */
    private void showForbidDialog(Activity activity, long friendId, String msg) {
        if (activity instanceof FragmentActivity) {
            CommonAccountUnavailableDialog.Companion
                    .newInstance(String.valueOf(friendId), msg, "", "视频通话")
                    .show(((FragmentActivity) activity).getSupportFragmentManager(), "CommonAccountUnavailableDialog");
        } else {
            new DialogHelper().showForbidView(activity, msg);
        }
    }

    // 校验通话开关  0 关
    private boolean checkCommunicateSwitch(final PersonaRespond info, final int type) {

        // The switch string holds two fields split by '#': index 0 is read for type 1 and index 1
        // for type 2. Example: "1#0" blocks type 2 but allows type 1. An empty string, a string
        // without exactly two fields, or any other type such as 8 leaves the call allowed.
        String switchStr = info.getCommunicateSwitch();
        if (TextUtils.isEmpty(switchStr)) {
            return true;
        }
        String[] sArr = switchStr.split("#");
        if (sArr.length != 2) {
            return true;
        }
        String getSwitch = "";
        getSwitch = type == 1 ? sArr[0] : getSwitch;
        getSwitch = type == 2 ? sArr[1] : getSwitch;

        return !"0".equals(getSwitch);
    }

    // 校验当前通话状态
    private boolean checkCommunicateState(final PersonaRespond info) {
        // Callee states 1 and 3 count as busy; every other state value allows the call.
        int state = info.getState();
        return !(state == 1 || state == 3);
    }

    // 校验或获取用户包裹信息
    private void checkRequestPkgInfo(final Activity activity, final long friendId, final PersonaRespond info, final int type,
                                     final String source, final Callback callback) {
        // The callback passed in runs only after a code of 0 with a UserMoney payload, and only if
        // parsePkgInfo finds the balance sufficient.
        RequestManager.requestPkgInfo(null, new RequestBack() {
            @Override
            public void onSuccess(Object data, String msg, int code, int mType) {
                super.onSuccess(data, msg, code, mType);

                if (code == 0 && data instanceof UserMoney) {
                    parsePkgInfo(activity, friendId, info, (UserMoney) data, type, source, callback);
                } else {
                    trackByUserInfo(friendId, source, "获取用户背包失败：" + msg, info);
                }
            }

            @Override
            public void onFail(String msg, int code, int mType) {
                super.onFail(msg, code, mType);
                trackByUserInfo(friendId, source, "获取用户背包失败：" + msg, info);
            }
        });
    }

    // 解析用户包裹信息
    private void parsePkgInfo(final Activity activity, final long friendId, final PersonaRespond info, final UserMoney data,
                              final int type, final String source, final Callback callback) {
        // The usable total is money plus count, and it is cached for later use. Example: money 50
        // and count 30 give 80.
        long coin = data.getMoney();
        int count = data.getCount();
        int rank = data.getRank();
        long allCoin = coin + count;
        CacheData.INSTANCE.setUsefulCallCoins(allCoin);

        // Price by type: 2 uses followCount, 1 uses fansCount and 8 uses discountPrices. Any other
        // type needs 0 coins, and so always passes the balance test below.
        int needCoinCount = 0;
        needCoinCount = type == 2 ? info.getFollowCount() : needCoinCount;
        needCoinCount = type == 1 ? info.getFansCount() : needCoinCount;
        needCoinCount = type == 8 ? discountPrices : needCoinCount;
        // 是否免费
        if (data.isExempt() || info.isFreeCall()) {
            callback.onCallback();
            return;
        }
        // When the profile owner is the current user, the balance test is also skipped.
        if (info.getOwnerId() == AppUtils.getUserId()) {
            callback.onCallback();
            return;
        }
        // Example: a total of 80 against a price of 100 fails. Then a rank of 50 (below 100) shows
        // the plain "not enough coins" text, while a rank of 120 shows the message that gifted
        // coins cannot pay for this call type.
        if (allCoin >= needCoinCount) {
            callback.onCallback();
        } else {
            String c;
            if (rank < needCoinCount) {
                c = "您的金币不足哦";
            } else {
                // Types 2 and 8 are worded as video and every other type as voice.
                c = "赠送金币无法使用" + (type == 2 || type == 8 ? "视频" : "语音") + "通话\n充值金币可无限制使用";
            }
            trackByUserInfo(friendId, source, "用户金币不足", info);
            DialogUtil.showRechargeDialogByAcceptPhone(activity, c, "拨打电话校验金币不足：" + source);
        }
    }

    // 校验亲密度
    private void checkIntimacy(final Activity activity, final PersonaRespond info, final long friendId,
                               final int type, final String source) {
        // Unlike the other request callbacks, onFail here does not call super before tracking.
        RequestManager.requestIntimacy(friendId, null, new RequestBack() {
            @Override
            public void onSuccess(Object data, String msg, int code, int mType) {
                super.onSuccess(data, msg, code, mType);
                if (code == 0 && data instanceof IntimacyInfo) {
                    parseIntimacy(activity, info, (IntimacyInfo) data, friendId, type, source);
                } else {
                    trackByUserInfo(friendId, source, "校验亲密度失败：" + msg, info);
                }
            }

            @Override
            public void onFail(String msg, int code, int mType) {
                trackByUserInfo(friendId, source, "校验亲密度失败：" + msg, info);
            }
        });
    }

    // 解析亲密度数据
    private void parseIntimacy(final Activity activity, final PersonaRespond info, final IntimacyInfo intimacyInfo,
                               final long friendId, final int type, final String source) {
        // The call is blocked when level is below intimacy. Example: level 2 with intimacy 3 shows
        // the reminder dialog and stops, while level 3 with intimacy 3 continues.
        long level = intimacyInfo.getLevel();
        long intimacy = intimacyInfo.getIntimacy();
        LogUtil.logLogic("CallManager_", "当前亲密度：" + level + " " + intimacy);
        if (level < intimacy) {
            // 亲密度不够
            showIntimacyRemindDialog(intimacyInfo, info, friendId);
            trackByUserInfo(friendId, source, "用户亲密度过低", info);
            return;
        }
        // When a pay reminder is needed, the call continues only if RemindPayManager reports a
        // result of 1; any other result is tracked as a cancel.
        if (info != null && info.needRemindPay()) {
            CallbackInt ci = result -> {
                if (result == 1) {
                    startCallIng(activity, info, friendId, type, source);
                } else {
                    trackByUserInfo(friendId, source, "扣费弹窗提示，用户取消", info);
                }
            };
            new RemindPayManager()
                    .show(activity, info.getPayRemindTitle(), info.getFollowCount(), info.getOwnerId(),
                            info.getPayRemindCount(), info.getPayRemindImage(), ci);
        } else {
            startCallIng(activity, info, friendId, type, source);
        }
    }

    /**
     * 当前亲密度弹窗
     */
    private void showIntimacyRemindDialog(IntimacyInfo intimacyInfo, final PersonaRespond info, final long friendId) {
        // Uses the current foreground activity from ZyBaseAgent rather than the activity passed
        // down the chain, and does nothing if that page is finishing.
        final Activity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        // Closes and clears any earlier intimacy dialog so that only one is shown and the field
        // always refers to the visible one.
        if (callIntimacyDialog != null) {
            callIntimacyDialog.closeDialog();
            callIntimacyDialog = null;
        }
        callIntimacyDialog = new CustomDialog(activity, R.layout.threexdjy_chat_page_pictures_intimacy_dialog);
        callIntimacyDialog.fromBottom();
        callIntimacyDialog.show();

        String name = intimacyInfo.getName();
        String imgurl = intimacyInfo.getIconUrl();
        String intimacy = intimacyInfo.getDescription();
        ImageView pictureIv = (ImageView) callIntimacyDialog.getView(R.id.pictureIcon);
        GlideUtilNew.load(pictureIv, imgurl);
        // 内容1
        TextView pictureContentTv1 = (TextView) callIntimacyDialog.getView(R.id.pictureContentTv1);
        // 内容2
        TextView pictureContentTv2 = (TextView) callIntimacyDialog.getView(R.id.pictureContentTv2);
        // 关闭
        View pictureCloseIv = callIntimacyDialog.getView(R.id.pictureIvClose);
        // 送礼按钮
        View pictureBtGift = callIntimacyDialog.getItemView(R.id.pictureBtGift);
        // 私聊按钮
        View pictureBtChat = callIntimacyDialog.getItemView(R.id.pictureBtChat);

        // The background resource is set in addition to the Glide image load into the same view.
        pictureIv.setBackgroundResource(R.mipmap.threexdjy_call_intimacy_icon);
        // The name and description are rendered as HTML, so any markup the server sends is shown
        // as formatted text.
        pictureContentTv1.setText(Html.fromHtml(name));
        pictureContentTv2.setText(Html.fromHtml(intimacy));
        pictureCloseIv.setOnClickListener(v -> {
            if (callIntimacyDialog != null) {
                callIntimacyDialog.closeDialog();
                callIntimacyDialog = null;
            }
        });

        // The global chatPageOpenGift flag is set before navigating. If a chat page is already in
        // front, its gift dialog opens directly; otherwise a chat page is started for the friend.
        pictureBtGift.setOnClickListener(v -> {
            Constants.chatPageOpenGift = Boolean.TRUE;
            FragmentActivity activity1 = ZyBaseAgent.getActivity();
            if (AppUtils.isPageFinish(activity1) || !(activity1 instanceof IMNChatActivity)) {
                IMNAgent.startChatActivity(activity, AppUtils.longToStr(friendId), info.getAccountCode(), info.getCity(), "拨打电话亲密度提醒弹窗,送礼按钮");
            } else {
                ((IMNChatActivity) activity1).showGiftDialog();
            }
            if (callIntimacyDialog != null) {
                callIntimacyDialog.closeDialog();
                callIntimacyDialog = null;
            }
        });

        // Opens the chat page only when the foreground page is not already an IMNChatActivity;
        // either way the dialog then closes.
        pictureBtChat.setOnClickListener(v -> {
            FragmentActivity activity1 = ZyBaseAgent.getActivity();
            if (AppUtils.isPageFinish(activity1) || !(activity1 instanceof IMNChatActivity)) {
                IMNAgent.startChatActivity(activity, AppUtils.longToStr(friendId), info.getAccountCode(), info.getCity(), "拨打电话亲密度提醒弹窗,私聊按钮");
            }
            if (callIntimacyDialog != null) {
                callIntimacyDialog.closeDialog();
                callIntimacyDialog = null;
            }
        });
    }

    private void trackByUserInfo(long mFriendId, String source, String msg,
                                 PersonaRespond info) {
    }

    public void trackNoUserInfo(long mFriendId, String source, String msg) {
    }

    // 校验认证状态
    private void checkVerityReal(final Activity activity, final PersonaRespond info, final long friendId,
                                 final String source, final Callback callback) {
        // A G1 value of 1 or 2 shows the verification dialog for that value and never calls the
        // callback, so the chain stops there.
        if (info.getG1() == 1 || info.getG1() == 2) { // 自己是否有真人认证
            LogUtil.logLogic("CallManager_", "拨打视频--校验女号自己--没有真人认证");
            if (info.getG1() == 1) {
                trackByUserInfo(friendId, source, "拨打方没有真人认证", info);
            } else if (info.getG1() == 2) {
                trackByUserInfo(friendId, source, "拨打方没有实名认证", info);
            }
            new HomeNewRewardDialog().showThreeVerifyDialog(activity, info.getG1(), null);
        } else {
            // Only a caller with cached sex 1 needs the callee to be real-person verified; all
            // other callers pass once the G1 check is clear.
            boolean isMale = CacheData.INSTANCE.getMSex() == 1;
            if (isMale && !info.isRealPersonVerified()) {  // 男号拨打对方
                LogUtil.logLogic("CallManager_", "拨打视频--校验男号对方--没有真人认证");
                trackByUserInfo(friendId, source, "接听方没有真人认证", info);
                new HomeNewRewardDialog().showNoVerifyDialog(activity, friendId, null);
            } else {
                LogUtil.logLogic("CallManager_", "拨打视频--校验真人认证通过");
                callback.onCallback();
            }
        }
    }

    /**
     * Works out the same price for each type as parsePkgInfo, so the call page gets the amount
     * that was checked earlier. Calling your own id is tracked and stops here.
     */
    private void startCallIng(final Activity activity, final PersonaRespond info, final long friendId,
                              final int type, final String source) {
        int needCoinCount = 0;
        needCoinCount = type == 2 ? info.getFollowCount() : needCoinCount;
        needCoinCount = type == 1 ? info.getFansCount() : needCoinCount;
        needCoinCount = type == 8 ? discountPrices : needCoinCount;
        if (friendId == CacheData.INSTANCE.getMUserId()) {
            trackByUserInfo(friendId, source, "拨打用户id等于用户自己本身id", info);
        } else {
            callCheck(info, friendId, type, needCoinCount, source);
        }
    }

    /**
     * The server receives type 2 with discountType 1 for a discounted call, while finalType keeps
     * 2 and finalDiscountType keeps 1 for the call page.
     */
    private void callCheck(final PersonaRespond info, final long friendId, final int type, final int needCoinCount, final String source) {
        int discountType = 0;
        // 打折视频按视频类型请求
        int mtype = type;
        if (mtype == 8) {
            mtype = 2;
            discountType = 1;
        }
        final int finalType = mtype;
        final int finalDiscountType = discountType;
        RequestManager.callBefore(friendId, mtype, "", discountType, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int mtype) {
                super.onFail(msg, code, mtype);
                trackByUserInfo(friendId, source, "拨打校验接口 失败：" + msg, info);
                FragmentActivity activity1 = ZyBaseAgent.getActivity();
                if (AppUtils.isPageFinish(activity1)) {
                    return;
                }
                // On failure, code 3 shows the refuse dialog, codes 5 and 23 go to
                // SettingUtil.errorCode, and any other code shows a toast. Nothing is shown if the
                // foreground page is finishing.
                if (code == 3) {
                    AppUtil.showRefuseDialog(activity1, msg, 5);
                } else if (code == 5 || code == 23) {
                    SettingUtil.INSTANCE.errorCode(code, activity1, msg, false);
                } else {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int mType) {
                super.onSuccess(data, msg, code, mType);
                FragmentActivity activity1 = ZyBaseAgent.getActivity();
                if (AppUtils.isPageFinish(activity1)) {
                    trackByUserInfo(friendId, source, "拨打校验接口 获取activity null：" + msg, info);
                    return;
                }
                // Any non-zero code is tracked. Code 3 then shows the refuse dialog, and other
                // non-zero codes fall through to the toast below.
                if (code != 0) {
                    trackByUserInfo(friendId, source, "拨打校验接口 失败：" + msg, info);
                }
                if (code == 3) {
                    AppUtil.showRefuseDialog(activity1, msg, 5);
                    return;
                }
                if (code == 0) {
                    // Camera and microphone permission are both requested; only a result of 1
                    // opens the call, and any other result ends silently.
                    PermissionAgent.checkRequest2(activity1, isGranted -> {
                        if (isGranted == 1) {
                            // Both static invite ids are cleared, call-page state is set up and
                            // the call is prepared before navigating, in that order.
                            CallAgent.mInvitedId = "";
                            CallAgent.mInvitedIdFromMsg = "";
                            CallPageManager.init(activity1);
                            App.Companion.sCall().prepareCallVideo();
                            MFGT.INSTANCE.gotoCallActivity(activity1, source, needCoinCount + "", info.getCity(), info.getAccountCode(), friendId, finalType, needCoinCount, info.getB(), "", finalDiscountType);
                            // Posted after navigation, and carries the isVideoShow value set by
                            // whichever entry method started this call.
                            EventBus.getDefault().post(new CallVideoEvent(CallManager.isVideoShow));
                        }
                    }, "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }
}
