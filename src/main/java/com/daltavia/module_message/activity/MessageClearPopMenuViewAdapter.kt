/*
 * Shows a fixed list of three clear-conversation labels and paints the label equal to
 * currentCondition in the selected color and every other label in the unselected color.
 */
package com.daltavia.module_message.activity

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_message.R
import com.daltavia.module_message.databinding.ThreexdjyMessageItemClearMenuBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter

class MessageClearPopMenuViewAdapter : BaseViewBindingAdapter<String, ThreexdjyMessageItemClearMenuBinding>({ inflater, parent, attachToParent ->
    ThreexdjyMessageItemClearMenuBinding.inflate(inflater, parent, attachToParent)
}, mutableListOf("7天前亲密度＜30的对话", "亲密度为0的对话", "全部对话")) {

    // Both colors are resolved once when the adapter is built and reused on every bind.
    private val selectedColor = ArmsUtils.getColor(R.color.color_FF096C)
    private val unselectedColor = ArmsUtils.getColor(R.color.color_black)

    // Compared to each item by exact string equality, so it highlights a row only when it holds
    // one of the three labels verbatim. The private setter means only updateCondition changes it.
    var currentCondition: String = ""
        private set

    override fun convertItem(
        viewBinding: ThreexdjyMessageItemClearMenuBinding,
        holder: RecyclerView.ViewHolder,
        item: String
    ) {
        viewBinding.textView.text = item
        viewBinding.textView.setTextColor(
            if (currentCondition == item) {
                selectedColor
            } else {
                unselectedColor
            }
        )
    }

    fun updateCondition(condition: String) {
        currentCondition = condition
        // A full refresh is used because two rows change color at once: the previously highlighted
        // one and the new one.
        this.notifyDataSetChanged()
    }
}
