/*
 * Zero-argument function object that builds a new OnlineServiceInfoPre each time it is invoked.
 */
package zyxd.fish.live.ui.fragment

import zyxd.fish.live.mvp.presenter.OnlineServiceInfoPre

internal object OnlineServiceInfoPreFactory : () -> OnlineServiceInfoPre {
    override fun invoke(): OnlineServiceInfoPre {
        return OnlineServiceInfoPre()
    }
}
