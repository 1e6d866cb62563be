/*
 * Renders an at-all message inside the text bubble's msg_body_tv view. For the user's own messages
 * it uses the sender color, tip and jump map of the body, and for anyone else's it uses the other
 * color, tip and jump map. Rows whose AtAllMessageBean has no data or no body return before the
 * theme color or any text is applied.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.callenia.baselibrary.bean.FamilyAtAllMsgData;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.RichTextUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AtAllMessageBean;

public class AtAllMessageHolder extends TextMessageHolder {

    protected TextView msgBodyText;

    public static final String TAG = "AtAllMessageHolder";

    public AtAllMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.threexdjy_message_adapter_content_text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        if(msg instanceof AtAllMessageBean){
            AtAllMessageBean bean = (AtAllMessageBean) msg;
            if(bean.getData()==null) return;
            FamilyAtAllMsgData data = bean.getData();
            if(data.getBody()==null) return;

            setThemeColor(msg);



            if (msg.isSelf()) {

                String colorStr = data.getBody().getSenderColor();
                // A color is applied only when the string is non-empty; otherwise the text keeps
                // the color it already has. Color.parseColor throws on a string it cannot parse.
                if(!TextUtils.isEmpty(colorStr)) {
                    msgBodyText.setTextColor(Color.parseColor(colorStr));
                }

                // Both branches pass the same fixed trailing arguments to
                // RichTextUtil.loadRichText; only the tip text and the jump map differ.
                RichTextUtil.loadRichText(msgBodyText, data.getBody().getSenderTip(), data.getBody().getSenderJumpMap(), AppUtils.dip2px(20), false, 3, "家族");


            } else {
                String colorStr = data.getBody().getOtherColor();
                if(!TextUtils.isEmpty(colorStr)) {
                    msgBodyText.setTextColor(Color.parseColor(colorStr));
                }

                RichTextUtil.loadRichText(msgBodyText,data.getBody().getOtherTip(), data.getBody().getOtherJumpMap(), AppUtils.dip2px(20), false, 3, "家族");

            }
        }


    }


}
