/*
 * Binds MenuMoreBean items to rows of a view-binding RecyclerView adapter, filling the icon, title
 * and description from each item. The ivSvip marker is shown only for the DISTURB_MODE entry.
 */
package com.daltavia.module_message.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.module_message.bean.MenuMoreBean
import com.daltavia.module_message.ui3.databinding.ThreexdjyMessageItemMoreBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter

class MessageMenuMoreAdapter : BaseViewBindingAdapter<MenuMoreBean, ThreexdjyMessageItemMoreBinding>(ThreexdjyMessageItemMoreBinding::inflate) {
    override fun convertItem(viewBinding: ThreexdjyMessageItemMoreBinding, holder: RecyclerView.ViewHolder, item: MenuMoreBean) {
        viewBinding.ivIcon.setImageResource(item.icon)
        viewBinding.tvTitle.setText(item.title)
        viewBinding.tvDesc.setText(item.desc)
        // Visibility is set in both cases so a recycled row never keeps the marker from a previous
        // DISTURB_MODE item.
        viewBinding.ivSvip.visibility = if (item.id == MenuMoreBean.MenuId.DISTURB_MODE) View.VISIBLE else View.GONE
    }
}
