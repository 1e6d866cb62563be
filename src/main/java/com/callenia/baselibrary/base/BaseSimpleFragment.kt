// The simple fragment base: inflates attachLayoutRes(), hands the view to initViews, joins EventBus, and answers IView.
package com.callenia.baselibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.pins_common.utils.FragTag
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

abstract class BaseSimpleFragment : Fragment(), IView {

    /** The home page tag this page answers to (see FragTag and EventFraChange). */
    var farTag: FragTag? = null

    abstract fun attachLayoutRes(): Int

    open fun initViews(view: View) {}

    /** Subscribers are registered from onCreate to onDestroy; a fragment without any is skipped. */
    open fun useEventBus(): Boolean = true

    open fun getRefreshLayout(): SmartRefreshLayout? = null

    /** Hook for subclasses to show or hide their empty state. */
    open fun checkDataResult() {}

    open fun showNetError() {
        getRefreshLayout()?.run {
            finishRefresh()
            finishLoadMore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this)
            } catch (e: EventBusException) {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(attachLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    /** Each showing checks the page's data: its first load, or its empty state. */
    override fun onResume() {
        super.onResume()
        checkDataResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun showLoading() {
        activity?.let { MyLoadViewManager.show(it) }
    }

    override fun hideLoading() {
        MyLoadViewManager.close()
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
        hideLoading()
        showNetError()
        if (msg.isNotEmpty()) ToastUtil.showToast(msg)
    }
}
