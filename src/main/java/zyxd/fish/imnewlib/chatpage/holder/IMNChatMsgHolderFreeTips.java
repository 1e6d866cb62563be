/*
 * Holder for the free-message-count tip. It extends RecyclerView.ViewHolder directly, so it holds
 * only its tip text and timestamp.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;

/**
 * 提示有 xx条免费消息
 */
public class IMNChatMsgHolderFreeTips extends RecyclerView.ViewHolder {

    public TextView tipsContent;   //消息提示
    public TextView chatTime;   //消息时间戳

    public IMNChatMsgHolderFreeTips(View item) {
        super(item);
        tipsContent = item.findViewById(R.id.chatPageFreeMsg);
        chatTime = item.findViewById(R.id.chatPageTime);
    }

}
