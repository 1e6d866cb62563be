/*
 * Shows the system-message entry of the conversation list as a RecyclerView that always reports
 * exactly one row. Binding reads the conversation at that position from the shared
 * CopyOnWriteArrayList and sets only the avatar background to the system icon. The row stays
 * unbound when the list is null or empty or the entry is null. VH looks up the chat-list row views
 * once per inflated row, so later binds can set them without further lookups.
 */
package com.tencent.imsdk.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

import java.util.concurrent.CopyOnWriteArrayList;

import zyxd.fish.live.ui.view.TextViewVip;
import zyxd.fish.live.ui.view.TextViewVip2;

/**
 * <p>
 * 功能：系统消息adapter
 */

public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.VH> {

    /**
     * A copy-on-write list allows the list to change while a bind reads it, without a
     * concurrent-modification exception.
     */
    private CopyOnWriteArrayList<Conversation> mConversations;

    public SystemMsgAdapter(CopyOnWriteArrayList<Conversation> conversations) {
        mConversations = conversations;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the activity from ZyBaseAgent rather than the parent's context, so an
        // activity must be available when rows are created.
        View v = LayoutInflater.from(ZyBaseAgent.getActivity()).inflate(R.layout.threexdjy_item_chat_list, parent, false);

        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // An empty or null list leaves the single row unbound instead of failing in get.
        if (mConversations == null || mConversations.size() == 0) {
            return;
        }

        Conversation conversation = mConversations.get(position);
        if (conversation == null) {
            return;
        }
        // Only the icon is bound; the name, content, time and unread views keep their layout
        // defaults.
        holder.icon.setBackgroundResource(R.mipmap.system_icon);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one regardless of list size, so only the first conversation is
        // ever shown.
        return 1;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public ImageView icon;
        public RelativeLayout unReadView;
        public TextView unReadCount;
        public TextView nickName;
        public TextView msgContent;
        public ImageView chatTag;
        public RelativeLayout containerView;
        public TextView msgTime;
        public TextViewVip2 nickNameSVip;
        public TextViewVip nickNameVip;


        /**
         * Every view is looked up once here, so onBindViewHolder can set the cached fields
         * directly.
         */
        public VH(View v) {
            super(v);

            icon = v.findViewById(R.id.iv_avatar);

            unReadView = v.findViewById(R.id.layout_unread_num);

            unReadCount = v.findViewById(R.id.tv_unread_num);

            nickName = v.findViewById(R.id.tv_nick);

            nickNameVip = v.findViewById(R.id.tv_nick2);


            msgContent = v.findViewById(R.id.tv_content);

            msgTime = v.findViewById(R.id.tv_time);

            chatTag = v.findViewById(R.id.chat_item_ic);

            containerView = v.findViewById(R.id.msg_item);

        }
    }
}
