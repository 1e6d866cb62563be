/*
 * Binds one recharge option into a row view the caller supplies, with the list position that
 * clicks should report. It finds the child views, colours them as selected or unselected from
 * item.cartCount, and fills the coin amount, the price text and an optional tag. It then shows an
 * optional mark icon and a list of gift descriptions that only loops while the item is selected.
 * Clicks are forwarded through whatever CallbackInt is stored when the click happens, so
 * setOnClickListener may be called before or after loadView.
 */
package zyxd.fish.live.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.callenia.baselibrary.bean.GoodsInfo
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.view.CycleTextView
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils

class RechargeDialogAdapter {
    /**
     * Read inside each click lambda at click time, so replacing it also changes where clicks from
     * rows that are already bound go.
     */
    private var onClickListener: CallbackInt? = null

    fun setOnClickListener(onClickListener: CallbackInt?) {
        this.onClickListener = onClickListener
    }

    @SuppressLint("SetTextI18n")
    fun loadView(holder: View, item: GoodsInfo, position: Int) {
        val rechargeItemCheckBg: LinearLayout = holder.findViewById(R.id.rechargeItemCheckBg)
        val rechargeCoinsTv: TextView = holder.findViewById(R.id.rechargeCoinsTv)
        val rechargeRmbTv: TextView = holder.findViewById(R.id.rechargeRmbTv)
        val rechargeRmbTv2: TextView = holder.findViewById(R.id.rechargeRmbTv2)
        val rechargeUnit: TextView = holder.findViewById(R.id.rechargeUnit)
        val rechargeManyGift: CycleTextView = holder.findViewById(R.id.rechargeManyGift)
        // The gift text colour is set here, before updateGiftView gives the view its data.
        rechargeManyGift.mTextColor = ArmsUtils.getColor(R.color.recharge_dialog_gift_text_color)

        // cartCount works as the selection flag: 0 is unselected and 1 is selected. Any other
        // value leaves the background and colours the view already had.
        when (item.cartCount) {
            0 -> {
                rechargeItemCheckBg.setBackgroundResource(R.drawable.threexdjy_charge_unchecked_bg)
                rechargeCoinsTv.setTextColor(ArmsUtils.getColor(R.color.recharge_dialog_unselected_title_color))
                rechargeRmbTv.setTextColor(ArmsUtils.getColor(R.color.recharge_dialog_unselected_price_color))
                rechargeUnit.setTextColor(ArmsUtils.getColor(R.color.recharge_dialog_unselected_unit_color))
            }

            1 -> {
                rechargeItemCheckBg.setBackgroundResource(R.drawable.threexdjy_charge_checked_bg)
                rechargeCoinsTv.setTextColor(ArmsUtils.getColor(R.color.recharge_dialog_selected_title_color))
                rechargeRmbTv.setTextColor(ArmsUtils.getColor(R.color.recharge_dialog_selected_price_color))
                rechargeUnit.setTextColor(ArmsUtils.getColor(R.color.recharge_dialog_selected_unit_color))
            }
        }

        // Zero or negative sales, and blank names below, leave whatever text the view already
        // holds.
        if (item.sales > 0) {
            rechargeCoinsTv.text = "${item.sales}"
        }
        if (!item.name.isNullOrBlank()) {
            rechargeRmbTv.text = "${item.name}"
        }
        // A tag that is neither null nor empty shows the second price line; otherwise the line is
        // hidden, so a reused view does not keep an old tag.
        if (!item.tag.isNullOrEmpty() && item.tag != "") {
            rechargeRmbTv2.visibility = View.VISIBLE
            rechargeRmbTv2.text = item.tag
        } else {
            rechargeRmbTv2.visibility = View.GONE
        }
        // 更新奖励标签视图
        updateTagView(holder, item)

        // 更新多重礼物视图
        updateGiftView(holder, item)

        // The lambda captures the position passed to this bind, and onBack receives exactly that
        // index.
        holder.findViewById<View>(R.id.rechargeItemParent).setOnClickListener {
            onClickListener?.onBack(position)
        }
    }

    /**
     * 更新奖励标签视图，根据item的markIconURL显示/隐藏标签
     * @param view 父视图
     * @param item 充值项数据
     */
    private fun updateTagView(view: View, item: GoodsInfo) {

        val rewardsTv = view.findViewById<ImageView>(R.id.rechargeRewardsTv2)
        val rechargeFirst = view.findViewById<ImageView>(R.id.rechargeFirst)
        val rechargeLast = view.findViewById<ImageView>(R.id.rechargeLast)
        // rechargeFirst and rechargeLast are hidden on every bind, whatever the item holds; only
        // the mark icon changes between items.
        rechargeLast.visibility = View.GONE
        rechargeFirst.visibility = View.GONE


        // A null or blank markIconURL hides the icon instead of loading it.
        if (!item.markIconURL.isNullOrBlank()) {
            rewardsTv.visibility = View.VISIBLE
            GlideUtilNew.loadNoBg(rewardsTv, item.markIconURL)
        } else {
            rewardsTv.visibility = View.GONE

        }


    }

    /**
     * 更新多重礼物视图
     * 处理多重礼物文本的显示和动画效果
     * @param view 父视图
     * @param item 充值项数据
     */
    private fun updateGiftView(view: View, item: GoodsInfo) {
        // 获取多重礼物视图
        val rechargeManyGift = view.findViewById<CycleTextView>(R.id.rechargeManyGift)

        // 获取商品描述列表
        val dataList = item.goodsDescList
        
        // A null or empty description list hides the view and skips the setup, animation and loop
        // below.
        if (dataList.isNullOrEmpty()){
            rechargeManyGift.gone()
        }else{
            rechargeManyGift.visible()

            rechargeManyGift.mTextSize = 12f
            
        // The data is set before the scroll animation is configured and before the loop is started
        // or stopped.
        rechargeManyGift.setData(dataList)

        // 设置滚动动画效果
        rechargeManyGift.setScrollUpAnimation()
            
            // 根据是否选中状态控制循环滚动
            if (item.cartCount == 0){
                // Only cartCount 0 stops the loop. Any other value, including ones the colour
                // branch above ignores, starts it.
                rechargeManyGift.stopLoop()
            }else{
                rechargeManyGift.startLoop()
            }
    }
}
}
