/*
 * Renders recharge options as rows of a fixed, clamped height. Each row shows an optional corner
 * tag, a coin amount followed by a gold icon, rotating gift descriptions, a price and an optional
 * coupon. Selection lives in each bean's checkState. onItemSingleChoice keeps exactly one checked
 * entry and refreshes only the rows that changed. updateItemHeight sets the height that later
 * binds apply, so it should run before rows are bound.
 */
package com.daltavia.module_riches.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.view.CycleTextView
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_riches.R
import com.daltavia.module_riches.bean.RechargeCategoryBean
import com.daltavia.module_riches.databinding.ThreexdjyRichesItemRechargeCategoryBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter

class RechargeCategoryAdapter
    :
    BaseViewBindingAdapter<RechargeCategoryBean, ThreexdjyRichesItemRechargeCategoryBinding>(
        inflate = ThreexdjyRichesItemRechargeCategoryBinding::inflate
    ) {
    private val TAG = "RechargeCategoryAdapter"
    // This starts at 0, so rows bound before updateItemHeight is called get a height of zero.
    private var mItemHeight = 0
    // Upper and lower bounds in pixels for updateItemHeight. At density 3 they are 360 and 270.
    private val maxItemHeight: Int by lazy {
        ArmsUtils.dp2px(120f)
    }
    private val minItemHeight: Int by lazy {
        ArmsUtils.dp2px(90f)
    }

    private val singleItemTopSpace: Int by lazy {
        ArmsUtils.dp2px(5f + 1f)
    }
    private val giftDescSize: Float by lazy { 14f }
    private val giftDescColor: Int by lazy {
        AppUtils.getColor(R.color.main_color)
    }

    override fun convertItem(
        viewBinding: ThreexdjyRichesItemRechargeCategoryBinding,
        holder: RecyclerView.ViewHolder,
        itemData: RechargeCategoryBean
    ) {

        // The root layout params are rewritten on every bind, so a height change reaches existing
        // rows only when they are rebound.
        val mParams = viewBinding.root.layoutParams
        mParams.height = mItemHeight
        // 顶部角标标签
        updateTag(itemData, viewBinding.ivRechargeTags)
        // 基础金币
        viewBinding.tvCoins.text = SpanUtils()
            .append(itemData.coins.toString())
            .appendImage(
                R.mipmap.threexdjy_guard_gold_big_icon,
                2
            )
            .create()

        // 付费奖励描述
        itemData.goodsDescList?.let {
            // Any earlier view is cleared first so that recycled rows do not stack several
            // CycleTextViews.
            viewBinding.llManyGift.removeAllViews()
            if (it.isNotEmpty()) {
                val cycleTextView = CycleTextView(context)
                cycleTextView.mTextColor = giftDescColor
                cycleTextView.mTextSize = giftDescSize
                cycleTextView.setData(it)
                cycleTextView.setScrollUpAnimation()
                // Only the selected row scrolls its descriptions; the others stay still.
                if (itemData.checkState) {
                    cycleTextView.startLoop()
                } else {
                    cycleTextView.stopLoop()
                }
                viewBinding.llManyGift.addView(cycleTextView)
            }
        }
        ?: run {
            // A null list clears the container the same way an empty one does.
            viewBinding.llManyGift.removeAllViews()
        }

        // 展示价格
        viewBinding.tvAmountRmb.text = itemData.amountRmb

        // 优惠信息，为空时隐藏
        val coupon = itemData.coupon
        // Both null and "" hide the coupon view, which keeps recycled rows from showing stale
        // text.
        if (coupon.isNullOrEmpty()) {
            viewBinding.tvCoupon.isVisible = false
        } else {
            viewBinding.tvCoupon.text = coupon
            viewBinding.tvCoupon.isVisible = true
        }

        // 选中状态
        viewBinding.cosGoodsContainer.isSelected = itemData.checkState

        // 商品点击
        viewBinding.rechargeClickView.setOnClickListener {
            // The position is read when the click happens rather than when the row is bound, so it
            // stays correct after the list shifts.
            onGoodsItemClickLister?.invoke(itemData, holder.absoluteAdapterPosition)
        }
    }

    var onGoodsItemClickLister: ((item: RechargeCategoryBean, position: Int) -> Unit?)? = null


    // Clearing the drawable stops a recycled row from keeping the previous item's tag image.
    private fun updateTag(bean: RechargeCategoryBean, view: ImageView) {
        if (TextUtils.isEmpty(bean.markIconURL)) {
            view.gone()
            view.setImageDrawable(null)
        } else {
            view.visible()
            GlideUtilNew.loadIcon(view, bean.markIconURL)
        }
    }

    // For example, with entries 1 and 3 checked and position 2 chosen, entry 2 becomes checked, 1
    // and 3 are unchecked, and those three rows are notified. An out-of-range position only
    // unchecks the others. An empty list returns at once.
    fun onItemSingleChoice(position: Int) {

        when (data.isNotEmpty()) {
            true -> {
                data.size.let {
                    (0 until it).forEach { index ->
                        when (index == position) {
                            true -> {
                                data[position].checkState = true
                                notifyItemChanged(index)
                            }

                            false -> {
                                if (data[index].checkState) {
                                    data[index].checkState = false
                                    notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }


            }

            false -> {
                return
            }
        }

    }

    // The value is clamped to the range from minItemHeight to maxItemHeight. At density 3, an
    // input of 400 gives 360 and an input of 200 gives 270. No rows are notified here.
    fun updateItemHeight(itemHeight: Int) {
        mItemHeight = itemHeight
        when {
            itemHeight > maxItemHeight -> {
                mItemHeight = maxItemHeight
            }

            itemHeight < minItemHeight -> {
                mItemHeight = minItemHeight
            }
        }
    }
}
