/*
 * Forwards fragment lifecycle callbacks to a per-fragment IFragmentLifecycles delegate, but only
 * for fragments that implement IFragment. A FragmentLifecycleDelegate is created and cached when
 * such a fragment attaches. Each later callback looks it up in the shared map and forwards to it.
 * Detach forwards once more and then drops the entry. Callbacks for fragments with no cached
 * delegate, including every non-IFragment fragment, do nothing.
 */
package com.daltavia.frame.app.lifecycle

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.daltavia.frame.ability.lifecycle.IFragmentLifecycles
import com.daltavia.frame.ability.page.IFragment
import com.daltavia.frame.app.delegate.FragmentLifecycleDelegate
import java.util.WeakHashMap

/**
 * Fragment 生命周期监控，监听 IFragment 的生命周期变化
 */
internal class DefFragmentLifecycleCallback : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Maps each fragment to its delegate; weak keys let a fragment that never reports detach still
     * be garbage-collected along with its entry.
     */
    private val mFragCacheMap = WeakHashMap<Fragment, IFragmentLifecycles>()

    /**
     * Attach is the only callback that creates a delegate, so a fragment first seen after its
     * attach gets none of its later callbacks forwarded.
     */
    override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
        if (fragment is IFragment) {
            var delegate = fetchFragmentDelegate(fragment)
            // Reuses an existing entry, so a repeated attach before detach keeps the same delegate
            // instead of replacing it.
            if (null == delegate) {
                delegate = FragmentLifecycleDelegate()
                cacheFragmentDelegate(fragment, delegate)
            }
            delegate.onFragmentAttached(fm, fragment, context)
        }
    }

    /**
     * Like every callback below, this relies on fetchFragmentDelegate returning null for
     * non-IFragment fragments and for fragments with no cached delegate, in which case nothing is
     * forwarded.
     */
    override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
        val delegate = fetchFragmentDelegate(fragment)
        delegate?.onFragmentCreated(fm, fragment, savedInstanceState)
    }

    override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, view: View, savedInstanceState: Bundle?) {
        val delegate = fetchFragmentDelegate(fragment)
        delegate?.onFragmentViewCreated(fm, fragment, view, savedInstanceState)
    }

    override fun onFragmentActivityCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
        val delegate = fetchFragmentDelegate(fragment)
        delegate?.onFragmentActivityCreated(fm, fragment, savedInstanceState)
    }

    override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
        val delegate = fetchFragmentDelegate(fragment)
        delegate?.onFragmentStarted(fm, fragment)
    }

    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        val delegate = fetchFragmentDelegate(fragment)
        delegate?.onFragmentResumed(fm, fragment)
    }

    override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
        val delegate = fetchFragmentDelegate(fragment)
        delegate?.onFragmentPaused(fm, fragment)
    }

    override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
        val delegate = fetchFragmentDelegate(fragment)
        delegate?.onFragmentStopped(fm, fragment)
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, fragment: Fragment, outState: Bundle) {
        val delegate = fetchFragmentDelegate(fragment)
        delegate?.onFragmentSaveInstanceState(fm, fragment, outState)
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
        val delegate = fetchFragmentDelegate(fragment)
        delegate?.onFragmentViewDestroyed(fm, fragment)
    }

    override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
        val delegate = fetchFragmentDelegate(fragment)
        delegate?.onFragmentDestroyed(fm, fragment)
    }

    override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
        if (fragment is IFragment) {
            val delegate = fetchFragmentDelegate(fragment)
            // The delegate sees detach before its entry is removed; a later attach of the same
            // fragment instance then builds a fresh delegate.
            delegate?.apply {
                onFragmentDetached(fm, fragment)
                removeFragmentDelegate(fragment)
            }
        }
    }

    /**
     * Checks the type first, so plain fragments never reach the map.
     */
    private fun fetchFragmentDelegate(fragment: Fragment): IFragmentLifecycles? {
        return if (fragment is IFragment) mFragCacheMap[fragment] else null
    }

    /**
     * 把一个 IFragment 的代理类存入缓存, 用于分发 fragment 的各个生命周期回调
     */
    private fun cacheFragmentDelegate(fragment: Fragment, lifecycle: IFragmentLifecycles) {
        mFragCacheMap[fragment] = lifecycle
    }

    private fun removeFragmentDelegate(fragment: Fragment) {
        mFragCacheMap.remove(fragment)
    }

}
