/*
 * Queues friend reminders taken from IM messages and shows them one at a time in a banner on the
 * home page. parseMsg filters each message, marks it handled and passes type, user id, name and
 * avatar to createTask, which appends to infoList and calls show. show moves the work to the main
 * thread. startShow puts the first unshown entry at index 0, binds it with executeTask and
 * schedules task five seconds later. task removes index 0 and shows the next entry, repeating
 * until nothing is left. updateMsgState handles a tap on the banner, onResume and onStop restart
 * and pause the cycle, and recycleRes drops all state.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.HomePageIndex;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.zenvivik.jml.R;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.live.bean.RemindFriendsInfo;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.imlib.base.ChatInfo;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.utils.AppUtil;

/**
 * 提醒亲朋
 * 1、上线通知
 * 2、新消息
 */

public abstract class RemindFriends {

    /**
     * Index 0 is treated as the entry currently on screen. startShow moves the chosen entry there,
     * and task, remove and updateMsgState read or drop index 0.
     */
    private final static CopyOnWriteArrayList<RemindFriendsInfo> infoList = new CopyOnWriteArrayList();
    private final static CopyOnWriteArrayList<String> msgIdList = new CopyOnWriteArrayList();
    private static Runnable task;//定时器到时间自动隐藏
    private static Runnable outAniTask;//动画定时器
    /**
     * Set by onStop and by updateMsgState, and cleared only by onResume. While it is true, task
     * ends the cycle and outAniTask skips the fade-out.
     */
    private static boolean stop;//当前页是否已退出
    private static int height;//Y轴动画高度
    private static AnimationSet animationSetIn, animationSetOut;//动画集合
    /**
     * True from executeTask until finishTask. While it is set, show and startShow return at once
     * and new entries wait in the queue.
     */
    private static boolean isRunning;//当前是否执行了显示任务

    /**
     * 清除消息id
     */
    public static void clearMsgIdList() {
        msgIdList.clear();
    }

    /**
     * 解析提醒消息：
     *
     * @param str 信息：
     *            type：
     *            1：上线通知；
     *            2：新消息；
     */
    public static void parseMsg(String str, V2TIMMessage v2TIMMsg) {
        if (v2TIMMsg == null) {
            return;
        }
        try {
            // Read and self-sent messages never raise a reminder.
            if (v2TIMMsg.isRead() || v2TIMMsg.isSelf()) {
                return;
            }

            // The local custom int is set to 2 before parsing, so each message is handled at most
            // once, even when its JSON fails to parse.
            if (v2TIMMsg.getLocalCustomInt() == 2) {
                return;
            }
            v2TIMMsg.setLocalCustomInt(2);
            JSONObject jsonObject = new JSONObject(str);
            int type = jsonObject.optInt("type");//2 ：新消息；
            String userName = jsonObject.optString("username");
            String icon = jsonObject.optString("head");
            String userId = jsonObject.optString("userId");

            // While the chat tab is selected, type 2 reminders are dropped instead of queued;
            // other types are still queued.
            if (Constants.clickBottomIndex == HomePageIndex.CHAT && type == 2) {
                //聊天页不需要显示新消息
                return;
            }

            createTask(userId, icon, userName, type);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private static void createTask(String userId, String icon, String userName, int type) {
        RemindFriendsInfo remindFriendsInfo = new RemindFriendsInfo();
        remindFriendsInfo.setType(type);
        remindFriendsInfo.setUserId(userId);
        remindFriendsInfo.setUserName(userName);
        remindFriendsInfo.setUserIcon(icon);
        infoList.add(remindFriendsInfo);
        show();
    }

    /**
     * 显示提醒信息
     */
    public static void show() {
        synchronized (RemindFriends.class) {
            if (isRunning) {//当前正在执行显示任务
                return;
            }
            final Activity activity = ZyBaseAgent.getActivity();
            // With no live page, finishTask(null) cancels any pending task, and the queued entries
            // are kept.
            if (AppUtils.isPageFinish(activity)) {
                //当前页为空
                finishTask(null);
                return;
            }
            // Only the home page has the banner layout. On other pages the entries wait for a
            // later show call, such as the one from onResume.
            if (!(activity instanceof HomePage)) {
                return;
            }
            // startShow touches views, so a call from another thread is posted to the main-thread
            // handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                startShow(activity);
            } else {
                ZyBaseAgent.HANDLER.post(() -> startShow(activity));
            }
        }
    }

    private static void startShow(Activity activity) {
        // Checked again because a posted startShow may run after another one has already started.
        if (isRunning) {//当前正在执行显示任务
            return;
        }

        View contentView = getContentView(activity);
        if (contentView == null) {
            return;
        }

        if (infoList.size() <= 0) {
            finishTask(contentView);
            return;
        }
        //有消息的数据
        RemindFriendsInfo remindFriendsInfo = null;
        // Skips entries already shown and, while the chat tab is selected, new-message entries. If
        // none is left, the cycle ends.
        for (RemindFriendsInfo info : infoList) {
            if (info == null
                    || info.isHasShow()) {
                continue;
            }
            if (Constants.clickBottomIndex == HomePageIndex.CHAT
                    && info.getType() == 2) {
                //聊天页不需要显示新消息
                continue;
            }
            remindFriendsInfo = info;
            break;
        }
        if (remindFriendsInfo == null) {
            finishTask(contentView);
            return;
        }
        remindFriendsInfo.setHasShow(true);
        // Moving the entry to the front makes it the one that task removes and updateMsgState
        // opens. For example, [A shown, B, C] becomes [B, A, C]; task later drops B, skips A at
        // once, then shows C.
        synchronized (RemindFriends.class) {
            infoList.remove(remindFriendsInfo);
            infoList.add(0, remindFriendsInfo);
        }

        //初始化动画参数
        if (height == 0) {
            // Computed once and cached. initAnimation reads it, so it must be set before the
            // animation sets are first built.
            height = AppUtil.dip2px(activity, 22);
        }

        initAnimation();

        FrameLayout bg = contentView.findViewById(R.id.remindFriendsBg);//背景
        ImageView icon = contentView.findViewById(R.id.remindFriendsIcon);//头像
        TextView name = contentView.findViewById(R.id.remindFriendsName);//名字
        TextView msg = contentView.findViewById(R.id.remindFriendsMsg);//内容

        // Clears isRunning and cancels the previous task before initTask creates a new one;
        // executeTask then sets isRunning again.
        finishTask(contentView);
        setOnClickListener(activity, contentView);

        initTask(activity, contentView, bg, icon, name, msg);
        executeTask(activity, remindFriendsInfo, contentView, bg, icon, name, msg);
        Handler handler = ZyBaseAgent.HANDLER;
        // The banner stays for five seconds. The fade-out that executeTask posts at four seconds
        // lasts one second, so it ends as task runs.
        handler.postDelayed(task, 5000);
    }

    private static void setOnClickListener(Activity activity, View contentView) {
        contentView.setOnClickListener(v -> updateMsgState(activity, true));
    }

    public static void updateMsgState(Activity activity, boolean isClick) {
        // Works on index 0, the entry on screen. An empty queue or an entry without a user id does
        // nothing.
        if (infoList.size() <= 0) {
            return;
        }
        RemindFriendsInfo remindFriendsInfo = infoList.get(0);
        if (remindFriendsInfo == null) {
            return;
        }
        String userId = remindFriendsInfo.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Setting stop makes an already scheduled task end the cycle instead of showing the next
        // entry.
        stop = true;

        if (isClick) {
            track(activity, remindFriendsInfo);
        }

        //点击跳转到聊天
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(remindFriendsInfo.getUserId());
        chatInfo.setChatName(remindFriendsInfo.getUserName());
        chatInfo.setType(1);//单聊
        
        //设置退出动画
        View contentView = getContentView(activity);
        if (contentView != null) {
            if (animationSetOut != null) {
                contentView.startAnimation(animationSetOut);
            }
            finishTask(contentView);
        }
        remove();

        // Every remaining entry from the same user is marked shown, so task and startShow skip
        // that user instead of showing them again.
        for (RemindFriendsInfo info : infoList) {
            if (info == null
                    || !userId.equals(info.getUserId())) {
                continue;
            }
            info.setHasShow(true);
        }

        // The fade-out was just started here, so the scheduled one is cancelled.
        if (outAniTask != null) {
            Handler handler = ZyBaseAgent.HANDLER;
            handler.removeCallbacks(outAniTask);
        }
        if (activity != null
                && !activity.isFinishing()) {
            // Only a tap opens the chat. The entrance label depends on whether the type is 2 or
            // any other value.
            if (isClick) {
                String entrance;
                if (remindFriendsInfo.getType() == 2) {
                    entrance = "好友新消息通知";
                } else {
                    entrance = "好友上线通知";
                }
                IMNAgent.startChatActivity(
                        activity,
                        remindFriendsInfo.getUserId(),
                        remindFriendsInfo.getUserName(),
                        remindFriendsInfo.getUserIcon(),
                        entrance);
            }
        }
    }

    private static void track(Activity activity, RemindFriendsInfo info) {
        // The event is chosen by type 1 or 2 and by whether the cached sex is 0; any other type
        // records nothing.
        int type = info.getType();
        int mSex = CacheData.INSTANCE.getMSex();
        if (type == 1) {
            if (mSex == 0) {
                AppUtil.trackEvent(activity, "click_NewMsgReminder_Female");//新消息提醒,女用户
            } else {
                AppUtil.trackEvent(activity, "click_NewMsgReminder_Male");//新消息提醒,男用户
            }
        } else if (type == 2) {
            if (mSex == 0) {
                AppUtil.trackEvent(activity, "click_OnlineReminder_Female");//上线提醒,女用户
            } else {
                AppUtil.trackEvent(activity, "click_OnlineReminder_Male");//上线提醒,男用户
            }
        }
    }

    /**
     * 初始化任务
     *
     * @param activity    当前页
     * @param contentView 当前布局view
     * @param bg          背景icon
     * @param icon        头像view
     * @param name        名字view
     * @param msg         信息view
     */
    private static void initTask(Activity activity, View contentView, FrameLayout bg, ImageView icon, TextView name, TextView msg) {
        // Each run removes the entry just shown and looks at the new head. A head that was already
        // shown is hidden, and the task is posted again at once to drop it too. A new-message head
        // is checked against the bottom menu. Otherwise the head is shown and the task reschedules
        // itself five seconds later.
        task = () -> {
            if (stop) {
                //当前页已关闭
                finishTask(contentView);
                return;
            }
            remove();
            if (infoList.size() <= 0) {
                finishTask(contentView);
                return;
            }

            RemindFriendsInfo remindFriendsInfo = infoList.get(0);
            if (remindFriendsInfo != null) {

                if (remindFriendsInfo.isHasShow()) {
                    contentView.setVisibility(View.GONE);
                    Handler handler = ZyBaseAgent.HANDLER;
                    handler.post(task);
                    return;
                }

                if (remindFriendsInfo.getType() == 2) {
                    //新消息
                    if (Constants.bottomMenuIndex == 3) {//不显示新消息
                        // New-message reminders on bottom menu 3 end the cycle and stay queued.
                        finishTask(contentView);
                        return;
                    }
                }
                remindFriendsInfo.setHasShow(true);
                contentView.setVisibility(View.VISIBLE);
                executeTask(activity, remindFriendsInfo, contentView, bg, icon, name, msg);
                Handler handler = ZyBaseAgent.HANDLER;
                handler.postDelayed(task, 5000);
            } else {
                finishTask(contentView);
            }
        };
    }

    /**
     * 执行任务
     *
     * @param activity           当前页
     * @param remindFriendsInfo  参数
     * @param contentView        当前布局view
     * @param bg                 背景icon
     * @param icon               头像view
     * @param name               名字view
     * @param msg                信息view
     */
    private static void executeTask(Activity activity, RemindFriendsInfo remindFriendsInfo, View contentView, FrameLayout bg, ImageView icon, TextView name, TextView msg) {
        isRunning = true;
        int type = remindFriendsInfo.getType();
        // Only types 1 and 2 set the text and background; any other type keeps what the views
        // already showed.
        switch (type) {
            case 1://上线通知
                msg.setText("亲密好友上线了!");
                bg.setBackgroundResource(R.mipmap.threexdjy_friend_remind_online_bg);
                break;
            case 2://消息通知
                msg.setText("亲密好友发来消息!");
                bg.setBackgroundResource(R.mipmap.threexdjy_friend_remind_msg_bg);
                break;
        }

        name.setText(remindFriendsInfo.getUserName());
        // The avatar load is skipped for a finishing page.
        if (activity != null && !activity.isFinishing()) {
            GlideUtilNew.loadCircleIcon(icon, remindFriendsInfo.getUserIcon());
        }


        contentView.setVisibility(View.VISIBLE);
        contentView.startAnimation(animationSetIn);

        // Built once and reused for later entries; only recycleRes clears it.
        if (outAniTask == null) {
            outAniTask = () -> {
                if (!stop) {
                    contentView.startAnimation(animationSetOut);
                }
            };
        }
        Handler handler = ZyBaseAgent.HANDLER;
        handler.postDelayed(outAniTask, 4000);
    }

    /**
     * 初始化动画
     */
    private static void initAnimation() {
        // Each set is built only while its field is null. The in-set fades in over 1000 ms while
        // rising height pixels into place, and the out-set fades out over 1000 ms while moving up
        // by height. recycleRes nulls both so they are rebuilt on the next startShow.
        if (animationSetIn == null) {
            animationSetIn = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(1000);
            animationSetIn.addAnimation(alphaAnimation);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, height, 0);
            translateAnimation.setDuration(1000);
            animationSetIn.addAnimation(translateAnimation);
        }
        if (animationSetOut == null) {
            animationSetOut = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(1000);
            animationSetOut.addAnimation(alphaAnimation);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -height);
            translateAnimation.setDuration(1000);
            animationSetOut.addAnimation(translateAnimation);
        }
    }

    private static View getContentView(Activity activity) {
        // Returns the banner container only for a live home page; callers treat null as a signal
        // to stop.
        if (AppUtils.isPageFinish(activity)) {
            return null;
        }
        if (!(activity instanceof HomePage)) {
            return null;
        }
        return activity.findViewById(R.id.remindFriendParent);
    }

    private static void finishTask(View contentView) {
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        // Nulling task lets the next initTask install a fresh runnable. A null contentView only
        // skips the hiding step.
        isRunning = false;
        if (task != null) {
            Handler handler = ZyBaseAgent.HANDLER;
            handler.removeCallbacks(task);
            task = null;
        }
    }

    /**
     * 当前页恢复
     *
     * @param activity
     */
    public static void onResume(Activity activity) {
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        if (!(activity instanceof HomePage)) {
            return;
        }
        // Resuming clears stop and tries to show whatever was queued while the page was away.
        stop = false;
        show();
    }

    /**
     * 当当前页退出
     *
     * @param activity
     */
    public static void onStop(Activity activity) {
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        if (!(activity instanceof HomePage)) {
            return;
        }
        // Pausing sets stop, drops the entry at index 0 and cancels the running cycle; later
        // entries stay queued for onResume.
        stop = true;
        remove();
        RemindFriends.clearMsgIdList();
        finishTask(getContentView(activity));
    }


    /**
     * 删除当前显示的信息
     */
    private static synchronized void remove() {
        try {
            synchronized ((RemindFriends.class)) {
                // Drops index 0, the entry on screen; an empty queue is left unchanged.
                if (infoList.size() > 0) {
                    infoList.remove(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void recycleRes() {
        if (task != null) {
            Handler handler = ZyBaseAgent.HANDLER;
            handler.removeCallbacks(task);
            task = null;
        }
        if (outAniTask != null) {
            Handler handler = ZyBaseAgent.HANDLER;
            handler.removeCallbacks(outAniTask);
            outAniTask = null;
        }
        // Also empties both lists and the animation sets, which initAnimation rebuilds on the next
        // startShow.
        infoList.clear();
        msgIdList.clear();
        animationSetIn = null;
        animationSetOut = null;
    }
}
