package zyxd.fish.live.function.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.utils.PermissionDialogAgent
import com.callenia.baselibrary.utils.PermissionDialogProvider
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.utils.DialogHelper

/**
 * The app's own prompt for a permission the user refused: registered with the base library's
 * PermissionDialogAgent at start, it shows the permission text in the app's two-button dialog and
 * opens the app's system settings on confirm.
 */
object PermissionSettingDialog : PermissionDialogProvider {

    fun register() {
        PermissionDialogAgent.setProvider(this)
    }

    override fun show(context: FragmentActivity, message: String): Boolean {
        DialogHelper().showCloseDialog2(context, message, "取消", "去开启", MsgCallback { update ->
            if (update == 0) {
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                )
            }
        })
        return true
    }
}
