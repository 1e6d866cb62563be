/*
 * Holds one content text view for a tip-style message row, read from the chatPageTipsContent id
 * after the base holder is built.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.TextView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgSilkBagMsg extends IMNChatMsgBaseHolder{

    public TextView content;

    public IMNChatMsgSilkBagMsg(View itemView) {
        super(itemView);

        content =  itemView.findViewById(R.id.chatPageTipsContent);
    }
}
