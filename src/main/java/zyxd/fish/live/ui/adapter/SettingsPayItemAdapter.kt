/*
 * Binds one payment item row in a draggable list, loading the item's iconUrl into the icon view
 * and showing its desc as the name. The parent adapter creates this adapter, sets up dragging and
 * supplies its list.
 */
package zyxd.fish.live.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.DraggableModule
import com.callenia.baselibrary.bean.SettingsPayTypeItemBean
import com.callenia.baselibrary.utils.GlideUtilNew
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import zyxd.fish.live.databinding.ThreexdjyMineItemSettingsPayTypeBinding

/**
 * Implementing DraggableModule exposes draggableModule, which the parent uses to turn on drag
 * reordering.
 */
class SettingsPayItemAdapter: BaseViewBindingAdapter<SettingsPayTypeItemBean, ThreexdjyMineItemSettingsPayTypeBinding>(ThreexdjyMineItemSettingsPayTypeBinding::inflate), DraggableModule {

    override fun convertItem(
        viewBinding: ThreexdjyMineItemSettingsPayTypeBinding,
        holder: RecyclerView.ViewHolder,
        item: SettingsPayTypeItemBean
    ) {
        GlideUtilNew.loadIcon(viewBinding.ivPayIcon, item.iconUrl)
        viewBinding.tvPayName.text = item.desc
    }

}
