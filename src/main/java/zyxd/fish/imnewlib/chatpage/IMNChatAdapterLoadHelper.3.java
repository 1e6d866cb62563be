package zyxd.fish.imnewlib.chatpage;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.callenia.baselibrary.bean.Gift;
import com.callenia.baselibrary.bean.GiftMsg;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.GsonHelper;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.trtc.RingToneHelper;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import java.lang.ref.WeakReference;
import org.json.JSONObject;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.bean.IMNCallBean;
import zyxd.fish.imnewlib.bean.IMNCallModel;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCall;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCallTime;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCardInfoUiFour;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderGift;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderVoice;
import zyxd.fish.imnewlib.chatpage.manager.IMNChatPlayVoiceManager;
import zyxd.fish.imnewlib.util.IMNAppUtil;
import zyxd.fish.imnewlib.util.IMNMsgParser;
import zyxd.fish.imnewlib.util.IMNTranslateVoiceToText;

/**
 * Fills chat-list rows for verification cards, voice, call, call-duration and gift messages; each
 * load method returns early when the holder is not its expected type or the payload is empty or
 * unparsable.
 */
public class IMNChatAdapterLoadHelper extends IMSendChatEvent implements IMNChatAdapterLoadImpl {

    private Context context;
    private WeakReference<View> translateSVipRef;
    private impageinfo userInfo;

    private void cardInfoVerify(IMNChatMsgHolderCardInfoUiFour item, impageinfo info) {

        if (item.infoVLayout == null) {
            return;
        }

        item.infoVLayout.removeAllViews();
        // One params object is shared by all three badges; each gets an 8dp right margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = SizeUtils.dp2px(8f);
        View vips1 = LayoutInflater.from(context).inflate(R.layout.threexdjy_chat_page_user_info_v_item, null);
        View vips2 = LayoutInflater.from(context).inflate(R.layout.threexdjy_chat_page_user_info_v_item, null);
        View vips3 = LayoutInflater.from(context).inflate(R.layout.threexdjy_chat_page_user_info_v_item, null);
        TextView textView1 = vips1.findViewById(R.id.vItemTv);
        TextView textView2 = vips2.findViewById(R.id.vItemTv);
        TextView textView3 = vips3.findViewById(R.id.vItemTv);
        // Verified badges have no click action; unverified ones report an invite with codes 0, 1
        // and 3 respectively.
        if (info.getN1()) {
            textView1.setBackgroundResource(R.mipmap.threexdjy_card_icon_real);
            if (ConfigValue.UI_TYPE == AppUiType.UI11) {
                textView1.setText("真人认证");
                textView1.setTextColor(Color.parseColor("#FFFF7134"));
            } else {
                textView1.setText("已真人认证");
                textView1.setTextColor(Color.parseColor("#000000"));
            }
            item.infoVLayout.addView(vips1, layoutParams);

        } else {
            textView1.setBackgroundResource(R.mipmap.threexdjy_card_icon_real_un);
            textView1.setTextColor(Color.parseColor("#999999"));
            textView1.setText("邀" + AppUtils.getHisName() + "真人认证");
            textView1.setOnClickListener(v -> {
                // The chat page may have closed between binding and the tap, so it is looked up
                // again and the report is skipped if it is finishing.
                IMNChatActivity page = IMNAppUtil.getChatPage();
                if (AppUtils.isPageFinish(page)) {
                    return;
                }
                page.getPresenter().reportInviteVerify(0);
            });
        }

        if (info.getP1()) {
            textView2.setBackgroundResource(R.mipmap.threexdjy_card_icon_real2);
            if (ConfigValue.UI_TYPE == AppUiType.UI11) {
                textView2.setText("实名认证");
                textView2.setTextColor(Color.parseColor("#FF2FCCC2"));
            } else {
                textView2.setText("已实名认证");
                textView2.setTextColor(Color.parseColor("#000000"));
            }
            item.infoVLayout.addView(vips2, layoutParams);

        } else {
            textView2.setBackgroundResource(R.mipmap.threexdjy_card_icon_real2_un);
            textView2.setTextColor(Color.parseColor("#999999"));
            textView2.setText("邀" + AppUtils.getHisName() + "实名认证");
            textView2.setOnClickListener(v -> {
                IMNChatActivity page = IMNAppUtil.getChatPage();
                if (AppUtils.isPageFinish(page)) {
                    return;
                }
                page.getPresenter().reportInviteVerify(1);
            });
        }

        if (info.getO1()) {
            textView3.setBackgroundResource(R.mipmap.threexdjy_card_icon_phone);
            if (ConfigValue.UI_TYPE == AppUiType.UI11) {
                textView3.setText("手机认证");
                textView3.setTextColor(Color.parseColor("#FF4DA0FF"));
            } else {
                textView3.setText("已手机认证");
                textView3.setTextColor(Color.parseColor("#000000"));
            }
            item.infoVLayout.addView(vips3, layoutParams);
        } else {
            textView3.setBackgroundResource(R.mipmap.threexdjy_card_icon_phone_un);
            textView3.setTextColor(Color.parseColor("#999999"));
            textView3.setText("邀" + AppUtils.getHisName() + "手机认证");
            textView3.setOnClickListener(v -> {
                IMNChatActivity page = IMNAppUtil.getChatPage();
                if (AppUtils.isPageFinish(page)) {
                    return;
                }
                page.getPresenter().reportInviteVerify(3);
            });
        }

        // Items already added in the verified branches have a parent and are skipped here, so
        // verified badges come first and unverified invite badges follow in the order real-person,
        // real-name, phone. Adding a view that already has a parent would throw.
        if (vips1.getParent() == null) {
            item.infoVLayout.addView(vips1, layoutParams);
        }
        if (vips2.getParent() == null) {
            item.infoVLayout.addView(vips2, layoutParams);
        }
        if (vips3.getParent() == null) {
            item.infoVLayout.addView(vips3, layoutParams);
        }
    }

    @Override
    public void loadDiamond(V2TIMMessage v2TIMMessage, LinearLayout layout, TextView diamondTv, boolean diamondHui) {
        if ((layout != null) && (diamondTv != null)) {
            // Hidden first so a recycled row never shows a previous message's diamonds; it becomes
            // visible only when an income of zero or more is parsed.
            layout.setVisibility(View.GONE);
            String cloudCustomData = v2TIMMessage.getCloudCustomData();
            log("loadDiamond " + cloudCustomData);
            if (TextUtils.isEmpty(cloudCustomData)) {
                return;
            }

            try {
                // A plain substring check on the raw JSON; data without the word "income" is never
                // parsed.
                if (cloudCustomData.contains("income")) {
                    MsgCustomInfoBean msgCustomInfoBean = GsonHelper.getGson().fromJson(cloudCustomData, MsgCustomInfoBean.class);
                    if (msgCustomInfoBean == null) {
                        return;
                    }
                    // Negative income, such as the -1 written for calls where the current user is
                    // not the earner, keeps the diamond row hidden.
                    if (msgCustomInfoBean.getIncome() >= 0) {
                        String diamondStr = "钻石+" + msgCustomInfoBean.getIncome();
                        diamondTv.setText(diamondStr);
                        layout.setVisibility(View.VISIBLE);

                        ImageView icon = layout.findViewById(R.id.chatPageDiamond);
                        if (diamondHui) {
                            icon.setBackgroundResource(R.mipmap.threexdjy_message_icon_diamond_hui);
                        } else {
                            icon.setBackgroundResource(R.mipmap.threexdjy_diamond_icon_small);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getViolationDes(V2TIMMessage timMessage) {
        // Only messages sent by the current user can carry a violation description; others always
        // yield an empty string.
        if (!timMessage.isSelf()) {
            return "";
        }
        String cloudCustomData = timMessage.getCloudCustomData();
        if (TextUtils.isEmpty(cloudCustomData)) {
            return "";
        }

        if (cloudCustomData.contains("ViolationContent")) {
            return "";
        }
        // This parse has no try/catch, so malformed JSON here throws to the caller.
        MsgCustomInfoBean msgCustomInfoBean = GsonHelper.getGson().fromJson(cloudCustomData, MsgCustomInfoBean.class);
        String violationContent = msgCustomInfoBean.getViolationContent();
        if (!TextUtils.isEmpty(violationContent)) {
            return violationContent;
        }
        return "";
    }

    @Override
    public void loadVoiceMsg(RecyclerView.ViewHolder holder, V2TIMMessage timMessage) {
        if (!(holder instanceof IMNChatMsgHolderVoice)) {
            return;
        }

        final IMNChatMsgHolderVoice item = (IMNChatMsgHolderVoice) holder;
        final V2TIMSoundElem elem = timMessage.getSoundElem();
        if (elem == null) {
            return;
        }

        // The read or delivered label is shown only to VIP or SVIP users and only on their own
        // messages; a peer-read message shows "已读" even if the send status differs.
        if (CacheData.INSTANCE.isVip() || CacheData.INSTANCE.isSVip()) {
            if (timMessage.isSelf()) {
                if (timMessage.isPeerRead()) {
                    item.chatpage_unread_text.setText("已读");

                } else if (timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                    item.chatpage_unread_text.setText("已送达");
                }
            }
        }

        //语音消息時长
        int duration = elem.getDuration();
        // Durations above 60 are treated as milliseconds and converted to seconds; 60 or less is
        // kept as seconds. For example 4500 becomes 4 and 45 stays 45, shown as 4'' and 45''.
        if (duration > 60) {
            duration /= 1000;
        }
        TextView chatPageVoiceDuration = item.content;
        if (chatPageVoiceDuration != null) {
            loadTextMsgContent(timMessage, chatPageVoiceDuration, duration + "''");
        }

        //更新消息状态
        if (item.sendStateProgress != null && item.sendStateFailIcon != null) {
            loadTextMsgState(item.sendStateProgress, item.sendStateFailIcon, "", timMessage.getStatus());
        }

        //消息已读状态
        if (item.readStateView != null) {
            // The local custom int marks whether the voice message was played; 0 shows the unread
            // dot, any other value hides it.
            voiceMsgReadState(item.readStateView, timMessage.getLocalCustomInt());
        }

        //语音播放
        voiceMsgClickPlay(timMessage, elem, item);

        //加载钻石
        loadDiamond(timMessage, item.diamondParent, item.diamondCount, false);
        // Runs after loadDiamond because it receives the same diamond views.
        loadTipsV3_2(item.diamondParent, item.diamondCount, item.chatPageDiamond,
                item.chatPageTipsThreeBg, item.tipsContent, item.chatPageTipsThreeBg_card, timMessage);
    }

    private void voiceMsgReadState(View threexdjy_chat_unread_circle, int localCustomInt) {
        if (threexdjy_chat_unread_circle == null) {
            return;
        }
        if (localCustomInt == 0){
            threexdjy_chat_unread_circle.setVisibility(View.VISIBLE);
        } else {
            threexdjy_chat_unread_circle.setVisibility(View.GONE);
        }
    }

    private void voiceMsgClickTranslate(V2TIMMessage timMessage, IMNChatMsgHolderVoice item) {
        if (timMessage.isSelf()) {
            return;
        }
        if (item.translateBt == null) {
            return;

        }
        // Translation needs SVIP on the loaded user info; with no user info loaded the upgrade
        // prompt is shown instead.
        item.translateBt.setOnClickListener(v -> {
            if (userInfo != null && userInfo.isSvipA()) {
                voiceMsgTranslateContent(timMessage, item);
            } else {
                voiceMsgTranslateSVipRemind(item); //svip升级提示
            }
        });
    }

    //语音转文字 -- svip升级提示
    private void voiceMsgTranslateSVipRemind(IMNChatMsgHolderVoice item) {
        if (item.translateRemindSVip == null) {
            return;
        }
        // Only the most recent prompt view is kept, held weakly so a recycled row is not kept
        // alive.
        if (translateSVipRef != null) {
            translateSVipRef.clear();
            translateSVipRef = null;
        }
        translateSVipRef = new WeakReference<>(item.translateRemindSVip);
        item.translateRemindSVip.setVisibility(View.VISIBLE);
        item.translateRemindSVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 29 is handed to the chat page through the IMSendChatEvent base.
                sendChatPageEvent(29);
            }
        });
    }

    //语音转文字 -- 翻译文字
    private void voiceMsgTranslateContent(V2TIMMessage timMessage, IMNChatMsgHolderVoice item) {
        if (item.translateContent == null) {
            return;
        }
        // Once translated, the local int is set to 1, which also counts the voice as played and
        // hides the unread dot.
        IMNTranslateVoiceToText.translate(timMessage, data -> {
            timMessage.setLocalCustomInt(1);
            item.translateContent.setText(data);
            item.translateBt.setVisibility(View.GONE);
            item.translateContent.setVisibility(View.VISIBLE);
        });
    }

    //语音播放
    private void voiceMsgClickPlay(V2TIMMessage timMessage, V2TIMSoundElem elem, IMNChatMsgHolderVoice item) {

        // The listener is set on every bind, replacing the one left by a previous message in a
        // recycled row.
        item.contentBg.setOnClickListener(v -> {
            // Blocks repeat taps for 2000 ms so one tap does not start two downloads and
            // playbacks.
            AppUtils.setViewClickableTime(item.contentBg, 2000);
            elem.getUrl(new V2TIMValueCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    // Any animation still running on another row is stopped before the new
                    // playback starts, and again when playback reports back.
                    IMNChatPlayVoiceManager.recycleAnimation();
                    RingToneHelper.Companion.getInstance().playVoiceUrl(data, new CallbackInt() {
                        @Override
                        public void onBack(int data) {
                            IMNChatPlayVoiceManager.recycleAnimation();
                        }
                    });

                    if (timMessage.isSelf()) {
                        IMNChatPlayVoiceManager.showPlayAnimation(item.contentIcon, R.drawable.threexdjy_chat_page_voice_play_bg_right, R.drawable.threexdjy_chat_page_voice_play_3_right);

                    } else {
                        // Only received voices are marked played; own messages never change the
                        // unread state.
                        timMessage.setLocalCustomInt(1);
                        updateUnreadRedCircle(item.readStateView, timMessage.getLocalCustomInt());
                        IMNChatPlayVoiceManager.showPlayAnimation(item.contentIcon, R.drawable.threexdjy_chat_page_voice_play_bg_left, R.drawable.threexdjy_chat_page_voice_play_3_left);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    // On failure to get the URL nothing plays; the SDK error description is shown
                    // as a toast.
                    ToastUtil.showToast(desc);
                }
            });
        });
    }

    //更新未读红点
    private void updateUnreadRedCircle(View readStateView, int localCustomInt) {
        if (readStateView == null) {
            return;
        }
        if (localCustomInt == 0){
            readStateView.setVisibility(View.VISIBLE);
        } else {
            readStateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadCallVideo(RecyclerView.ViewHolder holder, V2TIMMessage timMessage) {
        if (!(holder instanceof IMNChatMsgHolderCall)) {
            return;
        }

        final IMNChatMsgHolderCall item = (IMNChatMsgHolderCall) holder;
        String msgContent = IMNMsgParser.customContent(timMessage);
        LogUtil.d("IMNChatAdapterLoadHelper", "当前的电话信息数据解析：" + msgContent);
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }

        IMNCallBean callBean = IMNMsgParser.callInfo(msgContent);
        if (callBean == null) {
            return;
        }

        String desc = callBean.getCallDesc();
        //加载文本
        TextView threexdjy_chat_video_call = item.content;
        if (threexdjy_chat_video_call != null) {
            loadTextMsgContent(timMessage, threexdjy_chat_video_call, desc);
        }

        //加载icon
        ImageView threexdjy_chat_video_call_icon = item.contentIcon;
        if (threexdjy_chat_video_call_icon != null) {
            loadCallVideoContentIcon(threexdjy_chat_video_call_icon, timMessage, callBean);
        }
    }

    @Override
    public void loadCallVideoTime(RecyclerView.ViewHolder holder, V2TIMMessage timMessage) {
        if (!(holder instanceof IMNChatMsgHolderCallTime)) {
            return;
        }

        final IMNChatMsgHolderCallTime item = (IMNChatMsgHolderCallTime) holder;
        String msgContent = IMNMsgParser.customContent(timMessage);
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }

        IMNCallBean callBean = IMNMsgParser.callInfo(msgContent);
        if (callBean == null) {
            return;
        }

        String timeStr = callBean.getCalledTimeFormat();
        // Looked up each bind and used without a null check, so every call-time layout must
        // contain chatPageCallTitle.
        TextView threexdjy_chat_video_call_time_title = item.itemView.findViewById(R.id.chatPageCallTitle);
        threexdjy_chat_video_call_time_title.setText(callBean.getCallTitle());

        //加载文本
        TextView threexdjy_chat_video_call_time = item.content;
        if (threexdjy_chat_video_call_time != null) {
            loadTextMsgContent(timMessage, threexdjy_chat_video_call_time, timeStr);
        }

        //加载icon
        ImageView threexdjy_chat_video_call_time_icon = item.contentIcon;
        if (threexdjy_chat_video_call_time_icon != null) {
            loadCallVideoContentIcon(threexdjy_chat_video_call_time_icon, timMessage, callBean);
        }

        //加载钻石
        MsgCustomInfoBean msgCustomInfoBean = new MsgCustomInfoBean();
        // Income shows only when the current user id equals the call's income user id; otherwise
        // -1 keeps the diamond row hidden.
        if (TextUtils.equals(AppUtils.getUserIdStr(), String.valueOf(callBean.getIncomeUserId()))) {
            msgCustomInfoBean.setIncome(callBean.getIncome());
        } else {
            msgCustomInfoBean.setIncome(-1);
        }
        // The message's cloud data is overwritten with just the income, which loadDiamond reads
        // back on the next line.
        timMessage.setCloudCustomData(GsonHelper.getGson().toJson(msgCustomInfoBean));
        loadDiamond(timMessage, item.diamondParent, item.diamondCount, false);
    }

    private void loadCallVideoContentIcon(ImageView threexdjy_chat_video_call_time_icon, V2TIMMessage timMessage, IMNCallBean callBean) {
        boolean selfSend = timMessage.isSelf();
        // Icon depends on video versus voice call and on the side of the bubble: right for own
        // messages, left for received.
        if (callBean.isCalledVideo()) {
            if (selfSend) {
                threexdjy_chat_video_call_time_icon.setBackgroundResource(R.drawable.threexdjy_chat_video_icon_right);

            } else {
                threexdjy_chat_video_call_time_icon.setBackgroundResource(R.drawable.threexdjy_chat_video_icon_left);
            }

        } else {
            if (selfSend) {
                threexdjy_chat_video_call_time_icon.setBackgroundResource(R.drawable.threexdjy_chat_voice_icon_right);

            } else {
                threexdjy_chat_video_call_time_icon.setBackgroundResource(R.drawable.threexdjy_chat_voice_icon_left);
            }
        }
    }

    @Override
    public void loadGift(RecyclerView.ViewHolder holder, V2TIMMessage timMessage) {
        if (!(holder instanceof IMNChatMsgHolderGift)) {
            return;
        }

        IMNChatMsgHolderGift item = (IMNChatMsgHolderGift) holder;
        String msgContent = IMNMsgParser.customContent(timMessage);
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }

        IMNCallModel callModel;
        try {
            // The custom content holds an outer model whose videoGift field is itself a JSON
            // string with the gift under "data"; a failure at either level skips the row.
            callModel = GsonHelper.getGson().fromJson(msgContent, IMNCallModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (callModel == null) {
            return;
        }

        String videoGift = callModel.videoGift;
        if (TextUtils.isEmpty(videoGift)) {
            return;
        }

        GiftMsg giftMsg;
        try {
            JSONObject jsonObject = new JSONObject(videoGift);
            String videoGiftStr = jsonObject.optString("data");
            giftMsg = GsonHelper.getGson().fromJson(videoGiftStr, GiftMsg.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (giftMsg == null) {
            return;
        }

        // Only received gifts get a return-gift button.
        if (!timMessage.isSelf()) {
            final IMNCallModel temp = callModel;
            if (item.chat_gift_return != null) {
                item.chat_gift_return.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendQuickGift(temp);
                    }
                });
            }
        } else {
            AppUtils.getChatUserGenderName();
        }

        bindItemGiftInfo(giftMsg, false, timMessage.isSelf(), item.giftName, item.giftPrice, item.giftIcon);
        // Gift URLs that already contain ".png" are used as given; otherwise the id and ".png" are
        // appended, so a base of ".../gift/" and id 12 gives ".../gift/12.png".
        String giftUrl = giftMsg.getGiftUrl() + giftMsg.getGiftId() + ".png";

        String resultGiftUrl;

        if (giftMsg.getGiftUrl().contains(".png")) {
            resultGiftUrl = giftMsg.getGiftUrl();
        } else {
            resultGiftUrl = giftUrl;
        }

        MsgCustomInfoBean msgCustomInfoBean = new MsgCustomInfoBean();
        // The gift price replaces the message's cloud data as its income, so any earlier cloud
        // data on this message is lost.
        msgCustomInfoBean.setIncome(AppUtils.toInt(giftMsg.getGiftPrice()));
        timMessage.setCloudCustomData(GsonHelper.getGson().toJson(msgCustomInfoBean));

        final GiftMsg giftMsgTemp = giftMsg;
        final Gift gift = callModel.gift;
        final String finalResultGiftUrl = resultGiftUrl;

        View giftReciprocalParent = item.getView(R.id.chatPageGiftReciprocalParent);
        // The reciprocal area is shown only with non-empty content, which is rendered as HTML;
        // empty content hides it so recycled rows do not keep stale text.
        if (!TextUtils.isEmpty(giftMsg.getReciprocalContent())) {
            ImageView giftReciprocalTag = (ImageView) item.getView(R.id.chatPageGiftReciprocalTag);
            TextView giftReciprocalContent = (TextView) item.getView(R.id.chatPageGiftReciprocalContent);
            giftReciprocalParent.setVisibility(View.VISIBLE);
            GlideUtilNew.load(giftReciprocalTag, giftMsg.getReciprocalTagIcon());
            giftReciprocalContent.setText(Html.fromHtml(giftMsg.getReciprocalContent()));
        } else {
            giftReciprocalParent.setVisibility(View.GONE);
        }

        // The rebate dialog is wired only when the outer model includes a gift object; otherwise
        // no click action is set.
        if (gift != null) {
            View clickView = item.getView(R.id.chatPageGiftClickView);
            if (clickView != null) {
                clickView.setOnClickListener(v -> rebateGiftDialog(callModel, giftMsgTemp, gift, finalResultGiftUrl, timMessage.isSelf()));
            }
        }
    }
}
