/*
 * Holder for tip messages with a button, adding the tip text, the button and its label.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderCallBtn extends IMNChatMsgBaseHolder {
    public TextView chat_tip_text;   //提示文本信息
    public TextView chat_tip_btn_text;   //按钮文本信息
    /**
     * This field hides the base class's chatTime; both are filled from the same chatPageTime id,
     * so they end up as the same view or both null.
     */
    public TextView chatTime;   //消息时间戳
    public LinearLayout chat_tip_btn;  //按钮

    public IMNChatMsgHolderCallBtn(View item) {
        super(item);
        chat_tip_text = item.findViewById(R.id.chat_tip_text);
        chat_tip_btn_text = item.findViewById(R.id.chat_tip_btn_text);
        chatTime = item.findViewById(R.id.chatPageTime);
        chat_tip_btn = item.findViewById(R.id.chat_tip_btn);

    }

}
