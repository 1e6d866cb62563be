/*
 * Converts a load-more gesture on the refresh layout into a call to DialogHelper.onLoadMore17. The
 * call passes the total and page counters, the presenter, the list, adapter and data boxes, and
 * then the layout.
 */
package zyxd.fish.live.utils

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlin.jvm.internal.Ref
import zyxd.fish.live.ui.family.FamilyHomePresenter

class DialogHelperOnLoadMoreListener(
    total: Ref.IntRef,
    page: Ref.IntRef,
    presenter: FamilyHomePresenter, listRef: Ref.ObjectRef<*>,
    adapterRef: Ref.ObjectRef<*>,
    dataRef: Ref.ObjectRef<*>
) : OnLoadMoreListener {
    private val mTotal: Ref.IntRef = total
    private val mPage: Ref.IntRef = page
    private val mPresenter: FamilyHomePresenter = presenter
    private val mListRef: Ref.ObjectRef<*> = listRef
    private val mAdapterRef: Ref.ObjectRef<*> = adapterRef
    private val mDataRef: Ref.ObjectRef<*> = dataRef
    /**
     * The same IntRef boxes are reused on every load-more, so any page or total value written
     * through them carries over to the next call.
     */
    override fun onLoadMore(layout: RefreshLayout) {
        DialogHelper.onLoadMore17(
            mTotal,
            mPage,
            mPresenter,
            mListRef,
            mAdapterRef,
            mDataRef,
            layout
        )
    }
}
