/*
 * Hook that lets the app replace the permission-settings prompt with its own dialog.
 */
package com.callenia.baselibrary.utils

import androidx.fragment.app.FragmentActivity

interface PermissionDialogProvider {

    /**
     * 返回 true 表示业务层已接管权限提示。
     */
    fun show(context: FragmentActivity, message: String): Boolean
}
