/*
 * Renders the sign-in day cells shown in the sign-in dialog, and lets the user tap a cell to
 * reveal a bubble with that day's reward description. The highlight colours, check icon and bubble
 * colour are chosen once, at construction, from the response's SVIP and VIP flags, with SVIP
 * taking precedence when both are set. One field, bubblePosition, is shared by the click handler
 * and convertItem. toggleBubble updates it and asks for the affected rows to be rebound, and
 * convertItem reads it to decide whether a cell's bubble is visible.
 */
package zyxd.fish.live.function.signIn.adapter

import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenvivik.jml.R
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import zyxd.fish.live.bean.GetUserSignDataResp
import zyxd.fish.live.databinding.ThreexdjyItemSignInBinding

/**
 * 签到日期Adapter，用于签到弹窗
 */
class SignInDialogAdapter(resp: GetUserSignDataResp) :
    BaseViewBindingAdapter<GetUserSignDataResp.SignDayInfo, ThreexdjyItemSignInBinding>(
        inflate = { inflater, parent, attach ->
            ThreexdjyItemSignInBinding.inflate(inflater, parent, attach)
        }
    ) {

    // The tier is fixed for the adapter's lifetime, so a change in VIP status needs a new adapter.
    // For example, a VIP but not SVIP user gets the _vip icon.
    @DrawableRes
    private val selectedIcon = if (resp.userIsSvip) {
        R.drawable.threexdjy_sign_in_item_selected_icon_svip
    } else if (resp.userIsVip) {
        R.drawable.threexdjy_sign_in_item_selected_icon_vip
    } else {
        R.drawable.threexdjy_sign_in_item_selected_icon
    }

    @ColorRes
    private val selectedBgColor = if (resp.userIsSvip) {
        R.color.sign_in_item_bg_selected_svip
    } else if (resp.userIsVip) {
        R.color.sign_in_item_bg_selected_vip
    } else {
        R.color.sign_in_item_bg_selected
    }

    @ColorRes
    private val unSelectedBgColor = R.color.sign_in_item_bg_unselected

    @ColorRes
    private val bubbleColor = if (resp.userIsSvip) {
        R.color.sign_in_bubble_bg_svip
    } else if (resp.userIsVip) {
        R.color.sign_in_bubble_bg_vip
    } else {
        R.color.sign_in_bubble_bg
    }

    // 气泡显示的位置
    private var bubblePosition = RecyclerView.NO_POSITION

    init {
        // The listener only forwards the position; range checking happens in toggleBubble.
        setOnItemClickListener { _, _, position -> toggleBubble(position) }
    }

    /**
     * 切换气泡显示状态
     */
    private fun toggleBubble(position: Int) {
        // This ignores taps whose position is no longer inside the current data, such as a tap
        // that arrives after the list shrank.
        if (position !in data.indices) return

        // The old position is kept so that both the cell that loses the bubble and the cell that
        // gains it are redrawn. With the bubble on 2, tapping 5 rebinds 2 and 5. Tapping 5 again
        // clears the bubble and rebinds only 5.
        val lastPosition = bubblePosition
        if (position == bubblePosition) {
            // 隐藏
            bubblePosition = RecyclerView.NO_POSITION
        } else {
            // 显示
            bubblePosition = position
        }

        // A stale lastPosition past the end of the data is skipped rather than notified.
        if (lastPosition in data.indices) {
            notifyItemChanged(lastPosition)
        }
        if (bubblePosition in data.indices) {
            notifyItemChanged(bubblePosition)
        }
    }

    // Each view property is either set on every bind or hidden, so a recycled holder carries
    // nothing over from its previous item.
    override fun convertItem(
        viewBinding: ThreexdjyItemSignInBinding,
        holder: RecyclerView.ViewHolder,
        item: GetUserSignDataResp.SignDayInfo
    ) {
        val roundViewDelegate = viewBinding.rootLayout.delegate
        // Only status 2 gets the tier-specific background; every other status uses the shared
        // unselected colour.
        if (item.status == 2) {
            roundViewDelegate.setBackgroundColor(ContextCompat.getColor(context, selectedBgColor))
        } else {
            roundViewDelegate.setBackgroundColor(ContextCompat.getColor(context, unSelectedBgColor))
        }
        viewBinding.tvDays.text = item.day

        // 图标
        ImageLoaderUtils.loadIcon(viewBinding.ivIcon, item.icon.orEmpty())

        // 奖励标签
        val tvRewards = viewBinding.tvRewards
        // Box entries hide the reward label. The label colour and text are applied only when the
        // label is shown.
        tvRewards.isVisible = item.box.not()
        if (tvRewards.isVisible) {
            tvRewards.setTextColor(item.labelColor.orEmpty().run {
                // An empty or null labelColor falls back to white. A non-empty string that is not
                // a valid colour makes Color.parseColor throw.
                if (isEmpty()) Color.parseColor("#FFFFFF") else Color.parseColor(this)
            })
            tvRewards.setText(item.label.orEmpty(), -1)
        }

        // 已签到图标
        val ivSelected = viewBinding.ivSelected
        // The check icon is driven by status 1, separately from the status-2 background, so these
        // two visuals depend on different status values.
        ivSelected.isVisible = item.status == 1
        if (ivSelected.isVisible) {
            viewBinding.ivSelected.setImageResource(selectedIcon)
        }

        // 气泡
        val bubble = viewBinding.bubble
        // The bubble shows only when this holder's current position equals bubblePosition and the
        // item has a reward description. Tapping a cell without a description still records its
        // position, but nothing appears.
        bubble.isVisible =
            holder.bindingAdapterPosition != RecyclerView.NO_POSITION
                    && holder.bindingAdapterPosition == bubblePosition
                    && item.rewardDesc.isNullOrEmpty().not()
        if (bubble.isVisible) {
            bubble.setText(item.rewardDesc)
            bubble.setBubbleColor(ContextCompat.getColor(bubble.context, bubbleColor))
        }
    }
}
