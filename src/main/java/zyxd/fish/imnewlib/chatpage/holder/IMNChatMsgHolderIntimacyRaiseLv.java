/*
 * Holder for the intimacy-level-up tip, a single TextView on a plain RecyclerView.ViewHolder.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderIntimacyRaiseLv extends RecyclerView.ViewHolder {

    public TextView intimacyLvContentTv;   //亲密度提升 X级

    public IMNChatMsgHolderIntimacyRaiseLv(View item) {
        super(item);
        intimacyLvContentTv = item.findViewById(R.id.chatPageTipsRaiseIntimacyLv);
    }

}
