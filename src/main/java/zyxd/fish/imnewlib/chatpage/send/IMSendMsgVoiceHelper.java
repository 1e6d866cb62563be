/*
 * Sends a one-to-one voice message. sendVoice first obtains the clip's duration, checks the
 * network and the length, then asks IMSendMsgHelper.sendMessage for a server check of type 3. The
 * IMRequestBack result decides whether the private sendMessage runs, with a LiveAct on code 0 or
 * without one on code 8. sendMessage creates a sound message from the file path, attaches JSON
 * cloud custom data built from the LiveAct, adds the message to the IMMsgDataHelper list and sends
 * it through the Tencent IM message manager. Callbacks update its state in the list, release the
 * recording on success and report through IMSendMsgHelper.trackVoice.
 */
package zyxd.fish.imnewlib.chatpage.send;

import android.text.TextUtils;

import com.callenia.baselibrary.R;
import com.callenia.baselibrary.bean.JumpInfo;
import com.callenia.baselibrary.bean.LiveAct;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.callenia.baselibrary.bean.TipsInfoDataV3;
import com.callenia.baselibrary.bean.chatReplyMsgData;
import com.callenia.baselibrary.callback.IMRequestBack;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.NetWorkUtil;
import com.callenia.baselibrary.utils.QuickHelloPresenter;
import com.callenia.baselibrary.utils.RecordVoiceMedia;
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
import zyxd.fish.imnewlib.util.VoiceDurationHelper;

public class IMSendMsgVoiceHelper {
    private final String TAG = "IMSendMsgVoiceHelper_";

    /**
     * Created with a null argument and shared by every send on this instance; it is used only to
     * refresh the quick chat page when the caller asks for it.
     */
    private final QuickHelloPresenter quickHelloPresenter = new QuickHelloPresenter(null);

    /**
     * The duration is read asynchronously from the file at path, and the real send starts in the
     * callback with that value.
     */
    public void sendVoice(String path, String friendId, IMMsgDataHelper dataHelper, RecordVoiceMedia recordVoiceMedia, boolean refreshQuickMsg) {
        VoiceDurationHelper.getVoiceDuration(path, duration -> sendVoice(path, duration, friendId, dataHelper, recordVoiceMedia, refreshQuickMsg));
    }

    public void sendVoice(String path, int second, String friendId, IMMsgDataHelper dataHelper, RecordVoiceMedia recordVoiceMedia, boolean refreshQuickMsg) {
        // With no network the send stops before any request, with a toast and a failed tracking
        // event.
        if (!NetWorkUtil.isNetworkConnected()) {
            ToastUtil.showToast(AppUtils.getString(R.string.no_network_toast));
            IMSendMsgHelper.trackVoice(friendId, false, "网络不可用");
            return;
        }

        // The duration may arrive in seconds or milliseconds; after normalising, anything below 1
        // is refused, so 1500 becomes 1 and is sent while 999 becomes 0 and is rejected.
        int finalS = normalizeVoiceDuration(second);
        if (finalS < 1) {
            ToastUtil.showToast("语音消息太短");
            IMSendMsgHelper.trackVoice(friendId, false, "语音消息太短");
            return;
        }

        // Code 0 sends with the returned LiveAct, code 8 sends without custom data, and other
        // codes send nothing; the quick chat refresh runs after any code when refreshQuickMsg is
        // true.
        IMRequestBack imRequestBack = (data, groupId, code, codeStr) -> {
            AppUtils.showTestToast("发送code:" + code);
            if (code == 0) {
                sendMessage(path, finalS, friendId, (LiveAct) data, dataHelper, recordVoiceMedia);
            } else if (code == 8) {
                sendMessage(path, finalS, friendId, null, dataHelper, recordVoiceMedia);
            }
            if (refreshQuickMsg) {
                quickHelloPresenter.updateQuickHelloQuickMsg("语音蒙版发送的消息刷新");// 刷新快速聊天页面最后一条消息
            }
        };
        // Nothing is requested once the current activity is finished. Unlike the text sender, no
        // placeholder is shown while the check runs, and the request carries empty content and no
        // uid.
        if (!AppUtils.isPageFinish(ZyBaseAgent.getActivity())) {
            new IMSendMsgHelper().sendMessage(friendId, "", 3, dataHelper.getChatUserInfo(), "", imRequestBack);
        }
    }

    // 大于 60 视为毫秒，换算成秒
    private int normalizeVoiceDuration(int second) {
        // Integer division truncates: 3500 becomes 3 and 61 becomes 0, while exactly 60 stays 60
        // seconds.
        if (second > 60) {
            return second / 1000;
        } else {
            return second;
        }
    }

    /**
     * Builds, lists and sends the sound message; act is null on the code-8 path, and then no cloud
     * custom data is attached.
     */
    private void sendMessage(String path, int finalS, String friendId, LiveAct act, IMMsgDataHelper dataHelper, RecordVoiceMedia recordVoiceMedia) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createSoundMessage(path, finalS);
        if (act != null) {
            //自定义数据
            MsgCustomInfoBean bean = new MsgCustomInfoBean();
            // Copies the same LiveAct values as the text sender except the relation and violation
            // fields; voice has no muted branch, and the clip at path is always what is sent.
            bean.setIntimacy(act.getStartTime());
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
            // Reply updates run inline here rather than being posted to a handler. Each list
            // message whose stored custom data has a uuid equal to a reply's getA() gets its reply
            // fields overwritten and is pushed as an edit through modifyMsg.
            if (act.getReplies() != null && act.getReplies().size() > 0) {
                IMMsgDataHelper.addReplyMessages(act.getReplies());
                for (chatReplyMsgData chatReplyMsgData : act.getReplies()) {
                    for (V2TIMMessage message : dataHelper.getDataList()) {
                        if (message.getCloudCustomData() != null) {
                            String customStr = message.getCloudCustomData();
                            if (!TextUtils.isEmpty(customStr)) {
                                // Parsing happens once per reply per message, and messages with
                                // null or empty custom data are skipped.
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
            }
            // Only the first pending reply fills the bean.
            if (act.getPendingReplies() != null && act.getPendingReplies().size() > 0) {
                bean.setDefaultContent(act.getPendingReplies().get(0).getB());
                bean.setExpireContent(act.getPendingReplies().get(0).getC());
                bean.setExpireTime(act.getPendingReplies().get(0).getD());
                bean.setDefaultIcon(act.getPendingReplies().get(0).getE());
                bean.setExpireIcon(act.getPendingReplies().get(0).getF());
                bean.setJumpType(act.getPendingReplies().get(0).getG());
                bean.setJumpUrl(act.getPendingReplies().get(0).getH());
            }
            // Tips become a TipsInfoDataV3 exactly as in the text sender: each map holds one
            // JumpInfo from the first list entry, keyed by getFamilyId(), and the remaining
            // constructor arguments are fixed values.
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
            // Same construction from getSecondaryTips(), stored as the unexpired tips variant.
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
            v2TIMMessage.setCloudCustomData(new Gson().toJson(bean));
        }
        //离线消息内容
        IMSendMsgOfflineInfoBean sendMsgOfflineInfoBean = new IMSendMsgOfflineInfoBean(AppAccountHelper.INSTANCE.getUserId() + "", null, friendId);
        V2TIMOfflinePushInfo info = IMSendMsgOfflineInfoManager.createV2TIMOfflinePushInfo(new V2TIMOfflinePushInfo(), sendMsgOfflineInfoBean);
        // The real message enters the list before sending because there is no placeholder to
        // replace; the callbacks then update its state.
        if (dataHelper != null) {
            dataHelper.receiveNewMsg(v2TIMMessage, true);
        }
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, friendId, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, info, new V2TIMSendCallback<V2TIMMessage>() {

            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                IMNAppUtil.refreshQuickHelloMessage();// 刷新自己快速聊天页面最后一条消息
                AppUtils.showTestToast("发送code成功");
                // The recording is recycled only after a successful send; on error it is left as
                // it is.
                if (recordVoiceMedia != null) {
                    recordVoiceMedia.recycle();
                }
                if (dataHelper != null) {
                    // Voice writes state 10 on success and 11 on error, where the text sender
                    // writes 8 and 9.
                    dataHelper.updateMessage(v2TIMMessage, 10);
                    dataHelper.receiveRedPkgTask(v2TIMMessage);
                }

                IMSendMsgHelper.trackVoice(friendId, true, "");
            }

            @Override
            public void onError(int i, String errorMsg) {
                // The tracking reason joins the SDK error code and text with an underscore.
                ToastUtil.showToast(errorMsg);
                if (dataHelper != null) {
                    dataHelper.updateMessage(v2TIMMessage, 11);
                }

                IMSendMsgHelper.trackVoice(friendId, false, "语音发送失败：" + i + "_" + errorMsg);
            }
        });
    }
}
