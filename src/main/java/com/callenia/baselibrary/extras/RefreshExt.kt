/*
 * Both entry points, one for fragments and one for activities, pass the page's SmartRefreshLayout
 * to one private helper that attaches the two callbacks.
 */
package com.callenia.baselibrary.extras

import com.callenia.baselibrary.base.BaseSimpleActivity
import com.callenia.baselibrary.base.BaseSimpleFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Wires the page's SmartRefreshLayout (getRefreshLayout) to its pull-to-refresh and load-more
 * actions.
 */
fun BaseSimpleFragment.initRefreshLayout(onRefresh: () -> Unit, onLoadMore: () -> Unit) =
    getRefreshLayout().setRefreshActions(onRefresh, onLoadMore)

fun initRefreshLayout(activity: BaseSimpleActivity, onRefresh: () -> Unit, onLoadMore: () -> Unit) =
    activity.getRefreshLayout().setRefreshActions(onRefresh, onLoadMore)

private fun SmartRefreshLayout?.setRefreshActions(onRefresh: () -> Unit, onLoadMore: () -> Unit) {
    // If getRefreshLayout returns null, no listeners are attached and nothing fails.
    this ?: return
    setOnRefreshListener { onRefresh() }
    setOnLoadMoreListener { onLoadMore() }
}
