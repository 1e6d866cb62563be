/*
 * Base screen for paged lists. It connects the optional SmartRefreshLayout's pull-to-refresh and
 * load-more gestures to the list view model's requestPageData, passing true to refresh and false
 * for the next page. It also watches the view model's two page-finished LiveData streams to stop
 * both indicators and turn load-more on or off. initView calls the abstract getters straight away,
 * so the view model and refresh layout must be ready by then. The shared empty and error views are
 * inflated against the recycler view on first access.
 */
package com.daltavia.pins_common.base

import android.os.Bundle
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.daltavia.pins_common.databinding.ThreexdjyCommonPageEmptyViewBinding
import com.daltavia.pins_common.databinding.ThreexdjyCommonPageErrorViewBinding

abstract class BaseListActivity : BaseActivity() {

    /**
     * The view is inflated once, on first use, with the recycler view as its layout parent but not
     * attached (false). Its layout params therefore fit the list, and the caller decides where to
     * show it.
     */
    private val emptyViewBinding by lazy {
        ThreexdjyCommonPageEmptyViewBinding.inflate(
            LayoutInflater.from(getRecycleView().context),
            getRecycleView(),
            false
        )
    }

    private val errorViewBinding by lazy {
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

    override fun initView(savedInstanceState: Bundle?) {
        initRefreshView()
        observeBaseAction()
    }

    /**
     * If getRefreshLayout returns null, no listeners are set and the screen gets no pull gestures.
     */
    private fun initRefreshView() {
        getRefreshLayout()?.apply {
            setOnRefreshListener { doRefreshAction() }
            setOnLoadMoreListener { doLoadMoreAction() }
        }
    }

    private fun observeBaseAction() {
        getListViewModel().apply {
            // A page loaded with more still available: both indicators stop and load-more stays
            // enabled.
            mLiveData4LoadMoreComplete.observe(this@BaseListActivity) {
                getRefreshLayout()?.apply {
                    finishRefresh()
                    finishLoadMore()
                    setEnableLoadMore(true)
                }
            }
            // No further pages: load-more is switched off, and only a later complete event turns
            // it back on.
            mLiveData4LoadMoreEnd.observe(this@BaseListActivity) {
                getRefreshLayout()?.apply {
                    finishRefresh()
                    finishLoadMore()
                    setEnableLoadMore(false)
                }
            }
        }
    }

    /**
     * A refresh asks for the first page again.
     */
    open fun doRefreshAction() {
        getListViewModel().requestPageData(true)
    }

    open fun doLoadMoreAction() {
        getListViewModel().requestPageData(false)
    }
}
