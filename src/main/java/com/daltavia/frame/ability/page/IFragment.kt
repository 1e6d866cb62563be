/*
 * Declares the hooks a fragment implements; FragmentLifecycleDelegate calls them during the
 * fragment lifecycle.
 */
package com.daltavia.frame.ability.page

import android.os.Bundle
import android.view.View

interface IFragment {
    fun initView(view: View, savedInstanceState: Bundle?)
    fun lazyLoad()
    fun initData()
    fun initRouter()
    fun useEventBus(): Boolean
}
