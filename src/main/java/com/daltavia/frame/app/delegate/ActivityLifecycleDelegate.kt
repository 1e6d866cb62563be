package com.daltavia.frame.app.delegate

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.daltavia.frame.ability.lifecycle.IActivityLifecycles
import com.daltavia.frame.ability.page.IActivity
import com.daltavia.frame.utils.EventBusUtils

/**
 * Sets up an IActivity page when it is created: its content view (a layout id or a view), then
 * router, view and data, and the event bus if it asks for it.
 */
class ActivityLifecycleDelegate : IActivityLifecycles {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is IActivity) {
            when (val content = activity.onCreateContentView()) {
                is Int -> activity.setContentView(content)
                is View -> activity.setContentView(content)
            }
            activity.initRouter()
            activity.initView(savedInstanceState)
            activity.initData()
            if (activity.useEventBus()) {
                EventBusUtils.register(activity)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is IActivity && activity.useEventBus()) {
            EventBusUtils.unregister(activity)
        }
    }
}
