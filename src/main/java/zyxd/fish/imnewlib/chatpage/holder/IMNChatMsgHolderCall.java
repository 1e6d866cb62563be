/*
 * Call message holder adding a text line and an icon, both looked up by ids shared with the
 * call-time holder.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderCall extends IMNChatMsgBaseHolder {

    public TextView content;    //内容
    public ImageView contentIcon;   //图标

    public IMNChatMsgHolderCall(View item) {
        super(item);
        content = item.findViewById(R.id.chatPageContent);
        contentIcon = item.findViewById(R.id.chatPageContentIcon);
    }

}
