/*
 * Factory whose invoke constructs a HomeTotalFragment and then returns the instance from
 * HomeTotalFragment.getInstance().
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.ui.fragment.HomeTotalFragment

internal object HomeActivityTotalFragmentFactory : Function0<HomeTotalFragment?> {
     override fun invoke(): HomeTotalFragment {
        HomeTotalFragment()
        return HomeTotalFragment.getInstance()
    }
}
