/*
 * Holder for guard offers. It extends RecyclerView.ViewHolder directly and looks up its own
 * description, cost, confirm, cancel and timestamp views.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderGuard extends RecyclerView.ViewHolder {

    public TextView guardContent;   //守护描述
    public LinearLayout guardCancel; //取消
    /**
     * Confirm container; it and guardCancel are layouts, so click handlers go on the containers.
     */
    public LinearLayout guardSure;
    public TextView guardCoins;  //守护金额
    /**
     * Declared here because this class does not inherit the base holder's timestamp lookup.
     */
    public TextView chatTime;

    public IMNChatMsgHolderGuard(View item) {
        super(item);
        guardContent = item.findViewById(R.id.chatGuardDesc);
        guardCancel = item.findViewById(R.id.chatGuardCancel);
        guardSure = item.findViewById(R.id.chatGuardSure);
        guardCoins = item.findViewById(R.id.chatGuardMoney);
        chatTime = item.findViewById(R.id.chatPageTime);
    }

}
