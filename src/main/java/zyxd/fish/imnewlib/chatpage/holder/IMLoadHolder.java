/*
 * Chat loading-row holder that adds only a settable message-type integer to the base views.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;

import androidx.annotation.NonNull;

public class IMLoadHolder extends IMNChatMsgBaseHolder {

    /**
     * Zero until setMsgType is called; nothing here reads it.
     */
    private int msgType;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public IMLoadHolder(@NonNull View itemView) {
        super(itemView);
    }
}
