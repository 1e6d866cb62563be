// Stand-in for TUIKit TUIChat's GroupChatPresenter: the chat of ChatInfo's group through the IM SDK (its
// history, paged with the family history's auto-load rule, sending to the group, new messages while attached).
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupChatPresenter extends C2CChatPresenter {
    private static final String MODULE = "GroupChatPresenter";
    private static final int PAGE = 20;
    private V2TIMAdvancedMsgListener listener;

    /** Loads the group's latest messages, oldest first: page after page while pages come back full. */
    @Override
    public void loadMessages(IUIKitCallback<List<MessageInfo>> callback) {
        if (chatInfo == null) {
            TUIChatUtils.callbackOnError(callback, MODULE, -1, "no chat");
            return;
        }
        loadPage(chatInfo.getId(), null, new ArrayList<>(), 1, callback);
    }

    private void loadPage(String groupID, V2TIMMessage last, List<V2TIMMessage> loaded, int pages,
                          IUIKitCallback<List<MessageInfo>> callback) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupID, PAGE, last, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                // A page that comes back after another chat was opened is dropped.
                if (!GroupCallbackSafetyPolicy.shouldApply(chatInfo == null ? null : chatInfo.getId(), groupID)) return;
                loaded.addAll(messages);
                if (FamilyHistoryAutoLoadPolicy.shouldContinue(0, messages.size(), PAGE, pages, FamilyHistoryAutoLoadPolicy.maxAutoLoadPages())) {
                    loadPage(groupID, messages.get(messages.size() - 1), loaded, pages + 1, callback);
                    return;
                }
                List<MessageInfo> list = ChatMessageInfoUtil.convertTIMMessages2MessageInfos(loaded);
                Collections.reverse(list);
                for (MessageInfo info : list) {
                    TUIChatLog.d(MODULE, "history " + FamilyHistoryMessageLogFormatter.formatContent(info.getContent(), 100));
                }
                TUIChatUtils.callbackOnSuccess(callback, list);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, MODULE, code, desc);
            }
        });
    }

    /** Sends the message to the group; its status becomes sent or failed. */
    @Override
    public void sendMessage(MessageInfo info, IUIKitCallback<MessageInfo> callback) {
        send(info, true, MODULE, callback);
    }

    /** Hands each new message of the group to onNewMessage until detach. */
    @Override
    public void attach(IUIKitCallback<MessageInfo> onNewMessage) {
        detach();
        listener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (chatInfo == null || !GroupCallbackSafetyPolicy.shouldApply(chatInfo.getId(), msg.getGroupID())) return;
                MessageInfo info = ChatMessageInfoUtil.convertTIMMessage2MessageInfo(msg);
                if (info != null) onNewMessage.onSuccess(info);
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
    }

    @Override
    public void detach() {
        if (listener != null) V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        listener = null;
    }
}
