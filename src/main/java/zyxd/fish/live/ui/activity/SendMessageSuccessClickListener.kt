/*
 * Shared click listener whose only action is calling DebugLogUtil.v().
 */
package zyxd.fish.live.ui.activity

import android.view.View
import zyxd.fish.live.utils.DebugLogUtil

internal object SendMessageSuccessClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        DebugLogUtil.v()
    }
}
