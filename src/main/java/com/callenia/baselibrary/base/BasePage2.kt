// The plain page activity base: an AppCompatActivity that joins EventBus when asked before onCreate.
package com.callenia.baselibrary.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBus

open class BasePage2 : AppCompatActivity() {
    private var eventBus = false

    /** Call before super.onCreate: the page is registered on EventBus until onDestroy. */
    protected fun useEventBus() {
        eventBus = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (eventBus && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
