package zyxd.fish.live.utils

import android.os.Build

/** Device brand checks the login pages make. */
object IMFunc {
    @JvmStatic
    fun isBrandVivo(): Boolean = Build.BRAND.equals("vivo", ignoreCase = true)
}
