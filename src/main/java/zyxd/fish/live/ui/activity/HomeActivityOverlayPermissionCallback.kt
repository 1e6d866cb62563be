/*
 * When given an Activity, builds a ConfirmDialog2 from the overlay-permission layout, wires its
 * confirm button to HomeActivityOverlayClickListener with this callback and the dialog, and shows
 * it as non-cancelable.
 */
package zyxd.fish.live.ui.activity

import android.app.Activity
import android.content.Context

import com.callenia.baselibrary.callback.CallbackActivity

import zyxd.fish.live.R
import zyxd.fish.live.ui.view.ConfirmDialog2

internal class HomeActivityOverlayPermissionCallback(val homeActivity: HomeActivity) : CallbackActivity {
    override fun back(activity: Activity?) {
        val dialog: ConfirmDialog2 = ConfirmDialog2(
            activity as Context?, R.layout.dialog_home_quanxian
        )
        dialog.setOnClick(
            R.id.btn_sure, HomeActivityOverlayClickListener(this, dialog)
        )
        // Any failure while showing is caught and printed.
        try {
            dialog.setCancelable(false)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
