/*
 * Caches the views of a question-style chat row so the binding code can fill them without repeated
 * lookups. The constructor builds the base holder first, then resolves each reference once from
 * the inflated item view. Every field is public, so the binder reads and changes them directly.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderQuestionMsg extends IMNChatMsgBaseHolder {

    /**
     * Holds the nested list of question options; this class sets no adapter or layout manager on
     * it.
     */
    public RecyclerView item_question_list;
    public TextView item_question_title;
    public TextView item_question;
    public ImageView item_icon;
    public ImageView item_question_tip_icon;
    public TextView item_question_tip;
    public LinearLayout item_question_tip_lin;
    public LinearLayout item_question_lin;
    public RelativeLayout item_question_re;
    public TextView chatPageContent;


    public IMNChatMsgHolderQuestionMsg(View itemView) {
        super(itemView);

        // Each lookup returns null when the inflated layout lacks that id, so this holder must be
        // built from a layout that has all ten ids.
        item_question_list =  itemView.findViewById(R.id.item_question_list);
        item_question_title =  itemView.findViewById(R.id.item_question_title);
        item_question =  itemView.findViewById(R.id.item_question);
        item_icon =  itemView.findViewById(R.id.item_icon);
        item_question_tip_icon =  itemView.findViewById(R.id.item_question_tip_icon);
        item_question_tip =  itemView.findViewById(R.id.item_question_tip);
        item_question_tip_lin =  itemView.findViewById(R.id.item_question_tip_lin);
        item_question_lin =  itemView.findViewById(R.id.item_question_lin);
        item_question_re =  itemView.findViewById(R.id.item_question_re);
        chatPageContent =  itemView.findViewById(R.id.chatPageContent);
    }
}
