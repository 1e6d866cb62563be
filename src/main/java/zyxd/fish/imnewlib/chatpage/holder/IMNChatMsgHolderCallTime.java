/*
 * Call-time message holder, adding content text and an icon from the same ids as the call holder.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderCallTime extends IMNChatMsgBaseHolder {

    public TextView content;    //内容
    public ImageView contentIcon;   //图标

    public IMNChatMsgHolderCallTime(View item) {
        super(item);
        content = item.findViewById(R.id.chatPageContent);
        contentIcon = item.findViewById(R.id.chatPageContentIcon);
    }

}
