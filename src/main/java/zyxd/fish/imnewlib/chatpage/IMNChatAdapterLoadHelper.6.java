package zyxd.fish.imnewlib.chatpage;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.callenia.baselibrary.bean.ConfessionContent;
import com.callenia.baselibrary.bean.ConfessionInfo;
import com.callenia.baselibrary.bean.ConfessionState;
import com.callenia.baselibrary.bean.CustomGifBody;
import com.callenia.baselibrary.bean.CustomGifdata;
import com.callenia.baselibrary.bean.ImQuestionRequest;
import com.callenia.baselibrary.bean.JumpInfo;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GifUtil;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.GsonHelper;
import com.callenia.baselibrary.utils.RichTextUtil;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.VoicePlayerManger;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.utils.http.RequestBack;
import com.callenia.baselibrary.utils.http.RequestManagerNew;
import com.callenia.baselibrary.utils.trtc.RingToneHelper;
import com.callenia.baselibrary.widget.BusinessHelperKt;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.bean.IMNMsgLocalBean;
import zyxd.fish.imnewlib.bean.IMNQuestionBean2;
import zyxd.fish.imnewlib.bean.IMNSendBadBean;
import zyxd.fish.imnewlib.bean.sendQuestionBean;
import zyxd.fish.imnewlib.chatpage.holder.IMConfessionHolder;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCardInfoUiFour;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderGIFImage;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderIntimacyRaiseLv;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderQuestionMsg2;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderTopicTheme;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgSilkBagMsg;
import zyxd.fish.imnewlib.chatpage.manager.IMNChatPlayVoiceManager;
import zyxd.fish.imnewlib.chatpage.parser.IMNSendMsgManger;
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgHelper;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;
import zyxd.fish.imnewlib.util.IMNMsgParser;

public class IMNChatAdapterLoadHelper extends IMSendChatEvent implements IMNChatAdapterLoadImpl {
    private IMMsgDataHelper dataHelper;
    private View.OnClickListener clickContentListener;
    private impageinfo userInfo;

    /**
     * 脑筋急转弯答题
     */
    @Override
    public void brainteasers(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        if (!(holder instanceof IMNChatMsgHolderQuestionMsg2)) {
            return;
        }
        String content = IMNMsgParser.getContent(message);
        IMNQuestionBean2.BodyBean bean = null;
        try {
            IMNQuestionBean2 bean2 = GsonHelper.getGson().fromJson(content, IMNQuestionBean2.class);
            bean = bean2.getBody();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unparsable content or a missing body leaves the holder unbound.
        if (bean == null) {
            return;
        }
        IMNChatMsgHolderQuestionMsg2 holderQuestionMsg = (IMNChatMsgHolderQuestionMsg2) holder;
        GlideUtilNew.load(holderQuestionMsg.item_icon, bean.getIcon());
        GlideUtilNew.load(holderQuestionMsg.item_question_icon, bean.getQuestionIcon());
        GlideUtilNew.load(holderQuestionMsg.item_answer_icon, bean.getAnswerIcon());
        holderQuestionMsg.item_question_title.setText(bean.getTitle());
        holderQuestionMsg.item_question.setText(bean.getQuestion());
        holderQuestionMsg.item_answer.setText(bean.getSendUserAnswer());
        // The answer row shows only on messages sent by this user. Received questions show the
        // diamond info instead.
        if (message.isSelf()) {
            holderQuestionMsg.item_answer_lin.setVisibility(View.VISIBLE);
        } else {
            holderQuestionMsg.item_answer_lin.setVisibility(View.GONE);
            loadDiamond(message, holderQuestionMsg.diamondParent, holderQuestionMsg.diamondCount, false);
        }
    }

    @Override
    public void raiseTemperatureSilkBag(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        if (!(holder instanceof IMNChatMsgSilkBagMsg)) {
            return;
        }
        String content = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        IMNSendBadBean bean;
        try {
            bean = GsonHelper.getGson().fromJson(content, IMNSendBadBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (bean == null) {
            return;
        }
        IMNChatMsgSilkBagMsg silkBagMsg = ((IMNChatMsgSilkBagMsg) holder);
        String contentStr = AppUtils.getStringByTv(silkBagMsg.content);
        if (TextUtils.isEmpty(contentStr)) {
            return;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(contentStr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Disables the link for 1500 ms so fast repeated taps do not send duplicate
                // requests.
                AppUtils.setViewClickableTime(widget, 500 * 3);
                FragmentActivity ac = ZyBaseAgent.getActivity();
                if (!AppUtils.isPageFinish(ac)) {
                    // The request only goes out while the current activity is a live chat page,
                    // because the result handler looks up views on that page.
                    if (ac instanceof IMNChatActivity) {
                        raiseTemperatureClickRequest(ac, message, bean);
                    }
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#B857F4"));
                ds.setUnderlineText(true);
            }
        };
        // Only the last four characters of the text become the clickable link. For a 10-character
        // text the span covers 6 to 10, and text shorter than four characters is wholly clickable.
        int last = contentStr.length();
        int start = contentStr.length() - 4;
        if (start < 0) {
            start = 0;
        }
        try {
            // With an exclusive-inclusive span, text inserted right at its end is added to the
            // link.
            spannableString.setSpan(clickableSpan, start, last, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            silkBagMsg.content.setText(spannableString);
            silkBagMsg.content.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 升温锦囊
     */
    private void raiseTemperatureClickRequest(final Activity ac, final V2TIMMessage message, @NonNull final IMNSendBadBean bean) {
        // A local custom int of 1 marks this pack as already opened. It is set only after a
        // successful request, so a second tap gets a toast and no new request.
        if (message.getLocalCustomInt() == 1) {
            ToastUtil.showToast("锦囊已打开");
            return;
        }
        final long fromUser = AppUtils.getUserId();
        final long toUser = AppUtils.toLong(message.getUserID());
        // Event 45 carries the sender, the peer and the pack fields from the message. The chat
        // page info is refreshed for every result code, success or not.
        sendChatPageEvent(45, new ImQuestionRequest(fromUser, toUser, bean.getC(), bean.getB(), "", bean.getD()),
                (data, msg, code, extra) -> {
                    AppUtils.updateChatPageInfo(3);
                    // Code 0 applies the result, code 5 only sends a tracking event with no toast,
                    // and any other code shows the server message.
                    switch (code) {
                        case 0: {
                            // 升温锦囊成功
                            raiseTemperatureClickResult(ac, message, data);
                        }
                        break;
                        case 5: {
                            sendTrack(10, "私聊：升温锦囊");
                        }
                        break;
                        default: {
                            ToastUtil.showToast(msg);
                        }
                        break;
                    }
                });
    }

    /**
     * Applies a successful pack opening: hides the smile animation, marks the message opened and
     * may show a gift icon.
     */
    private void raiseTemperatureClickResult(final Activity ac, final V2TIMMessage message, Object data) {
        sendQuestionBean respBean = null;
        try {
            // The response data comes back untyped, so it is written to JSON and read back to turn
            // it into the bean. A malformed response leaves respBean null and nothing changes.
            respBean = GsonHelper.getGson().fromJson(GsonHelper.getGson().toJson(data), sendQuestionBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (respBean == null) {
            return;
        }
        View chatPageSmile2View = ac.findViewById(R.id_2.chatPageSmile2);
        SVGAImageView chatPageSmile2 = null;
        if (chatPageSmile2View != null) {
            chatPageSmile2 = (SVGAImageView) chatPageSmile2View;
            chatPageSmile2.setVisibility(View.GONE);
        }
        // The message is marked opened before the gift part is checked, so a response without an A
        // bean still blocks repeat requests.
        message.setLocalCustomInt(1);
        sendQuestionBean.giftBean beanA = respBean.getA();
        if (beanA == null) {
            return;
        }
        View chatGiftIconView = ac.findViewById(R.id_2.chat_gift_icon);
        ImageView chatGiftIcon = null;
        if (chatGiftIconView != null) {
            chatGiftIcon = (ImageView) chatGiftIconView;
            // The gift icon is hidden first and shown again only when the response flag is true.
            // Its image loads only when a B bean is present.
            chatGiftIcon.setVisibility(View.GONE);
            boolean giftBeanA = beanA.getA();
            if (giftBeanA) {
                chatGiftIcon.setVisibility(View.VISIBLE);
                sendQuestionBean.giftBean2 beanB = beanA.getB();
                if (beanB != null) {
                    GlideUtilNew.load(chatGiftIcon, beanB.getB());
                }
            }
        }
        IMNSendMsgManger.tipsBlackList(userInfo);
    }

    /**
     * 动画表情消息
     */
    @Override
    public void cuteEmoJi(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        if (!(holder instanceof IMNChatMsgHolderGIFImage)) {
            return;
        }
        String content = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        CustomGifdata customGifInfo;
        try {
            customGifInfo = GsonHelper.getGson().fromJson(content, CustomGifBody.class).getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (customGifInfo == null) {
            return;
        }
        IMNChatMsgHolderGIFImage msgGIFImage = ((IMNChatMsgHolderGIFImage) holder);
        if (message.isSelf()) {
            // Read and delivered labels appear only for VIP or SVIP users, and only on messages
            // sent by this user.
            if (CacheData.INSTANCE.isVip() || CacheData.INSTANCE.isSVip()) {
                if (message.isPeerRead()) {
                    msgGIFImage.chatpage_unread_text.setText("已读");
                } else if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                    msgGIFImage.chatpage_unread_text.setText("已送达");
                }
            }
            msgGIFImage.contentIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    FragmentActivity ac = ZyBaseAgent.getActivity();
                    if (!canShowMessageLongClick(ac, view)) {
                        // Returning true consumes the long click, so nothing else reacts when the
                        // menu cannot be shown.
                        return true;
                    }
                    BusinessHelperKt.onMsgLongClick(ac, view, new CallbackInt() {
                        @Override
                        public void onBack(int position) {
                            if (position == 1) {
                                V2TIMManager.getMessageManager().revokeMessage(message, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtil.showToast("撤回成功");
                                        // After a revoke succeeds, the list entry is updated in
                                        // place with type 0.
                                        dataHelper.updateMessage(message, 0);
                                        // If a voice message is revoked, its animation and
                                        // playback are stopped so nothing keeps playing for a
                                        // message that is gone.
                                        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
                                            //关闭语音动画
                                            IMNChatPlayVoiceManager.recycleAnimation();
                                            RingToneHelper.Companion.getInstance().stopPlayVoice("私聊页面");
                                            VoicePlayerManger.setPlayCompleteCallback(null);
                                            VoicePlayerManger.onDestroy();
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        // Error 20016 is shown as the revoke time limit having
                                        // passed. Other errors show their code.
                                        if (code == 20016) {
                                            ToastUtil.showToast("该消息超过撤回时间，不能被撤回");
                                        } else {
                                            ToastUtil.showToast("撤回失败 " + code);
                                        }
                                    }
                                });
                            }
                        }
                    });
                    return false;
                }
            });
        }
        // Emote type 1 is loaded as a plain image. Other types go through the GIF helper, which
        // needs a live activity.
        if (customGifInfo.getEmoteType() == 1) {
            GlideUtilNew.load(msgGIFImage.contentIcon, customGifInfo.getGifUrl());
        } else {
            FragmentActivity ac = ZyBaseAgent.getActivity();
            if (!AppUtils.isPageFinish(ac)) {
                GifUtil.show2(ac, msgGIFImage.contentIcon, customGifInfo.getGifUrl());
            }
        }
        loadTipsV3_2(msgGIFImage.diamondParent, msgGIFImage.diamondCount, msgGIFImage.chatPageDiamond, msgGIFImage.chatPageTipsThreeBg, msgGIFImage.tipsContent, msgGIFImage.chatPageTipsThreeBg_card, message);
    }

    /**
     * The long-click menu is shown only when the view is attached to the window of the current,
     * live activity. This stops a menu from opening against a page that has been left.
     */
    private boolean canShowMessageLongClick(Activity activity, View view) {
        if (AppUtils.isPageFinish(activity) || view == null || !view.isAttachedToWindow() || activity.getWindow() == null) {
            return false;
        }
        return view.getRootView() == activity.getWindow().getDecorView();
    }

    @Override
    public void raiseIntimacyTips(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        if (!(holder instanceof IMNChatMsgHolderIntimacyRaiseLv)) {
            return;
        }
        IMNChatMsgHolderIntimacyRaiseLv holderLv = ((IMNChatMsgHolderIntimacyRaiseLv) holder);
        // When there is no local bean, the text keeps its previous value.
        IMNMsgLocalBean msgLocalBean = IMNMsgParser.getMsgLocalBean(message);
        if (msgLocalBean != null) {
            holderLv.intimacyLvContentTv.setText(msgLocalBean.getExtra());
        }
    }

    /**
     * 点击聊天页面收起键盘
     */
    @Override
    public void clickEmptyContentListener(RecyclerView.ViewHolder holder) {
        // Card info items keep their own click handling and do not close the keyboard.
        if (holder instanceof IMNChatMsgHolderCardInfoUiFour) {
            return;
        }
        // One listener is created lazily and then shared by every other item. A tap closes the
        // emoji panel and soft keyboard on the chat page.
        if (clickContentListener != null) {
            holder.itemView.setOnClickListener(clickContentListener);
            return;
        }
        clickContentListener = view -> {
            FragmentActivity ac = ZyBaseAgent.getActivity();
            if (AppUtils.isPageFinish(ac)) {
                return;
            }
            if (!(ac instanceof IMNChatActivity)) {
                return;
            }
            IMNChatHelper helper = ((IMNChatActivity) ac).getChatHelper();
            if (helper == null) {
                return;
            }
            helper.closeEmoJiSoftKeyBord((IMNChatActivity) ac);
        };
        holder.itemView.setOnClickListener(clickContentListener);
    }

    /**
     * 加载话题卡片
     */
    @Override
    public void loadTopicTheme(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        if (!(holder instanceof IMNChatMsgHolderTopicTheme)) {
            return;
        }
        List<String> grResListStr = new ArrayList<>();
        ViewGroup parent = ((IMNChatMsgHolderTopicTheme) holder).itemParent;
        grResListStr.add(" 互相模仿一种动物叫声");
        grResListStr.add(" 相互告诉对方一个秘密");
        grResListStr.add(" 给对方一说一段绕口令");
        grResListStr.add(" 一起做一件相同的事情");
        grResListStr.add(" 推荐一首自己喜欢的歌");
        grResListStr.add("         描述一下下初吻的心情");
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Each row pairs an ascending number starting at 2 with a descending number starting
            // at 12. Row 0 shows "2 或 12", and row 5 has both equal to 7, so it shows one number.
            int numReverse = 12 - i;
            int numOrder = 2 + i;
            TextView view = (TextView) parent.getChildAt(i);
            List<String> colosList = new ArrayList<>();
            List<String> nums = new ArrayList<>();
            String res;
            if (numOrder == numReverse) {
                // 正序与倒序数字相同时只显示一个数字
                res = numOrder + grResListStr.get(i);
                colosList.add("#B857F4");
                nums.add(String.valueOf(numOrder));
            } else {
                res = numOrder + " 或 " + numReverse + grResListStr.get(i);
                colosList.add("#B857F4");
                colosList.add("#B857F4");
                nums.add(String.valueOf(numOrder));
                nums.add(String.valueOf(numReverse));
            }
            view.setText(res);
            // The numbers listed in nums are coloured in the row text, one colour per number.
            AppUtils.specialTextColor(view, nums, colosList);
        }
    }

    /**
     * 加载表白消息内容
     */
    @Override
    public void loadConfession(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        if (!(holder instanceof IMConfessionHolder)) {
            return;
        }
        IMConfessionHolder confessionHolder = (IMConfessionHolder) holder;
        String content = IMNMsgParser.getContent(message);
        ConfessionInfo confessionInfo = null;
        try {
            confessionInfo = GsonHelper.getGson().fromJson(content, ConfessionInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (confessionInfo == null) {
            return;
        }
        TextView title = (TextView) confessionHolder.getView(R.id_2.confessionTitle);
        TextView confessionContent = (TextView) confessionHolder.getView(R.id_2.confessionContent);
        TextView confessionRefuse = (TextView) confessionHolder.getView(R.id_2.confessionRefuse);
        TextView confessionAgree = (TextView) confessionHolder.getView(R.id_2.confessionAgree);
        TextView confessionDiamond = (TextView) confessionHolder.getView(R.id_2.confessionDiamond);
        View confessionAgreeParent = confessionHolder.getView(R.id_2.confessionAgreeParent);
        ConfessionContent confession = confessionInfo.getBody();
        if (confession == null) {
            return;
        }
        title.setText(confession.getReceiverHeader());
        String contentText = confession.getReceiverContent();
        // Without receiver content, the buttons and status are left as they were.
        if (TextUtils.isEmpty(contentText) || contentText == null) {
            return;
        }
        HashMap<String, JumpInfo> map = confession.getReceiverContentJumpMap();
        // Rich text is loaded only when there is a jump map. Otherwise the content view keeps
        // whatever it held before.
        if (map != null && map.size() > 0) {
            RichTextUtil.loadRichText(confessionContent, contentText, map,
                    AppUtils.dip2px(18f), false, 4, "私聊表白消息");
        }
        long receiverRevenue = confession.getReceiverRevenue();
        String diamond = confession.getAcceptButtonDesc();
        // The button text is the description followed by the revenue, so "x" and 20 give "(x20)".
        confessionDiamond.setText("(" + diamond + receiverRevenue + ")");
        TextView outTimeTips = (TextView) confessionHolder.getView(R.id_2.confessionOutTimeTips);
        outTimeTips.setVisibility(View.GONE);
        int confessionStatus = 0;
        // The state is stored in the message's cloud custom data. Empty or unparsable data leaves
        // the status at 0, which means pending.
        String data = message.getCloudCustomData();
        if (!TextUtils.isEmpty(data)) {
            try {
                ConfessionState state = GsonHelper.getGson().fromJson(data, ConfessionState.class);
                confessionStatus = state.getConfessionsStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (confessionStatus == 0) {
            // A pending confession whose expiry time (milliseconds) has passed is treated locally
            // as status 3. This local status is never written back to the message.
            boolean outTimeTip = System.currentTimeMillis() > confession.getExpireTimestamp();
            if (outTimeTip) {
                confessionStatus = 3;
            }
        }
        // Status 0 is pending, 1 is agreed, 2 is refused and 3 is expired. Statuses 1 to 3 clear
        // the click listeners and return early, because recycled holders may still carry listeners
        // from a pending item.
        switch (confessionStatus) {
            case 1: {
                confessionAgree.setText("已同意");
                confessionRefuse.setText("拒绝");
                confessionAgreeParent.setOnClickListener(null);
                confessionRefuse.setOnClickListener(null);
                confessionAgree.setTextColor(Color.parseColor("#ffaeaeb2"));
                confessionDiamond.setTextColor(Color.parseColor("#ffaeaeb2"));
                confessionAgreeParent.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius21_f2f2f7);
                return;
            }
            case 2: {
                confessionRefuse.setText("已拒绝");
                confessionAgree.setText("同意");
                confessionAgreeParent.setOnClickListener(null);
                confessionRefuse.setOnClickListener(null);
                confessionAgree.setTextColor(Color.parseColor("#ffaeaeb2"));
                confessionDiamond.setTextColor(Color.parseColor("#ffaeaeb2"));
                confessionAgreeParent.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius21_f2f2f7);
                return;
            }
            case 3: {
                confessionAgree.setText("同意");
                confessionRefuse.setText("拒绝");
                confessionAgreeParent.setOnClickListener(null);
                confessionRefuse.setOnClickListener(null);
                String tip = confession.getExpireTipStr();
                outTimeTips.setText(tip);
                confessionAgree.setTextColor(Color.parseColor("#ffaeaeb2"));
                confessionDiamond.setTextColor(Color.parseColor("#ffaeaeb2"));
                confessionAgreeParent.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius21_f2f2f7);
                return;
            }
            case 0: {
                confessionAgree.setText("同意");
                confessionRefuse.setText("拒绝");
                confessionAgree.setTextColor(Color.parseColor("#ffffffff"));
                confessionDiamond.setTextColor(Color.parseColor("#ffffffff"));
                confessionAgreeParent.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius21_ff005a_ff8ab9);
            }
            break;
        }
        // 拒绝
        confessionRefuse.setOnClickListener(v -> RequestManagerNew.sendConfession(AppUtils.toLong(Constants.chatPageUserId), 2, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int times) {
                super.onFail(msg, code, times);
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(Object o, String msg, int code, int times) {
                super.onSuccess(o, msg, code, times);
                if (code == 0) {
                    // On success, status 2 is written into the cloud custom data and the message
                    // is modified, so a later bind shows it as refused.
                    ConfessionState refuse = new ConfessionState(2);
                    String str = GsonHelper.getGson().toJson(refuse);
                    message.setCloudCustomData(str);
                    new IMSendMsgHelper().modifyMsg(message);
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        }));
        // 同意
        confessionAgreeParent.setOnClickListener(v -> RequestManagerNew.sendConfession(AppUtils.toLong(Constants.chatPageUserId), 1, new RequestBack() {
            @Override
            public void onSuccess(Object o, String msg, int code, int times) {
                super.onSuccess(o, msg, code, times);
                if (code == 0) {
                    // On success, status 1 is written into the cloud custom data and the message
                    // is modified, so a later bind shows it as agreed.
                    ConfessionState agree = new ConfessionState(1);
                    String str = GsonHelper.getGson().toJson(agree);
                    message.setCloudCustomData(str);
                    new IMSendMsgHelper().modifyMsg(message);
                } else {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onFail(String msg, int code, int times) {
                super.onFail(msg, code, times);
                ToastUtil.showToast(msg);
            }
        }));
    }
}
