package com.daltavia.frame.utils

import android.view.View
import androidx.core.view.ViewCompat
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
}
