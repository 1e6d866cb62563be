/*
 * Routes a child-view click from a BaseQuickAdapter list to DialogHelper.onItemChildClick2. It
 * puts its stored position box, helper, data item and list and adapter boxes ahead of the adapter,
 * view and index supplied with the click.
 */
package zyxd.fish.live.utils

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.callenia.baselibrary.bean.getLiveRoomAdminListData
import kotlin.jvm.internal.Ref

class DialogHelperOnItemChildClickListener(
    position: Ref.IntRef,
    helper: DialogHelper,
    data: getLiveRoomAdminListData,
    listRef: Ref.ObjectRef<*>,
    adapterRef: Ref.ObjectRef<*>
) : OnItemChildClickListener {
    private val mPosition: Ref.IntRef = position
    private val mHelper: DialogHelper = helper
    private val mData: getLiveRoomAdminListData = data
    private val mListRef: Ref.ObjectRef<*> = listRef
    private val mAdapterRef: Ref.ObjectRef<*> = adapterRef
    /**
     * i is the index reported by the adapter, while mPosition is a separate shared box; both reach
     * the handler.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        DialogHelper.onItemChildClick2(
            mPosition,
            mHelper,
            mData,
            mListRef,
            mAdapterRef,
            adapter,
            view,
            i
        )
    }
}
