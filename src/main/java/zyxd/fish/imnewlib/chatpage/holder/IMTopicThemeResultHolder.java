/*
 * Holds a result row that caches only its time view and looks up any other view by id when asked.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;

public class IMTopicThemeResultHolder extends RecyclerView.ViewHolder {

    public TextView chatTime;

    public IMTopicThemeResultHolder(View itemView) {
        super(itemView);
        chatTime = itemView.findViewById(R.id.chatPageTime);
    }


    /**
     * Searches the item view on each call. The return type is inferred at the call site, so asking
     * for the wrong type fails there with a ClassCastException.
     */
    public <T extends View> T getView(int viewId) {

        return itemView.findViewById(viewId);
    }
}
