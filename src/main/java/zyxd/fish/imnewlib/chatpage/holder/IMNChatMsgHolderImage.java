/*
 * Holder for image messages, adding the picture, an unread label, tip background views and two
 * send-state views.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderImage extends IMNChatMsgBaseHolder {

    public TextView chatpage_unread_text;
    public CardView chatPageTipsThreeBg_card; //提示背景
    public FrameLayout chatPageTipsThreeBg; //提示背景

    public TextView tipsContent;   //消息提示
    public ImageView contentIcon;   //图片

    /**
     * Progress and failure views come from separate ids, so callers can switch each one's
     * visibility during sending.
     */
    public ProgressBar sendStateProgress; //进度
    public ImageView sendStateFailIcon; //发送失败的图标

    public IMNChatMsgHolderImage(View item) {
        super(item);
        chatpage_unread_text = item.findViewById(R.id.chatpage_unread_text);

        chatPageTipsThreeBg_card = item.findViewById(R.id.chatPageTipsThreeBg_card);

        chatPageTipsThreeBg = item.findViewById(R.id.chatPageTipsThreeBg);

        tipsContent = item.findViewById(R.id.chatPageTipsThreeContent);

        // Same chatPageContentIcon id as the GIF holder, so code that sets the picture can serve
        // both types.
        contentIcon = item.findViewById(R.id.chatPageContentIcon);
        sendStateProgress = item.findViewById(R.id.chatPageMsgSendStateProgress);
        sendStateFailIcon = item.findViewById(R.id.chatPageMsgSendStateFail);

    }

}
