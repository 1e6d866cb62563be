package zyxd.fish.imnewlib.chatpage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.callenia.baselibrary.bean.Gift;
import com.callenia.baselibrary.bean.GiftListInfo;
import com.callenia.baselibrary.bean.GiftMsg;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.dialog.CustomDialog;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.GsonHelper;
import com.callenia.baselibrary.utils.RequestDataBack;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.Arrays;
import java.util.List;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.bean.IMNCallModel;
import zyxd.fish.imnewlib.bean.IMNFateAngelBean;
import zyxd.fish.imnewlib.bean.IMNMsgLocalBean;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCustomTip;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderFateAngel;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderFreeTips;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderRevoke;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderTipsBgBlack;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderTipsBgRed;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderTipsCallIntimacy;
import zyxd.fish.imnewlib.chatpage.parser.IMNChatMsgType;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;
import zyxd.fish.imnewlib.gift.IMGiftAgent;
import zyxd.fish.imnewlib.util.CenterImageSpan;
import zyxd.fish.imnewlib.util.IMNAppUtil;
import zyxd.fish.imnewlib.util.IMNMsgParser;

public class IMNChatAdapterLoadHelper extends IMSendChatEvent implements IMNChatAdapterLoadImpl {

    private Context context;
    private IMMsgDataHelper dataHelper;
    private impageinfo userInfo;

    /**
     * Shows the gift dialog only while the current activity is alive. The gold row is visible only
     * for gifts whose coin count is below 1.
     */
    private void rebateGiftDialog(IMNCallModel msgBean, GiftMsg localBean, Gift gift, String resUrl, boolean isBoom) {
        FragmentActivity fragmentActivity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(fragmentActivity)) return;
        CustomDialog dialog = new CustomDialog(fragmentActivity, R.layout.threexdjy_dialog_style_14_layout);
        dialog.cancelable();
        dialog.show();
        dialog.getView(R.id.dialogParent).setOnClickListener(v -> dialog.dismiss());
        LinearLayout linearLayout = (LinearLayout) dialog.getView(R.id.dialogGold_lin);
        long coinCount = gift.getJ();
        if (coinCount < 1) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        ImageView icon = (ImageView) dialog.getView(R.id.dialogIcon);
        GlideUtilNew.load(icon, resUrl, R.mipmap.threexdjy_iv_bg_gift);
        TextView nick = (TextView) dialog.getView(R.id.dialogTitle);
        String uNick = localBean.getGiftName();
        nick.setText(uNick);
        int coin = AppUtils.getGiftPrice(gift.getB());
        TextView title = (TextView) dialog.getView(R.id.dialogTitleSub);
        title.setText(String.valueOf(coin));
        TextView content = (TextView) dialog.getView(R.id.dialogContent);
        if (!TextUtils.isEmpty(gift.getL1())) {
            content.setText(gift.getL1());
        } else {
            // Without custom text, intimacy is shown as price times 10; a price of 52 reads +520.
            content.setText("亲密度+" + String.valueOf(coin * 10));
        }

        dialog.getItemView(R.id.dialogClose).setOnClickListener(v -> dialog.dismiss());
        RoundTextView dialogConfirm = (RoundTextView) dialog.getView(R.id.dialogConfirm);
        if (isBoom) {
            dialogConfirm.setText("继续赠送");
        } else {
            dialogConfirm.setText("回赠礼物");
        }
        dialogConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            sendQuickGift(msgBean);
        });
    }

    /**
     * Loads the gift list and opens the gift panel preset with this gift. On failure it falls back
     * to the plain gift dialog, and an empty list does nothing.
     */
    private void sendQuickGift(IMNCallModel bean) {
        IMNChatActivity chatPage = IMNAppUtil.getChatPage();
        if (AppUtils.isPageFinish(chatPage)) return;
        chatPage.getPresenter().requestGiftInfo(new RequestDataBack() {
            @Override
            public void onFail(String msg, int code, Object objData, int retry) {
                IMNChatActivity chatPage = IMNAppUtil.getChatPage();
                if (!AppUtils.isPageFinish(chatPage)) {
                    chatPage.showGiftDialog();
                }
            }

            @Override
            public void onSuccess(Object result, String msg, String desc, int code, Integer count, Object objData, int retry) {
                // Results of any other type are ignored silently.
                if (!(result instanceof GiftListInfo)) return;
                GiftListInfo info = (GiftListInfo) result;
                if (info.getB() == null || info.getB().size() == 0) {
                    return;
                }
                IMGiftAgent agent = new IMGiftAgent();
                agent.setDataHelper(dataHelper);
                agent.setQuickGift(bean.gift);
                agent.show(chatPage, info, Constants.chatPageUserId, Constants.chatPageUserName, 0);
            }
        });
    }

    @Override
    public void freeChatTips(RecyclerView.ViewHolder holder, final V2TIMMessage message) {
        if (!(holder instanceof IMNChatMsgHolderFreeTips)) {
            return;
        }
        IMNChatMsgHolderFreeTips holder2 = (IMNChatMsgHolderFreeTips) holder;
        // Returns early when the custom payload is empty even though only local data or content is
        // rendered, so both must be present for the tip to show.
        String content1 = IMNMsgParser.customContent(message);
        if (TextUtils.isEmpty(content1)) return;
        if (holder2.tipsContent == null) return;
        String content = message.getLocalCustomData();
        String content2 = "";
        if (TextUtils.isEmpty(content)) {
            content2 = IMNMsgParser.getContent(message);
            if (TextUtils.isEmpty(content2)) return;
        }
        try {
            String extra;
            // Local custom data, when present, takes priority over the message content; content2
            // is only filled when the local data is empty.
            if (TextUtils.isEmpty(content)) {
                extra = content2;
            } else {
                IMNMsgLocalBean bean = GsonHelper.getGson().fromJson(content, IMNMsgLocalBean.class);
                extra = bean.getExtra();
            }
            SpannableString spanStr = new SpannableString(extra);
            Drawable bg = AppUtils.getLocalDrawable(R.mipmap.threexdjy_message_notice_icon);
            if (bg != null) {
                bg.setBounds(0, 0, bg.getMinimumWidth(), bg.getMinimumHeight());
                // The notice icon replaces the first character of extra, so the text is expected
                // to begin with a placeholder character.
                spanStr.setSpan(new CenterImageSpan(bg), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The last seven characters, minus the final one, get the color and underline; with a
            // 30-char extra that is indices 23..29. A string shorter than 7 characters gives a
            // negative start, setSpan throws, and the catch below leaves the text unset.
            int start1 = spanStr.length() - 7;
            int end1 = spanStr.length() - 1;
            ForegroundColorSpan span1 = new ForegroundColorSpan(context.getColor(R.color.color_b857f4));
            spanStr.setSpan(span1, start1, end1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanStr.setSpan(new UnderlineSpan(), start1, end1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder2.tipsContent.setText(spanStr);
            holder2.tipsContent.setOnClickListener(v -> {
                // Blocks repeat taps on the same view for one second before the track event fires.
                AppUtils.setViewClickableTime(v, 1000);
                sendTrack(10,
                        "私聊：免费聊天提示");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void revokeMsg(RecyclerView.ViewHolder holder, V2TIMMessage msg) {
        if (!(holder instanceof IMNChatMsgHolderRevoke)) return;
        IMNChatMsgHolderRevoke holder2 = (IMNChatMsgHolderRevoke) holder;
        if (holder2.tipsContent == null) return;
        if (msg.isSelf()) {
            holder2.tipsContent.setText("您撤回了一条消息");
        } else {
            holder2.tipsContent.setText("对方撤回了一条消息");
        }
    }

    @Override
    public void loadBlackTips(RecyclerView.ViewHolder holder, V2TIMMessage msg) {
        TextView tv;
        if (holder instanceof IMNChatMsgHolderTipsBgBlack) {
            IMNChatMsgHolderTipsBgBlack black = (IMNChatMsgHolderTipsBgBlack) holder;
            tv = black.tipsContent;
        } else if (holder instanceof IMNChatMsgHolderTipsBgRed) {
            IMNChatMsgHolderTipsBgRed red = (IMNChatMsgHolderTipsBgRed) holder;
            tv = red.tipsContent;
        } else {
            return;
        }
        if (tv == null) return;
        String content = msg.getLocalCustomData();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        IMNMsgLocalBean sdkBean;
        try {
            sdkBean = GsonHelper.getGson().fromJson(content, IMNMsgLocalBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (sdkBean == null) return;
        int msgType = sdkBean.getMsgType();
        String extra = sdkBean.getExtra();
        // 如果text为空，使用自带的兜底措施
        if (TextUtils.isEmpty(extra)) {
            // Falls back to the built-in text for this type only when the payload text is empty.
            if (IMNChatMsgType.contentList.containsKey(msgType)) {
                extra = IMNChatMsgType.contentList.get(msgType);
            }
        }
        // Type 32 always overrides the payload text, with wording chosen by which side sent the
        // message.
        if (msgType == 32) {
            if (msg.isSelf()) {
                extra = "已拒绝守护邀请";
            } else {
                extra = "对方已拒绝守护邀请";
            }
        }

        // Unread type 30 tips update the chat page info each time they are bound; once read,
        // binding has no side effect.
        if (msgType == 30 && !msg.isRead()) {
            AppUtils.updateChatPageInfo(1);
        }
        // 类型 40：风险提示按 #& 截取后半部分
        if (msgType == 40) {
            // The tail is kept only when the marker occurs exactly once; otherwise the text is
            // shown unchanged.
            if (!TextUtils.isEmpty(extra) && extra != null) {
                if (extra.contains("系统风险提示#&")) {
                    String[] split = extra.split("#&");
                    if (split.length == 2) {
                        extra = split[1];
                    }
                }
            }
        }
        // Only type 42 sets the color here; other types keep whatever color the recycled view
        // holds unless the keyword path changes it.
        if (msgType == 42) {
            tv.setTextColor(Color.BLACK);
        }
        // The listener reads msgType from this binding, so it is reset on every bind to avoid a
        // recycled view reacting for a previous message.
        tv.setOnClickListener(v -> {
            FragmentActivity fragmentActivity = ZyBaseAgent.getActivity();
            if (AppUtils.isPageFinish(fragmentActivity)) return;
            if (msgType == 38 && userInfo != null) {
                sendChatPageEvent(40, userInfo.getRiskTipsUrl());
            }
            if (msgType == 41) {
                sendTrack(14, Constants.chatPageUserId, "私聊消息tips");
            }
        });
        // When keyword coloring applies it has already set the full text, so the icon and append
        // path must be skipped to avoid duplicating it.
        boolean updateSpecial = updateSpecialTextColor(tv, extra, msgType);
        if (updateSpecial) return;

        Drawable bg = AppUtils.getLocalDrawable(R.mipmap.threexdjy_message_notice_icon);
        if (bg != null) {
            bg.setBounds(0, 0, bg.getMinimumWidth(), bg.getMinimumHeight());
            CenterImageSpan icon = new CenterImageSpan(bg);
            // The whole extra string is covered by the icon span, so the icon is drawn once in
            // place of that text, and the readable text comes from the append below. When the
            // drawable is missing, only the appended copy is shown, after whatever text the
            // recycled view already held.
            SpannableString string = new SpannableString(extra);
            string.setSpan(icon, 0, string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(string);
        }
        tv.append(" " + extra);
    }


    /**
     * Colors keywords for types listed in IMNMsgSpecialTextColor and returns true when it has
     * written the text. Both lists must exist, be non-empty and have equal length, since keywords
     * and colors are paired by index.
     */
    private boolean updateSpecialTextColor(TextView textView, String text, int msgType) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (!IMNMsgSpecialTextColor.msgColorList.containsKey(msgType)) {
            return false;
        }
        if (!IMNMsgSpecialTextColor.msgKeyWordList.containsKey(msgType)) {
            return false;
        }
        List<String> keyWordList = IMNMsgSpecialTextColor.msgKeyWordList.get(msgType);
        if (keyWordList == null || keyWordList.size() == 0) {
            return false;
        }
        List<Integer> colorList = IMNMsgSpecialTextColor.msgColorList.get(msgType);
        if (colorList == null || colorList.size() == 0) {
            return false;
        }
        if (colorList.size() != keyWordList.size()) {
            return false;
        }
        // The prefix is added before matching, so keywords can fall inside it and their offsets
        // count it.
        if (msgType == 33) {
            text = "温馨提示：" + text;
        }

        SpannableString iconText = new SpannableString(text);
        SpannableString keyWordText = new SpannableString(text);
        boolean hasUpdate = false;
        for (int i = 0; i < keyWordList.size(); i++) {
            int color = colorList.get(i);
            String key = keyWordList.get(i);
            // An "All" keyword colors the whole text and ends the method, ignoring any later pairs
            // and any spans already collected.
            if (TextUtils.equals(key, "All")) {
                textView.setTextColor(color);
                textView.setText(text);
                return true;
            }
            if (text.contains(key)) {
                // Only the first occurrence of each keyword is colored.
                int start = text.indexOf(key);
                int end = start + key.length();
                Drawable bg = AppUtils.getLocalDrawable(R.mipmap.threexdjy_message_notice_icon);
                if (bg != null) {
                    bg.setBounds(0, 0, bg.getMinimumWidth(), bg.getMinimumHeight());
                    CenterImageSpan icon = new CenterImageSpan(bg);
                    iconText.setSpan(icon, 0, iconText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                keyWordText.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                hasUpdate = true;
            }
        }
        // The text appears twice: first as the icon-covered copy, then as the colored copy. The
        // icon span always starts at index 0.
        if (hasUpdate) {
            textView.setText(iconText);
            textView.append(keyWordText);
        }
        return hasUpdate;
    }

    @Override
    public void callVideoIntimacy(RecyclerView.ViewHolder holder, V2TIMMessage msg) {
        if (!(holder instanceof IMNChatMsgHolderTipsCallIntimacy)) {
            return;
        }
        String content = msg.getLocalCustomData();
        if (TextUtils.isEmpty(content)) return;
        IMNChatMsgHolderTipsCallIntimacy holder2 = (IMNChatMsgHolderTipsCallIntimacy) holder;
        try {
            IMNMsgLocalBean sdkbean = GsonHelper.getGson().fromJson(content, IMNMsgLocalBean.class);
            String extra = sdkbean.getExtra();
            // The extra is split on "#"; title and content are set only when there are exactly two
            // parts, otherwise the holder keeps its previous text.
            String[] split = AppUtils.split(extra, "#");
            List<String> list = Arrays.asList(split);
            if (list.size() == 2) {
                holder2.tipsTitle.setText(list.get(0));
                holder2.tipsContent.setText(list.get(1));
            }
            holder2.tipsCall.setOnClickListener(v -> {
                sendTrack(14, Constants.chatPageUserId,
                        "私聊消息tips");
                AppUtils.trackEvent(ZyBaseAgent.getApplication(),
                        "click_Video_IntimacyBox_InMsgPage");
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void customTips(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        if (!(holder instanceof IMNChatMsgHolderCustomTip)) {
            return;
        }
        IMNChatMsgHolderCustomTip realH = (IMNChatMsgHolderCustomTip) holder;
        String content = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(content)) {
            // Empty, unparsable or bodiless payloads all show the same upgrade prompt.
            realH.tipsContent.setText("对方发来消息，请升级到最新版本查看此消息");
            return;
        }
        IMNFateAngelBean.BodyBean body;
        try {
            IMNFateAngelBean bean = GsonHelper.getGson().fromJson(content, IMNFateAngelBean.class);
            body = bean.getBody();
            int cityBgSwitch = ConfigValue.cityBgSwitch;
        } catch (Exception e) {
            e.printStackTrace();
            realH.tipsContent.setText("对方发来消息，请升级到最新版本查看此消息");
            return;
        }
        if (body == null) {
            realH.tipsContent.setText("对方发来消息，请升级到最新版本查看此消息");
            return;
        }
        String tips;
        List<IMNFateAngelBean.BodyBean.TipsHrefListBean> hrefList;
        if (message.isSelf()) {
            tips = body.getSenderTips();
            hrefList = body.getSenderTipsHrefList();

        } else {
            tips = body.getReceiverTips();
            hrefList = body.getReceiverTipsHrefList();
            // Each received tip records a flag keyed by the sender's user id.
            SpUtils2.INSTANCE.putBoolean(SpKey.KEY_HAS_ANGELA_MSG, AppUtils.toLong(message.getUserID()), true);
        }
        // Empty tips collapse the row to zero height so it takes no space; the height must be
        // restored below because the view may be recycled.
        LinearLayout view = holder.itemView.findViewById(R.id.chatPageItemParent);
        if (TextUtils.isEmpty(tips)) {
            view.getLayoutParams().height = 0;
            view.setVisibility(View.GONE);
            return;
        } else {
            view.setVisibility(View.VISIBLE);
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        customTipsContent(realH, hrefList, tips);
    }

    /**
     * Renders HTML tips with inline icons and clickable ranges taken from hrefList.
     */
    private void customTipsContent(IMNChatMsgHolderCustomTip realH, List<IMNFateAngelBean.BodyBean.TipsHrefListBean> hrefList, String tips) {
        Spanned spanned = Html.fromHtml(tips, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int bounds = AppUtils.dip2px(20);
                Drawable drawable = GlideUtilNew.getTipsBg(source, bounds);
                if (drawable != null) {
                    drawable.setBounds(0, 0, bounds, bounds);
                } else {
                    // A missing icon returns null now and starts a download, and the whole text is
                    // rebuilt when it finishes. A source that never caches can trigger repeated
                    // rebuilds.
                    GlideUtilNew.downloadTipsIcon(source, bounds, obj -> {
                        // 图标下载完成后重新设置文本以显示图片
                        if (!AppUtils.isPageFinish(IMNAppUtil.getChatPage())) {
                            customTipsContent(realH, hrefList, tips);
                        }
                    });
                }
                return drawable;
            }
        }, null);
        SpannableStringBuilder span = new SpannableStringBuilder(spanned);
        if (hrefList != null && hrefList.size() > 0) {
            for (int i = 0; i < hrefList.size(); i++) {
                IMNFateAngelBean.BodyBean.TipsHrefListBean tipsBean = hrefList.get(i);
                if (tipsBean != null) {
                    // Offsets index into the text after HTML parsing, not the raw markup; a range
                    // outside the text throws and that link alone is skipped.
                    int start = tipsBean.getStart();
                    int end = tipsBean.getEnd();
                    try {
                        span.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                angleFateClick(tipsBean);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(ZyBaseAgent.getApplication().getColor(R.color.chat_tip_color2));
                                ds.setUnderlineText(true);
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        realH.tipsContent.setText(span);
        // LinkMovementMethod is required for ClickableSpan taps to be delivered.
        realH.tipsContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void angleFateMsg(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        if (!(holder instanceof IMNChatMsgHolderFateAngel)) {
            return;
        }
        IMNChatMsgHolderFateAngel holder2 = (IMNChatMsgHolderFateAngel) holder;
        String content = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(content)) return;
        IMNFateAngelBean.BodyBean body;
        try {
            IMNFateAngelBean bean = GsonHelper.getGson().fromJson(content, IMNFateAngelBean.class);
            body = bean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (body == null) return;
        int type = body.getType();

        // Hidden first so that recycled views do not keep the row for messages that are not type
        // 1.
        holder2.item_fate_lin.setVisibility(View.GONE);
        boolean isExceed = false;
        if (type == 1) {
            holder2.item_fate_lin.setVisibility(View.VISIBLE);
            // Elapsed time is in seconds, while expireTime is compared as seconds. For example, a
            // start 90000 ms ago gives 90, which is expired for a 60-second limit and uses the TTL
            // icon.
            long intervalT = (System.currentTimeMillis() - body.getStartTime()) / 1000;
            long expireT = body.getExpireTime();
            if (intervalT >= expireT) {
                isExceed = true;
                GlideUtilNew.load(holder2.item_fate_icon, body.getTtlIcon());
            } else {
                GlideUtilNew.load(holder2.item_fate_icon, body.getIcon());
            }
        }
        String tips = body.getTips();
        if (TextUtils.isEmpty(tips)) return;
        angleFateContent(message, holder2, body, tips, isExceed);
    }

    /**
     * Runs the HTML parse only so that the image getter looks up each icon at 25dp; the parsed
     * text is discarded.
     */
    private void loadTipsIcon2(String tips) {
        Html.fromHtml(tips, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int bounds = AppUtils.dip2px(25);
                Drawable drawable = GlideUtilNew.getTipsBg(source, bounds);
                if (drawable != null) {
                    drawable.setBounds(0, 0, bounds, bounds);
                }
                return drawable;
            }
        }, null);
    }
}
