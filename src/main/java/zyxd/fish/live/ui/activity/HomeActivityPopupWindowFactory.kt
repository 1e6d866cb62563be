/*
 * Factory function object that returns a new, empty PopupWindow on each call.
 */
package zyxd.fish.live.ui.activity

import android.widget.PopupWindow

internal object HomeActivityPopupWindowFactory : Function0<PopupWindow?> {
    override fun invoke(): PopupWindow {
        return PopupWindow()
    }
}
