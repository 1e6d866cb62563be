/*
 * Shows a fixed list of five sort options and reports the tapped one to a single listener. The
 * click handler is set once in init and looks up the tapped item in the current data.
 */
package com.daltavia.module_message.adapter

import androidx.recyclerview.widget.RecyclerView
import com.daltavia.module_message.databinding.ThreexdjyMessageItemSortBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter

/**
 * 消息页菜单的排序方式：sortType 0 聊天时间，1 亲密度，2 在线优先，3 待我回复，4 待对方回复（会话列表按它排序/筛选）。
 */
class MessageMenuSortAdapter : BaseViewBindingAdapter<MessageMenuSortAdapter.SortItem, ThreexdjyMessageItemSortBinding>(
    ThreexdjyMessageItemSortBinding::inflate,
    mutableListOf(SortItem(0, "按聊天时间"), SortItem(1, "按亲密度"), SortItem(2, "在线优先"), SortItem(3, "待我回复"), SortItem(4, "待对方回复"))
) {

    data class SortItem(val sortType: Int, val title: String)

    /**
     * Stays null until setOnUpdateSortListener is called, so earlier taps are ignored. A later
     * call replaces the previous listener.
     */
    private var onUpdateSortListener: ((SortItem) -> Unit)? = null

    init {
        // The position indexes the current data, so if the list is replaced, the callback gets
        // whatever item is now in that row.
        setOnItemClickListener { _, _, position -> onUpdateSortListener?.invoke(data[position]) }
    }

    fun setOnUpdateSortListener(listener: (SortItem) -> Unit) {
        onUpdateSortListener = listener
    }

    override fun convertItem(viewBinding: ThreexdjyMessageItemSortBinding, holder: RecyclerView.ViewHolder, item: SortItem) {
        viewBinding.textView.text = item.title
    }
}
