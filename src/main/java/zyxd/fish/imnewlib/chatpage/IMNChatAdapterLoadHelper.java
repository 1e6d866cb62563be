package zyxd.fish.imnewlib.chatpage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.helper.IMVideoMsgHelper;
import com.callenia.baselibrary.manager.ChatResourceLoader;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GsonHelper;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.widget.BusinessHelperKt;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.daltavia.pins_common.widget.AvatarDressView;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.bean.IMNMsgLocalBean;
import zyxd.fish.imnewlib.chatpage.holder.IMLoadHolder;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgBaseHolder;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderText;
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgTextHelper;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;
import zyxd.fish.imnewlib.manager.IMDressShowHelper;
import zyxd.fish.imnewlib.util.IMNAppUtil;
import zyxd.fish.imnewlib.util.IMNDateTimeUtil;
import zyxd.fish.imnewlib.util.IMNMsgParser;

public class IMNChatAdapterLoadHelper extends IMSendChatEvent implements IMNChatAdapterLoadImpl {

    private static final String TAG = "IMNChatAdapterLoadHelper";
    private IMVideoMsgHelper videoMsgHelper;
    private int imageDefaultWidth;
    private int imageDefaultHeight;
    private final IMCardV2MessageHelper imCardV2MessageHelper = new IMCardV2MessageHelper();
    private Context context;
    private Runnable updateViewTask;
    /**
     * Static, so the request state outlives any single helper instance and is shared by all of
     * them.
     */
    private final static TopicThemeRequestTracker topicThemeRequestTracker = new TopicThemeRequestTracker();
    private View.OnClickListener clickContentListener;
    private IMMsgDataHelper dataHelper;
    private IMDressShowHelper dressShowHelper;
    private WeakReference<View> translateSVipRef;

    @Override
    public void load(RecyclerView.ViewHolder holder, IMMsgDataHelper dataHelper,
                     V2TIMMessage newMsg, V2TIMMessage oldMsg, int sizeNum, Boolean isIM) {

        this.dataHelper = dataHelper;
        initData();

        // initData runs before this check, so it reads dataHelper first and needs it to be
        // non-null.
        if (newMsg == null || dataHelper == null || holder == null || context == null) {
            return;
        }

        //  头像
        loadIcon(holder, newMsg);
        // 气泡背景
        loadMsgContentBg(holder, newMsg);
        // 时间
        chatTime(holder, newMsg, oldMsg, sizeNum);
        // 文本消息
        loadTextMsg(holder, newMsg);
        // 加载图片消息
        loadPictureMsg(holder, newMsg);
        // 加载视频消息
        loadCallVideo(holder, newMsg);
        // 视频通话事件加载
        loadCallVideoTime(holder, newMsg);
        // 礼物数据加载
        loadGift(holder, newMsg);
        // 免费聊天Tips
        freeChatTips(holder, newMsg);
        // 加载名片数据
        loadCardInfoMsg(holder, newMsg);
        // 加载撤回数据
        revokeMsg(holder, newMsg);
        // 加载黑名单数据
        loadBlackTips(holder, newMsg);
        // 加载视频通话亲密度
        callVideoIntimacy(holder, newMsg);
        // 加载充值提醒
        remindRecharge(holder, newMsg);
        // 声音数据加载
        loadVoiceMsg(holder, newMsg);
        // 黑名单
        loadBlackTips(holder, newMsg);
        // 加载天赐月老
        angleFateMsg(holder, newMsg);
        // 加载自定义文本消息
        customTips(holder, newMsg);
        // 视频匹配成功消息
        callVideoTips(holder, newMsg);
        // 喜欢 不喜欢 冒泡
        questionAnswer(holder, newMsg);
        // 脑筋急转弯
        brainteasers(holder, newMsg);
        // 升温锦囊
        raiseTemperatureSilkBag(holder, newMsg);
        // 萌系表情
        cuteEmoJi(holder, newMsg);
        // 情书
        loveLetter(holder, newMsg);
        // 加亲密度主叫、被叫Tips
        raiseIntimacyTips(holder, newMsg);
        // 守护信息
        guardInformation(holder, newMsg);
        // 空点击点击事件
        clickEmptyContentListener(holder);
        // 表白告白卡片
        loadConfession(holder, newMsg);
        // 话题提问类型
        loadTopicThemeContent(holder, newMsg);
        // 话题作答类型
        loadTopicThemeResult(holder, newMsg);
        
        // 加载名片数据V1
        loadIMCard(holder, newMsg);
        
        // 暖场文案消息
        loadActivityMsg(holder, newMsg);
        
        // Only IMLoadHolder holders pass through the type switch in newLoad. All other loaders
        // above run for every holder and return early when the holder or view does not match.
        if (holder instanceof IMLoadHolder) {
            // 展示新样式消息
            newLoad(holder, (IMLoadHolder) holder, newMsg);
        }

    }

    /**
     * Dispatch is keyed on the holder's message type, not on the message itself. Types not listed
     * here do nothing.
     */
    private void newLoad(RecyclerView.ViewHolder holder, IMLoadHolder holder2, V2TIMMessage newMsg) {
        // 按消息类型加载
        switch (holder2.getMsgType()) {
            case 67:  // 家族邀请
                loadJoinFamilyMsg(holder, newMsg);
                break;
            case 68:  // 快捷礼物
                loadQuicklyGift(holder, newMsg);
                break;
            case 69:
                loadVideo(holder, newMsg);
                break;
            case 71:
                loadWishWallComplete(holder, newMsg);
                break;
            case 70:
                loadWishWallUndone(holder, newMsg);
                break;
            case 72:
                loadChatSuggestionWords(holder, newMsg);
                break;
            case 73:
                loadCallOnline(holder, newMsg);
                break;
            case 74:
                loadIMCardV2(holder, newMsg);
                break;
            case 63:
                loadTipsV3(holder2, newMsg);
                break;
            case 64:
                loadSameCity(holder2, newMsg);
                break;
            case 55:
                loadTrueWordsQuestion(holder, newMsg);
                break;
            case 57:
                loadTrueWordsAnswer(holder, newMsg);
                break;
            case 62:
                customChatText(holder2, newMsg);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化
     */
    private void initData() {
        userInfo = dataHelper.getChatUserInfo();
        // Zero means not yet set, so the default image size of 150 by 200 dp is converted to
        // pixels only once.
        if (imageDefaultWidth == 0) {
            imageDefaultWidth = AppUtils.dip2px(150.0F);
        }
        if (imageDefaultHeight == 0) {
            imageDefaultHeight = AppUtils.dip2px(200.0F);
        }
        if (dressShowHelper == null) {
            dressShowHelper = new IMDressShowHelper();
        }

        // The application context is used, so the helper does not keep an activity alive.
        if (context == null) {
            context = KBaseAgent.Companion.getContext().getApplicationContext();
        }
    }

    /**
     * 加载头像
     */
    @Override
    public void loadIcon(RecyclerView.ViewHolder holder, V2TIMMessage newMsg) {
        if (!(holder instanceof IMNChatMsgBaseHolder)) {
            return;
        }

        IMNChatMsgBaseHolder baseHolder = ((IMNChatMsgBaseHolder) holder);
        if (baseHolder.icon == null) {
            return;
        }
        String url = "";
        if (newMsg.isSelf()) {
            url = CacheData.INSTANCE.getMAvatar();
        } else {
            // The peer's avatar is cached in Constants.chatPageUserIcon. Once set, it is used for
            // every later message from the peer, ahead of each message's own face URL.
            url = Constants.chatPageUserIcon;
            if (TextUtils.isEmpty(url)) {
                url = newMsg.getFaceUrl();
                if (TextUtils.isEmpty(url)) {
                    impageinfo info = IMNAppUtil.getUserInfo();
                    if (info != null) {
                        url = info.getAvatar();
                    }
                }
            }

            if (!TextUtils.isEmpty(url)) {
                // A URL without "http" is taken as a relative path and completed before it is
                // cached.
                if (!url.contains("http")) {
                    url = AppUtils.getCompletePath(url);
                }
            }
            Constants.chatPageUserIcon = url;
        }

        loadUserIcon(baseHolder.icon, url, newMsg.isSelf());
    }

    private impageinfo userInfo;

    private void loadUserIcon(AvatarDressView icon, String avatar, boolean isSelf) {
        if (icon == null) {
            return;
        }
        if (userInfo == null) {
            userInfo = IMNAppUtil.getUserInfo();
        }
        // 空心框icon
        int gender = AppUtils.getMyGender();
        // The frame depends on both my gender and which side the message is on. When my gender is
        // 0, my side uses the girl frame and the peer side uses the boy frame; otherwise the two
        // are swapped.
        int iconDecorate = gender == 0 ?
                (isSelf ? R.mipmap.threexdjy_iv_bg_rect_girl : R.mipmap.threexdjy_iv_bg_rect_boy) :
                (isSelf ? R.mipmap.threexdjy_iv_bg_rect_boy : R.mipmap.threexdjy_iv_bg_rect_girl);
        String resName;
        int g;
        if (isSelf) {
            g = AppUtils.getMyGender();
            if (userInfo != null) {
                resName = userInfo.getIconCoverSelf();
            } else {
                resName = Constants.chatPageIconCoverSelf;
            }
        } else {
            // 点击icon
            g = AppUtils.getOtherGender();
            if (userInfo != null) {
                resName = userInfo.getIconCoverOther();
            } else {
                resName = Constants.chatPageIconCoverOther;
            }
            // Only the peer's avatar gets the click listener. One listener instance is created
            // lazily and reused, and it sends event 7 with the current chat user id.
            clickUserIcon(icon);
        }


        icon.setAvatar(avatar, g,
                TextUtils.isEmpty(resName) ? "" : ChatResourceLoader.getIconCoverCircleSvga(resName, g),
                iconDecorate);
    }

    private View.OnClickListener clickUserIconListener;

    private void clickUserIcon(AvatarDressView iconAvatar) {
        if (clickUserIconListener == null) {
            clickUserIconListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 通知聊天页对方头像被点击
                    sendChatPageEvent(7, Constants.chatPageUserId);
                }
            };
        }
        iconAvatar.setOnClickListener(clickUserIconListener);
    }

    /**
     * 加载气泡背景
     */
    @Override
    public void loadMsgContentBg(RecyclerView.ViewHolder holder, V2TIMMessage newMsg) {
        if (!(holder instanceof IMNChatMsgBaseHolder)) {
            return;
        }

        IMNChatMsgBaseHolder baseHolder = (IMNChatMsgBaseHolder) holder;
        if (baseHolder.contentBg == null) {
            return;
        }
        String bgName = "";
        if (newMsg.isSelf()) {
            // The long-press listener is set again on every bind so that it captures this message;
            // the holder may be reused for another message.
            baseHolder.contentBg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    FragmentActivity context = ZyBaseAgent.getActivity();
                    // Returning true here consumes the press, so no menu appears.
                    if (!canShowMessageLongClick(context, v)) {
                        return true;
                    }
                    // 自己的消息
                    if (newMsg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                            || newMsg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE
                            || newMsg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND
                            || newMsg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                        BusinessHelperKt.onMsgLongClick(context, v, action -> {
                            switch (action) {
                                case 1:
                                    // 撤回消息
                                    newMsg.setExcludedFromLastMessage(true);
                                    V2TIMManager.getMessageManager().revokeMessage(newMsg, new V2TIMCallback() {
                                        @Override
                                        public void onSuccess() {
                                            ToastUtil.showToast("撤回成功");
                                            dataHelper.updateMessage(newMsg, 0);
                                        }

                                        @Override
                                        public void onError(int code, String desc) {
                                            // Error 20016 gets its own toast saying the revoke
                                            // time has passed; any other error shows its code.
                                            if (code == 20016) {
                                                ToastUtil.showToast("该消息超过撤回时间，不能被撤回");
                                            } else {
                                                ToastUtil.showToast("撤回失败 " + code);
                                            }
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                        });
                    }
                    return false;
                }
            });
            if (userInfo != null) {
                bgName = userInfo.getChatBgSelf();
            } else {
                bgName = Constants.chatPageChatBgSelf;
            }
        } else {
            if (userInfo != null) {
                bgName = userInfo.getChatBgOther();
            } else {
                bgName = Constants.chatPageChatBgOther;
            }
        }

        ImageView imageView = (ImageView) baseHolder.getView(R.id.chatPageBgNew);
        if (imageView == null) {
            return;
        }

        // With no background name, the default left or right bubble is used.
        if (TextUtils.isEmpty(bgName)) {
            if (newMsg.isSelf()) {
                imageView.setImageResource(R.drawable.threexdjy_chat_page_item_bg_right_1);
            } else {
                imageView.setImageResource(R.drawable.threexdjy_chat_page_item_bg_left_1);
            }
            return;
        }

        Bitmap bitmap = ChatResourceLoader.getChatBgBitmap(bgName, newMsg.isSelf());
        if (bitmap != null) {
            byte[] data = bitmap.getNinePatchChunk();
            // A custom bitmap is applied only if it carries a valid nine-patch chunk. Otherwise
            // the image view keeps whatever drawable it already had, which may come from a
            // recycled row.
            if (NinePatch.isNinePatchChunk(data)) {
                Context context = KBaseAgent.Companion.getContext().getApplicationContext();
                Resources resources = context.getResources();
                NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(resources, bitmap, data, new Rect(), null);
                imageView.setImageDrawable(ninePatchDrawable);
            }
        }
    }

    /**
     * 根据与上一条消息的时间间隔显示时间
     */
    @Override
    public void chatTime(RecyclerView.ViewHolder holder, V2TIMMessage newMsg, V2TIMMessage oldMsg, int sizeNum) {
        TextView chatPageTime = holder.itemView.findViewById(R.id.chatPageTime);
        if (chatPageTime == null) {
            return;
        }

        long newTime = newMsg.getTimestamp();
        // A zero server timestamp falls back to the time kept in the local message bean; if there
        // is no bean it stays 0.
        if (newTime == 0) {
            IMNMsgLocalBean bean = IMNMsgParser.getMsgLocalBean(newMsg);
            if (bean != null) {
                newTime = bean.getTimeStamp();
            }
        }

        String temp = String.valueOf(newTime);
        // A value longer than ten digits is taken as milliseconds and cut to seconds, so both
        // times share one unit; 1700000000123 becomes 1700000000, while a ten-digit value is kept
        // as seconds.
        if (temp.length() > 10 && newTime > 0) {
            newTime = newTime / 1000;
        }

        long oldTime = 0;

        if (oldMsg != null) {
            oldTime = oldMsg.getTimestamp();
            if (oldTime == 0) {
                IMNMsgLocalBean bean = IMNMsgParser.getMsgLocalBean(oldMsg);
                if (bean != null) {
                    oldTime = bean.getTimeStamp();
                }
            }
        }

        String localTime = String.valueOf(oldTime);
        if (localTime.length() > 10 && oldTime > 0) {
            oldTime = oldTime / 1000;
        }
        // The gap is in seconds. With no previous message oldTime stays 0, so the gap equals the
        // whole timestamp and passes the five-minute test.
        long startVal = newTime - oldTime;

        // With more than one message the time label shows only when this message is at least 300
        // seconds after the previous one. With one message or none it always shows.
        if (sizeNum > 1) {
            if (startVal >= 5 * 60) {
                chatPageTime.setVisibility(View.VISIBLE);
                // newTime is in seconds here, so it is scaled back to milliseconds for Date.
                Date time = new Date(newTime * 1000);
                String timeStr = IMNDateTimeUtil.getTimeFormatText(time);
                chatPageTime.setText(timeStr);
            } else {
                chatPageTime.setVisibility(View.GONE);
            }
        } else {
            chatPageTime.setVisibility(View.VISIBLE);
            Date time = new Date(newTime * 1000);
            String timeStr = IMNDateTimeUtil.getTimeFormatText(time);
            chatPageTime.setText(timeStr);
        }
    }

    /**
     * 文本消息加载
     */
    @Override
    public void loadTextMsg(RecyclerView.ViewHolder holder, V2TIMMessage newMsg) {
        if (!(holder instanceof IMNChatMsgHolderText)) {
            return;
        }

        IMNChatMsgHolderText holder2 = (IMNChatMsgHolderText) holder;
        if (holder2.content == null) {
            return;
        }

        //已读未读
        if ((CacheData.INSTANCE.isVip() || CacheData.INSTANCE.isSVip()) && newMsg.isSelf()) {
            //已读未读
            if (newMsg.isPeerRead()) {
                holder2.chatpage_unread_text.setText("已读");
            } else {
                if (newMsg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                    holder2.chatpage_unread_text.setText("已送达");
                }
            }
        }


        // 隐藏卡片
        if (holder2.chatPageTipsThreeBg_card != null) {
            holder2.chatPageTipsThreeBg_card.setVisibility(View.GONE);
        }
        // 隐藏提示背景
        if (holder2.chatPageTipsThreeBg != null) {
            holder2.chatPageTipsThreeBg.setVisibility(View.GONE);
        }

        String getContent = "";
        int getState = 0;
        V2TIMTextElem textElem = newMsg.getTextElem();
        if (textElem != null) {
            getContent = textElem.getText();
            getState = newMsg.getStatus();
        }

        // When the text element has no text, the local bean's extra is used instead. Local type 37
        // marks a locally stored failed send, so the state is forced to failure and the retry icon
        // appears.
        if (TextUtils.isEmpty(getContent)) {
            IMNMsgLocalBean bean = IMNMsgParser.getMsgLocalBean(newMsg);
            if (bean != null) {
                getContent = bean.getExtra();
                // 本地发送失败消息
                if (bean.getMsgType() == 37) {
                    getState = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                }
            }
        }

        if (TextUtils.isEmpty(getContent)) {
            return;
        }

        // Content tagged with "&FailMsg" keeps only the part before the first marker; if nothing
        // comes before it, the message is not drawn.
        if (getContent.contains("&FailMsg")) {
            String[] array = getContent.split("&FailMsg");
            getContent = array[0];
            if (TextUtils.isEmpty(getContent)) {
                return;
            }
        }

        // For the sender's own message, a non-empty violation content from the cloud custom data
        // replaces the text. A parse error is printed and the original text is kept.
        String str = newMsg.getCloudCustomData();
        try {
            if (!TextUtils.isEmpty(str)) {
                MsgCustomInfoBean bean = GsonHelper.getGson().fromJson(str, MsgCustomInfoBean.class);
                String s = bean.getViolationContent();
                if (newMsg.isSelf() && !TextUtils.isEmpty(s)) {
                    getContent = s;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 加载文本内容
        loadTextMsgContent(newMsg, holder2.content, getContent);
        // 加载钻石
        loadDiamond(newMsg, holder2.diamondParent, holder2.diamondCount, false);
        // 发送状态
        loadTextMsgState(holder2.sendStateProgress, holder2.sendStateFailIcon, getContent, getState);
        // 提示信息
        loadTipsV3_2(holder2.diamondParent, holder2.diamondCount, holder2.chatPageDiamond, holder2.chatPageTipsThreeBg, holder2.tipsContent, holder2.chatPageTipsThreeBg_card, newMsg);
    }

    /**
     * 文本消息的文字内容加载
     */
    private void loadTextMsgContent(V2TIMMessage msg, TextView content, String getContent) {
        String bgName = "";
        if (userInfo != null) {
            if (msg.isSelf()) {
                bgName = userInfo.getChatBgSelf();
            } else {
                bgName = userInfo.getChatBgOther();
            }
        }

        // The text colour changes only when the bubble name maps to a colour. Without user info
        // the name is empty, so the lookup uses an empty key.
        String result = ChatResourceLoader.getChatBubbleTextColor(bgName);
        if (!TextUtils.isEmpty(result)) {
            content.setTextColor(Color.parseColor(result));
        }

        // A non-empty violation description is shown as plain text in place of the content, and no
        // emotion images are drawn.
        String violationDes = getViolationDes(msg);
        if (!TextUtils.isEmpty(violationDes)) {
            content.setText(violationDes);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(getContent);
            // Each bracketed token without whitespace, such as "[smile]", is looked up as an
            // emotion. Tokens with no bitmap stay as plain text, and found bitmaps are scaled to
            // 70 by 70 before being spanned over the token.
            Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
            Matcher matcher = pattern.matcher(getContent);
            while (matcher.find()) {
                String key = matcher.group();
                Bitmap bitmap = IMNAppUtil.getEmotionBitmap(context, key);
                if (bitmap != null) {
                    bitmap = IMNAppUtil.zoomImg(bitmap, 70, 70);
                    if (bitmap != null) {
                        builder.setSpan(new ImageSpan(context, bitmap),
                                matcher.start(), matcher.end(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            content.setText(builder);
        }
    }

    /**
     * 文本消息发送状态
     */
    private void loadTextMsgState(ProgressBar sendStateProgress, ImageView sendStateFailIcon,
                                  String getContent, int getState) {
        if (sendStateFailIcon == null || sendStateProgress == null) {
            return;
        }

        // State 0, which is what remains when the message has no text element, is handled like
        // sending, so the fail icon is hidden.
        switch (getState) {
            case 0:
            case V2TIMMessage.V2TIM_MSG_STATUS_SENDING: // 发送中
                sendStateFailIcon.setVisibility(View.INVISIBLE);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC: // 发送成功
                sendStateFailIcon.setVisibility(View.INVISIBLE);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL: // 发送失败显示失败图标
                sendStateFailIcon.setVisibility(View.VISIBLE);
                // An empty content still shows the fail icon, but no retry listener is set.
                if (TextUtils.isEmpty(getContent)) {
                    return;
                }
                // 点击失败图标重新发送
                sendStateFailIcon.setOnClickListener(v -> {
                    if (AppUtils.isPageFinish(ZyBaseAgent.getActivity())) {
                        return;
                    }
                    IMSendMsgTextHelper helper = new IMSendMsgTextHelper();
                    if (dataHelper == null) {
                        dataHelper = IMNAppUtil.getDataHelper();
                    }
                    helper.sendText(getContent, Constants.chatPageUserId, dataHelper);
                });
                break;
            default:
                break;
        }
    }

    /**
     * Shared by every adapter helper through a static field, so all access is synchronized on the
     * tracker.
     */
    static final class TopicThemeRequestTracker {
        private static final int MAX_COMPLETED_CACHE_SIZE = 500;

        private final Set<String> inFlight = new HashSet<>();
        private final Set<String> completed = new HashSet<>();

        /**
         * Returns true only for a sequence that is neither in flight nor already completed, so
         * each topic request starts at most once while it runs or after it succeeds.
         */
        synchronized boolean start(String msgSeq) {
            if (completed.contains(msgSeq) || inFlight.contains(msgSeq)) {
                return false;
            }
            return inFlight.add(msgSeq);
        }

        /**
         * Moves the sequence from in flight to completed. The completed set is capped at 500
         * entries; above that one entry is dropped, and since HashSet has no defined order, which
         * one is not predictable.
         */
        synchronized void success(String msgSeq) {
            inFlight.remove(msgSeq);
            completed.add(msgSeq);
            if (completed.size() > MAX_COMPLETED_CACHE_SIZE) {
                completed.remove(completed.iterator().next());
            }
        }

        /**
         * A failure only clears the in-flight mark and never records completion, so start accepts
         * the same sequence again later.
         */
        synchronized void failure(String msgSeq) {
            inFlight.remove(msgSeq);
        }

        synchronized boolean isInFlight(String msgSeq) {
            return inFlight.contains(msgSeq);
        }

        synchronized boolean isCompleted(String msgSeq) {
            return completed.contains(msgSeq);
        }
    }
}
