/*
 * Renders a red-packet card with a title and a type description, and picks one of two backgrounds.
 * The second background is used when the IM message's local custom data equals the claimed marker
 * string, or when expireTimestamp is positive and earlier than the current time in milliseconds.
 * Otherwise the first background is used. Tapping posts openRedEve with the body, the message and
 * mode 2 when claimed, or mode 1 otherwise, on the default EventBus.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.FamilyRedBean;
import com.callenia.baselibrary.event.openRedEve;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPackMessageBean;

import org.greenrobot.eventbus.EventBus;

public class RedPackgeMessageHolder extends MessageContentHolder {
    public static final String TAG = "RedPackgeMessageHolder";
    private TextView redpack_text1, redpack_text2;
    private RelativeLayout redpack_re;
    private ImageView redpack_bg;

    public RedPackgeMessageHolder(View itemView) {
        super(itemView);
        redpack_text1 = itemView.findViewById(R.id.redpack_text1);
        redpack_text2 = itemView.findViewById(R.id.redpack_text2);
        redpack_re = itemView.findViewById(R.id.redpack_re);
        redpack_bg = itemView.findViewById(R.id.redpack_bg);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.threexdjy_redpackge_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (msg instanceof RedPackMessageBean) {
            RedPackMessageBean messageBean = (RedPackMessageBean) msg;
            if (null == messageBean.getData()) {
                return;
            }
            FamilyRedBean data = messageBean.getData().getBody();
            // String concatenation shows a null field as the text null instead of throwing.
            redpack_text1.setText("" + data.getRedPackageTitle());
            redpack_text2.setText("" + data.getRedPackageTypeDesc());

            redpack_re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The marker is read when the user taps, not at bind time, so a change to the
                    // local data after binding still picks the right mode.
                    if ("已领取".equals(msg.getV2TIMMessage().getLocalCustomData())) {
                        EventBus.getDefault().post(new openRedEve(data, msg.getV2TIMMessage(), 2));
                    } else {
                        EventBus.getDefault().post(new openRedEve(data, msg.getV2TIMMessage(), 1));
                    }

                }
            });
            // Null local data and data other than the marker both fall through to the same expiry
            // check.
            if (null != msg.getV2TIMMessage().getLocalCustomData()) {
                if (msg.getV2TIMMessage().getLocalCustomData().equals("已领取")) {
                    redpack_bg.setImageResource(R.mipmap.threexdjy_redpack_bg2);
                } else {
                    redpack_bg.setImageResource(R.mipmap.threexdjy_redpack_bg1);
                    // Zero or negative means no expiry. For example, a timestamp of 1000 is
                    // already in the past and gives the second background, while 0 keeps the
                    // first.
                    if (data.getExpireTimestamp() > 0 && data.getExpireTimestamp() < System.currentTimeMillis()) {
                        redpack_bg.setImageResource(R.mipmap.threexdjy_redpack_bg2);
                    } else {
                        redpack_bg.setImageResource(R.mipmap.threexdjy_redpack_bg1);
                    }
                }
            } else {
                redpack_bg.setImageResource(R.mipmap.threexdjy_redpack_bg1);
                if (data.getExpireTimestamp() > 0 && data.getExpireTimestamp() < System.currentTimeMillis()) {
                    redpack_bg.setImageResource(R.mipmap.threexdjy_redpack_bg2);
                } else {
                    redpack_bg.setImageResource(R.mipmap.threexdjy_redpack_bg1);
                }
            }
        }
        // Skipped only by the null-data return, so any other message type still gets the bubble
        // cleared and unpadded.
        setMessageBubbleBackground(null);
        setMessageBubbleZeroPadding();
    }
}
