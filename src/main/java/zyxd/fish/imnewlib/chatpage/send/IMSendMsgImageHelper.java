/*
 * Sends a picture from a local file path as a Tencent IM image message in a one-to-one chat.
 * sendPicture validates the input, creates the message and shows it in the chat list through
 * IMMsgDataHelper. compressImage then encodes the file as Base64, and sendToService either has the
 * server check it (no existing UUID) or goes straight to startSend. startSend rebuilds the
 * message's cloud custom data, attaches offline push info and calls the IM SDK. Each outcome
 * updates the shown message's status and is reported through IMSendMsgHelper.trackImage.
 */
package zyxd.fish.imnewlib.chatpage.send;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.JumpInfo;
import com.callenia.baselibrary.bean.JumpInfo2;
import com.callenia.baselibrary.bean.LiveAct;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.callenia.baselibrary.bean.TipsInfoDataV3;
import com.callenia.baselibrary.bean.chatReplyMsgData;
import com.callenia.baselibrary.callback.IMRequestBack;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.LogUtil;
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

import java.io.File;
import java.util.HashMap;

import zyxd.fish.imnewlib.data.IMMsgDataHelper;
import zyxd.fish.imnewlib.util.IMNAppUtil;

public class IMSendMsgImageHelper {
    public IMSendMsgImageHelper() {
    }

    private final String TAG = "图片消息_";


    /**
     * The checks run in order: empty path, missing or unreadable file, missing context, then a
     * null message from the SDK. Each failure shows a toast, records a tracking reason and returns
     * before anything is displayed. A non-empty isExistUUId makes sendToService skip the
     * server-side check.
     */
    public void sendPicture(String path, String userId, IMMsgDataHelper msgDataHelper, String isExistUUId) {
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast("发送图片失败");
            IMSendMsgHelper.trackImage(userId, false, "图片本地路径为null");
            return;
        }
        if (!isValidImageFile(path)) {
            ToastUtil.showToast("图片文件不存在，请重新选择");
            IMSendMsgHelper.trackImage(userId, false, "图片本地文件不存在或不可读");
            return;
        }
        // This guard keeps a rule that sendToService depends on: when isExistUUId is empty,
        // msgDataHelper is non-null, because that branch calls msgDataHelper.getChatUserInfo()
        // without a null check.
        if (!hasRequiredSendContext(msgDataHelper != null, isExistUUId)) {
            ToastUtil.showToast("发送图片失败，请重试");
            IMSendMsgHelper.trackImage(userId, false, "图片发送上下文缺失");
            return;
        }
        V2TIMMessage file = V2TIMManager.getMessageManager().createImageMessage(path);
        if (file == null) {
            ToastUtil.showToast("发送图片失败，请重试");
            IMSendMsgHelper.trackImage(userId, false, "腾讯IM创建图片消息失败");
            return;
        }

        // 当前会话有推荐卡片，则移除item
        if (msgDataHelper != null) {
            msgDataHelper.removeChatSuggestionCard();
        }

        MsgCustomInfoBean msgCustomInfoBean = new MsgCustomInfoBean();
        // This first JSON stores the local path, not Base64 data, in the imageBase64 field.
        // startSend may replace it entirely before the real send.
        msgCustomInfoBean.setImageBase64(path);

        // 自定义消息（存图片本地路径）
        String json = new Gson().toJson(msgCustomInfoBean);
        file.setCloudCustomData(json);
        // 图片消息展示
        if (msgDataHelper != null) {
            // The item appears before encoding or upload, and later steps update this same
            // object's status instead of adding a new item.
            msgDataHelper.receiveNewMsg(file, true);
        }

        compressImage(file, path, userId, msgDataHelper, isExistUUId);
    }

    /**
     * Returns false for a null or empty path, for a directory and for a file the process cannot
     * read. For example, an existing readable "/sdcard/a.jpg" gives true.
     */
    static boolean isValidImageFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.canRead();
    }

    /**
     * For example, (false, null) and (false, "") give false, while (false, "abc") and (true, null)
     * give true.
     */
    static boolean hasRequiredSendContext(boolean hasLocalHelper, String isExistUUId) {
        return hasLocalHelper || (isExistUUId != null && !isExistUUId.isEmpty());
    }

    // 图片转Base64后发送
    private void compressImage(V2TIMMessage file, String path, String toId, IMMsgDataHelper msgDataHelper, String isExistUUId) {
        // The whole file is encoded synchronously on the calling thread, and an empty or null
        // result counts as an encoding failure.
        String base64 = AppUtils.imageToBase64(path);
        if (TextUtils.isEmpty(base64)) {
            IMSendMsgHelper.trackImage(toId, false, "图片转64位失败");
            ToastUtil.showToast("图片格式异常，请重试");
            // 再次更新状态，发送失败
            if (msgDataHelper != null && file != null) {
                // Status 3 is set on the shown message, which is then refreshed through
                // updateMessage with argument 0. The same pair runs when the server check fails.
                file.setLocalCustomInt(3);
                msgDataHelper.updateMessage(file, 0);
            }
        } else  sendToService(file, path, toId, base64, msgDataHelper, isExistUUId);
    }


    private void sendToService(V2TIMMessage file, String path, String toId, String base64, IMMsgDataHelper msgDataHelper, String isExistUUId) {
        // On code 0 the returned data is cast to LiveAct and passed to startSend. Any other code
        // marks the local message with status 3 as above, with no toast or tracking here.
        IMRequestBack back = (data, hint, code, unReaded) -> {
            if (code == 0) {
                startSend(file, path, toId, (LiveAct) data, msgDataHelper, isExistUUId);
            } else {
                if (msgDataHelper != null && file != null) {
                    file.setLocalCustomInt(3);
                    msgDataHelper.updateMessage(file, 0);
                }
            }
        };
        // If the current activity is finishing, this returns before contacting the server or the
        // IM SDK.
        if (AppUtils.isPageFinish(ZyBaseAgent.getActivity())) {
            return;
        }
        IMSendMsgHelper imSendMsgHelper = new IMSendMsgHelper();
        imSendMsgHelper.setLocalMsg(file);

        // With an empty UUID, the Base64 data and the chat user info go to the server, and
        // startSend runs only from the callback. Otherwise the skip is logged and startSend runs
        // at once with a null LiveAct.
        if (TextUtils.isEmpty(isExistUUId)) {
            // 服务端检测图片合规
            imSendMsgHelper.sendMessage(toId, base64, 2, msgDataHelper.getChatUserInfo(), "", back);
        } else {
            // 跳过易盾检测逻辑，直接发送消息
            LogUtil.reportImYiDun("跳过易盾上报，图片已有消息 UUID，直接发送 对方用户ID=" + toId + " 消息类型=2 消息UUID=" + isExistUUId);
            startSend(file, path, toId, null, msgDataHelper, isExistUUId);
        }
    }

    // 直接在此发送图片
    public void startSend(V2TIMMessage file, String path, String toId, LiveAct liveAct, IMMsgDataHelper msgDataHelper, String isExistUUId) {
        // 已有消息UUID时写入自定义消息
        if (!TextUtils.isEmpty(isExistUUId)) {
            // 1.自定义消息（存UUID）
            MsgCustomInfoBean msgCustomInfoBean = new MsgCustomInfoBean();
            // The JSON is rebuilt with the existing UUID and the path. If liveAct is also
            // non-null, the block below overwrites it, so the last write wins.
            msgCustomInfoBean.setUuid(isExistUUId);
            msgCustomInfoBean.setImageBase64(path);

            String json = new Gson().toJson(msgCustomInfoBean);
            file.setCloudCustomData(json);

        }

        // A fresh bean is filled from LiveAct and replaces the cloud custom data as a whole, so
        // nothing from the earlier JSON carries over.
        if (liveAct != null) {
            // 自定义对象添加文字内容、转账信息等
            MsgCustomInfoBean msgCustomInfoBean = new MsgCustomInfoBean();
            msgCustomInfoBean.setIntimacy(liveAct.getStartTime());
            msgCustomInfoBean.setIncome(liveAct.getRank());
            msgCustomInfoBean.setIncomeUserId(liveAct.getTimestamp());
            msgCustomInfoBean.setUuid(liveAct.getUuid());
            msgCustomInfoBean.setImageBase64(path);
            msgCustomInfoBean.setReceiverRedPacketCountdown(liveAct.getPriority());
            msgCustomInfoBean.setReceiverShortPrefix(liveAct.getPinnedText());
            msgCustomInfoBean.setIconType(liveAct.getMaxViewers());

            msgCustomInfoBean.setSenderContent(liveAct.getShareUrl());

            msgCustomInfoBean.setSenderType(liveAct.getBonusCount());
            msgCustomInfoBean.setSenderUrl(liveAct.getCoverUrl());
            msgCustomInfoBean.setSenderIcon(liveAct.getPosterUrl());
            msgCustomInfoBean.setSenderJumpType(liveAct.getSortOrder());

            if (liveAct.getReplies() != null && liveAct.getReplies().size() > 0) {
                // 腾讯IM直接设置回复消息字符串
                IMMsgDataHelper.addReplyMessages(liveAct.getReplies());

                // 直接修改历史消息中的自定义消息
                ZyBaseAgent.HANDLER.post(() -> {
                    // This runs later on the main handler. For each reply it parses the JSON of
                    // every message in the list, rewrites those whose uuid equals getA() and asks
                    // IMSendMsgHelper to modify them. With 2 replies and 50 messages that is 100
                    // parse-and-compare steps. Messages with empty custom data are skipped.
                    for (chatReplyMsgData chatReplyMsgData : liveAct.getReplies()) {
                        for (V2TIMMessage message : msgDataHelper.getDataList()) {
                            if (message.getCloudCustomData() != null) {
                                String json = message.getCloudCustomData();
                                if (!TextUtils.isEmpty(json)) {
                                    MsgCustomInfoBean infoBean = new Gson().fromJson(json, MsgCustomInfoBean.class);
                                    if (chatReplyMsgData.getA().equals(infoBean.getUuid())) {
                                        // 赋值了就行
                                        infoBean.setDefaultContent(chatReplyMsgData.getB());
                                        infoBean.setExpireContent(chatReplyMsgData.getC());
                                        infoBean.setExpireTime(chatReplyMsgData.getD());
                                        infoBean.setDefaultIcon(chatReplyMsgData.getE());
                                        infoBean.setExpireIcon(chatReplyMsgData.getF());
                                        infoBean.setJumpType(chatReplyMsgData.getG());
                                        infoBean.setJumpUrl(chatReplyMsgData.getH());
                                        // 重新赋值
                                        message.setCloudCustomData(new Gson().toJson(infoBean));
                                        // 执行修改
                                        IMSendMsgHelper sendMsgHelper = new IMSendMsgHelper();
                                        sendMsgHelper.modifyMsg(message);
                                    }
                                }
                            }
                        }
                    }
                });
            }

            // 文案赋值专用
            if (liveAct.getPendingReplies() != null && liveAct.getPendingReplies().size() > 0) {
                // Only the first pending reply is copied into this message's own bean, and any
                // later entries are ignored.
                msgCustomInfoBean.setDefaultContent(liveAct.getPendingReplies().get(0).getB());
                msgCustomInfoBean.setExpireContent(liveAct.getPendingReplies().get(0).getC());
                msgCustomInfoBean.setExpireTime(liveAct.getPendingReplies().get(0).getD());
                msgCustomInfoBean.setDefaultIcon(liveAct.getPendingReplies().get(0).getE());
                msgCustomInfoBean.setExpireIcon(liveAct.getPendingReplies().get(0).getF());
                msgCustomInfoBean.setJumpType(liveAct.getPendingReplies().get(0).getG());
                msgCustomInfoBean.setJumpUrl(liveAct.getPendingReplies().get(0).getH());
            }

            // 消息浮层
            if (liveAct.getTips() != null) {
                // Each map gets at most one entry, built from the first item of its list and keyed
                // by its family id, with fixed defaults for the other JumpInfo arguments. A null
                // or empty list leaves the map empty, not null.
                HashMap<String, JumpInfo> goldMap = new HashMap<>();
                if (liveAct.getTips().getJumpList() != null && liveAct.getTips().getJumpList().size() > 0) {
                    goldMap.put(liveAct.getTips().getJumpList().get(0).getFamilyId(), new JumpInfo(
                            liveAct.getTips().getJumpList().get(0).getJumpPageEnum(),
                            liveAct.getTips().getJumpList().get(0).getPage(),
                            liveAct.getTips().getJumpList().get(0).getUrl(),
                            liveAct.getTips().getJumpList().get(0).getColor(),
                            0L,
                            "",
                            null,
                            0L
                    ));
                }
                HashMap<String, JumpInfo> diamondMap = new HashMap<>();
                if (liveAct.getTips().getSecondaryJumpList() != null && liveAct.getTips().getSecondaryJumpList().size() > 0) {
                    diamondMap.put(liveAct.getTips().getSecondaryJumpList().get(0).getFamilyId(), new JumpInfo(
                            liveAct.getTips().getSecondaryJumpList().get(0).getJumpPageEnum(),
                            liveAct.getTips().getSecondaryJumpList().get(0).getPage(),
                            liveAct.getTips().getSecondaryJumpList().get(0).getUrl(),
                            liveAct.getTips().getSecondaryJumpList().get(0).getColor(),
                            0L,
                            "",
                            null,
                            0L
                    ));
                }
                // After the tips fields, the remaining constructor parameters get fixed empty,
                // null and zero defaults.
                msgCustomInfoBean.setChatTipsMsg(new TipsInfoDataV3(
                        liveAct.getTips().getTitle(),
                        liveAct.getTips().getSubtitle(),
                        liveAct.getTips().getContent(),
                        goldMap,
                        liveAct.getTips().getConfirmText(),
                        liveAct.getTips().getTargetUrl(),
                        liveAct.getTips().getExtraText(),
                        liveAct.getTips().getIconUrl(),
                        diamondMap,
                        liveAct.getTips().getFooter(),
                        null, "", "", "",
                        null, "", "", "",
                        null, "",
                        0L, "","","","",null));
            }
            // 消息浮层  ---- 未过期
            if (liveAct.getSecondaryTips() != null) {
                // This uses the same construction as above, applied to the secondary tips and
                // stored as the unexpired tips.
                HashMap<String, JumpInfo> goldMap = new HashMap<>();
                if (liveAct.getSecondaryTips().getJumpList() != null && liveAct.getSecondaryTips().getJumpList().size() > 0) {
                    goldMap.put(liveAct.getSecondaryTips().getJumpList().get(0).getFamilyId(), new JumpInfo(
                            liveAct.getSecondaryTips().getJumpList().get(0).getJumpPageEnum(),
                            liveAct.getSecondaryTips().getJumpList().get(0).getPage(),
                            liveAct.getSecondaryTips().getJumpList().get(0).getUrl(),
                            liveAct.getSecondaryTips().getJumpList().get(0).getColor(),
                            0L,
                            "",
                            null,
                            0L
                    ));
                }
                HashMap<String, JumpInfo> diamondMap = new HashMap<>();
                if (liveAct.getSecondaryTips().getSecondaryJumpList() != null && liveAct.getSecondaryTips().getSecondaryJumpList().size() > 0) {
                    diamondMap.put(liveAct.getSecondaryTips().getSecondaryJumpList().get(0).getFamilyId(), new JumpInfo(
                            liveAct.getSecondaryTips().getSecondaryJumpList().get(0).getJumpPageEnum(),
                            liveAct.getSecondaryTips().getSecondaryJumpList().get(0).getPage(),
                            liveAct.getSecondaryTips().getSecondaryJumpList().get(0).getUrl(),
                            liveAct.getSecondaryTips().getSecondaryJumpList().get(0).getColor(),
                            0L,
                            "",
                            null,
                            0L
                    ));
                }
                msgCustomInfoBean.setChatTipsMsgUnexpired(new TipsInfoDataV3(
                        liveAct.getSecondaryTips().getTitle(),
                        liveAct.getSecondaryTips().getSubtitle(),
                        liveAct.getSecondaryTips().getContent(),
                        goldMap,
                        liveAct.getSecondaryTips().getConfirmText(),
                        liveAct.getSecondaryTips().getTargetUrl(),
                        liveAct.getSecondaryTips().getExtraText(),
                        liveAct.getSecondaryTips().getIconUrl(),
                        diamondMap,
                        liveAct.getSecondaryTips().getFooter(),
                        null, "", "", "",
                        null, "", "", "",
                        null, "",
                        0L, "","","","",null));
            }

            // This is written last, so it replaces both the path-only JSON from sendPicture and
            // the UUID JSON above.
            String json = new Gson().toJson(msgCustomInfoBean);
            file.setCloudCustomData(json);
        }

        // 腾讯IM离线消息推送
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = IMSendMsgOfflineInfoManager.createV2TIMOfflinePushInfo(
                new V2TIMOfflinePushInfo(),
                new IMSendMsgOfflineInfoBean("" + AppAccountHelper.INSTANCE.getUserId(), null, toId));

        // 腾讯IM发送
        V2TIMManager.getMessageManager().sendMessage(file, toId, null, 2, false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
            // Progress is ignored, so the shown item changes only on success or error.
            @Override
            public void onProgress(int progress) {
            }

            // Success passes the SDK's returned message, not the local object, to updateMessage
            // with status 4 and to receiveRedPkgTask. Refresh and tracking run even when
            // msgDataHelper is null.
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                IMNAppUtil.refreshQuickHelloMessage();

                if (msgDataHelper != null) {
                    msgDataHelper.updateMessage(v2TIMMessage, 4);

                    msgDataHelper.receiveRedPkgTask(v2TIMMessage);

                }

                IMSendMsgHelper.trackImage(toId, true, "");
            }

            // desc is replaced before tracking, so code 20006 records the fixed text. The local
            // object gets status 5. For example, code 1 with desc "x" is tracked as "图片发送失败：1_x".
            @Override
            public void onError(int code, String desc) {
                // 内容疑似违规
                if (code == 20006) {
                    desc = "内容疑似违规，发送失败";
                }
                ToastUtil.showToast(desc);
                // 再次更新状态，发送失败
                if (msgDataHelper != null) {
                    msgDataHelper.updateMessage(file, 5);
                }
                IMSendMsgHelper.trackImage(toId, false, "图片发送失败：" + code + "_" + desc);
            }

        });
    }

}
