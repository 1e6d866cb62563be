package zyxd.fish.live.utils

import android.content.Context
import android.widget.EditText

/** The login page's soft keyboard, as KeyboardUtil opens and closes it. */
object KeyboardHelper {
    @JvmStatic
    fun openKeyBoard(context: Context, editText: EditText?) = KeyboardUtil.openKeybord(editText, context)

    @JvmStatic
    fun hideKeyBoard(context: Context, editText: EditText?) = KeyboardUtil.closeKeybord(editText, context)
}
