/*
 * Plugs the push module into the app's module configuration. Its only contribution is adding
 * PushLifecycleCallbacksImpl to the app lifecycle list, which hooks push listening into
 * onAppCreate.
 */
package com.daltavia.module_push.config

import android.app.Application
import androidx.fragment.app.FragmentManager
import com.daltavia.frame.ability.IConfigModule
import com.daltavia.frame.ability.lifecycle.IAppLifecycles

class PushConfigModule : IConfigModule {

    override fun applyOptions(application: Application) {

    }

    override fun registerActivityLifecycleCallback(activityLifecycleList: MutableList<Application.ActivityLifecycleCallbacks>?) {

    }

    override fun registerFragmentLifecycleCallback(fragmentLifecycleList: MutableList<FragmentManager.FragmentLifecycleCallbacks>?) {

    }

    override fun registerAppLifecycleCallback(appLifecycleList: MutableList<IAppLifecycles>?) {
        // When the list is null, nothing is added.
        appLifecycleList?.add(PushLifecycleCallbacksImpl())
    }
}
