/*
 * Holds one optional PermissionDialogProvider that may take over the settings prompt. show reports
 * whether it did, returning false when none is set or when the provider throws.
 */
package com.callenia.baselibrary.utils

import androidx.fragment.app.FragmentActivity

object PermissionDialogAgent {

    /**
     * Volatile so that a provider set on one thread is seen by show on another.
     */
    @Volatile
    private var provider: PermissionDialogProvider? = null

    fun setProvider(provider: PermissionDialogProvider?) {
        this.provider = provider
    }

    fun show(context: FragmentActivity, message: String): Boolean {
        return try {
            provider?.show(context, message) == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
