/*
 * Holds the views of a text message row: the message content, a progress spinner and a failure
 * icon for the send state, an unread label, a card-wrapped tips area with its own text, and a
 * question icon. The constructor runs all lookups once, after the base holder is built, and the
 * binder then shows, hides and fills these public fields.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderText extends IMNChatMsgBaseHolder{

    public TextView chatpage_unread_text;
    public CardView chatPageTipsThreeBg_card;
    public FrameLayout  chatPageTipsThreeBg;
    public TextView tipsContent;
    public TextView content;
    public ProgressBar sendStateProgress;
    public ImageView sendStateFailIcon;
    public ImageView chatPage_QuestionIcon;

    public IMNChatMsgHolderText(View itemView) {
        super(itemView);

        chatpage_unread_text =  itemView.findViewById(R.id.chatpage_unread_text);
        chatPageTipsThreeBg_card =  itemView.findViewById(R.id.chatPageTipsThreeBg_card);
        chatPageTipsThreeBg =  itemView.findViewById(R.id.chatPageTipsThreeBg);
        // tipsContent reads the text inside the card background, not the chatPageTipsContent id
        // that the tip-only rows use.
        tipsContent =  itemView.findViewById(R.id.chatPageTipsThreeContent);
        content =  itemView.findViewById(R.id.chatPageContent);
        sendStateProgress =  itemView.findViewById(R.id.chatPageMsgSendStateProgress);
        sendStateFailIcon =  itemView.findViewById(R.id.chatPageMsgSendStateFail);
        chatPage_QuestionIcon =  itemView.findViewById(R.id.chatPage_QuestionIcon);
    }
}
