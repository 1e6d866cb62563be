/*
 * Decides whether opening the dynamic tab should request a reward window, then always ends in the
 * update check followed by the daily sign dialog. The reward request is made only when the window
 * switch is on, the cached sex value is 0, no reward flag is stored, the tab click count is
 * exactly 2 and a guide presenter exists. Every other path calls checkUpdate directly. The reward
 * request's first callback continues the chain. checkUpdate's callback starts showDailySign, so
 * the sign dialog always follows the update check.
 */
package zyxd.fish.live.manager;

import android.app.Activity;

import com.callenia.baselibrary.helper.SwitchHelper;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.mvp.presenter.GuideDialogPre;

public abstract class HomeDynamicDialogBoy {

    /**
     * 动态Tab
     */
    public static void showRewardTip(Activity activity) {
        // Each early return below still calls checkUpdate, so skipping the reward never skips the
        // update check or the sign dialog.
        if (!SwitchHelper.INSTANCE.getIsGetWindowInfo() || CacheData.INSTANCE.getMSex() != 0) {
            checkUpdate(activity);
            return;
        }

        Boolean isDialogShow = SpUtils2.INSTANCE.getBoolean(SpKey.KEY_DYNAMIC_TAB_REWARD, false);
        if (isDialogShow) {
            checkUpdate(activity);
            return;
        }

        // Only a count of exactly 2 passes; for example, 1 or 3 falls through to checkUpdate, so
        // the request is tied to one specific visit.
        if (Constants.clickDynamicTabCount != 2) {
            checkUpdate(activity);
            return;
        }

        GuideDialogPre preHome = HomePageData.getGuidePre();
        if (preHome == null) {
            checkUpdate(activity);
            return;
        }

        //领取奖励，领取成功下次不再领取。未领取下次继续领取
        preHome.getWindowInfo(activity, 5, code -> {
            checkUpdate(activity);
        }, status -> {
            // The flag is stored only when status is 1, so any other status leaves it unset and
            // the request can run again on a later qualifying visit.
            if (status == 1) {
                SpUtils2.INSTANCE.putBoolean(SpKey.KEY_DYNAMIC_TAB_REWARD, true);
            }

        });

    }

    public static void checkUpdate(Activity activity) {
        new HomeDialogManager().checkUpdate(activity, code -> {
            showDailySign(activity);
        });
    }

    public static void showDailySign(Activity activity) {
        new HomeDialogManager().showDailySign(activity, code -> {
        });
    }

}
