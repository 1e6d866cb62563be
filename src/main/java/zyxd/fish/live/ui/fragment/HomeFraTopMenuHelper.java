/*
 * Routes taps on the home screen's top menu to a destination chosen by a page key, but only after
 * confirming the host activity is usable. Many keys go straight to a navigation helper. The rest
 * go through private methods that first check call state, request runtime permissions, load remote
 * entry data or report location, and only then open a native screen or web page. Keys that match
 * no case fall back to a generic jump driven by the ad id and link.
 */
package zyxd.fish.live.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.bean.LoveStoryEnterInfoDetail;
import com.callenia.baselibrary.bean.LoveStoryEnterInfoRespond;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.PermissionAgent;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.daltavia.frame.utils.ActivityUtils;
import com.daltavia.pins_account.helper.AppAccountHelper;
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper;

import java.util.List;

import zyxd.fish.live.callback.LocationReportCallback;
import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper;
import zyxd.fish.live.manager.DailySignHelper;
import zyxd.fish.live.mvp.presenter.GuideDialogPre;
import zyxd.fish.live.ui.activity.DailyRewardActivity;
import zyxd.fish.live.ui.activity.HomePagePresenter;
import zyxd.fish.live.ui.activity.LoveStoryEnterData;
import zyxd.fish.live.ui.activity.LoveStoryHomeWeb;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.ToastUtil;

public class HomeFraTopMenuHelper {

    /**
     * jumpPage selects the target and feedData is not read here; adId and jumpLink matter only
     * when no case matches. For example, "WishWallWeb" goes to the location-permission flow, while
     * an unlisted key such as "Foo" hands adId and jumpLink to the generic jump.
     */
    public void handleHomeTopMenuJump(FragmentActivity fragmentActivity, String jumpPage, String feedData, int adId, String jumpLink) {
        // Stops before any navigation or permission request when the activity is not in a usable
        // state.
        if (!ActivityUtils.INSTANCE.isSafeActivity(fragmentActivity)) {
            return;
        }
        // A null or empty key does nothing at all, not even the fallback jump.
        if (!TextUtils.isEmpty(jumpPage)) {
            switch (jumpPage) {
                case "CallMatchActivity":
                    startQuickCallVideo(fragmentActivity);
                    break;
                case "WishWallWeb":
                    startWishWallWeb(fragmentActivity);
                    break;
                case "InviteFriendWeb":
                    openInvitePage(fragmentActivity);
                    break;
                case "HighQualityWeb":
                    loadHighQualityWeb(fragmentActivity);
                    break;
                case "LoveStoryHomeWeb":
                    loadLoveStory(fragmentActivity);
                    break;
                case "RechargePageTwo":
                    MFGT.INSTANCE.gotoEtcActivity("RechargePageTwo");
                    break;
                case "DailyRewardActivity":
                    startDailyPage(fragmentActivity);
                    break;
                case "FamilyChatActivity":
                    // The family id comes from stored preferences; with no stored id the tap is
                    // ignored instead of opening a chat.
                    String familyId = SpUtils2.INSTANCE.getString(SpKey.KEY_FAMILY_ID, "");
                    if (!TextUtils.isEmpty(familyId)) {
                        MFGT.INSTANCE.gotoFamilyChatActivityCheck(fragmentActivity, familyId, -1, null);
                    }
                    break;
                case "FamilyPlazaActivity":
                    // 家族中心
                    MFGT.INSTANCE.gotoFamilyPlazaActivity(fragmentActivity, "FamilyPlazaActivity");
                    break;
                case "FateQuickMatch":
                    SpeedDatingHelper.INSTANCE.jumpSpeedDatingHome("首页顶部菜单");
                    break;
                case "CustomerWeb":
                    AppUtil.startCustomerWeb();
                    break;
                case "DatingFraHot":
                    MFGT.INSTANCE.gotoDatingActiveFra(fragmentActivity);
                    break;
                case "DatingFraDiscount":
                    MFGT.INSTANCE.gotoDatingDiscountFra(fragmentActivity);
                    break;
                case "DatingFraHigh":
                    MFGT.INSTANCE.gotoDatingHighFra(fragmentActivity);
                    break;
                case "LiveListFragment":
                    MFGT.INSTANCE.gotoLiveListFra(fragmentActivity);
                    break;
                default:
                    new GuideDialogPre().jumpPage(adId,
                            jumpLink, "", null, null, null, "HomeFraTopMenuHelper_通用跳转");
                    break;
            }
        }
    }

    /**
     * Checks run in order: the tap is tracked first, then refused during a call or while a chat
     * room is minimised, then throttled with a 3000 ms window, and only then are camera and
     * microphone requested. The speed-dating page opens only when the permission callback reports
     * 1.
     */
    public void startQuickCallVideo(FragmentActivity fragmentActivity) {
        //快速视频埋点
        AppUtil.trackEvent(ZyBaseAgent.getApplication(), "click_VideoDate");
        // Either call flag being set blocks the feature with a toast.
        if (CacheData.INSTANCE.getIscall() || CacheData.INSTANCE.getIsanswer()) {
            ToastUtil.showToast("您正在通话中");
            return;
        }
        if (AppUtils.isMinimizeChatRoom()) {//正在房间中无法使用
            ToastUtil.showToast("正在房间中无法使用");
            return;
        }
        //控制点击频率
        if (!AppUtils.updateViewTime(3000)) {
            // When the throttle check returns false the tap is dropped without any toast.
            return;
        }
        PermissionAgent.checkRequest2(fragmentActivity,
                (c) -> {
                    if (c == 1) {
                        SpeedDatingHelper.INSTANCE.jumpSpeedDatingHome("首页右下角速配");
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    // 取得爱情故事入口参数
    private void loadLoveStory(Activity context) {
        // The entry data arrives through a callback, and every guard below returns quietly. A null
        // response, one of another type, or an empty detail list therefore opens nothing.
        LoveStoryEnterData.getData(loveStoryEnterInfoRespond -> {
            if (loveStoryEnterInfoRespond == null) {
                return;
            }
            if (!(loveStoryEnterInfoRespond instanceof LoveStoryEnterInfoRespond)) {
                return;
            }
            List<LoveStoryEnterInfoDetail> details = ((LoveStoryEnterInfoRespond) loveStoryEnterInfoRespond).getDetails();
            if (details == null || details.size() == 0) {
                return;
            }
            LoveStoryEnterInfoDetail detail = details.get(0);
            if (detail == null) {
                return;
            }
            // Only the first detail is used. Its text is put into the shared cache before the page
            // starts, and the click is tracked only after a launch.
            CacheData3.INSTANCE.setShareLoveHomeUrl(detail.getTextN());
            AppUtils.startActivity(context, LoveStoryHomeWeb.class, false);
            AppUtils.trackEvent(ZyBaseAgent.getApplication(), "click_lovestoryBT_inDynamicPage");
        });
    }

    /**
     * With no daily-sign helper available the tap does nothing; otherwise the reward page opens
     * only when the request reports 1, with the home activity cached first.
     */
    private void startDailyPage(Activity context) {
        DailySignHelper sign = HomePageData.getDailySign();
        if (sign != null) {
            sign.request((result) -> {
                if (result == 1) {
                    ZyBaseAgent.cacheHomeActivity(context);
                    AppUtils.startActivity(context, DailyRewardActivity.class, false);
                }
            });
        }
    }

    //优质女神网页
    private void loadHighQualityWeb(FragmentActivity fragmentActivity) {
        // An empty configured URL leaves the user on the current screen.
        String url = GlobalHtmlHelper.INSTANCE.getQualityGoddessUrl();
        if (!TextUtils.isEmpty(url)) {
            AppUtil.jumpToMyWebPage(fragmentActivity, url, "优质女神", false);
        }
    }

    //邀请有奖页面
    private void openInvitePage(FragmentActivity fragmentActivity) {
        // Storage permissions are requested first. The invite URL is built from the current user
        // id and sex only after the callback reports 1, so any other result opens nothing.
        PermissionAgent.checkRequest2(fragmentActivity, c -> {
            if (c == 1) {
                String url = GlobalHtmlHelper.INSTANCE.getInviteUrl(AppAccountHelper.INSTANCE.getUserId(), AppAccountHelper.INSTANCE.getUserSex());
                if (!TextUtils.isEmpty(url)) {
                    AppUtils.jumpToMyWebPage(fragmentActivity, url, "邀请有奖", false);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // 许愿墙H5页面
    private void startWishWallWeb(Activity context) {
        // Opening the wish wall is wrapped in a runnable so each branch below can decide when, or
        // whether, to run it.
        final Runnable r = () -> {
            String url = GlobalHtmlHelper.INSTANCE.getWishWallUrl();
            if (!TextUtils.isEmpty(url)) {
                AppUtils.jumpToMyWebPage(context, url, "心愿墙", false);
            }
        };
        // The page opens on every path but one: permission reported as 1, a presenter present, no
        // stored location flag, and then a failed report, which leaves the runnable unrun.
        CallbackInt ci = (c) -> {
            if (c == 1) {
                HomePagePresenter presenter = HomePageData.getPresenter();
                if (presenter != null) {
                    boolean isPermission = SpUtils2.INSTANCE.getBoolean(SpKey.KEY_REPORT_LOCATION, false);
                    // When the flag is already set, location is reported without waiting and the
                    // page opens at once.
                    if (isPermission) {
                        presenter.reportLocation3(null);
                        r.run();
                    } else {
                        // Otherwise the page waits for the report: a failed location lookup or a
                        // successful report opens it, and a failed report does not.
                        presenter.reportLocation3(new LocationReportCallback() {
                            @Override
                            public void onLocationFailed() {
                                r.run();
                            }

                            @Override
                            public void onReportSuccess() {
                                r.run();
                            }

                            @Override
                            public void onReportFailed() {

                            }
                        });
                    }
                } else {
                    r.run();
                }
            } else {
                // Any permission result other than 1 still opens the page, just without a location
                // report.
                r.run();
            }
        };
        // The cast requires the Activity to be a FragmentActivity; handleHomeTopMenuJump always
        // passes one.
        PermissionAgent.checkRequest2((FragmentActivity) context, ci,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

}
