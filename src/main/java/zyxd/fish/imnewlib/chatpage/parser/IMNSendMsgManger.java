/*
 * Adds tip rows to the chat page and sends one custom message, each tagged with an IMNChatMsgType
 * constant that later picks the row's layout. parseResult runs the free-text-count tip, the
 * free-video tip and the verify-status read, in that order. Each of these decides on its own
 * whether to add anything, while the other public methods are called separately.
 */
package zyxd.fish.imnewlib.chatpage.parser;

import com.callenia.baselibrary.bean.LiveAct;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import zyxd.fish.imnewlib.chatpage.send.IMSendMsgCustomHelper;
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgHelper;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;
import zyxd.fish.imnewlib.util.IMNAppUtil;

public class IMNSendMsgManger {
    private static final String TAG = "IMNSendMsgManger";

    /**
     * 解析聊天页面数据并添加相关提示
     */
    public static void parseResult(impageinfo impageinfo, LiveAct liveAct, String to, int isDoubleExist) {
        tipsFreeTextMsgCount(liveAct, to);
        tipsFreeVideo(impageinfo, liveAct, isDoubleExist);
        tipsVerifyTruePerson(impageinfo);
    }

    /**
     * 赠送的免费视频提示
     */
    private static void tipsFreeVideo(impageinfo impageinfo, LiveAct liveAct, int isDoubleExist) {
        // Only for gender 1 as read from AppUtils; the text-count tip reads CacheData's mSex
        // instead.
        if (AppUtils.getMyGender() != 1) {
            return;
        }

        // The tip needs both conditions: the free-video time is not earlier than the page's update
        // time, and isDoubleExist is exactly 2.
        if (liveAct.getFreeVideoTime() >= impageinfo.getUpdateTime() && isDoubleExist == 2) {
            String content = "您还有系统赠送的免费视频金币可以使用，试试给她拨打视频看看吧";
            new IMSendMsgHelper().addLocalCustomMsg(content, IMNChatMsgType.TIPS_PRESENT_FREE_VIDEO);
        }
    }

    /**
     * 已拉黑对方时显示黑名单提醒
     */
    public static void tipsBlackList(impageinfo impageinfo) {
        boolean blackList = impageinfo.getBlackList();
        if (blackList) {
            new IMSendMsgHelper().addLocalCustomMsg("你已将对方拉黑，对方可以收到你的消息但无法回复你。点击右上角可以“取消拉黑”", IMNChatMsgType.TIPS_BLACK_BG);
        }
    }

    /**
     * 发送统计剩余聊天次数提醒消息
     */
    private static void tipsFreeTextMsgCount(LiveAct liveAct, String to) {
        if (CacheData.INSTANCE.getMSex() != 1) {
            return;
        }

        long freeCount = liveAct.getFreeCount();
        // A negative count skips the tip, but zero still shows it; for example, freeCount 0 and
        // timesPerWoman 5 give a text with 0 remaining and 5 messages per woman.
        if (freeCount < 0) {
            return;
        }

        long timesPerWomen = liveAct.getTimesPerWoman();
        String text = " 剩余聊天次数：" + freeCount + "，赠送金币只能和每个女嘉宾发" + timesPerWomen;
        text += "条消息，充值后无限制聊天,前往充值优惠首充!";
        new IMSendMsgHelper().saveLocalCustomMsg(text, to, IMNChatMsgType.FREE_MSG_TIPS);
    }

    /**
     * 真人认证提示，目前只读取认证状态，不做其他处理
     */
    private static void tipsVerifyTruePerson(impageinfo impageinfo) {
        impageinfo.getVerifyStatus();
    }

    public static void checkPhoneNumber(impageinfo impageinfo, String btnTxt, String text, Callback callback) {
        if (impageinfo.getVerifyStatus() == 1) {
            // The callback runs in both branches, but here it is called without a null check, so a
            // null callback with verify status 1 throws a NullPointerException.
            callback.callback();
            return;
        }
        if (callback != null) {
            callback.callback();
        }
    }

    /**
     * 保存拨打失败提示消息
     */
    public static void sendFailMsg(String errorMsgText, String to) {
        // Saved under TIPS_PHONE_FAIL_RIGHT, which has only a right-side layout (44); the empty
        // lambda ignores the save result.
        new IMSendMsgHelper().saveLocalCustomMsg(errorMsgText, to, IMNChatMsgType.TIPS_PHONE_FAIL_RIGHT, result -> {
        });
    }

    public static void refuseGuard(IMMsgDataHelper dataHelper) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("businessID", "chatguard");
            jsonObject.put("requestUser", Constants.chatPageUserId);
            jsonObject.put("action", 24);
            IMSendMsgCustomHelper imSendMsgCustomHelper = new IMSendMsgCustomHelper();
            // A null helper falls back to the one from IMNAppUtil, so callers may pass null.
            if (null == dataHelper) {
                dataHelper = IMNAppUtil.getDataHelper();
            }
            imSendMsgCustomHelper.sendCustom(jsonObject.toString(), Constants.chatPageUserId, dataHelper);

        } catch (JSONException e) {
            // JSONObject.put declares the checked JSONException; when it is thrown nothing is sent
            // and only the trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * Keeps the "intimacy raised" tip (its title) in the chat with userId, as the other tips here
     * are kept.
     */
    public static void sendRaiseIntimacyLevel(String title, String userId, int level) {
        // The row uses the centre layout 48 mapped for TIPS_RAISE_INTIMACY_LEVEL.
        new IMSendMsgHelper().saveLocalCustomMsg(title, userId, IMNChatMsgType.TIPS_RAISE_INTIMACY_LEVEL);
    }
}
