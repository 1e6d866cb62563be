/*
 * Binds chat-page messages from the IM SDK into RecyclerView holders. load first refreshes shared
 * state in initData and then calls every per-type loader in turn; each loader checks the holder's
 * class and returns early when it does not match, so only the matching one draws. Holders of type
 * IMLoadHolder are then routed again by their message-type code in newLoad. The loaders share the
 * partner's profile (userInfo), an application context, the data helper and cached listeners. Many
 * of them parse or rewrite a message's cloud custom data JSON before loadDiamond and loadTipsV3_2
 * read it, and a static tracker keeps topic-dice requests from running twice.
 */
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
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import com.bumptech.glide.Glide;
import com.callenia.baselibrary.bean.ChatInformation;
import com.callenia.baselibrary.bean.ChatInformationDynamic;
import com.callenia.baselibrary.bean.GuardInfo;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.daltavia.pins_common.utils.PictureSelectorUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCardInfoUiFour;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderImage;
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgImageHelper;
import android.text.Html;
import android.view.LayoutInflater;
import com.blankj.utilcode.util.SizeUtils;
import com.callenia.baselibrary.bean.Gift;
import com.callenia.baselibrary.bean.GiftMsg;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.trtc.RingToneHelper;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import org.json.JSONObject;
import zyxd.fish.imnewlib.bean.IMNCallBean;
import zyxd.fish.imnewlib.bean.IMNCallModel;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCall;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCallTime;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderGift;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderVoice;
import zyxd.fish.imnewlib.chatpage.manager.IMNChatPlayVoiceManager;
import zyxd.fish.imnewlib.util.IMNTranslateVoiceToText;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import com.callenia.baselibrary.bean.GiftListInfo;
import com.callenia.baselibrary.dialog.CustomDialog;
import com.callenia.baselibrary.utils.RequestDataBack;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.callenia.baselibrary.widget.round.RoundTextView;
import java.util.Arrays;
import zyxd.fish.imnewlib.bean.IMNFateAngelBean;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCustomTip;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderFateAngel;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderFreeTips;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderRevoke;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderTipsBgBlack;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderTipsBgRed;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderTipsCallIntimacy;
import zyxd.fish.imnewlib.chatpage.parser.IMNChatMsgType;
import zyxd.fish.imnewlib.gift.IMGiftAgent;
import zyxd.fish.imnewlib.util.CenterImageSpan;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.callenia.baselibrary.bean.ImQuestionRequest;
import com.callenia.baselibrary.bean.ServerTimeRes;
import com.callenia.baselibrary.callback.IMRequestBack;
import com.callenia.baselibrary.page.DialogStyle2;
import com.opensource.svgaplayer.SVGAImageView;
import zyxd.fish.imnewlib.bean.IMNQuestionBean;
import zyxd.fish.imnewlib.bean.IMNTipsBean;
import zyxd.fish.imnewlib.bean.IMNTipsMsgBean;
import zyxd.fish.imnewlib.bean.sendQuestionBean;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCallBtn;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderGoldBtn;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderGuard;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderLoveLetter;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderQuestionMsg;
import zyxd.fish.imnewlib.chatpage.holder.QuesitonAdapter;
import zyxd.fish.imnewlib.chatpage.parser.IMNSendMsgManger;
import androidx.annotation.NonNull;
import com.callenia.baselibrary.bean.ConfessionContent;
import com.callenia.baselibrary.bean.ConfessionInfo;
import com.callenia.baselibrary.bean.ConfessionState;
import com.callenia.baselibrary.bean.CustomGifBody;
import com.callenia.baselibrary.bean.CustomGifdata;
import com.callenia.baselibrary.bean.JumpInfo;
import com.callenia.baselibrary.utils.GifUtil;
import com.callenia.baselibrary.utils.RichTextUtil;
import com.callenia.baselibrary.utils.VoicePlayerManger;
import com.callenia.baselibrary.utils.http.RequestBack;
import com.callenia.baselibrary.utils.http.RequestManagerNew;
import java.util.HashMap;
import zyxd.fish.imnewlib.bean.IMNQuestionBean2;
import zyxd.fish.imnewlib.bean.IMNSendBadBean;
import zyxd.fish.imnewlib.chatpage.holder.IMConfessionHolder;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderGIFImage;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderIntimacyRaiseLv;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderQuestionMsg2;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderTopicTheme;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgSilkBagMsg;
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgHelper;
import com.callenia.baselibrary.bean.IMCloudInfo;
import com.callenia.baselibrary.bean.QuestionAnswerContent;
import com.callenia.baselibrary.bean.QuestionAnswerInfo;
import com.callenia.baselibrary.bean.TipsButtonInfo;
import com.callenia.baselibrary.bean.TipsInfoDataV3;
import com.callenia.baselibrary.bean.TipsInfoV3;
import com.callenia.baselibrary.event.ChatWebEve;
import com.callenia.baselibrary.event.EventTaskGuideEntrance;
import com.callenia.baselibrary.utils.CenteredImageTextView;
import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import java.util.LinkedHashMap;
import org.greenrobot.eventbus.EventBus;
import zyxd.fish.imnewlib.chatpage.holder.IMQuestAnswerHolder;
import com.callenia.baselibrary.bean.CustomMsgContent;
import com.callenia.baselibrary.bean.CustomMsgInfo;
import com.callenia.baselibrary.bean.SameCityData;
import com.callenia.baselibrary.bean.SameCityInfo;
import com.callenia.baselibrary.bean.TrueWordsAnswerContent;
import com.callenia.baselibrary.bean.TrueWordsAnswerInfo;
import com.callenia.baselibrary.bean.TrueWordsContent;
import com.callenia.baselibrary.bean.TrueWordsInfo;
import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.utils.SvgaPlayHelper;
import java.util.Objects;
import java.util.function.Supplier;
import zyxd.fish.imnewlib.chatpage.holder.IMTopicThemeResultHolder;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.callenia.baselibrary.bean.ActivityMsgbean;
import com.callenia.baselibrary.bean.ActivityMsginfo;
import com.callenia.baselibrary.bean.ChatImWishWallCompleteMsg;
import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean;
import com.callenia.baselibrary.bean.IMCardData;
import com.callenia.baselibrary.bean.JoinFamilyInviteContent;
import com.callenia.baselibrary.bean.LiveRoomMsg;
import com.callenia.baselibrary.bean.MyVideoCornerMarkInfo;
import com.callenia.baselibrary.bean.VideoPlayInfo;
import com.callenia.baselibrary.event.JoinFamilyEvent1v1;
import com.callenia.baselibrary.helper.SwitchHelper;
import com.callenia.baselibrary.manager.VideoPlayManager;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.tencent.qgame.animplayer.AnimView;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderActiviy;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgIMCardMsg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.baselibrary.bean.ChatImWishWallUndoneMsg;
import com.callenia.baselibrary.bean.IcebreakerListMsg;
import com.callenia.baselibrary.bean.IcebreakerMsg;
import com.callenia.baselibrary.utils.ConstantsIM;
import com.daltavia.pins_common.utils.ImageLoaderUtils;
import java.util.Iterator;
import zyxd.fish.imnewlib.adapter.IcebreakerWordsAdapter;
import zyxd.fish.imnewlib.bean.CallOnlineMsg;
import zyxd.fish.imnewlib.dialog.CallOnlineDialog;

/**
 * Keeps per-adapter state between binds (image sizes, cached listeners, partner profile, pending
 * video task). Only topicThemeRequestTracker is static, so every instance shares it.
 * sendChatPageEvent and sendTrack are not declared in this class; they come from its supertypes.
 */
public class IMNChatAdapterLoadHelper extends IMSendChatEvent implements IMNChatAdapterLoadImpl {

    private static final String TAG = "IMNChatAdapterLoadHelper";
    /**
     * Created lazily by loadVideo and reused for cover and video path lookups, including from
     * click listeners bound earlier.
     */
    private IMVideoMsgHelper videoMsgHelper;
    /**
     * Zero means not yet computed. initData and loadPictureMsg fill it once from 150 dp, and
     * loadPictureMsg uses it when an image reports width 0.
     */
    private int imageDefaultWidth;
    /**
     * Zero means not yet computed. It is filled once from 200 dp and used when an image reports
     * height 0.
     */
    private int imageDefaultHeight;
    /**
     * Delegate that renders message type 74 (see newLoad); it receives the current userInfo on
     * every call.
     */
    private final IMCardV2MessageHelper imCardV2MessageHelper = new IMCardV2MessageHelper();
    /**
     * Application context set once by initData, so no Activity is held. It is used to inflate
     * badges, build image spans, read colors and start the date-settings screen.
     */
    private Context context;
    /**
     * Pending callback that redraws a video row once its cover has downloaded. A new task is
     * created only while this is null, and the task sets it back to null after the cover is found.
     */
    private Runnable updateViewTask;
    /**
     * Static, so a request started on one row, or by one instance, is still seen after the row is
     * recycled or rebound by another instance.
     */
    private final static TopicThemeRequestTracker topicThemeRequestTracker = new TopicThemeRequestTracker();
    /**
     * One listener built on first use and then attached to every non-card row. It looks up the
     * current chat activity at click time, so sharing it is enough.
     */
    private View.OnClickListener clickContentListener;
    /**
     * Replaced on every load call. Click callbacks created earlier read this field when they run,
     * so they use the latest helper.
     */
    private IMMsgDataHelper dataHelper;
    private IMDressShowHelper dressShowHelper;
    /**
     * Weak reference to the most recent SVIP upgrade prompt view, replaced each time a prompt is
     * shown so an older row's view is not kept.
     */
    private WeakReference<View> translateSVipRef;

    /**
     * Runs once per bind. The common parts (avatar, bubble, time) run first for every holder, and
     * then each type loader runs. Each loader returns at once unless the holder is its own class,
     * so calling them all in sequence only draws the matching one.
     */
    @Override
    public void load(RecyclerView.ViewHolder holder, IMMsgDataHelper dataHelper,
                     V2TIMMessage newMsg, V2TIMMessage oldMsg, int sizeNum, Boolean isIM) {

        // Stored before anything else so that initData and any listener created during this bind
        // use this helper.
        this.dataHelper = dataHelper;
        initData();

        // Nothing is drawn without a message, helper, holder and context. initData normally sets
        // context from the application, so it is rarely null here.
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
        
        // Second-stage dispatch. It runs after the generic loaders, so newer layouts keyed by
        // message-type code get their content even though no instanceof-based loader above matched
        // them.
        if (holder instanceof IMLoadHolder) {
            // 展示新样式消息
            newLoad(holder, (IMLoadHolder) holder, newMsg);
        }

    }

    /**
     * Chooses the loader from the code stored in the holder rather than from the message. A code
     * with no case draws nothing here. Cases 63, 64 and 62 pass the IMLoadHolder-typed reference
     * because those loaders declare that parameter type.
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
            // Codes 69 to 74 map in turn to video, wish-wall complete (71), wish-wall undone (70),
            // icebreaker suggestions, call-online and the V2 card. Each loader parses its own
            // payload from the message content.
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
            // Tips V3 (63), same city (64), true-words question and answer (55, 57) and custom
            // text (62). Each loader reads its own JSON body.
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
        // The partner profile is read again on every bind, so changes to skins, headboxes and
        // badges show on the next rebind. Several loaders fall back to Constants when it is null.
        userInfo = dataHelper.getChatUserInfo();
        // Computed only once: zero is the sentinel for "not yet converted", so the dp-to-pixel
        // call does not repeat on every bind.
        if (imageDefaultWidth == 0) {
            imageDefaultWidth = AppUtils.dip2px(150.0F);
        }
        if (imageDefaultHeight == 0) {
            imageDefaultHeight = AppUtils.dip2px(200.0F);
        }
        // Created once per instance and kept for later binds.
        if (dressShowHelper == null) {
            dressShowHelper = new IMDressShowHelper();
        }

        // Uses the application context, so this helper can outlive a chat activity without holding
        // on to it.
        if (context == null) {
            context = KBaseAgent.Companion.getContext().getApplicationContext();
        }
    }

    /**
     * 加载头像
     */
    @Override
    public void loadIcon(RecyclerView.ViewHolder holder, V2TIMMessage newMsg) {
        // Only base holders carry an avatar view. Tip, card and other rows skip this step.
        if (!(holder instanceof IMNChatMsgBaseHolder)) {
            return;
        }

        IMNChatMsgBaseHolder baseHolder = ((IMNChatMsgBaseHolder) holder);
        if (baseHolder.icon == null) {
            return;
        }
        // Own messages use the cached own avatar. For the partner the lookup falls back in order:
        // the shared Constants.chatPageUserIcon, the message's face URL, and then the stored user
        // info avatar.
        String url = "";
        if (newMsg.isSelf()) {
            url = CacheData.INSTANCE.getMAvatar();
        } else {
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
                // Any URL without "http" in it is treated as a relative path and expanded by
                // AppUtils.getCompletePath.
                if (!url.contains("http")) {
                    url = AppUtils.getCompletePath(url);
                }
            }
            // Writes the resolved value back, even when empty. When it is non-empty, later partner
            // rows stop at the first check and skip the fallback lookups.
            Constants.chatPageUserIcon = url;
        }

        loadUserIcon(baseHolder.icon, url, newMsg.isSelf());
    }

    /**
     * Partner profile shared by the avatar, bubble, card and tip loaders. When it is null, the
     * headbox and bubble names come from Constants instead.
     */
    private impageinfo userInfo;

    /**
     * Draws an avatar with a gender-based frame and an optional animated headbox. The partner's
     * avatar also gets the open-profile click. loadTopicThemeResult calls it as well, for its two
     * dice avatars.
     */
    private void loadUserIcon(AvatarDressView icon, String avatar, boolean isSelf) {
        if (icon == null) {
            return;
        }
        if (userInfo == null) {
            userInfo = IMNAppUtil.getUserInfo();
        }
        // 空心框icon
        int gender = AppUtils.getMyGender();
        // The frame choice swaps with my gender. If my gender is 0, my own avatar gets the girl
        // frame and the partner's gets the boy frame. Any other value reverses both.
        int iconDecorate = gender == 0 ?
                (isSelf ? R.mipmap.threexdjy_iv_bg_rect_girl : R.mipmap.threexdjy_iv_bg_rect_boy) :
                (isSelf ? R.mipmap.threexdjy_iv_bg_rect_boy : R.mipmap.threexdjy_iv_bg_rect_girl);
        String resName;
        int g;
        // The headbox name and the gender passed on come from the side of the message: headboxA
        // and my gender for own rows, headboxB and the other gender for partner rows.
        if (isSelf) {
            g = AppUtils.getMyGender();
            if (userInfo != null) {
                resName = userInfo.getHeadboxA();
            } else {
                resName = Constants.chatPageIconCoverSelf;
            }
        } else {
            // 点击icon
            g = AppUtils.getOtherGender();
            if (userInfo != null) {
                resName = userInfo.getHeadboxB();
            } else {
                resName = Constants.chatPageIconCoverOther;
            }
            // Only partner avatars are clickable here. Own avatars keep whatever listener they had
            // before.
            clickUserIcon(icon);
        }


        // An empty headbox name gives an empty cover path, so the avatar shows only the static
        // frame.
        icon.setAvatar(avatar, g,
                TextUtils.isEmpty(resName) ? "" : ChatResourceLoader.getIconCoverCircleSvga(resName, g),
                iconDecorate);
    }

    /**
     * One listener for all partner avatars. It reads the static partner id when clicked, so a
     * single instance is enough.
     */
    private View.OnClickListener clickUserIconListener;

    private void clickUserIcon(AvatarDressView iconAvatar) {
        // Built on the first partner avatar and reused for every later bind.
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
        // Only base holders have a bubble background.
        if (!(holder instanceof IMNChatMsgBaseHolder)) {
            return;
        }

        IMNChatMsgBaseHolder baseHolder = (IMNChatMsgBaseHolder) holder;
        if (baseHolder.contentBg == null) {
            return;
        }
        String bgName = "";
        // Only own messages get the long-press revoke menu. A new listener is made per bind so it
        // captures the message this row shows now.
        if (newMsg.isSelf()) {
            baseHolder.contentBg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    FragmentActivity context = ZyBaseAgent.getActivity();
                    // When the view is not inside the current activity's window, the press is
                    // consumed (returns true) and no menu opens.
                    if (!canShowMessageLongClick(context, v)) {
                        return true;
                    }
                    // 自己的消息
                    if (newMsg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                            || newMsg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE
                            || newMsg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND
                            || newMsg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                        // The menu is offered only for text, image, sound and video elements.
                        // Action 1 is revoke, and other actions are ignored here.
                        BusinessHelperKt.onMsgLongClick(context, v, action -> {
                            switch (action) {
                                case 1:
                                    // 撤回消息
                                    newMsg.setExcludedFromLastMessage(true);
                                    // Revokes on the server. On success the row is refreshed
                                    // through dataHelper.updateMessage with 0. Error code 20016
                                    // gets its own toast about the revoke time limit, and any
                                    // other failure shows its code.
                                    V2TIMManager.getMessageManager().revokeMessage(newMsg, new V2TIMCallback() {
                                        @Override
                                        public void onSuccess() {
                                            ToastUtil.showToast("撤回成功");
                                            dataHelper.updateMessage(newMsg, 0);
                                        }

                                        @Override
                                        public void onError(int code, String desc) {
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
                    // Returning false leaves the long press unconsumed, so Android may still
                    // deliver it to other handlers.
                    return false;
                }
            });
            // The bubble skin name comes from qipaoA for own messages and qipaoB for partner
            // messages, or from Constants when the profile is missing.
            if (userInfo != null) {
                bgName = userInfo.getQipaoA();
            } else {
                bgName = Constants.chatPageChatBgSelf;
            }
        } else {
            if (userInfo != null) {
                bgName = userInfo.getQipaoB();
            } else {
                bgName = Constants.chatPageChatBgOther;
            }
        }

        ImageView imageView = (ImageView) baseHolder.getView(R.id.chatPageBgNew);
        if (imageView == null) {
            return;
        }

        // With no skin name, the default right or left bubble is used and the method ends.
        if (TextUtils.isEmpty(bgName)) {
            if (newMsg.isSelf()) {
                imageView.setImageResource(R.drawable.threexdjy_chat_page_item_bg_right_1);
            } else {
                imageView.setImageResource(R.drawable.threexdjy_chat_page_item_bg_left_1);
            }
            return;
        }

        // The skin bitmap is applied only when it carries a valid nine-patch chunk. If the bitmap
        // is null or not a nine-patch, nothing is set here, and the view keeps the drawable it
        // already had.
        Bitmap bitmap = ChatResourceLoader.getChatBgBitmap(bgName, newMsg.isSelf());
        if (bitmap != null) {
            byte[] data = bitmap.getNinePatchChunk();
            if (NinePatch.isNinePatchChunk(data)) {
                Context context = KBaseAgent.Companion.getContext().getApplicationContext();
                Resources resources = context.getResources();
                // The empty Rect means no padding is taken from the nine-patch.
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
        // Shows the time header above a message when it is far enough from the previous one. Rows
        // without a header view are skipped.
        TextView chatPageTime = holder.itemView.findViewById(R.id.chatPageTime);
        if (chatPageTime == null) {
            return;
        }

        // When the SDK timestamp is 0 (for example a local-only message), the timestamp stored in
        // the local bean is used instead.
        long newTime = newMsg.getTimestamp();
        if (newTime == 0) {
            IMNMsgLocalBean bean = IMNMsgParser.getMsgLocalBean(newMsg);
            if (bean != null) {
                newTime = bean.getTimeStamp();
            }
        }

        // Values of more than 10 digits are treated as milliseconds and divided down to seconds.
        // For example, 1234567890123 becomes 1234567890, and a 10-digit value is left as is.
        String temp = String.valueOf(newTime);
        if (temp.length() > 10 && newTime > 0) {
            newTime = newTime / 1000;
        }

        // With no previous message, oldTime stays 0, so the gap equals the new time and the header
        // is shown.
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
        // Gap in seconds between the two messages after both have been normalized.
        long startVal = newTime - oldTime;

        // When the list has more than one message, the header shows only for a gap of at least 300
        // seconds. A gap of 200 hides it and a gap of 300 shows it. A list of one always shows the
        // header.
        if (sizeNum > 1) {
            if (startVal >= 5 * 60) {
                chatPageTime.setVisibility(View.VISIBLE);
                // Converts seconds back to milliseconds, which Date expects.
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
        // Only text holders are handled. The voice and call loaders reuse the private helpers
        // below for their text parts.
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
                // Read receipts appear only for VIP or SVIP users on their own messages. If the
                // peer has not read the message and the status is not send-success, the label is
                // not written in this bind.
                holder2.chatpage_unread_text.setText("已读");
            } else {
                if (newMsg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                    holder2.chatpage_unread_text.setText("已送达");
                }
            }
        }


        // 隐藏卡片
        if (holder2.chatPageTipsThreeBg_card != null) {
            // The tip card and background are hidden first. loadTipsV3_2 at the end shows them
            // again when this message has tip data.
            holder2.chatPageTipsThreeBg_card.setVisibility(View.GONE);
        }
        // 隐藏提示背景
        if (holder2.chatPageTipsThreeBg != null) {
            holder2.chatPageTipsThreeBg.setVisibility(View.GONE);
        }

        // The text and status come from the SDK text element. getState stays 0 when there is no
        // text element, and loadTextMsgState treats 0 like sending.
        String getContent = "";
        int getState = 0;
        V2TIMTextElem textElem = newMsg.getTextElem();
        if (textElem != null) {
            getContent = textElem.getText();
            getState = newMsg.getStatus();
        }

        // Messages created only locally have no text element, so their text comes from the local
        // bean's extra.
        if (TextUtils.isEmpty(getContent)) {
            IMNMsgLocalBean bean = IMNMsgParser.getMsgLocalBean(newMsg);
            if (bean != null) {
                getContent = bean.getExtra();
                // 本地发送失败消息
                if (bean.getMsgType() == 37) {
                    // A local bean of type 37 marks a send that already failed, so the fail icon
                    // shows and a retry is possible.
                    getState = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                }
            }
        }

        if (TextUtils.isEmpty(getContent)) {
            return;
        }

        // Only the part before the "&FailMsg" marker is displayed. For example, "hi&FailMsgx"
        // shows "hi". An empty prefix means nothing to draw, and the method returns.
        if (getContent.contains("&FailMsg")) {
            String[] array = getContent.split("&FailMsg");
            getContent = array[0];
            if (TextUtils.isEmpty(getContent)) {
                return;
            }
        }

        // For own messages, the violation text from the cloud data replaces the sent text. Parse
        // errors are printed and the original text is kept.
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
        // Renders text with the bubble skin's text color and replaces emoji keys with images. The
        // voice and call loaders also call it, for their duration and description text.
        String bgName = "";
        if (userInfo != null) {
            if (msg.isSelf()) {
                bgName = userInfo.getQipaoA();
            } else {
                bgName = userInfo.getQipaoB();
            }
        }

        // The color applies only when the skin defines one. With no profile, bgName stays empty,
        // and the text view keeps its current color.
        String result = ChatResourceLoader.getChatBubbleTextColor(bgName);
        if (!TextUtils.isEmpty(result)) {
            content.setTextColor(Color.parseColor(result));
        }

        // A non-empty violation description replaces the whole text, and emoji parsing is skipped.
        String violationDes = getViolationDes(msg);
        if (!TextUtils.isEmpty(violationDes)) {
            content.setText(violationDes);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(getContent);
            // The non-greedy pattern matches each bracketed key without whitespace on its own. For
            // example, "hi[smile][ok]" yields "[smile]" and then "[ok]". Each key with a known
            // bitmap is drawn as a 70x70 image over its characters, and unknown keys stay as plain
            // text.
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
        // Both views are required. Voice rows pass empty content, so their fail icon never gets a
        // resend listener.
        if (sendStateFailIcon == null || sendStateProgress == null) {
            return;
        }

        // State 0, which is what remains when the message has no text element, is handled like
        // sending: the fail icon is hidden and the spinner shown.
        switch (getState) {
            case 0:
            case V2TIMMessage.V2TIM_MSG_STATUS_SENDING: // 发送中
                sendStateFailIcon.setVisibility(View.INVISIBLE);
                sendStateProgress.setVisibility(View.VISIBLE);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC: // 发送成功
                sendStateFailIcon.setVisibility(View.INVISIBLE);
                sendStateProgress.setVisibility(View.INVISIBLE);
                break;
            // Failure shows the icon. A resend listener is attached only when there is text to
            // send again.
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL: // 发送失败显示失败图标
                sendStateFailIcon.setVisibility(View.VISIBLE);
                sendStateProgress.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(getContent)) {
                    return;
                }
                // 点击失败图标重新发送
                sendStateFailIcon.setOnClickListener(v -> {
                    // The resend is ignored when the foreground page is finishing.
                    if (AppUtils.isPageFinish(ZyBaseAgent.getActivity())) {
                        return;
                    }
                    // The retry sends the same text as a new message through IMSendMsgTextHelper.
                    // The failed message itself is not removed here.
                    IMSendMsgTextHelper helper = new IMSendMsgTextHelper();
                    // Falls back to the global data helper when the field has not been set yet.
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
     * Keeps topic-dice requests from running twice. inFlight holds keys whose request is still
     * pending, and completed holds keys that already succeeded, so a rebind shows "done" even
     * before the message's cloud data changes. Every method is synchronized on the tracker, so
     * reads and writes go through one lock.
     */
    static final class TopicThemeRequestTracker {
        /**
         * Cap on remembered successes. Beyond it, one entry is dropped to keep memory bounded.
         */
        private static final int MAX_COMPLETED_CACHE_SIZE = 500;

        private final Set<String> inFlight = new HashSet<>();
        private final Set<String> completed = new HashSet<>();

        /**
         * Returns true only when the key is neither done nor pending, and marks it pending at that
         * moment. A second tap on the same key gets false.
         */
        synchronized boolean start(String msgSeq) {
            if (completed.contains(msgSeq) || inFlight.contains(msgSeq)) {
                return false;
            }
            return inFlight.add(msgSeq);
        }

        /**
         * Moves the key from pending to done. Once there are 501 entries, one is removed; HashSet
         * iteration has no defined order, so that entry is not necessarily the oldest.
         */
        synchronized void success(String msgSeq) {
            inFlight.remove(msgSeq);
            completed.add(msgSeq);
            if (completed.size() > MAX_COMPLETED_CACHE_SIZE) {
                completed.remove(completed.iterator().next());
            }
        }

        /**
         * Only clears the pending mark, so the same key can start again on the next tap.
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


    @Override
    public void loadPictureMsg(
            final RecyclerView.ViewHolder holder,
            final V2TIMMessage message) {
        // Only image holders are handled, and messages without an image element or with an empty
        // image list are skipped.
        if (!(holder instanceof IMNChatMsgHolderImage)) return;
        final IMNChatMsgHolderImage holderUi = (IMNChatMsgHolderImage) holder;
        if (holderUi.contentIcon == null) return;
        V2TIMImageElem imgMsgData = message.getImageElem();
        if (imgMsgData == null || holderUi.contentIcon == null) return;
        List<V2TIMImageElem.V2TIMImage> data = imgMsgData.getImageList();
        if (data == null) return;
        int imgSize = data.size();
        if (imgSize <= 0) return;

        // 已读未读
        CacheData cache = CacheData.INSTANCE;
        // Read and delivered labels, under the same VIP/SVIP rule as text messages.
        if (cache.isVip() || cache.isSVip()) {
            if (message.isSelf()) {
                if (message.isPeerRead()) {
                    holderUi.chatpage_unread_text.setText("已读");
                } else {
                    if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                        holderUi.chatpage_unread_text.setText("已送达");
                    }
                }
            }
        }

        // The thumbnail uses the last entry of the image list, while the full-screen preview below
        // opens the first entry.
        V2TIMImageElem.V2TIMImage img = data.get(imgSize - 1);
        int width = img.getWidth();
        int height = img.getHeight();
        // Zero sizes are replaced with the 150 dp by 200 dp defaults, so the ratio math below
        // never divides by zero.
        if (width == 0) {
            if (imageDefaultWidth == 0) {
                imageDefaultWidth = AppUtils.dip2px(150);
            }
            width = imageDefaultWidth;
        }
        if (height == 0) {
            if (imageDefaultHeight == 0) {
                imageDefaultHeight = AppUtils.dip2px(200);
            }
            height = imageDefaultHeight;
        }
        String tempPath = img.getUrl();

        // 修改大小，使用固定大小
        LinearLayout.LayoutParams layoutLp = (LinearLayout.LayoutParams) holderUi.contentIcon.getLayoutParams();
        // The longer side is fixed at 540 px and the other side is scaled by the aspect ratio. For
        // example, 1080x720 gives 540x360, and 600x900 gives 360x540. Square images take the else
        // branch and become 540x540.
        int maxSize = 540;
        if (width > height) {
            layoutLp.width = maxSize;
            int temp = maxSize * height;
            // If the product is not positive, this dimension is left as it was.
            if (temp > 0) {
                layoutLp.height = temp / width;
            }
        } else {
            layoutLp.height = maxSize;
            int temp = maxSize * width;
            if (temp > 0) {
                layoutLp.width = temp / height;
            }
        }

        // The loader variant depends on my gender. Both round all corners with radius 4.
        if (AppUtils.getMyGender() == 0) {
            GlideUtilNew.loadRound(holderUi.contentIcon, tempPath, GlideEnum.ALL, 4);
        } else {
            GlideUtilNew.loadRoundIcon(holderUi.contentIcon, tempPath, GlideEnum.ALL, 4);
        }

        // 查看大图
        holderUi.contentIcon.setOnClickListener(v -> {
            // Opens the picture viewer with the first entry's URL at index 0.
            List<String> showPicBean = new ArrayList<>();
            V2TIMImageElem.V2TIMImage imgTemp = data.get(0);
            if (imgTemp != null) {
                showPicBean.add(imgTemp.getUrl());
                PictureSelectorUtils.openPhoto(showPicBean, 0, null);
            }
        });

        // Own images get the same revoke long press as text bubbles.
        if (message.isSelf()) {
            holderUi.contentIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    FragmentActivity act = ZyBaseAgent.getActivity();
                    if (!canShowMessageLongClick(act, v)) return true;
                    if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                            || message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE
                            || message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND
                            || message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                        BusinessHelperKt.onMsgLongClick(act, v, (type) -> {
                            if (type == 1) {
                                V2TIMManager.getMessageManager().revokeMessage(message, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtil.showToast("撤回成功");
                                        dataHelper.updateMessage(message, 0);
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        if (code == 20016) {
                                            ToastUtil.showToast("该消息超过撤回时间，不能被撤回");
                                        } else {
                                            ToastUtil.showToast("撤回失败 " + code);
                                        }
                                    }
                                });
                            }
                        });
                    }
                    return false;
                }
            });
        }
        // Diamond income first, then tip copy, which may override the diamond layout.
        loadDiamond(message, holderUi.diamondParent, holderUi.diamondCount, false);
        loadTipsV3_2(holderUi.diamondParent, holderUi.diamondCount, holderUi.chatPageDiamond, holderUi.chatPageTipsThreeBg, holderUi.tipsContent, holderUi.chatPageTipsThreeBg_card, message);


        // 本地图片与发送状态
        {
            // From here on, only own messages are handled. The return ends the whole method for
            // received images.
            if (!message.isSelf()) return;
            String jo = message.getCloudCustomData();
            if (!TextUtils.isEmpty(jo)) {
                // The cloud data's imageBase64 field is used as a local file path. When that file
                // still exists, this load replaces the remote URL load started above.
                String imgTemp = GsonHelper.getGson().fromJson(jo, MsgCustomInfoBean.class).getImageBase64();
                if (!TextUtils.isEmpty(imgTemp) && new File(imgTemp).exists()) {
                    GlideUtilNew.loadNoBg(holderUi.contentIcon, imgTemp);
                }
            }
            if (holderUi.sendStateFailIcon != null && holderUi.sendStateProgress != null) {
                int st = message.getStatus();

                // A local custom int of 3 forces the failed state whatever the SDK status says.
                if (message.getLocalCustomInt() == 3) {
                    st = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                }

                // Statuses not listed leave both views as they were.
                switch (st) {
                    case V2TIMMessage.V2TIM_MSG_STATUS_SENDING:
                    case 0:
                        holderUi.sendStateFailIcon.setVisibility(View.INVISIBLE);
                        holderUi.sendStateProgress.setVisibility(View.VISIBLE);
                        break;
                    case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
                        holderUi.sendStateFailIcon.setVisibility(View.INVISIBLE);
                        holderUi.sendStateProgress.setVisibility(View.INVISIBLE);

                        break;
                    case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                        holderUi.sendStateFailIcon.setVisibility(View.VISIBLE);
                        holderUi.sendStateProgress.setVisibility(View.INVISIBLE);
                        // The cloud data is read again at click time, and the file is resent only
                        // if it still exists on disk.
                        holderUi.sendStateFailIcon.setOnClickListener(v -> {
                            String jo1 = message.getCloudCustomData();
                            if (!TextUtils.isEmpty(jo1)) {
                                String imgTemp = GsonHelper.getGson().fromJson(jo1, MsgCustomInfoBean.class).getImageBase64();
                                if (!TextUtils.isEmpty(imgTemp) && new File(imgTemp).exists()) {
                                    IMSendMsgImageHelper helper = new IMSendMsgImageHelper();
                                    helper.sendPicture(imgTemp, Constants.chatPageUserId, dataHelper, null);
                                }
                            }
                        });
                        break;
                }
            }
        }
    }

    @Override
    public void loadCardInfoMsg(final RecyclerView.ViewHolder holder, final V2TIMMessage message) {
        // The profile card needs the partner profile. Without it the card is left as it was.
        if (!(holder instanceof IMNChatMsgHolderCardInfoUiFour)) return;
        if (userInfo == null) return;
        IMNChatMsgHolderCardInfoUiFour holderUi = (IMNChatMsgHolderCardInfoUiFour) holder;
        if (holderUi.infoCardParent == null) return;

        // Each section fills its own part of the card from the same profile. Sections with no data
        // hide themselves.
        cardInfoTag(holderUi, userInfo);
        cardInfoVerify(holderUi, userInfo);
        cardInfoTopic(holderUi, userInfo);
        cardInfoAlbum(holderUi, userInfo);
        cardInfoBg(holderUi, userInfo);
        cardInfoMedal(holderUi, userInfo);

        // Tapping the card posts chat-page event 7 with the partner id, unless the page is
        // finishing.
        holderUi.infoCardParent.setOnClickListener(v -> {
            Activity act = ZyBaseAgent.getActivity();
            if (AppUtils.isPageFinish(act)) return;
            sendChatPageEvent(7, Constants.chatPageUserId);
        });
    }

    /**
     * 勋章：情侣、亲密度、守护
     */
    private void cardInfoMedal(IMNChatMsgHolderCardInfoUiFour holderUi, impageinfo info) {
        // The medal row shows up to three medals: lover (X1), intimacy icon (from H2) and guard
        // (level 2).
        View medalParent = holderUi.itemView.findViewById(R.id.cardInfoMedalParent);
        GuardInfo guardInfo = info.getGuardInfo();
        int guard = 0;
        if (guardInfo != null) {
            guard = guardInfo.getGuard();
        }
        String intimacyIconUrl = IMNAppUtil.getIntimacyIconUrl(info.getH2());
        boolean lover = info.getX1();
        // The whole row is hidden only when none of the three medals applies. Otherwise each medal
        // is shown or hidden on its own.
        if (guard != 2 && TextUtils.isEmpty(intimacyIconUrl) && !lover) {
            medalParent.setVisibility(View.GONE);
            return;
        }

        ImageView loverIcon = holderUi.itemView.findViewById(R.id.cardInfoMedalLover);
        ImageView loverHouse = holderUi.itemView.findViewById(R.id.cardInfoLoverHouse);
        // The lover medal also loads the image from Y1 into the house view.
        if (info.getX1()) {
            medalParent.setVisibility(View.VISIBLE);
            loverIcon.setVisibility(View.VISIBLE);
            loverHouse.setVisibility(View.VISIBLE);
            GlideUtilNew.loadNoBg(loverHouse, info.getY1());
        } else {
            loverIcon.setVisibility(View.GONE);
            loverHouse.setVisibility(View.GONE);
        }

        ImageView intimacyIcon = holderUi.itemView.findViewById(R.id.cardInfoMedalIntimacy);
        if (!TextUtils.isEmpty(intimacyIconUrl)) {
            medalParent.setVisibility(View.VISIBLE);
            intimacyIcon.setVisibility(View.VISIBLE);
            GlideUtilNew.load(intimacyIcon, intimacyIconUrl);
        } else {
            intimacyIcon.setVisibility(View.GONE);
        }

        ImageView guardIcon = holderUi.itemView.findViewById(R.id.cardInfoMedalGuard);
        // Only guard value 2 shows the guard medal, and any other value hides it.
        if (guard == 2) {
            medalParent.setVisibility(View.VISIBLE);
            guardIcon.setVisibility(View.VISIBLE);
        } else {
            guardIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 卡片背景：情侣 > svip > vip
     */
    private void cardInfoBg(IMNChatMsgHolderCardInfoUiFour holderUi, impageinfo info) {
        // Priority is lover, then SVIP, then VIP, and only the first match is drawn. With none of
        // them, the background view is left as it was.
        if (!info.getX1() && !info.isSvipB() && !info.getVipB()) return;
        FrameLayout container = holderUi.itemView.findViewById(R.id.cardInfoContainer);
        ImageView background = container.findViewById(R.id.cardInfoBackgroud);
        background.setVisibility(View.VISIBLE);
        if (info.getX1()) {
            // Posted so it runs after layout; the background then takes the container's measured
            // height, which is 0 before layout.
            container.post(() -> {
                background.setBackgroundResource(R.mipmap.threexdjy_chat_page_card_info_lover_bg);
                ViewGroup.LayoutParams lp = background.getLayoutParams();
                lp.height = container.getHeight();
                background.setLayoutParams(lp);
            });
            return;
        }
        if (info.isSvipB()) {
            container.post(() -> {
                background.setBackgroundResource(R.mipmap.threexdjy_chat_page_card_info_svip_bg);
                ViewGroup.LayoutParams lp = background.getLayoutParams();
                lp.height = container.getHeight();
                background.setLayoutParams(lp);
            });
            return;
        }
        if (info.getVipB()) {
            container.post(() -> {
                background.setBackgroundResource(R.mipmap.threexdjy_chat_page_card_info_vip_bg);
                ViewGroup.LayoutParams lp = background.getLayoutParams();
                lp.height = container.getHeight();
                background.setLayoutParams(lp);
            });
        }
    }

    /**
     * 个人相册
     */
    private void cardInfoAlbum(IMNChatMsgHolderCardInfoUiFour holderUi, impageinfo info) {
        // Fills the fixed album slots that the layout already contains. No views are added here.
        LinearLayout albumParent = holderUi.itemView.findViewById(R.id.chatCardInfoAlbumParent);
        if (albumParent == null) return;

        ChatInformation pc = info.getDynamicOrImageOrVideoCover();
        // With no photos, slot 0 becomes the invite-upload tile and the other slots become
        // invisible.
        if (pc == null || pc.getB() == null || pc.getB().size() == 0) {
            // 没有相册，显示邀请上传
            albumParent.setOnClickListener(v -> {
                openCardInfoUserCenter();
            });
            for (int i = 0; i < albumParent.getChildCount(); i++) {
                View child = albumParent.getChildAt(i);
                ImageView albumIcon = child.findViewById(R.id.chatCardInfoAlbumIcon);
                CardView albumIconParent = child.findViewById(R.id.chatCardInfoAlbumIconParent);

                // 解决复用
                clearCardInfoAlbumItem(albumIcon, albumIconParent);

                if (i == 0) { // 邀请上传
                    if (AppUtils.getMyGender() == 0) {
                        albumIcon.setImageResource(R.mipmap.threexdjy_chat_card_info_invite_photo_boy);
                    } else {
                        albumIcon.setImageResource(R.mipmap.threexdjy_chat_card_info_invite_photo);
                    }
                    albumIconParent.setVisibility(View.VISIBLE);
                    bindCardInfoInviteUpload(albumIcon, albumIconParent);
                } else {
                    albumIconParent.setVisibility(View.INVISIBLE);
                }
            }
            return;
        }

        albumParent.setOnClickListener(v -> {
            openCardInfoUserCenter();
        });
        // With photos, slot i below the photo count shows photo i, the slot right after the last
        // photo shows the invite tile, and later slots become invisible. For example, 4 slots and
        // 2 photos give photo, photo, invite, invisible. With at least as many photos as slots, no
        // invite is shown.
        List<String> photos = pc.getB();
        // 显示最近的相册
        if (photos != null && photos.size() > 0) {
            for (int i = 0; i < albumParent.getChildCount(); i++) {
                View child = albumParent.getChildAt(i);
                ImageView albumIcon = child.findViewById(R.id.chatCardInfoAlbumIcon);
                CardView albumIconParent = child.findViewById(R.id.chatCardInfoAlbumIconParent);

                // 解决复用
                clearCardInfoAlbumItem(albumIcon, albumIconParent);

                if (i < photos.size()) { // 有图
                    albumIconParent.setVisibility(View.VISIBLE);
                    albumIcon.setOnClickListener(v -> {
                        openCardInfoUserCenter();
                    });
                    albumIconParent.setOnClickListener(v -> {
                        openCardInfoUserCenter();
                    });
                    GlideUtilNew.loadNoBg(albumIcon, AppUtils.getCompletePath(photos.get(i)));
                } else if (i == photos.size()) {
                    // 显示邀请上传
                    if (AppUtils.getMyGender() == 0) {
                        albumIcon.setImageResource(R.mipmap.threexdjy_chat_card_info_invite_photo_boy);
                    } else {
                        albumIcon.setImageResource(R.mipmap.threexdjy_chat_card_info_invite_photo);
                    }
                    albumIconParent.setVisibility(View.VISIBLE);
                    bindCardInfoInviteUpload(albumIcon, albumIconParent);
                } else {
                    albumIconParent.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 邀请上传
     */
    private void bindCardInfoInviteUpload(ImageView albumIcon, CardView albumIconParent) {
        // The same listener goes on the image and on its card, so a tap on either reports the
        // invite.
        View.OnClickListener cl = v -> {
            reportCardInfoInviteUpload();
        };
        if (albumIcon != null) {
            albumIcon.setOnClickListener(cl);
        }
        if (albumIconParent != null) {
            albumIconParent.setOnClickListener(cl);
        }
    }

    /**
     * 上报邀请上传
     */
    private void reportCardInfoInviteUpload() {
        // 卡片
        Activity act = IMNAppUtil.getChatPage();
        // Album invites report code 2. The verification badges report 0, 1 and 3.
        if (AppUtils.isPageFinish(act)) return;
        IMNChatActivity chatAct = (IMNChatActivity) act;
        chatAct.getPresenter().reportInviteVerify(2);
    }

    /**
     * 打开详情页
     */
    private void openCardInfoUserCenter() {
        // Posts chat-page event 7 with the partner id when the foreground page is alive.
        Activity act = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(act)) return;
        sendChatPageEvent(7, Constants.chatPageUserId);
    }

    /**
     * 清除item
     */
    private void clearCardInfoAlbumItem(ImageView albumIcon, CardView albumIconParent) {
        // Cancels any pending Glide load so a late image cannot land on a recycled slot. A failure
        // there is printed and the rest of the reset still runs.
        if (albumIcon != null) {
            try {
                Glide.with(albumIcon).clear(albumIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
            albumIcon.setImageDrawable(null);
            albumIcon.setOnClickListener(null);
        }

        if (albumIconParent != null) {
            albumIconParent.setOnClickListener(null);
        }
    }

    /**
     * 卡片动态
     */
    private void cardInfoDynamic(IMNChatMsgHolderCardInfoUiFour holderUi, impageinfo info) {
        // Rebuilds the dynamic strip from scratch: old children are removed and new tiles
        // inflated.
        holderUi.dynamicLl.setVisibility(View.VISIBLE);
        holderUi.dynamicParent.removeAllViews();
        ChatInformation pc = info.getDynamicOrImageOrVideoCover();
        if (pc == null) {
            holderUi.dynamicLl.setVisibility(View.GONE);
            return;
        }

        holderUi.dynamicParent.setOnClickListener(v -> {
            Activity act = ZyBaseAgent.getActivity();
            if (AppUtils.isPageFinish(act)) return;
            sendChatPageEvent(7, Constants.chatPageUserId);
        });

        List<ChatInformationDynamic> tempDynamics = pc.getA();
        List<String> tempImages = pc.getB();
        List<String> tempVideos = pc.getC();

        // The strip is hidden here only when all three lists are non-null and empty.
        if (tempDynamics != null && tempDynamics.size() <= 0
                && tempImages != null && tempImages.size() <= 0
                && tempVideos != null && tempVideos.size() <= 0) {
            holderUi.dynamicLl.setVisibility(View.GONE);
            return;
        }

        // 动态
        int successChildIndex = 0;
        int maxShowSize = 10;
        boolean called = true;
        if (tempDynamics != null && tempDynamics.size() > 0) {
            for (ChatInformationDynamic temp : tempDynamics) {
                if (successChildIndex > maxShowSize) {
                    called = false;
                    break;
                }
                successChildIndex += 1;
                Activity act = ZyBaseAgent.getActivity();
                // A finishing page still counts toward the cap, but no tile is added.
                if (AppUtils.isPageFinish(act)) continue;
                cardInfoDynamicItem(act, holderUi.dynamicParent, temp.getMediaArr(), temp.getType());
            }
            if (successChildIndex > maxShowSize) {
                called = false;
            }
        }

        // 图片
        if (called && tempImages != null && tempImages.size() > 0) {
            for (String temp : tempImages) {
                if (successChildIndex > maxShowSize) {
                    called = false;
                    break;
                }
                successChildIndex += 1;
                Activity act = ZyBaseAgent.getActivity();
                if (AppUtils.isPageFinish(act)) continue;
                cardInfoDynamicItem(act, holderUi.dynamicParent, temp, 2);
            }
            if (successChildIndex > maxShowSize) {
                called = false;
            }
        }

        // The video cover is added only when the cap was not reached, and only the first video.
        if (called && tempVideos != null) {
            // 视频封面，只显示第一个
            if (tempVideos.size() > 0) {
                String img = tempVideos.get(0);
                if (!TextUtils.isEmpty(img)) {
                    Activity act = ZyBaseAgent.getActivity();
                    if (AppUtils.isPageFinish(act)) return;
                    cardInfoDynamicItem(act, holderUi.dynamicParent, img, 3);
                }
            }
        }
    }

    /**
     * Inflates one tile without a parent and appends it. Media type 3 also shows the play icon,
     * and every tile posts chat-page event 7 when tapped.
     */
    private void cardInfoDynamicItem(Activity act, LinearLayout dynamicParent, String url, int mediaType) {
        View inflate = act.getLayoutInflater().inflate(R.layout.threexdjy_chat_page_dynammic_ui_four, null, false);
        ImageView contentIcon = inflate.findViewById(R.id.chatDynamicIcon);
        if (mediaType == 3) {
            ImageView playIcon = inflate.findViewById(R.id.chatDynamicVideoIcon);
            playIcon.setVisibility(View.VISIBLE);
        }
        contentIcon.setOnClickListener(v -> {
            if (AppUtils.isPageFinish(act)) return;
            sendChatPageEvent(7, Constants.chatPageUserId);
        });
        dynamicParent.addView(inflate);
        GlideUtilNew.load(contentIcon, AppUtils.getCompletePath(url));
    }


    /**
     * 话题
     */
    private void cardInfoTopic(IMNChatMsgHolderCardInfoUiFour holderUi, impageinfo info) {
        // Joins the topics into the suggestion text. If there are no topics, the whole block is
        // hidden.
        View suggestParent = holderUi.suggestParent;
        TextView suggest = holderUi.suggest;
        TextView title = holderUi.title;

        List<String> tempList = info.getTopicList();
        if (tempList == null || tempList.size() == 0) {
            suggestParent.setVisibility(View.GONE);
            return;
        }
        suggestParent.setVisibility(View.VISIBLE);
        String titleText;
        String tipsText = "";
        // Each topic is quoted and followed by a space. For example, ["a","b"] becomes "\"a\"
        // \"b\" ", which is then placed after the title.
        for (String temp : tempList) {
            String word = "\"" + temp + "\" ";
            tipsText += word;
        }
        if (AppUtils.getMyGender() == 0) {
            titleText = "可以跟他聊聊";
        } else {
            titleText = "可以跟她聊聊";
        }
        title.setText(titleText);
        suggest.setText(titleText + tipsText);
    }

    /**
     * 基本资料：年龄、身高、职业、地址
     */
    private void cardInfoTag(IMNChatMsgHolderCardInfoUiFour holderUi, impageinfo info) {
        // The age tag shows the value from getSex with the age suffix.
        holderUi.userAge.setText(userInfo.getSex() + "岁");

        // Height 0 hides both the height and its divider.
        if (info.getHeight() == 0) {
            holderUi.height.setVisibility(View.GONE);
            holderUi.heightLine.setVisibility(View.GONE);
        } else {
            holderUi.height.setText(info.getHeight() + "cm");
            holderUi.height.setVisibility(View.VISIBLE);
            holderUi.heightLine.setVisibility(View.VISIBLE);
        }

        // An empty job hides the profession tag and its divider.
        if (TextUtils.isEmpty(info.getJob())) {
            holderUi.profession.setVisibility(View.GONE);
            holderUi.professionLine.setVisibility(View.GONE);
        } else {
            holderUi.profession.setText(info.getJob());
            holderUi.profession.setVisibility(View.VISIBLE);
            holderUi.professionLine.setVisibility(View.VISIBLE);
        }
        // The address comes from L1, and its whole row is hidden when that is empty.
        String address = info.getL1();
        if (!TextUtils.isEmpty(address)) {
            holderUi.infocard_address_lin.setVisibility(View.VISIBLE);
            holderUi.address.setText(address);
            holderUi.address.setVisibility(View.VISIBLE);
        } else {
            holderUi.infocard_address_lin.setVisibility(View.GONE);
            holderUi.address.setVisibility(View.GONE);
        }

    }

    /**
     * The three badge views are inflated fresh on every bind after the old ones are removed, so no
     * state carries over from a recycled row.
     */
    private void cardInfoVerify(IMNChatMsgHolderCardInfoUiFour item, impageinfo info) {

        if (item.infoVLayout == null) {
            return;
        }

        item.infoVLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = SizeUtils.dp2px(8f);
        View vips1 = LayoutInflater.from(context).inflate(R.layout.threexdjy_chat_page_user_info_v_item, null);
        View vips2 = LayoutInflater.from(context).inflate(R.layout.threexdjy_chat_page_user_info_v_item, null);
        View vips3 = LayoutInflater.from(context).inflate(R.layout.threexdjy_chat_page_user_info_v_item, null);
        TextView textView1 = vips1.findViewById(R.id.vItemTv);
        TextView textView2 = vips2.findViewById(R.id.vItemTv);
        TextView textView3 = vips3.findViewById(R.id.vItemTv);
        // Verified badges are added now, in order. Unverified badges get grey invite text and a
        // click that reports code 0 (real person), 1 (real name) or 3 (phone).
        if (info.getN1()) {
            textView1.setBackgroundResource(R.mipmap.threexdjy_card_icon_real);
            // UI11 shows shorter labels in per-badge colors, and other UI types use black text.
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

        // Any badge not yet attached is added last, so all three always appear with the verified
        // ones first. For example, if only phone is verified, the order is phone, real person,
        // real name.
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

    /**
     * Shows "钻石+N" from the cloud data's income field. The layout is hidden first and shown again
     * only for an income of 0 or more, so -1 keeps it hidden. diamondHui picks the grey icon.
     */
    @Override
    public void loadDiamond(V2TIMMessage v2TIMMessage, LinearLayout layout, TextView diamondTv, boolean diamondHui) {
        if ((layout != null) && (diamondTv != null)) {
            layout.setVisibility(View.GONE);
            String cloudCustomData = v2TIMMessage.getCloudCustomData();
            log("loadDiamond " + cloudCustomData);
            if (TextUtils.isEmpty(cloudCustomData)) {
                return;
            }

            try {
                // A substring check on "income" avoids JSON parsing for unrelated cloud data.
                // Parse errors are printed and the layout stays hidden.
                if (cloudCustomData.contains("income")) {
                    MsgCustomInfoBean msgCustomInfoBean = GsonHelper.getGson().fromJson(cloudCustomData, MsgCustomInfoBean.class);
                    if (msgCustomInfoBean == null) {
                        return;
                    }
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
        // Partner messages never get a violation description.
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
        MsgCustomInfoBean msgCustomInfoBean = GsonHelper.getGson().fromJson(cloudCustomData, MsgCustomInfoBean.class);
        String violationContent = msgCustomInfoBean.getViolationContent();
        if (!TextUtils.isEmpty(violationContent)) {
            return violationContent;
        }
        return "";
    }

    @Override
    public void loadVoiceMsg(RecyclerView.ViewHolder holder, V2TIMMessage timMessage) {
        // Voice rows show the duration as text, send state, an unplayed dot, and play on tap.
        if (!(holder instanceof IMNChatMsgHolderVoice)) {
            return;
        }

        final IMNChatMsgHolderVoice item = (IMNChatMsgHolderVoice) holder;
        final V2TIMSoundElem elem = timMessage.getSoundElem();
        if (elem == null) {
            return;
        }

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
        // Values above 60 are read as milliseconds and converted to seconds. For example, 5000
        // becomes 5 and 30 stays 30.
        if (duration > 60) {
            duration /= 1000;
        }
        TextView chatPageVoiceDuration = item.content;
        if (chatPageVoiceDuration != null) {
            // Goes through loadTextMsgContent so the bubble skin color applies. For example, 5
            // shows as 5''.
            loadTextMsgContent(timMessage, chatPageVoiceDuration, duration + "''");
        }

        //更新消息状态
        if (item.sendStateProgress != null && item.sendStateFailIcon != null) {
            // Empty content is passed, so a failed voice message shows the icon without a resend
            // listener.
            loadTextMsgState(item.sendStateProgress, item.sendStateFailIcon, "", timMessage.getStatus());
        }

        //消息已读状态
        if (item.readStateView != null) {
            // localCustomInt 0 means not yet played, so the dot shows. Playing or translating sets
            // it to 1.
            voiceMsgReadState(item.readStateView, timMessage.getLocalCustomInt());
        }

        //语音播放
        voiceMsgClickPlay(timMessage, elem, item);

        //加载钻石
        loadDiamond(timMessage, item.diamondParent, item.diamondCount, false);
        // Tip copy runs after the diamond, as in the other message rows.
        loadTipsV3_2(item.diamondParent, item.diamondCount, item.chatPageDiamond,
                item.chatPageTipsThreeBg, item.tipsContent, item.chatPageTipsThreeBg_card, timMessage);
    }

    /**
     * Same rule as updateUnreadRedCircle: the dot is visible only while the value is 0.
     */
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

    /**
     * Only received voice messages can be translated. SVIP-A users get the translation, and
     * everyone else sees the upgrade prompt.
     */
    private void voiceMsgClickTranslate(V2TIMMessage timMessage, IMNChatMsgHolderVoice item) {
        if (timMessage.isSelf()) {
            return;
        }
        if (item.translateBt == null) {
            return;

        }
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
        // Replaces the reference to the last prompt view and shows this one. A tap posts chat-page
        // event 29.
        if (item.translateRemindSVip == null) {
            return;
        }
        if (translateSVipRef != null) {
            translateSVipRef.clear();
            translateSVipRef = null;
        }
        translateSVipRef = new WeakReference<>(item.translateRemindSVip);
        item.translateRemindSVip.setVisibility(View.VISIBLE);
        item.translateRemindSVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendChatPageEvent(29);
            }
        });
    }

    //语音转文字 -- 翻译文字
    private void voiceMsgTranslateContent(V2TIMMessage timMessage, IMNChatMsgHolderVoice item) {
        if (item.translateContent == null) {
            return;
        }
        // The callback also sets localCustomInt to 1, the same flag used for "played", so the
        // unplayed dot is gone after the next bind.
        IMNTranslateVoiceToText.translate(timMessage, data -> {
            timMessage.setLocalCustomInt(1);
            item.translateContent.setText(data);
            item.translateBt.setVisibility(View.GONE);
            item.translateContent.setVisibility(View.VISIBLE);
        });
    }

    //语音播放
    private void voiceMsgClickPlay(V2TIMMessage timMessage, V2TIMSoundElem elem, IMNChatMsgHolderVoice item) {

        // Each tap locks the bubble for 2000 ms, then fetches the sound URL asynchronously before
        // playing.
        item.contentBg.setOnClickListener(v -> {
            AppUtils.setViewClickableTime(item.contentBg, 2000);
            elem.getUrl(new V2TIMValueCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    // Stops any animation still running before playback starts. The
                    // playback-finished callback stops it again.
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
                        // Marks a received voice as played and hides its dot at once, without
                        // waiting for a rebind.
                        timMessage.setLocalCustomInt(1);
                        updateUnreadRedCircle(item.readStateView, timMessage.getLocalCustomInt());
                        IMNChatPlayVoiceManager.showPlayAnimation(item.contentIcon, R.drawable.threexdjy_chat_page_voice_play_bg_left, R.drawable.threexdjy_chat_page_voice_play_3_left);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    // The SDK's error text is shown as-is.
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
        // Call summary rows: the description text and a video or voice icon, both parsed from the
        // custom content.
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
        // Call-duration rows: title, formatted duration, icon and the diamond income.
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
        // Income shows only when the current user is the call's income user. Anyone else gets -1,
        // which loadDiamond keeps hidden. The JSON replaces the message's cloud data in memory
        // before loadDiamond reads it.
        if (TextUtils.equals(AppUtils.getUserIdStr(), String.valueOf(callBean.getIncomeUserId()))) {
            msgCustomInfoBean.setIncome(callBean.getIncome());
        } else {
            msgCustomInfoBean.setIncome(-1);
        }
        timMessage.setCloudCustomData(GsonHelper.getGson().toJson(msgCustomInfoBean));
        loadDiamond(timMessage, item.diamondParent, item.diamondCount, false);
    }

    /**
     * The background depends on video versus voice and on which side sent the message.
     */
    private void loadCallVideoContentIcon(ImageView threexdjy_chat_video_call_time_icon, V2TIMMessage timMessage, IMNCallBean callBean) {
        boolean selfSend = timMessage.isSelf();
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
        // Gift rows parse the custom content as IMNCallModel and then parse the gift from a nested
        // JSON string.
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
            // videoGift is itself a JSON string whose "data" member holds the GiftMsg JSON, so two
            // parse steps are needed.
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

        // Received gifts get the return button, which sends this model's gift back through the
        // quick-gift flow.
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

        // Not quick mode, so the price line reads "价值N钻石" for received gifts when the value switch
        // allows it.
        bindItemGiftInfo(giftMsg, false, timMessage.isSelf(), item.giftName, item.giftPrice, item.giftIcon);
        // URLs that already contain ".png" are used as-is. Otherwise the gift id and ".png" are
        // appended; for example, a base ending in "/gift/" with id 12 gives "/gift/12.png".
        String giftUrl = giftMsg.getGiftUrl() + giftMsg.getGiftId() + ".png";

        String resultGiftUrl;

        if (giftMsg.getGiftUrl().contains(".png")) {
            resultGiftUrl = giftMsg.getGiftUrl();
        } else {
            resultGiftUrl = giftUrl;
        }

        // The gift price is stored as income in the message's cloud data in memory, replacing
        // whatever JSON was there.
        MsgCustomInfoBean msgCustomInfoBean = new MsgCustomInfoBean();
        msgCustomInfoBean.setIncome(AppUtils.toInt(giftMsg.getGiftPrice()));
        timMessage.setCloudCustomData(GsonHelper.getGson().toJson(msgCustomInfoBean));

        final GiftMsg giftMsgTemp = giftMsg;
        final Gift gift = callModel.gift;
        final String finalResultGiftUrl = resultGiftUrl;

        View giftReciprocalParent = item.getView(R.id.chatPageGiftReciprocalParent);
        // The reciprocal strip shows only with content. Its text is HTML and its tag icon is
        // loaded by URL.
        if (!TextUtils.isEmpty(giftMsg.getReciprocalContent())) {
            ImageView giftReciprocalTag = (ImageView) item.getView(R.id.chatPageGiftReciprocalTag);
            TextView giftReciprocalContent = (TextView) item.getView(R.id.chatPageGiftReciprocalContent);
            giftReciprocalParent.setVisibility(View.VISIBLE);
            GlideUtilNew.load(giftReciprocalTag, giftMsg.getReciprocalTagIcon());
            giftReciprocalContent.setText(Html.fromHtml(giftMsg.getReciprocalContent()));
        } else {
            giftReciprocalParent.setVisibility(View.GONE);
        }

        // The detail dialog opens only when the model carries a gift object.
        if (gift != null) {
            View clickView = item.getView(R.id.chatPageGiftClickView);
            if (clickView != null) {
                clickView.setOnClickListener(v -> rebateGiftDialog(callModel, giftMsgTemp, gift, finalResultGiftUrl, timMessage.isSelf()));
            }
        }
    }

    /**
     * Shows gift details with a button to give again. isBoom picks the "continue sending" label
     * and is true for own messages.
     */
    private void rebateGiftDialog(IMNCallModel msgBean, GiftMsg localBean, Gift gift, String resUrl, boolean isBoom) {
        FragmentActivity fragmentActivity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(fragmentActivity)) return;
        CustomDialog dialog = new CustomDialog(fragmentActivity, R.layout.threexdjy_dialog_style_14_layout);
        dialog.cancelable();
        dialog.show();
        dialog.getView(R.id.dialogParent).setOnClickListener(v -> dialog.dismiss());
        LinearLayout linearLayout = (LinearLayout) dialog.getView(R.id.dialogGold_lin);
        // An expireTime value below 1 shows the gold row, and any other value hides it.
        long coinCount = gift.getExpireTime();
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
        // Price comes from a lookup by gift name. Without a notice, the intimacy text is ten times
        // the price; for example, 52 gives "亲密度+520".
        int coin = AppUtils.getGiftPrice(gift.getName());
        TextView title = (TextView) dialog.getView(R.id.dialogTitleSub);
        title.setText(String.valueOf(coin));
        TextView content = (TextView) dialog.getView(R.id.dialogContent);
        if (!TextUtils.isEmpty(gift.getNotice())) {
            content.setText(gift.getNotice());
        } else {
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
     * Opens the gift panel preset to the given gift. If loading the gift list fails, the generic
     * gift dialog opens instead.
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
                if (!(result instanceof GiftListInfo)) return;
                GiftListInfo info = (GiftListInfo) result;
                // An empty hot-gift list opens nothing.
                if (info.getHotGifts() == null || info.getHotGifts().size() == 0) {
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
        // The custom content must be present, though the text itself comes from the local data's
        // extra or, when that is missing, from the parsed content.
        if (!(holder instanceof IMNChatMsgHolderFreeTips)) {
            return;
        }
        IMNChatMsgHolderFreeTips holder2 = (IMNChatMsgHolderFreeTips) holder;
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
                // The notice icon replaces the first character of the text.
                spanStr.setSpan(new CenterImageSpan(bg), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The last seven characters except the very last one are colored and underlined. For
            // example, length 20 gives the range [13,19). With fewer than 7 characters the start
            // is negative, setSpan throws, and the catch leaves the text unset.
            int start1 = spanStr.length() - 7;
            int end1 = spanStr.length() - 1;
            ForegroundColorSpan span1 = new ForegroundColorSpan(context.getColor(R.color.color_b857f4));
            spanStr.setSpan(span1, start1, end1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanStr.setSpan(new UnderlineSpan(), start1, end1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder2.tipsContent.setText(spanStr);
            // A tap is throttled to once per 1000 ms and reports track event 10.
            holder2.tipsContent.setOnClickListener(v -> {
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
        // The revoke notice says who revoked based only on the message side.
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
        // Black and red tip rows share this logic and differ only in the holder class that carries
        // the text view.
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
        // These tips live entirely in the local custom data as an IMNMsgLocalBean.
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
            // An empty extra falls back to the default text registered for this message type.
            if (IMNChatMsgType.contentList.containsKey(msgType)) {
                extra = IMNChatMsgType.contentList.get(msgType);
            }
        }
        // Type 32 always uses fixed wording that depends on who refused.
        if (msgType == 32) {
            if (msg.isSelf()) {
                extra = "已拒绝守护邀请";
            } else {
                extra = "对方已拒绝守护邀请";
            }
        }

        // An unread type 30 tip calls updateChatPageInfo with 1.
        if (msgType == 30 && !msg.isRead()) {
            AppUtils.updateChatPageInfo(1);
        }
        // 类型 40：风险提示按 #& 截取后半部分
        if (msgType == 40) {
            // Only text containing the risk marker that splits into exactly two parts keeps the
            // second part. For example, "系统风险提示#&Take care" becomes "Take care". With a second
            // "#&" there are three parts and the text is unchanged.
            if (!TextUtils.isEmpty(extra) && extra != null) {
                if (extra.contains("系统风险提示#&")) {
                    String[] split = extra.split("#&");
                    if (split.length == 2) {
                        extra = split[1];
                    }
                }
            }
        }
        if (msgType == 42) {
            tv.setTextColor(Color.BLACK);
        }
        // A type 38 tap posts chat-page event 40 with the profile's risk URL, and a type 41 tap
        // reports track 14. Other types do nothing on tap.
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
        // When keyword coloring applies, the text is already set and the generic layout below is
        // skipped.
        boolean updateSpecial = updateSpecialTextColor(tv, extra, msgType);
        if (updateSpecial) return;

        Drawable bg = AppUtils.getLocalDrawable(R.mipmap.threexdjy_message_notice_icon);
        if (bg != null) {
            bg.setBounds(0, 0, bg.getMinimumWidth(), bg.getMinimumHeight());
            CenterImageSpan icon = new CenterImageSpan(bg);
            SpannableString string = new SpannableString(extra);
            // The span covers the whole string, so the whole SpannableString draws as a single
            // notice icon. The readable text is appended after it with a leading space.
            string.setSpan(icon, 0, string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(string);
        }
        tv.append(" " + extra);
    }


    /**
     * Colors configured keywords for a message type. It needs both tables to have an entry for the
     * type, each list non-empty, and the two lists of equal length, pairing keyword i with color
     * i.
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
        // Type 33 gets a fixed prefix before matching, so keywords in the prefix can also match.
        if (msgType == 33) {
            text = "温馨提示：" + text;
        }

        SpannableString iconText = new SpannableString(text);
        SpannableString keyWordText = new SpannableString(text);
        boolean hasUpdate = false;
        for (int i = 0; i < keyWordList.size(); i++) {
            int color = colorList.get(i);
            String key = keyWordList.get(i);
            // The keyword "All" colors the whole text with its color and stops at once, ignoring
            // later keywords.
            if (TextUtils.equals(key, "All")) {
                textView.setTextColor(color);
                textView.setText(text);
                return true;
            }
            // Only the first occurrence of each keyword is colored. For example, "VIP" in "Open
            // VIP now" colors indices 5 to 8.
            if (text.contains(key)) {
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
        // The result is one icon (iconText drawn as a single image) followed by the colored text.
        if (hasUpdate) {
            textView.setText(iconText);
            textView.append(keyWordText);
        }
        return hasUpdate;
    }

    @Override
    public void callVideoIntimacy(RecyclerView.ViewHolder holder, V2TIMMessage msg) {
        // Intimacy tips carry "title#content" in the local data's extra. Any other number of parts
        // leaves the texts unchanged.
        if (!(holder instanceof IMNChatMsgHolderTipsCallIntimacy)) {
            return;
        }
        String content = msg.getLocalCustomData();
        if (TextUtils.isEmpty(content)) return;
        IMNChatMsgHolderTipsCallIntimacy holder2 = (IMNChatMsgHolderTipsCallIntimacy) holder;
        try {
            IMNMsgLocalBean sdkbean = GsonHelper.getGson().fromJson(content, IMNMsgLocalBean.class);
            String extra = sdkbean.getExtra();
            String[] split = AppUtils.split(extra, "#");
            List<String> list = Arrays.asList(split);
            if (list.size() == 2) {
                holder2.tipsTitle.setText(list.get(0));
                holder2.tipsContent.setText(list.get(1));
            }
            // The call button reports track 14 and an analytics event.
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
        // Any missing or unparseable content shows the "please upgrade" text instead of failing.
        if (!(holder instanceof IMNChatMsgHolderCustomTip)) {
            return;
        }
        IMNChatMsgHolderCustomTip realH = (IMNChatMsgHolderCustomTip) holder;
        String content = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(content)) {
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
        // The sender sees the sender copy and links, and the receiver sees the receiver copy. The
        // receiver side also records, keyed by the sender's id, that such a message arrived.
        if (message.isSelf()) {
            tips = body.getSenderTips();
            hrefList = body.getSenderTipsHrefList();

        } else {
            tips = body.getReceiverTips();
            hrefList = body.getReceiverTipsHrefList();
            SpUtils2.INSTANCE.putBoolean(SpKey.KEY_HAS_ANGELA_MSG, AppUtils.toLong(message.getUserID()), true);
        }
        LinearLayout view = holder.itemView.findViewById(R.id.chatPageItemParent);
        // Empty copy collapses the row to height 0. Otherwise WRAP_CONTENT is restored, because a
        // recycled row may still be collapsed.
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

    private void customTipsContent(IMNChatMsgHolderCustomTip realH, List<IMNFateAngelBean.BodyBean.TipsHrefListBean> hrefList, String tips) {
        // Inline images come from a tips-icon cache at 20 dp. A missing icon returns null for now
        // and starts a download; when it finishes, the whole method runs again so the text gets
        // the image.
        Spanned spanned = Html.fromHtml(tips, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int bounds = AppUtils.dip2px(20);
                Drawable drawable = GlideUtilNew.getTipsBg(source, bounds);
                if (drawable != null) {
                    drawable.setBounds(0, 0, bounds, bounds);
                } else {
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
        // Server-given start and end offsets make link spans. A range outside the text throws for
        // that span only and is skipped.
        if (hrefList != null && hrefList.size() > 0) {
            for (int i = 0; i < hrefList.size(); i++) {
                IMNFateAngelBean.BodyBean.TipsHrefListBean tipsBean = hrefList.get(i);
                if (tipsBean != null) {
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
        // LinkMovementMethod is required for ClickableSpan taps to reach onClick.
        realH.tipsContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void angleFateMsg(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        // Fate-angel rows: for type 1, an icon row that switches to a second icon after expiry;
        // then linked tips and the diamond.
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

        holder2.item_fate_lin.setVisibility(View.GONE);
        boolean isExceed = false;
        if (type == 1) {
            holder2.item_fate_lin.setVisibility(View.VISIBLE);
            // startTime is in milliseconds and expireTime in seconds. For example, a start 120000
            // ms ago with an expiry of 60 gives 120 ≥ 60, which counts as expired and shows the
            // TTL icon.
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
     * Runs Html.fromHtml only so its ImageGetter looks up the icons at 25 dp. The parsed text is
     * thrown away.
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


    /**
     * 角标类消息
     */
    private void angleFateContent(V2TIMMessage v2TIMMessage, IMNChatMsgHolderFateAngel angel, IMNFateAngelBean.BodyBean bodyBean, String content, boolean isFromUser) {
        // Same reload pattern as customTipsContent, at 25 dp: a missing icon returns null and the
        // method runs again once the download finishes, if the chat page is still alive.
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

        List<IMNFateAngelBean.BodyBean.TipsHrefListBean> tipsBean = bodyBean.getTipsHrefList();
        if (tipsBean != null && tipsBean.size() > 0) {
            for (int i = 0; i < tipsBean.size(); i++) {
                IMNFateAngelBean.BodyBean.TipsHrefListBean tipsHrefListBean = tipsBean.get(i);
                if (tipsHrefListBean == null) {
                    continue;
                }
                int start = tipsHrefListBean.getStart();
                int end = tipsHrefListBean.getEnd();
                // Spans are added only when start ≥ 0 and end fits the parsed text. Other ranges
                // are skipped without an exception.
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
        if (bodyBean.getType() == 1) {
            String textContent = bodyBean.getTextContent();
            angel.content.setText(textContent);
        }
        angel.chatPageTipsContent.setText(stringBuilder);
        angel.chatPageTipsContent.setMovementMethod(LinkMovementMethod.getInstance());
        AppUtils.trackEvent(context, "exposure_Triangle");
        // isFromUser is really the expiry flag from angleFateMsg, so expired messages get the grey
        // diamond icon.
        loadDiamond(v2TIMMessage, angel.diamondParent, angel.diamondCount, isFromUser);
    }

    private void angleFateClick(IMNFateAngelBean.BodyBean.TipsHrefListBean tipsBean) {
        // Maps the link's page code to a screen by class name. Codes not listed, such as 10, do
        // nothing.
        int page = tipsBean.getPage();
        switch (page) {
            case 0:
                AppUtils.jumpToMyWebPage(ZyBaseAgent.getActivity(), tipsBean.getUrl(), "", false);
                break;

            case 2: //实名认证
                // Real-name verification goes to the woman-specific screen only when the cached
                // sex is 0 and the verify type is 1.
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

                // Code 6 needs a URL: it is cached for the income screen, and without one nothing
                // opens.
                String url = tipsBean.getUrl();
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
        // Tip with one action button. Button type 1 means call, and anything else means give a
        // gift.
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
        // The gift branch clears the drawable and padding because a recycled row may still show
        // the video icon.
        if (bodyBean.getButtonType() == 1) {
            callBtn.chat_tip_btn_text.setText("拨打视频");
            Drawable drawable = AppUtils.getLocalDrawable(R.mipmap.threexdjy_chat_icon_video);
            if (drawable != null) {
                callBtn.chat_tip_btn_text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                callBtn.chat_tip_btn_text.setCompoundDrawablePadding(10);
            }
        } else {
            callBtn.chat_tip_btn_text.setText("赠送礼物");
            callBtn.chat_tip_btn_text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            callBtn.chat_tip_btn_text.setCompoundDrawablePadding(0);
        }

        // Taps are throttled to once per 800 ms, and the button type is read again at click time.
        callBtn.chat_tip_btn.setOnClickListener(view -> {
            AppUtils.setViewClickableTime(view, 800);
            if (bodyBean.getButtonType() == 1) {
                callVideoTipsClickPlay();
            } else {
                callVideoTipsClickSendGift();
            }
        });
    }

    private void callVideoTipsClickPlay() {

        // Event 43 returns server time. An unknown time (≤ 0) or a device clock within 30 s of it
        // starts the call via track 14. For example, a 45000 ms skew gives 45 and opens the time
        // dialog, while 29999 ms gives 29 (integer division) and proceeds.
        sendChatPageEvent(43, (data, msg, code, extra) -> {
            if (!(data instanceof ServerTimeRes)) return;
            long serverTime = ((ServerTimeRes) data).getServerTime();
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
        // Opens the system date settings. NEW_TASK is needed because the start uses the
        // application context, and a missing settings screen is caught.
        dialogStyle.show(activity, "通话提醒", "由于您当前手机时间不是正确的北京时间，暂时无法拨打视频。请打开“自动设置时间”开关后再试", "去设置", dialog -> {
            try {
                Intent dateIntent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                dateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(dateIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Event 1 fetches the gift list. The panel opens only when the foreground activity is the chat
     * page.
     */
    private void callVideoTipsClickSendGift() {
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
        sendChatPageEvent(1, "", Constants.chatPageUserId, 0, back);
    }

    @Override
    public void remindRecharge(RecyclerView.ViewHolder holder, V2TIMMessage v2TIMMessage) {
        // Recharge reminder: the first button opens the daily reward screen and the second reports
        // track 10.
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
        // Love letters take background, title, name, body and an optional shared text color from
        // the tips bean.
        if (!(holder instanceof IMNChatMsgHolderLoveLetter)) {
            return;
        }
        IMNTipsBean imToTips = IMNMsgParser.getIMNTipsBean(v2TIMMessage);
        if (imToTips == null) {
            return;
        }
        IMNChatMsgHolderLoveLetter letter = (IMNChatMsgHolderLoveLetter) holder;
        String imgUrl = imToTips.getImgUrl();
        // The background loader depends on my gender.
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
            // Two ideographic spaces (U+3000) indent the first line of the letter body.
            letter.loveLetterContent.setText(String.format("\u3000\u3000%s", imToTips.getContent()));
            if (!TextUtils.isEmpty(color)) {
                letter.loveLetterContent.setTextColor(Color.parseColor(color));
            }
        }
    }

    @Override
    public void guardInformation(RecyclerView.ViewHolder holder, V2TIMMessage v2TIMMessage) {
        // Guard invites need both the tips bean and the local bean. The local type picks the text
        // prefix.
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
        // The text is built from the type's default text, the number of days and a fixed ending.
        String contentStr = IMNChatMsgType.contentList.get(msgType) + imnTipsBean.getViewDays() + "天不离不弃！";
        if (guard.guardContent != null) {
            guard.guardContent.setText(contentStr);
        }
        if (guard.guardCoins != null) {
            String coinStr = "(" + imnTipsBean.getViewGold() + "金币)";
            guard.guardCoins.setText(coinStr);
        }
        if (guard.guardCancel != null) {
            // Declining removes the invite locally and remotely, then sends the refusal and posts
            // chat-page event 32 if the page is alive.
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
     * Posts chat-page event 9 with the message, profile and partner id, in that order. When the
     * callback returns a V2TIMMessage, the invite is removed locally and remotely.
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
        // Quiz rows show either the answered question and answer, or the option list.
        if (!(holder instanceof IMNChatMsgHolderQuestionMsg)) {
            return;
        }
        String content = IMNMsgParser.getContent(v2TIMMessage);
        IMNQuestionBean.BodyBean bodyBean;
        try {
            // Empty content makes fromJson return null, so getBody throws and the catch returns.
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
            // The adapter gets localCustomInt so it can draw options as already answered (1).
            QuesitonAdapter adapter = new QuesitonAdapter(R.layout.threexdjy_adapter_question, answerOption, v2TIMMessage.getLocalCustomInt());
            recyclerView.setAdapter(adapter);

            GlideUtilNew.load(questionMsg.item_icon, bodyBean.getQuestionIcon());
            GlideUtilNew.load(questionMsg.item_question_tip_icon, bodyBean.getTipIcon());

            questionMsg.item_question.setText(question);
            questionMsg.item_question_tip.setText(bodyBean.getReceiveUserTip());
            // Option taps are throttled to once per 1500 ms.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                AppUtils.setViewClickableTime(view, 1500);
                FragmentActivity activity = ZyBaseAgent.getActivity();
                if (AppUtils.isPageFinish(activity)) {
                    return;
                }
                clickQuestionAnswer(activity, v2TIMMessage, bodyBean, adapter, position);
            });
        }
        // Only received quizzes show the diamond income.
        if (!v2TIMMessage.isSelf()) {
            loadDiamond(v2TIMMessage, questionMsg.diamondParent, questionMsg.diamondCount, false);
        }
    }

    private void clickQuestionAnswer(Activity activity, V2TIMMessage v2TIMMessage, IMNQuestionBean.BodyBean bodyBean, QuesitonAdapter adapter, int position) {
        int localCustomInt = v2TIMMessage.getLocalCustomInt();
        // localCustomInt 1 means this quiz was already answered, so the tap is ignored.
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
        // An out-of-range position sends an empty answer instead of throwing.
        if (answerOption != null && answerOption.size() > 0 && position < answerOption.size()) {
            answer = answerOption.get(position);
        }

        // Every reply calls updateChatPageInfo with 2. Code 0 applies the answer, code 5 reports
        // track 10, and any other code shows the server message.
        IMRequestBack back = (data, msg, code, extra) -> {
            AppUtils.updateChatPageInfo(2);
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
            // The generic response is turned into sendQuestionBean by writing it to JSON and
            // reading it back.
            String s = GsonHelper.getGson().toJson(data);
            sendQuestionBean = GsonHelper.getGson().fromJson(s, sendQuestionBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (sendQuestionBean == null) {
            return;
        }
        // Set before the views change, so a rebind also shows the quiz as answered.
        v2TIMMessage.setLocalCustomInt(1);

        // Greys every option the adapter can still find by position. Options not currently laid
        // out return null and are skipped.
        for (int i = 0; i < bodyBean.getAnswerOption().size(); i++) {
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
                viewById.setVisibility(View.GONE);
                // The chat page's gift icon shows only when the response's flag A is true, and
                // then loads the image from its nested B.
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

    /**
     * 脑筋急转弯答题
     */
    @Override
    public void brainteasers(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        // Brain-teaser rows: own messages show the answer row, and received ones hide it and show
        // the diamond.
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
        if (message.isSelf()) {
            holderQuestionMsg.item_answer_lin.setVisibility(View.VISIBLE);
        } else {
            holderQuestionMsg.item_answer_lin.setVisibility(View.GONE);
            loadDiamond(message, holderQuestionMsg.diamondParent, holderQuestionMsg.diamondCount, false);
        }
    }

    @Override
    public void raiseTemperatureSilkBag(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        // The clickable text is the text the content view already holds, from its layout or an
        // earlier bind. The link covers its last four characters.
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
        // A tap is throttled to once per 1500 ms and works only while the chat activity is in
        // front.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtils.setViewClickableTime(widget, 500 * 3);
                FragmentActivity ac = ZyBaseAgent.getActivity();
                if (!AppUtils.isPageFinish(ac)) {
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
        // For example, a 12-character text links [8,12). Text shorter than four characters links
        // from index 0.
        int last = contentStr.length();
        int start = contentStr.length() - 4;
        if (start < 0) {
            start = 0;
        }
        try {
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
        // localCustomInt 1 means the bag was already opened, so a toast shows and no request is
        // sent.
        if (message.getLocalCustomInt() == 1) {
            ToastUtil.showToast("锦囊已打开");
            return;
        }
        final long fromUser = AppUtils.getUserId();
        final long toUser = AppUtils.toLong(message.getUserID());
        // Reuses event 45 with the bag's C, B and D fields and an empty answer. Every reply calls
        // updateChatPageInfo with 3.
        sendChatPageEvent(45, new ImQuestionRequest(fromUser, toUser, bean.getC(), bean.getB(), "", bean.getD()),
                (data, msg, code, extra) -> {
                    AppUtils.updateChatPageInfo(3);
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
     * Applies a successful open: hides the smile animation, marks the message opened, shows the
     * reward gift icon and updates the blacklist tips.
     */
    private void raiseTemperatureClickResult(final Activity ac, final V2TIMMessage message, Object data) {
        sendQuestionBean respBean = null;
        try {
            respBean = GsonHelper.getGson().fromJson(GsonHelper.getGson().toJson(data), sendQuestionBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (respBean == null) {
            return;
        }
        View chatPageSmile2View = ac.findViewById(R.id.chatPageSmile2);
        SVGAImageView chatPageSmile2 = null;
        if (chatPageSmile2View != null) {
            chatPageSmile2 = (SVGAImageView) chatPageSmile2View;
            chatPageSmile2.setVisibility(View.GONE);
        }
        // Marked before the gift check, so the bag counts as opened even when the response has no
        // gift data.
        message.setLocalCustomInt(1);
        sendQuestionBean.giftBean beanA = respBean.getA();
        if (beanA == null) {
            return;
        }
        View chatGiftIconView = ac.findViewById(R.id.chat_gift_icon);
        ImageView chatGiftIcon = null;
        if (chatGiftIconView != null) {
            chatGiftIcon = (ImageView) chatGiftIconView;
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
        // Animated emoji rows: own messages get receipts and revoke, then the image loads by emote
        // type.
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
                                        dataHelper.updateMessage(message, 0);
                                        // If the revoked message is a sound element, voice
                                        // playback and its animation are also stopped and the
                                        // player released.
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
        // Emote type 1 loads through Glide. Other types go through GifUtil, which needs a live
        // activity.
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
     * The press counts only when the view is attached and its root is this activity's decor view.
     * A view in a dialog or another window fails the check.
     */
    private boolean canShowMessageLongClick(Activity activity, View view) {
        if (AppUtils.isPageFinish(activity) || view == null || !view.isAttachedToWindow() || activity.getWindow() == null) {
            return false;
        }
        return view.getRootView() == activity.getWindow().getDecorView();
    }

    @Override
    public void raiseIntimacyTips(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        // Shows the local bean's extra as the intimacy-level text.
        if (!(holder instanceof IMNChatMsgHolderIntimacyRaiseLv)) {
            return;
        }
        IMNChatMsgHolderIntimacyRaiseLv holderLv = ((IMNChatMsgHolderIntimacyRaiseLv) holder);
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
        // Card rows are skipped because the card has its own click that opens the profile.
        if (holder instanceof IMNChatMsgHolderCardInfoUiFour) {
            return;
        }
        if (clickContentListener != null) {
            holder.itemView.setOnClickListener(clickContentListener);
            return;
        }
        // Built once. A tap on an empty part of a row closes the keyboard and emoji panel through
        // the chat helper.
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
        // Fills the topic card's children with six fixed prompts, each prefixed by its number
        // pair.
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
        // numOrder is 2 + i and numReverse is 12 − i, so each pair sums to 14. For example, i = 0
        // gives "2 或 12", and i = 5 gives 7 and 7, shown once.
        for (int i = 0; i < parent.getChildCount(); i++) {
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
            // Colors the numbers in the text; every number gets the same color.
            AppUtils.specialTextColor(view, nums, colosList);
        }
    }

    /**
     * 加载表白消息内容
     */
    @Override
    public void loadConfession(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        // Confession cards: rich-text body, reward label, and agree or refuse buttons whose state
        // comes from the cloud data.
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
        TextView title = (TextView) confessionHolder.getView(R.id.confessionTitle);
        TextView confessionContent = (TextView) confessionHolder.getView(R.id.confessionContent);
        TextView confessionRefuse = (TextView) confessionHolder.getView(R.id.confessionRefuse);
        TextView confessionAgree = (TextView) confessionHolder.getView(R.id.confessionAgree);
        TextView confessionDiamond = (TextView) confessionHolder.getView(R.id.confessionDiamond);
        View confessionAgreeParent = confessionHolder.getView(R.id.confessionAgreeParent);
        ConfessionContent confession = confessionInfo.getBody();
        if (confession == null) {
            return;
        }
        title.setText(confession.getReceiverHeader());
        String contentText = confession.getReceiverContent();
        if (TextUtils.isEmpty(contentText) || contentText == null) {
            return;
        }
        HashMap<String, JumpInfo> map = confession.getReceiverContentJumpMap();
        // The body is rendered as rich text only when a jump map exists.
        if (map != null && map.size() > 0) {
            RichTextUtil.loadRichText(confessionContent, contentText, map,
                    AppUtils.dip2px(18f), false, 4, "私聊表白消息");
        }
        long receiverRevenue = confession.getReceiverRevenue();
        String diamond = confession.getAcceptButtonDesc();
        // For example, the label "(" + desc + revenue + ")" reads "(可得100)" for desc "可得" and
        // revenue 100.
        confessionDiamond.setText("(" + diamond + receiverRevenue + ")");
        TextView outTimeTips = (TextView) confessionHolder.getView(R.id.confessionOutTimeTips);
        outTimeTips.setVisibility(View.GONE);
        int confessionStatus = 0;
        String data = message.getCloudCustomData();
        if (!TextUtils.isEmpty(data)) {
            try {
                ConfessionState state = GsonHelper.getGson().fromJson(data, ConfessionState.class);
                confessionStatus = state.getConfessionsStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An unanswered card whose expiry (milliseconds) has passed is treated as state 3.
        if (confessionStatus == 0) {
            boolean outTimeTip = System.currentTimeMillis() > confession.getExpireTimestamp();
            if (outTimeTip) {
                confessionStatus = 3;
            }
        }
        // States 1 (agreed), 2 (refused) and 3 (expired) disable both buttons and return. State 0
        // styles them as active and falls through to attach the listeners.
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

//    V3回消息提示
    @Override
    public void loadTipsV3(IMLoadHolder holder, V2TIMMessage message) {
        // The tag holds the message id the row was last bound to. Binding the same message again
        // returns at once and skips the async HTML reload.
        FrameLayout tipsParent = holder.getView(R.id.chatPageTipsParentV3);
        Object tag = tipsParent.getTag();
        if (tag != null && tag instanceof String && TextUtils.equals((String) tag, message.getMsgID())) {
            return;
        }
        // Set before parsing, so even empty content marks the row as bound to this message.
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
        // Any button makes the second style, with action buttons; otherwise the plain tip style is
        // used.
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
                // A RoundFrameLayout must be colored through its delegate to keep its rounded
                // shape. Other views take the color directly.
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

            // An empty tip collapses the whole tip area to height 0.
            if (TextUtils.isEmpty(tip)) {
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
            tvCenterImage.setText("");
            tvCenterImage.setTextColor(textColor);

            // Inline icons are 18 dp and the HTML loads asynchronously. The text is cleared first
            // so old copy does not flash.
            tvCenterImage.setHtmlTextAsync(tip, dp18, jumpMap, 4, "私聊提示消息", true, null, null);
        }
    }

    /**
     * A valid explicit color wins, and an invalid one falls through. On UI19, light backgrounds
     * get grey text; everything else gets the default tip color.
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

    /**
     * Weights the channels 0.299, 0.587 and 0.114, scaled to 0..1. For example, #FFFFFF gives 1.0
     * (light), #F0F0F2 about 0.94 (light) and #808080 about 0.50 (dark). Empty or invalid input
     * counts as dark.
     */
    private boolean isLightColor(String colorValue) {
        if (TextUtils.isEmpty(colorValue)) {
            return false;
        }
        try {
            int color = Color.parseColor(colorValue);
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
        // Resolved against a fixed light background, so UI19 picks the grey text here.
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

        // Both buttons are hidden first. Then only as many as there are entries are shown, up to
        // two; a third entry ends the method.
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
            // A button without jump config does nothing when tapped.
            parent.setOnClickListener(view -> {
                if (button.getJumpConfig() != null) {
                    RichTextUtil.doClickLogic(button.getJumpConfig(), 4, "私聊");
                }
            });
        }
    }

    /**
     * Shared by several message rows. It draws the diamond-area copy and the tip card from the
     * message's cloud data, and may replace what loadDiamond just set.
     */
    public void loadTipsV3_2(LinearLayout sexLayout, TextView sexText, ImageView sexIcon, FrameLayout tipsParent, TextView tipsThreeContent,CardView tips, V2TIMMessage message) {
        String cloudCustomData = message.getCloudCustomData();
        if (TextUtils.isEmpty(cloudCustomData)) {
            return;
        }
        MsgCustomInfoBean msgCustomInfo = GsonHelper.getGson().fromJson(cloudCustomData, MsgCustomInfoBean.class);
        // Received messages need expireTime. For them, the diamond area shows expired or default
        // copy with its own icon.
        if (!message.isSelf()) {
            if (msgCustomInfo.getExpireTime() == null) {
                return;
            }
            // 新的文案
            if (null != sexLayout) {
                // Only when the cached sex is 0 does a tap post the task-guide event with the jump
                // URL, or the chat web event when there is no URL.
                sexLayout.setOnClickListener(v -> {
                    if (CacheData.INSTANCE.getMSex() == 0) {
                        if (msgCustomInfo.getJumpUrl() != null && !TextUtils.isEmpty(msgCustomInfo.getJumpUrl())) {
                            EventBus.getDefault().post(new EventTaskGuideEntrance(msgCustomInfo.getJumpType(), msgCustomInfo.getJumpUrl(), null));
                        } else {
                            EventBus.getDefault().post(new ChatWebEve());
                        }
                    }

                });
                // Expired means expireTime is above 0 and before now, in milliseconds. For
                // example, an expireTime of 1000 counts as expired.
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
            // Own messages use the sender copy. Type 1 shows the diamond icon and jumps with type
            // 28, type 2 hides the icon, and type 3 loads a custom icon and jumps with the sender
            // jump type.
            if (null != sexLayout) {
                if (msgCustomInfo.getSenderContent() != null && !msgCustomInfo.getSenderContent().isEmpty()) {
                    sexLayout.setVisibility(View.VISIBLE);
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
        // Expired messages use chatTipsMsg, and all others, including own messages without
        // expireTime, use chatTipsMsgUnexpired.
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
        // The same tag check as loadTipsV3, so the rich text is not loaded twice for one message.
        Object tag = tipsParent.getTag();
        if (tag != null && tag instanceof String && TextUtils.equals((String) tag, message.getMsgID())) {
            return;
        }
        tipsParent.setTag(message.getMsgID());
        RichTextUtil.loadRichText(tipsThreeContent, tip, jumpMap, AppUtils.dip2px(18), true, 4, "私聊提示消息");

    }

    @Override
    public void loadTopicThemeContent(RecyclerView.ViewHolder viewHolder, V2TIMMessage message) {
        // Topic question cards with a dice button. The holder is reset first so nothing from a
        // recycled row remains.
        if (!(viewHolder instanceof IMQuestAnswerHolder)) {
            return;
        }
        IMQuestAnswerHolder holder = (IMQuestAnswerHolder) viewHolder;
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
        // The request key is stored on the button so async callbacks can check whether the button
        // still belongs to this message.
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
        // A card with no questions is shown as expired.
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
                String key = keyList.get(j);
                // A "2#12" key becomes "2 或 12 " followed by its value. Other keys are padded with
                // HTML non-breaking spaces before the value.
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
        // Cloud state 1 also records success in the tracker. A state still 0 in the cloud data but
        // completed in the tracker is shown as done.
        if (confessionState == 1) {
            topicThemeRequestTracker.success(topicThemeRequestKey);
        } else if (confessionState == 0 && topicThemeRequestTracker.isCompleted(topicThemeRequestKey)) {
            confessionState = 1;
        }
        // An unanswered card past its expiry becomes state 2, and that state is saved to the
        // message.
        if (confessionState == 0 && System.currentTimeMillis() > body.getExpireTimestamp()) {
            confessionState = 2;
            markTopicThemeState(message, confessionState);
        }

        boolean expired = false;
        switch (confessionState) {
            // The sender only waits. The receiver sees "processing" while a request is pending,
            // and otherwise the active dice button.
            case 0:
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
                expired = true;
                button.setText("已失效");
                button.setEnabled(false);
                button.setOnClickListener(null);
                button.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius24_aeaeb2);
                break;
        }

        // The diamond uses the grey icon once the card is expired.
        String cloudCustomData = message.getCloudCustomData();
        if (!TextUtils.isEmpty(cloudCustomData)) {
            try {
                loadDiamond(message, holder.getView(R.id.chatPageDiamondParent),
                        holder.getView(R.id.chatPageDiamondCount), expired);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets every view the card draws, so a recycled row shows nothing stale while content loads.
     */
    private void resetTopicThemeContentHolder(IMQuestAnswerHolder holder) {
        ImageView titleIcon = holder.getView(R.id.questAnswerTitleIcon);
        Glide.with(titleIcon).clear(titleIcon);
        titleIcon.setImageDrawable(null);

        TextView titleView = holder.getView(R.id.questAnswerTitle);
        titleView.setText("");

        TextView titleSubView = holder.getView(R.id.questAnswerTitleSub);
        titleSubView.setText("");

        TextView button = holder.getView(R.id.questAnswerButton);
        // A fresh Object tag makes every pending callback's key mismatch, so late responses leave
        // this recycled button alone.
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

    /**
     * 骰子
     */
    private void playTouZi(RecyclerView.ViewHolder baseHolder,
                           V2TIMMessage message, TextView clickView, String msgKey) {

        // The dice tap sends the answer request once per key. The response updates the button only
        // if it still shows the same card.
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String requestKey = topicThemeRequestKey(message, msgKey);
                // A false result means the request is pending or already done for this key, so the
                // tap is dropped.
                if (!topicThemeRequestTracker.start(requestKey)) {
                    return;
                }

                if (CacheData.INSTANCE.getMSex() == 0) {
                    AppUtils.trackEvent("click_Accept_InHuaXiaZi_FeMale");
                } else {
                    AppUtils.trackEvent("click_Accept_InHuaXiaZi_Male");
                }
                // Set to 1 before the request and reset to 0 on failure.
                message.setLocalCustomInt(1);
                setTopicThemeButtonLoading(clickView);
                RequestManagerNew.questionAnswerIm(AppUtils.toLong(Constants.chatPageUserId), 4, 2, msgKey, "",
                        new RequestBack() {
                            @Override
                            public void onSuccess(Object data, String msg, int code, int from) {
                                super.onSuccess(data, msg, code, from);
                                // The state is saved to the message before the button text
                                // changes, so a rebind also shows "done".
                                topicThemeRequestTracker.success(requestKey);
                                markTopicThemeState(message, 1);
                                boolean stillCurrent = isTopicThemeButtonBoundToRequest(clickView, requestKey);
                                if (stillCurrent) {
                                    clickView.setText("已完成");
                                }
                            }

                            @Override
                            public void onFail(String msg, int code, int from) {
                                // Clears the pending mark so the user can roll again, and restores
                                // the active button if it is still this card's.
                                topicThemeRequestTracker.failure(requestKey);
                                message.setLocalCustomInt(0);
                                if (isTopicThemeButtonBoundToRequest(clickView, requestKey)) {
                                    setTopicThemeButtonReady(baseHolder, message, clickView, msgKey);
                                }
                                super.onFail(msg, code, from);
                            }
                        });
            }
        });
    }

    /**
     * The message id is used when present. Otherwise the key is built from the server's msgKey,
     * for example "topic-theme:abc".
     */
    private String topicThemeRequestKey(V2TIMMessage message, String msgKey) {
        String msgID = message.getMsgID();
        if (!TextUtils.isEmpty(msgID)) {
            return msgID;
        }
        return "topic-theme:" + msgKey;
    }

    /**
     * Removing the listener prevents a second tap while the request runs.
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

        // Enables the button and attaches the dice request through playTouZi.
        button.setText("摇骰子");
        button.setEnabled(true);
        button.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius27_b133ff_c059ff);
        playTouZi(holder, message, button, msgKey);
    }

    /**
     * Compares the button's current tag with the key. A reset holder holds a fresh Object, which
     * never matches.
     */
    private boolean isTopicThemeButtonBoundToRequest(TextView button, String requestKey) {
        return Objects.equals(button.getTag(R.id.questAnswerButton), requestKey);
    }

    /**
     * Merges the state into the existing cloud info, keeping its other fields, then saves it with
     * up to two retries.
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
        message.setCloudCustomData(GsonHelper.getGson().toJson(customInfo));
        persistTopicThemeState(message, 2);
    }

    /**
     * Each failure retries with one fewer retry left. Starting from 2 gives at most three attempts
     * in total.
     */
    private void persistTopicThemeState(V2TIMMessage message, int retries) {
        V2TIMManager.getMessageManager().modifyMessage(message, (code, desc, modifiedMessage) -> {
            if (code != 0 && retries > 0) {
                persistTopicThemeState(message, retries - 1);
            }
        });
    }


    //话题主题骰子结果展示
    @Override
    public void loadTopicThemeResult(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        // Dice result rows: two dice, two avatars and a tip line. A new token per bind ties late
        // animations to this bind only.
        if (!(holder instanceof IMTopicThemeResultHolder)) {
            return;
        }

        IMTopicThemeResultHolder imHolder = (IMTopicThemeResultHolder) holder;
        View senderView = imHolder.getView(R.id.topicThemeResultSenderContainer);
        View receiverView = imHolder.getView(R.id.topicThemeResultReceiverContainer);
        SVGAImageView sender = senderView.findViewById(R.id.topicThemeResultSender);
        SVGAImageView receiver = receiverView.findViewById(R.id.topicThemeResultReceiver);
        Object diceAnimationTag = new Object();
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

        // The confession state doubles as "result already shown". It is read before being marked
        // below, so the first display still animates.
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
            // The receiver-side avatar shows my icon and the sender-side avatar shows the
            // partner's.
            loadUserIcon(receiverImage, AppUtils.getUserIcon(), true);
            loadUserIcon(senderImage, Constants.chatPageUserIcon, false);
        }

        final TextView content4TipsThree = (TextView) imHolder.getView(R.id.chatPageTipsThreeContent);
        // The tip text view carries this bind's token, which the rich-text load also receives.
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

    /**
     * Hides both sides and the tip area, clears the dice views and tags them with the new token,
     * and recycles both avatars.
     */
    private void resetTopicThemeResultHolder(IMTopicThemeResultHolder imHolder,
                                             View senderView,
                                             View receiverView,
                                             SVGAImageView sender,
                                             SVGAImageView receiver,
                                             Object diceAnimationTag) {
        senderView.setVisibility(View.GONE);
        receiverView.setVisibility(View.GONE);
        imHolder.getView(R.id.chatPageTipsParentV3).setVisibility(View.GONE);
        prepareDiceViewForBinding(sender, diceAnimationTag);
        prepareDiceViewForBinding(receiver, diceAnimationTag);

        AvatarDressView senderImage = senderView.findViewById(R.id.chatPageIcon);
        AvatarDressView receiverImage = receiverView.findViewById(R.id.chatPageIcon);
        receiverImage.recycle();
        senderImage.recycle();

        final TextView contentTips = (TextView) imHolder.getView(R.id.chatPageTipsThreeContent);
        contentTips.setTag(diceAnimationTag);
        contentTips.setText("");
        imHolder.getView(R.id.chatPageTipsThreeBg).setBackgroundColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Clears both the Glide and SVGA content and stores the token under the container id key,
     * where the animation callback looks for it.
     */
    private void prepareDiceViewForBinding(SVGAImageView targetView, Object diceAnimationTag) {
        Glide.with(targetView).clear(targetView);
        new SvgaPlayHelper().clear(targetView);
        targetView.setImageDrawable(null);
        targetView.setTag(R.id.topicThemeResultSenderContainer, diceAnimationTag);
    }

    /**
     * An invalid answer leaves the dice view empty. State 0 plays the roll animation; any other
     * state shows the final face at once.
     */
    private void renderDiceResult(SVGAImageView targetView,
                                  String answer,
                                  int clickState,
                                  String prefix,
                                  Object diceAnimationTag) {
        if (!isValidDiceAnswer(answer)) {
            return;
        }
        // The result image path is the prefix, the answer and ".png".
        String imagePath = prefix + answer + ".png";
        if (clickState == 0) {
            playDiceAnimation(targetView, answer, imagePath, diceAnimationTag);
        } else {
            bindDiceResult(targetView, imagePath);
        }
    }

    private void bindDiceResult(SVGAImageView targetView, String imagePath) {
        GlideUtilNew.load(targetView, imagePath);
    }

    /**
     * Plays "dice_action_N.svga" (for example "dice_action_3.svga"). When it finishes, the static
     * face is posted to the view's thread.
     */
    private void playDiceAnimation(SVGAImageView targetView,
                                   String answer,
                                   String fallbackImagePath,
                                   Object diceAnimationTag) {
        SvgaPlayHelper helper = new SvgaPlayHelper();
        helper.setFinishCallBack(() -> targetView.post(createDiceAnimationFinishCallback(diceAnimationTag,
                () -> targetView.getTag(R.id.topicThemeResultSenderContainer),
                () -> bindDiceResult(targetView, fallbackImagePath))::callback));
        helper.play(targetView, "dice_action_" + answer + ".svga");
    }

    /**
     * Returns a callback that runs the fallback only while the view still carries the expected
     * token, so a recycled view is not overwritten.
     */
    static Callback createDiceAnimationFinishCallback(
            Object expectedTag,
            Supplier<?> currentTagSupplier,
            Runnable showFallbackAction) {

        return () -> {
            if (Objects.equals(expectedTag, currentTagSupplier.get())) {
                showFallbackAction.run();
            }
        };
    }

    /**
     * Accepts exactly one character from '1' to '6'. Null, "", "0", "7" and "12" are rejected.
     */
    static boolean isValidDiceAnswer(String answer) {
        return answer != null
                && answer.length() == 1
                && answer.charAt(0) >= '1'
                && answer.charAt(0) <= '6';
    }

    /**
     * Null or unparseable colors become transparent.
     */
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
        // True-words questions: title, question, and option buttons that lock once this side has
        // answered.
        if (!(holder instanceof IMLoadHolder)) {
            return;
        }

        String content = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(content)) {
            return;
        }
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
        if (answerOption == null || answerOption.size() == 0) {
            return;
        }
        //按消息方向取本方的点击状态
        int clickState = 0;
        IMCloudInfo cloudInfo = IMNMsgParser.getCloudInfo(message);
        if (cloudInfo != null) {
            clickState = message.isSelf() ? cloudInfo.getSenderClickState() :
                    cloudInfo.getReceiverClickState();
        }

        LinearLayout trueWordsContainer = (LinearLayout) imHolder.getView(R.id.trueWordsContainer);
        for (int i = 0; i < trueWordsContainer.getChildCount(); i++) {
            TextView childView = (TextView) trueWordsContainer.getChildAt(i);
            childView.setOnClickListener(null);
            // Option views beyond the list are hidden. State 1 greys the options without
            // listeners.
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
        // Marks the answer, redraws the holder at once so the options lock, then sends the answer
        // (type 3). The response is not checked.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (CacheData.INSTANCE.getMSex() == 0) {
                    AppUtils.trackEvent("click_Answer_InTrueWordPage_FeMale");
                } else {
                    AppUtils.trackEvent("click_Answer_InTrueWordPage_Male");
                }
                markTrueWordsState(message);
                loadTrueWordsQuestion(baseHolder, message);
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

    /**
     * Sets the clicked flag for this side, keeps the rest of the cloud info, and saves it through
     * modifyCloudInfo2.
     */
    private void markTrueWordsState(V2TIMMessage message) {
        MsgCustomInfoBean customInfoBean = IMNMsgParser.getCustomInfo(message);
        if (customInfoBean == null) {
            customInfoBean = new MsgCustomInfoBean();
        }
        IMCloudInfo cloudInfo = customInfoBean.getCloudInfo();
        if (cloudInfo == null) {
            cloudInfo = new IMCloudInfo();
        }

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
        // newLoad calls this only with an IMLoadHolder, so the cast below holds.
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

        // The tag icon depends on the side.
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
        // Custom text bubbles: the skin color from Z1 or A2, or a default left or right color, and
        // side-specific text. A parse failure leaves the text as it was.
        TextView textView = (TextView) holder.getView(R.id.chatPageContent);
        String content = IMNMsgParser.getContent(message);
        CustomMsgContent msgContent = null;
        try {
            msgContent = GsonHelper.getGson().fromJson(content, CustomMsgInfo.class).getBody();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (msgContent != null) {
            String colorCode = ChatResourceLoader.getChatBubbleTextColor(userInfo == null ? "" : message.isSelf() ? userInfo.getZ1() : userInfo.getA2());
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
        // Same-city cards: both avatars, text and a background image or gradient.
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

        if (!TextUtils.isEmpty(sameCity.getManHeadImage())) {
            GlideUtilNew.loadCircleIcon(view1, sameCity.getManHeadImage());
        }

        if (!TextUtils.isEmpty(sameCity.getWomanHeadImage())) {
            GlideUtilNew.loadCircleIcon(view2, sameCity.getWomanHeadImage());
        }

        if (!TextUtils.isEmpty(sameCity.getContent())) {
            content1.setText(sameCity.getContent());
        }

        // A background image makes the frame's gradient transparent. Without one, the frame gets
        // the two-color gradient.
        if (!TextUtils.isEmpty(sameCity.getBgImageUrl())) {
            bgView.setVisibility(View.VISIBLE);
            GlideUtilNew.loadNoBg(bgView, sameCity.getBgImageUrl());
            layout.getDelegate().setBackgroundColors(new int[]{0, 0});
        } else {
            bgView.setVisibility(View.GONE);
            layout.getDelegate().setBackgroundColors(new int[]{
                    ZyBaseAgent.getApplication().getColor(R.color.color_FFE9CA)
                    , ZyBaseAgent.getApplication().getColor(R.color.color_26FFEFD9)});
        }
    }

    @Override
    public void loadIMCard(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        // IM cards: the body is written back to JSON and read as IMCardData, because the outer
        // bean holds it as a generic object.
        if (!(holder instanceof IMNChatMsgIMCardMsg)) return;
        String json = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(json)) return;
        LiveRoomMsg th = GsonHelper.getGson().fromJson(json, LiveRoomMsg.class);
        IMCardData body = GsonHelper.getGson().fromJson(GsonHelper.getGson().toJson(th.getBody()), IMCardData.class);
        IMNChatMsgIMCardMsg imholder = (IMNChatMsgIMCardMsg) holder;
        // T_1 is a call card whose title highlights the first occurrence of each listed word. T_2
        // is an intimacy card. Other types change nothing, and both buttons report track 14.
        if (body.getImCardTypeEnum().equals("T_1")) {
            imholder.chat_imcard_re1.setVisibility(View.VISIBLE);
            imholder.card_chatIntimacy.setVisibility(View.GONE);
            SpannableStringBuilder builder1 = new SpannableStringBuilder(body.getS1());
            if (body.getHighlight() != null) {
                for (String high : body.getHighlight()) {
                    builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF096C")), body.getS1().indexOf(high), body.getS1().indexOf(high)
                            + high.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

            }
            imholder.chat_page_msg_title.setText(builder1);
            imholder.chat_page_msg_content.setText(body.getS2());
            imholder.chat_page_msg_content2.setText(body.getS3());

            imholder.chat_page_msg_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendTrack(14, Constants.chatPageUserId, "私聊消息tips");

                }
            });
        } else if (body.getImCardTypeEnum().equals("T_2")) {

            imholder.chat_imcard_re1.setVisibility(View.GONE);
            imholder.card_chatIntimacy.setVisibility(View.VISIBLE);
            imholder.card_chatIntimacyTitle.setText(body.getS1());
            imholder.card_chatIntimacyDesc.setText(body.getS2());
            imholder.card_chatIntimacyVideo.setText(body.getS3());
            imholder.card_chatIntimacyVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendTrack(14, Constants.chatPageUserId, "私聊消息tips");

                }
            });
        }

    }

    @Override
    public void loadActivityMsg(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        // Activity messages: the body carries a second JSON string, extJsonStr, that is parsed
        // again.
        if (!(holder instanceof IMNChatMsgHolderActiviy)) return;

        IMNChatMsgBaseHolder messageViewHolder = (IMNChatMsgHolderActiviy) holder;
        TextView content = messageViewHolder.getView(R.id.activity_text);
        ImageView img = messageViewHolder.getView(R.id.activity_img);
        ImageView btn = messageViewHolder.getView(R.id.activity_btn);
        String json = IMNMsgParser.getContent(message);
        ActivityMsginfo th;
        ActivityMsgbean body;
        try {
            th = GsonHelper.getGson().fromJson(json, ActivityMsginfo.class);
            body = GsonHelper.getGson().fromJson(th.getBody().getExtJsonStr(), ActivityMsgbean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (body != null) {
            GlideUtilNew.load(img, body.getGiftIcon());
            if (message.isSelf()) {
                content.setText(body.getSenderText());
                // The button shows only when this side's button text is non-empty. A tap opens the
                // gift panel.
                if (body.getSenderButtonText().length() > 0) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.GONE);
                }

            } else {
                content.setText(body.getReceiverText());
                if (body.getReceiverButtonText().length() > 0) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.GONE);
                }
            }
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGiftDialog();
                }
            });
        }
    }

    /**
     * Requests the gift list with event 1 and opens the gift panel when hot gifts exist and the
     * chat page is alive. The title uses the profile name when available.
     */
    private void showGiftDialog() {
        IMRequestBack rb = (object, errMsg, errCode, isSuccess) -> {
            if (!(object instanceof GiftListInfo)) return;
            AppCompatActivity ac = IMNAppUtil.getChatPage();
            if (AppUtils.isPageFinish(ac)) return;

            GiftListInfo info = ((GiftListInfo) object);
            if (info.getHotGifts() != null && info.getHotGifts().size() > 0) {
                SVGAImageView giftAnimView = (SVGAImageView) ac.findViewById(R.id.chatPageGiftAnimation);
                AnimView animView = (AnimView) ac.findViewById(R.id.chat_animview);
                IMGiftAgent agent = new IMGiftAgent();
                agent.setDataHelper(dataHelper);
                agent.show(ac, info, Constants.chatPageUserId, userInfo == null ? Constants.chatPageUserName : userInfo.getTName(), 0);
            }

        };
        sendChatPageEvent(1, Constants.chatPageUserId, rb);
    }

    @Override
    public void loadJoinFamilyMsg(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        // Family invites: own rows open the family with event 53, and received rows show the join
        // button and post a join event with the family and partner ids.
        if (!(holder instanceof IMLoadHolder)) return;
        String json = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(json)) return;

        IMLoadHolder imViewHolder = (IMLoadHolder) holder;
        JoinFamilyInviteContent body;
        try {
            CommonNewCustomImMsgBean bean = GsonHelper.getGson().fromJson(json, new TypeToken<CommonNewCustomImMsgBean<JoinFamilyInviteContent>>() {
            }.getType());
            body = (JoinFamilyInviteContent) bean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (body == null) return;
        ImageView icon = imViewHolder.getView(R.id.joinFamilyIcon);
        TextView name = imViewHolder.getView(R.id.joinFamilyName);
        TextView memberCount = imViewHolder.getView(R.id.joinFamilyMemberCount);
        TextView content = imViewHolder.getView(R.id.joinFamilyContent);
        View btnIndo = imViewHolder.getView(R.id.joinFamilyBtn);
        View jumpView = imViewHolder.getView(R.id.chatPageJoinFamilyView);
        if (message.isSelf()) {
            btnIndo.setVisibility(View.GONE);
            jumpView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(body.getFamilyIdStr())) {
                    sendChatPageEvent(53, body.getFamilyIdStr());
                }
            });
        } else {
            btnIndo.setVisibility(View.VISIBLE);
            jumpView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(body.getFamilyIdStr())) {
                    EventBus.getDefault().post(new JoinFamilyEvent1v1(body.getFamilyIdStr(), AppUtils.toLong(Constants.chatPageUserId)));
                }
            });
        }

        if (!TextUtils.isEmpty(body.getCoverUrl())) {
            GlideUtilNew.loadRound(icon, body.getCoverUrl(), GlideEnum.ALL, 6);
        }

        if (!TextUtils.isEmpty(body.getName())) {
            name.setText(body.getName());
        }
        if (!TextUtils.isEmpty(body.getDesc())) {
            memberCount.setText(body.getDesc());
        }
        if (!TextUtils.isEmpty(body.getBottomText())) {
            content.setText(body.getBottomText());
        }

    }

    /**
     * Quick gifts use quick mode, so the price line shows the gift's desc. The button opens the
     * gift panel.
     */
    private void loadQuicklyGift(RecyclerView.ViewHolder holder, V2TIMMessage message) {

        if (!(holder instanceof IMLoadHolder)) return;
        String json = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(json)) return;

        IMLoadHolder imViewHolder = (IMLoadHolder) holder;
        GiftMsg body;
        try {
            CommonNewCustomImMsgBean bean = GsonHelper.getGson().fromJson(json, new TypeToken<CommonNewCustomImMsgBean<GiftMsg>>() {
            }.getType());
            body = (GiftMsg) bean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (body == null) return;
        ImageView btn = imViewHolder.getView(R.id.chat_gift_return);
        ImageView icon = imViewHolder.getView(R.id.chatPageGiftIcon);
        TextView name = imViewHolder.getView(R.id.chatPageGiftName);
        TextView price = imViewHolder.getView(R.id.chatPageGiftPrice);

        bindItemGiftInfo(body, true, message.isSelf(), name, price, icon);

        if (btn != null) {
            btn.setOnClickListener(v -> showGiftDialog());
        }
    }

    /**
     * A gift dialog like rebateGiftDialog for quick gifts. The confirm button opens the gift
     * panel.
     */
    private void rebateQuickGiftDialog(GiftMsg data, boolean isRebate) {

        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity)) return;


        String url = data.getGiftUrl();
        // Adds the gift id and ".png" only when the URL has neither ".png" nor ".jpg".
        if (!TextUtils.isEmpty(url) && (!url.contains(".png") && !url.contains(".jpg")))
            url = data.getGiftUrl() + data.getGiftId() + ".png";

        CustomDialog dialog = new CustomDialog(activity, R.layout.threexdjy_dialog_style_14_layout);
        dialog.cancelable();
        dialog.show();
        dialog.getView(R.id.dialogParent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View goldView = dialog.getView(R.id.dialogGold_lin);
        long goldNum = AppUtils.toLong(data.getGiftPrice());

        // The gold row shows only for a price above 1.
        if (goldNum > 1) {
            goldView.setVisibility(View.VISIBLE);
        } else {
            goldView.setVisibility(View.GONE);
        }
        GlideUtilNew.load((ImageView) dialog.getView(R.id.dialogIcon), url, R.mipmap.threexdjy_iv_bg_gift);

        //礼物名
        TextView title12 = (TextView) dialog.getView(R.id.dialogTitle);
        title12.setText(data.getGiftName());
        //礼物价格
        TextView title13 = (TextView) dialog.getView(R.id.dialogTitleSub);
        title13.setText(data.getGiftPrice());
        TextView title14 = (TextView) dialog.getView(R.id.dialogContent);
        title14.setText(data.getIntimacyDesc());
        dialog.getItemView(R.id.dialogClose).setOnClickListener(v -> dialog.dismiss());

        RoundTextView confirm = (RoundTextView) dialog.getView(R.id.dialogConfirm);
        if (isRebate) {
            confirm.setText("继续赠送");
        } else {
            confirm.setText("回赠礼物");
        }

        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            showGiftDialog();
        });

    }

    /**
     * Type 1 shows desc as the price line unless desc is an empty string. Other types change the
     * price line only for received gifts, and only when the value switch is on.
     */
    private void bindItemGiftInfo(GiftMsg bean, boolean isQuickly, boolean isSend, TextView name, TextView price, ImageView icon) {

        String giftName = bean.getGiftName();

        if (name != null) name.setText(giftName);


        if (bean.getType() == 1) {
            if (price != null && !"".equals(bean.getDesc())) {
                price.setVisibility(View.VISIBLE);
                price.setText(bean.getDesc());
            } else if (price != null) {
                price.setVisibility(View.GONE);
            }
        } else {
            if (!isSend) {
                if (SwitchHelper.INSTANCE.showReceiveGiftValue()) {
                    String quickGiftPriceTxt = "";
                    String desc = bean.getDesc();
                    if (isQuickly) {
                        quickGiftPriceTxt = desc;
                    } else if (!bean.getGiftPrice().equals("0") && !bean.getGiftPrice().equals("-1")) {
                        quickGiftPriceTxt = "价值" + bean.getGiftPrice() + "钻石";
                    }

                    if (price != null) {
                        if (TextUtils.isEmpty(quickGiftPriceTxt)) {
                            price.setVisibility(View.GONE);
                        } else {
                            price.setText(quickGiftPriceTxt);
                            price.setVisibility(View.VISIBLE);
                        }
                    }

                } else if (price != null) {
                    //开关控制，隐藏
                    price.setVisibility(View.GONE);
                }
            }
        }

        // The same URL completion rule as rebateQuickGiftDialog, with the default gift image as
        // placeholder.
        String url = bean.getGiftUrl();
        if (!TextUtils.isEmpty(url) && (!url.contains(".png") && !url.contains(".jpg")))
            url = bean.getGiftUrl() + bean.getGiftId() + ".png";
        if (icon != null)
            GlideUtilNew.load(icon, url, R.mipmap.threexdjy_iv_bg_gift);

    }

    @Override
    public void loadVideo(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        // Shows the cover if it is cached. Otherwise it downloads the video info and redraws when
        // the cover is ready.
        if (!(holder instanceof IMLoadHolder)) return;

        if (videoMsgHelper == null) videoMsgHelper = new IMVideoMsgHelper();

        message.getElemType();
        String coverPath = videoMsgHelper.getVideoCoverPath(message);
        if (TextUtils.isEmpty(coverPath)) {//下载视频封面和信息

            // Created only when no task is pending, so a pending task keeps the holder and message
            // of the bind that created it.
            if (updateViewTask == null) updateViewTask = new Runnable() {
                @Override
                public void run() {
                    String coverPath = videoMsgHelper.getVideoCoverPath(message);
                    if (!TextUtils.isEmpty(coverPath)) {
                        updateViewTask = null;
                        loadVideo(holder, message, coverPath);
                    }
                }
            };

            // A separate helper runs the download. Its callback posts the task to the main
            // handler, and the task reads the cover through the field helper.
            IMVideoMsgHelper videoMsgHelper = new IMVideoMsgHelper();
            videoMsgHelper.setCallback(() -> {
                if (updateViewTask != null) {
                    ZyBaseAgent.HANDLER.post(updateViewTask);
                }
            });
            videoMsgHelper.downImVideoInfo(message);

        } else {
            loadVideo(holder, message, coverPath);
        }
    }

    /**
     * Sizes the cover by orientation and rounds it away from the bubble's tail. A tap opens the
     * player.
     */
    public void loadVideo(RecyclerView.ViewHolder holder, V2TIMMessage
            message, String coverPath) {

        IMNChatMsgBaseHolder viewHolder = (IMLoadHolder) holder;
        V2TIMVideoElem videoElem = message.getVideoElem();
        int width = videoElem.getSnapshotWidth();
        int height = videoElem.getSnapshotHeight();

        int imgW = 0, imgH = 0;

        // Landscape snapshots get 168x120 dp. Portrait and square get 120x168 dp.
        if (width > height) {
            imgW = AppUtils.dip2px(168);
            imgH = AppUtils.dip2px(120);
        } else {
            imgW = AppUtils.dip2px(120);
            imgH = AppUtils.dip2px(168);
        }

        ImageView icon = viewHolder.getView(R.id.chatPageContentIcon);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon.getLayoutParams();
        params.width = imgW;
        params.height = imgH;

        // Own messages leave the top-right corner square, and others the top-left. The loader
        // variant depends on my gender.
        if (message.isSelf()) {
            if (AppUtils.getMyGender() == 0) {
                GlideUtilNew.loadRound(icon, coverPath, GlideEnum.EXCLUDE_TOP_RIGHT, 9);
            } else {
                GlideUtilNew.loadRoundIcon(icon, coverPath, GlideEnum.EXCLUDE_TOP_RIGHT, 9);
            }
        } else {
            if (AppUtils.getMyGender() == 0) {
                GlideUtilNew.loadRound(icon, coverPath, GlideEnum.EXCLUDE_TOP_LEFT, 9);
            } else {
                GlideUtilNew.loadRoundIcon(icon, coverPath, GlideEnum.EXCLUDE_TOP_LEFT, 9);
            }
        }
        icon.setOnClickListener(v -> {
            if (videoMsgHelper == null) {
                videoMsgHelper = new IMVideoMsgHelper();
            }
            String videoPath = videoMsgHelper.getVideoPath(message);
            String coverPath2 = videoMsgHelper.getVideoCoverPath(message);
            // A video not yet downloaded starts downloading, and the player still opens with the
            // current path.
            if (TextUtils.isEmpty(videoPath)) {//视频未下载时先下载
                IMVideoMsgHelper helper = new IMVideoMsgHelper();
                helper.downImVideo(message);
            }
            openVideo(message, coverPath2, videoPath);
        });
    }

    /**
     * Needs the helper and the profile. The sender id is mine for own messages and the message
     * user for others.
     */
    private void openVideo(V2TIMMessage message, String coverPath, String
            videoPath) {
        if (dataHelper == null) return;
        final impageinfo info = dataHelper.getChatUserInfo();
        if (info == null) return;
        int h = info.getAge();
        boolean isOnline = info.isOnline();
        boolean hasTopic = info.getTopicCount() != 0;
        VideoPlayManager manager = new VideoPlayManager();
        long sendId = 0;
        if (message.isSelf()) {
            sendId = CacheData.INSTANCE.getMUserId();
        } else {
            sendId = AppUtils.toLong(message.getUserID());
        }
        String colorValue = "";
        String mark = "";
        MyVideoCornerMarkInfo markInfo = info.getMyVideoCornerMarkInfo();
        if (markInfo != null) {
            colorValue = markInfo.getMainColor();
            mark = markInfo.getText();
        }
        manager.openVideoPage(new VideoPlayInfo(sendId, message.getFaceUrl(), message.getNickName(), isOnline, hasTopic, coverPath, videoPath, false, 0, h, true, colorValue, mark),
                videoPath, coverPath, "私聊页视频消息");


    }


    /**
     * Wish-wall complete rows: text, bubble skin and an optional reveal-contact button.
     */
    private void loadWishWallComplete(RecyclerView.ViewHolder holder, V2TIMMessage
            message) {
        if (!(holder instanceof IMLoadHolder)) return;
        String json = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(json)) return;
        CommonNewCustomImMsgBean<ChatImWishWallCompleteMsg> bean;
        ChatImWishWallCompleteMsg body;
        try {
            bean = GsonHelper.getGson().fromJson(json, new TypeToken<CommonNewCustomImMsgBean<ChatImWishWallCompleteMsg>>() {
            }.getType());
            body = bean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (body == null) return;
        IMLoadHolder imViewHolder = (IMLoadHolder) holder;

        TextView tvWishContent = imViewHolder.getView(R.id.tvWishContent);
        TextView btnViewContact = imViewHolder.getView(R.id.btnViewContact);
        tvWishContent.setText(body.getText());
        RelativeLayout rlWishBg = imViewHolder.getView(R.id.chatWishBg);
        updateBubbleBg(message.isSelf(), rlWishBg);

        String contactInfo = body.getContactInfo();
        if (!TextUtils.isEmpty(contactInfo)) {
            // The revealed state is the button's own selected flag, so it stays in the view rather
            // than in the message.
            boolean isContactSelected = btnViewContact.isSelected();
            updateWishWallCompleteContactStatus(btnViewContact, isContactSelected, contactInfo);
            if (!isContactSelected) {
                btnViewContact.setOnClickListener(v -> updateWishWallCompleteContactStatus(btnViewContact, true, body.getContactInfo()));
            }
            btnViewContact.setVisibility(View.VISIBLE);
        } else {
            btnViewContact.setVisibility(View.GONE);
        }
    }

    /**
     * Selected shows the contact in orange, and unselected shows the prompt in white. The selected
     * flag is stored on the view.
     */
    private void updateWishWallCompleteContactStatus(TextView tvText, boolean
            isSelected, String content) {
        if (isSelected) {
            tvText.setText(content);
            tvText.setTextColor(AppUtils.getColor(R.color.color_FF8C45));
        } else {
            tvText.setText("查看联系方式");
            tvText.setTextColor(AppUtils.getColor(R.color.white));
        }
        tvText.setSelected(isSelected);
    }

    /**
     * Wish-wall undone rows: details, a scene icon and an action that depends on scene and side.
     */
    private void loadWishWallUndone(RecyclerView.ViewHolder holder, V2TIMMessage item) {
        if (!(holder instanceof IMLoadHolder)) {
            return;
        }
        String data = IMNMsgParser.getContent(item);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        ChatImWishWallUndoneMsg body;
        try {
            CommonNewCustomImMsgBean<ChatImWishWallUndoneMsg> bean =
                    GsonHelper.getGson().fromJson(data, new TypeToken<CommonNewCustomImMsgBean<ChatImWishWallUndoneMsg>>() {
                    }.getType());
            body = bean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (body == null) {
            return;
        }
        IMLoadHolder holder1 = (IMLoadHolder) holder;
        TextView tvWishContent = holder1.getView(R.id.tvWishContent);
        TextView btnViewContact = holder1.getView(R.id.btnViewContact);
        btnViewContact.setVisibility(View.GONE);
        tvWishContent.setText(body.getText());
        // 标题
        TextView tvWishTitle = holder1.getView(R.id.tvWishTitle);
        // 图标
        ImageView ivWishIcon = holder1.getView(R.id.ivWishIcon);
        // 描述
        TextView tvWishDesc = holder1.getView(R.id.tvWishDesc);
        // 距离
        TextView tvWishDistance = holder1.getView(R.id.tvWishDistance);
        tvWishTitle.setText(body.getTitle());
        tvWishDesc.setText(body.getDesc());
        tvWishDistance.setText(body.getDistance());
        // 背景
        RelativeLayout rlWishBg = holder1.getView(R.id.chatWishBg);
        updateBubbleBg(item.isSelf(), rlWishBg);
        int sceneType = body.getSceneType();
        // Scene 1 chat, 2 video, 4 guard. Everything else, including 3, gets the gift icon.
        if (sceneType == 1) {
            // 聊天
            ivWishIcon.setImageResource(R.mipmap.threexdjy_chat_wish_type_chat_ic);
        } else if (sceneType == 2) {
            // 视频聊天
            ivWishIcon.setImageResource(R.mipmap.threexdjy_chat_wish_type_video_ic);
        } else if (sceneType == 4) {
            // 开启守护
            ivWishIcon.setImageResource(R.mipmap.threexdjy_chat_wish_type_guard_ic);
        } else {
            ivWishIcon.setImageResource(R.mipmap.threexdjy_chat_wish_type_gift_ic);
        }
        TextView tvToComplete = holder1.getView(R.id.tvToComplete);
        boolean isSelf = item.isSelf();
        if (isSelf) {
            tvToComplete.setText("帮" + AppUtils.getChatUserGenderName() + "实现");
        } else {
            tvToComplete.setText("查看详情");
        }
        // Own rows: scene 1 opens the keyboard, 2 reports track 14, 3 opens the gift panel and 4
        // the guard dialog. Received rows open the detail page with jump type 27.
        tvToComplete.setOnClickListener(v -> {
            if (isSelf) {
                // 去 帮他Ta实现
                if (sceneType == 1) {
                    // 跳转输入框
                    showSoftKeyBoard();
                } else if (sceneType == 2) {
                    // 上报埋点
                    sendTrack(14, Constants.chatPageUserId, "心愿单消息");
                } else if (sceneType == 3) {
                    // 送礼物弹窗
                    showGiftDialog();
                } else if (sceneType == 4) {
                    // 开启守护
                    guardDialog(item);
                }
            } else {
                // 去查看详情页面,h5页面
                JumpInfo jumpInfo = new JumpInfo(null, 27, body.getUrl(),
                        null, 0L, "", null, 0L);
                RichTextUtil.doClickLogicCommon(jumpInfo, "", "", 4, "私聊心愿单");
            }
        });
    }

    /**
     * Opens the keyboard only when the chat activity and its helper are available.
     */
    private void showSoftKeyBoard() {
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity)) return;
        if (!(activity instanceof IMNChatActivity)) return;
        IMNChatActivity chatPage = (IMNChatActivity) activity;
        IMNChatHelper chatHelper = chatPage.getChatHelper();
        if (chatHelper == null) return;
        chatHelper.showSoftKeyBoard(chatPage);
    }

    /**
     * Applies the bubble skin (Z1 or A2, else the Constants names) as a nine-patch. No bitmap
     * means the default bubble; a bitmap without a chunk leaves the view unchanged.
     */
    private void updateBubbleBg(boolean isSelf, View bgView) {
        String id = isSelf ? (userInfo != null ? userInfo.getZ1() : Constants.chatPageChatBgSelf) : (userInfo != null ? userInfo.getA2() : Constants.chatPageChatBgOther);
        Bitmap bubbleBitmap = ChatResourceLoader.getChatBgBitmap(id, isSelf);
        if (bubbleBitmap != null) {
            byte[] chunk = bubbleBitmap.getNinePatchChunk();
            if (NinePatch.isNinePatchChunk(chunk)) {
                Resources resources = KBaseAgent.Companion.getContext().getApplicationContext().getResources();
                NinePatchDrawable patchDrawable = new NinePatchDrawable(resources, bubbleBitmap, chunk, new Rect(), null);
                bgView.setBackground(patchDrawable);
            }
        } else {
            if (isSelf) {
                bgView.setBackground(AppUtils.getLocalDrawable(R.drawable.threexdjy_chat_page_item_bg_right_1));
            } else {
                bgView.setBackground(AppUtils.getLocalDrawable(R.drawable.threexdjy_chat_page_item_bg_left_1));
            }
        }
    }

    /**
     * Icebreaker suggestions: lists suggested lines, sends the tapped one, and removes the card.
     */
    public void loadChatSuggestionWords(RecyclerView.ViewHolder holder, V2TIMMessage item) {
        if (!(holder instanceof IMLoadHolder)) {
            return;
        }
        String content = IMNMsgParser.getContent(item);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        log("系统推荐聊天破冰消息加载data: " + content);
        IcebreakerListMsg body = null;
        try {
            CommonNewCustomImMsgBean<IcebreakerListMsg> bean =
                    GsonHelper.getGson().fromJson(content, new TypeToken<CommonNewCustomImMsgBean<IcebreakerListMsg>>() {
                    }.getType());
            body = bean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (body == null) {
            return;
        }
        IMLoadHolder mholder = (IMLoadHolder) holder;
        // 话题问题列表
        List<IcebreakerMsg> question_list =
                body.getContentList();
        // Marks globally that an icebreaker card exists, as soon as one has items.
        if (question_list != null && question_list.size() != 0) {
            // 标记存在话题消息
            ConstantsIM.hasIcebreakerMsg = true;
            // 推荐内容标题
            TextView tv_suggestion_title = mholder.getView(R.id.tv_suggestion_title);
            if (tv_suggestion_title != null && !TextUtils.isEmpty(body.getTitle())) {
                tv_suggestion_title.setText(body.getTitle());
            }
            BaseQuickAdapter adapter = new IcebreakerWordsAdapter(question_list, false);
            // Sends the tapped line with its uid, then removes this card remotely.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // 发送消息给Ta
                IcebreakerMsg m =
                        (IcebreakerMsg)
                                adapter1.getData().get(position);
                // 发送破冰建议消息 传入uid
                sendSuggestionQuestion(m.getContent(), m.getUid());
                // 发完自动删除该破冰消息卡片
                removeChatSuggestionCard(item);
            });
            RecyclerView rv_suggestion_questions =
                    mholder.getView(R.id.rv_recommend_questions);
            if (rv_suggestion_questions != null) {
                rv_suggestion_questions.setLayoutManager(new LinearLayoutManager(context));
                rv_suggestion_questions.setAdapter(adapter);
                // Nested scrolling is off so the inner list does not take over the chat list's
                // scrolling.
                rv_suggestion_questions.setNestedScrollingEnabled(false);
            }
        }
    }



    // 发送聊天破冰内容
    private void sendSuggestionQuestion(String text, String uid) {
        // Sends through the overload that takes 2 and the suggestion uid.
        if (dataHelper != null) {
            new IMSendMsgTextHelper().sendText(text, Constants.chatPageUserId,
                    dataHelper, 2, uid);
        }
    }

    // 删除该条聊天破冰消息
    private void removeChatSuggestionCard(V2TIMMessage item) {
        // Removed only remotely. The local list is updated by whatever observes that removal.
        if (dataHelper != null) {
            dataHelper.removeMessageRemote(item);
        }
    }



    /**
     * Call-online cards: default texts, images, and a sender or receiver action that depends on
     * status.
     */
    private void loadCallOnline(RecyclerView.ViewHolder holder, V2TIMMessage item) {
        if (!(holder instanceof IMLoadHolder)) {
            return;
        }
        String content = IMNMsgParser.getContent(item);
        log("系统召唤在线消息加载data: " + content);

        if (TextUtils.isEmpty(content)) {
            return;
        }

        IMLoadHolder mholder = (IMLoadHolder) holder;
        final boolean isSelf = item.isSelf();

        CallOnlineMsg body = null;
        try {
            CommonNewCustomImMsgBean<CallOnlineMsg> bean = GsonHelper.getGson().fromJson(content,
                    new TypeToken<CommonNewCustomImMsgBean<CallOnlineMsg>>() {}.getType());
            body = bean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (body == null) return;

        TextView tvTitle = mholder.getView(R.id.chatPageCallOnlineTitle);
        TextView tvContent = mholder.getView(R.id.chatPageCallOnlineContent);
        ImageView ivStatus = mholder.getView(R.id.chatPageCallOnlineStatusIcon);
        ImageView ivTitleIcon = mholder.getView(R.id.chatPageCallOnlineTitleIcon);
        ImageView ivBg = mholder.getView(R.id.chatPageCallOnlineBg);

        if (tvTitle != null) {
            tvTitle.setText(TextUtils.isEmpty(body.getTitle()) ? "我在召唤你" : body.getTitle());
        }
        if (tvContent != null) {
            tvContent.setText(TextUtils.isEmpty(body.getContent()) ? "思念在每时每刻,和你聊天已经成为我每天的期待。" : body.getContent());
        }

        if (!TextUtils.isEmpty(body.getBackgroundImgURL())) {
            ImageLoaderUtils.INSTANCE.loadIconNoBg(ivBg, body.getBackgroundImgURL());
        }
        if (!TextUtils.isEmpty(body.getIconImgURL())) {
            ImageLoaderUtils.INSTANCE.loadIconNoBg(ivTitleIcon, body.getIconImgURL());
        }

        int status = body.getStatus(); // 0: 处理中, 1: 成功, 2: 失败

        // The sender sees a status icon for success (1) or failure (2). The button is locked at
        // "summoning" for 0, and any other status offers a new summon through the dialog.
        if (isSelf) {
            TextView tvActionBtn = mholder.getView(R.id.chatPageCallOnlineActionBtn);
            if (ivStatus != null) {
                if (status == 1) {
                    ivStatus.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(body.getSuccessImgURL())) {
                        ImageLoaderUtils.INSTANCE.loadIconNoBg(ivStatus, body.getSuccessImgURL());
                    }
                } else if (status == 2) {
                    ivStatus.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(body.getFailImgURL())) {
                        ImageLoaderUtils.INSTANCE.loadIconNoBg(ivStatus, body.getFailImgURL());
                    }
                } else {
                    ivStatus.setVisibility(View.GONE);
                }
            }

            if (tvActionBtn != null) {
                if (status == 0) {
                    tvActionBtn.setText("召唤中");
                    tvActionBtn.setTextColor(Color.parseColor("#FF096C"));
                    tvActionBtn.setBackgroundResource(R.mipmap.threexdjy_chat_call_online_btn_ic);
                    tvActionBtn.setClickable(false);
                    tvActionBtn.setOnClickListener(null);
                } else {
                    tvActionBtn.setText("重新召唤");
                    tvActionBtn.setTextColor(Color.WHITE);
                    tvActionBtn.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg);
                    tvActionBtn.setClickable(true);
                    tvActionBtn.setOnClickListener(v -> {
                        // 点击重新召唤
                        showCallOnlineDialog();
                    });
                }
            }

        } else {
            TextView tvReply = mholder.getView(R.id.chatPageCallOnlineReplyBtn);
            if (ivStatus != null) ivStatus.setVisibility(View.GONE);

            if (tvReply != null) {
                // The receiver's reply button is greyed for status 2 but stays clickable for every
                // status.
                if (status == 2) {
                    // 对端侧失败
                    tvReply.setBackgroundResource(R.drawable.threexdjy_chat_call_online_btn_grey_bg);
                    tvReply.setTextColor(Color.parseColor("#8E8E93"));
                    tvReply.setClickable(true);
                } else {
                    tvReply.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg);
                    tvReply.setTextColor(Color.WHITE);
                    tvReply.setClickable(true);
                }

                final String preReplyText = body.getPreReplyText();
                tvReply.setOnClickListener(v -> {
                    log("召唤回复：开始点击_status" + status);
                    // 点击回复
                    boolean canTrigger = AppUtils.updateViewTime7(3000);
                    if (canTrigger) {
                        log("召唤回复：点击了限制_status" + status);
                        // The cloud receiver flag is read again at tap time, so a reply saved
                        // after this bind is still detected. Status is the value from bind time.
                        IMCloudInfo cloudInfo = IMNMsgParser.getCloudInfo(item);
                        int receiverClickState = cloudInfo != null ? cloudInfo.getReceiverClickState() : 0;

                        if (receiverClickState == 1) {
                            ToastUtil.showToast("已经回复过了哦，聊点别的吧");
                        } else {
                            if (status == 1) {
                                ToastUtil.showToast("你已经回复过了");
                                return;
                            }
                            sendRandomReplyMessage(preReplyText, item);
                        }
                    }
                });
            }

            // The diamond uses the grey icon for status 2.
            loadDiamond(item, mholder.getView(R.id.chatPageDiamondParent),
                    mholder.getView(R.id.chatPageDiamondCount), status == 2);
        }

        // Tip copy is drawn for both sides after the side-specific parts.
        loadTipsV3_2(mholder.getView(R.id.chatPageDiamondParent),
                mholder.getView(R.id.chatPageDiamondCount),
                mholder.getView(R.id.chatPageDiamond),
                mholder.getView(R.id.chatPageTipsThreeBg),
                mholder.getView(R.id.chatPageTipsThreeContent),
                mholder.getView(R.id.chatPageTipsThreeBg_card), item);
    }

    /**
     * Shown only while the chat page is alive.
     */
    private void showCallOnlineDialog() {
        FragmentActivity activity = IMNAppUtil.getChatPage();
        if (AppUtils.isPageFinish(activity)) return;

        CallOnlineDialog.Companion.newInstance("召唤在线消息卡片").show(activity.getSupportFragmentManager(), "CallOnlineDialog");
    }

    /**
     * An empty pre-written reply sends nothing and leaves the card unmarked.
     */
    private void sendRandomReplyMessage(String replyContent, V2TIMMessage item) {
        IMSendMsgTextHelper sender = new IMSendMsgTextHelper();
        if (dataHelper == null) {
            dataHelper = IMNAppUtil.getDataHelper();
        }
        if (!TextUtils.isEmpty(replyContent)) {
            sender.sendText(replyContent, Constants.chatPageUserId, dataHelper);
            markCallOnlineState(item, 1);
        } else {
            log("preReplyText is null");
        }
    }

    /**
     * Sets only the receiver-clicked flag and keeps the rest of the cloud info.
     */
    private void markCallOnlineState(V2TIMMessage item, int state) {
        MsgCustomInfoBean customInfo = IMNMsgParser.getCustomInfo(item);
        if (customInfo == null) customInfo = new MsgCustomInfoBean();
        IMCloudInfo cloudInfo = customInfo.getCloudInfo();
        if (cloudInfo == null) cloudInfo = new IMCloudInfo();
        cloudInfo.setReceiverClickState(state);
        customInfo.setCloudInfo(cloudInfo);

        IMNMsgParser.modifyCloudInfo2(item, customInfo);
    }

    /**
     * Passes the current profile, which initData refreshes on every bind.
     */
    private void loadIMCardV2(RecyclerView.ViewHolder holder, V2TIMMessage item) {
        imCardV2MessageHelper.load(holder, item, userInfo);
    }


    /**
     * Writes only when logging is enabled in ConfigValue.
     */
    private void log(String text) {
        if (ConfigValue.isOpenLog) LogUtil.d(IMNChatAdapterLoadHelper.class.getSimpleName(), text);
    }

    // 已展示数量达到上限时隐藏话题选项
    static boolean shouldHideTopicOption(int count, int limit) {
        return count >= limit;
    }
}
