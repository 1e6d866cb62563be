package zyxd.fish.imnewlib.chatpage;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.callenia.baselibrary.bean.IMCloudInfo;
import com.callenia.baselibrary.bean.JumpInfo;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.callenia.baselibrary.bean.QuestionAnswerContent;
import com.callenia.baselibrary.bean.QuestionAnswerInfo;
import com.callenia.baselibrary.bean.TipsButtonInfo;
import com.callenia.baselibrary.bean.TipsInfoDataV3;
import com.callenia.baselibrary.bean.TipsInfoV3;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.event.ChatWebEve;
import com.callenia.baselibrary.event.EventTaskGuideEntrance;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.CenteredImageTextView;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.GsonHelper;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.RichTextUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.chatpage.holder.IMLoadHolder;
import zyxd.fish.imnewlib.chatpage.holder.IMQuestAnswerHolder;
import zyxd.fish.imnewlib.util.IMNMsgParser;

public class IMNChatAdapterLoadHelper extends IMSendChatEvent implements IMNChatAdapterLoadImpl {
    /**
     * The tracker is static, so request state is shared by every helper instance and outlives one
     * bind.
     */
    private static final TopicThemeRequestTracker topicThemeRequestTracker = new TopicThemeRequestTracker();

//    V3回消息提示
    @Override
    public void loadTipsV3(IMLoadHolder holder, V2TIMMessage message) {
        FrameLayout tipsParent = holder.getView(R.id.chatPageTipsParentV3);
        Object tag = tipsParent.getTag();
        // A view that is still showing this same message is not rebuilt. The tag is set before the
        // content check, so a message with empty content also counts as already bound.
        if (tag != null && tag instanceof String && TextUtils.equals((String) tag, message.getMsgID())) {
            return;
        }
        tipsParent.setTag(message.getMsgID());
        String content = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(content)) {
            return;
        }

        TipsInfoV3 tipsInfo = GsonHelper.getGson().fromJson(content, TipsInfoV3.class);
        TipsInfoDataV3 tipsInfoBody = tipsInfo.getBody();
        if (tipsInfoBody == null) {
            return;
        }

        String tip = "";
        String color = "";
        String backgroundColor = "";
        HashMap<String, JumpInfo> jumpMap = null;
        List<TipsButtonInfo> buttons = tipsInfoBody.getButtons();
        View tipsStyle1 = holder.getView(R.id.chatPageTipsStyle1);
        View tipsStyle2 = holder.getView(R.id.chatPageTipsStyle2);
        if (buttons != null && buttons.size() > 0) {
            tipsStyle1.setVisibility(View.GONE);
            tipsStyle2.setVisibility(View.VISIBLE);
            loadTipsStyle2(holder, tipsStyle2, message, tipsInfoBody, buttons);
        } else {
            tipsStyle1.setVisibility(View.VISIBLE);
            tipsStyle2.setVisibility(View.GONE);
            View tipsThreeBg = holder.getView(R.id.chatPageTipsThreeBg);
            TextView tipsThreeContent = holder.getView(R.id.chatPageTipsThreeContent);

            if (message.isSelf()) {
                tip = tipsInfoBody.getSenderTip();
                color = tipsInfoBody.getSenderColor();
                backgroundColor = tipsInfoBody.getSenderBackgroundColor();
                jumpMap = tipsInfoBody.getSenderTipJumpMap();
            } else {
                tip = tipsInfoBody.getReceiverTip();
                color = tipsInfoBody.getReceiverColor();
                backgroundColor = tipsInfoBody.getReceiverBackgroundColor();
                jumpMap = tipsInfoBody.getReceiverTipJumpMap();
            }
            if (!TextUtils.isEmpty(backgroundColor)) {
                if (tipsThreeBg instanceof RoundFrameLayout) {
                    ((RoundFrameLayout) tipsThreeBg).getDelegate().setBackgroundColor(Color.parseColor(backgroundColor));
                } else {
                    tipsThreeBg.setBackgroundColor(Color.parseColor(backgroundColor));
                }
            } else {
                if (tipsThreeBg instanceof RoundFrameLayout) {
                    ((RoundFrameLayout) tipsThreeBg).getDelegate().setBackgroundColor(AppUtils.getColor(R.color.chat_tip_bg2));
                } else {
                    tipsThreeBg.setBackgroundColor(AppUtils.getColor(R.color.chat_tip_bg2));
                }
            }
            int textColor = resolveTipsTextColor(color, backgroundColor);
            tipsThreeContent.setTextColor(textColor);

            if (TextUtils.isEmpty(tip)) {
                // Height 0 together with GONE collapses the slot fully, even if a later bind only
                // toggles visibility.
                tipsParent.getLayoutParams().height = 0;
                tipsParent.setVisibility(View.GONE);
                return;
            }

            tipsParent.setVisibility(View.VISIBLE);
            tipsParent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (tip.contains("对方发来消息")) {
                LogUtil.d("IMNChatAdapterLoadHelper", "fa");
            }
            int dp18 = AppUtils.dip2px(18);
            CenteredImageTextView tvCenterImage = tipsParent.findViewById(R.id.chatPageTipsThreeContent2);
            // The text is cleared before the async HTML load, so a recycled view does not show the
            // previous tip while it loads.
            tvCenterImage.setText("");
            tvCenterImage.setTextColor(textColor);

            tvCenterImage.setHtmlTextAsync(tip, dp18, jumpMap, 4, "私聊提示消息", true, null, null);
        }
    }

    /**
     * An explicit colour wins if it parses. A malformed colour string falls through to the
     * defaults and does not throw.
     */
    private int resolveTipsTextColor(String color, String backgroundColor) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (Exception ignore) {
            }
        }
        // UI19 提示条文字颜色根据背景色浅深自适应
        if (ConfigValue.UI_TYPE == AppUiType.UI19 && isLightColor(backgroundColor)) {
            return Color.parseColor("#8E8E93");
        }
        return AppUtils.getColor(R.color.chat_tip_color1);
    }

    private boolean isLightColor(String colorValue) {
        if (TextUtils.isEmpty(colorValue)) {
            return false;
        }
        try {
            int color = Color.parseColor(colorValue);
            // This is the weighted brightness, from 0 to 1. For #F0F0F2 it is (0.299*240 +
            // 0.587*240 + 0.114*242) / 255 ≈ 0.94, which is light. Pure black gives 0, which is
            // dark.
            double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
            return luminance > 0.72;
        } catch (Exception ignore) {
            return false;
        }
    }

    private void loadTipsStyle2(IMLoadHolder holder, View itemView, V2TIMMessage message,
                                TipsInfoDataV3 tipsInfoBody, List<TipsButtonInfo> buttons) {
        String tip = "";
        String color = "";
        HashMap<String, JumpInfo> jumpMap = null;
        TextView tipsThreeContent = itemView.findViewById(R.id.chatPageTipsThreeContent);
        if (message.isSelf()) {
            tip = tipsInfoBody.getSenderTip();
            color = tipsInfoBody.getSenderColor();
            jumpMap = tipsInfoBody.getSenderTipJumpMap();
        } else {
            tip = tipsInfoBody.getReceiverTip();
            color = tipsInfoBody.getReceiverColor();
            jumpMap = tipsInfoBody.getReceiverTipJumpMap();
        }
        // The button style has no background colour from the server, so a fixed light grey stands
        // in for it. Under UI19, with no explicit text colour, this always resolves to the grey
        // text.
        tipsThreeContent.setTextColor(resolveTipsTextColor(color, "#FFF0F0F2"));

        View tipsParent = holder.getView(R.id.chatPageTipsParentV3);
        if (TextUtils.isEmpty(tip)) {
            tipsParent.getLayoutParams().height = 0;
            tipsParent.setVisibility(View.GONE);
            return;
        }
        tipsParent.setVisibility(View.VISIBLE);
        tipsParent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        RichTextUtil.loadRichText(tipsThreeContent, tip, jumpMap, AppUtils.dip2px(18), true, 4, "私聊提示消息");

        // Both slots are hidden first, so a reused view never keeps a button from an earlier
        // message.
        View rlButton1 = itemView.findViewById(R.id.chatPageTipsBt1);
        rlButton1.setVisibility(View.GONE);
        ImageView buttonIcon1 = rlButton1.findViewById(R.id.chatPageTipsBt1Icon);
        TextView buttonTitle1 = rlButton1.findViewById(R.id.chatPageTipsBt1Title);
        View rlButton2 = itemView.findViewById(R.id.chatPageTipsBt2);
        rlButton2.setVisibility(View.GONE);
        ImageView buttonIcon2 = rlButton2.findViewById(R.id.chatPageTipsBt2Icon);
        TextView buttonTitle2 = rlButton2.findViewById(R.id.chatPageTipsBt2Title);
        List<View> parents = new ArrayList<>();
        parents.add(rlButton1);
        parents.add(rlButton2);
        List<ImageView> buttonIcons = new ArrayList<>();
        buttonIcons.add(buttonIcon1);
        buttonIcons.add(buttonIcon2);
        List<TextView> buttonTitles = new ArrayList<>();
        buttonTitles.add(buttonTitle1);
        buttonTitles.add(buttonTitle2);
        for (int i = 0; i < buttons.size(); i++) {
            // There are only two button slots. Any buttons past the second are ignored.
            if (i >= parents.size()) {
                return;
            }
            View parent = parents.get(i);
            parent.setVisibility(View.VISIBLE);
            TipsButtonInfo button = buttons.get(i);
            ImageView icon = buttonIcons.get(i);
            GlideUtilNew.load(icon, button.getIcon());
            TextView title = buttonTitles.get(i);
            title.setText(button.getName());
            // Each listener captures its own button, so every slot jumps with its own config. A
            // button without a config does nothing when clicked.
            parent.setOnClickListener(view -> {
                if (button.getJumpConfig() != null) {
                    RichTextUtil.doClickLogic(button.getJumpConfig(), 4, "私聊");
                }
            });
        }
    }

    public void loadTipsV3_2(LinearLayout sexLayout, TextView sexText, ImageView sexIcon, FrameLayout tipsParent, TextView tipsThreeContent,CardView tips, V2TIMMessage message) {
        String cloudCustomData = message.getCloudCustomData();
        if (TextUtils.isEmpty(cloudCustomData)) {
            return;
        }
        MsgCustomInfoBean msgCustomInfo = GsonHelper.getGson().fromJson(cloudCustomData, MsgCustomInfoBean.class);
        if (!message.isSelf()) {
            // An incoming message with no expiry time shows neither the label nor the tips bar.
            if (msgCustomInfo.getExpireTime() == null) {
                return;
            }
            // 新的文案
            if (null != sexLayout) {
                sexLayout.setOnClickListener(v -> {
                    // The click only acts when the cached sex value is 0. It opens the given jump
                    // URL, or the chat web page if there is none.
                    if (CacheData.INSTANCE.getMSex() == 0) {
                        if (msgCustomInfo.getJumpUrl() != null && !TextUtils.isEmpty(msgCustomInfo.getJumpUrl())) {
                            EventBus.getDefault().post(new EventTaskGuideEntrance(msgCustomInfo.getJumpType(), msgCustomInfo.getJumpUrl(), null));
                        } else {
                            EventBus.getDefault().post(new ChatWebEve());
                        }
                    }

                });
                // The message counts as expired only when the time is positive and already past.
                // Zero or negative means it never expires.
                if (msgCustomInfo.getExpireTime() > 0 && msgCustomInfo.getExpireTime() < System.currentTimeMillis()) {
                    if (!TextUtils.isEmpty(msgCustomInfo.getExpireContent())) {
                        sexLayout.setVisibility(View.VISIBLE);
                        if (msgCustomInfo.getExpireIcon() != null && !msgCustomInfo.getExpireIcon().isEmpty()) {
                            GlideUtilNew.load(sexIcon, msgCustomInfo.getExpireIcon());
                        } else {
                            sexIcon.setImageResource(R.mipmap.threexdjy_message_icon_diamond_hui);
                        }
                        sexText.setText(msgCustomInfo.getExpireContent());

                    } else {
                        sexLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(msgCustomInfo.getDefaultContent())) {
                        sexLayout.setVisibility(View.VISIBLE);
                        if (msgCustomInfo.getDefaultIcon() != null && !msgCustomInfo.getDefaultIcon().isEmpty()) {
                            GlideUtilNew.load(sexIcon, msgCustomInfo.getDefaultIcon());
                        } else {
                            sexIcon.setImageResource(R.mipmap.threexdjy_diamond_icon_small);
                        }
                        sexText.setText(msgCustomInfo.getDefaultContent());
                    } else {
                        sexLayout.setVisibility(View.GONE);
                    }
                }

            }
        } else {
            if (null != sexLayout) {
                if (msgCustomInfo.getSenderContent() != null && !msgCustomInfo.getSenderContent().isEmpty()) {
                    sexLayout.setVisibility(View.VISIBLE);
                    // Sender type 1 always uses a fixed jump type, while type 3 uses the jump type
                    // sent with the message. Type 2 only hides the icon and sets no click.
                    if (msgCustomInfo.getSenderType() == 1) {
                        sexIcon.setVisibility(View.VISIBLE);
                        sexIcon.setImageResource(R.mipmap.threexdjy_diamond_icon_small);
                        sexLayout.setOnClickListener(v -> {
                            if (msgCustomInfo.getSenderUrl() != null && !msgCustomInfo.getSenderUrl().isEmpty()) {
                                EventBus.getDefault().post(new EventTaskGuideEntrance(28, msgCustomInfo.getSenderUrl(), null));
                            }
                        });

                    } else if (msgCustomInfo.getSenderType() == 2) {
                        sexIcon.setVisibility(View.GONE);
                    } else if (msgCustomInfo.getSenderType() == 3) {
                        if (!TextUtils.isEmpty(msgCustomInfo.getSenderIcon())) {
                            sexIcon.setVisibility(View.VISIBLE);
                            GlideUtilNew.load(sexIcon, msgCustomInfo.getSenderIcon());
                        } else {
                            sexIcon.setVisibility(View.GONE);
                        }
                        sexLayout.setOnClickListener(v -> {
                            if (msgCustomInfo.getSenderUrl() != null && !msgCustomInfo.getSenderUrl().isEmpty()) {
                                EventBus.getDefault().post(new EventTaskGuideEntrance(msgCustomInfo.getSenderJumpType(), msgCustomInfo.getSenderUrl(), null));
                            }
                        });
                    }
                    sexText.setText(msgCustomInfo.getSenderContent());
                } else {
                    sexLayout.setVisibility(View.GONE);
                }
            }
        }

        TipsInfoDataV3 body = null;
        // The same expiry rule as above picks the expired or the unexpired tips body.
        if (msgCustomInfo.getExpireTime() != null && msgCustomInfo.getExpireTime() > 0 && msgCustomInfo.getExpireTime() < System.currentTimeMillis()) {
            body = msgCustomInfo.getChatTipsMsg();
            // 文案有效性校验
            if (body == null || tipsParent == null) {
                if (null != tipsParent) {
                    tips.setVisibility(View.GONE);
                    tipsParent.setVisibility(View.GONE);
                }
                return;
            }
        } else {
            body = msgCustomInfo.getChatTipsMsgUnexpired();
            if (body == null) {
                if (null != tipsParent) {
                    tips.setVisibility(View.GONE);
                    tipsParent.setVisibility(View.GONE);
                }
                return;
            }
        }
        String tip = "";
        String color = "";
        String backgroundColor = "";
        HashMap<String, JumpInfo> jumpMap = null;
        if (message.isSelf()) {
            tip = body.getSenderTip();
            color = body.getSenderColor();
            backgroundColor = body.getSenderBackgroundColor();
            jumpMap = body.getSenderTipJumpMap();
        } else {
            tip = body.getReceiverTip();
            color = body.getReceiverColor();
            backgroundColor = body.getReceiverBackgroundColor();
            jumpMap = body.getReceiverTipJumpMap();
        }

        if (!TextUtils.isEmpty(backgroundColor)) {
            tipsParent.setBackgroundColor(Color.parseColor(backgroundColor));
        } else {
            tipsParent.setBackgroundColor(ZyBaseAgent.getApplication().getColor(R.color.chat_tip_bg2));
        }
        if (!TextUtils.isEmpty(color)) {
            tipsThreeContent.setTextColor(Color.parseColor(color));
        } else {
            tipsThreeContent.setTextColor(ZyBaseAgent.getApplication().getColor(R.color.chat_tip_color1));
        }

        // 判定是否需要展示这个文案框 空则不展示

        if (TextUtils.isEmpty(tip)) {
            tipsParent.setVisibility(View.GONE);
            tips.setVisibility(View.GONE);
            return;
        }
        tips.setVisibility(View.VISIBLE);
        tipsParent.setVisibility(View.VISIBLE);
        // Only the rich-text load is skipped for the same message. Visibility and colours above
        // are still re-applied on every bind.
        Object tag = tipsParent.getTag();
        if (tag != null && tag instanceof String && TextUtils.equals((String) tag, message.getMsgID())) {
            return;
        }
        tipsParent.setTag(message.getMsgID());
        RichTextUtil.loadRichText(tipsThreeContent, tip, jumpMap, AppUtils.dip2px(18), true, 4, "私聊提示消息");

    }

    @Override
    public void loadTopicThemeContent(RecyclerView.ViewHolder viewHolder, V2TIMMessage message) {
        if (!(viewHolder instanceof IMQuestAnswerHolder)) {
            return;
        }
        IMQuestAnswerHolder holder = (IMQuestAnswerHolder) viewHolder;
        // Everything is reset first, so an early return leaves an empty, disabled card instead of
        // a previous message's content.
        resetTopicThemeContentHolder(holder);

        String content = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        QuestionAnswerContent body;
        try {
            body = GsonHelper.getGson()
                    .fromJson(content, QuestionAnswerInfo.class)
                    .getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (body == null) {
            return;
        }

        ImageView titleIcon = holder.getView(R.id.questAnswerTitleIcon);
        TextView titleView = holder.getView(R.id.questAnswerTitle);
        if(null== titleView){
            return;
        }
        TextView titleSubView = holder.getView(R.id.questAnswerTitleSub);
        TextView button = holder.getView(R.id.questAnswerButton);
        // The button's tag holds this message's key. The reset step puts a fresh object there, so
        // the tag never matches a key from an earlier message.
        String topicThemeRequestKey = topicThemeRequestKey(message, body.getMsgKey());
        button.setTag(R.id.questAnswerButton, topicThemeRequestKey);


        GlideUtilNew.loadNoBg(titleIcon, body.getTitleIcon());
        titleView.setText(body.getTitle());
        titleSubView.setText(body.getSubTitle());

        ViewGroup parentLayout = holder.getView(R.id.questAnswerParent);

        LinkedHashMap<String, String> questionMap = body.getQuestionContentMap();
        int count = questionMap == null ? 0 : questionMap.size();

        // 先隐藏多余的子 View，防止复用时显示错误
        for (int k = count; k < parentLayout.getChildCount(); k++) {
            parentLayout.getChildAt(k).setVisibility(View.GONE);
        }
        // With no options, the card shows as expired and the state logic is skipped.
        if (count == 0) {
            button.setText("已失效");
            button.setEnabled(false);
            button.setOnClickListener(null);
            button.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius24_aeaeb2);
            return;
        }
        HashMap<String, JumpInfo> questionHighlightMap = body.getQuestionContentHighlightMap();

        List<String> keyList = new ArrayList<>(questionMap.keySet());
        List<String> valueList = new ArrayList<>(questionMap.values());

        for (int j = 0; j < parentLayout.getChildCount(); j++) {
            View childAt = parentLayout.getChildAt(j);

            if (shouldHideTopicOption(j, questionMap.size())) {
                childAt.setVisibility(View.GONE);
            } else {
                childAt.setVisibility(View.VISIBLE);
                TextView contentView = childAt.findViewById(R.id.questAnswerItemTv);
                // keyList is indexed by child position, so a visible child must have a position
                // below the map size.
                String key = keyList.get(j);
                // A key like "A#B" renders as "A 或 B value". Any other key, including one with
                // several '#', is shown whole with spacing before the value.
                String[] split = key.split("#");
                String msgToSend;
                if (split.length == 2) {
                    msgToSend = split[0] + " 或 " + split[1] + " " + valueList.get(j);
                } else {
                    msgToSend = key + "&nbsp &nbsp &nbsp &nbsp &nbsp " + valueList.get(j);
                }
                contentView.setText(msgToSend);
                RichTextUtil.loadRichText(contentView, msgToSend, questionHighlightMap, AppUtils.dip2px(18), true, 4, "私聊话匣子");
            }
        }

        IMCloudInfo cloudInfo = IMNMsgParser.getCloudInfo(message);
        int confessionState = cloudInfo == null ? 0 : cloudInfo.getConfessionState();
        // A confirmed state from the cloud data marks the request done in the tracker. A request
        // the tracker already completed shows as done even while the cloud data still says 0.
        if (confessionState == 1) {
            topicThemeRequestTracker.success(topicThemeRequestKey);
        } else if (confessionState == 0 && topicThemeRequestTracker.isCompleted(topicThemeRequestKey)) {
            confessionState = 1;
        }
        // A pending option past its expiry becomes expired (2), and the new state is written back
        // to the message.
        if (confessionState == 0 && System.currentTimeMillis() > body.getExpireTimestamp()) {
            confessionState = 2;
            markTopicThemeState(message, confessionState);
        }

        boolean expired = false;
        switch (confessionState) {
            case 0:
                // The sender only waits. The receiver sees a loading state while its request is in
                // flight, and otherwise an active button.
                if (message.isSelf()) {
                    button.setText("等待对方接受...");
                    button.setEnabled(false);
                    button.setOnClickListener(null);
                    button.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius24_aeaeb2);
                } else if (topicThemeRequestTracker.isInFlight(topicThemeRequestKey)) {
                    setTopicThemeButtonLoading(button);
                } else {
                    setTopicThemeButtonReady(holder, message, button, body.getMsgKey());
                }
                break;
            case 1:
                button.setText("已完成");
                button.setEnabled(false);
                button.setOnClickListener(null);
                button.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius24_aeaeb2);
                break;
            case 2:
                // The expired flag is passed to the diamond display below.
                expired = true;
                button.setText("已失效");
                button.setEnabled(false);
                button.setOnClickListener(null);
                button.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius24_aeaeb2);
                break;
        }

        String cloudCustomData = message.getCloudCustomData();
        if (!TextUtils.isEmpty(cloudCustomData)) {
            try {
                // Diamond loading only runs when cloud data exists, and any failure there is
                // contained so the rest of the card stays as bound.
                loadDiamond(message, holder.getView(R.id.chatPageDiamondParent),
                        holder.getView(R.id.chatPageDiamondCount), expired);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void resetTopicThemeContentHolder(IMQuestAnswerHolder holder) {
        ImageView titleIcon = holder.getView(R.id.questAnswerTitleIcon);
        // Any pending image load is cancelled, so an old icon cannot land on a reused holder.
        Glide.with(titleIcon).clear(titleIcon);
        titleIcon.setImageDrawable(null);

        TextView titleView = holder.getView(R.id.questAnswerTitle);
        titleView.setText("");

        TextView titleSubView = holder.getView(R.id.questAnswerTitleSub);
        titleSubView.setText("");

        TextView button = holder.getView(R.id.questAnswerButton);
        button.setTag(R.id.questAnswerButton, new Object());
        button.setText("");
        button.setEnabled(false);
        button.setOnClickListener(null);
        button.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius24_aeaeb2);

        // 复用 holder 时先隐藏全部选项，防止残留旧内容
        ViewGroup parentLayout = holder.getView(R.id.questAnswerParent);
        for (int i = 0; i < parentLayout.getChildCount(); i++) {
            parentLayout.getChildAt(i).setVisibility(View.GONE);
        }
    }

}
