/*
 * Shows each banner as a rounded image with radius 6 and hands taps on it to
 * GuideDialogPre.bannerJumpPage with that banner.
 */
package zyxd.fish.live.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

import zyxd.fish.live.mvp.presenter.GuideDialogPre

class DynamicEnergyAdapter(data: MutableList<banner>) :
    BaseQuickAdapter<banner, BaseViewHolder>(R.layout.threexdjy_item_dynamic_energy, data) {

    /**
     * Created on first use and then shared by every row, so binding does not build a new presenter
     * per item.
     */
    private val guideDialogPre: GuideDialogPre by lazy { GuideDialogPre() }
    override fun convert(holder: BaseViewHolder, item: banner) {
        holder.getView<ImageView>(R.id.dynamic_energy_img)
            ?.let {
                GlideUtilNew.loadRound(
                    it,
                    item.img,
                    GlideEnum.ALL,
                    6
                )

                // The listener is reset on every bind, so a recycled row always jumps for the item
                // it now shows.
                holder.getView<ImageView>(R.id.dynamic_energy_img).setOnClickListener {
                    guideDialogPre.bannerJumpPage(
                        item
                    )
                }
            }
    }
}
