/*
 * Base for app activities: initRouter lets TheRouter inject routed fields, the event bus is off by
 * default, and subclasses must supply content view, view setup and data loading.
 */
package com.daltavia.pins_common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.therouter.TheRouter
import com.daltavia.frame.ability.page.IActivity

abstract class BaseActivity : AppCompatActivity(), IActivity {

    protected val TAG: String = javaClass.simpleName

    override fun initRouter() {
        TheRouter.inject(this)
    }

    override fun useEventBus(): Boolean = false

    abstract override fun onCreateContentView(): Any?

    abstract override fun initView(savedInstanceState: Bundle?)

    abstract override fun initData()
}
