/*
 * Debug logging of the fragment lifecycle under the tag "GlobalAppConfigModule", naming each
 * fragment by its class. Only attach, resume and destroy are overridden; every other callback
 * keeps the empty default of FragmentLifecycleCallbacks, so those events are not logged.
 */
package zyxd.fish.live.app.global

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.callenia.baselibrary.utils.LogUtil

/**
 * Fragment counterpart of GlobalActivityLifecycleCallbacksImpl: logs each fragment's lifecycle.
 */
class GlobalFragmentLifecycleCallbacksImpl : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        LogUtil.d("GlobalAppConfigModule", "onFragmentAttached  :${f.javaClass.name}")
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        LogUtil.d("GlobalAppConfigModule", "onFragmentResumed   :${f.javaClass.name}")
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        LogUtil.d("GlobalAppConfigModule", "onFragmentDestroyed :${f.javaClass.name}")
    }
}
