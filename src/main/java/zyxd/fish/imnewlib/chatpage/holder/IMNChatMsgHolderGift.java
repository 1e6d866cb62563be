/*
 * Holder for gift messages, adding the gift icon, name and price plus a return view.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderGift extends IMNChatMsgBaseHolder {

    //送出礼物
    public ImageView chat_gift_return;
    public TextView giftPrice;    //礼物价值
    public TextView giftName;     //礼物名称
    public ImageView giftIcon;    //礼物图片

    public IMNChatMsgHolderGift(View item) {
        super(item);
        //送出礼物
        chat_gift_return = item.findViewById(R.id.chat_gift_return);

        giftPrice = item.findViewById(R.id.chatPageGiftPrice);
        giftName = item.findViewById(R.id.chatPageGiftName);
        giftIcon = item.findViewById(R.id.chatPageGiftIcon);

    }

}
