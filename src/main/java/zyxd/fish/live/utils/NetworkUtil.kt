package zyxd.fish.live.utils

import android.content.Context
import com.daltavia.frame.utils.NetWorkStateUtil

/** Whether the device has a network connection now. */
object NetworkUtil {
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = NetWorkStateUtil.isNetworkConnected()
}
