package com.daltavia.frame.ability

import android.app.Application
import androidx.fragment.app.FragmentManager
import com.daltavia.frame.ability.lifecycle.IAppLifecycles

/**
 * 模块配置接口
 */
interface IConfigModule {

    /**
     * 配置框架级别参数
     */
    fun applyOptions(application: Application);

    /**
     * 注册ActivityLifecycle回调
     */
    fun registerActivityLifecycleCallback(callbacks: MutableList<Application.ActivityLifecycleCallbacks>?);

    /**
     * 注册FragmentLifecycle回调
     */
    fun registerFragmentLifecycleCallback(callbacks: MutableList<FragmentManager.FragmentLifecycleCallbacks>?);

    /**
     * 注册基础Application回调
     */
    fun registerAppLifecycleCallback(callbacks: MutableList<IAppLifecycles>?);
}
