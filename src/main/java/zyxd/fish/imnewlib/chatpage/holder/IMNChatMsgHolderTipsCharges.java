/*
 * Holds the tip text and time views of a tip row and is built directly on RecyclerView.ViewHolder.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderTipsCharges extends RecyclerView.ViewHolder {

    public TextView tipsContent;
    public TextView chatTime;

    public IMNChatMsgHolderTipsCharges(View itemView) {
        super(itemView);

        // Reads the same tip and time ids as the other tip holders in this package.
        tipsContent =  itemView.findViewById(R.id.chatPageTipsContent);
        chatTime = itemView.findViewById(R.id.chatPageTime);
    }
}
