/*
 * Renders a red-packet tip row. Because it extends MessageBaseHolder and overrides layoutViews, it
 * draws the whole row instead of bubble content. It shows the sender's avatar as a circle and a
 * button whose label depends on whether the IM sender id string equals the current user id. The
 * tip text is rich text, colored by receiverColor or a default resource color. Tapping posts
 * openRedEve2 for the user's own message, or openRedEve3 with the parsed sender id and the action
 * type for someone else's.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenia.baselibrary.bean.RedTipsInfoDataV3;
import com.callenia.baselibrary.event.openRedEve2;
import com.callenia.baselibrary.event.openRedEve3;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.RichTextUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedTipsMessageBean;

import org.greenrobot.eventbus.EventBus;

public class RedTipsMessageHolder extends MessageBaseHolder {
    public static final String TAG = "RedTipsMessageHolder";
    private TextView red_tips_text;
    private TextView red_tips_btn;
    private ImageView red_tips_img;

    public RedTipsMessageHolder(View itemView) {
        super(itemView);
        red_tips_text = itemView.findViewById(R.id.red_tips_text);
        red_tips_btn = itemView.findViewById(R.id.red_tips_btn);
        red_tips_img = itemView.findViewById(R.id.red_tips_img);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.threexdjy_red_tips_message;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        if (msg instanceof RedTipsMessageBean) {
            RedTipsMessageBean messageBean = (RedTipsMessageBean) msg;
            if (null == messageBean.getData()) {
                return;
            }
            RedTipsInfoDataV3 data = messageBean.getData().getBody();

            GlideUtilNew.loadCircle(red_tips_img, data.getSenderHeadImg());
            // The user id is turned into a string with "" + so it can be compared with the string
            // sender id from the IM message.
            if (msg.getV2TIMMessage().getSender().equals(""+CacheData.INSTANCE.getMUserId())) {
                red_tips_btn.setText("发红包");
            } else {
                red_tips_btn.setText("要红包");
            }
            red_tips_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same check is repeated at click time, so the event matches the label set
                    // at bind.
                    if (msg.getV2TIMMessage().getSender().equals(""+CacheData.INSTANCE.getMUserId())) {
                        EventBus.getDefault().post(new openRedEve2());
                    } else {
                        // A sender id that Long.parseLong rejects, such as a non-numeric one,
                        // falls back to 0L. The action type is still passed, so the subscriber
                        // receives an event either way.
                        try {
                            EventBus.getDefault().post(new openRedEve3(Long.parseLong(msg.getV2TIMMessage().getSender()), data.getActionType()));
                        } catch (Exception e) {
                            EventBus.getDefault().post(new openRedEve3(0L, data.getActionType()));
                        }
                    }
                }
            });
            // A null or empty color uses the resource color. A non-empty string that
            // Color.parseColor cannot parse throws IllegalArgumentException.
            String color = data.getReceiverColor();
            if (!TextUtils.isEmpty(data.getReceiverColor()))
                red_tips_text.setTextColor(Color.parseColor(color));
            else
                red_tips_text.setTextColor(ZyBaseAgent.getApplication().getColor(R.color.family_remind_tip_color));

            // The tip text and its jump map are handed to RichTextUtil with 20dp converted to
            // pixels, and the remaining arguments are fixed values.
            RichTextUtil.loadRichText(
                red_tips_text, data.getOtherTip(), data.getOtherTipJumpMap(),
                AppUtils.dip2px(20.0F), false, 3, "家族"
            );
        }
    }
}
