/*
 * Holds the four text views of a tip card: a title, a description, a call action label and a time.
 * The constructor looks each one up once from the inflated view.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderTipsCallIntimacy extends RecyclerView.ViewHolder {

    public TextView tipsContent;
    public TextView tipsCall;
    public TextView chatTime;
    public TextView tipsTitle;


    public IMNChatMsgHolderTipsCallIntimacy(View itemView) {
        super(itemView);

        tipsContent =  itemView.findViewById(R.id.chatIntimacyDesc);
        // tipsCall is only looked up here, and this class attaches no click listener to it.
        tipsCall =  itemView.findViewById(R.id.chatIntimacyVideo);
        chatTime =  itemView.findViewById(R.id.chatPageTime);
        tipsTitle =  itemView.findViewById(R.id.chatIntimacyTitle);
    }
}
