/*
 * Renders a family tip row from a TipMessageBean as colored rich text, choosing which tip, color
 * and jump map to use from three things. These are whether the user sent it, whether the body
 * carries a red package id, and whether the message's CloudCustomData names the current user as
 * receiver. Red-package tips go through RichTextUtil.loadRichText2 with the package id and message
 * uid; other tips go through loadRichText. A tap on the text is forwarded to the holder's
 * onItemClickListener, and that listener is removed again when the holder is recycled.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.callenia.baselibrary.bean.FamilyCloudCustomData;
import com.callenia.baselibrary.bean.TipsInfoDataV3;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.RichTextUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipMessageBean;

import java.util.HashMap;

public class CustomTipsMessageHolder extends MessageBaseHolder {
    private TextView family_tips_text;

    public static final String TAG = "CustomTipsMessageHolder";

    public CustomTipsMessageHolder(View itemView) {
        super(itemView);
        family_tips_text = itemView.findViewById(R.id.family_tips_text);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.threexdjy_custom_tips_message;
    }


    /**
     * Overrides layoutViews itself without calling super, so everything this row shows is bound
     * here.
     */
    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        if (msg == null || family_tips_text == null) {
            return;
        }

        if(msg instanceof TipMessageBean){
            TipMessageBean tipMessageBean = (TipMessageBean) msg;
            // A tip without data or without a body is ignored.
            if(tipMessageBean.getData()==null || tipMessageBean.getData().getBody()==null) return;


        TipsInfoDataV3 data = tipMessageBean.getData().getBody();
        // Stays null when the message has no CloudCustomData, the map has no "CustomData" entry,
        // or parsing fails; that leads to the other-member text below.
        FamilyCloudCustomData customData=null;
        // CloudCustomData is parsed as a generic map, and only its "CustomData" entry is
        // re-serialized and mapped to FamilyCloudCustomData. If the data is not JSON, the custom
        // data is skipped.
        if (msg.getV2TIMMessage().getCloudCustomData() != null) {
            try {
            HashMap hashmap=  new Gson().fromJson(msg.getV2TIMMessage().getCloudCustomData(), HashMap.class);
            if(hashmap!=null) {
                if (hashmap.get("CustomData") != null) {
                    // The nested value is turned back into JSON and parsed again, because the
                    // generic map holds it as plain maps rather than a FamilyCloudCustomData.
                    customData = new Gson().fromJson(new Gson().toJson(hashmap.get("CustomData")), FamilyCloudCustomData.class);
                }

            }
            } catch (JsonParseException e) {
                customData = null;
            }
        }

        if (family_tips_text != null) {
            // The old listener is removed before a new one is set, and the new one reads
            // onItemClickListener at tap time, so a listener set after binding is still used.
            family_tips_text.setOnClickListener(null);
            family_tips_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnItemClickListener listener = onItemClickListener;
                    if (listener != null) {
                        listener.onMessageClick(family_tips_text, msg);
                    }
                }
            });
        }

        // Every branch below sets both the text color and the text. An empty color string falls
        // back to family_remind_tip_color, so a reused row never keeps the color of an earlier
        // message.
        if (msg.isSelf()) {

            String colorStr = data.getSenderColor();
            if(!TextUtils.isEmpty(data.getSenderColor())) {
                family_tips_text.setTextColor(Color.parseColor(colorStr));
            } else {
                family_tips_text.setTextColor(ZyBaseAgent.getApplication().getColor(R.color.family_remind_tip_color));
            }

            // A red package id that is null or "" counts as no red package.
            if(data.getRedPackageId()!=null && !data.getRedPackageId().equals("")) {

                //发红包的消息，跳转
                RichTextUtil.loadRichText2(family_tips_text, data.getSenderTip(), data.getSenderTipJumpMap(), AppUtils.dip2px(20), false,data.getRedPackageId(),data.getRedPackageMsgUid(),3, "家族富文本高亮");


            }else {
                RichTextUtil.loadRichText(family_tips_text, data.getSenderTip(), data.getSenderTipJumpMap(), AppUtils.dip2px(20), false, 3, "家族");

            }

        } else {
            if(data.getRedPackageId()!=null && !data.getRedPackageId().equals("")) {


                // Compares the package's user id with the cached current user id; when they match,
                // the red-package user tip and color are used instead of the receiver's.
                if(data.getRedPackageUserId()== CacheData.INSTANCE.getMUserId()) {


                    String colorStr = data.getRedPackageUserColor();
                    if(!TextUtils.isEmpty(data.getRedPackageUserColor())) {
                        family_tips_text.setTextColor(Color.parseColor(colorStr));
                    } else {
                        family_tips_text.setTextColor(ZyBaseAgent.getApplication().getColor(R.color.family_remind_tip_color));
                    }

                    RichTextUtil.loadRichText2(family_tips_text, data.getRedPackageUserTip(), data.getRedPackageUserTipJumpMap(), AppUtils.dip2px(20), false,data.getRedPackageId(),data.getRedPackageMsgUid(),3, "家族富文本高亮");

                } else {

                    String colorStr = data.getReceiverColor();
                    if(!TextUtils.isEmpty(data.getReceiverColor())) {
                        family_tips_text.setTextColor(Color.parseColor(colorStr));
                    } else {
                        family_tips_text.setTextColor(ZyBaseAgent.getApplication().getColor(R.color.family_remind_tip_color));
                    }

                    RichTextUtil.loadRichText2(family_tips_text, data.getReceiverTip(), data.getReceiverTipJumpMap(), AppUtils.dip2px(20), false,data.getRedPackageId(),data.getRedPackageMsgUid(),3, "家族富文本高亮");

                }

            } else {
                if(customData!=null && customData.getReceiverId()!=null) {

                    // The receiver id is a string and is compared with the user id turned into a
                    // string. Example: receiver "1001" and user id 1001 give "1001", which
                    // matches, so the V2 receiver tip is shown.
                    if(customData.getReceiverId().equals(""+CacheData.INSTANCE.getMUserId())){

                        String colorStr = data.getReceiverColorV2();
                        if (!TextUtils.isEmpty(data.getReceiverColorV2())) {
                            family_tips_text.setTextColor(Color.parseColor(colorStr));
                        } else {
                            family_tips_text.setTextColor(ZyBaseAgent.getApplication().getColor(R.color.family_remind_tip_color));
                        }

                        RichTextUtil.loadRichText(family_tips_text, data.getReceiverTipV2(), data.getReceiverTipJumpMapV2(), AppUtils.dip2px(20), false, 3, "家族");


                    } else {
                        String colorStr = data.getOtherColor();
                        if(!TextUtils.isEmpty(data.getOtherColor())) {
                            family_tips_text.setTextColor(Color.parseColor(colorStr));
                        } else {
                            family_tips_text.setTextColor(ZyBaseAgent.getApplication().getColor(R.color.family_remind_tip_color));
                        }

                        RichTextUtil.loadRichText(family_tips_text,data.getOtherTip(), data.getOtherTipJumpMap(), AppUtils.dip2px(20), false, 3, "家族");
                    }


                } else {
                    // Reached when CloudCustomData gave no usable receiver id; this shows the same
                    // other-member tip as a receiver that doesn't match.
                    String colorStr = data.getOtherColor();
                    if(!TextUtils.isEmpty(data.getOtherColor())) {
                        family_tips_text.setTextColor(Color.parseColor(colorStr));
                    } else {
                        family_tips_text.setTextColor(ZyBaseAgent.getApplication().getColor(R.color.family_remind_tip_color));
                    }

                    RichTextUtil.loadRichText(family_tips_text,data.getOtherTip(), data.getOtherTipJumpMap(), AppUtils.dip2px(20), false, 3, "家族");
                }

            }
        }

        }

    }

    @Override
    public void onRecycled() {
        // Removing the listener here keeps a recycled row from forwarding taps for its previous
        // message.
        if (family_tips_text != null) {
            family_tips_text.setOnClickListener(null);
        }
        super.onRecycled();
    }
}
