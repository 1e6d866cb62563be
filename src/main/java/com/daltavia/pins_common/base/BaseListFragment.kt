/*
 * Fragment version of the paged-list base. Refresh and load-more gestures from the optional
 * SmartRefreshLayout become requestPageData calls, with true meaning refresh and false meaning the
 * next page. The view model's complete and end events stop both indicators and set whether
 * load-more is allowed. initView uses the abstract getters immediately, so they must return usable
 * objects by then. Subclasses also supply lazyLoad.
 */
package com.daltavia.pins_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.daltavia.pins_common.databinding.ThreexdjyCommonPageEmptyViewBinding
import com.daltavia.pins_common.databinding.ThreexdjyCommonPageErrorViewBinding

abstract class BaseListFragment : BaseFragment() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must happen on a single thread,
     * normally the main thread. The view is inflated with the recycler view as parent for layout
     * params but is not attached.
     */
    private val emptyViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ThreexdjyCommonPageEmptyViewBinding.inflate(
            LayoutInflater.from(getRecycleView().context),
            getRecycleView(),
            false
        )
    }

    private val errorViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ThreexdjyCommonPageErrorViewBinding.inflate(
            LayoutInflater.from(getRecycleView().context),
            getRecycleView(),
            false
        )
    }

    abstract fun getListViewModel(): ConvertListViewModel<*, *>

    abstract fun getRecycleView(): RecyclerView

    protected fun getCommonEmptyView(): ConstraintLayout {
        return emptyViewBinding.root
    }

    protected fun getCommonErrorView(): ConstraintLayout {
        return errorViewBinding.root
    }

    abstract fun getRefreshLayout(): SmartRefreshLayout?

    abstract override fun initData()

    abstract override fun onCreateContentView(): Any

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initRefreshView()
        observeBaseAction()
    }

    /**
     * A null refresh layout means no listeners and no pull gestures.
     */
    private fun initRefreshView() {
        getRefreshLayout()?.apply {
            setOnRefreshListener { doRefreshAction() }
            setOnLoadMoreListener { doLoadMoreAction() }
        }
    }

    private fun observeBaseAction() {
        getListViewModel().apply {
            // The fragment itself is the lifecycle owner here, so these observers stay active
            // according to the fragment's lifecycle.
            mLiveData4LoadMoreComplete.observe(this@BaseListFragment) {
                getRefreshLayout()?.apply {
                    finishRefresh()
                    finishLoadMore()
                    setEnableLoadMore(true)
                }
            }
            // End of data: load-more stays disabled until a later complete event re-enables it.
            mLiveData4LoadMoreEnd.observe(this@BaseListFragment) {
                getRefreshLayout()?.apply {
                    finishRefresh()
                    finishLoadMore()
                    setEnableLoadMore(false)
                }
            }
        }
    }

    abstract override fun lazyLoad()

    open fun doRefreshAction() {
        getListViewModel().requestPageData(true)
    }

    /**
     * false asks the view model for the following page rather than a reload.
     */
    open fun doLoadMoreAction() {
        getListViewModel().requestPageData(false)
    }
}
