/*
 * Builds the short preview text shown for a conversation's last message, and sorts conversation
 * lists for display. The public getConversationLastContent overloads pass a conversation or
 * message to startParse or getContent, which map the element type to a label, or to
 * parseTextContent or parseCustomContent, which match keywords in the text or the raw custom JSON.
 * Any result that still looks like raw JSON is swapped for an upgrade prompt. The Honey and
 * V2TIMMessage variants then let the message's cloud custom data override that text through
 * getConversationLastContentTip. specialTextColor flags custom messages whose businessID and
 * action pair is listed, and startSortConversation orders a list in place by pin state, message
 * presence, an optional criterion, recency and order key.
 */
package com.tencent.imsdk.conversation;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.ActivityMsgbean;
import com.callenia.baselibrary.bean.ActivityMsginfo;
import com.callenia.baselibrary.bean.ConfessionContent;
import com.callenia.baselibrary.bean.ConfessionInfo;
import com.callenia.baselibrary.bean.CustomGifBody;
import com.callenia.baselibrary.bean.CustomMsgContent;
import com.callenia.baselibrary.bean.CustomMsgInfo;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.callenia.baselibrary.bean.QuestionAnswerContent;
import com.callenia.baselibrary.bean.QuestionAnswerInfo;
import com.callenia.baselibrary.bean.TipsInfoDataV3;
import com.callenia.baselibrary.bean.TipsInfoV3;
import com.callenia.baselibrary.bean.TrueWordsAnswerContent;
import com.callenia.baselibrary.bean.TrueWordsAnswerInfo;
import com.callenia.baselibrary.bean.TrueWordsContent;
import com.callenia.baselibrary.bean.TrueWordsInfo;
import com.callenia.baselibrary.utils.AppUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.daltavia.pins_common.bean.IMConversationBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zyxd.fish.imnewlib.bean.IMNCallBean;
import zyxd.fish.imnewlib.bean.IMNCustomTipsBean;
import zyxd.fish.imnewlib.bean.IMNQuestionBean;
import zyxd.fish.imnewlib.bean.IMNTipsBean;
import zyxd.fish.imnewlib.bean.IMNTipsMsgBean;
import zyxd.fish.imnewlib.util.IMNMsgParser;
import zyxd.fish.live.imlib.base.CallModelTwo;

/**
 * Holds static helpers only. Each call builds its own Gson instances, so no mutable state is
 * shared between calls.
 */
public class ConversationUtil {

    private static final String TAG = "ConversationUtil_";

    /**
     * Holds keys in the form businessID + "_" + action that specialTextColor matches. For example,
     * businessID "chatConfession" with action 12 builds "chatConfession_12", the single entry
     * here.
     */
    private static final List<String> specialTextColorList = Arrays.asList("chatConfession_12");

    //取消息类型
    public static String getConversationLastContent(IMConversation conversation, int businessId) {
        // The wrapper passed in must be non-null. The null guard in startParse only covers the
        // inner conversation it returns.
        V2TIMConversation tIMConversation = conversation.getConversation();
        return getConversationLastContent(tIMConversation, businessId);
    }

    public static String getConversationLastContentHoney(V2TIMConversation tIMConversation, int businessId) {
        // Computes the type-based preview first. The last message's cloud custom data then
        // replaces it when that data holds a usable short text or prefix.
        String tip = getConversationLastContent(tIMConversation, businessId);
        V2TIMMessage lastMsg = tIMConversation.getLastMessage();
        return getConversationLastContentTip(lastMsg, tip);
    }

    //取消息文本
    private static String getConversationLastContentTip(V2TIMMessage lastMsg, String defalutText) {
        // Starts from the caller's default, so every early exit keeps the preview unchanged: no
        // message, no cloud data, bad JSON or a null bean.
        String tip = defalutText;
        if (lastMsg != null && !TextUtils.isEmpty(lastMsg.getCloudCustomData())) {
            String lastMsgData = lastMsg.getCloudCustomData();
            MsgCustomInfoBean bean = null;
            try {
                // Malformed JSON returns the default. Gson returns null for empty or "null" JSON
                // input, and that null bean also returns the default.
                bean = new Gson().fromJson(lastMsgData, MsgCustomInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                return tip;
            }
            if (bean == null) return tip;
            String prefix;
            String tipContent;
            // Own messages read the sender-side fields and received messages read the
            // receiver-side fields, so each party sees wording written for their side.
            if (lastMsg.isSelf()) {
                prefix = bean.getSenderShortPrefix();
                tipContent = bean.getSenderShortText();
            } else {
                prefix = bean.getReceiverShortPrefix();
                tipContent = bean.getReceiverShortText();
            }
            // Short text wins over the prefix, and the literal string "null" or a single space
            // counts as blank. Example: prefix "Gift" with blank text gives "[Gift]"; if both are
            // blank, the default stays.
            if (!TextUtils.isEmpty(prefix) || !TextUtils.isEmpty(tipContent)) {
                if (!TextUtils.isEmpty(tipContent) && !tipContent.equals("null") && !tipContent.equals(" ")) {
                    tip = tipContent;
                } else if (!TextUtils.isEmpty(prefix) && !prefix.equals("null") && !prefix.equals(" ")) {
                    tip = "[" + prefix + "]";
                }
            }
        }
        return tip;
    }

    //获取消息类型
    public static String getConversationLastContent(V2TIMConversation tIMConversation, int businessId) {
        // startParse returns "" for a missing conversation or message, and the brace check below
        // leaves "" as it is.
        String res = startParse(tIMConversation);
        // A result containing both braces is taken as raw JSON from a custom payload that no
        // branch recognised, and is replaced with a fixed prompt asking the user to upgrade. Text
        // containing "FateAngel" is exempt and shown as is.
        if (!TextUtils.isEmpty(res) && res.contains("{") && res.contains("}")
                && !res.contains("FateAngel")) res = "对方发来消息，请升级到最新版本查看此消息";
        return res;
    }

    //获取消息类型
    public static String getConversationLastContent(IMConversationBean.Conversation tc, int businessId) {
        // Follows the same flow as the V2TIMConversation overload, but reads the last message from
        // the conversation's bean form.
        String res = startParse(tc);
        if (!TextUtils.isEmpty(res) && res.contains("{") && res.contains("}")
                && !res.contains("FateAngel")) res = "对方发来消息，请升级到最新版本查看此消息";
        return res;
    }

    //取消息类型
    public static String getConversationLastContent(V2TIMMessage lastMsg) {
        // Builds the type-based preview from the message itself, then applies the same cloud-data
        // override as the Honey variant.
        return getConversationLastContentTip(lastMsg, getConversationLastContentFloat(lastMsg));
    }

    private static String getConversationLastContentFloat(V2TIMMessage lastMsg) {
        // getContent returns "" for a null message; the brace check below mirrors the conversation
        // overloads.
        String res = getContent(lastMsg);
        if (!TextUtils.isEmpty(res) && res.contains("{") && res.contains("}")
                && !res.contains("FateAngel")) res = "对方发来消息，请升级到最新版本查看此消息";
        return res;
    }

    /**
     * Maps the last message's element type to preview text. Text goes through keyword matching,
     * images, sound and video get fixed labels, and custom data is decoded; any other element type
     * yields "".
     */
    private static String startParse(V2TIMConversation tIMConversation) {
        if (tIMConversation == null) return "";
        V2TIMMessage msg = tIMConversation.getLastMessage();
        if (msg == null) return "";
        String contentDisplay = "";
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            String content = msg.getTextElem().getText();
            contentDisplay = parseTextContent(content);
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            contentDisplay = "[图片]";
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            contentDisplay = "[语音]";
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            contentDisplay = "[视频]";
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            contentDisplay = parseCustomContent(msg.getCustomElem().getData(), msg.isSelf(), msg.getCloudCustomData());
        }
        return contentDisplay;
    }


    /**
     * Bean counterpart of the method above, with the same branch order. A custom message without a
     * custom element yields "" instead of reaching parseCustomContent.
     */
    private static String startParse(IMConversationBean.Conversation tIMConversation) {
        if (tIMConversation == null) return "";
        IMConversationBean.Conversation.LastMessage msg = tIMConversation.getLastMessage();
        if (msg == null) return "";
        String contentDisplay = "";
        if (msg.elemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            String content = msg.textElem();
            contentDisplay = parseTextContent(content);
        } else if (msg.elemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            contentDisplay = "[图片]";
        } else if (msg.elemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            contentDisplay = "[语音]";
        } else if (msg.elemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            contentDisplay = "[视频]";
        } else if (msg.elemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            IMConversationBean.Conversation.LastMessage.MessageBaseElement tMessageBaseElement = msg.customElem();
            if (tMessageBaseElement == null) return "";
            contentDisplay = parseCustomContent(tMessageBaseElement.data(), msg.isSelf(), msg.cloudCustomData());
        }
        return contentDisplay;
    }

    /**
     * Message-level twin of startParse, used when the caller already holds the message rather than
     * a conversation.
     */
    private static String getContent(V2TIMMessage msg) {
        if (msg == null) return "";
        String contentDisplay = "";
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            String content = msg.getTextElem().getText();
            contentDisplay = parseTextContent(content);
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            contentDisplay = "[图片]";
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            contentDisplay = "[语音]";
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            contentDisplay = "[视频]";
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            contentDisplay = parseCustomContent(msg.getCustomElem().getData(), msg.isSelf(), msg.getCloudCustomData());
        }
        return contentDisplay;
    }

    /**
     * 判断指定的消息，是否需要设置特殊的消息颜色
     */
    public static boolean specialTextColor(IMConversation conversation) {
        // Only custom messages can qualify; a null conversation, message or data array all answer
        // false.
        if (conversation == null) {
            return false;
        }
        V2TIMMessage msg = conversation.getLastMessage();
        if (msg == null) {
            return false;
        }
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            byte[] data = msg.getCustomElem().getData();
            if (data == null) {
                return false;
            }

            String content = "";
            try {
                content = new String(data);
                // The substring test skips JSON parsing for payloads that cannot carry both keys.
                // optInt yields 0 and optString yields "" for a missing key, so the key built from
                // such a payload never matches the list.
                if (content.contains("businessID") && content.contains("action")) {
                    JSONObject jsonData = new JSONObject(content);
                    int action = jsonData.optInt("action");
                    String businessID = jsonData.optString("businessID");
                    String key = businessID + "_" + action;
                    if (specialTextColorList.contains(key)) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * The phrases are checked in order and the first one found picks the label. Text containing
     * none of them is shown unchanged, and null becomes "".
     */
    private static String parseTextContent(String content) {
        String contentDisplay;
        if (content == null) {
            return "";
        } else if (content.contains("恭喜亲密度已达")) {
            contentDisplay = "[恭喜解锁]";
        } else if (content.contains("系统风险提示#&")) {
            contentDisplay = "[系统风险提示]";
        } else if (content.contains("24小时未处理消息#&")) {
            contentDisplay = "[联系方式请求过期]";
        } else if (content.contains("剩余聊天次数")) {
            contentDisplay = "[提示消息]";
        } else {
            contentDisplay = content;
        }
        return contentDisplay;
    }

    /**
     * Dispatches on substrings of the raw payload rather than on parsed fields, so the order of
     * checks matters: earlier, broader matches shadow later ones. Branches that return directly
     * bypass the shared contentDisplay result at the end.
     */
    private static String parseCustomContent(byte[] data, boolean isSelf, String cloudCustomData) {
        String content;
        String contentDisplay = "";
        if (data == null) {
            return "";
        }
        content = new String(data);
        // A failed-send marker keeps only the text before it. Example: "hi&FailMsg…" gives the
        // failure label followed by "hi"; a payload that starts with the marker gives the label
        // alone.
        if (content.contains("&FailMsg")) {
            String[] split = content.split("&FailMsg");
            return "[发送失败]" + split[0];
        }
        // Call payloads that IMNMsgParser recognises take precedence over every keyword branch
        // below.
        IMNCallBean nimCallInfo = IMNMsgParser.callInfo(content);
        if (nimCallInfo != null) {
            int type = nimCallInfo.getCalledType();
            String callTag = "[视频通话]";
            // Called types 1 and 3 show the voice-call label; every other type, including 0, shows
            // the video-call label.
            if (type == 1 || type == 3) {
                callTag = "[语音通话]";
            }
            contentDisplay = callTag;
        } else {
            // Activity messages carry a second JSON string inside the body, which is parsed into
            // its own bean. Any exception or null bean falls through to the checks below.
            if (content.contains("ACTIVITY_IM")) {
                try {
                    ActivityMsginfo info = new Gson().fromJson(content, ActivityMsginfo.class);
                    if (info != null) {
                        ActivityMsgbean bean = new Gson().fromJson(info.getBody().getExtJsonStr(), ActivityMsgbean.class);
                        if (bean != null) {
                            if (isSelf) {
                                return bean.getSenderText();
                            } else {
                                return bean.getReceiverText();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The tip comes from the CustomData entry of cloudCustomData. That entry is
            // re-serialised to JSON so Gson can bind the untyped map value to MsgCustomInfoBean.
            // Exceptions fall through to the checks below.
            if (content.contains("Family:Biz:Tip") && cloudCustomData != null) {
                try {
                    HashMap customData = new Gson().fromJson(cloudCustomData, HashMap.class);
                    MsgCustomInfoBean customInfoBean = null;
                    if (customData != null && customData.get("CustomData") != null) {
                        customInfoBean = new Gson().fromJson(new Gson().toJson(customData.get("CustomData")), MsgCustomInfoBean.class);
                    }
                    if (isSelf) {
                        return "[" + customInfoBean.getSenderShortPrefix() + "]";
                    } else {
                        return "[" + customInfoBean.getOtherShortPrefix() + "]";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Gift and red-packet payloads get fixed labels. These checks run before the ChatGIF
            // and tips branches, so any payload containing "GIFT" is labelled a gift.
            if (content.contains("GIFT")) {
                return "[礼物消息]";
            } else if (content.contains("Family:Biz:Gift")) {
                return "[礼物消息]";
            } else if (content.contains("Family:Biz:RedPackage")) {
                return "[红包消息]";
            } else if (content.contains("SameCityTips") && cloudCustomData != null) {
                try {
                    MsgCustomInfoBean tipObj = new Gson().fromJson(cloudCustomData, MsgCustomInfoBean.class);
                    if (isSelf) {
                        return "[" + tipObj.getSenderShortPrefix() + "]";
                    } else {
                        return "[" + tipObj.getReceiverShortPrefix() + "]";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (content.contains("ChatGIF")) {
                // Malformed "ChatGIF" JSON or a missing body falls back to the default label.
                try {
                    CustomGifBody textContent = new Gson().fromJson(content, CustomGifBody.class);
                    if (textContent.getBody().getDesc() != null && !textContent.getBody().getDesc().equals("")) {
                        return textContent.getBody().getDesc();
                    } else {
                        return "[动画表情]";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "[动画表情]";
            } else if (content.contains("TipsInteractToUserButton") || content.contains("TipsNotGoldButton")) {
                try {
                    IMNTipsMsgBean msgBean = new Gson().fromJson(content, IMNTipsMsgBean.class);
                    if (msgBean == null) {
                        return null;
                    }
                    IMNTipsMsgBean.BodyBean bodyBean = msgBean.getBody();
                    if (bodyBean == null) {
                        return null;
                    }
                    return bodyBean.getShortMsg();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            } else if (content.contains("Brainteasers")) {
                return "[脑筋急转弯]";
            } else if (content.contains("TacitQA")) {
                // A missing body or malformed JSON falls back to the default label.
                try {
                    IMNQuestionBean questionBean = new Gson().fromJson(content, IMNQuestionBean.class);
                    // When an answer is present, the preview is the question followed directly by
                    // the answer, with no separator; otherwise it is the quiz label.
                    if (questionBean.getBody().getAnswer() != null && !questionBean.getBody().getAnswer().equals("")) {
                        return questionBean.getBody().getQuestion() + questionBean.getBody().getAnswer();//显示问题和答案
                    } else {
                        return "[默契问答]";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "[默契问答]";
            } else if (content.contains("SilkBag")) {
                return "[恭喜你们获得一个升温锦囊]";
            } else if (content.contains("CustomTipsV3")) {
                try {
                    TipsInfoDataV3 storeBean = new Gson().fromJson(content, TipsInfoV3.class).getBody();
                    if (storeBean != null) {
                        if (isSelf) {
                            return storeBean.getSenderShort();
                        } else {
                            return storeBean.getReceiverShort();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Older tips format: a null body returns "", otherwise the side-specific short tip
            // becomes the result.
            if (content.contains("CustomTips")) {
                IMNCustomTipsBean storeBean = new Gson().fromJson(content, IMNCustomTipsBean.class);
                if (storeBean.getBody() == null) return "";
                if (isSelf) {
                    contentDisplay = storeBean.getBody().getSenderShortTip();
                } else {
                    contentDisplay = storeBean.getBody().getReceiverShortTip();
                }
            } else if (content.contains("chatGift")) {
                contentDisplay = "[礼物消息]";
            } else if (content.contains("系统风险提示#&")) {
                contentDisplay = "[系统风险提示]";
            } else if (content.contains("恭喜你们亲密度已达")) {
                contentDisplay = "[恭喜解锁]";
            } else if (content.contains("恭喜亲密度已达")) {
                contentDisplay = "[恭喜解锁]";
            } else if (content.contains("剩余聊天次数") || content.contains("chatSendPhone")) {
                contentDisplay = "[提示消息]";
            } else {
                // parseContact returns "" when nothing matches, so a non-empty value means the
                // payload was a contact request or an expired one.
                String cont = parseContact(content);
                if (!TextUtils.isEmpty(cont)) {
                    return cont;
                }
                // parseGuard returns the raw payload for unknown guard actions. Callers then swap
                // it for the upgrade prompt, since it contains braces.
                if (content.contains("chatguard")) {
                    return parseGuard(content);
                }

                // Action checks are plain substring tests, so "\"action\":12" also matches values
                // such as 120. A null or empty subtitle falls through.
                if (content.contains("\"action\":12")) {
                    String text = parseFestival(content);
                    if (!TextUtils.isEmpty(text)) {
                        return text;
                    }
                }

                // Actions 26, 27 and 31, or a first-pay payload, take their short tips from
                // CallModelTwo; an empty result falls through.
                if (content.contains("\"action\":26") || content.contains("\"action\":27") || content.contains("\"action\":31") || content.contains("chatFirstPay")) {
                    String textP = parsePaiPai(content);
                    if (!TextUtils.isEmpty(textP)) {
                        return textP;
                    }
                }

                // Risk tips need both the chatRiskTip businessID and action 34 or 35 before
                // IMNMsgParser builds the tips bean.
                if (content.contains("\"businessID\":\"chatRiskTip\"") && (content.contains("\"action\":34") || content.contains("\"action\":35"))) {
                    IMNTipsBean retBean = IMNMsgParser.getIMNTipsBean(content);
                    if (retBean != null) {
                        return retBean.getShortTips();
                    }
                }
                // Confession payloads always show the receiver's short string, whichever side sent
                // them.
                if (content.contains("\"businessID\":\"LoveShack\"")) {
                    try {
                        ConfessionInfo confessionInfo = new Gson().fromJson(content, ConfessionInfo.class);
                        if (confessionInfo != null) {
                            ConfessionContent confessionBody = confessionInfo.getBody();
                            if (confessionBody != null) {
                                return confessionBody.getReceiverShortStr();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Question payloads show the opposite side's short text: own messages read
                // receiverShort and received ones read senderShort. A null body returns the raw
                // payload, which callers turn into the upgrade prompt.
                if (content.contains("HotHeartQ")) {
                    try {
                        TrueWordsContent storeBean = new Gson().fromJson(content, TrueWordsInfo.class).getBody();
                        if (storeBean == null) {
                            return content;
                        }
                        if (isSelf) {
                            return storeBean.getReceiverShort();
                        } else {
                            return storeBean.getSenderShort();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Answer payloads show the sender's short text to both sides.
                if (content.contains("HotHeartA")) {
                    try {
                        TrueWordsAnswerContent storeBean = new Gson().fromJson(content, TrueWordsAnswerInfo.class).getBody();
                        if (storeBean == null) {
                            return content;
                        }
                        return storeBean.getSenderShort();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Dice questions, and dice answers in the next branch, use the same bean and the
                // same side swap as the HotHeartQ branch.
                if (content.contains("ChatDiceQ")) {
                    try {
                        QuestionAnswerContent storeBean = new Gson().fromJson(content, QuestionAnswerInfo.class).getBody();
                        if (storeBean == null) {
                            return content;
                        }
                        if (isSelf) {
                            return storeBean.getReceiverShort();
                        } else {
                            return storeBean.getSenderShort();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (content.contains("ChatDiceA")) {
                    try {
                        QuestionAnswerContent storeBean = new Gson().fromJson(content, QuestionAnswerInfo.class).getBody();
                        if (storeBean == null) {
                            return content;
                        }
                        if (isSelf) {
                            return storeBean.getReceiverShort();
                        } else {
                            return storeBean.getSenderShort();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Generic fallback for any payload carrying all four side-specific keys, read
                // through CustomMsgInfo.
                if (content.contains("receiverContent") && content.contains("receiverShort") && content.contains("senderContent") && content.contains("senderShort")) {
                    try {
                        CustomMsgContent storeBean = new Gson().fromJson(content, CustomMsgInfo.class).getBody();
                        if (storeBean != null) {
                            if (isSelf) {
                                return storeBean.getSenderShort();
                            } else {
                                return storeBean.getReceiverShort();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Unrecognised payloads are returned raw; the public callers replace JSON-looking
                // text with the upgrade prompt.
                contentDisplay = content;
            }

        }
        return contentDisplay;
    }


    //取消息后台显示
    private static String parseFestival(String content) {
        // Only payloads with both action and businessID keys are parsed. Otherwise, or on failure,
        // null is returned and the caller's isEmpty check falls through.
        try {
            if (content.contains("action") && content.contains("businessID")) {
                CallModelTwo callModel1 = new Gson().fromJson(content, CallModelTwo.class);
                return callModel1.getSubTitle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    //取消息后台显示
    private static String parsePaiPai(String content) {
        // Uses the same guard as parseFestival, but reads the short tips field instead of the
        // subtitle.
        try {
            if (content.contains("action") && content.contains("businessID")) {
                CallModelTwo callModel1 = new Gson().fromJson(content,
                        CallModelTwo.class);
                return callModel1.getShortTips();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //取消息后台显示
    private static String parseContact(String content) {
        // Contact actions are substring matches against the raw JSON. The expired-request phrase
        // is checked even when the chatcontact key is absent.
        if (content.contains("chatcontact")) {
            if (content.contains("\"action\":9")) {
                return "[邀请填写联系方式]";
            } else if (content.contains("\"action\":10")) {
                return "[交换联系方式]";
            } else if (content.contains("\"action\":11")) {
                return "[查看联系方式]";
            }
        }
        if (content.contains("24小时未处理消息#&")) {
            return "[联系方式请求过期]";
        }
        return "";
    }

    private static String parseGuard(String content) {
        // Actions 20 to 24 map to guard labels; anything else returns the payload itself.
        if (content.contains("\"action\":20")) {
            return "[收到邀请守护]";
        } else if (content.contains("\"action\":21")) {
            return "[收到邀请延长守护]";
        } else if (content.contains("\"action\":22")) {
            return "[守护成功]";
        } else if (content.contains("\"action\":23")) {
            return "[延长守护成功]";
        } else if (content.contains("\"action\":24")) {
            return "[拒绝守护邀请]";
        } else {
            return content;
        }
    }

    //排序
    public static void startSortConversation(List<IMConversation> tempList, int sortId) {
        // Sorts the caller's list in place. An exception escaping sort is logged, and the method
        // returns normally.
        try {
            tempList.sort((o1, o2) -> {
                // A null element compares equal to everything.
                if (o1 == null || o2 == null) return 0;
                // Pinned conversations sort ahead of unpinned ones, in both directions.
                if (!o1.isPinned() && o2.isPinned()) return 1;
                if (o1.isPinned() && !o2.isPinned()) return -1;
                //没有消息
                V2TIMMessage imMessage1 = o1.getLastMessage();
                V2TIMMessage imMessage2 = o2.getLastMessage();
                // A conversation with a last message sorts ahead of one without.
                if (imMessage1 != null && imMessage2 == null)
                    return -1;
                // Both conversations lacking a last message compare equal. From here on both
                // imMessage1 and imMessage2 are non-null.
                if (imMessage1 == null) return imMessage2 == null ? 0 : 1;
                try {
                    // sortId picks one extra criterion that runs before recency. 2 puts higher
                    // medal levels first, 3 puts a true moteQuesTop first, 4 puts received last
                    // messages before own ones, and 5 the reverse; other values go straight to the
                    // timestamp.
                    if (sortId == 2) {
                        // Example: medal levels 5 and 3 give Long.compare(3, 5) = -1, so the
                        // level-5 conversation comes first.
                        long bInt1 = ConversationInitHelper.INSTANCE.getConversationInfo(AppUtils.toLong(o1.getC2cUserID())).getMedalLevel();
                        long bInt2 = ConversationInitHelper.INSTANCE.getConversationInfo(AppUtils.toLong(o2.getC2cUserID())).getMedalLevel();
                        if (bInt1 != bInt2) {
                            return Long.compare(bInt2, bInt1);
                        }
                    } else if (sortId == 3) {
                        Boolean moteQuesTop1 = ConversationInitHelper.INSTANCE.getConversationInfo(AppUtils.toLong(o1.getC2cUserID())).getMoteQuesTop();
                        Boolean moteQuesTop2 = ConversationInitHelper.INSTANCE.getConversationInfo(AppUtils.toLong(o2.getC2cUserID())).getMoteQuesTop();
                        if (moteQuesTop1 != moteQuesTop2) {
                            return Boolean.compare(moteQuesTop2, moteQuesTop1);
                        }
                    } else if (sortId == 4) {
                        V2TIMMessage msg1 = o1.getLastMessage();
                        V2TIMMessage msg2 = o2.getLastMessage();
                        boolean isSelf1 = msg1 != null && msg1.isSelf();
                        boolean isSelf2 = msg2 != null && msg2.isSelf();
                        if (isSelf1 != isSelf2) {
                            return Boolean.compare(isSelf1, isSelf2);
                        }
                    } else if (sortId == 5) {
                        V2TIMMessage msg1 = o1.getLastMessage();
                        V2TIMMessage msg2 = o2.getLastMessage();
                        boolean isSelf1 = msg1 != null && msg1.isSelf();
                        boolean isSelf2 = msg2 != null && msg2.isSelf();
                        if (isSelf1 != isSelf2) {
                            return Boolean.compare(isSelf2, isSelf1);
                        }
                    }
                    // Newest first: timestamps 100 and 200 give Long.compare(200, 100) = 1, which
                    // places o2 ahead. Any exception from the lookups above skips to the order-key
                    // tiebreak.
                    long time1 = imMessage1.getTimestamp();
                    long time2 = imMessage2.getTimestamp();
                    if (time1 != time2) {
                        return Long.compare(time2, time1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Final tiebreak puts larger order keys first; equal keys compare as equal.
                if (o2.getOrderKey() == o1.getOrderKey()) return 0;
                try {
                    return Long.compare(o2.getOrderKey(), o1.getOrderKey());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
