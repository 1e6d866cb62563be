/*
 * Builds a bottom-anchored long-press menu for one conversation and wires its actions, all from
 * the constructor, so the content view is set during construction. A full-size mask sits under the
 * inflated menu and closes the dialog when tapped. Pinning acts at once, while delete and
 * mark-all-read each open a second confirmation dialog whose confirm button performs the IMAgent
 * call. Each of the four menu buttons dismisses the menu right after its action.
 */
package com.tencent.imsdk.conversation;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.manager.DialogManger;
import com.zenvivik.jml.R;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.live.event.ConversationOperation;
import zyxd.fish.live.ui.view.YuJDialog;

/**
 * 描述：会话长按弹窗
 */
public class ConversationLongCkDialog extends YuJDialog {

    public ConversationLongCkDialog(Context context, IMConversation conversation) {
        super(context);
        show(context, conversation);
    }

    private void show(Context context, IMConversation conversation) {
        View view = LayoutInflater.from(context).inflate(R.layout.threexdjy_dialog_conversation_long_click_view, null);
        FrameLayout frameLayout = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        layoutParams.gravity = Gravity.BOTTOM;
        frameLayout.setLayoutParams(layoutParams);

        RelativeLayout mask = new RelativeLayout(context);
        mask.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // The mask is added first, so the inflated menu is layered above it in the FrameLayout.
        frameLayout.addView(mask);
        frameLayout.addView(view);
        setContentView(frameLayout);
        fromBottom();

        //更新置顶状态
        updateTopState(conversation.isPinned());
        //点击空白关闭
        mask.setOnClickListener(view1 -> {
            // Only the mask path clears the frame's children before dismissing; the button
            // handlers just dismiss.
            frameLayout.removeAllViews();
            dismiss();
        });

        setOnClick(R.id.conversationTopBt, view1 -> {
            // Unlike delete and mark-all-read, this applies straight away with no confirmation
            // step.
            IMAgent.setPinned(conversation);
            dismiss();
        });

        setOnClick(R.id.conversationDeleteBt, view1 -> {
            // The menu closes right after opening the confirmation dialog, which stays up on its
            // own and decides whether deletion happens.
            delete(conversation);
            dismiss();
        });

        setOnClick(R.id.conversationReadBt, view1 -> {
            allRead();
            dismiss();
        });

        setOnClick(R.id.conversationCancelBt, view1 -> {
            dismiss();
        });
    }

    /**
     * 更新置顶状态
     */
    private void updateTopState(boolean isPinned) {
        TextView topBt = (TextView) getItemView(R.id.conversationTopText);
        // A pinned conversation gets the unpin label, otherwise the pin label, so the same button
        // reads as a toggle.
        if (isPinned) {
            topBt.setText("取消置顶");
        } else {
            topBt.setText("消息置顶");
        }
    }

    /**
     * 标记全部已读
     */
    private void allRead() {
        // Reuses the close-live dialog layout and overwrites its title with the mark-all-read
        // question.
        YuJDialog dialog = new YuJDialog(getContext(), R.layout.threexdjy_dialog_close_live);
        dialog.show();
        ((TextView) dialog.getView(R.id.tv_title)).setText("标记全部消息已读后，消息提示会清除。确定标记全部消息为已读吗？");
        ((TextView) dialog.getView(R.id.btn_sure)).setOnClickListener(view -> {
            DialogManger.dismiss(dialog);
            // Clears unread state in IMAgent first, then in SystemMessageHelper, then posts a
            // ConversationOperation with code 2 and no conversation to EventBus subscribers.
            IMAgent.setAllRead();
            SystemMessageHelper.INSTANCE.allRead();
            EventBus.getDefault().post(new ConversationOperation(2, null));
        });
        ((TextView) dialog.getView(R.id.btn_cancel)).setOnClickListener(view -> DialogManger.dismiss(dialog));
    }

    /**
     * 删除
     */
    private void delete(IMConversation conversation) {
        YuJDialog dialog = new YuJDialog(getContext(), R.layout.threexdjy_dialog_close_live);
        dialog.show();
        ((TextView) dialog.getView(R.id.tv_title)).setText("确定删除此信息吗?");
        ((TextView) dialog.getView(R.id.btn_sure)).setOnClickListener(view -> {
            DialogManger.dismiss(dialog);
            // Deletion happens only on confirm; the cancel button closes the dialog without
            // touching the conversation.
            IMAgent.deleteConversation(conversation);
        });
        ((TextView) dialog.getView(R.id.btn_cancel)).setOnClickListener(view -> DialogManger.dismiss(dialog));
    }
}
