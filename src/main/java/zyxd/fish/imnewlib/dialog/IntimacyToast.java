/*
 * Shows a slide-down banner in the chat screen when the intimacy level with another user changes,
 * and maps levels 1 to 9 to a title, a background image and an upgrade message. show() runs its
 * checks on a new thread and asks isShow(), which reads and writes a cached record per user pair,
 * whether this level already appeared. It then hands startShow() to the main thread. startShow()
 * plays the entry animation, schedules the exit animation and the hiding of the views, and sends
 * an intimacy message through IMNSendMsgManger. The animations, the scheduled tasks and the
 * animated view are kept in static fields, and recycle() cancels and clears them before each new
 * banner.
 */
package zyxd.fish.imnewlib.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.chatpage.parser.IMNSendMsgManger;

public class IntimacyToast {

    /**
     * Maps levels 1 to 9 to their titles; each title also appears inside the matching key of
     * intimacyLevelMap.
     */
    private static final HashMap<Integer, String> titleMap = new HashMap<>();

    static {
        titleMap.put(1, "美好初遇");
        titleMap.put(2, "怦然心动");
        titleMap.put(3, "倾心相知");
        titleMap.put(4, "心心相惜");
        titleMap.put(5, "情意绵绵");
        titleMap.put(6, "柔情蜜意");
        titleMap.put(7, "如胶似漆");
        titleMap.put(8, "比翼双飞");
        titleMap.put(9, "日久天长");
    }

    /**
     * A level outside 1 to 9, such as 0 or 10, gives an empty string, and startShow() sets that as
     * the banner title.
     */
    public static String getTitle(int level) {
        if (titleMap.containsKey(level)) {
            return titleMap.get(level);
        }
        return "";
    }

    /**
     * Keys are complete notice texts, so getLevel() only finds a message when its input equals a
     * whole key.
     */
    private static final HashMap<String, String> intimacyLevelMap = new HashMap<>();

    static {
        intimacyLevelMap.put("恭喜你们达成【美好初遇】亲密关系", "[恭喜升级]亲密等级升级到Lv1级，解锁视频通话功能");
        intimacyLevelMap.put("恭喜你们达成【怦然心动】亲密关系", "[恭喜升级]亲密等级升级到Lv2级，解锁发图片功能");
        intimacyLevelMap.put("恭喜你们达成【倾心相知】亲密关系", "[恭喜升级]亲密等级升级到Lv3级");
        intimacyLevelMap.put("恭喜你们达成【心心相惜】亲密关系", "[恭喜升级]亲密等级升级到Lv4级");
        intimacyLevelMap.put("恭喜你们达成【情意绵绵】亲密关系", "[恭喜升级]亲密等级升级到Lv5级，解锁视频亲密礼物");
        intimacyLevelMap.put("恭喜你们达成【柔情蜜意】亲密关系", "[恭喜升级]亲密等级升级到Lv6级");
        intimacyLevelMap.put("恭喜你们达成【如胶似漆】亲密关系", "[恭喜升级]亲密等级升级到Lv7级，获得专属勋章");
        intimacyLevelMap.put("恭喜你们达成【比翼双飞】亲密关系", "[恭喜升级]亲密等级升级到Lv8级，获得专属勋章");
        intimacyLevelMap.put("恭喜你们达成【日久天长】亲密关系", "[恭喜升级]亲密等级升级到Lv9级，获得专属勋章");
    }

    private static final HashMap<Integer, Integer> resIdMap = new HashMap<>();

    static {
        resIdMap.put(1, R.mipmap.chat_page_guard_lv_one);
        resIdMap.put(2, R.mipmap.chat_page_guard_lv_two);
        resIdMap.put(3, R.mipmap.chat_page_guard_lv_three);
        resIdMap.put(4, R.mipmap.chat_page_guard_lv_four);
        resIdMap.put(5, R.mipmap.chat_page_guard_lv_five);
        resIdMap.put(6, R.mipmap.chat_page_guard_lv_six);
        resIdMap.put(7, R.mipmap.chat_page_guard_lv_seven);
        resIdMap.put(8, R.mipmap.chat_page_guard_lv_eight);
        resIdMap.put(9, R.mipmap.chat_page_guard_lv_nine);
    }

    /**
     * Falls back to the level-one background for any unmapped level, e.g. getBgResId(12) returns
     * chat_page_guard_lv_one.
     */
    public static int getBgResId(int level) {
        int resId = R.mipmap.chat_page_guard_lv_one;
        if (resIdMap.containsKey(level)) {
            Integer res = resIdMap.get(level);
            if (res != null && res != 0) {
                resId = res;
            }
        }
        return resId;
    }

    /**
     * Returns the upgrade message only for an exact key match. The 【怦然心动】 notice gives the Lv2
     * message, while the same text with a trailing space passes the prefix check but fails the key
     * lookup and returns "".
     */
    public static String getLevel(String content) {
        LogUtil.logLogic("获取等级亲密：" + content);
        if (TextUtils.isEmpty(content)) {
            LogUtil.logLogic("获取等级亲密：empty");
            return "";
        }
        if (!content.contains("恭喜你们达成【")) {
            LogUtil.logLogic("获取等级亲密：not contain content");
            return "";
        }
        if (!intimacyLevelMap.containsKey(content)) {
            LogUtil.logLogic("获取等级亲密：not contain key");
            return "";
        }
        LogUtil.logLogic("获取等级亲密,content:" + intimacyLevelMap.get(content));
        return intimacyLevelMap.get(content);
    }

    // Returns true if this level was already shown for this user pair; otherwise caches the level and returns false.
    private static boolean isShow(String userId, int level) {
        // Level 0 is treated as already shown, so it never produces a banner.
        if (level == 0) return true;
        // The key joins the current user's id and the other user's id, e.g. 100 and 200 give
        // "100_200", so each pair keeps its own last shown level.
        String type = AppUtils.getUserId() + "_" + userId;
        String json = CacheData3.INSTANCE.getIntimacyToastInfo();
        // With no cache yet, a new map holding only this pair is stored, and the level counts as
        // not shown.
        if (TextUtils.isEmpty(json)) {
            HashMap<String, Integer> hashMap = new HashMap<>();
            hashMap.put(type, level);
            json = new Gson().toJson(hashMap);
            CacheData3.INSTANCE.setIntimacyToastInfo(json);
            LogUtil.logLogic("亲密度升级 缓存1：" + json);
            return false;
        } else {
            // Only the last shown level per pair is kept. Any different level, higher or lower,
            // replaces it and counts as not shown: with 3 stored, level 4 or 2 returns false and
            // level 3 returns true.
            HashMap<String, Integer> hashMap = new Gson().fromJson(json, new TypeToken<HashMap<String, Integer>>() {
            }.getType());
            if (!hashMap.containsKey(type)) {
                hashMap.put(type, level);
                json = new Gson().toJson(hashMap);
                LogUtil.logLogic("亲密度升级 缓存2：" + json);
                CacheData3.INSTANCE.setIntimacyToastInfo(json);
                return false;
            }
            Integer alreadyLevel = hashMap.get(type);
            LogUtil.logLogic("亲密度升级 已经展示的等级：" + alreadyLevel + "_当前的等级：" + level);
            if (alreadyLevel != null && level != alreadyLevel) {
                hashMap.put(type, level);
                json = new Gson().toJson(hashMap);
                LogUtil.logLogic("亲密度升级 缓存4：" + json);
                CacheData3.INSTANCE.setIntimacyToastInfo(json);
                return false;
            }
        }
        return true;
    }

    public static void show(final Activity context, final int level, final String userId) {
        LogUtil.logLogic("亲密度升级 当前等级：" + level + "_用户：" + userId);
        // The checks and the cache read and write in isShow() run on this new thread, and the view
        // work is moved to the main thread below.
        new Thread(() -> {
            if (context == null || context.isFinishing()) {
                LogUtil.logLogic("亲密度升级 finish");
                return;
            }
            // startShow() looks up the banner views by id, so only an activity whose class simple
            // name is IMNChatActivity passes.
            if (!TextUtils.equals("IMNChatActivity", context.getClass().getSimpleName())) {
                LogUtil.logLogic("亲密度升级 等级 当前不在activity页面");
                return;
            }
            LogUtil.logLogic("亲密度升级 等级：" + level);
            String chatPageUserId = Constants.chatPageUserId;
            // The banner appears only while the open chat belongs to the same user the level
            // change is for.
            if (!TextUtils.equals(userId, chatPageUserId)) {
                LogUtil.logLogic("亲密度升级 等级 当前不在activity页面");
                return;
            }
            // -1 marks a level that has not reached the display threshold.
            if (level == -1) {
                LogUtil.logLogic("亲密度升级 没达到展示等级");
                return;
            }
            if (isShow(userId, level)) {
                LogUtil.logLogic("亲密度升级 已经展示");
                return;
            }
            // startShow() changes views, so it runs directly on the UI thread and is otherwise
            // posted to ZyBaseAgent.HANDLER.
            if (AppUtils.isUiThread()) {
                startShow(context, level, userId);
            } else {
                ZyBaseAgent.HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        startShow(context, level, userId);
                    }
                });
            }
        }).start();
    }

    /**
     * Banner height in pixels for 114dp. It is computed on the first startShow() and used as the
     * slide distance of both animations.
     */
    private static int height;
    /**
     * showTask starts the exit animation and closeTask hides the views and calls recycle(). Both
     * are posted to ZyBaseAgent.HANDLER and removed again by recycle().
     */
    private static Runnable showTask;
    private static Runnable closeTask;
    private static AnimationSet animationSetIn;
    private static AnimationSet animationSetOut;
    /**
     * Held weakly so that the static field does not keep the view alive.
     */
    private static WeakReference<LinearLayout> animationViewRef;

    private static void startShow(Activity activity, int level, String userId) {
        if (height == 0) {
            height = AppUtils.dip2px(114.0F);
        }
        LogUtil.logLogic("亲密度升级 开始展示");
        // recycle() stops any banner still running and nulls both animation sets, so
        // initAnimation() builds them fresh here.
        recycle();
        initAnimation();

        TextView title = activity.findViewById(R.id.chatPageGiftToastTitle);
        title.setText(getTitle(level));

        LinearLayout parentContainer = activity.findViewById(R.id.chatPageGiftToastParentContainer);
        parentContainer.setVisibility(View.VISIBLE);
        LinearLayout parent = activity.findViewById(R.id.chatPageGiftToastParent);
        parent.setBackgroundResource(getBgResId(level));
        parent.setVisibility(View.VISIBLE);
        LinearLayout container = activity.findViewById(R.id.chatPageGiftToastContainer);
        // The entry animation fades the banner in and slides it down from -height over 1000 ms.
        container.startAnimation(animationSetIn);
        container.setVisibility(View.VISIBLE);
        animationViewRef = new WeakReference<>(container);
        // The lambdas capture the views of this activity; recycle() inside closeTask clears the
        // tasks and animations once the banner is hidden.
        closeTask = () -> {
            try {
                parentContainer.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        };

        // Timeline: the entry animation runs from 0 to 1 s, the exit animation starts at 5 s, and
        // the views are hidden at 6 s.
        showTask = () -> {
            if (animationSetOut != null) {
                container.startAnimation(animationSetOut);
            }
            ZyBaseAgent.HANDLER.postDelayed(closeTask, 1000L);
        };
        ZyBaseAgent.HANDLER.postDelayed(showTask, 5000L);
        // Sent each time a banner starts, with the level title, after isShow() has already
        // recorded this level.
        IMNSendMsgManger.sendRaiseIntimacyLevel(getTitle(level), userId, level);
        // The first touch ends the banner early. The listener removes itself, cancels the 5 s
        // task, plays the exit animation and posts closeTask for 1 s later. It returns true to
        // consume the touch. If closeTask has already run, the field is null and nothing is
        // posted.
        parentContainer.setOnTouchListener((v, e) -> {
            if (parentContainer != null) {
                parentContainer.setClickable(false);
                parentContainer.setOnTouchListener(null);
            }

            if (showTask != null) {
                ZyBaseAgent.HANDLER.removeCallbacks(showTask);
            }
            if (container != null && animationSetOut != null) {
                container.startAnimation(animationSetOut);
            }
            if (closeTask != null) {
                ZyBaseAgent.HANDLER.postDelayed(closeTask, 1000L);
            }
            return true;
        });
    }

    /**
     * Each set is built only when it is null, and both read height, so startShow() sets height
     * first. The entry set fades 0 to 1 while moving from -height to 0; the exit set does the
     * reverse. Each takes 1000 ms, and AnimationSet(true) makes the parts share one interpolator.
     */
    private static void initAnimation() {
        if (animationSetIn == null) {
            animationSetIn = new AnimationSet(true);
            AlphaAnimation alphaAnimation1 = new AlphaAnimation(0, 1.0f);
            alphaAnimation1.setDuration(1000);
            animationSetIn.addAnimation(alphaAnimation1);

            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -height, 0);
            translateAnimation.setDuration(1000);
            animationSetIn.addAnimation(translateAnimation);
        }

        if (animationSetOut == null) {
            animationSetOut = new AnimationSet(true);
            AlphaAnimation alphaAnimation1 = new AlphaAnimation(1, 0);
            alphaAnimation1.setDuration(1000);
            animationSetOut.addAnimation(alphaAnimation1);

            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -height);
            translateAnimation.setDuration(1000);
            animationSetOut.addAnimation(translateAnimation);
        }
    }

    /**
     * Every step checks for null first, so a call with nothing active does nothing. It runs both
     * before each banner and from closeTask. It cancels tasks and animations but leaves view
     * visibility as it is.
     */
    public static void recycle() {
        if (animationSetOut != null) {
            animationSetOut.cancel();
            animationSetOut.reset();
            animationSetOut = null;
        }
        if (animationSetIn != null) {
            animationSetIn.cancel();
            animationSetIn.reset();
            animationSetIn = null;
        }
        if (showTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(showTask);
            showTask = null;
        }
        if (closeTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(closeTask);
            closeTask = null;
        }
        if (animationViewRef != null) {
            LinearLayout animationView = animationViewRef.get();
            if (animationView != null) {
                animationView.clearAnimation();
            }
            animationViewRef.clear();
            animationViewRef = null;
        }
    }
}
