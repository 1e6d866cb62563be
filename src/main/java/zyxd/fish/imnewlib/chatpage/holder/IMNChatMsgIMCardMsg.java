/*
 * Holds the views of a card message row that carries two groups. The first is a title, two content
 * lines and a call label inside one container; the second is another container with its own title,
 * description and video label. The binder can show either group by toggling the two RelativeLayout
 * containers.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgIMCardMsg extends IMNChatMsgBaseHolder {

    public TextView chat_page_msg_title;
    public TextView chat_page_msg_content;
    public TextView chat_page_msg_content2;
    public TextView chat_page_msg_call;
    public RelativeLayout chat_imcard_re1;
    public RelativeLayout card_chatIntimacy;
    public TextView card_chatIntimacyTitle;
    public TextView card_chatIntimacyDesc;
    public TextView card_chatIntimacyVideo;



    public IMNChatMsgIMCardMsg(View itemView) {
        super(itemView);

        chat_page_msg_title =  itemView.findViewById(R.id.chat_page_msg_title);
        chat_page_msg_content =  itemView.findViewById(R.id.chat_page_msg_content);
        chat_page_msg_content2 =  itemView.findViewById(R.id.chat_page_msg_content2);
        chat_page_msg_call =  itemView.findViewById(R.id.chat_page_msg_call);
        chat_imcard_re1 =  itemView.findViewById(R.id.chat_imcard_re1);
        // The three lookups that follow search the whole item view, not only this container, so
        // their ids must be unique within the layout.
        card_chatIntimacy =  itemView.findViewById(R.id.card_chatIntimacy);
        card_chatIntimacyTitle =  itemView.findViewById(R.id.card_chatIntimacyTitle);
        card_chatIntimacyDesc =  itemView.findViewById(R.id.card_chatIntimacyDesc);
        card_chatIntimacyVideo =  itemView.findViewById(R.id.card_chatIntimacyVideo);
    }
}
