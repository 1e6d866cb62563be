/*
 * Holder for activity-promotion messages, adding an image, description text and action button to
 * the base views.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderActiviy extends IMNChatMsgBaseHolder {

    //活动
    public ImageView Activity_img;
    public TextView Activity_content;
    public ImageView Activity_btn;

    /**
     * These three views come from ids specific to the activity layout, so they stay null if a
     * different layout is inflated.
     */
    public IMNChatMsgHolderActiviy(View item) {
        super(item);
        Activity_img = item.findViewById(R.id.activity_img);//活动图片
        Activity_content = item.findViewById(R.id.activity_text);//活动介绍
        Activity_btn = item.findViewById(R.id.activity_btn);//活动按钮

    }

}
