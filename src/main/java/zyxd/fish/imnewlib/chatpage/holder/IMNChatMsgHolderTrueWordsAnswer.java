/*
 * Holds a row that shows a question and its answer, plus progress and failure views for the send
 * state.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderTrueWordsAnswer extends IMNChatMsgBaseHolder {

    public ProgressBar sendStateProgress;
    public ImageView sendStateFailIcon;

    /**
     * The question and answer views are private and have no accessor here, so only code inside
     * this class can reach them.
     */
    private TextView questionTv;
    private TextView answerTv;

    public IMNChatMsgHolderTrueWordsAnswer(View itemView) {
        super(itemView);
        sendStateProgress =  itemView.findViewById(R.id.chatPageMsgSendStateProgress);
        sendStateFailIcon =  itemView.findViewById(R.id.chatPageMsgSendStateFail);
        questionTv =  itemView.findViewById(R.id.tureWordQuestion);
        answerTv =  itemView.findViewById(R.id.tureWordAnswer);
    }

}
