/*
 * Wraps a question-answer row without caching any views; callers fetch each view by id when they
 * need it.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;

public class IMQuestAnswerHolder extends IMNChatMsgBaseHolder {
    public IMQuestAnswerHolder(View itemView) {
        super(itemView);
    }

    /**
     * Runs a fresh findViewById on every call, with no caching.
     */
    @Override
    public <T extends View> T getView(int id) {

        return itemView.findViewById(id);
    }
}
