/*
 * Holds a tip row's text and time views, plus a plain string that the binding code can store and
 * read back through the accessor pair.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderTipsBgBlack extends RecyclerView.ViewHolder {

    /**
     * No view shows this string. It keeps only the last value given to setContent and is null
     * until that call.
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

    public IMNChatMsgHolderTipsBgBlack(View itemView) {
        super(itemView);

        tipsContent =  itemView.findViewById(R.id.chatPageTipsContent);
        chatTime = itemView.findViewById(R.id.chatPageTime);
    }
}
