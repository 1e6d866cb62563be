/*
 * Holder for add-friend prompts, adding a button and a content text view.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.TextView;

import zyxd.fish.imnewlib.R;

/**
 * 点击添加好友
 */
public class IMNChatMsgHolderConnect extends IMNChatMsgBaseHolder {

    public TextView connectButton;
    public TextView connectContent;

    public IMNChatMsgHolderConnect(View item) {
        super(item);
        connectButton = item.findViewById(R.id.chatPageConnectButton);
        connectContent = item.findViewById(R.id.chatPageConnectContent);
    }

}
