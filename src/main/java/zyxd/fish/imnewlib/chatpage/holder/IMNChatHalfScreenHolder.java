/*
 * Bare holder for the half-screen chat list, with no view lookups of its own.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class IMNChatHalfScreenHolder extends RecyclerView.ViewHolder {

    public IMNChatHalfScreenHolder(@NonNull View itemView) {
        super(itemView);
    }
}
