/*
 * Holder for custom tip rows, keeping the tip string alongside the TextView that shows it.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.TextView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderCustomTip extends IMNChatMsgBaseHolder {

    /**
     * Stored separately from tipsContent; setting it does not update the displayed text.
     */
    private String content;//存储提示

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public TextView tipsContent;   //提示文本信息


    /**
     * This field hides the base chatTime and is filled from the same chatPageTime id, so both
     * refer to one view.
     */
    public TextView chatTime;   //消息时间戳

    public IMNChatMsgHolderCustomTip(View item) {
        super(item);
        tipsContent = item.findViewById(R.id.chatPageTipsContent);

        chatTime = item.findViewById(R.id.chatPageTime);

    }

}
