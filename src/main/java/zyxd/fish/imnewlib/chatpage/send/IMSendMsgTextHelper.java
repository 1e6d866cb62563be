/*
 * Sends a one-to-one text chat message in two stages. sendText shows a local placeholder message
 * at once and asks IMSendMsgHelper.sendMessage for a server check. The IMRequestBack result then
 * decides whether startSend runs. startSend builds the real text message, attaches JSON cloud
 * custom data built from the returned LiveAct, and sends it through the Tencent IM message manager
 * with offline push info. It then swaps the placeholder for the real message in the
 * IMMsgDataHelper list, while the send callbacks update that message's state and report the
 * outcome through IMSendMsgHelper.trackText. The flag and uid fields are instance state: the
 * five-argument overload sets them and the three-argument one reads them.
 */
package zyxd.fish.imnewlib.chatpage.send;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.JumpInfo;
import com.callenia.baselibrary.bean.LiveAct;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.callenia.baselibrary.bean.TipsInfoDataV3;
import com.callenia.baselibrary.bean.chatReplyMsgData;
import com.callenia.baselibrary.callback.IMRequestBack;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.daltavia.pins_account.helper.AppAccountHelper;
import com.daltavia.pins_imbase.bean.IMSendMsgOfflineInfoBean;
import com.daltavia.pins_imbase.helper.IMSendMsgOfflineInfoManager;

import java.util.HashMap;

import zyxd.fish.imnewlib.data.IMMsgDataHelper;
import zyxd.fish.imnewlib.util.IMNAppUtil;

public class IMSendMsgTextHelper {
    private static final String TAG = "IMSendMsgTextHelper_";

    /**
     * Persists after a five-argument call, so later three-argument calls on the same instance
     * still forward the stored uid when the stored flag is 2.
     */
    private int flag = 0;// 0、1 不传  2传
    private String uid = "";


    /**
     * Stores flag and uid on the instance before delegating, so they also apply to any later
     * three-argument call on this object.
     */
    public void sendText(String content, String friendId, IMMsgDataHelper dataHelper, int flag, String uid) {
        this.flag = flag;
        this.uid = uid;
        sendText(content, friendId, dataHelper);
    }

    public void sendText(String content, String friendId, IMMsgDataHelper dataHelper) {
        // Null or empty content is rejected before any message is created or any request made,
        // with a toast and a failed tracking event.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("发送内容不能为空");

            IMSendMsgHelper.trackText(friendId, false, "发送内容为空");
            return;
        }
        if (dataHelper != null) {
            // The chat suggestion card is removed on every non-empty send, before the placeholder
            // goes into the list.
            dataHelper.removeChatSuggestionCard();
        }
        // This local message is only a placeholder shown while the check runs; it is never sent
        // itself, and startSend removes it once the real message has been handed to the SDK.
        V2TIMMessage localTextMessage = V2TIMManager.getMessageManager().createTextMessage(content);
        if (dataHelper != null) {
            localTextMessage.setLocalCustomData("");
            dataHelper.receiveNewMsg(localTextMessage, true);
        }
        // Code 0 carries a LiveAct whose fields go into the message's custom data; code 8 sends
        // the plain text with no custom data; any other code sends nothing and leaves the
        // placeholder in the list.
        IMRequestBack imRequestBack = (data, groupId, code, codeStr) -> {
            if (code == 0) {
                LiveAct act = (LiveAct) data;
                startSend(localTextMessage, content, friendId, act, dataHelper);
            } else if (code == 8) {
                startSend(localTextMessage, content, friendId, null, dataHelper);
            }
        };
        // The request is made only while the current activity is not finished and a data helper
        // exists; with no data helper no placeholder was added either.
        if (!AppUtils.isPageFinish(ZyBaseAgent.getActivity())) {
            if (dataHelper != null) {
                IMSendMsgHelper sendHelper = new IMSendMsgHelper();
                sendHelper.setLocalMsg(localTextMessage);
                String uid2 = "";
                // The flag read here is the instance field, so uid reaches the request only when
                // the last stored flag is 2; type 1 marks this request as text, where the voice
                // sender passes 3.
                if (flag == 2) {
                    uid2 = uid;
                }
                sendHelper.sendMessage(friendId, content, 1, dataHelper.getChatUserInfo(), uid2, imRequestBack);
            }
        }
    }

    /**
     * Builds the message that is actually sent, which can differ from the typed content, and
     * replaces the placeholder with it.
     */
    public void startSend(V2TIMMessage localTextMessage, String content, String friendId, LiveAct act,
                          IMMsgDataHelper dataHelper) {
        String sendStr;
        // When the LiveAct reports muted, the text sent is act.getCover() instead of the typed
        // content, and the typed content is kept in the custom data as violation content further
        // down.
        if (act != null && act.getMuted()) {
            sendStr = act.getCover();
        } else {
            sendStr = content;
        }
        //创建消息数据
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(sendStr);
        // Custom data is attached only when a LiveAct came back, so the code-8 path sends a
        // message with no cloud custom data.
        if (act != null) {
            //自定义数据
            MsgCustomInfoBean bean = new MsgCustomInfoBean();
            bean.setIntimacy(act.getStartTime());
            bean.setShowRelationUI(act.getRecorded());
            bean.setRelationDesc(act.getChannelName());
            bean.setRelationProgress(act.getPageTag());
            bean.setIncome(act.getRank());
            bean.setIncomeUserId(act.getTimestamp());
            bean.setUuid(act.getUuid());
            bean.setReceiverRedPacketCountdown(act.getPriority());
            bean.setReceiverShortPrefix(act.getPinnedText());
            bean.setIconType(act.getMaxViewers());
            bean.setSenderContent(act.getShareUrl());
            bean.setSenderType(act.getBonusCount());
            bean.setSenderUrl(act.getCoverUrl());
            bean.setSenderIcon(act.getPosterUrl());
            bean.setSenderJumpType(act.getSortOrder());
            // Replies update earlier messages: addReplyMessages records them, then a task walks
            // the current list. Each message whose stored custom data has a uuid equal to a
            // reply's getA() gets its reply fields overwritten and is pushed as an edit with
            // modifyMsg.
            if (act.getReplies() != null && act.getReplies().size() > 0) {
                IMMsgDataHelper.addReplyMessages(act.getReplies());
                // Posting defers the list walk to ZyBaseAgent.HANDLER rather than running it
                // inline, as the voice sender does.
                ZyBaseAgent.HANDLER.post(() -> {
                    for (chatReplyMsgData chatReplyMsgData : act.getReplies()) {
                        for (V2TIMMessage message : dataHelper.getDataList()) {
                            if (message.getCloudCustomData() != null) {
                                String customStr = message.getCloudCustomData();
                                if (!TextUtils.isEmpty(customStr)) {
                                    // Each message's JSON is parsed anew for every reply, so 3
                                    // replies over 50 messages cost 150 parses; messages with null
                                    // or empty custom data are skipped.
                                    MsgCustomInfoBean customInfoBean = new Gson().fromJson(customStr, MsgCustomInfoBean.class);
                                    if (chatReplyMsgData.getA().equals(customInfoBean.getUuid())) {
                                        customInfoBean.setDefaultContent(chatReplyMsgData.getB());
                                        customInfoBean.setExpireContent(chatReplyMsgData.getC());
                                        customInfoBean.setExpireTime(chatReplyMsgData.getD());
                                        customInfoBean.setDefaultIcon(chatReplyMsgData.getE());
                                        customInfoBean.setExpireIcon(chatReplyMsgData.getF());
                                        customInfoBean.setJumpType(chatReplyMsgData.getG());
                                        customInfoBean.setJumpUrl(chatReplyMsgData.getH());
                                        message.setCloudCustomData(new Gson().toJson(customInfoBean));
                                        new IMSendMsgHelper().modifyMsg(message);
                                    }
                                }
                            }
                        }
                    }
                });
            }
            // Only the first pending reply fills the bean; any further entries are ignored.
            if (act.getPendingReplies() != null && act.getPendingReplies().size() > 0) {
                bean.setDefaultContent(act.getPendingReplies().get(0).getB());
                bean.setExpireContent(act.getPendingReplies().get(0).getC());
                bean.setExpireTime(act.getPendingReplies().get(0).getD());
                bean.setDefaultIcon(act.getPendingReplies().get(0).getE());
                bean.setExpireIcon(act.getPendingReplies().get(0).getF());
                bean.setJumpType(act.getPendingReplies().get(0).getG());
                bean.setJumpUrl(act.getPendingReplies().get(0).getH());
            }
            // Each tips object becomes a TipsInfoDataV3 whose two maps hold at most one JumpInfo,
            // taken from the first entry of each jump list and keyed by its getFamilyId(). The
            // remaining constructor arguments are fixed empty, null or 0 values.
            if (act.getTips() != null) {
                HashMap<String, JumpInfo> hashMapA1 = new HashMap<>();
                if (act.getTips().getJumpList() != null && act.getTips().getJumpList().size() > 0) {
                    hashMapA1.put(act.getTips().getJumpList().get(0).getFamilyId(), new JumpInfo(act.getTips().getJumpList().get(0).getJumpPageEnum(), act.getTips().getJumpList().get(0).getPage(),
                            act.getTips().getJumpList().get(0).getUrl(), act.getTips().getJumpList().get(0).getColor(),
                            0, "", null, 0));
                }

                HashMap<String, JumpInfo> hashMapLook = new HashMap<>();
                if (act.getTips().getSecondaryJumpList() != null && act.getTips().getSecondaryJumpList().size() > 0) {
                    hashMapLook.put(act.getTips().getSecondaryJumpList().get(0).getFamilyId(), new JumpInfo(act.getTips().getSecondaryJumpList().get(0).getJumpPageEnum(), act.getTips().getSecondaryJumpList().get(0).getPage(),
                            act.getTips().getSecondaryJumpList().get(0).getUrl(), act.getTips().getSecondaryJumpList().get(0).getColor(),
                            0, "", null, 0));
                }

                bean.setChatTipsMsg(new TipsInfoDataV3(act.getTips().getTitle(), act.getTips().getSubtitle(), act.getTips().getContent(),
                        hashMapA1,
                        act.getTips().getConfirmText(), act.getTips().getTargetUrl(), act.getTips().getExtraText(),
                        act.getTips().getIconUrl(), hashMapLook, act.getTips().getFooter(), null, "", "", "", null,
                        "", "", "", null, "", 0, "", "", "", "", null));
            }

            // Same construction as above, built from getSecondaryTips() and stored as the
            // unexpired tips.
            if (act.getSecondaryTips() != null) {
                HashMap<String, JumpInfo> hashMapA1 = new HashMap<>();
                if (act.getSecondaryTips().getJumpList() != null && act.getSecondaryTips().getJumpList().size() > 0) {
                    hashMapA1.put(act.getSecondaryTips().getJumpList().get(0).getFamilyId(), new JumpInfo(act.getSecondaryTips().getJumpList().get(0).getJumpPageEnum(), act.getSecondaryTips().getJumpList().get(0).getPage(),
                            act.getSecondaryTips().getJumpList().get(0).getUrl(), act.getSecondaryTips().getJumpList().get(0).getColor(),
                            0, "", null, 0));
                }

                HashMap<String, JumpInfo> hashMapLook = new HashMap<>();
                if (act.getSecondaryTips().getSecondaryJumpList() != null && act.getSecondaryTips().getSecondaryJumpList().size() > 0) {
                    hashMapLook.put(act.getSecondaryTips().getSecondaryJumpList().get(0).getFamilyId(), new JumpInfo(act.getSecondaryTips().getSecondaryJumpList().get(0).getJumpPageEnum(), act.getSecondaryTips().getSecondaryJumpList().get(0).getPage(),
                            act.getSecondaryTips().getSecondaryJumpList().get(0).getUrl(), act.getSecondaryTips().getSecondaryJumpList().get(0).getColor(),
                            0, "", null, 0));
                }

                bean.setChatTipsMsgUnexpired(new TipsInfoDataV3(act.getSecondaryTips().getTitle(), act.getSecondaryTips().getSubtitle(), act.getSecondaryTips().getContent(),
                        hashMapA1,
                        act.getSecondaryTips().getConfirmText(), act.getSecondaryTips().getTargetUrl(), act.getSecondaryTips().getExtraText(),
                        act.getSecondaryTips().getIconUrl(), hashMapLook, act.getSecondaryTips().getFooter(), null, "", "", "", null,
                        "", "", "", null, "", 0, "", "", "", "", null));
            }
            // Paired with the muted check at the top: the replacement text goes out as the message
            // body, and the original content travels here.
            if (act.getMuted()) {
                bean.setViolationContent(content);
            }
            v2TIMMessage.setCloudCustomData(new Gson().toJson(bean));
        }
        //离线消息内容
        IMSendMsgOfflineInfoBean sendMsgOfflineInfoBean = new IMSendMsgOfflineInfoBean(AppAccountHelper.INSTANCE.getUserId() + "", null, friendId);
        V2TIMOfflinePushInfo info = IMSendMsgOfflineInfoManager.createV2TIMOfflinePushInfo(new V2TIMOfflinePushInfo(), sendMsgOfflineInfoBean);
        // The SDK's sendMessage returns before its callbacks run, so the placeholder swap below
        // happens while the send is still in flight.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, friendId, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, info, new V2TIMSendCallback<V2TIMMessage>() {

            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                IMNAppUtil.refreshQuickHelloMessage();// 刷新自己快速聊天页面最后一条消息
                if (dataHelper != null) {
                    // On success the message passed to the callback is updated with state 8 and
                    // checked by receiveRedPkgTask; on error the outer message gets 9.
                    dataHelper.updateMessage(v2TIMMessage, 8);
                    dataHelper.receiveRedPkgTask(v2TIMMessage);
                }

                IMSendMsgHelper.trackText(friendId, true, "");
            }

            @Override
            public void onError(int i, String errorMsg) {
                // The SDK error text is shown directly, and the tracking reason joins the error
                // code and text with an underscore.
                ToastUtil.showToast(errorMsg);
                if (dataHelper != null) {
                    dataHelper.updateMessage(v2TIMMessage, 9);
                }

                IMSendMsgHelper.trackText(friendId, false, "发送消息失败：" + i + "_" + errorMsg);
            }
        });
        // Removing the placeholder before inserting the real message leaves one list entry for
        // this send.
        if (dataHelper != null) {
            dataHelper.removeMessageLocal(localTextMessage);
            dataHelper.receiveNewMsg(v2TIMMessage, true);
        }
    }

}
