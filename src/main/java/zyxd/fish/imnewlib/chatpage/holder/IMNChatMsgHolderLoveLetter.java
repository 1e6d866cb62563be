/*
 * Holder for love-letter cards, showing a background image, title, recipient, body and timestamp.
 * It extends RecyclerView.ViewHolder directly, so it has no base avatar or background views.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;

/**
 * 情书
 */
public class IMNChatMsgHolderLoveLetter extends RecyclerView.ViewHolder {

    public ImageView loveLetterBg;          //图片
    public TextView loveLetterTittle, loveLetterName, loveLetterContent;          //标题,对象,内容


    public TextView chatTime;   //消息时间戳


    public IMNChatMsgHolderLoveLetter(View item) {
        super(item);
        // Filled from chatCard-prefixed ids, so any layout using these names can be bound by this
        // holder.
        loveLetterBg = item.findViewById(R.id.chatCardBg);
        loveLetterTittle = item.findViewById(R.id.chatCardTitle);
        loveLetterName = item.findViewById(R.id.chatCardName);
        loveLetterContent = item.findViewById(R.id.chatCardContent);
        chatTime = item.findViewById(R.id.chatPageTime);
    }

}
