/*
 * Shows a horizontally scrolling banner of gift and activity items across the top of the screen
 * and auto-scrolls it page by page until it runs out. show picks the item list, rebuilds the
 * content as one blank screen-wide page followed by one page per item, then starts a tick chain.
 * Each tick is a single-shot Timer whose task posts to the main handler, scrolls 30 px and
 * schedules the next tick: 100 ms later normally, or 3000 ms later at a page boundary. The pause
 * flag, scrolling flag, scrolled distance, page counter and timer are static, so every caller
 * shares one banner run.
 */
package zyxd.fish.live.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.TvResInfoItem;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import zyxd.fish.live.data.ScreenBannerData;
import zyxd.fish.live.utils.AppUtil;

/**
 * 滚动顶部布局
 */
public abstract class ScreenScrollManager {

    /**
     * Set on the tick that starts a 3000 ms pause so the next tick always takes the 100 ms path,
     * even if it still lands on a boundary.
     */
    private static boolean isPause = false;
    /**
     * True from a successful show until the run ends or hide is called; while true, non-full shows
     * are ignored.
     */
    private static boolean scrolling = false;
    /**
     * Distance the ticks have asked to scroll, 30 px per counted tick, compared with the real
     * scroll offset to detect that the end is reached.
     */
    private static int currentX = 0;
    /**
     * Index of the page currently paused on, published to ScreenBannerData; reset only by a full
     * show.
     */
    private static int showPosition = 0;

    /**
     * 显示大屏
     */
    public static void show(Activity ac, HorizontalScrollView viewTvScroll, boolean isFull) {
        // The chat banner is torn down on every call, before any early return.
        ChatScrollManager.onDestroy();
        // A full show always restarts the run, while a non-full show never interrupts one already
        // scrolling.
        if (!isFull && scrolling) {
            return;
        }

        if (viewTvScroll == null) {
            return;
        }
        List<TvResInfoItem> data;

        // A full show rewinds everything to the start, and any exception while resetting or
        // fetching data aborts without showing anything.
        if (isFull) {
            try {
                currentX = 0;
                showPosition = 0;
                ChatScrollManager.clearTimer();
                viewTvScroll.scrollTo(0, 0);
                data = ScreenBannerData.getData();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            data = ScreenBannerData.getChatData();
        }
        // With no items, any pending tick is cancelled; scrolling keeps its previous value.
        if (data == null || data.size() <= 0) {
            clearTimer();
            return;
        }
        scrolling = true;
        show(viewTvScroll);
        // Consuming every touch stops the user dragging the view, so the offset changes only
        // through the ticks and stays in step with currentX.
        viewTvScroll.setOnTouchListener((v, event) -> true);
        LinearLayout screenContent = viewTvScroll.findViewById(R.id.screenContent);
        // Views from a previous run are dropped before the pages are rebuilt.
        screenContent.removeAllViews();
        int pageWidth = AppUtils.getWidthPx(ac);
        int pageHeight = AppUtil.dip2px(ac, 52);

        // 头部空白View
        loadHeadView(ac, screenContent, pageWidth, pageHeight);
        // 内容布局
        for (TvResInfoItem it : data) {
            loadContentView(ac, it, screenContent, pageWidth, pageHeight);
        }
        // Scrolling starts at offset 0, where only the blank head page is visible.
        initTask2(viewTvScroll, pageWidth);
    }

    /**
     * 加载头部View
     */
    private static void loadHeadView(Activity ac, LinearLayout screenContent, int pageWidth, int pageHeight) {
        // An empty page exactly one screen wide, so the first item starts fully off-screen to the
        // right and slides in.
        View frameLayout = new RelativeLayout(ac);
        LinearLayout.LayoutParams frameLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pageHeight);
        frameLayoutParam.width = pageWidth;
        frameLayoutParam.height = pageHeight;
        frameLayout.setLayoutParams(frameLayoutParam);
        frameLayout.setLayoutParams(frameLayoutParam);
        screenContent.addView(frameLayout);
    }

    /**
     * 加载内容布局
     */
    private static void loadContentView(Activity ac, TvResInfoItem it, LinearLayout screenContent, int pageWidth, int pageHeight) {
        // Inflated without a parent; the layout params are set by hand below so each item fills
        // exactly one screen width and the 52 dp height.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(ac).inflate(R.layout.threexdjy_screen_gift_view, null);
        LinearLayout contentLayout = view.findViewById(R.id.screenGiftParent);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.width = pageWidth;
        param.height = pageHeight;
        param.gravity = Gravity.CENTER_HORIZONTAL;
        contentLayout.setLayoutParams(param);
        contentLayout.setLayoutParams(param);
        screenContent.addView(contentLayout);

        // 发送者头像
        ImageView ivGiftUserIcon = view.findViewById(R.id.screenGiftUserIcon);
        // 礼物图标
        ImageView ivGiftIcon = view.findViewById(R.id.screenGiftIcon);
        //背景透明处理
        ivGiftIcon.setBackgroundResource(Color.alpha(0));
        // 发送者昵称
        TextView tvGiftSenderName = view.findViewById(R.id.screenGiftSenderName);
        // 接受者昵称
        TextView tvGiftReceiverName = view.findViewById(R.id.screenGiftReceiverName);
        // 描述文案
        TextView tvGiftSenderTxt = view.findViewById(R.id.screenGiftSenderTxt);
        // 礼物名称
        TextView tvGiftName = view.findViewById(R.id.screenGiftName);
        // 描述文案
        TextView tvGiftSubTitle = view.findViewById(R.id.screenGiftSubTitle);
        // 背景图标
        ImageView ivBgIcon = view.findViewById(R.id.screenGiftBgIcon);
        // 赋值文案与背景图
        tvGiftSenderName.setText(AppUtils.splitDate(it.getS1(), 3));
        // The receiver name is always filled in but only shown for type 1.
        tvGiftReceiverName.setText(AppUtils.splitDate(it.getS3(), 3));
        tvGiftSenderTxt.setText((" " + it.getS2() + " "));
        tvGiftSubTitle.setText(it.getSubtitle());
        // Type 1 uses the receiver, s4 as the name and the gift background; any other type hides
        // the receiver, reuses s3 as the name and uses the action background.
        if (it.getType() == 1) {
            tvGiftReceiverName.setVisibility(View.VISIBLE);
            tvGiftName.setText((" " + it.getS4()));
            ivBgIcon.setBackgroundResource(R.mipmap.threexdjy_bg_screen_gift);
        } else {
            tvGiftReceiverName.setVisibility(View.GONE);
            tvGiftName.setText((" " + it.getS3()));
            ivBgIcon.setBackgroundResource(R.mipmap.threexdjy_bg_screen_action);
        }
        // 照片
        GlideUtilNew.loadCircleIcon(ivGiftUserIcon, it.getIcon1());
        // 图标
        GlideUtilNew.loadCircle(ivGiftIcon, it.getIcon2(), R.mipmap.threexdjy_iv_bg_tv_gift_default);
        // Clicks do nothing unless the item has a URL; otherwise the click is tracked and the URL
        // opens as a web page.
        view.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(it.getUrl())) {
                AppUtil.trackEvent(ac, "click_FloatingScreen");
                AppUtil.jumpToMyWebPageUserId(ZyBaseAgent.getActivity(), it.getUrl(), "活动", false);
            }
        });
    }

    /**
     * 滚动启动
     */
    private static void initTask2(HorizontalScrollView viewTvScroll, int pageWidth) {
        // Any earlier chain is cancelled first so only one tick chain runs, and the current page
        // index is published before the first tick 100 ms later.
        clearTimer();
        ScreenBannerData.setShowPosition(showPosition);
        createTimer(viewTvScroll, pageWidth, 100);
    }

    /**
     * 滚动任务
     */
    public static TimerTask getTimeTask(HorizontalScrollView viewTvScroll, int pageWidth) {
        // Every tick scrolls 30 px. turning is pageWidth rounded up to a multiple of 30: for
        // pageWidth 1080 it is 1080, and for 1081 it is 1110.
        int ruleWidth = 30;
        //滚动规则：滚动大小为 30，，增加每帧主动停顿的逻辑
        int turning = pageWidth + (ruleWidth - pageWidth % ruleWidth) % ruleWidth;
        return new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer thread, not the main thread, so each step is posted to
                // the main handler; any exception while scrolling hides the banner.
                ZyBaseAgent.HANDLER.post(() -> {
                    int scrollX;
                    try {
                        // The scroll is always applied before the checks, so even the tick that
                        // starts a pause moves the view 30 px.
                        viewTvScroll.scrollBy(ruleWidth, 0);
                        scrollX = viewTvScroll.getScrollX();
                    } catch (Exception e) {
                        e.printStackTrace();
                        hide(viewTvScroll);
                        return;
                    }
                    // An offset still at 0 means the scroll did not move; the tick is retried
                    // without counting it toward currentX or testing for the end.
                    if (scrollX == 0) {
                        clearTimer();
                        createTimer(viewTvScroll, pageWidth, 100);
                        return;
                    }
                    // 滚完所有页面
                    if (currentX > scrollX + ruleWidth) {
                        scrolling = false;
                        hide(viewTvScroll);
                        ScreenBannerData.clear();
                        return;
                    }

                    currentX += ruleWidth;
                    // A pause happens only on a multiple of turning at or past the first page.
                    // Example with pageWidth 1080: offsets 1080, 2160 and so on pause, so each
                    // item is held fully in view for 3000 ms.
                    if (isPause || scrollX < turning || scrollX % turning != 0) {
                        isPause = false;
                        clearTimer();
                        ScreenBannerData.scrollIng();
                        createTimer(viewTvScroll, pageWidth, 100);
                    } else {
                        isPause = true;
                        clearTimer();
                        // 主动增加停顿
                        showPosition++;
                        ScreenBannerData.setShowPosition(showPosition);
                        createTimer(viewTvScroll, pageWidth, 3000);
                    }
                });
            }
        };
    }

    /**
     * Purges and cancels the shared Timer and drops it, so a later createTimer starts from
     * nothing; exceptions are only printed.
     */
    public static synchronized void clearTimer() {
        try {

            if (timer != null) {
                timer.purge();
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滚动计时器
     */
    private static Timer timer;

    /**
     * period is a one-time delay, not a repeat interval: each Timer runs exactly one task, and the
     * chain continues only because every tick creates the next Timer.
     */
    private static synchronized void createTimer(HorizontalScrollView viewTvScroll, int pageWidth, long period) {
        try {
            clearTimer();
            timer = new Timer();
            timer.schedule(getTimeTask(viewTvScroll, pageWidth), period);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏
     */
    public static void hide(HorizontalScrollView viewTvScroll) {
        // The timer and flag are reset at once on the calling thread, while the view is hidden
        // later on the main thread.
        clearTimer();
        scrolling = false;
        if (viewTvScroll != null) {
            ZyBaseAgent.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    viewTvScroll.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 显示布局
     */
    private static void show(HorizontalScrollView viewTvScroll) {

        if (viewTvScroll != null) {
            ZyBaseAgent.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    // Visibility depends on the full-banner data being present, even when the run
                    // was started with chat data.
                    if (ScreenBannerData.getData() != null) {
                        viewTvScroll.setVisibility(View.VISIBLE);
                    }

                }
            });
        }

    }

}
