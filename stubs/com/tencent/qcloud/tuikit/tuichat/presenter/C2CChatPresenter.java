// Stand-in for TUIKit TUIChat's C2CChatPresenter: the one-to-one chat with ChatInfo's user through
// the IM SDK (history, sending, local-only messages, new messages while attached).
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class C2CChatPresenter {
    private static final String MODULE = "C2CChatPresenter";
    private static final int PAGE = 20;
    protected ChatInfo chatInfo;
    private V2TIMAdvancedMsgListener listener;

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /** Loads the latest messages of this chat, oldest first. */
    public void loadMessages(IUIKitCallback<List<MessageInfo>> callback) {
        if (chatInfo == null) {
            TUIChatUtils.callbackOnError(callback, MODULE, -1, "no chat");
            return;
        }
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG);
        option.setUserID(chatInfo.getId());
        option.setCount(PAGE);
        V2TIMManager.getMessageManager().getHistoryMessageList(option,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        List<MessageInfo> list = ChatMessageInfoUtil.convertTIMMessages2MessageInfos(messages);
                        Collections.reverse(list);
                        TUIChatUtils.callbackOnSuccess(callback, list);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIChatUtils.callbackOnError(callback, MODULE, code, desc);
                    }
                });
    }

    /** Sends the message to this chat's user; its status becomes sent or failed. */
    public void sendMessage(MessageInfo info, IUIKitCallback<MessageInfo> callback) {
        send(info, false, MODULE, callback);
    }

    /** Sends the message to this chat's user, or to its group; module names the presenter in a failure. */
    protected void send(MessageInfo info, boolean group, String module, IUIKitCallback<MessageInfo> callback) {
        if (chatInfo == null || info.getTimMessage() == null) {
            info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
            TUIChatUtils.callbackOnError(callback, module, -1, "nothing to send");
            return;
        }
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), group ? null : chatInfo.getId(), group ? chatInfo.getId() : null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        TUIChatUtils.callbackOnSuccess(callback, info);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        TUIChatUtils.callbackOnError(callback, module, code, desc);
                    }
                });
    }

    /** Keeps the message in this chat's local history only; nothing reaches the peer. */
    public void saveLocalMessage(MessageInfo info, IUIKitCallback<MessageInfo> callback) {
        if (chatInfo == null || info.getTimMessage() == null) {
            TUIChatUtils.callbackOnSuccess(callback, info);
            return;
        }
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(info.getTimMessage(), chatInfo.getId(),
                V2TIMManager.getInstance().getLoginUser(), new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        TUIChatUtils.callbackOnSuccess(callback, info);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIChatUtils.callbackOnError(callback, MODULE, code, desc);
                    }
                });
    }

    /** Hands each new message of this chat to onNewMessage until detach. */
    public void attach(IUIKitCallback<MessageInfo> onNewMessage) {
        detach();
        listener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (chatInfo == null || msg.getGroupID() != null && !msg.getGroupID().isEmpty()
                        || !Objects.equals(chatInfo.getId(), msg.getUserID())) return;
                MessageInfo info = ChatMessageInfoUtil.convertTIMMessage2MessageInfo(msg);
                if (info != null) onNewMessage.onSuccess(info);
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
    }

    public void detach() {
        if (listener != null) V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        listener = null;
    }
}
