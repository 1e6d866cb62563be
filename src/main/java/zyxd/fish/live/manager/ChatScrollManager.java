/*
 * Runs a one-line banner that slides items across a HorizontalScrollView and rests on each one.
 * show picks an item list and fills the view's screenContent row with a blank screen-wide lead
 * view, then one screen-wide view per item. It then starts a chain of one-shot timers. Each tick
 * scrolls 30 px and then waits 3 s at a screen-wide boundary, reschedules itself after 100 ms, or
 * ends the run through hide once the view stops advancing. All state is static, so the scrolling
 * flag turns away further show calls until hide or onDestroy clears it.
 */
package zyxd.fish.live.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ChatScrollManager {
    /**
     * The one pending one-shot timer; createTimer and clearTimer replace and cancel it under the
     * class lock.
     */
    private static Timer timer;
    /**
     * scrolling is set from the start of a run until hide, onDestroy or the end-of-content branch
     * clears it; isPause is set only by the tick that starts a 3 s wait and is cleared by the
     * following tick.
     */
    private static boolean scrolling, isPause;
    /**
     * offsetX is the step per tick in px. currentX counts the steps of the current run and can run
     * ahead of the real offset once the view stops moving. showPosition is the index of the item
     * at rest, published to ScreenBannerData.
     */
    private static int offsetX = 30, currentX, showPosition;

    public static void show(Activity activity, android.widget.HorizontalScrollView hsv, boolean methodNext) {
        if (scrolling) {
            return;
        }
        if (hsv == null) {
            return;
        }
        List<TvResInfoItem> bannerList;
        // True restarts from the gift list (getData), stops ScreenScrollManager's timer and zeroes
        // both counters; false takes the chat list and keeps currentX and showPosition as they
        // were.
        if (methodNext) {
            try {
                currentX = 0;
                showPosition = 0;
                ScreenScrollManager.clearTimer();
                hsv.scrollTo(0, 0);
                bannerList = ScreenBannerData.getData();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            bannerList = ScreenBannerData.getChatData();
        }
        if (bannerList != null && bannerList.size() > 0) {
            scrolling = true;
            show(hsv);
            // Returning true consumes every touch, so the user cannot drag the view and move
            // scrollX away from what the ticks expect.
            hsv.setOnTouchListener((view, event) -> true);
            LinearLayout screenLayout = hsv.findViewById(R.id.screenContent);
            // Clears the previous run's views so items are not appended twice.
            screenLayout.removeAllViews();
            int width = AppUtils.getWidthPx(activity);
            int itemHeight = AppUtil.dip2px(activity, 52.0F);
            // At scroll 0 the blank lead view fills the screen, so the first item slides in from
            // the right and is fully shown at scrollX equal to width, the first pause point.
            loadHeadView(activity, screenLayout, width, itemHeight);
            for (TvResInfoItem item : bannerList) {
                loadContentView(activity, item, screenLayout, width, itemHeight);
            }
            initTask2(hsv, width);
        } else {
            // An empty or null list only cancels the timer; the view's visibility is left
            // unchanged.
            clearTimer();
        }
    }

    /*默认添加一个屏占位view*/
    private static void loadHeadView(Activity activity, LinearLayout screenLayout, int viewWidth, int height) {
        View headView = new RelativeLayout(activity);
        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // This overrides the MATCH_PARENT given to the constructor, so the lead view is exactly
        // one screen wide.
        params.width = viewWidth;
        params.height = height;
        headView.setLayoutParams(params);
        headView.setLayoutParams(params);
        screenLayout.addView(headView);
    }

    /*添加有效内容*/
    private static void loadContentView(Activity activity, TvResInfoItem item, LinearLayout screenLayout, int viewWidth, int height) {
        // Only the screenGiftParent view is added to the row, sized to the screen width and the 52
        // dp item height, so each item spans one pause interval.
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(activity).inflate(R.layout.threexdjy_screen_gift_view, null);
        /*内容view*/
        android.widget.LinearLayout contentParent = contentView.findViewById(R.id.screenGiftParent);
        LinearLayout.LayoutParams contentParams;
        contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.width = viewWidth;
        contentParams.height = height;
        contentParams.gravity = Gravity.CENTER_HORIZONTAL;
        contentParent.setLayoutParams(contentParams);
        contentParent.setLayoutParams(contentParams);
        screenLayout.addView(contentParent);
        /*用户头像*/
        ImageView iconUser = contentView.findViewById(R.id.screenGiftUserIcon);
        /*礼物图标*/
        ImageView iconContent = contentView.findViewById(R.id.screenGiftIcon);
        // Color.alpha(0) is 0, and resource id 0 clears the background before Glide loads the
        // icon.
        iconContent.setBackgroundResource(Color.alpha(0));
        /*用户昵称*/
        TextView nameSender = contentView.findViewById(R.id.screenGiftSenderName);
        /*用户昵称*/
        TextView nameReceiver = contentView.findViewById(R.id.screenGiftReceiverName);
        /*赠送文本*/
        TextView sendTxt = contentView.findViewById(R.id.screenGiftSenderTxt);
        /*礼物名称*/
        TextView giftName = contentView.findViewById(R.id.screenGiftName);
        TextView subtitle = contentView.findViewById(R.id.screenGiftSubTitle);
        ImageView bgIcon = contentView.findViewById(R.id.screenGiftBgIcon);
        /*内容赋值*/
        nameSender.setText(AppUtils.splitDate(item.getS1(), 3));
        nameReceiver.setText(AppUtils.splitDate(item.getS3(), 3));
        sendTxt.setText(" " + item.getS2() + " ");
        subtitle.setText(item.getSubtitle());
        // Type 1 shows sender, receiver and gift name from S4 on the gift background; any other
        // type hides the receiver and shows S3 as the gift name on the action background.
        if (item.getType() == 1) {
            nameReceiver.setVisibility(TextView.VISIBLE);
            giftName.setText(" " + item.getS4());
            bgIcon.setBackgroundResource(R.mipmap.threexdjy_bg_screen_gift);
        } else {
            nameReceiver.setVisibility(TextView.GONE);
            giftName.setText(" " + item.getS3());
            bgIcon.setBackgroundResource(R.mipmap.threexdjy_bg_screen_action);
        }
        contentView.setOnClickListener((view -> {
            // The tracking event is logged and the page opened only for a non-empty url, using
            // ZyBaseAgent.getActivity() rather than the activity passed in.
            if (!TextUtils.isEmpty(item.getUrl())) {
                AppUtil.trackEvent(activity, "click_FloatingScreen");/*公屏 跳转链接 埋点*/
                AppUtil.jumpToMyWebPageUserId(ZyBaseAgent.getActivity(), item.getUrl(), "活动", false);
            }
        }));
        /*显示用户头像*/
        GlideUtilNew.loadCircleIcon(iconUser, item.getIcon1());
        GlideUtilNew.loadCircle(iconContent, item.getIcon2(), R.mipmap.threexdjy_iv_bg_tv_gift_default);
    }

    private static void initTask2(HorizontalScrollView hsv, final int width) {
        clearTimer();
        // Publishes the index before scrolling starts, which is 0 after a methodNext reset.
        ScreenBannerData.setShowPosition(showPosition);// 设置当前显示item
        createTimer(hsv, width, 100);
    }

    public static TimerTask getTimeTask(HorizontalScrollView hsv, final int
            width) {
        return new TimerTask() {
            @Override
            public void run() {
                // Pause point is the width rounded up to a multiple of offsetX; e.g. width 1080 and
                // offsetX 30 give 1080 + 0 = 1080, so the view pauses at every multiple of 1080
                // px, once per screen-wide item.
                int finish = (offsetX - width % offsetX) % offsetX + width;
                int currentPosition; // 获取滚动的距离
                try {
                    // Runs on the Timer thread; any failure while scrolling or reading the offset
                    // ends the run through hide.
                    hsv.scrollBy(offsetX, 0);// 设置每次滚动的距离
                    currentPosition = hsv.getScrollX();
                } catch (Exception e) {
                    e.printStackTrace();
                    hide(hsv);
                    return;
                }
                // An offset still at 0 after scrolling means the view did not move, so the tick
                // retries after 100 ms without counting a step.
                if (currentPosition == 0) { // 未发生滚动，重新计时
                    clearTimer();
                    createTimer(hsv, width, 100);
                    return;
                }
                // Once the view is clamped at its end, getScrollX stays at M while currentX keeps
                // growing. Trace: currentX goes M-30, M, M+30, and at M+60 it exceeds M+30, so the
                // run ends and the data is cleared.
                if (currentX > currentPosition + offsetX) {
                    scrolling = false;
                    hide(hsv);
                    ScreenBannerData.clear();
                } else {
                    currentX = currentX + offsetX;
                    // With width 1000, finish is 1020, so the pauses fall at 1020, 2040 and so on.
                    // isPause blocks two pauses in a row at an offset that has not changed.
                    if (!isPause && currentPosition >= finish && currentPosition % finish == 0) {
                        isPause = true;
                        clearTimer();
                        showPosition++;
                        ScreenBannerData.setShowPosition(showPosition);// 设置当前显示item
                        createTimer(hsv, width, 3000);
                    } else {
                        isPause = false;
                        clearTimer();
                        // Ordinary step: ScreenBannerData is told scrolling continues, and the
                        // next tick runs in 100 ms.
                        ScreenBannerData.scrollIng();
                        createTimer(hsv, width, 100);
                    }
                }
            }
        };
    }

    /**
     * Because Timer.cancel lets a running task finish, a tick may call this on its own timer and
     * then schedule the next one.
     */
    public static synchronized void clearTimer() {
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    private static synchronized void createTimer(HorizontalScrollView hsv, final int width, long time) {
        // A new Timer is made for each step because a cancelled Timer cannot accept new tasks.
        clearTimer();
        timer = new Timer();
        timer.schedule(getTimeTask(hsv, width), time);
    }

    public static void hide(HorizontalScrollView hsv) {
        clearTimer();
        scrolling = false;
        if (hsv != null) {
            // Visibility is changed through the main handler because hide is reached from the
            // Timer thread.
            ZyBaseAgent.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    hsv.setVisibility(HorizontalScrollView.GONE);
                }
            });
        }
    }

    /**
     * The flag is reset and any running timer is cancelled here.
     */
    public static void onDestroy() {
        // Unlike hide, this leaves the view's visibility and the counters unchanged.
        scrolling = false;
        clearTimer();
    }

    private static void show(HorizontalScrollView hsv) {
        if (hsv != null) {
            ZyBaseAgent.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    // The view becomes visible only if getData is non-null when the post runs,
                    // which also applies to runs started from the chat list.
                    if (ScreenBannerData.getData() != null) {
                        hsv.setVisibility(HorizontalScrollView.VISIBLE);
                    }
                }
            });
        }
    }
}
