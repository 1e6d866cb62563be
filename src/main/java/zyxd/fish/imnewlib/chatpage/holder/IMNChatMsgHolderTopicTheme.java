/*
 * Holds a topic message row's content text, together with the progress spinner and failure icon
 * that the binder toggles to show the send state.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderTopicTheme extends IMNChatMsgBaseHolder {

    /**
     * The constructor does not assign itemParent, so it stays null unless code outside this class
     * sets it.
     */
    public LinearLayout itemParent;
    public TextView content;
    public ProgressBar sendStateProgress;
    public ImageView sendStateFailIcon;

    public IMNChatMsgHolderTopicTheme(View itemView) {
        super(itemView);
        // The base holder is built first, so inherited views exist before these lookups run.
        content =  itemView.findViewById(R.id.chatPageContent);
        sendStateProgress =  itemView.findViewById(R.id.chatPageMsgSendStateProgress);
        sendStateFailIcon =  itemView.findViewById(R.id.chatPageMsgSendStateFail);
    }
}
