/*
 * Adapts conversation items to a list with load-more support. It registers a single item type
 * whose layout comes from one shared C2CViewHolder, and hands both holder creation and binding to
 * that holder, passing showCheck along.
 */
package com.daltavia.pins_conversation.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingMultiAdapter
import com.daltavia.pins_conversation.bean.ConversationBean
import com.daltavia.pins_conversation.holder.C2CViewHolder

class ConversationAdapter(private val showCheck: Boolean = false, list: MutableList<ConversationBean.Item>? = null) : BaseViewBindingMultiAdapter<ConversationBean.Item>(list), LoadMoreModule {

    /**
     * One instance serves every row, and first access is not synchronized.
     */
    private val c2cViewHolder by lazy(LazyThreadSafetyMode.NONE) { C2CViewHolder() }

    init {
        // Only type 0 is registered; createViewBindingHolder ignores viewType, so every row uses
        // this layout.
        addItemType(0, c2cViewHolder.getLayoutRes())
    }

    override fun createViewBindingHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder {
        return c2cViewHolder.createViewBindingHolder(parent)
    }

    override fun convertItem(position: Int, viewBindingHolder: BaseViewBindingHolder, item: ConversationBean.Item) {
        c2cViewHolder.convertItem(viewBindingHolder, item, showCheck)
    }
}
