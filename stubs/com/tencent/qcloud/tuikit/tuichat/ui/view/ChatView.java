// Stand-in for TUIKit TUIChat's ChatView: the one-to-one chat screen body built in code (notice bar,
// message list, quick-reply tabs and label, input bar, SVIP background), fed by C2CChatPresenter.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tuicore.component.NoticeLayout;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;

import java.util.List;

public class ChatView extends FrameLayout {
    /** The message list's adapter; mDataSource holds the shown messages. */
    public final MessageRecyclerView.MessageAdapter mAdapter;
    private final ImageView svipBg;
    private final NoticeLayout noticeLayout;
    private final MessageRecyclerView messageLayout;
    private final TabLayout tabLayout;
    private final TextView quickWomanReply;
    private final InputView inputLayout;
    private C2CChatPresenter presenter;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        svipBg = new ImageView(context);
        svipBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        svipBg.setVisibility(GONE);
        addView(svipBg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        noticeLayout = new NoticeLayout(context);
        column.addView(noticeLayout);
        messageLayout = new MessageRecyclerView(context);
        mAdapter = (MessageRecyclerView.MessageAdapter) messageLayout.getAdapter();
        column.addView(messageLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setVisibility(GONE);
        column.addView(tabLayout);
        quickWomanReply = new TextView(context);
        quickWomanReply.setVisibility(GONE);
        column.addView(quickWomanReply);
        inputLayout = new InputView(context);
        column.addView(inputLayout);
    }

    /** Back to the empty chat: no messages, no typed text, bars hidden. */
    public void initDefault() {
        mAdapter.mDataSource.clear();
        mAdapter.notifyDataSetChanged();
        inputLayout.getInputText().setText("");
        noticeLayout.setVisibility(GONE);
        tabLayout.setVisibility(GONE);
        quickWomanReply.setVisibility(GONE);
    }

    public void setPresenter(C2CChatPresenter presenter) {
        if (this.presenter != null && this.presenter != presenter) this.presenter.detach();
        this.presenter = presenter;
    }

    /** Shows this chat: loads its latest messages and then adds new ones as they arrive. */
    public void setChatInfo(ChatInfo chatInfo) {
        if (presenter == null) return;
        presenter.setChatInfo(chatInfo);
        presenter.loadMessages(new IUIKitCallback<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> data) {
                mAdapter.mDataSource.clear();
                mAdapter.mDataSource.addAll(data);
                mAdapter.notifyDataSetChanged();
                scrollToEnd();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        presenter.attach(new IUIKitCallback<MessageInfo>() {
            @Override
            public void onSuccess(MessageInfo data) {
                add(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * Shows the message and either sends it to the peer (isPaySuccessed false) or keeps it in the
     * local history only (true: tips and notices for this user). The callback gets the message id.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void sendMessage2(MessageInfo info, boolean isPaySuccessed, IUIKitCallback callback) {
        if (info == null || presenter == null) {
            if (callback != null) callback.onError("ChatView", -1, info == null ? "no message" : "no chat");
            return;
        }
        add(info);
        IUIKitCallback<MessageInfo> done = new IUIKitCallback<MessageInfo>() {
            @Override
            public void onSuccess(MessageInfo data) {
                update();
                String id = data.getTimMessage() == null ? null : data.getTimMessage().getMsgID();
                if (callback != null) callback.onSuccess(id == null ? "" : id);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                update();
                if (callback != null) callback.onError(module, errCode, errMsg);
            }
        };
        if (isPaySuccessed) presenter.saveLocalMessage(info, done);
        else presenter.sendMessage(info, done);
    }

    private void add(MessageInfo info) {
        mAdapter.mDataSource.add(info);
        mAdapter.notifyItemInserted(mAdapter.mDataSource.size() - 1);
        scrollToEnd();
    }

    private void scrollToEnd() {
        if (!mAdapter.mDataSource.isEmpty()) messageLayout.scrollToPosition(mAdapter.mDataSource.size() - 1);
    }

    /** Leaves the chat: stops taking new messages. */
    public void exitChat() {
        if (presenter != null) presenter.detach();
        inputLayout.hideSoftInput();
    }

    /** Redraws the message list. */
    public void update() {
        mAdapter.notifyDataSetChanged();
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public TabLayout getTab_layout() {
        return tabLayout;
    }

    public TextView getQuickWomanReply() {
        return quickWomanReply;
    }

    public View getchat_svipbg() {
        return svipBg;
    }
}
