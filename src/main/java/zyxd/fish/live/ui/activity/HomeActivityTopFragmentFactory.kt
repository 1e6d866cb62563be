/*
 * Factory whose invoke constructs a HomeTopFragment and then returns the instance from
 * HomeTopFragment.getInstance().
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.ui.fragment.HomeTopFragment

internal object HomeActivityTopFragmentFactory : Function0<HomeTopFragment?> {
     override fun invoke(): HomeTopFragment {
        HomeTopFragment()
        return HomeTopFragment.getInstance()
    }
}
