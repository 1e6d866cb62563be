/*
 * Returns the activity as a FragmentActivity only when it is one and is neither finishing nor
 * destroyed; otherwise it returns null.
 */
package com.daltavia.module_chatroom.widget

import android.app.Activity
import androidx.fragment.app.FragmentActivity

object MicPermissionHost {
    fun find(activity: Activity?): FragmentActivity? {
        val act = activity as? FragmentActivity ?: return null
        if (act.isFinishing || act.isDestroyed) return null
        return act
    }
}
