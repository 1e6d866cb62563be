/*
 * Maps the JSON payload of a custom IM message to an integer display type for the chat page.
 * parseContent first asks IMNMsgParser whether the payload describes a call. It then looks the
 * payload up in a table keyed by business ID, by type, or by businessID_action[_isSelf] strings.
 * As a last resort it scans the raw payload for any table key as a substring. When the
 * composite-key path or the substring scan picks a type, the type is written as JSON into the
 * message's local custom data, so IMNChatMsgManager can read it back later without reparsing.
 */
package zyxd.fish.imnewlib.chatpage.parser;

import android.text.TextUtils;

import com.callenia.baselibrary.utils.LogUtil;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;
import java.util.Map;

import zyxd.fish.imnewlib.bean.IMNCallBean;
import zyxd.fish.imnewlib.bean.IMNCustomTipsBean;
import zyxd.fish.imnewlib.bean.IMNMsgLocalBean;
import zyxd.fish.imnewlib.bean.IMNTipsBean;
import zyxd.fish.imnewlib.util.IMNMsgParser;

public class IMNChatMsgCustomParser {

    /**
     * Shared Gson instance, created at the end of the static block; it parses payloads and
     * serializes the cached local bean.
     */
    private static Gson gson;
    private static final String TAG = "IMNChatMsgCustomParser_";
    /**
     * Lookup table from match key to display type, and several keys share one type (38 for
     * chatSendPhone_30, chatRiskTip_34 and chatRiskTip_35). Keys such as name_action or
     * name_action_true/false are built from tip fields in parserAction. Plain names match a
     * businessID or type field directly. Any key may also be found as a substring by
     * parseBySpecialData.
     */
    private static Map<String, Integer> msgTypeMap = new HashMap<>();

    static {
        msgTypeMap.put("chatGift_8", 7);
        // The _true/_false suffix is msg.isSelf(), so one businessID and action can give different
        // types for the sender's and the receiver's copy: chatcontact with action 9 gives 20 when
        // this user sent it and 23 otherwise.
        msgTypeMap.put("chatcontact_9_true", 20);//举报改名通知
        msgTypeMap.put("chatcontact_10_true", 21);//已修改电话通知
        msgTypeMap.put("chatcontact_11_true", 22);//已修改微信通知
        msgTypeMap.put("chatcontact_9_false", 23);//被举报改名通知
        msgTypeMap.put("chatcontact_10_false", 24);//已被修改电话通知
        msgTypeMap.put("chatcontact_11_false", 25);//已被修改微信通知
        msgTypeMap.put("chatConfession_12", 27);//用户恭喜表白文本
        msgTypeMap.put("chatguard_20", 28);//感谢ta帮助消息
        msgTypeMap.put("chatguard_21", 29);//邀请Ta处理举报
        msgTypeMap.put("chatguard_22", 30);//Ta的申述已通过文本
        msgTypeMap.put("chatguard_23", 31);//你的申述已通过文本
        msgTypeMap.put("chatguard_24", 32);//男生通知CP给Ta送花
        msgTypeMap.put("nudge_user_26", 34);//用户不尊重或侮辱性言语
        msgTypeMap.put("nudge_user_27", 35);//用户不尊重或侮辱性言语
        msgTypeMap.put("toSendTxtFail_28", 37);
        msgTypeMap.put("chatSendPhone_29", 39);
        msgTypeMap.put("chatSendPhone_30", 38);
        msgTypeMap.put("chatShieldTip_31", 42);
        msgTypeMap.put("chatFirstPay_32", 16);
        msgTypeMap.put("chatFirstPay_33", 33);
        // 女生引导匹配图片
        msgTypeMap.put("chatRiskTip_35", 38);
        // 屏蔽图片，男生引导迁移平台
        msgTypeMap.put("chatRiskTip_34", 38);
        // 缘分天使
        msgTypeMap.put("fate_angle_timeout_36_true", 48);
        // 缘分天使
        msgTypeMap.put("fate_angle_timeout_36_false", 48);
        msgTypeMap.put("交换联系方式服务协议", 26);

        msgTypeMap.put("系统风险提示#&", 40);

        // 缘分天使邀请
        msgTypeMap.put("FateAngel",45);
        //隐藏问答
        msgTypeMap.put("TacitQA",44);
        // 脑筋急转弯
        msgTypeMap.put("Brainteasers",46);
        msgTypeMap.put("CustomTips",49);
        msgTypeMap.put("TipsInteractToUserButton",51);
        msgTypeMap.put("TipsNotGoldButton",52);
        msgTypeMap.put("ChatGIF",53);
        // 兴趣卡片
        msgTypeMap.put("LoveShack", 61);
        // 摇骰子
        msgTypeMap.put("ChatDiceA", 60);
        // 摇骰子
        msgTypeMap.put("ChatDiceQ", 59);
        // 热心帖
        msgTypeMap.put("HotHeartQ", 55);
        // 热心帖
        msgTypeMap.put("HotHeartA", 57);
        // 普通文本， 文本合集
        msgTypeMap.put("ChatText",62);



        msgTypeMap.put("CustomTipsV3",63);
        msgTypeMap.put("SameCityTips",64);

        // 任务消息卡片
        msgTypeMap.put("IM_CARD", 65);

        // 聊天页活动消息卡片
        msgTypeMap.put("ACTIVITY_IM", 66);

        // 家族
        msgTypeMap.put("FAMILY_INVITE", 67);

        // 送礼
        msgTypeMap.put("GIFT", 68);

        msgTypeMap.put("WISH_WALL_UNDONE", 70);
        msgTypeMap.put("WISH_WALL_COMPLETE", 71);
        msgTypeMap.put("AI_CHAT_ASSISTANT", 72);
        msgTypeMap.put("SUMMON_ONLINE", 73);
        msgTypeMap.put("IM_CARD_V2", 74);
        gson = new Gson();
    }

    /**
     * An empty payload returns the incoming type with no parsing. Otherwise call detection runs
     * first, and if callAction changes the type, that result wins over the table lookups.
     */
    public static int parseContent(V2TIMMessage msg, int msgType) {
        String content = IMNMsgParser.getContent(msg);
        if (TextUtils.isEmpty(content)) {
            return msgType;
        }
        int callType = callAction(content, msgType);
        if (callType != msgType) {
            return callType;
        }
        return parserAction(msg, content, msgType);
    }

    /**
     * Returns 6 when the call info has a called time other than -1, and 5 when it is -1. When
     * IMNMsgParser.callInfo gives null, the incoming type passes through unchanged, which
     * parseContent reads as "not a call".
     */
    private static int callAction(String content, int msgType) {
        IMNCallBean bean = IMNMsgParser.callInfo(content);
        if (bean != null) {
            if (bean.getCalledTime() != -1) {
                msgType = 6;
            } else {
                msgType = 5;
            }
        }
        return msgType;
    }

    private static int parserAction(V2TIMMessage msg, String content, int msgType) {
        if (TextUtils.isEmpty(content)) {
            return msgType;
        }
        try {
            // First pass: the businessID, then the type field, is looked up verbatim in the table.
            // A hit returns at once and writes no local custom data. Any exception here is printed
            // and swallowed, so the second pass still runs.
            IMNCustomTipsBean customTipsBean = gson.fromJson(content, IMNCustomTipsBean.class);
            String key = customTipsBean.getBusinessID();
            if (TextUtils.isEmpty(key) == false && msgTypeMap != null && msgTypeMap.containsKey(key)) {
                Object obj = msgTypeMap.get(key);
                if (obj != null) {
                    return (int) msgTypeMap.get(key);
                }
            }
            key = customTipsBean.getType();
            if (TextUtils.isEmpty(key) == false && msgTypeMap != null && msgTypeMap.containsKey(key)) {
                Object obj = msgTypeMap.get(key);
                if (obj != null) {
                    return (int) msgTypeMap.get(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        IMNTipsBean tips = null;
        try {
            tips = gson.fromJson(content, IMNTipsBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tips == null) {
            return msgType;
        }
        int action = tips.getAction();
        String businessID = tips.getBusinessID();
        // Without a businessID or with action 0, no composite key can be formed, so the incoming
        // type is returned.
        if (TextUtils.isEmpty(businessID) || action == 0) {
            return msgType;
        }
        // The most specific key is tried first. For example, businessID chatGift, action 8 and
        // self true give chatGift_8_true, which is absent, so the fallback chatGift_8 is tried and
        // yields 7.
        String key = businessID + "_" + action + "_" + msg.isSelf();
        if (msgTypeMap.containsKey(key) == false) {
            // 没找到索引，再找更通用的
            key = businessID + "_" + action;
            if (msgTypeMap.containsKey(key) == false) {
                return msgType;
            }
        }
        Object obj = msgTypeMap.get(key);
        if (obj == null) {
            return msgType;
        }
        int matchedType = (int) obj;
        // The text cached with the type prefers tip and falls back to tips.
        String localExtra = tips.getTip();
        if (TextUtils.isEmpty(localExtra)) {
            localExtra = tips.getTips();
        }

        if ("chatShieldTip_31".equals(key)) {
            // 屏蔽提示
            String shortTips = tips.getShortTips();
            // For shield tips, a bracketed shortTips has every [ and ] removed and is used as a
            // prefix: shortTips "[nick]" with tip "hello" gives "nick：hello".
            if (!TextUtils.isEmpty(shortTips) && shortTips.contains("[") && shortTips.contains("]")) {
                String nickname = shortTips.replace("[", "").replace("]", "");
                localExtra = nickname + "：" + localExtra;
            }
        }
        // If the table result equals the incoming type, the raw payload is scanned for keywords. A
        // different result from that scan is returned as is, since parseBySpecialData has already
        // cached it.
        if(matchedType == msgType){
            // 类型未变化时，再通过关键字符匹配一次

            int reTry = parseBySpecialData(msg, content, msgType);
            if(reTry != msgType){
                return  reTry;
            }
        }
        // 直接添加到缓存里
        setLocalMsgType(msg, matchedType, localExtra);
        return matchedType;
    }
    /**
     * 特殊消息解析逻辑
     * @param imMessage
     * @param data
     * @param msgType
     */
    private static int parseBySpecialData(V2TIMMessage imMessage,String data, int msgType) {
        LogUtil.d(TAG,"消息加载，通过关键字符解析消息类型："+msgType);
        LogUtil.d(TAG,"消息加载，通过关键字符解析消息类型："+ data);
        // The first table key found anywhere in the payload decides the type, and that type is
        // cached with the whole payload as extra. HashMap iteration order is unspecified, so when
        // several keys occur in the payload, this code does not fix which one wins.
        for (String key : msgTypeMap.keySet()) {
            if(data.contains(key)) {
                LogUtil.d(TAG,"消息加载，通过关键字符解析消息类型："+ key);
                Object obj = msgTypeMap.get(key);
                if (obj != null) {
                    msgType = (int) msgTypeMap.get(key);
                    LogUtil.d(TAG,"消息加载，通过关键字符解析消息类型,msgType："+ msgType);
                    setLocalMsgType(imMessage, msgType, data);
                    break;
                }
            }
        }
        return msgType;
    }

    /**
     * Writes only when the message has no cloud custom data, and replaces any existing local
     * custom data. The stored IMNMsgLocalBean JSON is what IMNChatMsgManager.parserLocalMsg reads
     * back, so a cached type is reused on the next lookup.
     */
    private static void setLocalMsgType(V2TIMMessage msg, int type, String extra) {
        if (TextUtils.isEmpty(msg.getCloudCustomData())) {
            IMNMsgLocalBean localBean = new IMNMsgLocalBean();
            localBean.setMsgType(type);
            localBean.setExtra(extra);
            msg.setLocalCustomData(gson.toJson(localBean));
        }
    }

}
