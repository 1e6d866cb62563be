/*
 * Reads and initialises the device id, switching between the DeviceHelper calls and the
 * DeviceIdManager path with the ConfigValue.isByDeviceHelperNew() flag.
 */
package zyxd.fish.live.utils;

import android.app.Application;
import android.content.Context;

import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.ConfigValue;

import kotlin.Unit;

import zyxd.fish.live.utils.device.DeviceIdManager;
import zyxd.fish.live.utils.device.DeviceIdRetryTrigger;
import zyxd.fish.live.utils.device.DeviceIdSwitchRouter;

public class OaidUtil {

    /**
     * 读设备 id，按开关走新链路或走 {@link DeviceHelper#getId()}。
     */
    public static String getId() {
        // The DeviceHelper read is passed as a lambda, so DeviceHelper is queried only if the
        // router invokes it.
        return DeviceIdSwitchRouter.read(
                ConfigValue.isByDeviceHelperNew(),
                CacheData.INSTANCE.getDeviceId(),
                () -> DeviceHelper.INSTANCE.getId()
        );
    }

    /**
     * 旧分支：依次调用 DeviceHelper 的 initMdId / initHuaWei / initUm。
     * 新分支：注册前后台重试后由 {@link DeviceIdManager#initialize} 统一处理，回调经
     * {@link DeviceIdSwitchRouter#accept} 写入 ConfigValue.DEVICE_ID。
     */
    public static void initByUm(Context context) {
        if (ConfigValue.isByDeviceHelperNew()) {
            Context appContext = context.getApplicationContext();
            // The retry trigger is registered only when the application context is an Application.
            // Otherwise initialisation goes on without it.
            if (appContext instanceof Application) {
                DeviceIdRetryTrigger.INSTANCE.register((Application) appContext);
            }
            DeviceIdManager.initialize(context, outcome -> {
                DeviceIdSwitchRouter.accept(outcome, id -> {
                    ConfigValue.DEVICE_ID = id;
                    // Both lambdas return Unit.INSTANCE because they implement Kotlin function
                    // types that return Unit.
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            // Returning here keeps the legacy DeviceHelper calls from also running.
            return;
        }
        DeviceHelper.INSTANCE.initMdId();
        DeviceHelper.INSTANCE.initHuaWei();
        DeviceHelper.INSTANCE.initUm();
    }

}
