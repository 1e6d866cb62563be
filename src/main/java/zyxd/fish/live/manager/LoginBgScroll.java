/*
 * Keeps a login background image scrolling slowly back and forth inside a ScrollView that ignores
 * touches. start picks the background drawable by UI type, then posts a handler task that moves
 * the scroll position 2 px every 10 ms and reverses at either end. All state is static and shared.
 * A new start therefore calls stop first to cancel the previous task, and stop later clears the
 * image background once the login page is no longer in front.
 */
package zyxd.fish.live.manager;

import android.widget.ImageView;
import android.widget.ScrollView;

import com.callenia.baselibrary.manager.PageManager;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

import java.lang.ref.WeakReference;

/**
 * 登录页背景自动滚动
 */
public abstract class LoginBgScroll {

    /**
     * Weak, so the static field does not keep the image view alive; start and stop's delayed check
     * both clear it.
     */
    private static WeakReference ivRef;
    private static Runnable task;
    private static int count = 0;
    /**
     * Once stop is true, any run of the task returns without re-posting itself.
     */
    private static boolean isUp = true, stop;


    public static void start(ScrollView scrollView, final ImageView imageView) {
        // Cancels any previous task, and the stop flag it sets is reset just below. Its delayed
        // check still runs a second later and reads ivRef at that time, so it acts on the image
        // view set here.
        stop();
        count = 0;
        isUp = true;
        stop = false;
        if (ivRef != null) {
            ImageView v = (ImageView) ivRef.get();
            if (v != null) {
                v.setBackground(null);
            }
            ivRef.clear();
            ivRef = null;
        }
        imageView.setBackground(null);
        switch (InitConfig.UI_TYPE) {
            case UI10:
            case UI11:
            case UI12:
            case UI13:
            case UI24:
            case UI14:
            case UI23:
            case UI25:
            case UI26:
                imageView.setBackgroundResource(R.mipmap.threexdjy_login_bg3);
                break;
            default:
                int isOpen = new FishInitManager().showLoginBgCheck();
                if (isOpen == 1) {
                    imageView.setBackgroundResource(R.mipmap.threexdjy_login_bg3);
                } else {
                    imageView.setBackgroundResource(R.mipmap.threexdjy_login_bg2);
                }
                break;
        }

        // Returning true consumes every touch, so only the task moves the view.
        scrollView.setOnTouchListener((v, event) -> true);
        ivRef = new WeakReference(imageView);
        task = new Runnable() {
            @Override
            public void run() {
                if (stop) {
                    return;
                }
                if (isUp) {
                    count = count + 2;
                } else {
                    count = count - 2;
                }
                // ScrollView clamps scrollTo to its range, so scrollY stops at the maximum while
                // count keeps growing. With a 100 px range, count 104 exceeds 100 + 2 and the
                // direction turns; on the way back, count -2 turns it up again.
                int height = scrollView.getScrollY() + 2;
                if (isUp) {
                    if (count > height) {
                        isUp = false;
                    }
                } else {
                    if (count < 0) {
                        isUp = true;
                    }
                }
                scrollView.scrollTo(0, count);
                ZyBaseAgent.HANDLER.postDelayed(this, 10);
            }
        };
        ZyBaseAgent.HANDLER.post(task);
    }

    public static void stop() {
        if (task != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(task);
            task = null;
        }
        count = 0;
        isUp = true;
        stop = true;
        // 延迟检查，登录页不在前台时清除背景
        try {
            // After 1 s, if the page named LoginPageNew is not in front, the background is cleared
            // and the reference dropped; otherwise both are kept.
            ZyBaseAgent.HANDLER.postDelayed(() -> {
                boolean showLogin = PageManager.isPageOnFront("LoginPageNew");
                if (!showLogin && ivRef != null) {
                    ImageView v = (ImageView) ivRef.get();
                    if (v != null) {
                        v.setBackground(null);
                    }
                    ivRef.clear();
                    ivRef = null;
                }
            }, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
