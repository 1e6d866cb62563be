package zyxd.fish.imnewlib.chatpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.callenia.baselibrary.bean.GiftListInfo;
import com.callenia.baselibrary.bean.ImQuestionRequest;
import com.callenia.baselibrary.bean.ServerTimeRes;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.callback.IMRequestBack;
import com.callenia.baselibrary.page.DialogStyle2;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.GsonHelper;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.ArrayList;
import java.util.List;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.bean.IMNFateAngelBean;
import zyxd.fish.imnewlib.bean.IMNMsgLocalBean;
import zyxd.fish.imnewlib.bean.IMNQuestionBean;
import zyxd.fish.imnewlib.bean.IMNTipsBean;
import zyxd.fish.imnewlib.bean.IMNTipsMsgBean;
import zyxd.fish.imnewlib.bean.sendQuestionBean;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCallBtn;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderFateAngel;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderGoldBtn;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderGuard;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderLoveLetter;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderQuestionMsg;
import zyxd.fish.imnewlib.chatpage.holder.QuesitonAdapter;
import zyxd.fish.imnewlib.chatpage.parser.IMNChatMsgType;
import zyxd.fish.imnewlib.chatpage.parser.IMNSendMsgManger;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;
import zyxd.fish.imnewlib.gift.IMGiftAgent;
import zyxd.fish.imnewlib.util.IMNAppUtil;
import zyxd.fish.imnewlib.util.IMNMsgParser;

public class IMNChatAdapterLoadHelper extends IMSendChatEvent implements IMNChatAdapterLoadImpl {
    private IMMsgDataHelper dataHelper;
    private Context context;
    private impageinfo userInfo;


    /**
     * 角标类消息
     */
    private void angleFateContent(V2TIMMessage v2TIMMessage, IMNChatMsgHolderFateAngel angel, IMNFateAngelBean.BodyBean bodyBean, String content, boolean isFromUser) {
        // Html.fromHtml asks for each <img> synchronously. A cached icon is returned at 25dp
        // square. Otherwise null is returned, so the image is left out for now, and a download
        // starts. When it finishes, this method runs again to rebuild the text from the cache,
        // unless the chat page has finished by then.
        Spanned spanned = Html.fromHtml(content, sources -> {
            int w = AppUtils.dip2px(25.0F);
            Drawable drawable = GlideUtilNew.getTipsBg(sources, w);
            if (drawable != null) {
                drawable.setBounds(0, 0, w, w);
                return drawable;
            }
            GlideUtilNew.downloadTipsIcon(sources, w, resouDrawable -> {
                        if (AppUtils.isPageFinish(IMNAppUtil.getChatPage())) {
                            return;
                        }
                        angleFateContent(v2TIMMessage, angel, bodyBean, content, isFromUser);
                    }
            );
            return null;
        }, null);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spanned);

        // Each href entry carries start/end offsets into the text after HTML parsing, not into the
        // raw content string. Null entries are skipped.
        List<IMNFateAngelBean.BodyBean.TipsHrefListBean> tipsBean = bodyBean.getTipsHrefList();
        if (tipsBean != null && tipsBean.size() > 0) {
            for (int i = 0; i < tipsBean.size(); i++) {
                IMNFateAngelBean.BodyBean.TipsHrefListBean tipsHrefListBean = tipsBean.get(i);
                if (tipsHrefListBean == null) {
                    continue;
                }
                int start = tipsHrefListBean.getStart();
                int end = tipsHrefListBean.getEnd();
                // A span is attached only when start is not negative and end fits the parsed text,
                // so an out-of-range entry is dropped rather than making setSpan throw. For
                // example, with 12 visible characters, start 4 and end 12 is kept, and end 13 is
                // dropped.
                if (start >= 0 && end <= spanned.length()) {
                    stringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            angleFateClick(tipsHrefListBean);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(ZyBaseAgent.getApplication().getColor(R.color.chat_tip_color2));
                            ds.setUnderlineText(true);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        // Only type 1 writes the plain text body. For other types the content view keeps whatever
        // it showed before.
        if (bodyBean.getType() == 1) {
            String textContent = bodyBean.getTextContent();
            angel.content.setText(textContent);
        }
        angel.chatPageTipsContent.setText(stringBuilder);
        // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
        angel.chatPageTipsContent.setMovementMethod(LinkMovementMethod.getInstance());
        AppUtils.trackEvent(context, "exposure_Triangle");
        loadDiamond(v2TIMMessage, angel.diamondParent, angel.diamondCount, isFromUser);
    }

    /**
     * Dispatches on the server-sent page code. Codes with no case here (10, or anything above 11)
     * do nothing.
     */
    private void angleFateClick(IMNFateAngelBean.BodyBean.TipsHrefListBean tipsBean) {
        int page = tipsBean.getPage();
        switch (page) {
            case 0:
                AppUtils.jumpToMyWebPage(ZyBaseAgent.getActivity(), tipsBean.getUrl(), "", false);
                break;

            case 2: //实名认证
                // Sex 0 together with verify type 1 opens the woman-specific verify page and
                // passes a source label. Every other combination opens the generic page.
                if (CacheData.INSTANCE.getMSex() == 0 && CacheData.INSTANCE.getVerifyType() == 1) {
                    AppUtils.startActivity(ZyBaseAgent.getActivity(), null,
                            "RealNameVerifyWomanActivity", "私聊消息");
                } else {
                    AppUtils.startActivity(ZyBaseAgent.getActivity(), null,
                            "RealNameVerifyActivity");
                }
                break;

            case 1: //视频认证
                if (CacheData.INSTANCE.getVerifyType() == 1) {
                    AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "RealPersonVerifyActivity");
                } else {
                    AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "VideoSureActivity");
                }
                break;

            case 3: //上传相册
                AppUtils.trackEvent(context, "click_wsxc_Triangle");
                AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "EditMyInfoPage");
                break;

            case 4: //修改视频封面
                AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "VideoCoverActivity");
                break;

            case 5: //上传音频
                AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "SoundSignActivity");
                break;

            case 6: //收益详情页面H5

                String url = tipsBean.getUrl();
                // The income page reads its URL from the cache, so the URL must be stored before
                // the page starts. An empty URL does nothing.
                if (!TextUtils.isEmpty(url)) {
                    CacheData.INSTANCE.setIncomeUrl(url);
                    AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "MyInComeActivity");
                }
                break;

            case 7:
                AppUtils.trackEvent(context, "click_Triangle_Triangle");
                AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "FateAngelSetActivity");
                break;

            case 8:
                AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "VerifyCentrePage");
                break;

            case 9: //充值页面
                AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "RechargePageTwo");
                break;
            case 11:
                AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "EditHelloActivity");
                break;
        }
    }

    /**
     * 拨打视频tips消息
     */
    @Override
    public void callVideoTips(RecyclerView.ViewHolder holder, V2TIMMessage v2TIMMessage) {
        if (!(holder instanceof IMNChatMsgHolderCallBtn)) {
            return;
        }
        IMNChatMsgHolderCallBtn callBtn = (IMNChatMsgHolderCallBtn) holder;
        String content = IMNMsgParser.getContent(v2TIMMessage);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        IMNTipsMsgBean.BodyBean bodyBean;
        try {
            IMNTipsMsgBean imnTipsMsgBean = GsonHelper.getGson().fromJson(content, IMNTipsMsgBean.class);
            bodyBean = imnTipsMsgBean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (bodyBean == null) {
            return;
        }
        callBtn.chat_tip_text.setText(bodyBean.getTip());
        // Button type 1 means video call, and any other value means send gift. The same value is
        // read again in the click handler.
        if (bodyBean.getButtonType() == 1) {
            callBtn.chat_tip_btn_text.setText("拨打视频");
            Drawable drawable = AppUtils.getLocalDrawable(R.mipmap.threexdjy_chat_icon_video);
            if (drawable != null) {
                callBtn.chat_tip_btn_text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                callBtn.chat_tip_btn_text.setCompoundDrawablePadding(10);
            }
        } else {
            callBtn.chat_tip_btn_text.setText("赠送礼物");
            // The icon and padding are cleared explicitly because holders are recycled. Without
            // this, a gift button could keep the video icon from an earlier bind.
            callBtn.chat_tip_btn_text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            callBtn.chat_tip_btn_text.setCompoundDrawablePadding(0);
        }

        callBtn.chat_tip_btn.setOnClickListener(view -> {
            // Blocks repeat taps for 800 ms.
            AppUtils.setViewClickableTime(view, 800);
            if (bodyBean.getButtonType() == 1) {
                callVideoTipsClickPlay();
            } else {
                callVideoTipsClickSendGift();
            }
        });
    }

    private void callVideoTipsClickPlay() {

        // Event 43 fetches server time before a call is placed.
        sendChatPageEvent(43, (data, msg, code, extra) -> {
            if (!(data instanceof ServerTimeRes)) return;
            long serverTime = ((ServerTimeRes) data).getA();
            // The call goes ahead when the device clock is within 30 seconds of server time, or
            // when the server time is unknown (0 or less). The difference is cut to whole seconds
            // before the check. For example, local 1,000,045,000 ms against server 1,000,000,000
            // ms gives 45 s, which shows the clock dialog. A 29,999 ms gap gives 29 s, which is
            // allowed.
            if (serverTime <= 0 || Math.abs((System.currentTimeMillis() - serverTime) / 1000) < 30) {
                sendTrack(14, Constants.chatPageUserId, "私聊消息tips");
            } else {
                callVideoTipsAdjustTime();
            }
        });
    }

    private void callVideoTipsAdjustTime() {
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        DialogStyle2 dialogStyle = new DialogStyle2();
        dialogStyle.show(activity, "通话提醒", "由于您当前手机时间不是正确的北京时间，暂时无法拨打视频。请打开“自动设置时间”开关后再试", "去设置", dialog -> {
            // The date-settings intent is wrapped because starting it can throw. In that case the
            // dialog only closes.
            try {
                Intent dateIntent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                context.startActivity(dateIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void callVideoTipsClickSendGift() {
        // The gift panel opens only when the gift-list reply arrives and the current activity is
        // still the chat page.
        IMRequestBack back = (data, msg, code, extra) -> {
            if (!(data instanceof GiftListInfo)) {
                return;
            }
            GiftListInfo giftListInfo = (GiftListInfo) data;
            Activity activity = ZyBaseAgent.getActivity();
            if (!(activity instanceof IMNChatActivity)) {
                return;
            }
            SVGAImageView chatPageGiftAnimation = (SVGAImageView) activity.findViewById(R.id.chatPageGiftAnimation);
            IMGiftAgent imGiftAgent = new IMGiftAgent();
            imGiftAgent.show(activity, giftListInfo, Constants.chatPageUserId, Constants.chatPageUserName, 0);
        };
        // Event 1 requests the gift list for the current chat partner.
        sendChatPageEvent(1, "", Constants.chatPageUserId, 0, back);
    }

    @Override
    public void remindRecharge(RecyclerView.ViewHolder holder, V2TIMMessage v2TIMMessage) {
        if (!(holder instanceof IMNChatMsgHolderGoldBtn)) {
            return;
        }
        IMNChatMsgHolderGoldBtn callBtn = (IMNChatMsgHolderGoldBtn) holder;
        String content = IMNMsgParser.getContent(v2TIMMessage);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        IMNTipsMsgBean.BodyBean bodyBean;
        try {
            IMNTipsMsgBean imnTipsMsgBean = GsonHelper.getGson().fromJson(content, IMNTipsMsgBean.class);
            bodyBean = imnTipsMsgBean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (bodyBean == null) {
            return;
        }

        callBtn.chat_tip_text.setText(bodyBean.getTip());

        // The first button opens the daily reward page, but only while the current activity is
        // alive. The second button goes to recharge through a track event.
        callBtn.chat_tip_btn.setOnClickListener(view -> {
            FragmentActivity activity = ZyBaseAgent.getActivity();
            if (!AppUtils.isPageFinish(activity)) {
                AppUtils.startActivity(activity, null, "DailyRewardActivity");
            }
        });
        callBtn.chat_tip_btn2.setOnClickListener(view -> {
            sendTrack(10, "私聊：去充值提示消息");
        });
    }


    @Override
    public void loveLetter(RecyclerView.ViewHolder holder, V2TIMMessage v2TIMMessage) {
        if (!(holder instanceof IMNChatMsgHolderLoveLetter)) {
            return;
        }
        IMNTipsBean imToTips = IMNMsgParser.getIMNTipsBean(v2TIMMessage);
        if (imToTips == null) {
            return;
        }
        IMNChatMsgHolderLoveLetter letter = (IMNChatMsgHolderLoveLetter) holder;
        String imgUrl = imToTips.getImgUrl();
        // The background loads only when both the view and the URL exist. Gender 0 uses a plain
        // load, and any other gender uses the icon loader.
        if (letter.loveLetterBg != null && !TextUtils.isEmpty(imgUrl)) {
            if (AppUtils.getMyGender() == 0) {
                GlideUtilNew.load(letter.loveLetterBg, imgUrl);
            } else {
                GlideUtilNew.loadIcon(letter.loveLetterBg, imgUrl);
            }
        }
        String color = imToTips.getColor();
        if (letter.loveLetterTittle != null) {
            letter.loveLetterTittle.setText(imToTips.getTitle());
            // One optional server colour is applied to the title, name and content alike. An empty
            // colour keeps the layout colours.
            if (!TextUtils.isEmpty(color)) {
                letter.loveLetterTittle.setTextColor(Color.parseColor(color));
            }
        }
        if (letter.loveLetterName != null) {
            letter.loveLetterName.setText(String.format("%s:", imToTips.getName()));
            if (!TextUtils.isEmpty(color)) {
                letter.loveLetterName.setTextColor(Color.parseColor(color));
            }
        }
        if (letter.loveLetterContent != null) {
            // Two ideographic spaces indent the first line of the letter body.
            letter.loveLetterContent.setText(String.format("\u3000\u3000%s", imToTips.getContent()));
            if (!TextUtils.isEmpty(color)) {
                letter.loveLetterContent.setTextColor(Color.parseColor(color));
            }
        }
    }

    @Override
    public void guardInformation(RecyclerView.ViewHolder holder, V2TIMMessage v2TIMMessage) {
        if (!(holder instanceof IMNChatMsgHolderGuard)) {
            return;
        }
        IMNChatMsgHolderGuard guard = (IMNChatMsgHolderGuard) holder;
        IMNTipsBean imnTipsBean = IMNMsgParser.getIMNTipsBean(v2TIMMessage);
        if (imnTipsBean == null) {
            return;
        }
        IMNMsgLocalBean imToTips = IMNMsgParser.getMsgLocalBean(v2TIMMessage);
        if (imToTips == null) return;
        int msgType = imToTips.getMsgType();
        // The prefix text is looked up by the local message type in IMNChatMsgType.contentList, so
        // the type must be a valid key there.
        String contentStr = IMNChatMsgType.contentList.get(msgType) + imnTipsBean.getViewDays() + "天不离不弃！";
        if (guard.guardContent != null) {
            guard.guardContent.setText(contentStr);
        }
        if (guard.guardCoins != null) {
            String coinStr = "(" + imnTipsBean.getViewGold() + "金币)";
            guard.guardCoins.setText(coinStr);
        }
        if (guard.guardCancel != null) {
            // Cancel deletes the guard message both locally and on the server. The refusal and
            // page event are sent only while an activity is still alive.
            guard.guardCancel.setOnClickListener(view -> {
                if (dataHelper != null) {
                    dataHelper.removeMessageLocal(v2TIMMessage);
                    dataHelper.removeMessageRemote(v2TIMMessage);
                }
                if (!AppUtils.isPageFinish(ZyBaseAgent.getActivity())) {
                    IMNSendMsgManger.refuseGuard(dataHelper);
                    sendChatPageEvent(32);
                }
            });
        }
        if (guard.guardSure != null) {
            guard.guardSure.setOnClickListener(view -> guardDialog(v2TIMMessage));
        }
    }


    /**
     * Event 9 expects the list in this order: message, user info, partner id. The guard message is
     * removed only when the callback returns a V2TIMMessage.
     */
    private void guardDialog(V2TIMMessage v2TIMMessage) {
        IMRequestBack back = (data, msg, code, extra) -> {
            if (data == null) {
                return;
            }
            if (!(data instanceof V2TIMMessage)) {
                return;
            }
            if (dataHelper != null) {
                dataHelper.removeMessageLocal(v2TIMMessage);
                dataHelper.removeMessageRemote(v2TIMMessage);
            }
        };
        List<Object> list = new ArrayList<>();
        list.add(v2TIMMessage);
        list.add(userInfo);
        list.add(Constants.chatPageUserId);
        sendChatPageEvent(9, list, back);
    }

    @Override
    public void questionAnswer(RecyclerView.ViewHolder holder, V2TIMMessage v2TIMMessage) {
        if (!(holder instanceof IMNChatMsgHolderQuestionMsg)) {
            return;
        }
        String content = IMNMsgParser.getContent(v2TIMMessage);
        IMNQuestionBean.BodyBean bodyBean;
        try {
            IMNQuestionBean imnQuestionBean = GsonHelper.getGson().fromJson(content, IMNQuestionBean.class);
            bodyBean = imnQuestionBean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (bodyBean == null) {
            return;
        }

        IMNChatMsgHolderQuestionMsg questionMsg = (IMNChatMsgHolderQuestionMsg) holder;
        String answer = bodyBean.getAnswer();
        String question = bodyBean.getQuestion();
        List<String> answerOption = bodyBean.getAnswerOption();

        // A filled answer shows the answered layout with question and answer joined by a newline.
        // An empty answer shows the option list for choosing.
        if (!TextUtils.isEmpty(answer)) {
            questionMsg.item_question_re.setVisibility(View.VISIBLE);
            questionMsg.item_question_lin.setVisibility(View.GONE);
            questionMsg.item_question_tip_lin.setVisibility(View.GONE);
            String content1 = question + "\n" + answer;
            questionMsg.chatPageContent.setText(content1);
        } else {
            questionMsg.item_question_re.setVisibility(View.GONE);
            questionMsg.item_question_lin.setVisibility(View.VISIBLE);
            questionMsg.item_question_tip_lin.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = questionMsg.item_question_list;
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // The message's local custom int goes to the adapter; 1 marks the question as already
            // answered.
            QuesitonAdapter adapter = new QuesitonAdapter(R.layout.threexdjy_adapter_question, answerOption, v2TIMMessage.getLocalCustomInt());
            recyclerView.setAdapter(adapter);

            GlideUtilNew.load(questionMsg.item_icon, bodyBean.getQuestionIcon());
            GlideUtilNew.load(questionMsg.item_question_tip_icon, bodyBean.getTipIcon());

            questionMsg.item_question.setText(question);
            questionMsg.item_question_tip.setText(bodyBean.getReceiveUserTip());
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Blocks repeat taps for 1500 ms, and ignores taps once the page has finished.
                AppUtils.setViewClickableTime(view, 1500);
                FragmentActivity activity = ZyBaseAgent.getActivity();
                if (AppUtils.isPageFinish(activity)) {
                    return;
                }
                clickQuestionAnswer(activity, v2TIMMessage, bodyBean, adapter, position);
            });
        }
        // Diamonds are shown only on messages received from the other user.
        if (!v2TIMMessage.isSelf()) {
            loadDiamond(v2TIMMessage, questionMsg.diamondParent, questionMsg.diamondCount, false);
        }
    }

    private void clickQuestionAnswer(Activity activity, V2TIMMessage v2TIMMessage, IMNQuestionBean.BodyBean bodyBean, QuesitonAdapter adapter, int position) {
        int localCustomInt = v2TIMMessage.getLocalCustomInt();
        // A local custom int of 1 means the question was already answered here, so later taps are
        // ignored.
        if (localCustomInt == 1) {
            return;
        }
        long myUserId = CacheData.INSTANCE.getMUserId();
        long toUserId = AppUtils.toLong(v2TIMMessage.getUserID());
        int funnyType = bodyBean.getFunnyType();
        String question = bodyBean.getQuestion();
        int questionType = bodyBean.getQuestionType();
        List<String> answerOption = bodyBean.getAnswerOption();
        String answer = "";
        // If the tapped position is outside the options, an empty answer is sent.
        if (answerOption != null && answerOption.size() > 0 && position < answerOption.size()) {
            answer = answerOption.get(position);
        }

        IMRequestBack back = (data, msg, code, extra) -> {
            // Chat page info is refreshed whatever the outcome.
            AppUtils.updateChatPageInfo(2);
            // Code 0 applies the answer. Code 5 leads to the recharge track event, the same one
            // used by the recharge tip. Any other code shows the server message.
            if (code == 0) {
                questionAnswerClickContent(activity, v2TIMMessage, data, bodyBean, adapter);
            } else if (code == 5) {
                sendTrack(10, "私聊：趣味问答");
            } else {
                ToastUtil.showToast(msg);
            }
        };
        sendChatPageEvent(45, new ImQuestionRequest(myUserId, toUserId, funnyType, question, answer, questionType), back);
    }

    /**
     * 这里是点击问题答案后的操作
     */
    private void questionAnswerClickContent(Activity activity, V2TIMMessage v2TIMMessage, Object data, IMNQuestionBean.BodyBean bodyBean, QuesitonAdapter adapter) {
        sendQuestionBean sendQuestionBean;
        try {
            // The reply arrives untyped, so it goes through JSON and back to become a
            // sendQuestionBean.
            String s = GsonHelper.getGson().toJson(data);
            sendQuestionBean = GsonHelper.getGson().fromJson(s, sendQuestionBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (sendQuestionBean == null) {
            return;
        }
        // The message is marked answered before the options are greyed out, so the option list
        // stays locked when it is bound again.
        v2TIMMessage.setLocalCustomInt(1);

        for (int i = 0; i < bodyBean.getAnswerOption().size(); i++) {
            // getViewByPosition returns null for rows that are not laid out. Those rows are
            // skipped and get their look from the answered flag when they are bound.
            TextView answerView = (TextView) adapter.getViewByPosition(i, R.id.item_answer_text);
            if (answerView != null) {
                answerView.setTextColor(Color.parseColor("#D1D1D1"));
                answerView.setBackgroundResource(R.drawable.threexdjy_bg_answer3);
            }
        }

        if (!AppUtils.isPageFinish(activity) && activity instanceof IMNChatActivity) {
            sendQuestionBean.giftBean a = sendQuestionBean.getA();
            ImageView viewById = activity.findViewById(R.id.chat_gift_icon);
            if (viewById != null) {
                // The gift icon is hidden first and shown again only when the reply's flag is
                // true, so a reply without a gift clears an earlier icon.
                viewById.setVisibility(View.GONE);
                if (a != null && a.getA()) {
                    viewById.setVisibility(View.VISIBLE);
                    String giftUrl = a.getB().getB();
                    GlideUtilNew.load(viewById, giftUrl);
                }
            }
        }
        if (CacheData.INSTANCE.getMSex() == 0) {
            AppUtils.trackEvent(context, "click_AnswerOptions_Female_InMsgPage");
        } else {
            AppUtils.trackEvent(context, "click_AnswerOptions_Male_InMsgPage");
        }
    }


}
