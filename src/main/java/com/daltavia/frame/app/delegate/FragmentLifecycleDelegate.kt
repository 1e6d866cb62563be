/*
 * Runs the setup hooks of IFragment fragments from fragment-manager callbacks. When a view is
 * created it calls the route, view and data hooks in that order and, if asked, registers the
 * fragment with the event bus. On the first resume after that it calls lazyLoad. A map keyed by
 * the fragment's hashCode records whether lazyLoad is still due for the current view, and the
 * entry is cleared when that view is destroyed. Event-bus registration is undone when the fragment
 * is destroyed.
 */
package com.daltavia.frame.app.delegate

import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.daltavia.frame.ability.lifecycle.IFragmentLifecycles
import com.daltavia.frame.ability.page.IFragment
import com.daltavia.frame.utils.EventBusUtils

class FragmentLifecycleDelegate : IFragmentLifecycles {
    /**
     * true means lazyLoad is still due for the current view and false means it has already run;
     * the key is the fragment's hashCode.
     */
    private val firstLoadStatusMap = ArrayMap<Int, Boolean>()
    override fun onFragmentAttached(fragmentManage: FragmentManager, fragment: Fragment, context: Context) {

    }

    override fun onFragmentCreated(fragmentManage: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {

    }

    override fun onFragmentViewCreated(fragmentManage: FragmentManager, fragment: Fragment, view: View, savedInstanceState: Bundle?) {
        if (fragment is IFragment) {
            firstLoadStatusMap[fragment.hashCode()] = true
            fragment.initRouter()
            fragment.initView(view, savedInstanceState)
            fragment.initData()
            if (fragment.useEventBus()) {
                EventBusUtils.register(fragment)
            }
        }
    }

    override fun onFragmentActivityCreated(fragmentManage: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {

    }

    override fun onFragmentResumed(fragmentManage: FragmentManager, fragment: Fragment) {
        if (fragment is IFragment) {
            //视图创建后首次resume时执行懒加载
            val preLoadStatus = firstLoadStatusMap[fragment.hashCode()]
            // A missing entry (null) also counts as due. Example: view creation stores true, the
            // first resume calls lazyLoad and stores false, and later resumes skip it. After the
            // view is destroyed and recreated the entry is true again, so lazyLoad runs once more.
            if (preLoadStatus != false) {
                fragment.lazyLoad()
                firstLoadStatusMap[fragment.hashCode()] = false
            }
        }
    }

    override fun onFragmentPaused(fragmentManage: FragmentManager, fragment: Fragment) {

    }

    override fun onFragmentStopped(fragmentManage: FragmentManager, fragment: Fragment) {

    }

    override fun onFragmentSaveInstanceState(fragmentManage: FragmentManager, fragment: Fragment, outState: Bundle) {

    }

    override fun onFragmentViewDestroyed(fragmentManage: FragmentManager, fragment: Fragment) {
        if (firstLoadStatusMap.containsKey(fragment.hashCode())) {
            firstLoadStatusMap.remove(fragment.hashCode())
        }
    }

    override fun onFragmentDestroyed(fragmentManage: FragmentManager, fragment: Fragment) {
        if (fragment is IFragment && fragment.useEventBus()) {
            EventBusUtils.unregister(fragment)
        }
    }

    override fun onFragmentDetached(fragmentManage: FragmentManager, fragment: Fragment) {

    }

    override fun onFragmentStarted(fragmentManage: FragmentManager, fragment: Fragment) {

    }
}
