package zyxd.fish.live.utils

import android.app.Activity

/**
 * The beauty pages' reset confirmation: DialogHelper's reset dialog, which posts the reset on
 * confirm.
 */
class BeautyDialogHelper {

    private val dialogHelper = DialogHelper()

    fun show(activity: Activity) = dialogHelper.showBeauty_CZ(activity)

    fun showResetDialog(activity: Activity) = dialogHelper.showBeauty_CZ(activity)
}
