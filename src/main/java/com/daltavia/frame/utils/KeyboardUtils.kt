package com.daltavia.frame.utils

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * @Describe: 键盘工具类
 */
object KeyboardUtils {

    /**
     * A null view makes this a no-op; a non-null one replaces any existing insets listener on that
     * view.
     */
    class SoftKeyBoardListener(private val view: View?, private val onKeyboardHeightChanged: ((height: Int) -> Unit)?) {

        init {
            view?.let { localView ->
                ViewCompat.setOnApplyWindowInsetsListener(localView) { _, insets ->
                    val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    // Height is the bottom IME inset in pixels, 0 when the keyboard is hidden.
                    onKeyboardHeightChanged?.invoke(keyboardHeight)
                    // Insets are returned unchanged so normal dispatch is not consumed.
                    insets
                }
            }
        }
    }

    /** Shows the keyboard for the window's focused view; a null window does nothing. */
    fun showSoftInput(window: Window?, view: View) {
        window?.let { WindowCompat.getInsetsController(it, view).show(WindowInsetsCompat.Type.ime()) }
    }

    /** Hides the keyboard of the window; a null window does nothing. */
    fun hideSoftInput(window: Window?, view: View) {
        window?.let { WindowCompat.getInsetsController(it, view).hide(WindowInsetsCompat.Type.ime()) }
    }

    /** Hides the keyboard of the activity's window. */
    fun hideSoftInput(activity: Activity) = hideSoftInput(activity.window, activity.window.decorView)
}
