/*
 * Holds the views of a question-and-answer chat row: question text and icon, answer text and icon,
 * and the container that wraps the answer. The constructor looks up each reference once, after the
 * base holder is set up, and exposes it as a public field for the binding code.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderQuestionMsg2 extends IMNChatMsgBaseHolder {

    public TextView item_question_title;
    public TextView item_question;
    public TextView item_answer;
    public ImageView item_icon;
    public ImageView item_question_icon;
    public ImageView item_answer_icon;
    public LinearLayout item_answer_lin;


    public IMNChatMsgHolderQuestionMsg2(View itemView) {
        super(itemView);

        // A lookup returns null for any id missing from the inflated layout.
        item_question_title =  itemView.findViewById(R.id.item_question_title);
        item_question =  itemView.findViewById(R.id.item_question);
        item_answer =  itemView.findViewById(R.id.item_answer);
        item_icon =  itemView.findViewById(R.id.item_icon);
        item_question_icon =  itemView.findViewById(R.id.item_question_icon);
        item_answer_icon =  itemView.findViewById(R.id.item_answer_icon);
        item_answer_lin =  itemView.findViewById(R.id.item_answer_lin);
    }
}
