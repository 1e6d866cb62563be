/*
 * Decides whether an incoming voice or video call may be answered, through chained asynchronous
 * requests: first the caller's profile, then a server pre-answer check, then, only when the
 * current user pays, the coin balances, which are compared with the profile's price for that call
 * type. Each step starts from the previous request's success handler. The callback runs when the
 * call may proceed; otherwise a recharge dialog or an error handler is shown.
 */
package com.tencent.imsdk.conversation;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.callenia.baselibrary.bean.PersonaRespond;
import com.callenia.baselibrary.bean.UserMoney;
import com.callenia.baselibrary.manager.YiDunHelper;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;

import zyxd.fish.live.callback.Callback;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.DialogUtil;
import zyxd.fish.live.utils.SettingUtil;

public class CallCheckPrice {

    /**
     * Call-type codes sent to the server pre-answer check, also used to pick which profile field
     * holds the price.
     */
    private static final int VOICE = 1;
    private static final int VIDEO = 2;

    public static void callVideo(AppCompatActivity activity, long otherId, int type, Callback callback) {
        check(activity, otherId, VIDEO, type,callback);
    }

    public static void callVoice(AppCompatActivity activity, long otherId, int type, Callback callback) {
        check(activity, otherId, VOICE, type,callback);
    }

    /**
     * Both public entry points end here; type is carried unchanged to the pre-answer request and
     * dropped after it.
     */
    private static void check(Activity activity, long otherId, int callType, int type, Callback callback) {
        startCheck(activity, otherId, callType,type, callback);
    }

    private static void startCheck(Activity activity, long otherId, int callType,int type, Callback callback) {
        // Only success is handled, so a failed profile request ends the chain without reaching the
        // callback. The response is cast to PersonaRespond, so any other payload type would throw.
        RequestManager.requestUserInfo(otherId, null, new RequestBack() {
            @Override
            public void onSuccess(Object data, String msg, int successCode, int current) {
                super.onSuccess(data, msg, successCode, current);
                answerBeforeCheck(activity, (PersonaRespond) data, callType, otherId,type, callback);
            }
        });
    }

    //视频 语音
    public static void initAnswerVideoToken() {
        // The upload flag defaults to false when absent, so initVideoAnswer runs only once the
        // flag has been stored as true.
        if (SpUtils2.INSTANCE.getBoolean(SpKey.KEY_VIDEO_INFO_UPLOAD_ANSWER, false)) { //音视频token是否上传过
            YiDunHelper.INSTANCE.initVideoAnswer();
        }
    }

    //接听前校验
    private static void answerBeforeCheck(Activity activity, PersonaRespond info, int callType, long otherId,int type, Callback callback) {
        RequestManager.answerBefore(otherId, callType, "",type, new RequestBack() {
            @Override
            public void onFail(String msg, int failCode, int current) {
                super.onFail(msg, failCode, current);
                // Only these four failure codes go to the shared error handler; any other failure
                // ends the check here with nothing shown.
                if (failCode == 9 || failCode == 10 || failCode == 12 || failCode == 23) {
                    SettingUtil.INSTANCE.errorCode(failCode, activity, msg, false);
                }
            }

            @Override
            public void onSuccess(Object data, String msg, int successCode, int current) {
                super.onSuccess(data, msg, successCode, current);
                parse(activity, info, callType, otherId,callback);
            }
        });
    }

    private static void parse(Activity activity, PersonaRespond info, int callType, long otherId, Callback callback) {
        long myId = CacheData.INSTANCE.getMUserId();
        // Only the paying side needs a balance check; when someone else pays, the call proceeds at
        // once.
        if (myId == info.getPayUserId()) {
            checkRequestPkgInfo(activity, info, callType, otherId,callback);
        } else {
            callback.onCallback();
        }
    }

    private static void checkRequestPkgInfo(Activity activity, PersonaRespond info, int callType, long otherId, Callback callback) {
        // A failed balance request stops the chain with no dialog and no callback.
        RequestManager.requestPkgInfo(otherId, new RequestBack() {
            @Override
            public void onSuccess(Object data, String msg, int successCode, int current) {
                super.onSuccess(data, msg, successCode, current);
                parsePkgInfo(activity, info, (UserMoney) data, callType,callback);
            }

            @Override
            public void onFail(String msg, int failCode, int current) {
                super.onFail(msg, failCode, current);
            }
        });
    }


    private static void parsePkgInfo(Activity activity, PersonaRespond respond, UserMoney info, int callType, Callback callback) {
        long original = info.getMoney();
        int giveMoney = info.getCount();
        int moneyAll = info.getRank();
        // Spendable coins are the base money plus the gifted count, and this sum is cached for
        // later use.
        long availableGold = original + giveMoney;
        CacheData.INSTANCE.setUsefulCallCoins(availableGold);

        // The price stays 0 for any other call type, so any balance passes.
        int need = 0;
        if (callType == VIDEO) {
            need = respond.getFollowCount();
        }
        if (callType == VOICE) {
            need = respond.getFansCount();
        }
        boolean vip = info.isFree();
        boolean noCharge = respond.isNoCharge();

        if (vip || noCharge) {
            callback.onCallback();
            return;
        }
        if (availableGold >= need) {
            callback.onCallback();
        } else {
            String content;
            // Rank picks the message: with money 5, count 10, rank 20 and price 20, the available
            // 15 falls short of 20 but rank meets it, so the gifted-coins notice is shown instead
            // of the plain low-balance one.
            if (moneyAll < need) {
                content = "您的金币不足哦";
            } else {
                content = "赠送金币无法使用" + (callType == VIDEO ? "视频" : "语音") + "通话\n充值金币可无限制使用";
            }
            DialogUtil.showRechargeDialogByAcceptPhone(activity, content, "接听来电校验金币不足");
        }
    }
}
