/*
 * Holder for GIF messages, using the image holder's view ids minus the send-progress and failure
 * views.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderGIFImage extends IMNChatMsgBaseHolder {

    public TextView chatpage_unread_text;
    /**
     * The card and the frame below both come from tip-background ids, so either can be shown or
     * hidden separately.
     */
    public CardView chatPageTipsThreeBg_card; //提示背景
    public FrameLayout chatPageTipsThreeBg; //提示背景

    public TextView tipsContent;   //消息提示
    public ImageView contentIcon;   //图片


    public IMNChatMsgHolderGIFImage(View item) {
        super(item);
        chatpage_unread_text = item.findViewById(R.id.chatpage_unread_text);

        chatPageTipsThreeBg_card = item.findViewById(R.id.chatPageTipsThreeBg_card);

        chatPageTipsThreeBg = item.findViewById(R.id.chatPageTipsThreeBg);

        tipsContent = item.findViewById(R.id.chatPageTipsThreeContent);

        // Same chatPageContentIcon id used by the call and image holders.
        contentIcon = item.findViewById(R.id.chatPageContentIcon);

    }

}
