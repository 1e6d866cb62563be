/*
 * Sends one chat message to a user and applies the server's answer to the chat screen. sendMessage
 * stops when the profile is missing and runs text through a phone-number check first.
 * startSendMessage1 then posts the message to the server and, depending on two cached switches,
 * also reports it to the YiDun check, either with a token fetched by sendYiDun or with an empty
 * one. The server's answer goes to sendMsg, which handles failure codes, removes the pending local
 * message held in localMsg, refreshes gift replies, views and profile fields, and then calls the
 * caller's callback and the follow-up handlers. modifyMsg writes edited custom data back through
 * the Tencent IM message manager and then refreshes the local message list.
 */
package zyxd.fish.imnewlib.chatpage.send;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.LabelState;
import com.callenia.baselibrary.bean.FlagInfo;
import com.callenia.baselibrary.bean.LiveAct;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.callenia.baselibrary.bean.chatReplyMsgData;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.bean.sendImMessageRequest;
import com.callenia.baselibrary.bean.sendImMessageRequestYIDUN;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.callback.IMRequestBack;
import com.callenia.baselibrary.manager.YiDunHelper;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.SvgaPlayHelper;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.utils.http.RequestBack;
import com.callenia.baselibrary.utils.http.RequestManagerNew;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.bean.IMNSendBadBean;
import zyxd.fish.imnewlib.chatpage.IMNChatActivity;
import zyxd.fish.imnewlib.chatpage.IMSendChatEvent;
import zyxd.fish.imnewlib.chatpage.parser.IMNSendMsgManger;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;
import zyxd.fish.imnewlib.util.IMNAppUtil;

/**
 * 对外的消息发送接口
 */
public class IMSendMsgHelper {

    /**
     * Message type codes passed as type to the send path and to track; text and image get their
     * own failure handling in sendMsg, and gif gets the reply refresh and picker collapse.
     */
    public static final int MSG_TEXT = 1;
    public static final int MSG_IMAGE = 2;
    public static final int MSG_VOICE = 3;
    public static final int MSG_GIF = 4;
    public static final int MSG_EMOJI = 5;

    private final String TAG = "IMSendMsgHelper";

    private boolean hasSendYiDun = false;

    /**
     * Counts server answers that carried a LiveAct and is passed to parseResult; being static, it
     * is shared by all instances, and init sets it back to zero.
     */
    private static int sendMsgCount = 0;

    /**
     * Placeholder shown locally for the message being sent; sendMsg clears this field before
     * removing the message, on a failed text send or a verified answer, so one placeholder is
     * removed at most once.
     */
    private V2TIMMessage localMsg;

    public void setLocalMsg(V2TIMMessage localMsg) {
        this.localMsg = localMsg;
    }

    /**
     * The fields reset here are static, so calling this on any instance resets them for every
     * instance.
     */
    public void init() {
        hasCheck = false;
        sendMsgCount = 0;
        isStartWhatMan = true;
    }

    /**
     * Each local-message method here does nothing when no data helper is available.
     */
    public void addLocalCustomMsg(String chatMsg, int type) {
        IMMsgDataHelper helper = IMNAppUtil.getDataHelper();
        if (helper != null) {
            new IMSendMsgLocalHelper().addLocalCustomMsg(chatMsg, type, helper);
        }
    }

    public void saveLocalCustomMsg(String content, String userId, int dotType) {
        IMMsgDataHelper helper = IMNAppUtil.getDataHelper();
        if (helper != null) {
            new IMSendMsgLocalHelper().saveLocalCustomMsg(content, userId, dotType, helper, null);
        }
    }

    /**
     * Same as the three-argument form, but passes cb on to IMSendMsgLocalHelper, where the other
     * form passes null.
     */
    public void saveLocalCustomMsg(String content, String userId, int dotType, CallbackInt cb) {
        IMMsgDataHelper helper = IMNAppUtil.getDataHelper();
        if (helper != null) {
            new IMSendMsgLocalHelper().saveLocalCustomMsg(content, userId, dotType, helper, cb);
        }
    }

    /**
     * 发消息总入口
     */
    protected void sendMessage(String userId, String msg, int type, impageinfo info, String imData, IMRequestBack callback) {
        // Without the profile nothing is sent: the skip is logged, a toast is shown, a failed
        // track is recorded, and the callback is never called.
        if (info == null) {
            LogUtil.reportImYiDun("跳过易盾上报，聊天资料缺失 对方用户ID=" + userId + " 消息类型=" + type);
            ToastUtil.showToast("网络慢，请稍后！new");
            track(type, userId, false, "用户基本信息为空");
            return;
        }

        // Text is sent only from the continuation passed to the phone-number check, so if that
        // check never runs it, the text is not sent; other types go straight to sending.
        if (type == MSG_TEXT) { // 文本消息，特殊处理
            final String message = msg;
            final impageinfo fInfo = info;
            final int msgType = type;
            IMNSendMsgManger.checkPhoneNumber(info, msg, userId, () -> startSendMessage(fInfo, userId, message, msgType, imData, callback));
        } else {
            startSendMessage(info, userId, msg, type, imData, callback);
        }
    }

    private void startSendMessage(impageinfo info,
                                  String userId,
                                  String msg,
                                  int type,
                                  String imData,
                                  IMRequestBack callback) {
        startSendMessage1(info, userId, msg, type, imData, callback);
    }

    //发送消息的逻辑
    public void startSendMessage1(impageinfo info, String userId, String msg, int type, String imData, IMRequestBack callback) {
        long uid = AppUtils.getUserId();
        // The peer id arrives as a string and is converted to a number for both requests.
        long mtoId = AppUtils.toLong(userId);
        // 不安全消息，需要先上报易盾检测
        sendImMessageRequest request = new sendImMessageRequest(uid, mtoId, getUuId(), msg, type, "", imData);
        // The server send needs a chat helper, but the YiDun report further down runs either way.
        if (IMNAppUtil.getChatHelper() != null) {
            RequestManagerNew.reportIMMessage(request, null, 0, new RequestBack() {
                @Override
                public void onFail(String s, int i, int i1) {
                    super.onFail(s, i, i1);
                    track(type, userId, false, "发送消息请求失败：" + s);
                }

                @Override
                public void onSuccess(Object o, String s, int i, int i1) {
                    super.onSuccess(o, s, i, i1);
                    // The server's reply text s becomes sendMsg's msg, and the user's text becomes
                    // its imData; the send status is logged before the caller's callback runs.
                    sendMsg(o, s, i, i1, type, msg, userId, info, (object, msg1, code, status) -> {
                        LogUtil.reportC2CMsgSendStatus("IM 发送：消息类型：" + type + ",code:" + code + ",msg:" + msg1);

                        callback.onBack(object, msg1, code, status);
                    });
                    // A non-zero code is first handled by sendMsg and is then also tracked as a
                    // failure.
                    if (i != 0) {
                        track(type, userId, false, "发送消息异常：" + s);
                    }
                }
            });
        }

        // 获取云控开关、易盾开关
        CacheData dt = CacheData.INSTANCE;
        // Reporting happens only when the cheat-check switch is on; the token switch then chooses
        // between fetching a token with retries and sending an empty token at once.
        boolean checkCheatSwitch = dt.getCheckCheatSwitch();
        if (checkCheatSwitch) {// 统一流程上报
            boolean ydTokenSwitch = dt.getYdTokenSwitch();
            // 使用Token
            if (ydTokenSwitch) {
                // 获取Token
                sendYiDun(uid, mtoId, msg, type, new YiDunRetryTracker());
            } else { // 使用空Token
                sendImMessageRequestYIDUN data = new sendImMessageRequestYIDUN(uid, mtoId, getUuId(), msg, type, 1, "");
                LogUtil.reportImYiDun("易盾上报使用空 Token，Token 开关已关闭 对方用户ID=" + mtoId + " 消息类型=" + type + " 请求UUID=" + data.getContent());
                RequestManagerNew.sendImMessageV2ByYiDun(data, null);
            }
        } else {
            LogUtil.reportImYiDun("跳过易盾上报，易盾总开关已关闭 对方用户ID=" + mtoId + " 消息类型=" + type);
        }
    }

    /**
     * Each call starts one attempt on the shared tracker. If the token comes back empty, the
     * callback calls this method again while the tracker allows another try; otherwise the skip is
     * logged with the attempt number. A non-empty token sends the report with a new UUID, and its
     * result is not read.
     */
    private void sendYiDun(long uid, long mtoId, String msg, int type, YiDunRetryTracker retryTracker) {
        int attemptNumber = retryTracker.beginAttempt();
        YiDunHelper.INSTANCE.send(token0 -> {
            if (TextUtils.isEmpty(token0)) {
                if (retryTracker.shouldRetryAfterFailure()) {
                    sendYiDun(uid, mtoId, msg, type, retryTracker);
                } else {
                    LogUtil.reportImYiDun("跳过易盾上报，多次尝试后仍未获取到 Token 对方用户ID=" + mtoId + " 消息类型=" + type + " 尝试次数=" + attemptNumber);
                }
            } else {
                sendImMessageRequestYIDUN data = new sendImMessageRequestYIDUN(uid, mtoId, getUuId(), msg, type, 1, token0);
                RequestManagerNew.sendImMessageV2ByYiDun(data, null);
            }
        });
    }

    /**
     * Applies the server's answer for one sent message, in this order: gif success is tracked,
     * failure codes return early, and only a LiveAct payload reaches the UI updates, the callback
     * and the follow-up handlers.
     */
    private void sendMsg(Object o, String msg, int code, int status, int type, String imData, String userId, impageinfo info, IMRequestBack callback) {
        // 返回数据成功后，发埋点数据统计
        if (type == MSG_GIF && code == 0) {
            trackGift(userId, true, "");
        }
        // A failed image gets a null object and status 4 through the callback, and nothing else
        // happens; other non-zero codes fall through to the checks below.
        if (code != 0 && type == MSG_IMAGE) {
            if (callback != null) {
                callback.onBack(null, "", code, 4);
            }
            return;
        }

        // A failed text removes the placeholder and adds a local failure notice; the track event
        // for code 5 is sent here because this branch returns before the general code 5 check.
        if (code != 0 && type == MSG_TEXT) {
            //本地生成提示语
            if (localMsg != null) {
                IMMsgDataHelper helper = IMNAppUtil.getDataHelper();
                if (helper != null) {
                    final V2TIMMessage sd = localMsg;
                    localMsg = null;
                    helper.removeMessageLocal(sd);
                }
            }
            IMNSendMsgManger.sendFailMsg(imData, userId);
            if (code == 5) {
                IMSendChatEvent fEvent = IMNAppUtil.getChatHelper();
                if (fEvent != null) {
                    fEvent.sendTrack(10, "私聊：发送消息失败");
                }
            }
            return;
        }
        // Code 5 for the remaining types, such as gif, voice and emoji, only sends a track event
        // and returns, without calling the callback.
        if (code == 5) {
            IMSendChatEvent fEvent = IMNAppUtil.getChatHelper();
            if (fEvent != null) {
                fEvent.sendTrack(10, "私聊：发送消息失败提示");
            }
            return;
        }

        // A success code with a payload that is not a LiveAct ends here without calling the
        // callback.
        if (!(o instanceof LiveAct)) {
            return;
        }
        sendMsgCount++;
        LiveAct act = (LiveAct) o;

        IMNChatActivity chatPage = IMNAppUtil.getChatPage();

        // A verified answer replaces the placeholder with a locally saved text message holding the
        // user's content and returns, so toasts, the callback and the follow-up handlers do not
        // run.
        if (act.getVerified()) {
            if (localMsg != null) {
                IMMsgDataHelper helper = IMNAppUtil.getDataHelper();
                if (helper != null) {
                    final V2TIMMessage sd = localMsg;
                    localMsg = null;
                    helper.removeMessageLocal(sd);
                }
            }
            saveLocalCustomMsg(imData, userId, MSG_TEXT);
            return;
        }
        if (chatPage != null) {
            // 处理迎宾红包
            if (act.getNotice() != null && !act.getNotice().equals("")) {
                chatPage.findViewById(R.id.chat_red_re).setVisibility(View.VISIBLE);
                TextView tv = chatPage.findViewById(R.id.chat_red_text);
                tv.setText(act.getNotice());
            }
            if (act.getRoomTag() != null && !act.getRoomTag().equals("")) {
                SvgaPlayHelper helper = new SvgaPlayHelper();
                helper.playUrl(chatPage.findViewById(R.id.chat_red_svga), act.getRoomTag(), false);

                ZyBaseAgent.HANDLER.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatPage.findViewById(R.id.chat_red_re).setVisibility(View.GONE);
                    }
                }, 2500);
            }
        }
        // 提示语
        if (code == 0 && msg != null && !msg.equals("SUCCESS") && !msg.equals("")) {
            ToastUtil.showToast(msg);
        }

        // A ticket count in the answer overwrites the profile's g2 value.
        if (act.getTicketCount() != null) {
            info.setG2(act.getTicketCount());
        }

        // 动画及文字刷新
        if (type == MSG_GIF) {
            if (code == 0) {
                // 这里需要对图片item进项刷新处理
                if (act.getReplies() != null && act.getReplies().size() > 0) {
                    final IMMsgDataHelper helper = IMNAppUtil.getDataHelper();
                    IMMsgDataHelper.addReplyMessages(act.getReplies());
                    if (helper != null) {
                        ZyBaseAgent.HANDLER.post(() -> {
                            final List<chatReplyMsgData> needRemoveList = new ArrayList<>();
                            for (chatReplyMsgData data : act.getReplies()) {
                                needRemoveList.add(data);
                                // 到消息列表中取出消息
                                for (V2TIMMessage sd : (helper.getDataList())) {
                                    if (sd.getCloudCustomData() != null) {
                                        String json = sd.getCloudCustomData();
                                        if (!TextUtils.isEmpty(json)) {
                                            Gson gson = new Gson();
                                            MsgCustomInfoBean bean = gson.fromJson(json, MsgCustomInfoBean.class);
                                            if (data.getA().equals(bean.getUuid())) {
                                                // Every reply is appended to needRemoveList first,
                                                // and on a match the last entry is removed, so a
                                                // reply that matches on its first hit is not tried
                                                // again later.
                                                if (needRemoveList.size() > 0) {
                                                    needRemoveList.remove(needRemoveList.size() - 1);
                                                }
                                                bean.setDefaultContent(data.getB());
                                                bean.setExpireContent(data.getC());
                                                bean.setExpireTime(data.getD());
                                                bean.setDefaultIcon(data.getE());
                                                bean.setExpireIcon(data.getF());
                                                bean.setJumpType(data.getG());
                                                bean.setJumpUrl(data.getH());
                                                sd.setCloudCustomData(gson.toJson(bean));
                                                IMSendMsgHelper sendMsgHelper = new IMSendMsgHelper();
                                                sendMsgHelper.modifyMsg(sd);
                                            }
                                        }
                                    }
                                }
                            }
                            // After 600 ms, replies still in the list are matched once more, for
                            // messages that were not yet loaded on the first pass; this second
                            // pass does not schedule another.
                            ZyBaseAgent.HANDLER.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (needRemoveList.size() > 0) {
                                        for (chatReplyMsgData data : needRemoveList) {
                                            // 一个一个对应，在没有取到的情况下，延迟处理
                                            // 到消息列表中取出消息
                                            for (V2TIMMessage sd : (helper.getDataList())) {
                                                if (sd.getCloudCustomData() != null) {
                                                    String json = sd.getCloudCustomData();
                                                    if (!TextUtils.isEmpty(json)) {
                                                        Gson gson = new Gson();
                                                        MsgCustomInfoBean bean = gson.fromJson(json, MsgCustomInfoBean.class);
                                                        if (data.getA().equals(bean.getUuid())) {
                                                            bean.setDefaultContent(data.getB());
                                                            bean.setExpireContent(data.getC());
                                                            bean.setExpireTime(data.getD());
                                                            bean.setDefaultIcon(data.getE());
                                                            bean.setExpireIcon(data.getF());
                                                            bean.setJumpType(data.getG());
                                                            bean.setJumpUrl(data.getH());
                                                            sd.setCloudCustomData(gson.toJson(bean));
                                                            IMSendMsgHelper sendMsgHelper = new IMSendMsgHelper();
                                                            sendMsgHelper.modifyMsg(sd);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }, 600);
                        });
                    }
                }
                // Runs on every successful gif send, whether or not replies came back.
                hideCuteEmoJi();
            }
        }

        // 回调，走更新流程
        if (callback != null) {
            // After the callback, the black-list tip, result parsing and the silk-bag, quick-gift,
            // quiz and summary updates run in this order.
            callback.onBack(act, msg, code, status);
        }

        // 黑名单提示
        IMNSendMsgManger.tipsBlackList(info);


        // 处理后续返回
        IMNSendMsgManger.parseResult(info, act, userId, sendMsgCount);

        sendSilkBag(act);
        updateQuickGift(act, info);
        updateFunQuestionAnswer(act, info);
        if (!TextUtils.isEmpty(act.getSummary())) {
            info.setT1(0);
        }
    }

    /**
     * 小熊选择器收起
     */
    private void hideCuteEmoJi() {
        // Uses the current top activity, not the captured chat page, and returns if that activity
        // is finishing; if either view is missing, nothing changes.
        Activity page = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(page)) {
            return;
        }
        EditText input = page.findViewById(R.id.chatPageInput);
        RecyclerView smileLayout = page.findViewById(R.id.chatgif_list);
        if (smileLayout != null && input != null) {
            smileLayout.setVisibility(View.GONE);
            input.setText("");
        }
    }

    // 更新多功能趣味问答
    private void updateFunQuestionAnswer(LiveAct liveAct, impageinfo b) {
        // Applies only when the top activity is a running chat page and the answer carries a
        // label. The label is stored on the profile, then the second smile view is hidden and
        // shown again only if the label is enabled.
        Activity act = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(act)) {
            return;
        }
        if (!(act instanceof IMNChatActivity)) {
            return;
        }
        IMNChatActivity page = (IMNChatActivity) act;
        LabelState questionAnswerInfo = liveAct.getLabel();
        if (questionAnswerInfo == null) {
            return;
        }
        if (b != null) b.setJ1(questionAnswerInfo);
        SVGAImageView quickJianBan = page.findViewById(R.id.chatPageSmile2);
        if (quickJianBan == null) {
            return;
        }
        quickJianBan.setVisibility(View.GONE);
        if (questionAnswerInfo.getEnabled()) {
            quickJianBan.setVisibility(View.VISIBLE);
        }
    }


    /***
     * 丝袋处理逻辑
     */
    private void sendSilkBag(LiveAct liveAct) {
        if (liveAct.getFlag() == null) {
            return;
        }

        FlagInfo info = liveAct.getFlag();
        if (info == null) {
            return;
        }

        // Only a set flag produces a local notice: its flag, label, count and level go into an
        // IMNSendBadBean of type SilkBag, which is saved as JSON for the current chat user.
        if (!info.getFlag()) {
            return;
        }

        IMNSendBadBean bean0 = new IMNSendBadBean();
        bean0.setA(liveAct.getFlag().getFlag());
        bean0.setB(liveAct.getFlag().getLabel());
        bean0.setC(liveAct.getFlag().getCount());
        bean0.setD(liveAct.getFlag().getLevel());
        bean0.setType("SilkBag");

        saveLocalCustomMsg(new Gson().toJson(bean0), Constants.chatPageUserId, 47);
    }

    private void updateQuickGift(LiveAct liveAct, impageinfo b) {
        Activity act = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(act)) {
            return;
        }
        if (!(act instanceof IMNChatActivity)) {
            return;
        }
    }

    private static boolean hasCheck = false;
    private static boolean isStartWhatMan = true;

    /**
     * Returns a fresh random UUID string on each call; it is used as the request id.
     */
    private String getUuId() {
        UUID uuid = UUID.randomUUID();
        if (uuid != null) {
            return uuid.toString();
        } else {
            return "";
        }
    }

    /**
     * Code 8006 sends the same modification again once. Any other code, or a second 8006, ends
     * it. The message is then passed to the data helper with update type 3 whether
     * or not the change succeeded.
     */
    public void modifyMsg(V2TIMMessage msgData) {
        modifyMsg(msgData, false);
    }

    /**
     * retried limits code 8006 to one repeat. On success, each pending reply whose first value
     * equals the modified message's uuid is removed from the shared reply list while iterating a
     * snapshot of it. Any failure shows the code and description in a toast.
     */
    private void modifyMsg(V2TIMMessage msgData, boolean retried) {
        V2TIMManager.getMessageManager().modifyMessage(msgData, (code, desc, modified) -> {
            if (code == 8006 && !retried) {
                modifyMsg(msgData, true);
            } else {
                if (code == 0) {
                    // 消息删除数组中的信息
                    List<chatReplyMsgData> chatReplyMsgDataList = IMMsgDataHelper.snapshotReplyMessages();
                    if (!chatReplyMsgDataList.isEmpty()) {
                        for (chatReplyMsgData data : chatReplyMsgDataList) {
                            if (modified.getCloudCustomData() != null) {
                                String json = modified.getCloudCustomData();
                                if (!TextUtils.isEmpty(json)) {
                                    Gson gson = new Gson();
                                    MsgCustomInfoBean bean = gson.fromJson(json, MsgCustomInfoBean.class);
                                    if (data.getA().equals(bean.getUuid())) {
                                        IMMsgDataHelper.removeReplyMessage(data);
                                    }
                                }
                            }
                        }
                    }

                }
                if (code != 0) {
                    ToastUtil.showToast(code + "  " + desc);
                }
                final IMMsgDataHelper helper = IMNAppUtil.getDataHelper();
                if (helper != null) {
                    helper.updateMessage(modified, 3);
                }
            }
        });
    }

    /**
     * Sends the change without reading the result: there is no retry and no local refresh.
     */
    public void modifyMsg2(V2TIMMessage msgData) {
        V2TIMManager.getMessageManager().modifyMessage(msgData, (code, desc, modified) -> {
        });
    }


    /**
     * 埋点统计
     */
    public static void track(int type, String userId, Boolean isSuccess, String msg) {
        // Picks the tracker by message type; MSG_EMOJI and unknown types record nothing here, and
        // trackEmoji is not reached from this switch.
        switch (type) {
            case MSG_TEXT:
                trackText(userId, isSuccess, msg);
                break;
            case MSG_IMAGE:
                trackImage(userId, isSuccess, msg);
                break;
            case MSG_GIF:
                trackGift(userId, isSuccess, msg);
                break;
            case MSG_VOICE:
                trackVoice(userId, isSuccess, msg);
                break;
        }

    }

    public static void trackText(String userId, Boolean isSuccess, String msg) {
    }

    public static void trackImage(String userId, Boolean isSuccess, String msg) {
    }

    public static void trackEmoji(String userId, Boolean isSuccess, String msg) {
    }

    public static void trackGift(String userId, Boolean isSuccess, String msg) {
    }

    public static void trackVoice(String userId, Boolean isSuccess, String msg) {
    }
}
