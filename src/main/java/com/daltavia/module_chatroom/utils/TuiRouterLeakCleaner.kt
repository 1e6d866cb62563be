/*
 * Removes the given caller's entry from a static launcher map inside TUIRouter, reading that map
 * through reflection.
 */
package com.daltavia.module_chatroom.utils

import com.tencent.qcloud.tuicore.TUIRouter

object TuiRouterLeakCleaner {
    /**
     * Best-effort cleanup for the tuicore static ActivityResultLauncher map leak.
     */
    fun clear(caller: Any) {
        // Any reflection failure, such as a missing field, is swallowed; a null or non-map value
        // returns early without removing anything.
        runCatching {
            val mapField = TUIRouter::class.java.getDeclaredField("activityResultLauncherMap")
            mapField.isAccessible = true
            val map = mapField.get(null) as? MutableMap<*, *> ?: return
            @Suppress("UNCHECKED_CAST")
            (map as MutableMap<Any?, Any?>).remove(caller)
        }
    }
}
