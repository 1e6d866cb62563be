/*
 * Handles the confirm button of the overlay permission dialog: it closes the dialog, sets the
 * activity's showOverlayPermissionDialog flag to false, and opens the system screen that grants
 * this package permission to draw over other apps.
 */
package zyxd.fish.live.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View

import zyxd.fish.live.ui.view.ConfirmDialog2

internal class HomeActivityOverlayClickListener(
    private val callback: HomeActivityOverlayPermissionCallback,
    private val dialog: ConfirmDialog2) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.homeActivity.showOverlayPermissionDialog = false
        try {
            val intent: Intent = Intent(
                "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse(
                    "package:"
                            + callback.homeActivity.packageName
                )
            )
            // Request code 122 marks this launch when the activity receives its result.
            callback.homeActivity.startActivityForResult(
                intent,
                122
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
