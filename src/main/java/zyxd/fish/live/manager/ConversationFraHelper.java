/*
 * Wires up the conversation-list page's header: the push-settings prompt, the today-fate entrance,
 * the top menu shortcuts and the online-notify icon. Each is shown or hidden based on the cached
 * sex value, InitConfig.UI_TYPE and the switch config from HomeInit. switchConfig needs the page's
 * views to exist already, and it polls every 2 s until the config is available. Most click
 * handlers start activities through AppUtils or MFGT, while fate taps go through a TodayFateHelper
 * shared via TodayFateManager.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.switchConfigRes;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.eventbus.EventLoadBanner;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.ui.activity.AccostAideManActivity;
import zyxd.fish.live.ui.activity.Accost_AideActivity;
import zyxd.fish.live.ui.activity.CallRecordsActivity;
import zyxd.fish.live.ui.activity.visiterActivity;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DoubleUtils;
import zyxd.fish.live.utils.HomeInit;
import zyxd.fish.live.utils.MFGT;

/**
 * 消息列表页代码
 */
public class ConversationFraHelper {

    /**
     * Public and never assigned in this class, so its value comes from callers; isShowBanner only
     * reads it back.
     */
    public boolean showBanner;
    private RequestBack userInfoCallback;
    /**
     * release clears this together with userInfoCallback so the helper keeps no reference to page
     * callbacks after teardown.
     */
    public CallbackInt callRecordBack;

    public void release() {
        callRecordBack = null;
        userInfoCallback = null;
    }

    public void setCallRecordBack(CallbackInt callRecordBack) {
        this.callRecordBack = callRecordBack;
    }

    //处理订阅通知提示
    public void openPush(View parent) {
        TextView push_open = parent.findViewById(R.id.start_push);
        // The activity is read from ZyBaseAgent when the user taps, not when the listener is
        // attached, so settings open over whatever activity is current at that moment.
        push_open.setOnClickListener(item -> MFGT.INSTANCE.gotoSystemPushSetting(ZyBaseAgent.getActivity()));
    }

    //处理订阅通知提示-框处理
    public void closePushDialog(View parent) {
        ImageView push_lin_close = parent.findViewById(R.id.push_lin_close);
        push_lin_close.setOnClickListener(item -> {
            // The banner view is looked up inside the click, so the listener works as long as
            // parent still holds chat_push_lin when tapped.
            LinearLayout chat_push_lin = parent.findViewById(R.id.chat_push_lin);
            chat_push_lin.setVisibility(View.GONE);
            //记录订阅通知提示已关闭
            CacheData.INSTANCE.setIsclosepush(true);
        });
    }

    public void loadBanner() {
        EventLoadBanner eventLoadBanner = new EventLoadBanner();
        // Posts an event carrying null banner info on the default EventBus; what subscribers do
        // with a null banner happens outside this class.
        eventLoadBanner.setBannerInfo(null);
        EventBus.getDefault().post(eventLoadBanner);
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void getUserPackageInfo() {
    }

    /**
     * 处理消息页开关配置
     */
    public void switchConfig(View parent) {
        if (parent == null) {
            return;
        }
        // The config may still be loading when the page first builds, so a null result is not
        // treated as final.
        switchConfigRes mInitInfo = HomeInit.getInitInfo();
        if (mInitInfo != null) {
            fateEntrance(parent, mInitInfo);
            onlineNotify(parent, mInitInfo);
        } else {
            // Retries by rescheduling itself on the main handler every 2000 ms while the home page
            // is not finished. For example, if the config arrives 5 s in, the attempts run at 0,
            // 2, 4 and 6 s, and only the last one applies it.
            ZyBaseAgent.HANDLER.postDelayed(() -> {
                if (!AppUtils.isPageFinish(HomePageData.getPage())) {
                    switchConfig(parent);
                }
            }, 2000);
        }
    }

    /**
     * 今日缘分入口
     */
    private void fateEntrance(View parent, switchConfigRes mInitInfo) {
        if (parent == null || mInitInfo == null) {
            return;
        }
        ImageView today_fate_entrance = parent.findViewById(R.id.today_fate_entrance);
        // The entrance is visible only when the cached sex value equals 1 and the today-fate
        // switch is on. Every other combination sets it to GONE, so a later run also hides it
        // again.
        if (CacheData.INSTANCE.getMSex() == 1 && mInitInfo.isTodayFate()) {
            today_fate_entrance.setVisibility(View.VISIBLE);
        } else {
            today_fate_entrance.setVisibility(View.GONE);
        }
    }

    public void fateClick(View parent, Activity act) {
        parent.findViewById(R.id.today_fate_entrance).setOnClickListener(view -> {
            fateEntranceClick(act);
        });
    }

    public void fateEntranceClick(Activity act) {
        // Rapid repeated taps are dropped before any helper state is touched.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // The helper is stored in TodayFateManager so its busy flags survive across pages; it is
        // created lazily on the first tap.
        TodayFateHelper helper = TodayFateManager.getHelper();
        if (helper == null) {
            helper = new TodayFateHelper();
            TodayFateManager.setHelper(helper);
        }
        if (helper.isSending()) return;
        if (helper.isShowing()) return;
        if (helper.isDoing()) return;
        // doing is set before the request starts, so a second tap while the chat-up list is
        // loading returns at the isDoing check; clearing it is left to TodayFateHelper.
        helper.setDoing(true);
        helper.getChatUpListMan(act, 1, "会话列表", null);
    }

    /**
     * 设置顶部菜单入口
     */
    public void setMenuClick2(View parent) {
        if (parent == null) {
            return;
        }
        LinearLayout itemEntranceChat = parent.findViewById(R.id.itemEntranceChat);
        // UI1, UI3 and UI10 show the container and attach listeners; every other UI type hides it
        // and attaches none.
        switch (InitConfig.UI_TYPE) {
            case UI1:
            case UI3:
                itemEntranceChat.setVisibility(View.VISIBLE);
                menuClick(itemEntranceChat);
                break;
            case UI10:
                itemEntranceChat.setVisibility(View.VISIBLE);
                menuClick(itemEntranceChat);
                break;
            default:
                itemEntranceChat.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 处理他的菜单项目
     */
    private void menuClick(View view) {
        // Captured once when wiring. If there is no current activity at that point, no menu
        // listener at all is attached.
        Activity ctx = ZyBaseAgent.getActivity();
        if (ctx == null) {
            return;
        }
        if (InitConfig.UI_TYPE == AppUiType.UI10) {
            // UI10 looks views up by resource name and opens the relation page in mode 2 or 3;
            // these two read the current activity when tapped instead of using ctx.
            view.findViewById(AppUtils.getViewId("chat_me_like")).setOnClickListener((item -> MFGT.INSTANCE.gotoRelationActivityNew(ZyBaseAgent.getActivity(), 2)));
            view.findViewById(AppUtils.getViewId("chat_like_me")).setOnClickListener((item -> MFGT.INSTANCE.gotoRelationActivityNew(ZyBaseAgent.getActivity(), 3)));

        } else {
            view.findViewById(R.id.chat_accost_aide).setOnClickListener((item) -> {
                // A cached sex value of 1 opens AccostAideManActivity with its own event name; any
                // other value opens Accost_AideActivity.
                if (CacheData.INSTANCE.getMSex() == 1) {
                    AppUtils.startActivity(ctx, AccostAideManActivity.class, false);
                    AppUtil.trackEvent(ctx, "click_HiAssistant_InMsgListPage_Male");
                } else {
                    AppUtils.startActivity(ctx, Accost_AideActivity.class, false);
                    AppUtil.trackEvent(ctx, "click_HiAssistant_InMsgListPage");
                }
            });

            view.findViewById(R.id.chat_service_lin).setOnClickListener((item) -> {
                AppUtil.trackEvent(ctx, "click_ContactCS_InMsgListPage");
                AppUtil.startCustomerWeb();
            });
        }

        // The visitors entry is wired for every UI type that reaches here; call records is wired
        // only for UI1.
        view.findViewById(R.id.chat_who_see_me_lin).setOnClickListener((item) -> {
            AppUtils.startActivity(ctx, visiterActivity.class, false);
        });
        if (InitConfig.UI_TYPE == AppUiType.UI1) {
            view.findViewById(R.id.chat_call_records_lin).setOnClickListener((item) -> {
                AppUtils.startActivity(ctx, CallRecordsActivity.class, false);
            });
        }


    }

    private void onlineNotify(View parent, switchConfigRes mInitInfo) {
        ImageView v = parent.findViewById(R.id.onlineNotify);
        // The icon appears only when the cached sex value is 0 and the online-notify switch is on;
        // otherwise it is hidden and no listener is set.
        if (CacheData.INSTANCE.getMSex() != 0) {
            v.setVisibility(View.GONE);
            return;
        }
        if (!mInitInfo.isOnlineNotify()) {
            v.setVisibility(View.GONE);
            return;
        }
        v.setVisibility(View.VISIBLE);
        // The icon is already visible at this point; the click listener is attached only when an
        // activity is available.
        final Activity currActivity = ZyBaseAgent.getActivity();
        if (currActivity == null) {
            return;
        }
        v.setOnClickListener(view -> {
            //跳转到搭讪界面
            AppUtils.startActivity(currActivity, Accost_AideActivity.class, false);
        });

    }

    /**
     * 获取顶部ui
     */
    public View getTopUIView(View parent) {
        // Returns the same container that setMenuClick2 shows or hides, so its visibility follows
        // the UI type.
        return parent.findViewById(R.id.itemEntranceChat);
    }

}
