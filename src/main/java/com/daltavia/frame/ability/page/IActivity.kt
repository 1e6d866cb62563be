/*
 * Declares the setup hooks that mark an activity for handling by the framework's activity
 * lifecycle callback.
 */
package com.daltavia.frame.ability.page

import android.os.Bundle

interface IActivity {
    fun onCreateContentView(): Any?//返回布局文件id/布局view/获取布局view，参考BaseActivity
    fun initView(savedInstanceState: Bundle?)
    fun initData()
    fun useEventBus(): Boolean
    fun initRouter()
}
