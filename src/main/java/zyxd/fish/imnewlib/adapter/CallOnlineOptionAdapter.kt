/*
 * Binds a list of CallOnlineOption rows with single selection held in the items' own checked
 * flags. convertItem fills the badge, texts and icon, and then updateSelection styles the row from
 * checked. A tap clears checked on every item in data, sets it on the tapped item and rebinds all
 * rows with notifyDataSetChanged so each row restyles. Only after that does it call onOptionClick,
 * so the callback already sees the new selection.
 */
package zyxd.fish.imnewlib.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.CallOnlineOption
import com.callenia.baselibrary.extras.OtherWise
import com.callenia.baselibrary.extras.Success
import com.callenia.baselibrary.extras.isNoEmpty
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import zyxd.fish.imnewlib.R
import zyxd.fish.imnewlib.databinding.ThreexdjyImnewlibItemCallOnlineOptionBinding

/**
 * 通话在线选项适配器
 * 支持单选模式
 */
class CallOnlineOptionAdapter(
    private val onOptionClick: (CallOnlineOption) -> Unit
) : BaseViewBindingAdapter<CallOnlineOption, ThreexdjyImnewlibItemCallOnlineOptionBinding>(
    { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean ->
        ThreexdjyImnewlibItemCallOnlineOptionBinding.inflate(layoutInflater, parent, attachToRoot)
    }
) {

    // Every view is set in both its shown and its hidden case, because a recycled row would
    // otherwise keep the previous option's badge, icon or colours.
    override fun convertItem(
        viewBinding: ThreexdjyImnewlibItemCallOnlineOptionBinding,
        holder: RecyclerView.ViewHolder,
        itemData: CallOnlineOption
    ) {
        // 设置角标
        if (itemData.cornerMark.isNoEmpty()) {
            // Views are recycled, so the badge is hidden below when cornerMark is empty.
            viewBinding.ivTime.visibility = View.VISIBLE
            // The non-null assertion relies on the isNoEmpty check above; moved outside that
            // branch, a null cornerMark would throw.
            ImageLoaderUtils.loadIconNoBg(viewBinding.ivTime, itemData.cornerMark!!)
        } else {
            viewBinding.ivTime.visibility = View.GONE
        }
        
        // 设置描述文字
        viewBinding.tvCoins.text = itemData.descPrefix
        // Prefix and suffix are written on every bind, and updateSelection also gives them the
        // selection colour.
        viewBinding.tvUnit.text = itemData.descSuffix
        
        // 设置图标
        if (itemData.icon.isNoEmpty()) {
            // As with the badge, the icon is made visible here and hidden in the else branch on
            // rebind.
            viewBinding.ivLightning.visibility = View.VISIBLE
            // icon!! depends on its isNoEmpty check in the same way as the badge.
            ImageLoaderUtils.loadRoundIcon(
                viewBinding.ivLightning,
                itemData.icon!!,
                placeholderResId = R.mipmap.threexdjy_chat_call_online_tag_ic
            )
            Success(Unit)
        } else {
            viewBinding.ivLightning.visibility = View.GONE
            OtherWise
        }
        
        // 设置选中状态
        updateSelection(viewBinding, itemData.checked)
        
        // 设置点击事件
        viewBinding.root.setOnClickListener {
            // 取消所有其他选项的选中状态
            data.forEach { it.checked = false }
            
            // 设置当前选项为选中状态
            itemData.checked = true
            
            // 通知适配器刷新
            notifyDataSetChanged()
            
            // 触发点击回调
            onOptionClick.invoke(itemData)
        }
    }
    
    /**
     * 更新选项的选中状态
     */
    private fun updateSelection(viewBinding: ThreexdjyImnewlibItemCallOnlineOptionBinding, isSelected: Boolean) {
        // Background and both text colours change together, and each branch sets all three so a
        // previously checked row returns fully to the unchecked look.
        if (isSelected) {
            // 选中状态：粉红色文字
            viewBinding.root.setBackgroundResource(R.drawable.threexdjy_dialog_option_bg_selected)
            viewBinding.tvCoins.setTextColor(ArmsUtils.getColor(R.color.color_FF0860))
            viewBinding.tvUnit.setTextColor(ArmsUtils.getColor(R.color.color_FF0860))
        } else {
            // 未选中状态：灰色文字
            viewBinding.root.setBackgroundResource(R.drawable.threexdjy_dialog_option_bg)
            viewBinding.tvCoins.setTextColor(ArmsUtils.getColor(R.color.color_4A4A4D))
            viewBinding.tvUnit.setTextColor(ArmsUtils.getColor(R.color.color_4A4A4D))
        }
    }
}
