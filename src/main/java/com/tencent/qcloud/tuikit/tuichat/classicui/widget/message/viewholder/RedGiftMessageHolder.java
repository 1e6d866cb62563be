/*
 * Renders a gift message card showing the receiver's name and avatar, the gift description and
 * icon, and a badge chosen by gift type. An action button changes color and label for three
 * viewers: the sender (self), the receiver (current user id matches receiverId), and anyone else.
 * A throttled tap builds a FamilyGiftEvent through sendEventToAct and posts it on the default
 * EventBus. The event carries a prefilled receiver and gift for the first two viewers, and zeros
 * and empty strings otherwise, which leaves target selection to the subscriber.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenia.baselibrary.bean.FamilyGiftBean;
import com.callenia.baselibrary.event.FamilyGiftEvent;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FamilyGiftMessageBean;

import org.greenrobot.eventbus.EventBus;

public class RedGiftMessageHolder extends MessageContentHolder {
    public static final String TAG = "RedGiftMessageHolder";

    private TextView family_gift_name;
    private TextView family_gift_text;
    private TextView family_gift_btn;
    private ImageView family_gift_img1;
    private ImageView family_gift_img2;
    private ImageView family_gift_mark;

    public RedGiftMessageHolder(View itemView) {
        super(itemView);
        family_gift_name = itemView.findViewById(R.id.family_gift_name);
        family_gift_text = itemView.findViewById(R.id.family_gift_text);
        family_gift_btn = itemView.findViewById(R.id.family_gift_btn);
        family_gift_img1 = itemView.findViewById(R.id.family_gift_img1);
        family_gift_img2 = itemView.findViewById(R.id.family_gift_img2);
        family_gift_mark = itemView.findViewById(R.id.family_gift_mark);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.threexdjy_redgift_message;
    }


    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (msg instanceof FamilyGiftMessageBean) {
            FamilyGiftMessageBean messageBean = (FamilyGiftMessageBean) msg;
            if (null == messageBean.getData()) {
                return;
            }
            FamilyGiftBean active = messageBean.getData().getBody();
            family_gift_name.setText(active.getReceiverName());
            family_gift_text.setText(active.getGiftDesc());
            GlideUtilNew.load(family_gift_img1, active.getGiftIcon());
            GlideUtilNew.loadRound(family_gift_img2, active.getReceiverHeadImg(), GlideEnum.ALL, 3);
            // The type is read once and used for both the badge and the click event.
            int giftType = active.getGiftTypeV2();
            //type_value : 0-普通礼物, 1-心愿礼物, 2-幸运礼物
            handleGiftMask(giftType, active.getWishGiftIsSuccess());
            // The self check comes first, so a message sent by the current user always shows the
            // continue-sending style, even when that user is also the receiver.
            if (msg.isSelf()) {
                family_gift_btn.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius21_fc6076_ff9a44);
                family_gift_btn.setText("继续赠送");
            } else if (CacheData.INSTANCE.getMUserId() == active.getReceiverId()) {
                family_gift_btn.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius21_ff005a_ff8ab9);
                family_gift_btn.setText("回赠");
            } else {
                family_gift_btn.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius21_7b7f93_9fa3b6);
                family_gift_btn.setText("我也要送");
            }
            // The lambda captures this bind's msg and body, and the listener is replaced on every
            // bind.
            family_gift_btn.setOnClickListener(v -> {
                // The click goes ahead only when updateViewTime(1000) returns true, which
                // throttles repeated taps.
                if (AppUtils.updateViewTime(1000)) {
                    // The branches mirror the label choice above, so the event sent matches the
                    // button text shown.
                    if (msg.isSelf()) {
                        //继续赠送
                        if (
                            active.getReceiverId() != null
                            && active.getReceiverName() != null
                            && active.getReceiverHeadImg() != null
                        ) {
                            // For self messages, resending targets the same receiver with the same
                            // gift type, id, count and icon.
                            sendEventToAct(
                                active.getReceiverId(),
                                active.getReceiverName(),
                                active.getReceiverHeadImg(),
                                giftType,
                                active.getGiftId(),
                                active.getGiftNum(),
                                active.getGiftIcon()
                            );
                        } else {
                            // If any of the receiver id, name or avatar is null, an empty event is
                            // posted, the same as the send-too case.
                            sendEventToAct(0L, "", "", 0, 0, 0 ,"");
                        }
                    } else {
                        //别人的礼物
                        if (CacheData.INSTANCE.getMUserId() == active.getReceiverId()) {
                            //回赠
                            sendEventToAct(
                                active.getSenderId(),
                                msg.getNickName(),
                                msg.getFaceUrl(),
                                giftType,
                                active.getGiftId(),
                                active.getGiftNum(),
                                active.getGiftIcon()
                            );
                        } else {
                            //我也要送
                            sendEventToAct(0L, "", "", 0, 0, 0, "");
                        }
                    }
                }
            });
        }
        // These run for any message type and are skipped only by the null-data return above.
        setMessageBubbleBackground(null);
        setMessageBubbleZeroPadding();
    }

    /**
     * Wraps the arguments in a FamilyGiftEvent whose first field is always 0 and posts it, so this
     * holder never learns how the gift is sent.
     */
    private void sendEventToAct(
        Long ReceiverId,
        String ReceiverName,
        String ReceiverHeadImg,
        int GiftTypeV2,
        int GiftId,
        int giftCount,
        String coverUrl
    ) {
        FamilyGiftEvent familyGiftEvent = new FamilyGiftEvent(
            0,
            ReceiverId,
            ReceiverName,
            ReceiverHeadImg,
            GiftTypeV2,
            GiftId,
            giftCount,
            coverUrl
        );
        EventBus.getDefault().post(familyGiftEvent);
    }


    /**
     * Maps the gift type to the badge. Type 0 hides it, type 1 shows the wish image or the
     * not-achieved image depending on isSuccess, and type 2 shows the lucky image. For example,
     * type 1 with isSuccess false shows the not-achieved image, made visible.
     */
    private void handleGiftMask(int type_value, boolean isSuccess) {
        // The null check lets the method work with a layout that has no badge view.
        if (family_gift_mark != null) {
            //type_value : 0-普通礼物, 1-心愿礼物, 2-幸运礼物
            switch (type_value) {
                case 0:
                    family_gift_mark.setVisibility(View.GONE);
                    break;
                case 1:
                    if (isSuccess) {
                        family_gift_mark.setImageDrawable(AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_gift_type_wish));
                    } else {
                        family_gift_mark.setImageDrawable(AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_gift_wish_not_achieved));
                    }
                    family_gift_mark.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    family_gift_mark.setImageDrawable(AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_gift_type_lucky));
                    family_gift_mark.setVisibility(View.VISIBLE);
                    break;
                // Any other type leaves the badge's image and visibility as the previous bind left
                // them.
                default:
                    break;
            }
        }
    }
}
