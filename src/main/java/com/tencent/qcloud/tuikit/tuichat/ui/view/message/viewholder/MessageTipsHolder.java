/*
 * Renders tip-style chat messages (system notices, recall notices, contact-exchange and guard
 * notices, moment cards) in one holder whose layout holds five alternative views, of which
 * setViewVisibility shows at most one. layoutViews resets the match flag and wires click
 * listeners. It then turns a recall into notice text stored as the message's extra, and tries the
 * IM custom element first. Only when no custom element was consumed does it read the extra text,
 * and for recalled or group-range messages it passes that text through a chain of keyword
 * handlers. If none of them matches, loadDefault shows the raw text.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheDataUtils;
import com.callenia.baselibrary.utils.GlideUtil;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.model.CallModel;

import java.util.Arrays;
import java.util.List;

/**
 * A holder that reuses a single item layout for many tip kinds by toggling views instead of
 * inflating different layouts, so each handler must pick its view through setViewVisibility before
 * filling it.
 */
public class MessageTipsHolder extends MessageEmptyHolder {

    private FrameLayout chatCardParent;
    private LinearLayout chatGuardCard, chatGuardCancel, chatGuardSure;
    private TextView mChatTipsTv;
    private RelativeLayout chatIntimacy;
    private TextView chatIntimacyDesc;
    private TextView chatIntimacyVideo;
    private TextView chatIntimacyVoice;
    /**
     * Cleared at the start of every layoutViews call and set by whichever keyword handler matches,
     * so parseRevokeAndGroup knows whether to fall back to the plain default rendering.
     */
    private boolean isUpdateMessage;//消息是否有更新
    private ImageView circle_friends_img;
    private LinearLayout circle_friends_lin;
    private TextView circle_friends_text;
    private TextView circle_friends_time;

    public MessageTipsHolder(View itemView) {
        super(itemView);
    }

    //两人亲密度达标
    private void intimacy(MessageInfo msgInfo, String msg) {
        // Shows the intimacy panel (view 5) and puts the whole extra text into its description;
        // the keyword is matched against msg, but the displayed text is read again from msgInfo.
        if (msg.contains("恭喜你们亲密度已达")) {
            setViewVisibility(5);
            isUpdateMessage = true;
            LogUtil.d("恭喜你们亲密度已达：" + msgInfo.getContent() + "extra=" + msgInfo.getExtra().toString());
            chatIntimacyDesc.setText(msgInfo.getExtra().toString());
        }
    }

    //交换联系方式服务协议
    private void exchangeContact(MessageInfo msgInfo, String msg) {
        if (msg.contains("交换联系方式服务协议")) {
            setViewVisibility(1);
            isUpdateMessage = true;
            mChatTipsTv.setTextColor(Color.parseColor("#A9A9A9"));
            SpannableString ss = new SpannableString(msgInfo.getExtra().toString());
            // Colors characters 13 through 24 (setSpan's end index 25 is exclusive), so the extra
            // text must be at least 25 characters long or setSpan rejects the range.
            ss.setSpan(new ForegroundColorSpan(0xffb857f4), 13, 25, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mChatTipsTv.setText(ss);
            mChatTipsTv.setBackgroundResource(R.drawable.wechat_bg2);
        }
    }

    //视频赠送
    private void coinsOfVideo(MessageInfo msgInfo, String msg) {
        if (msg.contains("您还有系统赠送的免费视频金币")) {
            setViewVisibility(1);
            isUpdateMessage = true;
            mChatTipsTv.setTextSize(15);
            mChatTipsTv.setTextColor(0xff666666);
            mChatTipsTv.setBackground(null);
            SpannableString ss = new SpannableString(msgInfo.getExtra().toString());
            // Colors the last 11 characters; for a 30-character text that is indices 19 to 29.
            ss.setSpan(new ForegroundColorSpan(0xff7c54ff), ss.length() - 11, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mChatTipsTv.setText(ss);
        }
    }

    //拉黑
    private void addBlackList(MessageInfo msgInfo, String msg) {
        if (msg.contains("你已将对方拉黑，对方可以收到你的消息但无法回复你。")) {
            setViewVisibility(1);
            isUpdateMessage = true;
            mChatTipsTv.setTextSize(12);
            mChatTipsTv.setTextColor(Color.parseColor("#A9A9A9"));
            mChatTipsTv.setBackgroundResource(R.drawable.wechat_bg2);
            // The displayed text is a fixed string that extends the matched sentence with a hint,
            // rather than the extra text itself.
            mChatTipsTv.setText("你已将对方拉黑，对方可以收到你的消息但无法回复你。 点击右上角可以“取消拉黑”");
        }
    }

    //新贵提示，方括号内的名称标红
    private void freshUserInfo(MessageInfo msgInfo, String msg) {
        if (msg.contains("新贵")) {
            setViewVisibility(1);
            isUpdateMessage = true;
            mChatTipsTv.setTextSize(15);
            mChatTipsTv.setTextColor(0xff666666);
            mChatTipsTv.setBackground(null);
            SpannableString ss = new SpannableString(msgInfo.getExtra().toString());
            // Only text containing '[' is rendered; without it the tip view is made visible and
            // restyled but keeps whatever text it already had.
            if (ss.toString().contains("[")) {
                int index = ss.toString().indexOf("[");
                // The part before '[' becomes the displayed text; its last 8 characters are
                // colored purple.
                SpannableString aa = new SpannableString(ss.subSequence(0, index));
                aa.setSpan(new ForegroundColorSpan(0xff7c54ff), aa.length() - 8, aa.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // Takes the text between '[' and the final character (assumed to be ']'), removes
                // spaces and splits on commas. For "...[Tom, Ann]" this yields "Tom" and "Ann".
                List<String> strings = Arrays.asList(ss.subSequence(index + 1, ss.length() - 1).toString().replace(" ", "").split(","));
                for (int i = 0; i < strings.size(); i++) {
                    // Colors the first occurrence of each listed name inside the displayed prefix
                    // red, so every name is expected to appear in that prefix.
                    aa.setSpan(new ForegroundColorSpan(0xffff0000), aa.toString().indexOf(strings.get(i)),
                            aa.toString().indexOf(strings.get(i)) + strings.get(i).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                mChatTipsTv.setText(aa);
            }
        }
    }

    //免费聊天次数
    private void freeChatCount(MessageInfo msgInfo, String msg) {
        if (msg.contains("剩余聊天次数")) {
            setViewVisibility(1);
            isUpdateMessage = true;
            mChatTipsTv.setTextSize(15);
            mChatTipsTv.setTextColor(0xff666666);
            mChatTipsTv.setBackground(null);
            SpannableString ss = new SpannableString(msgInfo.getExtra().toString());
            // Colors the 8 characters that precede the last one purple; for a 20-character text
            // that is indices 11 to 18. A single red span then marks index 7.
            ss.setSpan(new ForegroundColorSpan(0xff7c54ff), ss.length() - 9, ss.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(0xffff2828), 7, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mChatTipsTv.setText(ss);
        }
    }

    //24小时未处理的交换联系方式请求
    private void unReadMessage(MessageInfo msgInfo, String msg) {
        if (msg.contains("24小时未处理消息#&")) {
            setViewVisibility(1);
            isUpdateMessage = true;
            mChatTipsTv.setTextColor(Color.parseColor("#A9A9A9"));
            mChatTipsTv.setBackgroundResource(R.drawable.wechat_bg2);
            // The wording depends on the side: the sender is told the coins were returned, the
            // receiver that the request expired.
            if (msgInfo.isSelf()) {
                mChatTipsTv.setText("对方24小时未处理交换联系方式请求，金币已退回您的账户");
            } else {
                mChatTipsTv.setText("24小时未处理交换联系方式请求，请求已过期");
            }
        }
    }

    //朋友圈动态
    private void friendCircle(MessageInfo msgInfo, String msg) {
        if (msg.contains("最新朋友圈动态&")) {
            setViewVisibility(2);
            isUpdateMessage = true;
            // Builds the image address by appending the message's image path to a fixed host
            // prefix.
            String imageUrl = "https://img.example/" + msgInfo.getImgpath();
            FragmentActivity currentActivity = ZyBaseAgent.getActivity();
            // The image is loaded only while a current activity is available; otherwise the card
            // shows text without a fresh image.
            if (currentActivity != null)
                GlideUtil.loadRoundRectangle(currentActivity, circle_friends_img, imageUrl, AppUtils.dip2px(4));
            circle_friends_text.setText(msgInfo.getContent() + "");
            circle_friends_time.setText(msgInfo.getDatetime() + "");
        }
    }

    //系统风险提示
    private void doContent(byte[] data) {
        // Used for custom payloads with an unknown action; null or empty data and payloads without
        // the risk marker leave every view hidden, as the caller has already hidden them.
        if (data != null && data.length > 0) {
            String str = new String(data);
            if (TextUtils.isEmpty(str)) return;
            if (str.contains("系统风险提示#&")) {
                doRiskWarming(str);
            }
        }
    }

    //去掉"系统风险提示#&"前缀后显示
    private void doRiskWarming(String str) {
        setViewVisibility(1);
        mChatTipsTv.setTextColor(Color.parseColor("#A9A9A9"));
        mChatTipsTv.setBackgroundResource(R.drawable.wechat_bg2);
        mChatTipsTv.setTextSize(12);
        // Drops the first 8 characters, which is the length of the risk marker (six characters
        // plus "#&"), so the shown text is what follows the marker when the marker leads the
        // string.
        str = str.substring(8, str.length());
        mChatTipsTv.setText(str);
    }

    //已发送填写邀请
    private void doAction9() {
        setViewVisibility(1);
        mChatTipsTv.setText("已向对方发送填写邀请，请等待对方填写");
        mChatTipsTv.setTextColor(Color.parseColor("#A9A9A9"));
        mChatTipsTv.setBackgroundResource(R.drawable.wechat_bg2);
    }

    //已发送交换申请
    private void doAction10() {
        setViewVisibility(1);
        mChatTipsTv.setText("已向对方发送交换申请，对方通过后，即可交换联系方式。");
        mChatTipsTv.setTextColor(Color.parseColor("#A9A9A9"));
        mChatTipsTv.setBackgroundResource(R.drawable.wechat_bg2);
    }

    //已向对方发送联系方式
    private void doAction11() {
        setViewVisibility(1);
        mChatTipsTv.setText("已向对方发送联系方式");
        mChatTipsTv.setTextColor(Color.parseColor("#A9A9A9"));
        mChatTipsTv.setBackgroundResource(R.drawable.wechat_bg2);
    }

    private void doAction12(CallModel callModel) {
        // Shows the image card (view 3); its child views are looked up on each bind instead of
        // being cached in fields.
        setViewVisibility(3);
        ImageView chatCardBg = (ImageView) rootView.findViewById(R.id.chatCardBg);
        String bg = callModel.getImgUrl();
        TextView chatCardTitle = (TextView) rootView.findViewById(R.id.chatCardTitle);
        TextView chatCardName = (TextView) rootView.findViewById(R.id.chatCardName);
        TextView chatCardContent = (TextView) rootView.findViewById(R.id.chatCardContent);
        String color = callModel.getColor();
        chatCardTitle.setText(callModel.getTitle());
        chatCardName.setText(String.format("%s:", callModel.getName()));
        // The content is indented with two full-width spaces, and the name gets a trailing colon.
        chatCardContent.setText(String.format("　　%s", callModel.getContent()));
        // An empty color leaves the three texts in their existing color; otherwise one color is
        // applied to all three.
        if (!TextUtils.isEmpty(color)) {
            chatCardTitle.setTextColor(Color.parseColor(color));
            chatCardName.setTextColor(Color.parseColor(color));
            chatCardContent.setTextColor(Color.parseColor(color));
        }
        GlideUtil.loadIv(ZyBaseAgent.getApplication(), chatCardBg, bg);
    }

    //chatguard
    private void doAction20(CallModel callModel) {
        if (callModel == null) return;
        LogUtil.d("ID--chatguard--doAction20--" + callModel.toString());
        setViewVisibility(4);
        TextView chatGuardDesc = (TextView) rootView.findViewById(R.id.chatGuardDesc);
        TextView chatGuardMoney = (TextView) rootView.findViewById(R.id.chatGuardMoney);
        // Action 20 uses the "become" verb and action 21 (also routed here) uses the "extend"
        // verb; both fill the chat_guard_desc format with the verb and the day count.
        String actStr = callModel.getAction() == 20 ? "成为" : "延长";
        chatGuardDesc.setText(String.format(rootView.getResources().getString(R.string.chat_guard_desc), actStr, callModel.getViewDays()));
        chatGuardMoney.setText("(" + callModel.getViewGold() + "金币)");
    }


    private void doAction22(CallModel callModel) {
        setViewVisibility(1);
        // Shared by actions 22 and 23, which show the model's tip text with the guard tip styling.
        mChatTipsTv.setText(callModel.getTip());
        mChatTipsTv.setTextColor(Color.parseColor("#999999"));
        mChatTipsTv.setBackgroundResource(R.drawable.guard_tip_bg);
    }

    private void doAction24() {
        setViewVisibility(1);
        // Picks between two fixed refusal wordings from the cached value: 0 selects the first, and
        // any other value selects the second.
        String tips = CacheDataUtils.INSTANCE.getMSex() == 0 ? "对方已拒绝守护邀请" : "已拒绝守护邀请";
        mChatTipsTv.setText(tips);
        mChatTipsTv.setTextColor(Color.parseColor("#999999"));
        mChatTipsTv.setBackgroundResource(R.drawable.guard_tip_bg);
    }


    private void doAction26(CallModel callModel) {
        // Shared by actions 26 and 27; it displays getTips, while getShortTips is only logged.
        LogUtil.d("拍一拍消息提示类型：" + callModel.getAction() + "--提示：" + callModel.getTips() + "--缩略：" + callModel.getShortTips());
        setViewVisibility(1);
        mChatTipsTv.setText(callModel.getTips());
        mChatTipsTv.setTextColor(Color.parseColor("#727272"));
        mChatTipsTv.setTextSize(12);
        mChatTipsTv.setBackgroundResource(R.drawable.paipai_tip_bg);
    }

    private void loadDefault(String msg) {
        setViewVisibility(1);
        // Each style property is applied only when set, with null meaning no bubble and 0 meaning
        // no color or size; unset properties leave the view's current styling in place.
        if (properties.getTipsMessageBubble() != null) {
            mChatTipsTv.setBackground(properties.getTipsMessageBubble());
        }
        if (properties.getTipsMessageFontColor() != 0) {
            mChatTipsTv.setTextColor(properties.getTipsMessageFontColor());
        }
        if (properties.getTipsMessageFontSize() != 0) {
            mChatTipsTv.setTextSize(properties.getTipsMessageFontSize());
        }
        mChatTipsTv.setText(msg);
    }

    private void setClickListener(final View targetView, final MessageInfo msgInfo, final int position) {
        if (targetView == null) return;
        // The listener reads onItemClickListener when the click happens, so a listener assigned
        // after binding is still used. A null target view is skipped.
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageTipClick(v, position, msgInfo);
                }
            }
        });
    }

    private void setGuardClickListener(final View targetView, final MessageInfo msgInfo, final int position, LinearLayout cardView) {
        if (targetView == null) return;
        targetView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // Passes the guard card along with the clicked button, so the receiver can act on
                // the whole card for either the cancel or the confirm button.
                onItemClickListener.onGuardCardClick(view, position, msgInfo, cardView);
            }
        });
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_tips;
    }

    @Override
    public void initVariableViews() {
        // Caches the views that handlers toggle; setViewVisibility tolerates entries that are
        // still null.
        this.mChatTipsTv = rootView.findViewById(R.id.chat_tips_tv);
        this.circle_friends_lin = rootView.findViewById(R.id.circle_friends_lin);
        this.circle_friends_text = rootView.findViewById(R.id.circle_friends_text);
        this.circle_friends_time = rootView.findViewById(R.id.circle_friends_time);
        this.circle_friends_img = rootView.findViewById(R.id.circle_friends_img);
        this.chatCardParent = rootView.findViewById(R.id.chatCardParent);
        this.chatGuardCard = rootView.findViewById(R.id.chatGuardCard);
        this.chatGuardCancel = rootView.findViewById(R.id.chatGuardCancel);
        this.chatGuardSure = rootView.findViewById(R.id.chatGuardSure);
        this.chatIntimacy = rootView.findViewById(R.id.chatIntimacy);
        this.chatIntimacyDesc = rootView.findViewById(R.id.chatIntimacyDesc);
        this.chatIntimacyVideo = rootView.findViewById(R.id.chatIntimacyVideo);
    }

    @Override
    public void layoutViews(MessageInfo msgInfo, final int position) {
        super.layoutViews(msgInfo, position);
        // Must be reset before any handler runs, because a previous bind may have left it true.
        isUpdateMessage = false;
        setClickListener(mChatTipsTv, msgInfo, position);
        setClickListener(circle_friends_lin, msgInfo, position);
        setClickListener(chatIntimacyVoice, msgInfo, position);
        setClickListener(chatIntimacyVideo, msgInfo, position);
        setGuardClickListener(chatGuardCancel, msgInfo, position, chatGuardCard);
        setGuardClickListener(chatGuardSure, msgInfo, position, chatGuardCard);
        int msgStatus = msgInfo.getStatus();
        // A recalled message has its extra replaced with the recall notice, which the extra-text
        // path below then displays.
        if (msgStatus == MessageInfo.MSG_STATUS_REVOKE) {
            //撤回消息
            initRevokeMsg(msgInfo);
        }
        // A custom element that was handled ends the bind here; the extra text is only used for
        // non-custom and revoked messages.
        if (msgStatus != MessageInfo.MSG_STATUS_REVOKE && parseCustomData(msgInfo)) return;
        // Reached for recalled messages and for messages without a consumed custom element; a null
        // or empty extra leaves the views as they are.
        Object object = msgInfo.getExtra();
        if (object == null) return;
        String msgContent = object.toString();
        if (TextUtils.isEmpty(msgContent)) return;
        int msgType = msgInfo.getMsgType();
        // Keyword handling runs only for recalled messages or types 257 to 263; other messages
        // that reach this point get no tip text set.
        if (msgStatus == MessageInfo.MSG_STATUS_REVOKE || isGroupMsg(msgType)) {
            parseRevokeAndGroup(msgInfo, msgContent);
        }
    }


    /**
     * 解析自定义消息，已处理时返回true
     */
    private boolean parseCustomData(MessageInfo msgInfo) {
        // Returns true whenever the element type is custom, even for unrecognized payloads, which
        // stops layoutViews from reading the extra text. It returns false if any link in message,
        // IM message or custom element is missing, or if the element type is not custom.
        if (msgInfo == null) return false;
        V2TIMMessage imMsg = msgInfo.getTimMessage();
        if (imMsg == null) return false;
        if (imMsg.getCustomElem() == null) {
            Log.e("tipsh", "88888888888");
            return false;
        }
        if (imMsg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            //提示数据
            V2TIMCustomElem v2TIMCustomElem = imMsg.getCustomElem();
            CallModel callModel = getCallModel(v2TIMCustomElem);
            // Payloads that don't parse as a CallModel are still consumed (true); only the
            // risk-warning prefix produces visible text, otherwise all views are hidden.
            if (callModel == null) {
                // Hides all five views first, so an unparseable payload shows nothing unless it
                // carries the risk marker.
                setViewVisibility(0);
                if (new String(v2TIMCustomElem.getData()).contains("系统风险提示#&")) {
                    doRiskWarming(new String(v2TIMCustomElem.getData()));
                }
                return true;
            }
            int action = callModel.getAction();

            Log.e("tipsh", new String(v2TIMCustomElem.getData()));
            // Each action selects one renderer. The default case hides everything and lets
            // doContent show a risk warning if the payload contains one.
            switch (action) {
                case 20:
                case 21:
                    doAction20(callModel);
                    LogUtil.d("ID--chatguard--");
                    break;
                case 22:
                case 23:
                    doAction22(callModel);
                    break;
                case 24:
                    doAction24();
                    break;
                case 9:
                    doAction9();
                    break;
                case 10:
                    doAction10();
                    break;
                case 11:
                    doAction11();
                    break;
                case 12:
                    doAction12(callModel);
                    break;
                case 26://拍一拍
                case 27:
                    doAction26(callModel);
                    break;
                default:
                    setViewVisibility(0);
                    doContent(v2TIMCustomElem.getData());
                    break;
            }
            return true;
        }
        Log.e("tipsh", "9999999");
        return false;
    }

    //解析extra参数->撤回消息和群通知
    private void parseRevokeAndGroup(MessageInfo msgInfo, String msgContent) {
        //朋友圈
        friendCircle(msgInfo, msgContent);
        //24小时未处理消息
        unReadMessage(msgInfo, msgContent);
        //解析免费聊天次数
        freeChatCount(msgInfo, msgContent);
        //新贵提示
        freshUserInfo(msgInfo, msgContent);
        //视频赠送
        coinsOfVideo(msgInfo, msgContent);
        //亲密度达标
        intimacy(msgInfo, msgContent);
        //交换联系方式服务协议
        exchangeContact(msgInfo, msgContent);
        //拉黑
        addBlackList(msgInfo, msgContent);
        // All eight handlers run in sequence, and a later match overwrites the view set by an
        // earlier one. The raw text is shown only if none of them set the flag.
        if (!isUpdateMessage) {//没有类型 走普通消息显示
            loadDefault(msgContent);
        }
    }

    private boolean isGroupMsg(int msgType) {
        // Both bounds are inclusive, so 257 and 263 qualify.
        return msgType >= 257
                && msgType <= 263;
    }

    private CallModel getCallModel(V2TIMCustomElem v2TIMCustomElem) {
        if (v2TIMCustomElem == null) return null;
        byte[] data = v2TIMCustomElem.getData();
        if (data == null || data.length <= 0) return null;
        CallModel callModel = null;
        try {
            String metadata = new String(data);
            // Gson is attempted only when the raw text contains both "action" and "businessID" as
            // substrings. Parse exceptions are caught and yield null, which parseCustomData treats
            // as an unrecognized payload.
            if (metadata.contains("action") && metadata.contains("businessID")) {
                callModel = new Gson().fromJson(metadata, CallModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return callModel;
    }

    //只显示第i个视图(从1开始)，其余隐藏
    private void setViewVisibility(int i) {
        // Converts the 1-based index to an array index. Passing 0 becomes -1, which matches no
        // view and hides all five; passing 3, for example, shows only chatCardParent.
        i = i - 1;
        View[] views = new View[]{
                mChatTipsTv,
                circle_friends_lin,
                chatCardParent,
                chatGuardCard,
                chatIntimacy
        };
        for (int k = 0; k < views.length; k++) {
            if (views[k] != null)
                views[k].setVisibility(k == i ? View.VISIBLE : View.GONE);
        }
    }

    //初始化撤回消息
    private void initRevokeMsg(MessageInfo msgInfo) {
        // Your own recall reads "您"; in a group the sender's group name card is used, or their
        // user id when the card is empty; in a one-to-one chat it reads "对方".
        String revoker = msgInfo.isSelf() ? "您" : (msgInfo.isGroup() ? (TextUtils.isEmpty(msgInfo.getGroupNameCard()) ? msgInfo.getFromUser() : msgInfo.getGroupNameCard()) : "对方");
        // Writes into the message object itself, so the recall notice persists as its extra for
        // later binds and for the extra-text path in layoutViews.
        msgInfo.setExtra(revoker + "撤回了一条消息");
    }
}
