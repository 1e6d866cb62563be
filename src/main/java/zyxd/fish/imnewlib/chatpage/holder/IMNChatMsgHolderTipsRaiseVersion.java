/*
 * Holds a tip row's text and time views, plus a holder-only string that the binding code stores
 * and reads back through the accessor pair.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderTipsRaiseVersion extends RecyclerView.ViewHolder {

    /**
     * No view shows this string. It is null until setContent is called and then keeps the last
     * value given.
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

    public IMNChatMsgHolderTipsRaiseVersion(View itemView) {
        super(itemView);

        tipsContent =  itemView.findViewById(R.id.chatPageTipsContent);
        chatTime =  itemView.findViewById(R.id.chatPageTime);
    }
}
