package zyxd.fish.imnewlib.chatpage;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.callenia.baselibrary.bean.CustomMsgContent;
import com.callenia.baselibrary.bean.CustomMsgInfo;
import com.callenia.baselibrary.bean.IMCloudInfo;
import com.callenia.baselibrary.bean.JumpInfo;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.callenia.baselibrary.bean.QuestionAnswerContent;
import com.callenia.baselibrary.bean.QuestionAnswerInfo;
import com.callenia.baselibrary.bean.SameCityData;
import com.callenia.baselibrary.bean.SameCityInfo;
import com.callenia.baselibrary.bean.TrueWordsAnswerContent;
import com.callenia.baselibrary.bean.TrueWordsAnswerInfo;
import com.callenia.baselibrary.bean.TrueWordsContent;
import com.callenia.baselibrary.bean.TrueWordsInfo;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.manager.ChatResourceLoader;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.GsonHelper;
import com.callenia.baselibrary.utils.RichTextUtil;
import com.callenia.baselibrary.utils.SvgaPlayHelper;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.utils.http.RequestBack;
import com.callenia.baselibrary.utils.http.RequestManagerNew;
import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.daltavia.pins_common.widget.AvatarDressView;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.chatpage.holder.IMLoadHolder;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgBaseHolder;
import zyxd.fish.imnewlib.chatpage.holder.IMTopicThemeResultHolder;
import zyxd.fish.imnewlib.util.IMNMsgParser;

/**
 * 类作用：IM 次要消息加载与处理
 */
public class IMNChatAdapterLoadHelper extends IMSendChatEvent implements IMNChatAdapterLoadImpl {

    /**
     * Shared by every adapter instance, so a request already running for a message key blocks
     * repeat taps, even from another holder showing the same message.
     */
    private static final TopicThemeRequestTracker topicThemeRequestTracker =
            new TopicThemeRequestTracker();
    private impageinfo userInfo;

    /**
     * 骰子
     */
    private void playTouZi(RecyclerView.ViewHolder baseHolder,
                           V2TIMMessage message, TextView clickView, String msgKey) {

        // This listener is attached again each time the button returns to the ready state, so it
        // must stay idempotent and take all its state from the arguments.
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String requestKey = topicThemeRequestKey(message, msgKey);
                // start returns false while a request for this key is already running, so a second
                // tap on a rebound view sends nothing.
                if (!topicThemeRequestTracker.start(requestKey)) {
                    return;
                }

                if (CacheData.INSTANCE.getMSex() == 0) {
                    AppUtils.trackEvent("click_Accept_InHuaXiaZi_FeMale");
                } else {
                    AppUtils.trackEvent("click_Accept_InHuaXiaZi_Male");
                }
                // The local flag is raised before the request goes out and is set back to 0 in
                // onFail. The message therefore shows as handled only while the request is running
                // or has succeeded.
                message.setLocalCustomInt(1);
                // The button is disabled and its listener removed first, so the tap cannot fire
                // again before the network answers.
                setTopicThemeButtonLoading(clickView);
                RequestManagerNew.questionAnswerIm(AppUtils.toLong(Constants.chatPageUserId), 4, 2, msgKey, "",
                        new RequestBack() {
                            @Override
                            public void onSuccess(Object data, String msg, int code, int from) {
                                super.onSuccess(data, msg, code, from);
                                // The tracker is updated before anything else, so a later tap on
                                // the same key sees the finished state even if this view has since
                                // been recycled.
                                topicThemeRequestTracker.success(requestKey);
                                markTopicThemeState(message, 1);
                                // The holder may now show another message. The text changes only
                                // if the button's questAnswerButton tag still equals this request
                                // key.
                                boolean stillCurrent = isTopicThemeButtonBoundToRequest(clickView, requestKey);
                                if (stillCurrent) {
                                    clickView.setText("已完成");
                                }
                            }

                            @Override
                            public void onFail(String msg, int code, int from) {
                                // The tracker is released first, so the rebuilt button below can
                                // start a new request for the same key.
                                topicThemeRequestTracker.failure(requestKey);
                                message.setLocalCustomInt(0);
                                if (isTopicThemeButtonBoundToRequest(clickView, requestKey)) {
                                    // Rebinding goes through setTopicThemeButtonReady, which calls
                                    // playTouZi again. This restores the label, background and
                                    // click listener removed while loading.
                                    setTopicThemeButtonReady(baseHolder, message, clickView, msgKey);
                                }
                                super.onFail(msg, code, from);
                            }
                        });
            }
        });
    }

    /**
     * The message ID is the key when present. Without it the key is built from msgKey, e.g. msgKey
     * "abc" gives "topic-theme:abc".
     */
    private String topicThemeRequestKey(V2TIMMessage message, String msgKey) {
        String msgID = message.getMsgID();
        if (!TextUtils.isEmpty(msgID)) {
            return msgID;
        }
        return "topic-theme:" + msgKey;
    }

    /**
     * This loading state is only left through setTopicThemeButtonReady or a new label in
     * onSuccess.
     */
    private void setTopicThemeButtonLoading(TextView button) {
        button.setText("处理中...");
        button.setEnabled(false);
        button.setOnClickListener(null);
        button.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius24_aeaeb2);
    }

    private void setTopicThemeButtonReady(
            RecyclerView.ViewHolder holder,
            V2TIMMessage message,
            TextView button,
            String msgKey) {

        button.setText("摇骰子");
        button.setEnabled(true);
        button.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius27_b133ff_c059ff);
        playTouZi(holder, message, button, msgKey);
    }

    /**
     * The tag must be set to the request key by whoever binds the button. Otherwise this is always
     * false and the callbacks leave the view alone.
     */
    private boolean isTopicThemeButtonBoundToRequest(TextView button, String requestKey) {
        return Objects.equals(button.getTag(R.id.questAnswerButton), requestKey);
    }

    /**
     * A missing custom info or cloud info is created fresh, so this still works on a message that
     * had no cloud data.
     */
    private void markTopicThemeState(V2TIMMessage message, int state) {
        MsgCustomInfoBean customInfo = IMNMsgParser.getCustomInfo(message);
        if (customInfo == null) {
            customInfo = new MsgCustomInfoBean();
        }

        IMCloudInfo cloudInfo = customInfo.getCloudInfo();
        if (cloudInfo == null) {
            cloudInfo = new IMCloudInfo();
        }

        cloudInfo.setConfessionState(state);
        customInfo.setCloudInfo(cloudInfo);
        // The in-memory message is updated first, so a rebind right away reads the new state
        // before the SDK write finishes.
        message.setCloudCustomData(GsonHelper.getGson().toJson(customInfo));
        // Two retries means at most three modifyMessage calls in total.
        persistTopicThemeState(message, 2);
    }

    private void persistTopicThemeState(V2TIMMessage message, int retries) {
        V2TIMManager.getMessageManager().modifyMessage(message, (code, desc, modifiedMessage) -> {
            // Retries happen only while the SDK reports a non-zero code. Success, or running out
            // of retries, ends the chain silently.
            if (code != 0 && retries > 0) {
                persistTopicThemeState(message, retries - 1);
            }
        });
    }


    //话题主题骰子结果展示
    @Override
    public void loadTopicThemeResult(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        if (!(holder instanceof IMTopicThemeResultHolder)) {
            return;
        }

        IMTopicThemeResultHolder imHolder = (IMTopicThemeResultHolder) holder;
        View senderView = imHolder.getView(R.id.topicThemeResultSenderContainer);
        View receiverView = imHolder.getView(R.id.topicThemeResultReceiverContainer);
        SVGAImageView sender = senderView.findViewById(R.id.topicThemeResultSender);
        SVGAImageView receiver = receiverView.findViewById(R.id.topicThemeResultReceiver);
        // A new tag object is made on every bind. Plain Object equality is identity, so a finish
        // callback from an earlier bind of this holder never matches and cannot draw over the new
        // content.
        Object diceAnimationTag = new Object();
        // The holder is reset before parsing, so every early return below leaves a recycled holder
        // hidden instead of showing the old message.
        resetTopicThemeResultHolder(imHolder, senderView, receiverView, sender, receiver, diceAnimationTag);

        String content = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(content)) {
            return;
        }

        QuestionAnswerContent answerContent = null;
        try {
            answerContent = GsonHelper.getGson().fromJson(content, QuestionAnswerInfo.class).getBody();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (answerContent == null) {
            return;
        }
        // The containers become visible only after the body has parsed.
        senderView.setVisibility(View.VISIBLE);
        receiverView.setVisibility(View.VISIBLE);
        imHolder.getView(R.id.chatPageTipsParentV3).setVisibility(View.VISIBLE);

        AvatarDressView receiverImage = receiverView.findViewById(R.id.chatPageIcon);
        AvatarDressView senderImage = senderView.findViewById(R.id.chatPageIcon);

        String senderA = answerContent.getSenderAnswer();
        String receiverA = answerContent.getReceiverAnswer();

        final String prefix = "https://cdn.chatapp.example/res/dice/number_";

        //判断消息是否已经点击过，已经点击过则不用播放动画，显示最终状态
        int senderClickState = 0;

        IMCloudInfo cloudInfo = IMNMsgParser.getCloudInfo(message);
        if (cloudInfo != null) {
            senderClickState = cloudInfo.getConfessionState();
        }

        //首次展示时记下已展示状态，之后不再播放动画
        if (senderClickState == 0) {
            markTopicThemeState(message, 1);
        }

        {
            //自己发送的消息，双方骰子视图对调
            if (message.isSelf()) {
                renderDiceResult(receiver, senderA, senderClickState, prefix, diceAnimationTag);
                renderDiceResult(sender, receiverA, senderClickState, prefix, diceAnimationTag);
            } else {
                renderDiceResult(sender, senderA, senderClickState, prefix, diceAnimationTag);
                renderDiceResult(receiver, receiverA, senderClickState, prefix, diceAnimationTag);
            }
            loadUserIcon(receiverImage, AppUtils.getUserIcon(), true);
            // The avatar is loaded into the view whose dice got the swapped answer on self
            // messages.
            loadUserIcon(senderImage, Constants.chatPageUserIcon, false);
        }

        final TextView content4TipsThree = (TextView) imHolder.getView(R.id.chatPageTipsThreeContent);
        // The tips view gets the same tag as the dice views, so rich text loaded for an older bind
        // can be told apart.
        content4TipsThree.setTag(diceAnimationTag);
        HashMap<String, JumpInfo> senderTipJumpMap = answerContent.getSenderTipJumpMap();
        imHolder.getView(R.id.chatPageTipsThreeBg)
                .setBackgroundColor(parseTopicThemeBackgroundColor(answerContent.getSenderBackgroundColor()));
        {
            RichTextUtil.loadRichText(content4TipsThree,
                    answerContent.getSenderTip(),
                    senderTipJumpMap,
                    AppUtils.dip2px(18.0f), true, Integer.valueOf(4), "私聊话匣子", diceAnimationTag);

        }
    }

    private void resetTopicThemeResultHolder(IMTopicThemeResultHolder imHolder,
                                             View senderView,
                                             View receiverView,
                                             SVGAImageView sender,
                                             SVGAImageView receiver,
                                             Object diceAnimationTag) {
        senderView.setVisibility(View.GONE);
        receiverView.setVisibility(View.GONE);
        imHolder.getView(R.id.chatPageTipsParentV3).setVisibility(View.GONE);
        // Both dice views drop any Glide load and SVGA playback and get the new tag before
        // anything is drawn.
        prepareDiceViewForBinding(sender, diceAnimationTag);
        prepareDiceViewForBinding(receiver, diceAnimationTag);

        AvatarDressView senderImage = senderView.findViewById(R.id.chatPageIcon);
        AvatarDressView receiverImage = receiverView.findViewById(R.id.chatPageIcon);
        // Avatars are recycled so a reused holder does not briefly show the previous message's
        // users.
        receiverImage.recycle();
        senderImage.recycle();

        final TextView contentTips = (TextView) imHolder.getView(R.id.chatPageTipsThreeContent);
        contentTips.setTag(diceAnimationTag);
        contentTips.setText("");
        imHolder.getView(R.id.chatPageTipsThreeBg).setBackgroundColor(android.graphics.Color.TRANSPARENT);
    }

    private void prepareDiceViewForBinding(SVGAImageView targetView, Object diceAnimationTag) {
        Glide.with(targetView).clear(targetView);
        new SvgaPlayHelper().clear(targetView);
        targetView.setImageDrawable(null);
        // The sender-container id is used as the tag key on both dice views, and the finish
        // callback reads that same key.
        targetView.setTag(R.id.topicThemeResultSenderContainer, diceAnimationTag);
    }

    private void renderDiceResult(SVGAImageView targetView,
                                  String answer,
                                  int clickState,
                                  String prefix,
                                  Object diceAnimationTag) {
        // Anything but a single digit from 1 to 6 leaves the view empty. No URL or animation name
        // is built from it.
        if (!isValidDiceAnswer(answer)) {
            return;
        }
        // For answer "3" this gives the prefix followed by "3.png".
        String imagePath = prefix + answer + ".png";
        // State 0 means the result was not shown before, so it is animated; any other state binds
        // the final image directly.
        if (clickState == 0) {
            playDiceAnimation(targetView, answer, imagePath, diceAnimationTag);
        } else {
            bindDiceResult(targetView, imagePath);
        }
    }

    private void bindDiceResult(SVGAImageView targetView, String imagePath) {
        GlideUtilNew.load(targetView, imagePath);
    }

    private void playDiceAnimation(SVGAImageView targetView,
                                   String answer,
                                   String fallbackImagePath,
                                   Object diceAnimationTag) {
        SvgaPlayHelper helper = new SvgaPlayHelper();
        // The finish callback is posted to the view's thread. It shows the still image only if the
        // view's tag still equals the tag of this bind.
        helper.setFinishCallBack(() -> targetView.post(createDiceAnimationFinishCallback(diceAnimationTag,
                () -> targetView.getTag(R.id.topicThemeResultSenderContainer),
                () -> bindDiceResult(targetView, fallbackImagePath))::callback));
        // The asset name follows the same digit, e.g. "dice_action_3.svga".
        helper.play(targetView, "dice_action_" + answer + ".svga");
    }

    static Callback createDiceAnimationFinishCallback(
            Object expectedTag,
            Supplier<?> currentTagSupplier,
            Runnable showFallbackAction) {

        return () -> {
            // A recycled view has a newer tag, so the fallback is skipped.
            if (Objects.equals(expectedTag, currentTagSupplier.get())) {
                showFallbackAction.run();
            }
        };
    }

    /**
     * Null, empty, "0", "7" and "12" are all rejected.
     */
    static boolean isValidDiceAnswer(String answer) {
        return answer != null
                && answer.length() == 1
                && answer.charAt(0) >= '1'
                && answer.charAt(0) <= '6';
    }

    private int parseTopicThemeBackgroundColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException | NullPointerException e) {
            return android.graphics.Color.TRANSPARENT;
        }
    }

    //真心话问题
    @Override
    public void loadTrueWordsQuestion(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        if (!(holder instanceof IMLoadHolder)) {
            return;
        }

        String content = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Parse failures and empty content return before any view is touched, so a recycled holder
        // keeps its old text in those cases.
        IMNChatMsgBaseHolder imHolder = (IMLoadHolder) holder;

        TrueWordsContent trueWordsContent = null;
        try {
            trueWordsContent = GsonHelper.getGson().fromJson(content, TrueWordsInfo.class).getBody();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (trueWordsContent == null) {
            return;
        }
        ImageView titleIcon = (ImageView) imHolder.getView(R.id.trueWordsTitleIcon);
        TextView title = (TextView) imHolder.getView(R.id.trueWordsTitle);
        TextView question = (TextView) imHolder.getView(R.id.trueWordsQuestionTitle);

        title.setText(trueWordsContent.getTitle());
        question.setText(trueWordsContent.getQuestion());

        GlideUtilNew.load(titleIcon, trueWordsContent.getQuestionIcon());
        List<String> answerOption = trueWordsContent.getAnswerOption();
        // With no options the answer rows are not changed, and neither are their old listeners.
        if (answerOption == null || answerOption.size() == 0) {
            return;
        }
        //按消息方向取本方的点击状态
        int clickState = 0;
        IMCloudInfo cloudInfo = IMNMsgParser.getCloudInfo(message);
        if (cloudInfo != null) {
            // Each side keeps its own click state: the sender flag for own messages, the receiver
            // flag for the other side.
            clickState = message.isSelf() ? cloudInfo.getSenderClickState() :
                    cloudInfo.getReceiverClickState();
        }

        LinearLayout trueWordsContainer = (LinearLayout) imHolder.getView(R.id.trueWordsContainer);
        for (int i = 0; i < trueWordsContainer.getChildCount(); i++) {
            TextView childView = (TextView) trueWordsContainer.getChildAt(i);
            // Listeners are cleared first so a recycled row never keeps the handler of an earlier
            // message.
            childView.setOnClickListener(null);
            // Extra child views are hidden; e.g. 4 rows with 2 options hide rows 2 and 3.
            if (i >= answerOption.size()) {
                childView.setVisibility(View.GONE);
            } else {
                int finalI = i;
                String answer = answerOption.get(finalI);
                childView.setVisibility(View.VISIBLE);
                childView.setText(answerOption.get(finalI));
                //状态1表示已点击
                if (clickState == 1) {
                    childView.setOnClickListener(null);
                    childView.setTextColor(Color.parseColor("#D1D1D1"));
                    childView.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius15_fbfbfb);
                } else {
                    childView.setTextColor(Color.parseColor("#666666"));
                    childView.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius15_f0f0f0);
                    setClickTrueWordsListener(holder, message, trueWordsContent.getQuestion(), answer, childView);//点击事件
                }
            }
        }
        // The diamond row is only loaded when cloud data exists. Parse errors are swallowed so the
        // options stay visible.
        if (!TextUtils.isEmpty(message.getCloudCustomData())) {
            try {
                loadDiamond(message,
                        (LinearLayout) imHolder.getView(R.id.chatPageDiamondParent),
                        (TextView) imHolder.getView(R.id.chatPageDiamondCount), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    //真心话答案点击监听
    private void setClickTrueWordsListener(RecyclerView.ViewHolder baseHolder,
                                           V2TIMMessage message,
                                           String question,
                                           String answer,
                                           TextView view) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (CacheData.INSTANCE.getMSex() == 0) {
                    AppUtils.trackEvent("click_Answer_InTrueWordPage_FeMale");
                } else {
                    AppUtils.trackEvent("click_Answer_InTrueWordPage_Male");
                }
                // The state is marked before rebinding, so the rebind greys the options out at
                // once without waiting for the request.
                markTrueWordsState(message);
                loadTrueWordsQuestion(baseHolder, message);
                // The request result is not checked. The local click state stays 1 even if sending
                // fails.
                RequestManagerNew.questionAnswerIm(AppUtils.toLong(Constants.chatPageUserId), 3, 2, question, answer,
                        new RequestBack() {
                            @Override
                            public void onSuccess(Object data, String msg, int code, int from) {
                                super.onSuccess(data, msg, code, from);
                            }
                        });
            }
        });
    }

    private void markTrueWordsState(V2TIMMessage message) {
        MsgCustomInfoBean customInfoBean = IMNMsgParser.getCustomInfo(message);
        if (customInfoBean == null) {
            customInfoBean = new MsgCustomInfoBean();
        }
        IMCloudInfo cloudInfo = customInfoBean.getCloudInfo();
        if (cloudInfo == null) {
            cloudInfo = new IMCloudInfo();
        }

        // Only this side's flag is set; the other side's state in the same cloud info is kept.
        if (message.isSelf()) {
            cloudInfo.setSenderClickState(1);
        } else {
            cloudInfo.setReceiverClickState(1);
        }
        customInfoBean.setCloudInfo(cloudInfo);
        IMNMsgParser.modifyCloudInfo2(message, customInfoBean);
    }

    //真心话回答
    @Override
    public void loadTrueWordsAnswer(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        String content = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        TrueWordsAnswerContent trueWordsContent = null;
        try {
            trueWordsContent = GsonHelper.getGson().fromJson(content, TrueWordsAnswerInfo.class).getBody();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (trueWordsContent == null) {
            return;
        }

        IMLoadHolder imHolder = (IMLoadHolder) holder;
        TextView question = (TextView) imHolder.getView(R.id.tureWordQuestion);
        TextView answer = (TextView) imHolder.getView(R.id.tureWordAnswer);

        ImageView iconView = (ImageView) imHolder.getView(R.id.tureWordTagIcon);
        question.setText(trueWordsContent.getQuestion());
        answer.setText(trueWordsContent.getAnswer());

        // Own messages show the sender icon, others the receiver icon.
        if (message.isSelf()) {
            GlideUtilNew.load(iconView, trueWordsContent.getAnswerSenderIcon());
        } else {
            GlideUtilNew.load(iconView, trueWordsContent.getAnswerReceiverIcon());
        }
        loadDiamond(message,
                (LinearLayout) imHolder.getView(R.id.chatPageDiamondParent),
                (TextView) imHolder.getView(R.id.chatPageDiamondCount), false);
    }

    //自定义文字气泡
    @Override
    public void customChatText(IMLoadHolder holder, V2TIMMessage message) {
        TextView textView = (TextView) holder.getView(R.id.chatPageContent);
        String content = IMNMsgParser.getContent(message);
        CustomMsgContent msgContent = null;
        try {
            msgContent = GsonHelper.getGson().fromJson(content, CustomMsgInfo.class).getBody();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (msgContent != null) {
            // Without userInfo an empty key is passed, which means an empty code usually makes the
            // branch below pick the default colour resource.
            String colorCode = ChatResourceLoader.getChatBubbleTextColor(userInfo == null ? "" : message.isSelf() ? userInfo.getZ1() : userInfo.getA2());
            // A non-empty code must be a format Color.parseColor accepts, or this throws.
            if (!TextUtils.isEmpty(colorCode)) {
                textView.setTextColor(Color.parseColor(colorCode));
            } else {
                int color = message.isSelf() ? R.color.chatContentColorRight : R.color.chatContentColorLeft;
                textView.setTextColor(textView.getResources().getColor(color));
            }
            if (message.isSelf()) {
                textView.setText(msgContent.getSenderContent());
            } else {
                textView.setText(msgContent.getReceiverContent());
            }
        }

    }

    //同城
    @Override
    public void loadSameCity(IMLoadHolder holder, V2TIMMessage message) {
        String content = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(content)) {
            return;
        }

        SameCityData sameCity = null;
        try {
            sameCity = GsonHelper.getGson().fromJson(content, SameCityInfo.class).getBody();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (sameCity == null) {
            return;
        }

        ImageView view1 = (ImageView) holder.getView(R.id.chatCityIcon1);
        ImageView view2 = (ImageView) holder.getView(R.id.chatCityIcon2);
        TextView content1 = (TextView) holder.getView(R.id.chatCityContent);
        ImageView bgView = (ImageView) holder.getView(R.id.chatSameCityBg);
        RoundFrameLayout layout = (RoundFrameLayout) holder.getView(R.id.chatSameCityLl);

        // Empty fields are skipped rather than cleared, so a recycled holder can keep an older
        // image or text.
        if (!TextUtils.isEmpty(sameCity.getManHeadImage())) {
            GlideUtilNew.loadCircleIcon(view1, sameCity.getManHeadImage());
        }

        if (!TextUtils.isEmpty(sameCity.getWomanHeadImage())) {
            GlideUtilNew.loadCircleIcon(view2, sameCity.getWomanHeadImage());
        }

        if (!TextUtils.isEmpty(sameCity.getContent())) {
            content1.setText(sameCity.getContent());
        }

        if (!TextUtils.isEmpty(sameCity.getBgImageUrl())) {
            bgView.setVisibility(View.VISIBLE);
            GlideUtilNew.loadNoBg(bgView, sameCity.getBgImageUrl());
            // Two zero colours make the gradient fully transparent so the background image shows
            // through.
            layout.getDelegate().setBackgroundColors(new int[]{0, 0});
        } else {
            bgView.setVisibility(View.GONE);
            // Without an image the layout falls back to a two-colour gradient from resources.
            layout.getDelegate().setBackgroundColors(new int[]{
                    ZyBaseAgent.getApplication().getColor(R.color.color_FFE9CA)
                    , ZyBaseAgent.getApplication().getColor(R.color.color_26FFEFD9)});
        }
    }

}
