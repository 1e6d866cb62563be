package com.daltavia.frame.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.daltavia.frame.utils.NetWorkStateUtil

/**
 * 网络变化广播: on each connectivity change the current network type is read again and posted.
 */
class NetChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            NetWorkStateUtil.getConnectedNetType()
        }
    }
}
