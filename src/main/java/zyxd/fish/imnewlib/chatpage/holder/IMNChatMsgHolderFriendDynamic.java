/*
 * Holder for a friend's dynamic-post row, showing a picture, date and text. It extends
 * RecyclerView.ViewHolder directly, so the timestamp and row parent are looked up here rather than
 * in the chat base holder.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderFriendDynamic extends RecyclerView.ViewHolder {


    public ImageView dynamicPic;          //图片
    public TextView dynamicDate;          //日期
    public TextView dynamicContent;       //内容

    public LinearLayout dynamicParent;  //动态布局


    public TextView chatTime;   //消息时间戳

    /**
     * Uses the same chatPageItemParent id that the base holder reads, since this class does not
     * inherit those lookups.
     */
    public LinearLayout itemParent;        //Item总布局

    public IMNChatMsgHolderFriendDynamic(View item) {
        super(item);
        dynamicPic = item.findViewById(R.id.chatPageFriendDynamicPicture);
        dynamicDate = item.findViewById(R.id.chatPageFriendDynamicDate);
        dynamicContent = item.findViewById(R.id.chatPageFriendDynamicContent);
        // Container found by the circle_friends_lin id, not by a chatPage-prefixed id like its
        // siblings.
        dynamicParent = item.findViewById(R.id.circle_friends_lin);

        chatTime = item.findViewById(R.id.chatPageTime);
        itemParent = item.findViewById(R.id.chatPageItemParent);

    }


}
