/*
 * Factory that builds a new DynamicFragment on each call, logs that it did so, and gives it an
 * argument bundle holding one integer, 1.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle

import com.callenia.baselibrary.utils.LogUtil

import zyxd.fish.live.ui.fragment.DynamicFragment

internal object HomeActivityDynamicFragmentFactory : Function0<DynamicFragment?> {
     override fun invoke(): DynamicFragment {
        LogUtil.d("fragmentlog", "Dynamic")
        val fragment = DynamicFragment()
        val bundle = Bundle()
        bundle.putInt("", 1)
        fragment.arguments = bundle
        return fragment
    }
}
