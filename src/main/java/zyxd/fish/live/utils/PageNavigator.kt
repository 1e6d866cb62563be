package zyxd.fish.live.utils

import android.app.Activity

/** Page jumps the web pages make, through MFGT. */
object PageNavigator {
    @JvmField
    val instance = this

    fun openUserInfo(activity: Activity?, userId: Long) = MFGT.gotoUserInfoActivity(activity, userId, "H5")

    fun toHome(activity: Activity?) = MFGT.gotoHomeActivity(activity)
}
