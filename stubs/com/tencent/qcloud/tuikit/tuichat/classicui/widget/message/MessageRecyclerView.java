// Stand-in for TUIKit TUIChat's MessageRecyclerView: the chat message list, a RecyclerView whose
// adapter shows each MessageInfo as a text bubble (own messages right, the peer's left, tips in the
// middle; in a group, the others' under their sender's name) and reports clicks and long presses to the
// listeners set on it.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageRecyclerView extends RecyclerView {
    private final Properties properties = Properties.INSTANCE;
    private MessageBaseHolder.OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        setAdapter(new MessageAdapter());
    }

    /**
     * The radius is only stored, because these rows draw no avatars, unlike TUIKit's message list,
     * which shows each sender's avatar with rounded corners.
     */
    public void setAvatarRadius(int radius) {
        properties.avatarRadius = radius;
    }

    public void setChatContextFontSize(int size) {
        properties.chatContextFontSize = size;
        refresh();
    }

    public void setLeftChatContentFontColor(int color) {
        properties.leftChatContentFontColor = color;
        refresh();
    }

    public void setRightChatContentFontColor(int color) {
        properties.rightChatContentFontColor = color;
        refresh();
    }

    public void setTipsMessageFontSize(int size) {
        properties.tipsMessageFontSize = size;
        refresh();
    }

    public void setTipsMessageFontColor(int color) {
        properties.tipsMessageFontColor = color;
        refresh();
    }

    public void setTipsMessageBubble(Drawable bubble) {
        properties.tipsMessageBubble = bubble;
        refresh();
    }

    public void setOnItemClickListener(MessageBaseHolder.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    private void refresh() {
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    /** The chat look shared by every message list (set through MessageRecyclerView). */
    public static final class Properties {
        public static final Properties INSTANCE = new Properties();
        int avatarRadius;
        int chatContextFontSize;
        int leftChatContentFontColor;
        int rightChatContentFontColor;
        int tipsMessageFontSize;
        int tipsMessageFontColor;
        Drawable tipsMessageBubble;

        public int getLeftChatContentFontColor() {
            return leftChatContentFontColor;
        }

        public int getRightChatContentFontColor() {
            return rightChatContentFontColor;
        }

        public int getTipsMessageFontSize() {
            return tipsMessageFontSize;
        }

        public int getTipsMessageFontColor() {
            return tipsMessageFontColor;
        }

        public Drawable getTipsMessageBubble() {
            return tipsMessageBubble;
        }
    }

    /** The list's adapter; mDataSource holds the shown messages, oldest first. */
    public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<MessageInfo> mDataSource = new ArrayList<>();

        /**
         * Every message, whatever its type, becomes a name line and one TextView showing its
         * extra's text. Images, voice and video get no preview or player, unlike TUIKit's list,
         * which builds a separate view holder for each message type.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            row.setPadding(pad, pad / 2, pad, pad / 2);
            TextView name = new TextView(parent.getContext());
            name.setPadding(pad, 0, pad, 0);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(0xFF8E8E93);
            row.addView(name, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            TextView text = new TextView(parent.getContext());
            text.setPadding(pad, pad / 2, pad, pad / 2);
            row.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            return new Row(row, name, text);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MessageInfo info = mDataSource.get(position);
            TextView text = ((Row) holder).text;
            boolean tips = info.getMsgType() >= MessageInfo.MSG_TYPE_TIPS || info.getStatus() == MessageInfo.MSG_STATUS_REVOKE;
            text.setText(info.getExtra() == null ? "" : info.getExtra().toString());
            ((LinearLayout.LayoutParams) text.getLayoutParams()).gravity =
                    tips ? Gravity.CENTER_HORIZONTAL : info.isSelf() ? Gravity.END : Gravity.START;
            // As TUIKit's group rows: another member's message under their name (the name card, else their user ID).
            boolean named = info.isGroup() && !info.isSelf() && !tips;
            String card = info.getGroupNameCard();
            ((Row) holder).name.setText(named ? (card == null || card.isEmpty() ? info.getFromUser() : card) : "");
            ((Row) holder).name.setVisibility(named ? VISIBLE : GONE);
            int color = tips ? properties.tipsMessageFontColor
                    : info.isSelf() ? properties.rightChatContentFontColor : properties.leftChatContentFontColor;
            if (color != 0) text.setTextColor(color);
            else text.setTextColor(((Row) holder).color);
            int size = tips ? properties.tipsMessageFontSize : properties.chatContextFontSize;
            if (size != 0) text.setTextSize(size);
            else text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((Row) holder).size);
            text.setBackground(tips ? properties.tipsMessageBubble : null);
            // As TUIKit's failed status: a red dot before one's own message that the IM service refused (a muted member's).
            GradientDrawable failed = null;
            if (info.isSelf() && info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
                failed = new GradientDrawable();
                failed.setShape(GradientDrawable.OVAL);
                failed.setColor(Color.RED);
                failed.setBounds(0, 0, (int) text.getTextSize(), (int) text.getTextSize());
            }
            text.setCompoundDrawables(failed, null, null, null);
            text.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (onItemClickListener == null || pos == NO_POSITION) return;
                if (tips) onItemClickListener.onMessageTipClick(v, pos, mDataSource.get(pos));
                else onItemClickListener.onMessagechatClick(v, pos, mDataSource.get(pos));
            });
            text.setOnLongClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (pos == NO_POSITION) return false;
                if (onItemClickListener != null) onItemClickListener.onMessageLongClick(v, pos, mDataSource.get(pos));
                if (onItemLongClickListener != null) onItemLongClickListener.onMessageLongClick(v, pos, mDataSource.get(pos));
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return mDataSource.size();
        }
    }

    private static final class Row extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView text;
        final ColorStateList color;
        final float size;

        Row(LinearLayout row, TextView name, TextView text) {
            super(row);
            this.name = name;
            this.text = text;
            color = text.getTextColors();
            size = text.getTextSize();
        }
    }
}
