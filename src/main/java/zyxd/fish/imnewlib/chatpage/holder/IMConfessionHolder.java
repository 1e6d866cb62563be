/*
 * Confession message holder that adds nothing to the shared base views.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;

import androidx.annotation.NonNull;

public class IMConfessionHolder extends IMNChatMsgBaseHolder {


    public IMConfessionHolder(@NonNull View itemView) {
        super(itemView);
    }
}
