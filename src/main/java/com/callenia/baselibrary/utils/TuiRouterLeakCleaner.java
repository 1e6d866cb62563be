/*
 * Reads the static field by reflection on every call and removes the given key from its map. Any
 * failure, such as the field being absent or inaccessible, is swallowed, so the call never
 * disturbs the caller.
 */
package com.callenia.baselibrary.utils;

import com.tencent.qcloud.tuicore.TUIRouter;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * 通过反射从 TUIRouter 内部静态 Map activityResultLauncherMap 中移除指定对象，避免其被长期持有。
 */
public abstract class TuiRouterLeakCleaner {

    /**
     * @param launchingCallerActivity 需要从 Map 中移除的键
     */
    public static void clear(Object launchingCallerActivity) {
        try {
            Field f = TUIRouter.class.getDeclaredField("activityResultLauncherMap");
            f.setAccessible(true);
            // Passing null as the instance works only because the field is static.
            Object map = f.get(null);
            // A value that is not a Map, including null, makes the call do nothing.
            if (map instanceof Map) {
                ((Map<?, ?>) map).remove(launchingCallerActivity);
            }
        } catch (Throwable ignored) {
        }
    }
}
