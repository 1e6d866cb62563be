package zyxd.fish.live.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Opens or closes the soft keyboard for an input field. */
object KeyboardUtil {

    @JvmStatic
    fun openKeybord(editText: EditText?, context: Context?) {
        editText ?: return
        editText.requestFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun closeKeybord(editText: EditText?, context: Context?) {
        editText ?: return
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
