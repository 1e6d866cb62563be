/*
 * Broadcast receiver that reads the current connectivity through NetWorkUtil on each broadcast. It
 * then passes that one result to NetUtil.update and then NetUtil.update2.
 */
package zyxd.fish.live.event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.callenia.baselibrary.utils.NetWorkUtil

import zyxd.fish.live.utils.NetUtil
import zyxd.fish.live.utils.Preference

class NetworkChangeReceiver : BroadcastReceiver() {
  private var hasNetwork: Boolean by Preference(
    "has_network", true
  )

  override fun onReceive(context: Context, intent: Intent) {
    // Connectivity is read again here, so the received intent's contents play no part in the
    // result.
    val isConnected = NetWorkUtil.isNetworkConnected(context)
    NetUtil.update(isConnected)
    NetUtil.update2(isConnected)
  }
}
