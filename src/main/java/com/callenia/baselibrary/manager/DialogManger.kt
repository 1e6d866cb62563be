package com.callenia.baselibrary.manager

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper

/**
 * Dismisses dialogs safely: only one that is showing, and not once its activity is finishing or
 * destroyed (its window is gone then).
 */
object DialogManger {
    @JvmStatic
    fun dismiss(dialog: Dialog?) {
        if (dialog == null || !dialog.isShowing) return
        var context = dialog.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        dialog.dismiss()
    }
}
