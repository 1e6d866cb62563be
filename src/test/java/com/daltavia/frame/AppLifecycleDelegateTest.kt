/*
 * Gives the app's package info a metadata bundle that names RecordingModule with the value
 * "IConfigModule" beside one unrelated key. It then runs the delegate's attachBaseContext and
 * onAppCreate and checks the recorded calls. RecordingModule adds itself to the app lifecycle
 * list, so the delegate can forward both calls to it.
 */
package com.daltavia.frame

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.daltavia.frame.ability.IConfigModule
import com.daltavia.frame.ability.lifecycle.IAppLifecycles
import com.daltavia.frame.app.delegate.AppLifecycleDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Start-up: the config modules that the manifest names are made, registered and applied. */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleDelegateTest {

    class RecordingModule : IConfigModule, IAppLifecycles {
        override fun applyOptions(application: Application) {
            calls += "applyOptions"
        }

        override fun registerActivityLifecycleCallback(callbacks: MutableList<Application.ActivityLifecycleCallbacks>?) {}

        override fun registerFragmentLifecycleCallback(callbacks: MutableList<FragmentManager.FragmentLifecycleCallbacks>?) {}

        override fun registerAppLifecycleCallback(callbacks: MutableList<IAppLifecycles>?) {
            // A null list is skipped; otherwise the module registers itself for the app lifecycle
            // calls.
            callbacks?.add(this)
        }

        override fun attachBaseContext(base: Context) {
            calls += "attachBaseContext"
        }

        override fun onAppCreate(application: Application) {
            calls += "onAppCreate"
        }

        override fun onAppForegrounded() {}

        override fun onAppBackgrounded() {}
    }

    @Test
    fun modulesNamedInManifestAreAppliedThenCreated() {
        val app = RuntimeEnvironment.getApplication()
        // The whole metaData bundle on Robolectric's package info is replaced before the delegate
        // reads it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply {
                putString(RecordingModule::class.java.name, "IConfigModule")
                // An unrelated key with another value; the expected list would show a duplicate or
                // a failed call if it were treated as a module.
                putString("some.other.Key", "value")
            }
        // The companion list outlives each test instance, so it is emptied first.
        calls.clear()

        val delegate = AppLifecycleDelegate(app)
        delegate.attachBaseContext(app)
        delegate.onAppCreate(app)

        // attachBaseContext is expected before applyOptions, and onAppCreate last, each exactly
        // once.
        assertEquals(listOf("attachBaseContext", "applyOptions", "onAppCreate"), calls)
    }

    companion object {
        /**
         * Kept in the companion so the module instance the delegate creates writes to the list the
         * test reads.
         */
        val calls = mutableListOf<String>()
    }
}
