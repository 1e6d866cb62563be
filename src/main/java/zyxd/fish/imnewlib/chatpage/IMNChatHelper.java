/*
 * Runs the private chat page's interactive parts. It binds click, touch and text listeners for
 * gifts, video calls, voice, emoji, the "more" panel, quick replies and the icebreaker suggestion
 * panels. It moves the input bar, message list and operation areas up or down as the keyboard or a
 * panel opens or closes. It sends text, image, custom gift and typing-status messages, and it
 * blurs the peer avatar on a worker thread for the page background. initData calls release first
 * and then binds the page, so the helper can be reused. Shared fields such as dataHelper,
 * softKeyBoardHelper and the panel flags connect the listeners, and delayed main-thread work goes
 * through a tracked list that release cancels.
 */
package zyxd.fish.imnewlib.chatpage;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.animation.gift.GiftAnimationQueue;
import com.callenia.baselibrary.animation.gift.GiftAnimationTask;
import com.callenia.baselibrary.animation.gift.GiftAnimationType;
import com.callenia.baselibrary.bean.ChatBottomInfo;
import com.callenia.baselibrary.bean.ChatBottomTab;
import com.callenia.baselibrary.bean.Gift2;
import com.callenia.baselibrary.bean.GiftBean;
import com.callenia.baselibrary.bean.GiftListInfo;
import com.callenia.baselibrary.bean.GiftMsg;
import com.callenia.baselibrary.bean.Gold;
import com.callenia.baselibrary.bean.IcebreakerWordsBean;
import com.callenia.baselibrary.bean.IcebreakerWordsList;
import com.callenia.baselibrary.bean.ImQuestionRequest;
import com.callenia.baselibrary.bean.LabelState;
import com.callenia.baselibrary.bean.Msg;
import com.callenia.baselibrary.bean.MyVideoCornerMarkInfo;
import com.callenia.baselibrary.bean.SendGift;
import com.callenia.baselibrary.bean.banner;
import com.callenia.baselibrary.bean.c2cmsgData;
import com.callenia.baselibrary.bean.emoteHotImgData;
import com.callenia.baselibrary.bean.emoteHotImgList;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.bean.typingStatusData;
import com.callenia.baselibrary.callback.IMRequestBack;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.event.ChatPageEventRsp;
import com.callenia.baselibrary.event.EventHtmlTask;
import com.callenia.baselibrary.manager.VideoPlayManager;
import com.callenia.baselibrary.svga.SvgaManager;
import com.callenia.baselibrary.svga.SvgaPlayOptions;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.CacheDataUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.HtmlHelper;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.NetWorkUtil;
import com.callenia.baselibrary.utils.PermissionAgent;
import com.callenia.baselibrary.utils.SoftKeyBoardHelper;
import com.callenia.baselibrary.utils.TUIToastUtil;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.UploadMediaManager;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.utils.http.RequestBack;
import com.callenia.baselibrary.utils.http.RequestManagerNew;
import com.callenia.baselibrary.view.BannerCustomChatBottomMore;
import com.callenia.baselibrary.view.BannerCustomChatEmoji;
import com.callenia.baselibrary.view.GaoSiImageView;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qgame.animplayer.AnimView;
import com.to.aboomy.pager2banner.IndicatorView;
import com.daltavia.pins_appconfig.bean.BannerListBean;
import com.daltavia.pins_appconfig.helper.GlobalBannerHelper;
import com.daltavia.pins_common.bean.IMConversationBean;
import com.daltavia.pins_common.widget.HeartbeatWaveView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.adapter.BottomMoreAdapter;
import zyxd.fish.imnewlib.adapter.ChatSuggestionAdapter;
import zyxd.fish.imnewlib.bean.IMNCallModel;
import zyxd.fish.imnewlib.bean.sendQuestionBean;
import zyxd.fish.imnewlib.callback.IMHistoryResultCallback;
import zyxd.fish.imnewlib.callback.IMUserInfoCallback;
import zyxd.fish.imnewlib.chatpage.emoji.IMChatPageFaceManager;
import zyxd.fish.imnewlib.chatpage.emoji.IMFaceAdapter;
import zyxd.fish.imnewlib.chatpage.emoji.NewIMFaceAdapter2;
import zyxd.fish.imnewlib.chatpage.parser.IMNSendMsgManger;
import zyxd.fish.imnewlib.chatpage.record.IMChatPageRecordHelper;
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgCustomHelper;
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgImageHelper;
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgTextHelper;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;
import zyxd.fish.imnewlib.gift.IMGiftAgent;
import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.imnewlib.manager.IntimacyRaiseHelper;
import zyxd.fish.imnewlib.util.IMNAppUtil;

/**
 * Page-level work such as opening dialogs, tracking and loading gift lists is handed to the parent
 * through sendChatPageEvent and sendTrack with integer codes and optional callbacks. This class
 * passes the codes through unchanged and only reacts to the callback results.
 */
public class IMNChatHelper extends IMSendChatEvent implements IMNChatHelperImpl {
    private static final String TAG = "IMNChatHelper";
    /**
     * Countdown state for showReplyRedPacket. time starts at getF2().getB() and goes down by one
     * per tick, while time2 starts at getG() minus getB() and goes up by one. Their sum stays at
     * getG(), so the seek bar whose max is getG() fills up as time runs out.
     */
    public static int time = 0;
    /**
     * Seek bar progress for the same countdown. For example, with getG()=60 and getB()=20 it
     * starts at 40, and after 20 ticks it reaches 60, the bar's max.
     */
    public static int time2 = 0;

    /**
     * Used in userRelation as the number in the fallback "N°C" text when the server sends no B3
     * text, and copied into intimacy there. release resets it to 0.
     */
    private int count;
    private long intimacy;
    /**
     * Last intimacy text drawn by userRelation. An update with the same text returns early, and
     * release resets it to "" so the first update after a rebind always draws.
     */
    private String lastIntimacy;
    /**
     * Snapshot taken in beforeTextChanged. afterTextChanged runs emotion rendering only when the
     * new text differs from it, so a watcher pass that leaves the text unchanged does not render
     * again.
     */
    private String lastInputContent;
    private NewIMFaceAdapter2 cuteEmoJiAdapter;
    private IMFaceAdapter emoJiAdapter;
    /**
     * Page info read by the bound text watcher for the typing-status switches. clickInputText
     * updates it even when it does not rebind, so the existing watcher sees fresh flags.
     */
    private impageinfo inputPageInfo;
    private List<emoteHotImgData> cuteEmoJiDataList;
    private IMMsgDataHelper dataHelper;
    private IMChatPageRecordHelper recordHelper;
    private SoftKeyBoardHelper softKeyBoardHelper;
    /**
     * Panel-state flags. Keyboard, scroll, emoji and voice handlers reset them, and
     * showChatSuggestion also decides whether emoJiHide may bring back the media row.
     */
    private boolean isClickInput;
    private boolean isClickBottomMore;
    private boolean showChatSuggestion;
    /**
     * Cached "more" panel data. requestBottomTabData reuses it only when both this and bottomInfo
     * are non-null; release clears both so a new page requests again.
     */
    private List<ChatBottomTab> bottomTabList;
    private ChatBottomInfo bottomInfo;
    /**
     * The watcher and the EditText it was added to are kept as a pair, so unbindInputTextWatcher
     * removes the listener from the same view it was attached to.
     */
    private TextWatcher inputTextWatcher;
    private EditText boundInputView;
    /**
     * Single worker thread for the avatar blur and the task it is running. setGaoSiBg cancels the
     * old task before it submits a new one, and release cancels and shuts down both.
     */
    private Future<?> blurFuture;
    private ExecutorService blurExecutor;
    /**
     * Handler tasks that release removes from the main handler.
     */
    private Runnable nextUserScaleTask;
    private Runnable nextUserCloseTask;
    private boolean showFace;
    private VideoPlayManager videoCoverPlayManager;
    /**
     * Gates the video cover animations. While false, both showVideoCover and videoCoverOut return
     * at once. release sets it to false.
     */
    private boolean showVideoShow;
    private boolean showTopRelationAnim;
    private int mVideoContainerarginBottom;
    /**
     * Topic id of the suggestion shown in the inline suggestion bar. An empty value means nothing
     * can be sent yet, so a click reloads the bar instead of sending.
     */
    private String currentSuggestionUid;
    private String suggestionLoadError;
    private String suggestionLoadEmpty;
    /**
     * Last keyboard height given to openKeyBord. The delayed layout pass reads this field when it
     * runs, so a height that changes within the 100 ms delay is still applied.
     */
    private int keyBordMargin;
    private long clickVideoTime;
    private int testCount;
    /**
     * Time of the last gift-dialog open that passed the debounce in showGiftDialog. 0 means no
     * open has happened yet.
     */
    private long clickGiftTime;
    /**
     * Raised for every blur start and in release. Each blur task keeps the value it started with,
     * and on the UI thread it drops its bitmap if the value has changed since.
     */
    private final AtomicLong blurGeneration = new AtomicLong();
    /**
     * Each checkCuteEmoJi call takes a new generation, and its response is applied only if
     * isCurrent still accepts that generation. release invalidates the gate so late responses are
     * dropped too.
     */
    private final RequestGenerationGate cuteEmojiRequestGate = new RequestGenerationGate();
    /**
     * Wrappers posted by postDelayedTracked that have not run yet. Every access synchronizes on
     * the list itself, and entries leave it when they run, when removeTrackedTask is called, or
     * when clearPendingMainTasks runs.
     */
    private final List<TrackedRunnable> pendingMainTasks = new ArrayList<>();
    /**
     * Holds the page given to initData. release takes it back out to free the blurred bitmap and
     * the SVGA views on that page.
     */
    private final WeakPageBinding<IMNChatActivity> boundPage = new WeakPageBinding<>();

    /**
     * Together with InputType this throttles typing-status messages in afterTextChanged. Starting
     * at 0 means the first change after binding is always sent, because the 15-second gap is
     * already passed.
     */
    private long InputTime = 0;//记录上次输入时间
    private long InputType = 0;//记录输入类型

    @Override
    public void receiveChatPageEvent(ChatPageEventRsp event) {
        super.receiveChatPageEvent(event);
    }


    /**
     * 1 means the text input is shown and 2 means the press-to-talk view is shown. clickVoiceIcon
     * flips it, and updateInputLeftIcon applies it to the views.
     */
    private int inputLeftIconType;
    /**
     * True while the emoji panel is open. closeKeyBoard then leaves the list, operation and
     * business margins as the emoji panel set them instead of dropping them to 0.
     */
    private boolean showEmoJi = false;
    /**
     * Base value in dp for the left and right operation-area bottom margins. The keyboard height
     * is added on top of dip2px of this value.
     */
    private int operationMargin;
    private boolean hasInitNext = false;

    public IMNChatHelper() {
        count = 0;
        inputLeftIconType = 1;
        mVideoContainerarginBottom = AppUtils.dip2px(80);
        currentSuggestionUid = "";
        suggestionLoadError = "网络繁忙，请稍后再试";
        suggestionLoadEmpty = "聊天助手还未了解您，请多聊几句再试";
        keyBordMargin = 0;
        clickVideoTime = 0L;
        // Starts at -1 so the first clickSendGiftMsg call raises it to 0. After that it cycles 0,
        // 1, 2, 3 and wraps back to 0.
        testCount = -1;
        clickGiftTime = 0L;
        operationMargin = 200;
    }

    /**
     * Wraps the task so it removes itself from pendingMainTasks when it runs. The wrapper is added
     * to the list before it is posted, so clearPendingMainTasks can cancel it at any time. The
     * wrapper is returned because only the wrapper was posted, so removeTrackedTask must be given
     * that object and not the original task.
     */
    private Runnable postDelayedTracked(Runnable task, long delayMillis) {
        TrackedRunnable trackedRunnable = new TrackedRunnable(task);
        synchronized (pendingMainTasks) {
            pendingMainTasks.add(trackedRunnable);
        }
        ZyBaseAgent.HANDLER.postDelayed(trackedRunnable, delayMillis);
        return trackedRunnable;
    }

    /**
     * A null task is ignored. Used to drop a 15-second suggestion timeout once its response
     * arrives, so the timeout cannot later replace a good result with an error tip.
     */
    private void removeTrackedTask(Runnable task) {
        if (task == null) {
            return;
        }
        ZyBaseAgent.HANDLER.removeCallbacks(task);
        synchronized (pendingMainTasks) {
            pendingMainTasks.remove(task);
        }
    }

    /**
     * Removes every pending wrapper from the main handler and empties the list inside one lock.
     * Tasks already running are not stopped.
     */
    private void clearPendingMainTasks() {
        synchronized (pendingMainTasks) {
            for (TrackedRunnable task : pendingMainTasks) {
                ZyBaseAgent.HANDLER.removeCallbacks(task);
            }
            pendingMainTasks.clear();
        }
    }

    /**
     * Order matters. Callbacks and the text watcher are detached first, and the emoji gate and
     * handler tasks are invalidated, so nothing late touches state that is cleared below. Helpers
     * are then closed and fields reset. The bound page is taken last, so its blurred bitmap and
     * SVGA views can be freed. isClickIcebreakerItem is set back to true, so the next tap on the
     * icebreaker entry loads suggestions again.
     */
    @Override
    public void release() {
        clearChatPageCallbacks();
        unbindInputTextWatcher();
        cuteEmojiRequestGate.invalidate();
        clearPendingMainTasks();
        // Raising the generation before cancelling matters: a blur that has already posted its
        // result to the UI thread sees the new value, recycles its bitmap and does not apply it.
        blurGeneration.incrementAndGet();
        if (blurFuture != null) {
            blurFuture.cancel(true);
            blurFuture = null;
        }
        if (blurExecutor != null) {
            // shutdownNow interrupts a running blur, and the blur task checks the interrupt before
            // its fallback decode. setGaoSiBg creates a new executor when this one is null or shut
            // down.
            blurExecutor.shutdownNow();
            blurExecutor = null;
        }
        count = 0;
        intimacy = 0;
        lastIntimacy = "";
        lastInputContent = "";
        if (dataHelper != null) {
            dataHelper.release();
            dataHelper = null;
        }
        if (softKeyBoardHelper != null) {
            softKeyBoardHelper.close();
            softKeyBoardHelper = null;
        }
        if (nextUserScaleTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(nextUserScaleTask);
            nextUserScaleTask = null;
        }
        if (nextUserCloseTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(nextUserCloseTask);
            nextUserCloseTask = null;
        }
        if (cuteEmoJiDataList != null) {
            cuteEmoJiDataList.clear();
            cuteEmoJiDataList = null;
        }
        // The list given to this adapter was just cleared above, so the notify makes the adapter
        // show nothing before the reference is dropped.
        if (cuteEmoJiAdapter != null) {
            cuteEmoJiAdapter.notifyDataSetChanged();
            cuteEmoJiAdapter = null;
        }
        if (videoCoverPlayManager != null) {
            videoCoverPlayManager.destroy();
        }
        bottomTabList = null;
        bottomInfo = null;
        releaseRecordVoice();
        // take hands back the page bound in initData and empties the binding. It may return null,
        // for example when release runs before any initData.
        IMNChatActivity activity = boundPage.take();
        if (activity != null) {
            GaoSiImageView gaoSiImageView = activity.findViewById(R.id.chatGaoSiImg);
            if (gaoSiImageView != null) {
                gaoSiImageView.releaseBlurredBitmap();
            }
            releaseSvgaView(activity, R.id.svgaHeartbeat);
            releaseSvgaView(activity, R.id.chatPageSuggestionLoading);
        }
        showVideoShow = false;
        isClickIcebreakerItem = true;
    }

    /**
     * Calls release before binding, so a reused helper starts from a clean state with no tasks,
     * watcher or cached panels left from an earlier page. Both callbacks are set on the data
     * helper before the page uses it. Only the UI types listed in the switch get the blurred
     * avatar background; every other type has no case and skips it.
     */
    @Override
    public void initData(IMNChatActivity activity, IMMsgDataHelper data, IMHistoryResultCallback callback, IMUserInfoCallback callback2, ChatPagePresenter chatPagePresenter) {
        release();
        boundPage.bind(activity);
        dataHelper = data;
        data.setInitCallback(callback2);
        data.setResultCallback(callback);
        isClickIcebreakerItem = true;

        //判断是否为高斯页面 高斯页面有背景图
        switch (ConfigValue.UI_TYPE) {
            case UI6:
            case UI10:
            case UI17:
            case UI19:
            case UI21:
                setGaoSiBg(activity);
                break;
        }
    }

    @Override
    public void initBusiness() {
    }

    @Override
    public void initNextUser(IMNChatActivity activity) {

    }

    @Override
    public void initSoftKeyBoard(IMNChatActivity activity) {
    }

    /**
     * The finishing check stops a tap made during the close from running release(true) a second
     * time.
     */
    @Override
    public void back(IMNChatActivity activity) {
        activity.findViewById(R.id.chatPageBackClick).setOnClickListener(v -> {
            if (!AppUtils.isPageFinish(activity)) {
                activity.release(true);
            }
        });
    }

    /**
     * Chooses which frame each avatar gets from my own sex value: 0 puts the boy frame on the left
     * (peer) avatar and the girl frame on the right (my) avatar, and any other value swaps them.
     * The frames are also the error placeholders. The two certificate images reuse the same
     * avatars but crossed: cert2 shows my avatar with the left frame and cert3 shows the peer's
     * with the right frame.
     */
    @Override
    public void topUserIcon(IMNChatActivity activity, impageinfo info) {
        ImageView leftIv = activity.findViewById(R.id.chatPageIconLeft);
        ImageView rightIv = activity.findViewById(R.id.chatPageIconRight);

        // 1. 兜底：如果对方头像为空，从 info 里取
        if (TextUtils.isEmpty(Constants.chatPageUserIcon) && info != null) {
            // The fallback is written back to the shared Constants field, so later readers such as
            // setGaoSiBg also use it.
            Constants.chatPageUserIcon = info.getBirthday();
        }

        // 2. 决定谁用蓝色框，谁用粉色框
        int maleLeft, femaleRight;
        CacheData userInfoHelper = CacheData.INSTANCE;
        if (userInfoHelper.getMSex() == 0) {
            maleLeft = R.mipmap.threexdjy_iv_bg_circle_boy;
            femaleRight = R.mipmap.threexdjy_iv_bg_circle_girl;
        } else {
            maleLeft = R.mipmap.threexdjy_iv_bg_circle_girl;
            femaleRight = R.mipmap.threexdjy_iv_bg_circle_boy;
        }

        // 3. 加载左右圆形头像（带错误占位）
        GlideUtilNew.loadCircle(leftIv,
                Constants.chatPageUserIcon,
                maleLeft);
        GlideUtilNew.loadCircle(rightIv,
                userInfoHelper.getMAvatar(),
                femaleRight);

        // 4. 加载认证图
        ImageView cert2 = activity.findViewById(R.id.certificate_img2); // 认证图片2
        ImageView cert3 = activity.findViewById(R.id.certificate_img3); // 认证图片3
        GlideUtilNew.loadCircle(cert2,
                userInfoHelper.getMAvatar(),
                maleLeft);
        GlideUtilNew.loadCircle(cert3,
                Constants.chatPageUserIcon,
                femaleRight);

        // 5. 绑定点击事件
        leftIv.setOnClickListener(v ->
                sendChatPageEvent(7, Constants.chatPageUserId)
        );
    }

    /**
     * info must not be null here, because isOnline is read without a check.
     */
    @Override
    public void onlineSate(IMNChatActivity activity, impageinfo info) {
        View onlineIcon = activity.findViewById(R.id.chatPageOnlineIcon);
        if(info.isOnline()){
            onlineIcon.setVisibility(View.VISIBLE);
        }else{
            onlineIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the notice TextView is missing from the layout. Tapping the extra view
     * sends event 12 only when the refutesRumors text is non-empty.
     */
    @Override
    public void remindRisk(IMNChatActivity activity, impageinfo info) {
        TextView textView = activity.findViewById(R.id.notice_content);
        if (textView != null) {
            // 设置跑马灯效果
            textView.setSelected(true);
            TextView notice_content_extra = activity.findViewById(R.id.notice_content_extra);
            textView.setText(info.getNickname());
            notice_content_extra.setOnClickListener(v -> {
                String refutesRumors = info.getRefutesRumors();
                if (!TextUtils.isEmpty(refutesRumors)) {
                    sendChatPageEvent(12, refutesRumors);
                }
            });
        }
    }

    /**
     * While Constants.isVideoIng is set, a tap only shows a toast. Otherwise tracking code 14 is
     * sent with the peer id and the page label.
     */
    @Override
    public void clickVideo(IMNChatActivity activity, impageinfo info) {
        clickVideoTime = 0L;
        activity.findViewById(R.id.chatMediaVideoParent).setOnClickListener(v -> {
            LogUtil.d(TAG, "当前视频房间状态 私聊点击拨打");
            if(Constants.isVideoIng){
                LogUtil.d(TAG, "当前视频房间状态 视频正在通话中");
                TUIToastUtil.toastShortCenterMessage("正在通话中，请稍后重试");
                return;
            }
            sendTrack(14, Constants.chatPageUserId, "私聊页面");
        });
    }

    /**
     * The gift tag image appears only when info's room title holds a URL. The gift background view
     * is hidden after 100 ms through a tracked task, so release can cancel it. A tap opens the
     * gift dialog first and then closes the keyboard.
     */
    @Override
    public void clickSendGiftMsg(IMNChatActivity activity, impageinfo info) {
        SVGAImageView giftView = activity.findViewById(R.id.chatMediaGift);
        ImageView chatMediaGiftBg = activity.findViewById(R.id.chatMediaGiftTag);
        testCount++;
        if (testCount == 4) {
            testCount = 0;
        }
        chatMediaGiftBg.setVisibility(View.GONE);
        if (info != null) {
            String starsUrl = info.getRoomTitle();
            if (!TextUtils.isEmpty(starsUrl)) {
                chatMediaGiftBg.setVisibility(View.VISIBLE);
                GlideUtilNew.loadNoBg(chatMediaGiftBg, starsUrl);
            }
        }
        postDelayedTracked(() -> activity.findViewById(R.id.chatMediaGiftBg).setVisibility(View.GONE), 100L);
        giftView.setOnClickListener(v -> {
            showGiftDialog(activity, info);
            if (softKeyBoardHelper != null) {
                softKeyBoardHelper.close();
            }
        });
    }

    /*弹起礼物弹窗*/
    public void showGiftDialog(Activity activity, impageinfo info) {
        // Debounce rule: a tap is dropped when less than 800 ms have passed since the last
        // accepted tap, and the first tap is never dropped because clickGiftTime is 0. For
        // example, accepted at 1000, a tap at 1500 is dropped (500 < 800) and one at 1900 passes.
        // Dropped taps do not move the timestamp. The risk dialog is used when info asks for a pay
        // warning and sending gifts is not forbidden in the cached data.
        if (info == null) {
            return;
        }
        // 添加防抖判断，防止快速点击
        if (clickGiftTime != 0 && System.currentTimeMillis() - clickGiftTime < 800) {
            return;
        }
        clickGiftTime = System.currentTimeMillis();
        // 判断是否需要显示风险提示
        if (info.isPayWarn() && !CacheDataUtils.INSTANCE.getForbidSendGift()) {
            giftRiskDialog(info);
        } else {
            AnimView animView = activity.findViewById(R.id.chat_animview);
            showGift(info, animView);
        }
    }

    // 礼物风险弹窗
    private void giftRiskDialog(impageinfo info) {
        // Event 28 shows the risk dialog. Its callback looks up the current chat page again
        // instead of using a captured one, because that page may have finished or been replaced
        // while the dialog was open.
        sendChatPageEvent(28, (object, msg, code, requestCode) -> {
            AppCompatActivity chatActivity = IMNAppUtil.getChatPage();
            if (AppUtils.isPageFinish(chatActivity)) {
                return;
            }
            if (info == null) {
                return;
            }
            if (AppUtils.isPageFinish(chatActivity)) {
                return;
            }
            AnimView animView = chatActivity.findViewById(R.id.chat_animview);
            showGift(info, animView);
        });
    }

    // 显示礼物
    private void showGift(impageinfo info, AnimView animPlayView) {
        // Event 1 loads the gift list. Only a GiftListInfo with at least one hot gift opens the
        // gift sheet, on the current chat page. The helper's dataHelper is passed to the gift
        // agent so gifts sent from the sheet go through this page's message data.
        IMRequestBack iMRequest = (object, msg, code, requestCode) -> {
            if (!(object instanceof GiftListInfo)) {
                return;
            }
            IMNChatActivity chatActivity = IMNAppUtil.getChatPage();
            if (AppUtils.isPageFinish(chatActivity)) {
                return;
            }
            GiftListInfo giftListInfo = (GiftListInfo) object;
            if (giftListInfo.getHotGifts() != null && giftListInfo.getHotGifts().size() > 0) {
                IMGiftAgent giftAgent = new IMGiftAgent();
                giftAgent.setDataHelper(dataHelper);
                giftAgent.show(chatActivity, giftListInfo, Constants.chatPageUserId, info.getTName(), 0);
            }
        };
        sendChatPageEvent(1, Constants.chatPageUserId, iMRequest);
    }

    @Override
    public void questionAnswerMsg(IMNChatActivity activity, impageinfo info) {
        ImageView questionAnswerIcon = activity.findViewById(R.id.chatPageSmile2);
        LabelState labelState = info.getJ1();
        questionAnswerIcon.setVisibility(View.GONE);
        if (labelState == null || !labelState.getEnabled()) {
            questionAnswerIcon.setVisibility(View.GONE);
        } else {
            questionAnswerIcon.setVisibility(View.VISIBLE);
            questionAnswerIcon.setOnClickListener(v -> {
                info.setJ1(null);
                AppUtils.setViewClickableTime(v, 1500);
                questionAnswerIcon.setVisibility(View.GONE);
                getQuestionAnswerData(info, labelState);
            });
        }
    }

    /**
     * Result handling: code 5 sends tracking code 10, any other non-zero code shows the server
     * message, and code 0 updates the gift icon and runs the blacklist tip. updateChatPageInfo(4)
     * runs after every result except when the page has finished, including when parsing throws,
     * because it sits outside the try.
     */
    private void getQuestionAnswerData(impageinfo ui, LabelState labelState) {
        IMRequestBack iMRequestBack = (object, msg, code, requestCode) -> {
            AppCompatActivity chatActivity = IMNAppUtil.getChatPage();
            if (AppUtils.isPageFinish(chatActivity)) {
                return;
            }
            if (code != 0) {
                if (code == 5) {
                    sendTrack(10, "私聊：问答消息");
                } else {
                    ToastUtil.showToast(msg);
                }
            } else {
                try {
                    Gson gson = new Gson();
                    // The callback object has no fixed type here, so it is serialized back to JSON
                    // and parsed into sendQuestionBean to read typed fields.
                    String json = gson.toJson(object);
                    sendQuestionBean.giftBean questinData = gson.fromJson(json, sendQuestionBean.class).getA();
                    ImageView giftIcon = chatActivity.findViewById(R.id.chat_gift_icon);
                    if (questinData != null) {
                        if (questinData.getA()) {
                            giftIcon.setVisibility(View.VISIBLE);
                            GlideUtilNew.load(giftIcon, questinData.getB().getB());
                        } else {
                            giftIcon.setVisibility(View.GONE);
                        }
                    }
                    ImageView questionAnswerIcon = chatActivity.findViewById(R.id.chatPageSmile2);
                    questionAnswerIcon.setVisibility(View.GONE);

                    IMNSendMsgManger.tipsBlackList(ui);

                    AppUtils.trackEvent("click_SpecialEffectBT_InMsgPage");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppUtils.updateChatPageInfo(4);
        };
        sendChatPageEvent(45, new ImQuestionRequest(AppUtils.getUserId(), AppUtils.toLong(Constants.chatPageUserId), labelState.getCount(), labelState.getLabel(), "", labelState.getIndex()), iMRequestBack);
    }

    @Override
    public void intimacyRaiseTips(IMNChatActivity activity, impageinfo info) {
        IntimacyRaiseHelper.INSTANCE.show(AppUtils.toLong(Constants.chatPageUserId));
    }

    /**
     * The corner mark is hidden unless the mark info has text. The background colour is applied
     * only when getMainColor is non-empty, and it must be a value Color.parseColor accepts, such
     * as "#FF5A5A", because the parse is not wrapped.
     */
    @Override
    public void callVideoFreeTips(IMNChatActivity activity, impageinfo info) {
        if (info == null) {
            return;
        }
        RoundTextView videoCornerMark = activity.findViewById(R.id.chatMediaVideoTag);
        videoCornerMark.setVisibility(View.GONE);
        MyVideoCornerMarkInfo markInfo = info.getMyVideoCornerMarkInfo();
        if (markInfo != null && !TextUtils.isEmpty(markInfo.getText())) {
            videoCornerMark.setVisibility(View.VISIBLE);
            videoCornerMark.setText(markInfo.getText());
            if(TextUtils.isEmpty(markInfo.getMainColor())){
                return;
            }
            videoCornerMark.getDelegate().setBackgroundColor(Color.parseColor(markInfo.getMainColor()));
        }
    }

    /**
     * Refreshes the views that depend on user info in a fixed order. A null info does nothing.
     */
    public void updateViewByUserInfo(IMNChatActivity activity, impageinfo info) {
        if (info == null) {
            return;
        }
        callVideoFreeTips(activity, info);
        forbidDialog(activity, info);
        questionAnswerMsg(activity, info);
        updateUserRelationship(activity, info);

    }

    /**
     * The keyboard helper is closed and dropped before the page is released with false, and then
     * the chat page for the chosen conversation is started with the "next" source label. The
     * custom transition is applied after the new start so the current page slides out with the
     * next-in and next-out animations.
     */
    public void jumpToNextConversation(IMNChatActivity activity, IMConversationBean.Conversation conversation) {
        EditText editText = activity.findViewById(R.id.chatPageInput);
        if (editText != null && softKeyBoardHelper != null) {
            softKeyBoardHelper.close();
            softKeyBoardHelper = null;
        }
        activity.release(false);
        activity.finish();
        IMNAgent.startChatActivity(
                activity,
                conversation.userID(),
                conversation.showName(),
                conversation.faceUrl(),
                "私聊下一个"
        );
        activity.finish();
        activity.overridePendingTransition(R.anim.chat_page_next_in, R.anim.chat_page_next_out);
    }

    @Override
    public void updateMsgAllRead() {
        sendChatPageEvent(19, Constants.chatPageUserId);
    }

    /**
     * The quick-reply row is hidden when the list is empty or the presenter's quick-message switch
     * is off. Existing children mean the row was already filled, so repeated calls add nothing.
     * Empty strings get no item. Each tap blocks the item for 1500 ms, shows the pressed
     * background for 300 ms, and sends the text with type 1 and an empty topic id.
     */
    @Override
    public void quickHelloData(IMNChatActivity activity, impageinfo info) {
        if (dataHelper == null) {
            return;
        }
        if (info == null) {
            return;
        }
        LinearLayout quickHelloContainer = activity.findViewById(R.id.chatPageHelloBoyContainer);
        List<String> dataList = info.getQuickReplyTextList();
        if (dataList == null || dataList.size() == 0) {
            quickHelloContainer.setVisibility(View.GONE);
        } else {
            // 快捷留言开关控制
            ChatPagePresenter chatPagePresenter = activity.getPresenter();
            if (!chatPagePresenter.getShowQuickMessage()) {
                quickHelloContainer.setVisibility(View.GONE);
                return;
            } else {
                quickHelloContainer.setVisibility(View.VISIBLE);
            }
            // 已添加过则不重复添加
            int count = quickHelloContainer.getChildCount();
            if (count > 0) {
                return;
            }
            for (String data : dataList) {
                if (TextUtils.isEmpty(data)) {
                    continue;
                }
                View itemView = activity.getLayoutInflater().inflate(R.layout.threexdjy_chat_page_say_hello_boy_item, null, false);
                LinearLayout itemContainer = itemView.findViewById(R.id.chatPageHelloBoyBg);
                TextView tv = itemView.findViewById(R.id.chatPageHelloBoyContent);
                tv.setText(data);
                quickHelloContainer.addView(itemView);
                itemView.setOnClickListener(v -> {
                    AppUtils.setViewClickableTime(itemView, 1500);
                    itemContainer.setBackgroundResource(R.drawable.threexdjy_chat_page_shape_pressed);
                    postDelayedTracked(() -> itemContainer.setBackgroundResource(R.drawable.threexdjy_chat_page_say_hello_boy_bg), 300L);
                    IMSendMsgTextHelper sendMsgTextHelper = new IMSendMsgTextHelper();
                    if (dataHelper == null) {
                        dataHelper = IMNAppUtil.getDataHelper();
                    }
                    sendMsgTextHelper.sendText(data, Constants.chatPageUserId, dataHelper, 1, "");
                });
            }
        }
    }

    /**
     * Taps are blocked for 800 ms. Event 11 gets the freshest user info that moreDialogUserInfo
     * can find, so the dialog reflects changes made after the listener was bound.
     */
    @Override
    public void moreDialog(IMNChatActivity activity, impageinfo info) {
        LinearLayout moreClickParent = activity.findViewById(R.id.chatPageMoreClick);
        moreClickParent.setOnClickListener(v -> {
            AppUtils.setViewClickableTime(v, 800);
            AppUtils.trackEvent("click_ViewData_InMsgPage_More");
            if (dataHelper == null) {
                dataHelper = IMNAppUtil.getDataHelper();
            }
            sendChatPageEvent(11, moreDialogUserInfo(info, dataHelper), Constants.chatPageUserId);
        });
    }

    /**
     * Prefers the data helper's latest user info and falls back to the given info. For example, a
     * null helper or a null getChatUserInfo returns currentInfo unchanged.
     */
    static impageinfo moreDialogUserInfo(impageinfo currentInfo, IMMsgDataHelper helper) {
        if (helper == null) {
            return currentInfo;
        }
        impageinfo latestInfo = helper.getChatUserInfo();
        return latestInfo != null ? latestInfo : currentInfo;
    }

    /**
     * The listener reads info.getM1() when tapped, so after randomGiftViewRefresh stores a new
     * gift in M1 the next tap sends that gift. The request carries one id in the form "level:1",
     * for example "12:1" for level 12. Result codes: 5 sends tracking code 10, 6 passes the
     * message to event 34, other non-zero codes are ignored, and 0 with a Gold object runs the
     * follow-up steps. The icon is shown only when M1 succeeded and holds a gift.
     */
    @Override
    public void clickRandomGift(IMNChatActivity activity, impageinfo info) {
        ImageView giftView = activity.findViewById(R.id.chat_gift_icon);
        if (giftView == null) {
            return;
        }
        if (info == null) {
            return;
        }
        giftView.setOnClickListener(v -> {
            // Throttle: a tap within 1500 ms of the last accepted one does nothing.
            if (AppUtils.updateViewTime(1500)) {
                IMRequestBack iMRequest = (object, msg, code, requestCode) -> {
                    if (code == 5) {
                        sendTrack(10, "私聊：随机赠送礼物");
                        return;
                    }
                    if (code == 6) {
                        sendChatPageEvent(34, msg);
                        return;
                    }
                    if (code != 0) {
                        return;
                    }
                    if (object instanceof Gold) {
                        IMNChatActivity chatActivity = IMNAppUtil.getChatPage();
                        if (AppUtils.isPageFinish(chatActivity)) {
                            return;
                        }
                        pareRandomGift(chatActivity, info, ((Gold) object));
                    }
                };
                if (info.getM1() == null) {
                    return;
                }
                if (info.getM1().getGift() == null) {
                    return;
                }
                List<String> ids = new ArrayList<>();
                ids.add(info.getM1().getGift().getLevel() + ":1");
                SendGift sendGift = new SendGift(AppUtils.getUserId(), ids, AppUtils.toLong(Constants.chatPageUserId), 0);
                sendChatPageEvent(2, sendGift, iMRequest);
            }
        });
        GiftBean bean = info.getM1();
        if (bean == null || !bean.getSuccess()) {
            giftView.setVisibility(View.GONE);
        } else {
            Gift2 b = bean.getGift();
            if (b == null) {
                giftView.setVisibility(View.GONE);
            } else {
                giftView.setVisibility(View.VISIBLE);
                GlideUtilNew.load(giftView, b.getTitle());
            }
        }
    }

    /**
     * Order matters: the animation and the outgoing gift message read the gift in info.getM1()
     * before randomGiftViewRefresh replaces M1 with the next gift from the response. The intimacy
     * update uses the response's timestamp and runs only when dataHelper is set.
     */
    private void pareRandomGift(IMNChatActivity activity, impageinfo info, Gold data) {
        if (info == null) {
            return;
        }
        if (dataHelper != null) {
            dataHelper.updateGiftIntimacy(data.getTimestamp());
        }
        randomGiftPlayAnimation(activity, info);
        randomGiftSendMessage(activity, info);
        randomGiftViewRefresh(activity, info, data);
    }

    /**
     * Amount 2 queues queue type 1, and only when the SVGA view exists in the layout. Amount 3
     * queues type 2. Any other amount queues nothing.
     */
    private void randomGiftPlayAnimation(IMNChatActivity activity, impageinfo info) {
        GiftBean bean = info.getM1();
        if (bean == null) {
            return;
        }
        Gift2 dataBean = bean.getGift();
        if (dataBean == null) {
            return;
        }
        int type = dataBean.getAmount(); //2代表动画，3代表视频。
        AnimView giftAnimView = activity.findViewById(R.id.chat_animview);
        SVGAImageView giftSvgaView = activity.findViewById(R.id.chatPageGiftAnimation);
        if (type == 2) {
            if (giftSvgaView != null) {
                addGiftAnimTask(dataBean.getContent(), 1);
            }
        } else if (type == 3) {
            Log.e("giftesx", bean.getGift().getImage());
            // 视频礼物播放
            addGiftAnimTask(dataBean.getContent(), 2);
        }
    }

    /**
     * Builds the gift message from my cached profile and the gift, wraps it in Msg type 3, and
     * stores that JSON as a string inside IMNCallModel's videoGift. The model, with business id
     * "chatGift" and action 8, is then serialized again and sent as a custom message, so the gift
     * JSON travels nested inside a second JSON document. roomId is set to my own user id converted
     * to int.
     */
    private void randomGiftSendMessage(IMNChatActivity activity, impageinfo info) {
        GiftBean bean = info.getM1();
        if (bean == null) {
            return;
        }
        Gift2 b = bean.getGift();
        if (b == null) {
            return;
        }
        CacheData userInfo1 = CacheData.INSTANCE;
        String url = userInfo1.getMAvatar();
        String mNick = userInfo1.getMNick();
        String fromUserId = String.valueOf(userInfo1.getMUserId());
        int fromUserLevel = userInfo1.getMUserLv();
        int fromUserSVip = userInfo1.getMUserAvatarLv();
        GiftMsg giftMsg = new GiftMsg(
                b.getLevel(), b.getTag(), 1, fromUserId, url, "0", Constants.chatPageUserId,
                mNick, b.getAmount(), b.getImage(), fromUserLevel,
                fromUserSVip, "1", 0, 1, "" + b.getSort(),
                Constants.chatPageUserName, 0, "", "", "", "", false, "", "");
        Msg msg = new Msg(3, giftMsg);
        String giftData = new Gson().toJson(msg);
        IMNCallModel model = new IMNCallModel();
        model.requestUser = Constants.chatPageUserId;
        model.businessID = "chatGift";
        model.duration = 0;
        model.videoGift = giftData;
        model.callType = 0;
        model.action = 8;
        model.roomId = AppUtils.toInt(fromUserId);
        String data = new Gson().toJson(model);
        IMSendMsgCustomHelper sendMsgCustomHelper = new IMSendMsgCustomHelper();
        if (dataHelper == null) {
            dataHelper = IMNAppUtil.getDataHelper();
        }
        sendMsgCustomHelper.sendCustom(data, Constants.chatPageUserId, dataHelper);
    }

    /**
     * The icon is hidden first and shown again only when the returned gift succeeded. That gift is
     * stored in info.M1, so the next tap in clickRandomGift sends it, and its image is loaded only
     * when the gift body exists.
     */
    private void randomGiftViewRefresh(IMNChatActivity activity, impageinfo info, Gold gold) {
        ImageView giftView = activity.findViewById(R.id.chat_gift_icon);
        if (giftView == null) {
            return;
        }
        GiftBean giftBean = gold.getGift();
        giftView.setVisibility(View.GONE);
        if (giftBean == null) {
            return;
        }
        if (giftBean.getSuccess()) {
            info.setM1(gold.getGift());
            giftView.setVisibility(View.VISIBLE);
            Gift2 giftB = giftBean.getGift();
            if (giftB != null) {
                GlideUtilNew.load(giftView, giftB.getTitle());
            }
        }
    }

    /**
     * Cached info is skipped, so the dialog appears only for server data. Exactly one dialog is
     * shown at most: getLoveCount() == 1 is checked first, and getLogout() == 2 is used only
     * otherwise.
     */
    @Override
    public void forbidDialog(IMNChatActivity activity, impageinfo info) {
        if (info == null) {
            return;
        }
        if (info.isCache()) {
            return;
        }
        if (info.getLoveCount() == 1) {
            showForbidDialog("对方违反平台相关规定，已被封号。谨防受骗！");
        } else if (info.getLogout() == 2) {
            showForbidDialog("对方已注销账号");
        }
    }

    private void showForbidDialog(String content) {
        sendChatPageEvent(23, Constants.chatPageUserId, content);
    }

    /**
     * Binds to the intimacy parent view, or to the heart medal when the layout lacks the parent,
     * and does nothing when neither exists. The built page URL is posted on the default EventBus
     * as an EventHtmlTask with an empty title; an empty configured URL makes the tap do nothing.
     */
    @Override
    public void clickTopCentreIntimacyIcon(IMNChatActivity activity, impageinfo info) {
        View intimacyView = activity.findViewById(R.id.chatPageIntimacyParent);
        if (intimacyView == null) {
            intimacyView = activity.findViewById(R.id.ivHeartMedal);
        }
        if (intimacyView == null) {
            return;
        }
        intimacyView.setOnClickListener(v -> {
            String intimacyUrl = HtmlHelper.INSTANCE.getIntimacyUrl();
            if (!TextUtils.isEmpty(intimacyUrl) && intimacyUrl != null) {
                // Chooses "&" or "?" depending on whether the URL already has a query string. For
                // example, "h?a=1" becomes "h?a=1&userId=...".
                String url = intimacyUrl.contains("?")
                        ? intimacyUrl + "&userId=" + AppUtils.getUserId() + "&otherId=" + Constants.chatPageUserId
                        : intimacyUrl + "?userId=" + AppUtils.getUserId() + "&otherId=" + Constants.chatPageUserId;
                EventBus.getDefault().post(new EventHtmlTask("", url));
            }
        });
    }

    /**
     * The finishing check keeps a late tap from editing the input of a closing page.
     */
    @Override
    public void emoJiDeleteListener(IMNChatActivity activity) {
        View faceDelete = activity.findViewById(R.id.face_delete);
        faceDelete.setOnClickListener(v -> {
            if (!AppUtils.isPageFinish(activity)) {
                IMChatPageFaceManager.deleteEmotion(activity);
            }
        });
    }

    /**
     * A new face adapter is set each time the panel opens. Swiping is turned off, so the page
     * changes only through the tab icons in emoJiGiftListener and emoJiCommonListener.
     */
    private void emoJiShow(IMNChatActivity activity) {
        if(activity == null){
            return;
        }
        BannerCustomChatEmoji mBanner = activity.findViewById(R.id.chatPageFaceBanner);
        mBanner.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.chatPageFaceBottomLin).setVisibility(View.VISIBLE);
        EditText chatInput = activity.findViewById(R.id.chatPageInput);
        chatInput.setVisibility(View.VISIBLE);
        IMFaceAdapter imFaceAdapter = new IMFaceAdapter(activity);
        mBanner.setAutoPlay(false);
        mBanner.getViewPager2().setUserInputEnabled(false);
        mBanner.setAdapter(imFaceAdapter);
    }




    /**
     * Clears showEmoJi so closeKeyBoard goes back to resetting margins. The media row is restored
     * only when the suggestion panel is not showing, so the two never overlap.
     */
    private void emoJiHide(IMNChatActivity activity) {
        if(activity == null){
            return;
        }
        showEmoJi = false;
        View media = activity.findViewById(R.id.chatPageMediaParent);
        View banner = activity.findViewById(R.id.chatPageFaceBanner);
        if(!showChatSuggestion){
            media.setVisibility(View.VISIBLE);
        }
        banner.setVisibility(View.GONE);
        activity.findViewById(R.id.chatPageFaceBottomLin).setVisibility(View.GONE);
    }

    /**
     * A positive margin also closes the "more" panel and the suggestion panel, because the input
     * bar is then sitting on the keyboard. Layouts whose params are not MarginLayoutParams are
     * left unchanged.
     */
    private void updateMediaBottomMargin(IMNChatActivity activity, int margin) {
        // 这里控制底部输入框的bottom值，margin传0则贴底，否则根据键盘实际高度来设置
        View mediaParentView = activity.findViewById(R.id.chatPageBottomParentContainer);
        ViewGroup.LayoutParams parentParams = mediaParentView.getLayoutParams();
        if (parentParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams oldMarginParams = (ViewGroup.MarginLayoutParams) parentParams;
            if (margin > 0) {
                hideBottomMore(activity);
                // 键盘弹起时隐藏话题面板
                if (showChatSuggestion) {
                    suggestionPanelHide(activity);
                }
                oldMarginParams.bottomMargin = margin;
            } else {
                oldMarginParams.bottomMargin = 0;
            }
            mediaParentView.setLayoutParams(oldMarginParams);
        }
    }

    /**
     * Keeps a 180 dp base and adds the keyboard height on top. For example, if dip2px(180) is 540
     * px, a 700 px margin gives 1240 px and a margin of 0 gives 540 px.
     */
    private void updateOperationBottomRightMargin(IMNChatActivity activity, int margin) {
        View mediaParentView = activity.findViewById(R.id.OperationRightStableView);
        ViewGroup.LayoutParams parentParams = mediaParentView.getLayoutParams();
        if (parentParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams oldMarginParams = (ViewGroup.MarginLayoutParams) parentParams;
            if (margin > 0) {
                oldMarginParams.bottomMargin = margin + AppUtils.dip2px(180);
            } else {
                oldMarginParams.bottomMargin = AppUtils.dip2px(180);
            }
            mediaParentView.setLayoutParams(oldMarginParams);
        }
    }

    /**
     * Extra space is 150 dp when getF2().getB() is positive, which is also when showReplyRedPacket
     * shows its countdown bar, and 100 dp otherwise. When that data is missing, 150 dp is used
     * with a positive margin and 100 dp without one. For example, if dip2px(100) is 300 px and the
     * margin is 800 px with getB() == 0, the bottom margin becomes 1100 px.
     */
    private void updateContentBottomMargin(IMNChatActivity activity, int margin) {
        // 这里控制的内容页距离底部一个bottom值，margin传0则只保留默认间距，否则根据键盘实际高度来设置
        View contentParentView = activity.findViewById(R.id.chatPageContainer);
        ViewGroup.LayoutParams layoutParams = contentParentView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (margin > 0) {
                if (dataHelper == null || dataHelper.getChatUserInfo() == null || dataHelper.getChatUserInfo().getF2() == null) {
                    marginParams.bottomMargin = margin + AppUtils.dip2px(150);
                } else if (dataHelper.getChatUserInfo().getF2().getB() > 0) {
                    marginParams.bottomMargin = margin + AppUtils.dip2px(150);
                } else {
                    marginParams.bottomMargin = margin + AppUtils.dip2px(100);
                }
            } else {
                if (dataHelper == null || dataHelper.getChatUserInfo() == null || dataHelper.getChatUserInfo().getF2() == null) {
                    marginParams.bottomMargin = margin + AppUtils.dip2px(100);
                } else if (dataHelper.getChatUserInfo().getF2().getB() > 0) {
                    marginParams.bottomMargin = margin + AppUtils.dip2px(150);
                } else {
                    marginParams.bottomMargin = margin + AppUtils.dip2px(100);
                }
            }
            contentParentView.setLayoutParams(marginParams);
        }
    }

    /**
     * The ad position follows the left operation area.
     */
    private void updateAdPositionBottomMargin(IMNChatActivity activity, int margin) {
        updateOperationLeftBottomMargin(activity, margin);
    }


    /**
     * Keyboard height plus dip2px(operationMargin), or just the base for a margin of 0 or less.
     * For example, if dip2px(200) is 600 px, a margin of 800 gives 1400 px and 0 gives 600 px.
     */
    public void updateOperationLeftBottomMargin(IMNChatActivity activity, int margin) {
        View contentParentView = activity.findViewById(R.id.chatPageLeftBottomOperationParent);
        ViewGroup.LayoutParams layoutParams = contentParentView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (margin > 0) {
                marginParams.bottomMargin = margin + AppUtils.dip2px(operationMargin);
            } else {
                marginParams.bottomMargin = AppUtils.dip2px(operationMargin);
            }
            contentParentView.setLayoutParams(marginParams);
        }
    }

    /**
     * Same rule as the left side, using the same operationMargin base.
     */
    public void updateOperationRightBottomMargin(IMNChatActivity activity, int margin) {
        View contentParentView = activity.findViewById(R.id.OperationRightStableView);
        ViewGroup.LayoutParams layoutParams = contentParentView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (margin > 0) {
                marginParams.bottomMargin = margin + AppUtils.dip2px(operationMargin);
            } else {
                marginParams.bottomMargin = AppUtils.dip2px(operationMargin);
            }
            contentParentView.setLayoutParams(marginParams);
        }
    }

    /**
     * The margin is forwarded to the activity first. With a margin of 0, the one-tap hello tag
     * follows the presenter's quick-hello switch, but only when my gender is 0. With any other
     * margin, the tag is hidden when getF2().getB() is positive and otherwise left as it is.
     */
    private void updateBusinessPositionBottomMargin(IMNChatActivity activity, int margin) {
        activity.updateOperationMarginBottom(margin);
        LinearLayout helloTagParent = activity.findViewById(R.id.chatPageSayHelloGirlParent);
        activity.getHelloTag();
        if (margin == 0) {
            ChatPagePresenter chatPagePresenter = activity.getPresenter();
            if (AppUtils.getMyGender() == 0) {
                // 控制一键打招呼
                if (chatPagePresenter.getShowQuickHello()) {
                    helloTagParent.setVisibility(View.VISIBLE);
                } else {
                    helloTagParent.setVisibility(View.GONE);
                }
            }
        } else {
            // f2 数量大于0时隐藏一键打招呼
            impageinfo info = activity.getUserBaseInfo();
            if (info != null) {
                c2cmsgData data = info.getF2();
                if (data != null) {
                    if (data.getB() != null && data.getB() > 0) {
                        helloTagParent.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void longClickRecordVoice(IMNChatActivity activity) {
        // Both permissions are needed to record. Result 1 means granted: the old recorder is
        // released first so only one helper holds the press-to-talk view. Any other result makes a
        // tap on the press-to-talk view ask again through recordVoiceCheckPermission.
        List<String> permissionNeed = Arrays.asList(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO);
        PermissionAgent.checkPermission(activity, result -> {
            if (result == 1) {
                releaseRecordVoice();
                recordHelper = new IMChatPageRecordHelper();
                recordHelper.longClickRecordVoice(activity, dataHelper, Constants.chatPageUserId);
            } else {
                TextView pressToVoice = activity.findViewById(R.id.chatPagePressVoice);
                pressToVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recordVoiceCheckPermission(activity, pressToVoice);
                    }
                });
            }
        }, permissionNeed);
    }

    /*校验录音权限*/
    private void recordVoiceCheckPermission(IMNChatActivity activity, TextView pressToVoice) {
        // Same setup as the granted path of longClickRecordVoice, reached through the explicit
        // request. Results other than 1 leave the tap listener in place, so the user can try
        // again.
        String[] perArray = {Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO};
        PermissionAgent.checkRequest2(activity, result -> {
            if (result == 1) {
                releaseRecordVoice();
                recordHelper = new IMChatPageRecordHelper();
                recordHelper.longClickRecordVoice(activity, dataHelper, Constants.chatPageUserId);
            }
        }, perArray);
    }

    /*释放语音录制和播放，防止内存泄露*/
    public void releaseRecordVoice() {
        // Sets the field to null after release, so calling this twice, as release and the
        // permission paths may do, is harmless.
        if (recordHelper != null) {
            recordHelper.release();
            recordHelper = null;
        }
    }

    /**
     * When ChatInputBindingPolicy reports the same input view is already bound, only inputPageInfo
     * is refreshed and the existing watcher stays. Otherwise the old watcher is removed before the
     * new one is added, so one EditText never carries two watchers that would each send typing
     * states. The cute-emoji row starts hidden.
     */
    @Override
    public void clickInputText(IMNChatActivity context, impageinfo info) {
        TextView sendView = context.findViewById(R.id.chatPageSend);
        EditText inputView = context.findViewById(R.id.chatPageInput);
        View inputRightParentView = context.findViewById(R.id.chatPageInputRightParent);
        if (!ChatInputBindingPolicy.needsRebind(boundInputView, inputView)) {
            inputPageInfo = info;
            return;
        }
        unbindInputTextWatcher();
        inputPageInfo = info;
        setInputViewFocusChange(context, inputView);
        RecyclerView emoJiRecycleView = context.findViewById(R.id.chatgif_list);
        emoJiRecycleView.setVisibility(View.GONE);
        inputTextWatcher = new TextWatcher() {
            // Runs before every edit, so lastInputContent always holds the text as it was just
            // before the current change.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s != null) {
                    lastInputContent = s.toString();
                } else {
                    lastInputContent = "";
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Emotion rendering runs only when the text really changed. The right-side icons show
            // only for empty input, the send button and suggestion entry are updated, and the
            // cute-emoji lookup runs for the new text. The typing-status logic comes last.
            @Override
            public void afterTextChanged(Editable editable) {
                String content = null;
                if (editable != null) {
                    content = editable.toString();
                    if (!TextUtils.equals(content, lastInputContent)) {
                        IMChatPageFaceManager.updateEmotionText(context, inputView, content, true);
                    }
                }
                // A null editable leaves content null, which counts as empty here.
                if (TextUtils.isEmpty(content)) {
                    inputRightParentView.setVisibility(View.VISIBLE);
                } else {
                    inputRightParentView.setVisibility(View.GONE);
                }
                updateSendButtonAndSuggestionEntryVisibility(context, !TextUtils.isEmpty(content));
                /*表情检查*/
                checkCuteEmoJi(context, emoJiRecycleView, content);


                /*输入状态消息*/
                if (inputPageInfo != null) {
                    // Sent only when the peer's E2 flag and my cached input switch are both on. If
                    // more than 15000 ms have passed since the last full send, the current state
                    // is sent anyway and the clock restarts. Inside that window only a state
                    // change is sent. For example: typing at t=0 s sends "typing"; more typing at
                    // t=3 s sends nothing; clearing at t=5 s sends "end"; typing at t=6 s sends
                    // "typing"; any change after t=15 s sends again.
                    if (inputPageInfo.getE2() != null) {
                        if (inputPageInfo.getE2() && CacheData.INSTANCE.isInput()) {//对方和我方接口都开启才能使用
                            if (System.currentTimeMillis() - InputTime > 15000) {//15秒内只按状态变化发送
                                InputTime = System.currentTimeMillis();//刷新时间
                                if (editable.length() > 0) {
                                    InputType = 0;
                                    typingStatusData typingStatusData = new typingStatusData("user_typing_status", 1, 1, 14, "EIMAMSG_InputStatus_Ing");
                                    String text = new Gson().toJson(typingStatusData);
                                    sendInputMessage(text);
                                } else {
                                    InputType = 1;
                                    typingStatusData typingStatusData = new typingStatusData("user_typing_status", 0, 1, 14, "EIMAMSG_InputStatus_End");
                                    String text = new Gson().toJson(typingStatusData);
                                    sendInputMessage(text);
                                }
                            } else {
                                if (editable.length() > 0) {
                                    if (InputType == 1) {
                                        InputType = 0;
                                        typingStatusData typingStatusData = new typingStatusData("user_typing_status", 1, 1, 14, "EIMAMSG_InputStatus_Ing");
                                        String text = new Gson().toJson(typingStatusData);
                                        sendInputMessage(text);
                                    }
                                } else {
                                    if (InputType == 0) {
                                        InputType = 1;
                                        typingStatusData typingStatusData = new typingStatusData("user_typing_status", 0, 1, 14, "EIMAMSG_InputStatus_End");
                                        String text = new Gson().toJson(typingStatusData);
                                        sendInputMessage(text);
                                    }
                                }
                            }
                        }
                    }
                }

            }
        };
        // Remembered with the watcher so unbindInputTextWatcher can remove it from this exact view
        // later.
        boundInputView = inputView;
        boundInputView.addTextChangedListener(inputTextWatcher);
    }

    /**
     * Removes the watcher only when both parts are set, then clears the pair and inputPageInfo in
     * every case, so the method is safe to call repeatedly, as release does.
     */
    private void unbindInputTextWatcher() {
        if (boundInputView != null && inputTextWatcher != null) {
            boundInputView.removeTextChangedListener(inputTextWatcher);
        }
        boundInputView = null;
        inputTextWatcher = null;
        inputPageInfo = null;
    }

    /**
     * The send button shows only with content. The suggestion entry is hidden while there is
     * content or the inline suggestion bar is visible. Otherwise showSuggestionEntry decides, and
     * it also checks the entry switch and the send button.
     */
    private void updateSendButtonAndSuggestionEntryVisibility(IMNChatActivity activity, boolean hasContent) {
        TextView sendButton = activity.findViewById(R.id.chatPageSend);
        ImageView suggestionButton = activity.findViewById(R.id.operationIcebreakerContainer);
        View suggestionPanel = activity.findViewById(R.id.chatPageSuggestion);
        if (sendButton != null) {
            sendButton.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        }
        if (suggestionButton == null || suggestionPanel == null) {
            return;
        }
        if (hasContent || suggestionPanel.getVisibility() == View.VISIBLE) {
            suggestionButton.setVisibility(View.GONE);
        } else {
            showSuggestionEntry(activity);
        }
    }

    /**
     * Gaining focus closes the suggestion panel. On finger up the keyboard is opened through the
     * helper unless it already reports itself shown. Both paths return false, so the EditText
     * still gets the touch for cursor placement and focus.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setInputViewFocusChange(IMNChatActivity context, EditText editText) {
        editText.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        if (showChatSuggestion) {
                            suggestionPanelHide(context);
                        }
                    }
                }
        );
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (softKeyBoardHelper == null) {
                        softKeyBoardHelper = new SoftKeyBoardHelper();
                    }
                    if (softKeyBoardHelper.isShow()) {
                        return false;
                    }
                    showSoftKeyBoard(context);
                }
                return false;
            }
        });
    }

    /**
     * The helper's margin callback may arrive off the main thread, so it is moved onto the main
     * handler before any view is touched. A keyboard the helper already reports as shown is not
     * opened again.
     */
    public void showSoftKeyBoard(IMNChatActivity context) {
        if (softKeyBoardHelper == null) {
            softKeyBoardHelper = new SoftKeyBoardHelper();
        }
        if (softKeyBoardHelper != null) {
            if (softKeyBoardHelper.isShow()) {
                return;
            }
            EditText inputView = context.findViewById(R.id.chatPageInput);
            softKeyBoardHelper.show(context, inputView, margin -> {
                if (AppUtils.isUiThread()) {
                    doKeyBoard(context, margin);
                } else {
                    ZyBaseAgent.HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            doKeyBoard(context, margin);
                        }
                    });
                }
            });
        }
    }

    // 0 代表键盘收起
    private void doKeyBoard(IMNChatActivity context, int margin) {
        // Dropping the helper before closing means the next touch creates a fresh one. The layout
        // is reset only when a helper existed, so a repeated 0 callback does nothing more.
        if (margin == 0) {
            isClickInput = false;
            if (softKeyBoardHelper != null) {
                softKeyBoardHelper = null;
                closeKeyBoard(context);
            }
        } else {
            if (showChatSuggestion) {
                suggestionPanelHide(context);
            }
            openKeyBord(context, margin);
        }
    }

    /**
     * The video cover and input bar come back first. When the emoji panel is open its larger
     * margins stay, because that panel sits where the keyboard was. Afterwards the inline
     * suggestion bar is hidden and its entry shown again.
     */
    private void closeKeyBoard(IMNChatActivity context) {
        showVideoCover(context);
        updateMediaBottomMargin(context, 0);
        if (!showEmoJi) {
            updateAdPositionBottomMargin(context, 0);
            updateContentBottomMargin(context, 0);
            updateBusinessPositionBottomMargin(context, 0);
        }
        handleKeyboardShowHide(context, false);
        hideSuggestion(context);
        showSuggestionEntry(context);
    }


    /**
     * True means the next tap on the icebreaker entry loads suggestions. A successful load started
     * by that tap sets it to false, so reopening the panel keeps the list already shown. Sending
     * an item, initData and release set it back to true.
     */
    private boolean isClickIcebreakerItem;

    /**
     * Flags are cleared and the emoji panel hidden at once. The layout moves after 100 ms through
     * a tracked task, so release can cancel it. The half-screen message is removed when the data
     * helper exists.
     */
    private void openKeyBord(IMNChatActivity context, int margin) {
        showFace = false;
        isClickBottomMore = false;
        isClickInput = false;
        emoJiHide(context);
        if (dataHelper != null) {
            dataHelper.removeHalfScreenMsg();
        }
        handleKeyboardShowHide(context, true);
        keyBordMargin = margin;
        // emoJiHide runs again here in case the panel was reopened during the delay. The margins
        // use the keyBordMargin field as it is when the task runs, and the list scrolls to the
        // bottom only after the margins change.
        postDelayedTracked(new Runnable() {
            @Override
            public void run() {
                emoJiHide(context);
                videoCoverOut(context, 1);

                //更改底部输入框、内容列表、运营位的底部距离
                updateMediaBottomMargin(context, keyBordMargin);

                updateContentBottomMargin(context, keyBordMargin);

                updateAdPositionBottomMargin(context, keyBordMargin);

                updateBusinessPositionBottomMargin(context, keyBordMargin);

                // 滚动至列表底部
                if (context != null) {
                    context.scrollRecycleView();
                }
            }
        }, 100);
    }


    /**
     * Skips pages that are missing or closing. The blur runs on the single worker thread: first
     * the peer avatar URL with radius 20, and if that yields nothing, a local default picture
     * chosen by my sex, blurred with radius 25. Constants.isLoadDefaultHead records whether the
     * fallback was needed. The bitmap is applied on the UI thread with a mask colour only if the
     * page and view are still live.
     */
    @Override
    public void setGaoSiBg(IMNChatActivity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String url = Constants.chatPageUserIcon;
        CacheData userInfo = CacheData.INSTANCE;
        int localResId = (userInfo.getMSex() == 0)
                ? R.mipmap.threexdjy_default_error
                : R.mipmap.threexdjy_default_girl_icon;
        try {
            GaoSiImageView gaoSi = activity.findViewById(R.id.chatGaoSiImg);
            if (gaoSi == null) return;
            // This generation is captured by the task below, and a later call or release changes
            // it, which marks this result as stale.
            long generation = blurGeneration.incrementAndGet();
            if (blurFuture != null) {
                blurFuture.cancel(true);
            }
            if (blurExecutor == null || blurExecutor.isShutdown()) {
                blurExecutor = Executors.newSingleThreadExecutor();
            }
            // Cancelling the previous future interrupts it, and the new task queues behind it on
            // the single thread, so blurs never run in parallel.
            blurFuture = blurExecutor.submit(() -> {
                Bitmap result = null;
                if (!TextUtils.isEmpty(url)) {
                    try {
                        result = gaoSi.getBitmap(url, 20);
                        Constants.isLoadDefaultHead = (result == null);
                    } catch (Exception ignored) {
                        Constants.isLoadDefaultHead = true;
                    }
                }
                // An interrupted task skips the fallback decode, because its result would be
                // dropped anyway.
                if (result == null && !Thread.currentThread().isInterrupted()) {
                    try (InputStream rawStream = activity.getResources().openRawResource(localResId)) {
                        Bitmap src = BitmapFactory.decodeStream(rawStream);
                        if (src != null) {
                            Bitmap blurred = gaoSi.setGaussblur(src, 25);
                            result = blurred;
                            // The source is recycled only when the blur returned a different
                            // bitmap; otherwise the result itself would be freed.
                            if (blurred != src && !src.isRecycled()) src.recycle();
                        }
                    } catch (IOException ignored) {
                    }
                    Constants.isLoadDefaultHead = true;
                }
                Bitmap finalBmp = result;
                if (finalBmp != null) {
                    activity.runOnUiThread(() -> {
                        // A stale generation, a closing page or a view with no window token means
                        // the bitmap will never be shown, so it is recycled here instead of
                        // applied.
                        if (generation != blurGeneration.get() || activity.isFinishing()
                                || activity.isDestroyed() || gaoSi.getWindowToken() == null) {
                            if (!finalBmp.isRecycled()) finalBmp.recycle();
                            return;
                        }
                        gaoSi.setLoadedBitmap(finalBmp);
                        int maskCol = activity.getColor(R.color.color_CC27211B);
                        gaoSi.setMaskColor(maskCol);
                        gaoSi.showMask();
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void loadVideoCover() {

    }

    /**
     * Runs only while showVideoShow is set. The cover is hidden and its animation cleared after
     * 1000 ms through a tracked task, so release can cancel the pending hide.
     */
    private void videoCoverOut(Activity activity, int vis) {
        if (!showVideoShow) {
            return;
        }
        View videoCover = activity.findViewById(R.id.chatPageVideoCover);
        Animation videoOut = AnimationUtils.loadAnimation(activity, R.anim.chat_page_video_cover_out);
        videoCover.startAnimation(videoOut);
        postDelayedTracked(() -> {
            videoCover.setVisibility(View.GONE);
            videoCover.clearAnimation();
        }, 1000);
    }

    /**
     * The cover slides in from the right screen edge to its place while fading from 0 to 1, both
     * over 1000 ms.
     */
    private void showVideoCover(Activity activity) {
        if (!showVideoShow) {
            return;
        }
        View videoCover = activity.findViewById(R.id.chatPageVideoCover);
        videoCover.setVisibility(View.VISIBLE);
        //开始动画
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        // Uses the application context for the screen width, so the start offset does not depend
        // on the page.
        TranslateAnimation translateAnimation = new TranslateAnimation(AppUtils.getWidthPx(KBaseAgent.Companion.getContext().getApplicationContext()), 0, 0, 0);
        translateAnimation.setDuration(1000);
        animationSet.addAnimation(translateAnimation);
        videoCover.startAnimation(animationSet);
    }

    /**
     * The star tag is shown when user info has a W1 URL and hidden when there is no user info;
     * with info but no URL its visibility is left as it was. The button's tag holds the open
     * state: 1 means closed, so a tap opens the panel, and 2 means open. For example, it starts at
     * 1; the first tap reads 1, stores 2 and opens; the second tap reads 2, stores 1 and closes.
     */
    @Override
    public void clickBottomMore(IMNChatActivity activity) {
        impageinfo userInfo = IMNAppUtil.getUserInfo();
        ImageView moreTagView = activity.findViewById(R.id.chatMediaMoreTag);
        if (userInfo != null) {
            String starsUrl = userInfo.getW1();
            if (!TextUtils.isEmpty(starsUrl)) {
                moreTagView.setVisibility(View.VISIBLE);
                GlideUtilNew.loadNoBg(moreTagView, starsUrl);
            }
        } else {
            moreTagView.setVisibility(View.GONE);
        }
        ImageView moreView = activity.findViewById(R.id.chatMediaMore);
        moreView.setTag(1);
        moreView.setOnClickListener(v -> {
            // The old tag is read before the flip, and the branch below uses that old value.
            int tag = (int) v.getTag();
            if (tag == 1) {
                v.setTag(2);
            } else {
                v.setTag(1);
            }
            if (dataHelper != null) {
                dataHelper.removeHalfScreenMsg();
            }
            isClickBottomMore = true;
            if (tag == 1) {
                moreView.setBackgroundResource(R.mipmap.threexdjy_chat_icon_close);
                int margin = AppUtils.dip2px(158);
                // 展开更多面板时隐藏话题面板
                suggestionPanelHide(activity);
                // When the keyboard was showing, it is closed and the ad margin is left alone;
                // otherwise the ad margin is also raised by the panel's 158 dp.
                if (softKeyBoardHelper != null && softKeyBoardHelper.isShow()) {
                    EditText editText = activity.findViewById(R.id.chatPageInput);
                    softKeyBoardHelper.close();
                    updateMediaBottomMargin(activity, 0);
                    updateContentBottomMargin(activity, margin);
                    updateBusinessPositionBottomMargin(activity, margin);
                } else {
                    updateMediaBottomMargin(activity, 0);
                    updateContentBottomMargin(activity, margin);
                    updateAdPositionBottomMargin(activity, margin);
                    updateBusinessPositionBottomMargin(activity, margin);
                }
                BannerCustomChatBottomMore mBanner = activity.findViewById(R.id.chatPageMoreBanner);
                mBanner.setVisibility(View.VISIBLE);
                requestBottomTabData();
            } else {
                // The operation margin goes back to 0 only when no keyboard is showing, so an open
                // keyboard keeps its lift.
                if (softKeyBoardHelper == null || !softKeyBoardHelper.isShow()) {
                    activity.updateOperationMarginBottom(0);
                }
                hideBottomMore(activity);
            }
        });
    }

    /*获取更多面板tab数据*/
    public void requestBottomTabData() {
        // A cached result is redrawn with result code 1 and no request is made. Otherwise the tabs
        // are requested for the current peer, and a failed request leaves the panel unchanged. A
        // successful one appends one tab per non-null configured bottom banner to the server tabs
        // and draws with result code 0.
        if (bottomTabList != null && bottomInfo != null) {
            loadBottomMore(bottomInfo, 1);
            return;
        }
        long chatPageUserId = AppUtils.toLong(Constants.chatPageUserId);
        RequestManagerNew.requestChatBottomTabInfo(chatPageUserId, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int requestCode) {
                super.onFail(msg, code, requestCode);
            }

            @Override
            public void onSuccess(Object object, String msg, int code, int requestCode) {
                super.onSuccess(object, msg, code, requestCode);
                // 清理旧的数据
                if (bottomTabList != null) {
                    bottomTabList.clear();
                    bottomTabList = null;
                }
                // The old list was already dropped above, so a response of the wrong type leaves
                // bottomTabList null. The cache check then fails and the next open requests again.
                if (!(object instanceof ChatBottomInfo)) {
                    return;
                }
                bottomInfo = (ChatBottomInfo) object;
                bottomTabList = bottomInfo.getTabs();

                BannerListBean response = GlobalBannerHelper.INSTANCE.getBannerListBean();
                List<banner> imBottomBannerList = response != null ? response.getC2cChatBottomBanner() : null;
                if (imBottomBannerList != null && !imBottomBannerList.isEmpty()) {
                    if (bottomTabList == null) {
                        bottomTabList = new ArrayList<>();
                    } else {
                        // A copy is made before adding banners, so the list returned by getTabs is
                        // not modified and repeated loads do not keep appending to it.
                        bottomTabList = new ArrayList<>(bottomTabList);
                    }
                    for (banner bannerBean : imBottomBannerList) {
                        if (bannerBean == null) {
                            continue;
                        }
                        ChatBottomTab tab = new ChatBottomTab(0, bannerBean.getTitle(), bannerBean.getImg(), null, null, null);
                        tab.setBannerInfo(bannerBean);
                        bottomTabList.add(tab);
                    }
                }
                loadBottomMore(bottomInfo, 0);
            }
        });

    }

    private void loadBottomMore(ChatBottomInfo info, int resultCode) {
        // Uses the current chat page, because this also runs from a network callback after the
        // original page may be gone. A null tab list draws nothing.
        AppCompatActivity activity = IMNAppUtil.getChatPage();
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        if (bottomTabList == null) {
            return;
        }
        /// 给更多页tab填充数据
        BannerCustomChatBottomMore mBanner = activity.findViewById(R.id.chatPageMoreBanner);
        mBanner.setVisibility(View.VISIBLE);
        View splitLine = activity.findViewById(R.id.chatPageMoreBannerSplitLine);
        splitLine.setVisibility(View.VISIBLE);
        BottomMoreAdapter bannerAdapter = new BottomMoreAdapter(bottomTabList, info, resultCode);
        // Page dots are added only when the adapter has more than one page.
        if (bannerAdapter.getItemCount() > 1) {
            IndicatorView indicatorView = new IndicatorView(activity);
            indicatorView.setIndicatorColor(Color.parseColor("#CCCCCC"));
            indicatorView.setIndicatorSelectorColor(Color.parseColor("#AA52F5"));
            mBanner.setIndicator(indicatorView);
        }
        mBanner.setAutoPlay(false);
        mBanner.setAdapter(bannerAdapter);
    }

    /**
     * Also puts back the default "more" icon, so the next tap's tag state and the icon agree
     * again.
     */
    private void hideBottomMore(IMNChatActivity activity) {
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        ImageView moreView = activity.findViewById(R.id.chatMediaMore);
        moreView.setBackgroundResource(R.mipmap.threexdjy_chat_icon_emojis);
        View splitLine = activity.findViewById(R.id.chatPageMoreBannerSplitLine);
        splitLine.setVisibility(View.GONE);
        BannerCustomChatBottomMore mBanner = activity.findViewById(R.id.chatPageMoreBanner);
        mBanner.setVisibility(View.GONE);
    }

    // 给当前聊天用户发送一条输入状态自定义消息
    private void sendInputMessage(String text) {
        // The JSON string becomes the custom message payload through getBytes with the platform
        // default charset. It is sent to the peer with priority 2 and the online-user-only flag
        // set, so it is meant for a peer who is online at that moment. Success and failure are
        // only logged.
        final String state = text;
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(text.getBytes());
        String UserId = Constants.chatPageUserId;
        V2TIMManager.getMessageManager().sendMessage(message, UserId, null, 2, true, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Log.e("inputlog", "输入状态消息发送成功  " + state);
                if (state.equals("输入关闭")) {
                    InputTime = 0;//重新置0
                }
            }

            @Override
            public void onError(int i, String s) {
                Log.e("inputlog", "输入状态消息发送失败" + i + "  " + s);
            }

            @Override
            public void onProgress(int i) {
            }
        });
    }

    /**
     * Static, so it is shared by every helper instance. showReplyRedPacket returns early while it
     * is non-null, so only one countdown runs.
     */
    public static CountDownTimer timer = null;

    /**
     * Needs page info with F2 data. The click shows the dialog only when getD() is non-empty and
     * the 1500 ms throttle allows it. A positive getB() starts a one-second-tick countdown of
     * getB() seconds, and when it finishes the bar is hidden. For example, getG()=60 and getB()=20
     * give bar max 60, start progress 40 and a 20 s countdown. A getB() of 0 or less hides the
     * bar.
     */
    @Override
    public void showReplyRedPacket(IMNChatActivity activity, impageinfo info) {
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        if (info == null || info.getF2() == null) {
            return;
        }
        if (timer != null) {
            return;
        }
        LinearLayout chat_seekbar_lin = activity.findViewById(R.id.chat_seekbar_lin);
        chat_seekbar_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.updateViewTime2(1500)) {
                    return;
                }
                if (info.getF2().getD() == null || info.getF2().getD().equals("")) {
                    return;
                }
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setContentView(R.layout.threexdjy_dialog_love)
                        .setText(R.id.love_title, info.getF2().getD())
                        .setText(R.id.love_content, info.getF2().getE())
                        .setCancelable(false)
                        .setHeight(320)
                        .create();
                dialog.setOnClickListener(R.id.love_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setOnClickListener(R.id.love_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        if (info.getF2().getB() > 0) {
            chat_seekbar_lin.setVisibility(View.VISIBLE);
            time = info.getF2().getB();
            time2 = info.getF2().getG() - info.getF2().getB();
            SeekBar seekBar = activity.findViewById(R.id.chat_seekbar);
            TextView senderView = activity.findViewById(R.id.chat_progess_text3);
            String sender = info.getF2().getC();
            senderView.setText(sender);
            TextView chat_progess_text2 = activity.findViewById(R.id.chat_progess_text2);
            seekBar.setMax(info.getF2().getG());
            timer = new CountDownTimer(info.getF2().getB() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // progressbar处理
                    time--;
                    time2++;
                    seekBar.setProgress(time2);
                    // A getF() of 1 shows plain seconds, such as "19秒"; any other value uses the
                    // activity's minutes-and-seconds format.
                    if (info.getF2().getF() == 1) {
                        chat_progess_text2.setText(time + "秒");  //进度显示秒
                    } else {
                        chat_progess_text2.setText(activity.timeConversion(time));//进度显示分秒
                    }
                }

                @Override
                public void onFinish() {
                    chat_seekbar_lin.setVisibility(View.GONE);
                }
            };
            timer.start();
        } else {
            chat_seekbar_lin.setVisibility(View.GONE);
        }

    }

    /**
     * Queues the URL with queue type 1, the same type the random gift uses for amount 2.
     */
    public void playGIftAnim(String url) {
        addGiftAnimTask(url, 1);
    }

    /**
     * Nothing is queued when the queue is missing or the URL is empty. The task carries this
     * page's name as its source tag and the given type.
     */
    private void addGiftAnimTask(String url, int type) {
        GiftAnimationQueue giftAnimationQueue = IMNAppUtil.getGiftAnimationQueue();
        if (giftAnimationQueue != null && !TextUtils.isEmpty(url)) {
            giftAnimationQueue.enqueue(new GiftAnimationTask(url, GiftAnimationType.AUTO, "", 1, "IMNChatActivity", false, type));
        }
    }

    /**
     * A new generation is taken and the row hidden before any early return, so a response to an
     * earlier text is dropped even when this text needs no request. A request is made only if the
     * text contains at least one non-empty keyword from getU1. For example, keywords ["hi", "ok"]
     * and the text "ok then" trigger one request, while "yes" does not.
     */
    @Override
    public void checkCuteEmoJi(IMNChatActivity context, RecyclerView cuteEmoji, String text) {
        long requestGeneration = cuteEmojiRequestGate.next();
        cuteEmoji.setVisibility(View.GONE);
        if (dataHelper == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        impageinfo impageinfo = dataHelper.getChatUserInfo();
        if (impageinfo == null) {
            return;
        }
        List<String> stringList = impageinfo.getU1();
        if (stringList == null || stringList.size() == 0) {
            return;
        }

        //有一个满足条件就可以调用接口
        boolean hasSatisfyGiftLevelTypeString = false;
        for (String levelGers : stringList) {
            if (!TextUtils.isEmpty(levelGers)) {
                if (text.contains(levelGers)) {
                    hasSatisfyGiftLevelTypeString = true;
                    break;
                }
            }
        }
        if (!hasSatisfyGiftLevelTypeString) {
            cuteEmoji.setVisibility(View.GONE);
            return;
        }

        /*用当前输入框内容匹配表情接口*/
        RequestManagerNew.getCuteEmoJi(text, new RequestBack() {

            @Override
            public void onFail(String msg, int code, int requestCode) {
                super.onFail(msg, code, requestCode);
            }

            @Override
            public void onSuccess(Object object, String msg, int code, int requestCode) {
                super.onSuccess(object, msg, code, requestCode);
                // Drops responses to older texts, responses for a finished page, and responses
                // arriving after another chat page replaced this one.
                if (!cuteEmojiRequestGate.isCurrent(requestGeneration)) {
                    return;
                }
                if (AppUtils.isPageFinish(context)) {
                    return;
                }
                AppCompatActivity activity = IMNAppUtil.getChatPage();
                if (activity != context) {
                    return;
                }
                if (code != 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                if (!(object instanceof emoteHotImgList)) {
                    return;
                }
                RecyclerView emoJiRecycleView = activity.findViewById(R.id.chatgif_list);
                emoteHotImgList emoteHotImgList = (emoteHotImgList) object;
                // One list instance is shared with the adapter and the face manager, so later
                // updates only clear and refill it and never replace it.
                if (cuteEmoJiDataList == null) {
                    cuteEmoJiDataList = new ArrayList<>();
                }
                List<emoteHotImgData> imgDataList = emoteHotImgList.getItems();
                if (imgDataList == null || imgDataList.size() == 0) {
                    // 调用接口返回为null 则清掉数据集,更新适配器
                    if (cuteEmoJiAdapter != null) {
                        cuteEmoJiDataList.clear();
                        cuteEmoJiAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                // 填充表情数据
                cuteEmoJiDataList.clear();
                cuteEmoJiDataList.addAll(imgDataList);
                emoJiRecycleView.setVisibility(View.VISIBLE);
                // The adapter and horizontal layout manager are created once; later results only
                // refresh the shared list.
                if (cuteEmoJiAdapter == null) {
                    cuteEmoJiAdapter = new NewIMFaceAdapter2(context, cuteEmoJiDataList);
                    IMChatPageFaceManager.setSearch_gifList(cuteEmoJiDataList);
                    emoJiRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    emoJiRecycleView.setAdapter(cuteEmoJiAdapter);
                }
                cuteEmoJiAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Sends the input text through the text helper, taking the shared data helper when none is
     * set, and then clears the input. The send button is visible only while there is text, and
     * clearing runs the watcher, which hides the button again and may send the typing-ended state.
     */
    @Override
    public void clickSendMsg(IMNChatActivity activity) {
        TextView sendView = activity.findViewById(R.id.chatPageSend);
        EditText inputView = activity.findViewById(R.id.chatPageInput);
        sendView.setOnClickListener(v -> {
            Editable editable = inputView.getText();
            if (editable != null) {
                IMSendMsgTextHelper sendMsgTextHelper = new IMSendMsgTextHelper();
                if (dataHelper == null) {
                    dataHelper = IMNAppUtil.getDataHelper();
                }
                sendMsgTextHelper.sendText(editable.toString(), Constants.chatPageUserId, dataHelper);
                inputView.setText("");
            }
        });
    }

    /**
     * When the cached image tag is "1", a notice dialog (event 21) is shown first, and only result
     * code 2 continues to the picker, on the current chat page. Any other tag value goes straight
     * to the picker.
     */
    public void sendImageNotice(IMNChatActivity activity) {
        if (!TextUtils.equals("1", CacheData.INSTANCE.getChat_img_tag())) {
            sendImageChoicePic(activity);
            return;
        }
        sendChatPageEvent(21, "", "照片请勿作假，涉黄，如被举报并核实，系统将会自动禁用图片功能， 严重者冻结账号。", (object, msg, code, requestCode) -> {
            if (code == 2) {
                IMNChatActivity chatActivity = IMNAppUtil.getChatPage();
                if (!AppUtils.isPageFinish(chatActivity)) {
                    sendImageChoicePic(chatActivity);
                }
            }
        });
    }

    /**
     * The camera option is turned off while a floating video window is shown. Only the first
     * picked path is sent, and nothing is sent when the picker returns no path or no data helper
     * is found.
     */
    private void sendImageChoicePic(IMNChatActivity activity) {
        UploadMediaManager uploadMediaManager = new UploadMediaManager();
        if (Constants.isShowFloatVideo) {
            uploadMediaManager.setCameraState(false);
        } else {
            uploadMediaManager.setCameraState(true);
        }
        uploadMediaManager.getPhotoLocalPath(activity, null, 1, 1, (pathList, resultList) -> {
            if (pathList == null || pathList.size() == 0) {
                return;
            }
            String path = pathList.get(0);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            if (dataHelper == null) {
                dataHelper = IMNAppUtil.getDataHelper();
            }
            if (dataHelper != null) {
                new IMSendMsgImageHelper().sendPicture(path, Constants.chatPageUserId, dataHelper, null);
            }
        });
    }

    /**
     * Event 22 shows a tip built from getCallCount. Only result code 2 goes on to request the gift
     * list through event 1, and the gift sheet opens on the given page when there is at least one
     * hot gift.
     */
    private void sendImageIntimacyTips(IMNChatActivity activity, impageinfo info, AnimView animView) {
        sendChatPageEvent(22, "亲密度达" + info.getCallCount() + "°C解锁发图片功能哦,  快去和ta聊天或送礼物增加亲密度吧", (object, msg, code, requestCode) -> {
            if (code != 2) {
                return;
            }
            sendChatPageEvent(1, (giftObject, giftMsg, giftCode, giftRequestCode) -> {
                if (!(giftObject instanceof GiftListInfo)) {
                    return;
                }
                GiftListInfo giftListInfo = (GiftListInfo) giftObject;
                if (giftListInfo.getHotGifts() != null && giftListInfo.getHotGifts().size() > 0) {
                    new IMGiftAgent().show(activity, giftListInfo, Constants.chatPageUserId, Constants.chatPageUserName, 0);
                }
            });
        });
    }

    /**
     * Shows the entry at bind time when allowed. A tap closes the "more" panel, keyboard and emoji
     * panel, raises the layout by 140 dp, shows the suggestion panel, and loads suggestions only
     * when isClickIcebreakerItem allows it. Refresh and try-again load with isClick false, so they
     * do not change that flag. Taps on the inline suggestion bar go to suggestionClick.
     */
    public void clickIcebreaker(IMNChatActivity activity) {
        if (activity == null) {
            return;
        }
        // 这里处理是否展示破冰按钮
        showSuggestionEntry(activity);
        ImageView suggestionImgView = activity.findViewById(R.id.operationIcebreakerContainer);
        if (suggestionImgView == null) {
            return;
        }

        suggestionImgView.setOnClickListener(v -> {
            initSoftKeyBoard(activity);
            showChatSuggestion = true;
            isClickBottomMore = false;
            hideBottomMore(activity);
            if (softKeyBoardHelper != null) {
                softKeyBoardHelper.close();
            }
            updateInputLeftIcon(activity, 1);
            View mediaParent = activity.findViewById(R.id.chatPageMediaParent);
            if (mediaParent != null) {
                mediaParent.setVisibility(View.GONE);
            }
            // 隐藏表情面板
            View faceBanner = activity.findViewById(R.id.chatPageFaceBanner);
            View faceBottomLin = activity.findViewById(R.id.chatPageFaceBottomLin);
            if (faceBanner != null) {
                faceBanner.setVisibility(View.GONE);
            }
            if (faceBottomLin != null) {
                faceBottomLin.setVisibility(View.GONE);
            }
            if (dataHelper != null) {
                dataHelper.removeHalfScreenMsg();
            }
            if (showEmoJi) {
                emoJiHide(activity);
            }
            showFace = false;

            int margin = AppUtils.dip2px(140);
            updateMediaBottomMargin(activity, 0);
            updateContentBottomMargin(activity, margin);
            updateAdPositionBottomMargin(activity, margin);
            updateBusinessPositionBottomMargin(activity, margin);

            suggestionPanelShow(activity);
            if (isClickIcebreakerItem) {
                initChatSuggestionData(activity, true);
            }
        });

        View refreshLayout = activity.findViewById(R.id.iv_suggestion_refresh);
        if (refreshLayout != null) {
            // 设置刷新点击事件
            refreshLayout.setOnClickListener(v -> {
                initChatSuggestionData(activity, false);
            });
        }

        View tryAgainBtn = activity.findViewById(R.id.suggestion_try_again_btn);
        if (tryAgainBtn != null) {
            tryAgainBtn.setOnClickListener(v -> {
                initChatSuggestionData(activity, false);
            });
        }

        View suggestionPanel = activity.findViewById(R.id.chatPageSuggestion);
        TextView suggestionText = activity.findViewById(R.id.chatPageSuggestionText);
        ImageView suggestionImg = activity.findViewById(R.id.chatPageSuggestionSend);
        suggestionPanel.setOnClickListener(v -> suggestionClick(activity, suggestionText, suggestionPanel));
        suggestionImg.setOnClickListener(v -> suggestionClick(activity, suggestionText, suggestionPanel));
    }

    /**
     * An empty text is ignored. With no topic id yet, for example after an error, the bar reloads
     * instead of sending, and that reload only runs when auto-loading is enabled. Otherwise the
     * shown text is sent under its topic id and the bar is reset.
     */
    private void suggestionClick(IMNChatActivity activity, TextView suggestionText, View suggestionPanel) {
        if (suggestionText == null || suggestionPanel == null) {
            return;
        }
        String text = suggestionText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String topicUid = getSuggestionUid();
        if (TextUtils.isEmpty(topicUid)) {
            autoLoadSuggestion(activity);
            return;
        }
        sendSuggestion(text, topicUid);
        resetSuggestionState(activity, suggestionPanel);
    }

    /**
     * Offline shows the error tip with a retry button at once. Any running request is cancelled,
     * skeleton rows are shown, and a 15 s tracked timeout replaces them with the error tip unless
     * the response arrives first and removes it. Only a successful load started from the entry tap
     * (isClick true) sets isClickIcebreakerItem to false.
     */
    private void initChatSuggestionData(IMNChatActivity activity, Boolean isClick) {
        if (activity == null) {
            return;
        }
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            showChatSuggestionTip(activity, suggestionLoadError, false);
            return;
        }
        ChatPagePresenter presenter = activity.getPresenter();
        if (presenter == null) {
            return;
        }
        presenter.cancelCurrentSuggestionRequest();

        showChatSuggestionLoading(activity);
        Runnable timeoutTask = postDelayedTracked(() -> {
            if (AppUtils.isPageFinish(activity)) {
                return;
            }
            presenter.cancelCurrentSuggestionRequest();
            showChatSuggestionTip(activity, suggestionLoadError, false);
        }, 15000L);
        // Scene 2 is used here for the panel list; the inline bar in requestSuggestion uses 3.
        presenter.requestSuggestionContentToken(2, (code, msg, object) -> {
            removeTrackedTask(timeoutTask);
            if (AppUtils.isPageFinish(activity)) {
                return;
            }
            if (code == 0 && object != null) {
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(object);
                    IcebreakerWordsList topicsList = gson.fromJson(json, IcebreakerWordsList.class);
                    if (topicsList != null) {
                        showChatSuggestionContent(activity, topicsList);
                        if (isClick) {
                            isClickIcebreakerItem = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showChatSuggestionTip(activity, suggestionLoadError, false);
                }
            } else {
                // A server error shows its own message with the empty-state icon and no retry
                // button.
                showChatSuggestionTip(activity, msg, true);
            }
        });
    }


    // 显示聊天建议加载样式
    private void showChatSuggestionLoading(IMNChatActivity activity) {
        // Three empty topic rows serve as placeholders until data arrives. A layout without the
        // list does nothing.
        if (activity == null) return;

        RecyclerView suggestionList = activity.findViewById(R.id.rv_suggestion_list);
        View tipLayout = activity.findViewById(R.id.ll_suggestion_tip);
        TextView footerView = activity.findViewById(R.id.tv_suggestion_footer);

        if (suggestionList == null) return;

        // 隐藏提示布局
        if (tipLayout != null) {
            tipLayout.setVisibility(View.GONE);
        }

        // 创建骨架屏数据（3个空的话题对象）
        List<IcebreakerWordsBean> skeletonData = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            skeletonData.add(new IcebreakerWordsBean("", "")); // 空话题对象
        }

        // 创建骨架屏适配器并设置数据
        ChatSuggestionAdapter skeletonAdapter = new ChatSuggestionAdapter(skeletonData, true);
        suggestionList.setLayoutManager(new LinearLayoutManager(activity));
        suggestionList.setAdapter(skeletonAdapter);
        suggestionList.setNestedScrollingEnabled(false);

        // 显示话题列表和底部区域
        suggestionList.setVisibility(View.VISIBLE);
        if (footerView != null) {
            footerView.setVisibility(View.VISIBLE);
        }
    }


    //显示聊天建议提示语
    private void showChatSuggestionTip(IMNChatActivity activity, String text, boolean showTryBtn) {
        // showTryBtn true hides the retry button and uses the empty-state icon, while false shows
        // the retry button with the error icon. In both cases the list and footer are hidden so
        // only the tip remains.
        if (activity == null) {
            return;
        }
        // 异常情况，隐藏话题列表和底栏，显示提示
        RecyclerView suggestionList = activity.findViewById(R.id.rv_suggestion_list);
        TextView footerView = activity.findViewById(R.id.tv_suggestion_footer);
        View tipLayout = activity.findViewById(R.id.ll_suggestion_tip);

        if (suggestionList != null) {
            suggestionList.setVisibility(View.GONE);
            if (footerView != null) {
                footerView.setVisibility(View.GONE);
            }
        }
        if (tipLayout != null) {
            tipLayout.setVisibility(View.VISIBLE);
            TextView tipTv = tipLayout.findViewById(R.id.tv_suggestion_tip);
            View tryBtn = tipLayout.findViewById(R.id.suggestion_try_again_btn);
            ImageView optIv = tipLayout.findViewById(R.id.iv_suggestion_tip);
            tryBtn.setVisibility(showTryBtn ? View.GONE : View.VISIBLE);
            if (showTryBtn) {
                optIv.setImageResource(R.mipmap.threexdjy_chat_page_suggestion_words_null_ic);
            } else {
                optIv.setImageResource(R.mipmap.threexdjy_chat_page_suggestion_words_error_ic);
            }
            tipTv.setText(text);
        }
    }

    // 显示聊天建议内容
    private void showChatSuggestionContent(IMNChatActivity activity, IcebreakerWordsList topicsList) {
        // An empty list turns into the empty-state tip. Tapping an item whose topic id is empty
        // does nothing. Otherwise the text is sent under that id, the panel is closed, all margins
        // drop to 0, the media row comes back, and the next entry tap loads fresh suggestions.
        if (activity == null || topicsList == null) {
            return;
        }
        RecyclerView suggestionList = activity.findViewById(R.id.rv_suggestion_list);
        View tipLayout = activity.findViewById(R.id.ll_suggestion_tip);
        TextView footerView = activity.findViewById(R.id.tv_suggestion_footer);
        if (suggestionList == null) {
            return;
        }
        if (tipLayout != null) {
            tipLayout.setVisibility(View.GONE);
        }
        List<IcebreakerWordsBean> words = topicsList.getA();
        if (words == null || words.isEmpty()) {
            showChatSuggestionTip(activity, suggestionLoadEmpty, true);
            return;
        }
        ChatSuggestionAdapter adapter = new ChatSuggestionAdapter(words, true);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            IcebreakerWordsBean icebreakerWordsBean = (IcebreakerWordsBean) adapter1.getData().get(position);
            if (TextUtils.isEmpty(icebreakerWordsBean.getA())) {
                return;
            }
            sendSuggestion(icebreakerWordsBean.getB(), icebreakerWordsBean.getA());
            suggestionPanelHide(activity);
            updateMediaBottomMargin(activity, 0);
            updateContentBottomMargin(activity, 0);
            updateAdPositionBottomMargin(activity, 0);
            updateBusinessPositionBottomMargin(activity, 0);
            View mediaParent = activity.findViewById(R.id.chatPageMediaParent);
            if (mediaParent != null) {
                if (mediaParent.getVisibility() != View.VISIBLE) {
                    mediaParent.setVisibility(View.VISIBLE);
                }
            }
            isClickIcebreakerItem = true;
        });
        suggestionList.setLayoutManager(new LinearLayoutManager(activity));
        suggestionList.setAdapter(adapter);
        suggestionList.setNestedScrollingEnabled(false);

        suggestionList.setVisibility(View.VISIBLE);
        if (footerView != null) {
            footerView.setVisibility(View.VISIBLE);
        }
        adapter.showAllContent();
    }

    /**
     * Keeps showChatSuggestion in step with the panel's visibility. Other handlers read the flag
     * to decide whether the panel must be closed.
     */
    private void suggestionPanelShow(IMNChatActivity activity) {
        if (activity == null) {
            return;
        }
        showChatSuggestion = true;
        View view = activity.findViewById(R.id.chatPageSuggestionPanel);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the flag together with hiding the panel, so emoJiHide can bring back the media row
     * afterwards.
     */
    private void suggestionPanelHide(IMNChatActivity activity) {
        if (activity == null) {
            return;
        }
        showChatSuggestion = false;
        View view = activity.findViewById(R.id.chatPageSuggestionPanel);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * Type 1 shows the text input with the voice icon, and the right-side icons appear only while
     * the input is empty. Any other type shows press-to-talk with the keyboard icon and keeps the
     * right-side icons visible.
     */
    private void updateInputLeftIcon(IMNChatActivity activity, int type) {
        inputLeftIconType = type;
        TextView voiceView = activity.findViewById(R.id.chatPagePressVoice);
        EditText inputView = activity.findViewById(R.id.chatPageInput);
        ImageView leftView = activity.findViewById(R.id.chatPageInoutLeftIcon);
        View inputRightParentView = activity.findViewById(R.id.chatPageInputRightParent);
        if (type == 1) {
            voiceView.setVisibility(View.GONE);
            inputView.setVisibility(View.VISIBLE);
            leftView.setBackgroundResource(R.mipmap.threexdjy_chat_page_bottom_voice_icon);
            String content = AppUtils.getEditText(inputView);
            if (TextUtils.isEmpty(content)) {
                inputRightParentView.setVisibility(View.VISIBLE);
            } else {
                inputRightParentView.setVisibility(View.GONE);
            }
        } else {
            inputView.setVisibility(View.GONE);
            voiceView.setVisibility(View.VISIBLE);
            leftView.setBackgroundResource(R.mipmap.threexdjy_chat_page_bottom_keyboard_icon);
            inputRightParentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each tap flips between text (1) and voice (2). Going back to text makes the input focusable
     * again and requests focus. Going to voice closes every panel and the keyboard, drops the
     * keyboard helper, and resets all margins to 0.
     */
    @Override
    public void clickVoiceIcon(IMNChatActivity activity) {
        EditText inputView = activity.findViewById(R.id.chatPageInput);
        ImageView leftView = activity.findViewById(R.id.chatPageInoutLeftIcon);
        leftView.setOnClickListener(v -> {
            initSoftKeyBoard(activity);
            if (inputLeftIconType == 1) {
                inputLeftIconType = 2;
            } else {
                inputLeftIconType = 1;
                // 当前可能还处在失去焦点的状态
                inputView.setFocusable(true);
                inputView.setFocusableInTouchMode(true);
                inputView.requestFocus();
            }
            if (inputLeftIconType == 2) {
                suggestionPanelHide(activity);
                emoJiHide(activity);
                isClickInput = false;
                isClickBottomMore = false;
                showFace = false;
                showChatSuggestion = false;
                hideBottomMore(activity);
                if (softKeyBoardHelper != null) {
                    softKeyBoardHelper.close();
                    softKeyBoardHelper = null;
                }
                updateMediaBottomMargin(activity, 0);
                updateContentBottomMargin(activity, 0);
                updateAdPositionBottomMargin(activity, 0);
                updateBusinessPositionBottomMargin(activity, 0);
            }
            updateInputLeftIcon(activity, inputLeftIconType);
        });

    }

    /**
     * Setting showEmoJi makes the keyboard-close path keep this panel's 190 dp margins. Each tap
     * closes the other panels and the keyboard, hides the media row, shows the face pager, rebinds
     * its tab and delete listeners, and loads the GIF list if it is not cached yet.
     */
    @Override
    public void clickEmoJiIcon(IMNChatActivity activity) {
        ImageView emoJiView = activity.findViewById(R.id.chatMediaEmojis);
        EditText chatPageInput = activity.findViewById(R.id.chatPageInput);
        View mediaParent = activity.findViewById(R.id.chatPageMediaParent);
        emoJiView.setOnClickListener(v -> {
            initSoftKeyBoard(activity);
            showEmoJi = true;
            showFace = true;
            isClickBottomMore = false;
            hideBottomMore(activity);
            suggestionPanelHide(activity);
            if (softKeyBoardHelper != null) {
                softKeyBoardHelper.close();
            }
            updateInputLeftIcon(activity, 1);
            mediaParent.setVisibility(View.GONE);
            if (dataHelper != null) {
                dataHelper.removeHalfScreenMsg();
            }
            int margin = AppUtils.dip2px(190);
            updateMediaBottomMargin(activity, 0);
            updateContentBottomMargin(activity, margin);
            updateAdPositionBottomMargin(activity, margin);
            updateBusinessPositionBottomMargin(activity, margin);

            // 展示表情面板
            emoJiShow(activity);
            emoJiDeleteListener(activity);
            emoJiGiftListener(activity);
            emoJiCommonListener(activity);
            initEmoJiGifData(activity);
        });
    }

    /**
     * Moves the pager to page 2 and highlights this tab while clearing the other tab's highlight.
     */
    @Override
    public void emoJiGiftListener(IMNChatActivity activity) {
        View faceIconMiddleView = activity.findViewById(R.id.chatPageFaceIcon2);
        BannerCustomChatEmoji mBanner = activity.findViewById(R.id.chatPageFaceBanner);
        faceIconMiddleView.setOnClickListener(v -> {
            mBanner.getViewPager2().setCurrentItem(2);
            activity.findViewById(R.id.chatPageFaceIcon2).setBackgroundColor(Color.parseColor("#F2F2F7"));
            activity.findViewById(R.id.chatPageFaceIcon1).setBackgroundColor(Color.parseColor("#FFFFFF"));
        });
    }

    /**
     * Moves the pager to page 1; the colours are the reverse of the other tab's.
     */
    @Override
    public void emoJiCommonListener(IMNChatActivity activity) {
        BannerCustomChatEmoji mBanner = activity.findViewById(R.id.chatPageFaceBanner);
        View faceIconLeftView = activity.findViewById(R.id.chatPageFaceIcon1);
        faceIconLeftView.setOnClickListener(v -> {
            mBanner.getViewPager2().setCurrentItem(1);
            activity.findViewById(R.id.chatPageFaceIcon1).setBackgroundColor(Color.parseColor("#F2F2F7"));
            activity.findViewById(R.id.chatPageFaceIcon2).setBackgroundColor(Color.parseColor("#FFFFFF"));
        });
    }

    /**
     * Skips the request while a non-empty GIF list is cached. Only a non-empty result is stored,
     * so a failed or empty response leads to a new request the next time the panel opens. Results
     * for a finished page are ignored.
     */
    private void initEmoJiGifData(IMNChatActivity activity) {
        List<emoteHotImgData> gifDatas = IMChatPageFaceManager.getGifList();
        if (gifDatas != null && gifDatas.size() > 0) {
            return;
        }
        RequestManagerNew.getEmoJiGif(new RequestBack() {
            @Override
            public void onFail(String msg, int code, int requestCode) {
                super.onFail(msg, code, requestCode);
            }

            @Override
            public void onSuccess(Object object, String msg, int code, int requestCode) {
                super.onSuccess(object, msg, code, requestCode);
                if (code != 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                if (!(object instanceof emoteHotImgList)) {
                    return;
                }
                AppCompatActivity chatPage = IMNAppUtil.getChatPage();
                if (AppUtils.isPageFinish(chatPage)) {
                    return;
                }
                emoteHotImgList imgList = (emoteHotImgList) object;
                List<emoteHotImgData> imgDataList = imgList.getItems();
                if (imgDataList == null || imgDataList.size() == 0) {
                    return;
                }
                IMChatPageFaceManager.setGifList(imgDataList);
            }
        });
    }

    /*关闭表情面板和软键盘*/
    public void closeEmoJiSoftKeyBord(IMNChatActivity activity) {
        // Closes the suggestion panel, emoji panel and "more" panel, and resets all margins to 0
        // right away. The system keyboard is hidden 100 ms later through a tracked task, and
        // errors from the input manager there are caught and printed.
        EditText inputView = activity.findViewById(R.id.chatPageInput);
        suggestionPanelHide(activity);
        emoJiHide(activity);
        if (softKeyBoardHelper != null) {
            softKeyBoardHelper.close();
        }
        postDelayedTracked(() -> {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                handleKeyboardShowHide(activity, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 100);
        hideBottomMore(activity);
        updateMediaBottomMargin(activity, 0);
        updateContentBottomMargin(activity, 0);
        updateAdPositionBottomMargin(activity, 0);
        updateBusinessPositionBottomMargin(activity, 0);
    }


    @Override
    public void contentScrollListener(IMNChatActivity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.chatPageRecycle);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Runs on every scroll state change, including when a scroll comes to rest, so it can
            // run more than once per gesture. Each run resets the panel flags and closes every
            // panel and the keyboard.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                isClickBottomMore = false;
                showFace = false;
                isClickInput = false;
                showChatSuggestion = false;
                hideBottomMore(activity);
                closeEmoJiSoftKeyBord(activity);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Runs only when A3 is set and the page is live. The text is B3, or "N°C" from count when B3
     * is empty. An unchanged text returns early, and so does a TextView that already shows it,
     * which also skips the wave update.
     */
    @Override
    public void userRelation(IMNChatActivity activity, impageinfo info) {
        if (info == null) {
            return;
        }
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        if (!info.getA3()) {
            return;
        }
        String intimacyDisplay = info.getB3();
        if (TextUtils.isEmpty(intimacyDisplay)) {
            intimacyDisplay = count + "°C";
        }
        if (TextUtils.equals(lastIntimacy, intimacyDisplay)) {
            return;
        }
        intimacy = count;
        lastIntimacy = intimacyDisplay;
        
        // The view is looked up by its resource name, so layouts without that id give null and
        // skip the text.
        TextView intimacyTv = activity.findViewById(AppUtils.getViewId("tvIntimacyDesc"));
        HeartbeatWaveView waveView = activity.findViewById(R.id.viewHeartWave);
        
        if (intimacyTv != null) {
            CharSequence currentIntimacyText = intimacyTv.getText();
            String displayText = currentIntimacyText != null ? currentIntimacyText.toString() : "";
            if (TextUtils.equals(intimacyDisplay, displayText)) {
                return;
            }
            intimacyTv.setText(intimacyDisplay);
        }
        
        if (waveView != null) {
            // The wave height comes from C3 converted to a float.
            waveView.setWaveLevelRatio(AppUtils.stringToFloat(info.getC3()));
        }
    }

    /**
     * Views missing from the layout are skipped.
     */
    private void releaseSvgaView(IMNChatActivity activity, int viewId) {
        SVGAImageView svgaImageView = activity.findViewById(viewId);
        if (svgaImageView != null) {
            SvgaManager.release(svgaImageView);
        }
    }

    /**
     * Needs the top background view; the relation group is then read without a null check. When
     * the relation group is already visible, the score is positive and B3 is empty, the current
     * relation view is kept. Otherwise A3 chooses between the relation style and the plain
     * nickname style, the notice colour follows, and the nickname text uses the page's user name
     * or falls back to getTName().
     */
    public void updateUserRelationship(IMNChatActivity activity, impageinfo info) {
        if (info == null) {
            return;
        }
        if (AppUtils.isPageFinish(activity)) {
            return;
        }

        ImageView ivTopBg = activity.findViewById(R.id.ivTopBarBackground);
        View ivHeartIcon = activity.findViewById(R.id.svgaHeartbeat);
        TextView tvNickname = activity.findViewById(R.id.tvNickname);
        Group groupRelationLayout = activity.findViewById(R.id.relationGroup);
        LinearLayout noticeLinearLayout = activity.findViewById(R.id.chat_notice_lin);
        
        if (ivTopBg != null) {
            if (groupRelationLayout.getVisibility() == View.VISIBLE 
                    && info.getScore() > 0 
                    && TextUtils.isEmpty(info.getB3())) {
                return;
            }

            boolean hasRelation = info.getA3();
            if (hasRelation) {
                handleRelationUIStyle(activity, info);
                ivTopBg.setVisibility(View.VISIBLE);
                ivHeartIcon.setVisibility(View.VISIBLE);
                groupRelationLayout.setVisibility(View.VISIBLE);
                tvNickname.setVisibility(View.GONE);
            } else {
                // The heartbeat animation is released before the view is hidden, so a hidden SVGA
                // does not keep playing.
                if (ivHeartIcon instanceof SVGAImageView) {
                    SvgaManager.release((SVGAImageView) ivHeartIcon);
                }
                ivTopBg.setVisibility(View.GONE);
                ivHeartIcon.setVisibility(View.GONE);
                groupRelationLayout.setVisibility(View.GONE);
                tvNickname.setVisibility(View.VISIBLE);
                ivTopBg.setBackground(null);
            }
            handleChatNoticeUIStyle(noticeLinearLayout, hasRelation, info.getGuardLogo());
            tvNickname.setText(TextUtils.isEmpty(Constants.chatPageUserName) ? info.getTName() : Constants.chatPageUserName);
        }
    }

    /**
     * The guard flag chooses the top background, the heart overlay and the looping heartbeat
     * animation. Avatars, online state and intimacy text are then refreshed. The avatar bounce
     * plays only once per helper instance, 500 ms later, because release does not reset
     * showTopRelationAnim.
     */
    private void handleRelationUIStyle(IMNChatActivity activity, impageinfo info) {
        boolean guardLogo = info.getGuardLogo();
        ImageView ivTopBg = activity.findViewById(R.id.ivTopBarBackground);
        ImageView ivHeartIcon = activity.findViewById(R.id.ivHeartMedal);
        SVGAImageView ivHeartbeat = activity.findViewById(R.id.svgaHeartbeat);
        if (guardLogo) {
            ivTopBg.setImageResource(R.mipmap.threexdjy_chat_page_top_bg_guard);
            SvgaPlayOptions guardLoopOptions = SvgaPlayOptions.loop();
            SvgaManager.playAsset(activity, ivHeartbeat, "chat_page_intimacy_animation_guard.svga", guardLoopOptions);
            ivHeartIcon.setBackgroundResource(R.mipmap.threexdjy_chat_heart_wave_overlay_guard_ic);
        } else {
            ivTopBg.setImageResource(R.mipmap.threexdjy_chat_page_top_bg_normal);
            ivHeartIcon.setBackgroundResource(R.mipmap.threexdjy_chat_heart_wave_overlay_normal_ic);
            SvgaPlayOptions normalLoopOptions = SvgaPlayOptions.loop();
            SvgaManager.playAsset(activity, ivHeartbeat, "chat_page_intimacy_animation_normal.svga", normalLoopOptions);
        }
        topUserIcon(activity, info);
        onlineSate(activity, info);
        userRelation(activity, info);
        if (!showTopRelationAnim) {
            showTopRelationAnim = true;
            ivHeartbeat.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!AppUtils.isPageFinish(activity)) {
                        activity.runOnUiThread(() -> {
                            View ivTopOverlay = activity.findViewById(R.id.chatPageIconLeftGroup);
                            ImageView ivTopRight = activity.findViewById(R.id.chatPageIconRight);
                            startTopAvatarAnim(ivTopOverlay, true);
                            startTopAvatarAnim(ivTopRight, false);
                        });
                    }
                }
            }, 500);
        }
    }

    /**
     * Mirrored keyframes in pixels over 500 ms, both ending at 0. For example, the left group
     * moves 0, -24, 20, -12, 8, 0 while the right avatar moves 0, 20, -24, 8, -12, 0.
     */
    private void startTopAvatarAnim(View target, boolean toLeft) {
        ObjectAnimator bounceAnim;
        if (toLeft) {
            bounceAnim = ObjectAnimator.ofFloat(target, "translationX",
                    0f, -24f, 20f, -12f, 8f, 0f);
        } else {
            bounceAnim = ObjectAnimator.ofFloat(target, "translationX",
                    0f, 20f, -24f, 8f, -12f, 0f);
        }
        bounceAnim.setDuration(500);
        bounceAnim.start();
    }

    /**
     * Applies only to a visible notice bar. With a relation, guard uses the normal colour and
     * non-guard the transparent colour. Without a relation, the normal colour and full opacity
     * come back.
     */
    private void handleChatNoticeUIStyle(LinearLayout chatNoticeLinearLayout, boolean hasRelation, boolean guardLogo) {
        if (chatNoticeLinearLayout != null && chatNoticeLinearLayout.getVisibility() == View.VISIBLE) {
            if (hasRelation) {
                if (guardLogo) {
                    chatNoticeLinearLayout.setBackgroundResource(R.color.chat_page_top_notice_normal_bg_color);
                } else {
                    chatNoticeLinearLayout.setBackgroundResource(R.color.chat_page_top_notice_transparent_bg_color);
                }
            } else {
                chatNoticeLinearLayout.setBackgroundResource(R.color.chat_page_top_notice_normal_bg_color);
                chatNoticeLinearLayout.setAlpha(1);
            }
        }
    }

    /**
     * Inline-bar counterpart of initChatSuggestionData, using scene 3 and the same 15 s tracked
     * timeout. A null parse result fails inside the try and ends in the error text, just like a
     * thrown parse error.
     */
    private void requestSuggestion(IMNChatActivity activity, TextView suggestionText, ImageView suggestionImg) {
        if (activity == null) {
            return;
        }
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            showSuggestionContentError(activity, suggestionText, suggestionImg, suggestionLoadError);
            return;
        }
        ChatPagePresenter presenter = activity.getPresenter();
        if (presenter == null) {
            return;
        }
        presenter.cancelCurrentSuggestionRequest();
        Runnable timeoutTask = postDelayedTracked(() -> {
            if (AppUtils.isPageFinish(activity)) {
                return;
            }
            presenter.cancelCurrentSuggestionRequest();
            showSuggestionContentError(activity, suggestionText, suggestionImg, suggestionLoadError);
        }, 15000L);
        presenter.requestSuggestionContentToken(3, (code, msg, object) -> {
            removeTrackedTask(timeoutTask);
            if (AppUtils.isPageFinish(activity)) {
                return;
            }
            if (code == 0 && object != null) {
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(object);
                    IcebreakerWordsList wordsList = gson.fromJson(json, IcebreakerWordsList.class);
                    showSuggestionContentList(activity, suggestionText, suggestionImg, wordsList.getA());
                } catch (Exception e) {
                    e.printStackTrace();
                    showSuggestionContentError(activity, suggestionText, suggestionImg, suggestionLoadError);
                }
            } else {
                showSuggestionContentError(activity, suggestionText, suggestionImg, msg);
            }
        });
    }

    /**
     * Stops the loading animation, shows the text with the retry icon, and clears
     * currentSuggestionUid, so the next tap on the bar reloads instead of sending the error text.
     */
    private void showSuggestionContentError(IMNChatActivity activity, TextView suggestionText, ImageView suggestionImg, String msg) {
        SVGAImageView suggestionLoading = activity.findViewById(R.id.chatPageSuggestionLoading);
        if (suggestionLoading != null) {
            SvgaManager.release(suggestionLoading);
            suggestionLoading.setVisibility(View.GONE);
        }
        View suggestionContent = activity.findViewById(R.id.chatPageSuggestionContent);
        suggestionContent.setVisibility(View.VISIBLE);
        suggestionImg.setImageResource(R.mipmap.threexdjy_chat_page_icebreaker_try_ic);
        currentSuggestionUid = "";
        suggestionText.setText(msg);
    }

    /**
     * Only the first suggestion is shown. Its id becomes currentSuggestionUid, which
     * suggestionClick sends with the text.
     */
    private void showSuggestionContentList(IMNChatActivity activity, TextView suggestionText, ImageView suggestionImg, List<IcebreakerWordsBean> list) {
        if (list == null || list.isEmpty()) {
            showSuggestionContentError(activity, suggestionText, suggestionImg, suggestionLoadEmpty);
            return;
        }
        SVGAImageView suggestionLoading = activity.findViewById(R.id.chatPageSuggestionLoading);
        if (suggestionLoading != null) {
            SvgaManager.release(suggestionLoading);
            suggestionLoading.setVisibility(View.GONE);
        }
        View suggestionContent = activity.findViewById(R.id.chatPageSuggestionContent);
        suggestionContent.setVisibility(View.VISIBLE);
        suggestionImg.setImageResource(R.mipmap.threexdjy_chat_page_icebreaker_send_ic);
        IcebreakerWordsBean current = list.get(0);
        String word = current.getB();
        String uid = current.getA();
        suggestionText.setText(word);
        currentSuggestionUid = uid;
    }

    /**
     * An empty result means no sendable suggestion is shown.
     */
    private String getSuggestionUid() {
        return currentSuggestionUid;
    }

    /**
     * Sends with type 2 and the topic id; quick replies use type 1 with no id.
     */
    private void sendSuggestion(String contentText, String topicId) {
        if (dataHelper == null) {
            dataHelper = IMNAppUtil.getDataHelper();
        }
        new IMSendMsgTextHelper().sendText(contentText, Constants.chatPageUserId, dataHelper, 2, topicId);
    }

    /**
     * Hides the bar and clears the topic id. The entry and media row come back only when no
     * keyboard is showing, because an open keyboard owns that space.
     */
    private void resetSuggestionState(IMNChatActivity activity, View suggestionPanel) {
        suggestionPanel.setVisibility(View.GONE);
        currentSuggestionUid = "";
        SVGAImageView suggestionLoading = suggestionPanel.findViewById(R.id.chatPageSuggestionLoading);
        ImageView suggestionSend = suggestionPanel.findViewById(R.id.chatPageSuggestionSend);
        View suggestionContent = suggestionPanel.findViewById(R.id.chatPageSuggestionContent);
        if (suggestionLoading != null) {
            SvgaManager.release(suggestionLoading);
            suggestionLoading.setVisibility(View.GONE);
        }
        if (suggestionContent != null) {
            suggestionContent.setVisibility(View.GONE);
        }
        if (suggestionSend != null) {
            suggestionSend.setImageResource(R.mipmap.threexdjy_chat_page_icebreaker_send_ic);
        }
        if (softKeyBoardHelper == null || !softKeyBoardHelper.isShow()) {
            if (activity == null) return;
            showSuggestionEntry(activity);
            View mediaParent = activity.findViewById(R.id.chatPageMediaParent);
            if (mediaParent != null) {
                if (mediaParent.getVisibility() != View.VISIBLE) {
                    mediaParent.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Runs only when T2 is enabled and every view of the bar exists. The bar is shown with the
     * looping loading animation and the content hidden until requestSuggestion fills it.
     */
    private void autoLoadSuggestion(IMNChatActivity activity) {
        if (activity == null) {
            return;
        }
        if (!isAutoLoadSuggestionEntry()) {
            return;
        }
        View suggestionPanel = activity.findViewById(R.id.chatPageSuggestion);
        TextView suggestionText = activity.findViewById(R.id.chatPageSuggestionText);
        ImageView suggestionSend = activity.findViewById(R.id.chatPageSuggestionSend);
        View suggestionContent = activity.findViewById(R.id.chatPageSuggestionContent);
        if (suggestionPanel == null || suggestionText == null || suggestionSend == null || suggestionContent == null) {
            return;
        }
        suggestionPanel.setVisibility(View.VISIBLE);
        SVGAImageView suggestionLoading = activity.findViewById(R.id.chatPageSuggestionLoading);
        if (suggestionLoading != null) {
            SvgaPlayOptions pickLoopOptions = SvgaPlayOptions.loop();
            SvgaManager.playAsset(activity, suggestionLoading, "chat_page_icebreaker.svga", pickLoopOptions);
            suggestionLoading.setVisibility(View.VISIBLE);
        }
        suggestionContent.setVisibility(View.GONE);
        requestSuggestion(activity, suggestionText, suggestionSend);
    }

    private void hideSuggestionEntry(IMNChatActivity activity) {
        if (activity == null) {
            return;
        }
        ImageView suggestionEntry = activity.findViewById(R.id.operationIcebreakerContainer);
        if (suggestionEntry != null) {
            suggestionEntry.setVisibility(View.GONE);
        }
    }

    /**
     * The entry appears only when S2 enables it, the send button is not visible and the inline bar
     * is not visible; otherwise its visibility is left unchanged.
     */
    private void showSuggestionEntry(IMNChatActivity activity) {
        if (activity == null) {
            return;
        }
        if (!isSuggestionEntryEnabled()) {
            return;
        }
        TextView sendButton = activity.findViewById(R.id.chatPageSend);
        if (sendButton != null && sendButton.getVisibility() == View.VISIBLE) {
            return;
        }
        // 话题栏展示时不显示入口
        View suggestionPanel = activity.findViewById(R.id.chatPageSuggestion);
        if (suggestionPanel != null && suggestionPanel.getVisibility() == View.VISIBLE) {
            return;
        }
        ImageView suggestionEntry = activity.findViewById(R.id.operationIcebreakerContainer);
        if (suggestionEntry != null) {
            suggestionEntry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the inline bar without clearing currentSuggestionUid.
     */
    private void hideSuggestion(IMNChatActivity activity) {
        if (activity == null) {
            return;
        }
        View suggestionPanel = activity.findViewById(R.id.chatPageSuggestion);
        if (suggestionPanel != null) {
            suggestionPanel.setVisibility(View.GONE);
        }
    }

    /**
     * When the keyboard opens while the input has focus, the inline bar loads and the entry hides.
     * When the keyboard closes, any running suggestion request is cancelled so its answer cannot
     * show up later, and the entry comes back.
     */
    private void handleKeyboardShowHide(IMNChatActivity activity, boolean isKeyboardShow) {
        if (activity == null) {
            return;
        }
        EditText inputView = activity.findViewById(R.id.chatPageInput);
        if (inputView == null) {
            return;
        }
        if (isKeyboardShow) {
            if (inputView.hasFocus()) {
                autoLoadSuggestion(activity);
                hideSuggestionEntry(activity);
            }
        } else {
            ChatPagePresenter presenter = activity.getPresenter();
            if (presenter != null) {
                presenter.cancelCurrentSuggestionRequest();
            }
            showSuggestionEntry(activity);
        }
    }

    /**
     * Reads the current page's user info and treats missing info as disabled.
     */
    private boolean isSuggestionEntryEnabled() {
        impageinfo info = IMNAppUtil.getUserInfo();
        return info != null ? info.getS2() : false;
    }

    /**
     * Same rule as the entry switch, using T2.
     */
    private boolean isAutoLoadSuggestionEntry() {
        impageinfo info = IMNAppUtil.getUserInfo();
        return info != null ? info.getT2() : false;
    }

    /**
     * Lets pendingMainTasks list only tasks that have not run yet. List removal uses object
     * identity, so callers must keep the wrapper returned by postDelayedTracked.
     */
    private final class TrackedRunnable implements Runnable {
        private final Runnable delegate;

        private TrackedRunnable(Runnable delegate) {
            this.delegate = delegate;
        }

        @Override
        public void run() {
            synchronized (pendingMainTasks) {
                // The wrapper leaves the list before the delegate runs, so a delegate that posts
                // new tracked tasks never finds itself still listed.
                pendingMainTasks.remove(this);
            }
            delegate.run();
        }
    }
}
