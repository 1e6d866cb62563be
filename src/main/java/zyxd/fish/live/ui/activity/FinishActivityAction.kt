/*
 * Function object that finishes the given activity each time it is invoked.
 */
package zyxd.fish.live.ui.activity

import androidx.fragment.app.FragmentActivity

class FinishActivityAction(private val liveActivity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        liveActivity.finish()
    }
}
