/*
 * Holder for fate-angel messages, adding content text, tip text, an icon, its layout and a diamond
 * icon.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderFateAngel extends IMNChatMsgBaseHolder {

    public TextView content;   //内容
    public TextView chatPageTipsContent;   //提示内容
    /**
     * This hides the base class field of the same name; both are looked up from the
     * chatPageDiamond id, so a reference typed as the base class reads the base field, which
     * resolves to that same view.
     */
    public ImageView chatPageDiamond;      //钻石图标
    public ImageView item_fate_icon;      //图标
    public LinearLayout item_fate_lin;      //图标布局

    public IMNChatMsgHolderFateAngel(View item) {
        super(item);
        content = item.findViewById(R.id.chatPageContent);

        chatPageTipsContent = item.findViewById(R.id.chatPageTipsContent);

        item_fate_icon = item.findViewById(R.id.item_fate_icon);

        item_fate_lin = item.findViewById(R.id.item_fate_lin);

        chatPageDiamond = item.findViewById(R.id.chatPageDiamond);

    }

}
