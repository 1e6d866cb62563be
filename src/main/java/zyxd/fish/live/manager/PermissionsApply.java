/*
 * Reports the outcome of a start-up permission check to EventBus subscribers as an EventPermission
 * built with 0, whose result field carries the outcome. Two config flags each lead to an immediate
 * post of result 1. Otherwise checkLogin asks PermissionAgent for a set of permissions and posts
 * each int its callback hands back.
 */
package zyxd.fish.live.manager;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.eventbus.EventPermission;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.PermissionAgent;

import org.greenrobot.eventbus.EventBus;

public abstract class PermissionsApply {

    public PermissionsApply() {
    }

    public static void checkLogin(FragmentActivity activity) {
        // Checked first, so when this flag is on no permission request is made and result 1 is
        // posted.
        if (ConfigValue.isShowRemindPermissionDialog()) {
            EventPermission event = new EventPermission(0);
            event.setResult(1);
            EventBus.getDefault().post(event);
            return;
        }

        if (InitConfig.isAppStorePermission()) {
            // 发送登录状态
            EventPermission event = new EventPermission(0);
            event.setResult(1);
            EventBus.getDefault().post(event);
            return;
        }

        // Same event as the early exits, but it carries whatever result PermissionAgent reports
        // instead of a fixed 1.
        CallbackInt callbackInt = result -> {
            // 发送登录状态
            EventPermission event = new EventPermission(0);
            event.setResult(result);
            EventBus.getDefault().post(event);
        };

        // 不重复申请定位权限
        if (InitConfig.removeRepeatPermission()) {
            // With removeRepeatPermission on, both location permissions are left out, so five
            // permissions are requested instead of seven.
            PermissionAgent.request(activity, callbackInt,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        } else {
            PermissionAgent.request(activity, callbackInt,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            );
        }
    }
}
