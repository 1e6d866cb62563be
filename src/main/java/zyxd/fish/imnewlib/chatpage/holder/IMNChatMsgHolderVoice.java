/*
 * Caches the views of a voice message row. These cover the content text and its icon, a read-state
 * marker, a progress spinner and failure icon for the send state, a translate button with its
 * result text and a remind icon, an unread label, and the card-wrapped tips area that the text row
 * also uses. The constructor looks each one up once, after the base holder is built.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderVoice extends IMNChatMsgBaseHolder{

    public TextView chatpage_unread_text;
    public TextView content;
    public ImageView contentIcon;
    /**
     * readStateView is typed as a plain View, so the binder can change its visibility or
     * background but cannot set text on it.
     */
    public View readStateView;
    public ProgressBar sendStateProgress;
    public ImageView sendStateFailIcon;
    public TextView translateBt;
    public TextView translateContent;
    public ImageView  translateRemindSVip;
    public CardView chatPageTipsThreeBg_card;
    public FrameLayout  chatPageTipsThreeBg;
    public TextView tipsContent;

    public IMNChatMsgHolderVoice(View itemView) {
        super(itemView);

        chatpage_unread_text =  itemView.findViewById(R.id.chatpage_unread_text);
        content =  itemView.findViewById(R.id.chatPageContent);
        contentIcon =  itemView.findViewById(R.id.chatPageContentIcon);
        readStateView =  itemView.findViewById(R.id.chatPageReadStateView);
        sendStateProgress =  itemView.findViewById(R.id.chatPageMsgSendStateProgress);
        sendStateFailIcon =  itemView.findViewById(R.id.chatPageMsgSendStateFail);
        // chatTime is not declared in this class. It is the inherited base-holder field, filled
        // here from the time id.
        chatTime = itemView.findViewById(R.id.chatPageTime);
        translateBt =  itemView.findViewById(R.id.chatPageVoiceTranslateBt);
        translateContent =  itemView.findViewById(R.id.chatPageVoiceTranslateContent);
        translateRemindSVip =  itemView.findViewById(R.id.chatPageVoiceTranslateRemind);
        // These three lookups use the same ids as the tips views of the text row.
        chatPageTipsThreeBg_card =  itemView.findViewById(R.id.chatPageTipsThreeBg_card);
        chatPageTipsThreeBg =  itemView.findViewById(R.id.chatPageTipsThreeBg);
        tipsContent =  itemView.findViewById(R.id.chatPageTipsThreeContent);
    }
}
