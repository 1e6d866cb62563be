/*
 * Declares one method per fragment lifecycle step, each receiving the FragmentManager and the
 * Fragment; the signatures match FragmentManager.FragmentLifecycleCallbacks, so an adapter can
 * forward each callback directly.
 */
package com.daltavia.frame.ability.lifecycle

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment 生命周期回调
 */
interface IFragmentLifecycles {

    fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context)

    /**
     * savedInstanceState is null when the fragment has no saved state to restore.
     */
    fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?)

    fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?)

    fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?)

    fun onFragmentStarted(fm: FragmentManager, f: Fragment)

    fun onFragmentResumed(fm: FragmentManager, f: Fragment)

    fun onFragmentPaused(fm: FragmentManager, f: Fragment)

    fun onFragmentStopped(fm: FragmentManager, f: Fragment)

    /**
     * outState is non-null; state written here comes back as savedInstanceState on recreation.
     */
    fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle)

    fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment)

    fun onFragmentDestroyed(fm: FragmentManager, f: Fragment)

    fun onFragmentDetached(fm: FragmentManager, f: Fragment)
}
