/*
 * Holds the two text views of a notice row: the notice text, read from the chatPageFreeMsg id, and
 * its time label.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;

/**
 * Extends RecyclerView.ViewHolder directly instead of the shared base holder, so only these two
 * views are available.
 */
public class IMNChatMsgHolderRevoke extends RecyclerView.ViewHolder {

    public TextView tipsContent;
    public TextView chatTime;


    public IMNChatMsgHolderRevoke(View itemView) {
        super(itemView);

        tipsContent =  itemView.findViewById(R.id.chatPageFreeMsg);
        chatTime =  itemView.findViewById(R.id.chatPageTime);
    }
}
