/*
 * Shows a timed level-up banner on the chat screen when the intimacy level with the current chat
 * partner rises, and maps levels to titles and background images and congratulation texts to
 * upgrade lines. show runs its checks on a new thread, consults a per-pair level record stored as
 * JSON through CacheData3 to skip repeats, then runs startShow on the UI thread or posts it to
 * ZyBaseAgent.HANDLER. startShow builds slide-in and slide-out animation sets, queues a fade-out
 * after five seconds and a hide one second later, and sends a level-up message to the partner. The
 * animation sets and the two queued tasks are instance state shared across calls, so recycle
 * clears them before each new banner and after each close.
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

public class IntimacyTipsHelper {
    /**
     * Level 1 to 9 mapped to background images; getBgResId falls back to the level-one image for
     * any other level.
     */
    private final HashMap<Integer, Integer> resIdMap = new HashMap<>();
    private final HashMap<Integer, String> titleMap = new HashMap<>();
    /**
     * Keys are complete congratulation texts, so getLevel only matches a message that equals one
     * of them exactly.
     */
    private final HashMap<String, String> intimacyLevelMap = new HashMap<>();
    /**
     * Slide distance in pixels for both animations; stays 0 until the first startShow computes it.
     */
    private int height = 0;
    private AnimationSet animationSetIn;
    private AnimationSet animationSetOut;
    /**
     * Queued on ZyBaseAgent.HANDLER so recycle and the touch handler can remove them before they
     * run.
     */
    private Runnable showTask;
    private Runnable closeTask;
    private WeakReference<LinearLayout> animationViewRef;

    {
        titleMap.put(1, "美好初遇");
        titleMap.put(2, "怦然心动");
        titleMap.put(3, "倾心相知");
        titleMap.put(4, "心心相惜");
        titleMap.put(5, "情意绵绵");
        titleMap.put(6, "柔情蜜意");
        titleMap.put(7, "如胶似漆");
        titleMap.put(8, "比翼双飞");
        titleMap.put(9, "日久天长");

        resIdMap.put(1, R.mipmap.chat_page_guard_lv_one);
        resIdMap.put(2, R.mipmap.chat_page_guard_lv_two);
        resIdMap.put(3, R.mipmap.chat_page_guard_lv_three);
        resIdMap.put(4, R.mipmap.chat_page_guard_lv_four);
        resIdMap.put(5, R.mipmap.chat_page_guard_lv_five);
        resIdMap.put(6, R.mipmap.chat_page_guard_lv_six);
        resIdMap.put(7, R.mipmap.chat_page_guard_lv_seven);
        resIdMap.put(8, R.mipmap.chat_page_guard_lv_eight);
        resIdMap.put(9, R.mipmap.chat_page_guard_lv_nine);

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

    public String getTitle(int level) {
        if (titleMap.containsKey(level)) {
            return titleMap.get(level);
        } else {
            return "";
        }
    }

    /**
     * For example, level 0 or 10 has no entry and level 3 maps to its own image; a stored 0 or
     * null also falls back to level one.
     */
    public int getBgResId(int level) {
        if (resIdMap.containsKey(level)) {
            Integer res = resIdMap.get(level);
            if (res != null && res != 0) {
                return res;
            } else {
                return R.mipmap.chat_page_guard_lv_one;
            }
        } else {
            return R.mipmap.chat_page_guard_lv_one;
        }
    }

    /**
     * Returns an empty string unless the text is non-empty, contains the congratulation prefix and
     * equals a key exactly; a key with any extra character around it returns an empty string.
     */
    public String getLevel(String content) {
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

    /**
     * 是否显示过了
     * 条件：本地缓存没有，重复的等级
     */
    private boolean isShow(String userId, int level) {
        // Level 0 counts as already shown, so it never triggers a banner and leaves the cache
        // untouched.
        if (level == 0) {
            return true;
        }
        //缓存重复
        String uId = AppUtils.getUserId() + "_" + userId;
        String s = CacheData3.INSTANCE.getIntimacyToastInfo();
        // No cache yet: the first request is recorded and reported as not shown.
        if (TextUtils.isEmpty(s)) {
            HashMap<String, Integer> map = new HashMap<>();
            //key = userId_userId
            map.put(uId, level);
            String data = new Gson().toJson(map);
            CacheData3.INSTANCE.setIntimacyToastInfo(data);
            LogUtil.logLogic("亲密度升级 缓存1：" + data);
            return false;
        }
        // isShow records the level before the banner is displayed, so a request counts as shown
        // even if startShow later does not run.
        HashMap<String, Integer> target = new Gson().fromJson(s, new TypeToken<HashMap<String, Integer>>() {
        }.getType());
        //已经弹出过
        if (target.containsKey(uId)) {
            Integer i = target.get(uId);
            LogUtil.logLogic("亲密度升级 已经展示的等级：" + i + "_当前的等级：" + level);
            // A null stored value is treated as already shown and is not overwritten.
            if (i != null) {
                // Any difference counts as new, including a lower level: with 2 stored, level 3 is
                // saved and shown, and a second call with 3 returns true.
                if (level != i) {
                    //已经弹出过，但是有变化
                    target.put(uId, level);
                    String data = new Gson().toJson(target);
                    LogUtil.logLogic("亲密度升级 缓存4：" + data);
                    CacheData3.INSTANCE.setIntimacyToastInfo(data);
                    return false;
                } else {
                    //已经弹出过,没有变化
                    return true;
                }
            } else {
                //缓存值为空，按已展示处理
                return true;
            }
        } else {
            //没有弹出过
            target.put(uId, level);
            String data = new Gson().toJson(target);
            LogUtil.logLogic("亲密度升级 缓存2：" + data);
            CacheData3.INSTANCE.setIntimacyToastInfo(data);
            return false;
        }
    }

    //<editor-fold desc="方法">
    public void show(Activity activity, int level, String userId) {
        LogUtil.logLogic("亲密度升级 当前等级：" + level + "_用户：" + userId);
        // The checks run on a separate thread; isShow reads and rewrites the cache, so the class
        // lock keeps two concurrent calls for the same pair from both seeing "not shown".
        Thread thread = new Thread(() -> {
            if (activity == null || activity.isFinishing()) {
                LogUtil.logLogic("亲密度升级 finish");
                return;
            }
            // Only the chat activity hosts the banner views that startShow looks up, so any other
            // activity is rejected by its simple class name.
            if (!TextUtils.equals("IMNChatActivity", activity.getClass().getSimpleName())) {
                LogUtil.logLogic("亲密度升级 等级 当前不在activity页面");
                return;
            }
            LogUtil.logLogic("亲密度升级 等级：" + level);
            //确保当前页面是对的
            if (!TextUtils.equals(userId, Constants.chatPageUserId)) {
                LogUtil.logLogic("亲密度升级 等级 当前不在activity页面");
                return;
            }
            //没有达到提升，不弹出
            if (level == -1) {
                LogUtil.logLogic("亲密度升级 没达到展示等级");
                return;
            }
            //判断是否展示过
            boolean shown;
            synchronized (IntimacyTipsHelper.class) {
                shown = isShow(userId, level);
            }
            if (shown) {
                LogUtil.logLogic("亲密度升级 已经展示");
                return;
            }
            //判断是否主线程
            if (AppUtils.isUiThread()) {
                startShow(activity, level, userId);
            } else {
                ZyBaseAgent.HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        startShow(activity, level, userId);
                    }
                });
            }
        });
        thread.start();
    }

    final void startShow(Activity activity, int level, String userId) {
        //初始化动画参数
        if (height == 0) {
            height = AppUtils.dip2px(114);
        }
        LogUtil.logLogic("亲密度升级 开始展示");
        //清理动画
        recycle();
        //初始化动画
        initAnimation();
        //设置内容
        TextView chatPageGiftToastTitle = activity.findViewById(R.id.chatPageGiftToastTitle);
        chatPageGiftToastTitle.setText(getTitle(level));
        //设置背景
        LinearLayout chatPageGiftToastParentContainer = activity.findViewById(R.id.chatPageGiftToastParentContainer);
        chatPageGiftToastParentContainer.setVisibility(View.VISIBLE);
        LinearLayout chatPageGiftToastParent = activity.findViewById(R.id.chatPageGiftToastParent);
        chatPageGiftToastParent.setBackgroundResource(getBgResId(level));
        chatPageGiftToastParent.setVisibility(View.VISIBLE);
        //开始动画
        LinearLayout layout = activity.findViewById(R.id.chatPageGiftToastContainer);
        // Timeline: slide in from one height above over one second, start sliding out at five
        // seconds, hide at six seconds.
        layout.startAnimation(animationSetIn);
        layout.setVisibility(View.VISIBLE);
        animationViewRef = new WeakReference<>(layout);
        //任务1
        closeTask = () -> {
            try {
                chatPageGiftToastParentContainer.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        //任务2
        showTask = () -> {
            // animationSetOut is null here if recycle already ran, for example after a newer
            // banner started.
            if (animationSetOut != null) {
                layout.startAnimation(animationSetOut);
            }
            ZyBaseAgent.HANDLER.postDelayed(closeTask, 1000);
        };
        //开始自动消失
        ZyBaseAgent.HANDLER.postDelayed(showTask, 5000);
        //发送消息给对方
        IMNSendMsgManger.sendRaiseIntimacyLevel(getTitle(level), userId, level);
        // Touch dismisses early: the listener removes itself so only the first touch counts,
        // cancels the five-second task, starts the slide-out now and hides one second later;
        // returning true consumes the event.
        chatPageGiftToastParentContainer.setOnTouchListener((v, event) -> {
            if (chatPageGiftToastParentContainer != null) {
                chatPageGiftToastParentContainer.setClickable(false);
                chatPageGiftToastParentContainer.setOnTouchListener(null);
            }
            if (showTask != null) {
                ZyBaseAgent.HANDLER.removeCallbacks(showTask);
            }
            if (layout != null) {
                if (animationSetOut != null) {
                    layout.startAnimation(animationSetOut);
                }
            }
            if (closeTask != null) {
                ZyBaseAgent.HANDLER.postDelayed(closeTask, 1000);
            }
            return true;
        });
    }

    /**
     * Each set combines fade and vertical slide over 1000 ms; sets that already exist are kept,
     * but recycle nulls them, so startShow normally gets fresh ones.
     */
    private void initAnimation() {
        if (animationSetIn == null) {
            animationSetIn = new AnimationSet(true);
            AlphaAnimation alphaIn = new AlphaAnimation(0.0f, 1.0f);
            alphaIn.setDuration(1000);
            animationSetIn.addAnimation(alphaIn);
            TranslateAnimation translationIn = new TranslateAnimation(0, 0, -height, 0);
            translationIn.setDuration(1000);
            animationSetIn.addAnimation(translationIn);
        }
        if (animationSetOut == null) {
            animationSetOut = new AnimationSet(true);
            AlphaAnimation alpha = new AlphaAnimation(1f, 0.f);
            alpha.setDuration(1000);
            animationSetOut.addAnimation(alpha);
            // Mirrors the slide-in: from the resting position to one height above.
            TranslateAnimation translation = new TranslateAnimation(0, 0, 0, -height);
            translation.setDuration(1000);
            animationSetOut.addAnimation(translation);
        }
    }

    /**
     * 清理
     */
    public void recycle() {
        // cancel then reset stops a running set and returns it to its start state before the
        // reference is dropped.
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
        // Removing both tasks stops a banner that is being replaced or dismissed from being faded
        // or hidden later.
        if (showTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(showTask);
            showTask = null;
        }
        if (closeTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(closeTask);
            closeTask = null;
        }
        // The view is reached through a weak reference and may already be gone; if present, its
        // running animation is cleared.
        if (animationViewRef != null) {
            LinearLayout linearLayout = animationViewRef.get();
            if (linearLayout != null) {
                linearLayout.clearAnimation();
            }
            animationViewRef.clear();
            animationViewRef = null;
        }
    }
    //</editor-fold>
}
