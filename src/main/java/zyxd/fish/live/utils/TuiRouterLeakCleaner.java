/*
 * Removes one caller's entry from the static launcher map inside TUIRouter by reflection and
 * unregisters the launcher it held, so the map no longer holds that entry once its owner is done.
 */
package zyxd.fish.live.utils;

import androidx.activity.result.ActivityResultLauncher;

import com.tencent.qcloud.tuicore.TUIRouter;

import java.lang.reflect.Field;
import java.util.Map;

public final class TuiRouterLeakCleaner {
    private static final String LAUNCHER_MAP_FIELD = "activityResultLauncherMap";
    private static final String ROUTER_CLASS = "com.tencent.qcloud.tuicore.TUIRouter";

    private TuiRouterLeakCleaner() {
    }

    public static void clear(Object resultSpace) {
        try {
            Field mapField = TUIRouter.class.getDeclaredField(LAUNCHER_MAP_FIELD);
            mapField.setAccessible(true);
            // Passing null works only because the field is read as static; a missing or non-static
            // field throws, the catch below swallows it, and nothing is removed.
            Object mapObject = mapField.get(null);
            if (!(mapObject instanceof Map)) {
                return;
            }

            Object launcher;
            Map<?, ?> launcherMap = (Map<?, ?>) mapObject;
            // The lock only excludes other code that synchronizes on this same map instance.
            synchronized (launcherMap) {
                launcher = launcherMap.remove(resultSpace);
            }
            if (launcher instanceof ActivityResultLauncher<?>) {
                ((ActivityResultLauncher<?>) launcher).unregister();
            }
        } catch (Throwable throwable) {
            // Cleanup is best-effort; reflection failures are ignored.
        }
    }
}
