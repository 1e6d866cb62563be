// Stand-in for the device (see AppHost): its soft keyboard. While the app has it shown (InputMethodManager's
// showSoftInput, until hideSoftInputFromWindow or a new page), it takes the lower two fifths of the screen,
// so a window's visible display frame, as its views (the window's root and the layouts in it) report it,
// ends above the keyboard: that is how apps measure it. Nothing is drawn.
package com.zenvivik.jml.host

import android.graphics.Rect
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

@Implements(ViewGroup::class)
class ShadowKeyboardView : ShadowViewGroup() {
    override fun getWindowVisibleDisplayFrame(outRect: Rect) {
        super.getWindowVisibleDisplayFrame(outRect)
        if (shadowOf(imm()).isSoftInputVisible) outRect.bottom -= outRect.height() * 2 / 5
    }

    companion object {
        private fun imm() = RuntimeEnvironment.getApplication().getSystemService(InputMethodManager::class.java)

        /** A new page opens without the keyboard. */
        fun hide() {
            imm().hideSoftInputFromWindow(null, 0)
        }
    }
}
