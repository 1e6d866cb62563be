// Stand-in for TUIKit TUIChat's (MessageInfo based) MessageBaseHolder: a chat list row and the
// listener for clicks on rows; each listener method has an empty default.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    protected final View rootView;
    protected final MessageRecyclerView.Properties properties = MessageRecyclerView.Properties.INSTANCE;
    protected OnItemClickListener onItemClickListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public abstract void layoutViews(MessageInfo msgInfo, int position);

    public interface OnItemClickListener {
        default void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
        }

        default void onMessageTipClick(View view, int position, MessageInfo messageInfo) {
        }

        default void onMessagechatClick(View view, int position, MessageInfo messageInfo) {
        }

        default void onUserIconClick(View view, int position, MessageInfo messageInfo) {
        }

        default void onGuardCardClick(View view, int position, MessageInfo messageInfo, LinearLayout layout) {
        }

        default void onVipClick(View view) {
        }

        default void onSelectMedia(String imgUrl, int start, boolean isVideo) {
        }
    }
}
