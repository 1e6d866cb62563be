// The simple activity base: sets attachLayoutRes(), calls initViews, joins EventBus.
package com.callenia.baselibrary.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

/**
 * With the default null refresh layout nothing happens; a subclass that returns one gets both its
 * refresh and load-more indicators stopped.
 */
abstract class BaseSimpleActivity : AppCompatActivity() {

    abstract fun attachLayoutRes(): Int

    abstract fun initViews()

    open fun getRefreshLayout(): SmartRefreshLayout? = null

    open fun showError() {
        getRefreshLayout()?.run {
            finishRefresh()
            finishLoadMore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before initViews runs at the end of onCreate, so subclasses can look
        // up their views there.
        setContentView(attachLayoutRes())
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws EventBusException when a class has no subscriber methods; it is
            // swallowed so activities without any still start.
            try {
                EventBus.getDefault().register(this)
            } catch (e: EventBusException) {
            }
        }
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
