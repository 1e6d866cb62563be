/*
 * Holder for coin-type tip rows with two buttons, adding the tip text, both buttons and the
 * timestamp.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderGoldBtn extends IMNChatMsgBaseHolder {
    public TextView chat_tip_text;   //提示文本信息
    /**
     * Hides the base chatTime; both come from the chatPageTime id, so they hold the same view.
     */
    public TextView chatTime;   //消息时间戳
    public LinearLayout chat_tip_btn;  //按钮

    public LinearLayout chat_tip_btn2;  //按钮2

    //金币类型用
    public IMNChatMsgHolderGoldBtn(View item) {
        super(item);
        chat_tip_text = item.findViewById(R.id.chat_tip_text);

        chat_tip_btn = item.findViewById(R.id.chat_tip_btn);
        chat_tip_btn2 = item.findViewById(R.id.chat_tip_btn2);
        
        chatTime = item.findViewById(R.id.chatPageTime);

    }

}
