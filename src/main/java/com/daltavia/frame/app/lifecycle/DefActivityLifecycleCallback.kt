/*
 * Dispatches activity lifecycle events to one ActivityLifecycleDelegate per IActivity class, keyed
 * by class name. It keeps a live-instance count per class, so the shared delegate survives until
 * the last instance is destroyed. For each FragmentActivity it registers a cached
 * DefFragmentLifecycleCallback and each callback from the supplied list on that activity's
 * supportFragmentManager, and it unregisters them on destruction. Every created activity is
 * recorded with ActivityUtils, set as current on resume and removed on destroy. Activities that
 * are not IActivity get no delegate calls but still get the fragment callbacks and the
 * ActivityUtils bookkeeping.
 */
package com.daltavia.frame.app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.LruCache
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.daltavia.frame.ability.lifecycle.IActivityLifecycles
import com.daltavia.frame.ability.page.IActivity
import com.daltavia.frame.app.delegate.ActivityLifecycleDelegate
import com.daltavia.frame.utils.ActivityUtils

/**
 * 默认的Activity生命周期
 */
class DefActivityLifecycleCallback(private val fragmentLifecycleList: List<FragmentManager.FragmentLifecycleCallbacks>) : Application.ActivityLifecycleCallbacks {

    /**
     * Both caches hold at most 80 class names. Values are stored as Any and narrowed with as? on
     * lookup, so a value of another type reads as null.
     */
    private val mActCacheMap = LruCache<String /*activity名称*/, Any /*activity对应的delegate*/>(80)
    private val mFragmentCallbacksCacheMap = LruCache<String /*activity名称*/, Any /*fragment生命周期监听缓存*/>(80)
    /**
     * Number of live IActivity instances per activity class name.
     */
    private val mActInstanceCount = mutableMapOf<String, Int>()


    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity is IActivity) {
            // The instance is counted before the delegate lookup. Example: a second instance of
            // the same class raises the count from 1 to 2 and reuses the cached delegate instead
            // of creating one.
            mActInstanceCount[activity.javaClass.name] = (mActInstanceCount[activity.javaClass.name] ?: 0) + 1
            var actLifecycleDelegate = fetchActivityDelegate(activity)
            if (actLifecycleDelegate == null) {
                actLifecycleDelegate = ActivityLifecycleDelegate()
                cacheActivityDelegate(activity, actLifecycleDelegate)
            }
            actLifecycleDelegate.onActivityCreated(activity, bundle)
        }
        registerFragmentCallbacks(activity)
        ActivityUtils.addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        fetchActivityDelegate(activity)?.onActivityStarted(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        fetchActivityDelegate(activity)?.onActivityResumed(activity)
        ActivityUtils.setCurrentActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        fetchActivityDelegate(activity)?.onActivityPaused(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        fetchActivityDelegate(activity)?.onActivityStopped(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        fetchActivityDelegate(activity)?.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The delegate is removed after its destroy call, once no instance of its class is left.
        fetchActivityDelegate(activity)?.onActivityDestroyed(activity)
        if (activity is IActivity) {
            removeActivityDelegate(activity)
        }
        unRegisterFragmentCallbacks(activity)
        ActivityUtils.removeActivity(activity)
    }

    private fun fetchActivityDelegate(activity: Activity): IActivityLifecycles? {
        return if (activity is IActivity) {
            mActCacheMap[activity.javaClass.name] as? IActivityLifecycles
        } else null
    }

    private fun cacheActivityDelegate(activity: Activity, delegate: IActivityLifecycles) {
        mActCacheMap.put(activity.javaClass.name, delegate)
    }

    private fun removeActivityDelegate(activity: Activity) {
        val name = activity.javaClass.name
        // A missing count is treated as 1, so the delegate is dropped. Example: with two live
        // instances, the first destroy leaves 1 and keeps the delegate; the second leaves 0 and
        // removes both the count and the cached delegate.
        val count = (mActInstanceCount[name] ?: 1) - 1
        if (count > 0) {
            mActInstanceCount[name] = count
        } else {
            mActInstanceCount.remove(name)
            mActCacheMap.remove(name)
        }
    }

    private fun registerFragmentCallbacks(activity: Activity) {
        if (activity is FragmentActivity) {
            // Through the cache, all instances of the same activity class share one callback
            // object, but it is registered on each instance's own fragment manager.
            var fragmentLifecycleCallback = fetchFragLifecycleCallback(activity)
            if (fragmentLifecycleCallback == null) {
                fragmentLifecycleCallback = DefFragmentLifecycleCallback()
                cacheFragLifecycleCallback(activity, fragmentLifecycleCallback)
            }
            // true makes the callbacks also fire for fragments nested in child fragment managers.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, true)
            //其他常驻项目中的fragment,用于监听fragment的生命周期
            for (callbacks in fragmentLifecycleList) {
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(callbacks, true)
            }
        }
    }

    private fun unRegisterFragmentCallbacks(activity: Activity) {
        // Unregistering the cached callback also drops it from the cache, so the next created
        // instance of this class gets a new one.
        if (activity is FragmentActivity) {
            //取消实现IActivity类型activity内的fragment生命周期监听缓存
            fetchFragLifecycleCallback(activity)?.let {
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(it)
                removeFragLifecycleCallback(activity)
            }
            //取消各个项目常驻的fragmentlifecycle监听
            for (callbacks in fragmentLifecycleList) {
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(callbacks)
            }
        }
    }

    private fun fetchFragLifecycleCallback(activity: Activity): DefFragmentLifecycleCallback? {
        return mFragmentCallbacksCacheMap[activity.javaClass.name] as? DefFragmentLifecycleCallback
    }

    private fun cacheFragLifecycleCallback(activity: Activity, fragmentLifecycleCallbacks: DefFragmentLifecycleCallback) {
        mFragmentCallbacksCacheMap.put(activity.javaClass.name, fragmentLifecycleCallbacks)
    }

    private fun removeFragLifecycleCallback(activity: Activity) {
        mFragmentCallbacksCacheMap.remove(activity.javaClass.name)
    }

}
