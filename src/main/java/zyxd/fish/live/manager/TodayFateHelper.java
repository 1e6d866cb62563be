/*
 * Runs the daily-fate greeting dialog. getChatUpListMan checks the activity and the stored sex and
 * pins the requesting account. requestChatUpList then checks showTag, the per-day completion cache
 * and the showing and sending flags before startRequestList fetches recommended users. A
 * successful response refills chatuplist and, when asked to show, builds the dialog with a
 * three-column grid whose items toggle their level between 0 (chosen) and 1. The send button posts
 * the level-0 users and then refetches without showing. Async callbacks first pass
 * isRequestStillValid, and teardown goes through TodayFateManager.release, which clears the
 * registered helper.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.ChatUpUser2;
import com.callenia.baselibrary.bean.ChatUpUserList2;
import com.callenia.baselibrary.bean.sendChatUpUser2;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.MMKVCommonKey;
import com.callenia.baselibrary.utils.MMKVCommonUtils;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.utils.decorate.SpaceItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvivik.jml.R;

import java.util.ArrayList;
import java.util.HashMap;

import zyxd.fish.live.adapter.chat_up_adapter;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.ToastUtil;

/**
 * 今日缘分弹框管理
 */
public class TodayFateHelper {
    private String TAG = "今日缘分弹框-manager-";
    /**
     * User ids sent in the greeting request. They are filled from getChoseList and cleared before
     * each collection and after a successful send.
     */
    private ArrayList xuantypelist = new ArrayList();//存放被选中的项
    /**
     * Recommended users from the last successful list request. The adapter holds this same list,
     * so clearing or refilling it and then notifying the adapter updates the grid.
     */
    private ArrayList chatuplist = new ArrayList();
    private AlertDialog mDialog;
    private chat_up_adapter chatUpAdapter;
    /**
     * Set to null right after every onBack(0) call, so the same callback is not invoked twice.
     */
    private CallbackInt mCallback;//回调
    /**
     * Cleared by this class on failure, completion, close or a failed show; only setDoing sets it
     * true.
     */
    private boolean isDoing;
    private String dialogBottomTips = "";
    private int showTag;// 弹框来源标记，为2时若今日已完成则不弹
    /**
     * True from the start of a greeting send until its response arrives; it blocks a second send
     * and any new list request.
     */
    private boolean isSending;
    /**
     * True once the dialog is shown or its build is scheduled; it stops a second dialog from being
     * built.
     */
    private boolean isShowing;

    private String mSource = "";
    /**
     * Set by release and cleared by getChatUpListMan; while it is set, late network responses are
     * ignored.
     */
    private boolean released;
    /**
     * Account captured when the flow starts. The initial -1 is always rejected, because
     * isRequestStillValid requires a positive id.
     */
    private long requestUserId = -1;

    /**
     * This field and userIdInfo are rebuilt from empty on each getChoseList call by joining the
     * selected nicknames and ids through AppUtils.combineData.
     */
    private String nameInfo = "";
    private String userIdInfo = "";

    /**
     * 重置数据
     */
    public void release() {
        // Marking released first makes any in-flight callback drop out in isRequestStillValid,
        // even before the fields below are reset.
        released = true;
        // Any exception from dismissing is only logged, so the rest of the reset still runs.
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDialog = null;
        mCallback = null;
        isDoing = false;
        dialogBottomTips = null;
        showTag = 0;
        isSending = false;
        isShowing = false;
        chatUpAdapter = null;
        if (chatuplist != null) {
            chatuplist.clear();
        }
        if (xuantypelist != null) {
            xuantypelist.clear();
        }
    }

    // 是否正在执行
    public boolean isDoing() {
        return isDoing;
    }

    //是否已经在显示
    public boolean isShowing() {
        return isShowing;
    }

    //是否正在发送中
    public boolean isSending() {
        return isSending;
    }

    /**
     * The only place in this class that can make isDoing true; callers use it to mark the flow as
     * in progress.
     */
    public void setDoing(boolean doing) {
        isDoing = doing;
    }

    /**
     * If there is no activity, or the stored sex is anything but 1, the callback gets 0 and the
     * helper is torn down. Otherwise the account is pinned and the list request begins.
     */
    public void getChatUpListMan(Activity activity, int showTag, String source, CallbackInt callback) {
        mCallback = callback;
        mSource = source;
        if (activity == null) {
            if (mCallback != null) {
                mCallback.onBack(0);
                mCallback = null;
            }
            TodayFateManager.release();
            return;
        }
        // A missing value reads as -1, which is treated like any other value that is not 1.
        int sex = MMKVCommonUtils.INSTANCE.getInt(MMKVCommonKey.KEY_USER_SEX, -1);
        if (sex != 1) {
            if (mCallback != null) {
                mCallback.onBack(0);
                mCallback = null;
            }
            TodayFateManager.release();
            return;
        }
        // Reset so that a helper used again after release accepts responses once more.
        released = false;
        // 记录发起请求的用户，请求返回时如果当前用户已变化，代表已切换账号，直接终止后续操作
        requestUserId = AppUtils.getUserId();
        this.showTag = showTag;
        requestChatUpList(activity);
    }

    /**
     * Reads the per-user, per-day cache written by cacheShowInfo. Returns true only when today's
     * entry for the current user is true, and then also clears isDoing. An empty cache, a missing
     * user or day, a false entry or unparsable JSON all give false.
     */
    private boolean isCompleteTask() {
        // 缓存格式：{用户id:{日期:是否已完成}}

        String dailyBoyHello = CacheData3.INSTANCE.getDailyBoyHello();
        if (TextUtils.isEmpty(dailyBoyHello)) {
            return false;
        }
        long userId = AppUtils.getUserId();
        // The day key uses yyyy-MM-dd, the same format cacheShowInfo writes, so the lookup
        // matches.
        String dayStr = AppUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
        HashMap<Long, HashMap<String, Boolean>> map;
        try {
            // The TypeToken makes Gson read the JSON object keys as Long, so containsKey with the
            // long user id can match.
            map = new Gson().fromJson(dailyBoyHello, new TypeToken<HashMap<Long, HashMap<String, Boolean>>>() {
            }.getType());
            if (map.containsKey(userId)) {
                HashMap<String, Boolean> stringBooleanHashMap = map.get(userId);
                if (stringBooleanHashMap != null && stringBooleanHashMap.containsKey(dayStr)) {
                    Boolean aBoolean = stringBooleanHashMap.get(dayStr);
                    if (aBoolean != null) {
                        if (aBoolean) {
                            isDoing = false;
                            // 已完成
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    /**
     * Checks run in this order: dead activity, already finished today (showTag 2 only), already
     * showing, still sending. Only a HomePage activity goes on to a request that shows the dialog;
     * any other activity tears the helper down.
     */
    public void requestChatUpList(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            TodayFateManager.release();
            return;
        }
        if (showTag == 2) {
            boolean showGreet = isCompleteTask();
            if (showGreet) {
                TodayFateManager.release();
                return;
            }
        }
        if (isShowing) {
            // 已经在显示
            return;
        }
        // While a send is in flight, a toast reports it and no new list is fetched.
        if (isSending) {
            // 还在发送中
            ToastUtil.showToast("正在发送中...");
            return;
        }
        if (activity instanceof HomePage) {
            // 首页直接弹框
            startRequestList(true);
        } else {
            TodayFateManager.release();
        }
    }

    private void startRequestList(boolean show) {
        // Copied into a local so these callbacks check the account that made this request, not one
        // pinned by a later start.
        long requestAccountId = requestUserId;
        MyLoadViewManager.show(ZyBaseAgent.getActivity());
        // The first argument is 1 only when showing with showTag 2. For example, the refresh after
        // a send passes show false, which gives 0.
        RequestManager.requestQuickAccostUserManV2(show && showTag == 2 ? 1 : 0, null, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int sequence) {
                // A stale response is dropped without touching any state: released helper,
                // replaced helper, switched account, or sex no longer 1.
                if (!isRequestStillValid(requestAccountId)) {
                    return;
                }
                isDoing = false;
                ToastUtil.showToast(msg);
                TodayFateManager.release();
            }

            @Override
            public void onSuccess(Object obj, String msg, int code, int sequence) {
                if (!isRequestStillValid(requestAccountId)) {
                    return;
                }
                if (obj == null) {
                    TodayFateManager.release();
                    return;
                }
                // The foreground activity is checked again because it may have changed while
                // waiting for the response.
                Activity activity = ZyBaseAgent.getActivity();
                if (AppUtils.isPageFinish(activity)) {
                    TodayFateManager.release();
                    return;
                }

                if (!(activity instanceof HomePage)) {
                    TodayFateManager.release();
                    return;
                }

                ChatUpUserList2 chatUpUserList = (ChatUpUserList2) obj;
                // Stores the page size together with today's date under the daily keys.
                SpUtils2.INSTANCE.putInt(SpKey.KEY_DAILY_SHOW_YUAN_FEN_COUNT, chatUpUserList.getPageSize());
                SpUtils2.INSTANCE.putString(SpKey.KEY_DAILY_SHOW_YUAN_FEN_DATE, AppUtils.getDate());
                // A page size of 0 marks the flow as not running and flags the daily hello as
                // shown.
                if (chatUpUserList.getPageSize() == 0) {
                    // 已完成
                    isDoing = false;
                    // 已显示
                    CacheData3.INSTANCE.setShowDailyHello(true);
                }
                // 如果此时已弹窗，更新提示语
                if (mDialog != null) {
                    // Updates the tip on an already open dialog before its list is replaced.
                    setFateTime(chatUpUserList, mDialog);
                }

                // The old selections and old users are cleared before the new users are added, so
                // ids from the previous page are never sent.
                clearXuanTypeList();
                cleaChatUpList();
                chatuplist.addAll(chatUpUserList.getUsers());// 这个就是接的推荐用户数据列表
                // On the refresh after a send, show is false, so only the open dialog's grid and
                // tips are updated.
                if (show) {
                    showDialog(chatUpUserList);
                }
                // 刷新适配器数据
                chatUpAdapterNotifyData();
                // 更新弹窗提示语和空列表状态
                if (mDialog != null) {
                    // Runs after showDialog, so a dialog built just now also gets its tip, its
                    // empty-state view and the button background that matches the list.
                    setFateTime(chatUpUserList, mDialog);
                    setNullView(chatUpUserList, mDialog);
                }
            }
        });
    }

    /**
     * 展示弹框
     */
    private void showDialog(ChatUpUserList2 chatUpUserList) {
        if (isShowing) {// 已经在显示了，直接返回等待下次
            return;
        }
        // For showTag 2, today's remaining count is cached first. With nothing left, the callback
        // gets 0 and no dialog is built.
        if (showTag == 2) {
            cacheShowInfo(chatUpUserList.getPageSize());
            if (chatUpUserList.getPageSize() <= 0) {
                if (mCallback != null) {
                    mCallback.onBack(0);
                    mCallback = null;
                    TodayFateManager.release();
                }
                return;
            }
            // A zero delay still defers the build to a later main-thread message. Validity is
            // checked again there because the helper may have been released in between.
            ZyBaseAgent.HANDLER.postDelayed(() -> {
                if (!isRequestStillValid(requestUserId)) {
                    return;
                }
                isShowing = true;
                loadDialogView(chatUpUserList);
            }, 0);
        } else {
            isShowing = true;
            loadDialogView(chatUpUserList);
        }
    }

    /**
     * Comparing with TodayFateManager.getHelper() makes a helper that has been replaced by a newer
     * one ignore its own responses.
     */
    private boolean isRequestStillValid(long accountId) {
        // 未被释放、仍是当前辅助类、账号未切换且仍为男性用户
        if (!released && TodayFateManager.getHelper() == this && accountId > 0 && accountId == AppUtils.getUserId()) {
            int sex = MMKVCommonUtils.INSTANCE.getInt(MMKVCommonKey.KEY_USER_SEX, -1);
            return sex == 1;
        }
        return false;
    }

    /**
     * 每天每个用户缓存一次弹框，如果已打招呼，再访问过来的时候不弹了
     */
    private void cacheShowInfo(int remain) {
        // 缓存格式：{用户id:{日期:是否已完成}}
        CacheData3 cacheDataManager = CacheData3.INSTANCE;
        // Writes today's state for the current user: true when remain is 0 or less, false
        // otherwise. For example, remain 3 stores false, and a later remain 0 stores true, after
        // which isCompleteTask blocks showTag 2 dialogs. An existing entry for today is updated in
        // place; a missing user or day rewrites the cache as a map holding only this user and
        // today.
        String dailyBoyHello = cacheDataManager.getDailyBoyHello();
        long userId = AppUtils.getUserId();
        String dayStr = AppUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
        // 如果缓存为空
        if (TextUtils.isEmpty(dailyBoyHello)) {
            // 第一次存
            startCache(userId, dayStr, remain);
        } else {
            HashMap<Long, HashMap<String, Boolean>> map = new Gson().fromJson(dailyBoyHello,
                new TypeToken<HashMap<Long, HashMap<String, Boolean>>>() {
                }.getType());
            if (map.containsKey(userId)) {
                HashMap<String, Boolean> stringBooleanHashMap = map.get(userId);
                if (stringBooleanHashMap != null && stringBooleanHashMap.containsKey(dayStr)) {
                    if (remain <= 0) {
                        // 今日已打完缘分
                        stringBooleanHashMap.put(dayStr, true);
                    } else {
                        stringBooleanHashMap.put(dayStr, false);
                    }
                    map.put(userId, stringBooleanHashMap);
                    String json = new Gson().toJson(map);
                    cacheDataManager.setDailyBoyHello(json);
                } else {
                    // 今日没有记录，重新缓存
                    cacheDataManager.setDailyBoyHello("");
                    startCache(userId, dayStr, remain);
                }
            } else {
                // 这个用户是新用户，
                cacheDataManager.setDailyBoyHello("");
                startCache(userId, dayStr, remain);
            }
        }
    }

    private void startCache(long userId, String dayStr, int remain) {
        // Builds a fresh map with one user and one day, so it overwrites whatever the cache held
        // before.
        HashMap<Long, HashMap<String, Boolean>> map = new HashMap<>();
        HashMap<String, Boolean> stringBooleanHashMap = new HashMap<>();
        // Only a positive remain counts as not done; 0 is stored as done, as in the update
        // branch above.
        if (remain > 0) {
            stringBooleanHashMap.put(dayStr, false);
        } else {
            stringBooleanHashMap.put(dayStr, true);
        }
        map.put(userId, stringBooleanHashMap);
        String json = new Gson().toJson(map);
        CacheData3.INSTANCE.setDailyBoyHello(json);
    }

    /**
     * 加载并显示今日缘分弹框
     */
    private void loadDialogView(ChatUpUserList2 chatUpUserList) {
        // The dialog is built only on a live HomePage in the foreground; otherwise the helper is
        // torn down.
        final Activity mContext = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(mContext)) {
            TodayFateManager.release();
            return;
        }
        if (!(mContext instanceof HomePage)) {
            TodayFateManager.release();
            return;
        }
        int layoutDialogMain = R.layout.threexdjy_dialog_today_fate_view;
        // UI types 11, 12, 13 and 19 swap in an alternate layout that is looked up by name; every
        // other type keeps the default layout.
        switch (InitConfig.UI_TYPE) {
            case UI11:
            case UI12:
            case UI13:
            case UI19:
                layoutDialogMain = AppUtils.getLayoutId("threexdjy_eleven_dialog_today_fate_view");
                break;
        }
        // The dialog is not cancelable, so the close button ends the flow: it clears isDoing,
        // dismisses the dialog, reports 0 to the callback and releases the helper.
        mDialog = new AlertDialog.Builder(mContext).setContentView(layoutDialogMain).setCancelable(false)
            .setOnClickListener(com.zenvivik.jml.R.id.chat_up_close, v -> {
                // 关闭弹窗
                isDoing = false;
                dismiss();
                if (mCallback != null) {
                    mCallback.onBack(0);
                    mCallback = null;
                }
                TodayFateManager.release();
            }).setOnClickListener(com.zenvivik.jml.R.id.chatup_btn, v -> {
                Log.e("搭讪", "我问你哈哈哈 1");
                chatUpHelloClick();
            }).create();
        // The order is show, then tip, then button animation, then list setup, all on the dialog
        // just created.
        startShow(mDialog);
        setFateTime(chatUpUserList, mDialog);
        // 动画
        startAnimation(mContext, mDialog);
        initItemAndClick(mContext, mDialog);
    }

    /**
     * 加载列表、点击事件、适配器
     */
    private void initItemAndClick(Activity mContext, AlertDialog mDialog) {
        // With an empty list, only the empty-state tip is shown and no adapter is created here.
        if (mDialog == null || mContext == null) {
            return;
        }
        // 设置数据源
        RecyclerView mRcyclerView = mDialog.getView(com.zenvivik.jml.R.id.chat_up_rcl);
        TextView nullView = mDialog.getView(com.zenvivik.jml.R.id.fate_list_null_tip);
        if (chatuplist == null || chatuplist.size() == 0) {
            nullView.setVisibility(View.VISIBLE);
            mRcyclerView.setVisibility(View.GONE);
            return;
        }
        nullView.setVisibility(View.GONE);
        mRcyclerView.setVisibility(View.VISIBLE);

        int layoutId = R.layout.threexdjy_chat_up_layout;
        if (InitConfig.UI_TYPE == AppUiType.UI11) {
            layoutId = AppUtils.getLayoutId("threexdjy_eleven_chat_up_layout");
        }
        // The adapter receives chatuplist itself, so later clear and addAll calls followed by
        // notifyDataSetChanged refresh this grid.
        chatUpAdapter = new chat_up_adapter(chatuplist, layoutId);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mRcyclerView.setNestedScrollingEnabled(true);
        mRcyclerView.setAdapter(chatUpAdapter);
        mRcyclerView.setLayoutManager(gridLayoutManager);
        mRcyclerView.setHasFixedSize(true);
        // Guarded so the 6dp spacing decoration is added to this RecyclerView only once.
        if (mRcyclerView.getItemDecorationCount() == 0) {
            mRcyclerView.addItemDecoration(new SpaceItemDecoration(AppUtil.dip2px(mContext, 6), 0));
        }
        // Only UI11 uses the alternate checked and unchecked icons.
        int xuanTu = R.mipmap.threexdjy_fate_item_chose_icon;
        int unCheckXuan = R.mipmap.threexdjy_fate_item_chose_normal_icon;
        if (InitConfig.UI_TYPE == AppUiType.UI11) {
            xuanTu = AppUtils.getImageId("threexdjy_eleven_today_luck_check_icon");
            unCheckXuan = AppUtils.getImageId("threexdjy_eleven_today_luck_uncheck_icon");
        }
        int finalXuanTu = xuanTu;
        int finalUnCheckXuan = unCheckXuan;
        // Each tap flips the item's level: 0 (checked icon) becomes 1 with the unchecked icon, and
        // 1 becomes 0 with the checked icon. getChoseList later sends every item still at level 0.
        chatUpAdapter.setOnItemClickListener((adapter, view, position) -> {
            AppUtil.trackEvent(mContext, "click_SelectBT_InSalutationBox_InHomepage");
            // The icon is looked up in the clicked item view, which matches the adapter position.
            if (((ChatUpUser2) chatuplist.get(position)).getLevel() == 0) {// 从选中到未选中
                ((ImageView) view.findViewById(com.zenvivik.jml.R.id.chatup_xuan))
                    .setImageResource(finalUnCheckXuan);
                ((ChatUpUser2) chatuplist.get(position)).setLevel(1);
            } else {// 从未选中到选中
                ((ImageView) view.findViewById(com.zenvivik.jml.R.id.chatup_xuan))
                    .setImageResource(finalXuanTu);
                ((ChatUpUser2) chatuplist.get(position)).setLevel(0);
            }
        });
    }

    private void startAnimation(Activity mContext, AlertDialog mDialog) {
        if (mDialog == null) {
            return;
        }
        int btnAnimId = R.anim.today_button_scale;
        ScaleAnimation loadAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, btnAnimId);
        TextView openBtn = mDialog.getView(com.zenvivik.jml.R.id.chatup_btn);
        if (openBtn != null) {
            openBtn.setVisibility(View.VISIBLE);
            openBtn.startAnimation(loadAnimation);
        }
    }

    /**
     * 「点击主动打招呼」
     */
    private void chatUpHelloClick() {
        // Clears the pending ids, then collects and sends the current selection; clearing first
        // keeps ids from an earlier tap from being sent again.
        Log.e("搭讪", "我问你哈哈哈 2");
        //清空列表数据（选中）
        clearXuanTypeList();
        Log.e("搭讪", "我问你哈哈哈 3");
        //去判断是否有选中的item
        sendChatUpListBack();
        Log.e("搭讪", "我问你哈哈哈 4");
    }

    /**
     * 获取被选中的选项
     */
    private ArrayList getChoseList() {
        // Returns the user ids of items at level 0, in list order. For example, levels [0, 1, 0]
        // return the first and third ids.
        int i;
        userIdInfo = "";
        nameInfo = "";
        ArrayList klist = new ArrayList<Long>();
        //列表为空，直接返回
        if (chatuplist.size() == 0) {
            return klist;
        } else {
            for (i = 0; i < chatuplist.size(); i++) {
                //选中状态为0（被选中）的用户id放入klist集合中
                if (((ChatUpUser2) chatuplist.get(i)).getLevel() == 0) {
                    ChatUpUser2 entity = (ChatUpUser2) chatuplist.get(i);
                    if (entity != null) {
                        klist.add(entity.getUserId());
                        userIdInfo = AppUtils.combineData(userIdInfo, entity.getUserId() + "");
                        nameInfo = AppUtils.combineData(nameInfo, entity.getNickname());
                    }
                }
            }
            return klist;
        }
    }


    /**
     * 将选中添加到manxuanti的集合，去判断长度
     */
    private void sendChatUpListBack() {
        // A tap while a send is outstanding is ignored.
        if (isSending) {
            Log.e("搭讪", "我问你哈哈哈 5");
            return;
        }
        // Ids are read from the shared list at tap time; an empty result shows a toast and sends
        // nothing.
        xuantypelist.addAll(getChoseList());
        //判一下选中item容器是否存在被选中的item
        if (xuantypelist.size() == 0) {
            ToastUtil.showToast("请选择打招呼对象");
            Log.e("搭讪", "我问你哈哈哈 6");
            return;
        }
        //存在选中item，开始发送
        isSending = true;
        MyLoadViewManager.show(ZyBaseAgent.getActivity());
        AppUtil.trackEvent(KBaseAgent.Companion.getContext(), "click_SayHelloBT");
        // Sends the current user id together with the selected ids.
        RequestManager.requestQuickAccostToUserByMan(null, new sendChatUpUser2(CacheData.INSTANCE.getMUserId(),
            xuantypelist), new RequestBack() {
            @Override
            public void onFail(String msg, int code, int sequence) {
                // On failure, only the sending lock is released; the selections and the open
                // dialog stay as they were.
                isSending = false;
            }

            @Override
            public void onSuccess(Object obj, String msg, int code, int sequence) {
                isSending = false;
                // After a successful send, the list is fetched again without showing, so the open
                // dialog gets fresh users and a fresh remaining count.
                clearXuanTypeList();
                // 刷新今日缘分接口，此时不弹框
                startRequestList(false);
            }
        });
    }

    private void chatUpAdapterNotifyData() {
        if (chatUpAdapter != null) {
            chatUpAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 清空选中item池子的数据
     */
    private void clearXuanTypeList() {
        if (xuantypelist != null) {
            xuantypelist.clear();
        }
    }

    /**
     * 清空适配器列表数据
     */
    private void cleaChatUpList() {
        if (chatuplist != null) {
            chatuplist.clear();
        }
    }

    /**
     * 弹窗消失
     */
    private void dismiss() {
        // Stops the button animation, dismisses the dialog and drops it, then calls
        // TodayFateManager.release, which releases whichever helper is registered. Any exception
        // is logged and the showing and running flags are still cleared.
        try {
            isShowing = false;
            if (mDialog != null) {
                TextView openBtn = mDialog.getView(com.zenvivik.jml.R.id.chatup_btn);
                if (openBtn != null) {
                    openBtn.clearAnimation();
                }
                mDialog.dismiss();
                mDialog = null;
            }
            TodayFateManager.release();
        } catch (Exception e) {
            e.printStackTrace();
            isShowing = false;
            isDoing = false;
        }
        // Reset again outside the try so these values hold even if dismissing failed part-way.
        mDialog = null;
        isShowing = false;
    }

    /**
     * With a positive total, the tip shows the number of free chat-ups left; for example, total 3
     * gives a tip that says 3 remain. Otherwise the server's cursor text is shown as it is.
     */
    private void setFateTime(ChatUpUserList2 mChatUpUserList, AlertDialog mDialog) {
        if (mChatUpUserList == null || mDialog == null) {
            return;
        }
        if (mChatUpUserList.getTotal() > 0) {
            dialogBottomTips = "剩余" + mChatUpUserList.getTotal() + "次免费搭讪";
        } else {
            dialogBottomTips = mChatUpUserList.getCursor();
        }
        TextView fateTimer = mDialog.getView(com.zenvivik.jml.R.id.fate_over_times);
        if (fateTimer != null) {
            fateTimer.setText(dialogBottomTips);
        }
    }

    /**
     * The button always stays visible. A non-empty user list shows the grid and gives the button
     * its active background (a different one for UI12 and UI20); a null or empty list shows the
     * empty tip and an inactive background.
     */
    private void setNullView(ChatUpUserList2 mChatUpUserList, AlertDialog mDialog) {
        if (mChatUpUserList == null || mDialog == null) {
            return;
        }
        RecyclerView mRcyclerView = mDialog.getView(com.zenvivik.jml.R.id.chat_up_rcl);
        TextView nullView = mDialog.getView(com.zenvivik.jml.R.id.fate_list_null_tip);
        TextView yuanFenView = mDialog.getView(com.zenvivik.jml.R.id.chatup_btn);
        yuanFenView.setVisibility(View.VISIBLE);
        if (mChatUpUserList.getUsers() != null && mChatUpUserList.getUsers().size() > 0) {
            nullView.setVisibility(View.GONE);
            mRcyclerView.setVisibility(View.VISIBLE);
            switch (InitConfig.UI_TYPE) {
                // 有数据时按钮使用可点击背景
                case UI12:
                case UI20:
                    yuanFenView.setBackgroundResource(R.drawable.threexdjy_bg_dynamic_other);
                    break;
                default:
                    yuanFenView.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg);
                    break;
            }
        } else {
            nullView.setVisibility(View.VISIBLE);
            mRcyclerView.setVisibility(View.GONE);
            yuanFenView.setBackgroundResource(R.drawable.threexdjy_btn_yuanfen_unchose);
        }
    }

    /**
     * isShowing is set only after show returns; a failed show is logged and both isShowing and
     * isDoing are cleared.
     */
    private void startShow(AlertDialog mDialog) {
        try {
            mDialog.show();
            isShowing = true;
        } catch (Exception e) {
            e.printStackTrace();
            isShowing = false;
            isDoing = false;
        }
    }
}
