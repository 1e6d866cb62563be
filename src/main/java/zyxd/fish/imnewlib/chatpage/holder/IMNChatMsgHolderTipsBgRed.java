/*
 * Holds a tip row's text and time views together with a string that is kept only in the holder and
 * is set and read through the accessors.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderTipsBgRed extends RecyclerView.ViewHolder {

    /**
     * No view displays this string. It starts as null and holds whatever setContent last stored.
     */
    private String content;
    public TextView tipsContent;
    public TextView chatTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public IMNChatMsgHolderTipsBgRed(View itemView) {
        super(itemView);

        tipsContent =  itemView.findViewById(R.id.chatPageTipsContent);
        chatTime = itemView.findViewById(R.id.chatPageTime);
    }
}
