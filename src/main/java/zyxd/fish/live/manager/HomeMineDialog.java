/*
 * Chooses the dialogs shown on the mine tab, using the saved user data MyTabRes. showRewardTip
 * makes a reward window request at most once per day. It needs the window switch on, a mine tab
 * click count of exactly 1 and an available guide presenter. Every path that skips the request
 * goes to videoShowDialog. showSignDialog shows the daily sign dialog at most once per date and
 * otherwise falls back to uploadAvatarDialog. The callbacks passed to HomeDialogManager are empty,
 * so nothing runs after those dialogs from here.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.callenia.baselibrary.bean.MyTabRes;
import com.callenia.baselibrary.helper.SwitchHelper;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.MMKVCommonKey;
import com.callenia.baselibrary.utils.MMKVCommonUtils;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;

import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.mvp.presenter.GuideDialogPre;
import zyxd.fish.live.utils.AppUtil;

public abstract class HomeMineDialog {

    /**
     * 我的Tab 弹窗逻辑
     */
    public static void showRewardTip(Activity activity, MyTabRes userInfoRes) {
        if (!SwitchHelper.INSTANCE.getIsGetWindowInfo()) {
            videoShowDialog(activity, userInfoRes);
            return;
        }

        String dialogDateStr = SpUtils2.INSTANCE.getString(SpKey.KEY_MY_TAB_REWARD_TODAY, "");
        // Today's date in yyyy-MM-dd form is compared with the date saved after the last
        // successful reward. A match means the reward was already taken today, so the video dialog
        // is shown instead.
        String curDate = AppUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
        if (TextUtils.equals(curDate, dialogDateStr)) {
            videoShowDialog(activity, userInfoRes);
            return;
        }

        // Only the first click on the mine tab qualifies; a count of 0 or 2 skips the request.
        if (Constants.clickMineTabCount != 1) {
            videoShowDialog(activity, userInfoRes);
            return;
        }

        GuideDialogPre preHome = HomePageData.getGuidePre();
        if (preHome == null) {
            videoShowDialog(activity, userInfoRes);
            return;
        }

        //领取奖励，领取成功下次不再领取。未领取下次继续领取
        preHome.getWindowInfo(activity, 4, code -> {
            videoShowDialog(activity, userInfoRes);
        }, status -> {
            // Saving today's date only on status 1 means a failed or unclaimed reward is offered
            // again on the next qualifying visit today, while a success blocks it until the date
            // changes.
            if (status == 1) {
                SpUtils2.INSTANCE.putString(SpKey.KEY_MY_TAB_REWARD_TODAY,
                        AppUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd"));
            }
        });
    }

    public static void videoShowDialog(Activity activity, MyTabRes userInfoRes) {
        new HomeDialogManager().videoShow(activity, userInfoRes, code -> {
        });
    }

    public static void uploadAvatarDialog(Activity activity, MyTabRes userInfoRes) {
        new HomeDialogManager().uploadAvatar(activity, userInfoRes, code -> {
        });
    }

    public static void showSignDialog(Activity activity, MyTabRes userInfoRes) {
        // When the server turns the sign window off, the flow moves straight to the avatar upload
        // dialog.
        if (!userInfoRes.getDaySignWindowSwitch()) {
            uploadAvatarDialog(activity, userInfoRes);
            return;
        }

        DailySignHelper signHelper = HomePageData.getDailySign();
        if (signHelper == null) {
            uploadAvatarDialog(activity, userInfoRes);
            return;
        }

        String curDate = AppUtils.getDate();
        // The date saved under its own MMKV key limits this sign dialog to once per day. A date
        // from an earlier day fails the match and lets it show again.
        if (TextUtils.equals(curDate, MMKVCommonUtils.INSTANCE.getString(MMKVCommonKey.SHOW_DAILY_SIGN_DIALOG_MY_DATE, ""))) {
            uploadAvatarDialog(activity, userInfoRes);
            return;
        }

        // The date is written before the dialog is shown, so it counts as shown for today even if
        // showSignDialog then displays nothing. On this path uploadAvatarDialog is not called.
        MMKVCommonUtils.INSTANCE.putString(MMKVCommonKey.SHOW_DAILY_SIGN_DIALOG_MY_DATE, curDate);
        signHelper.showSignDialog(activity, "", null);
    }
}
