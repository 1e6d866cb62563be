/*
 * Turns a list of banner items into banner pages, each an inflated image view loaded with rounded
 * corners from the item's img. Taps are reported through bannerClickListener.
 */
package com.daltavia.module_fate.pins.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.banner
import com.daltavia.module_fate.pins.R
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.youth.banner.adapter.BannerAdapter

/**
 * 首页Bannel广告数据适配器
 */
class FateHomeBannerAdapter(bannerData: List<banner>) :
    BannerAdapter<banner, FateHomeBannerAdapter.BannerViewHolder>(bannerData) {

    /**
     * Null by default, so taps do nothing until the owner sets it.
     */
    var bannerClickListener: ((itemData: banner, position: Int) -> Unit)? =
        null

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivBanner: ImageView = itemView.findViewById(R.id.ivBanner)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.threexdjy_fate_item_home_banner_view, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: banner,
        position: Int,
        pageSize: Int
    ) {
        holder.apply {
            // A null img becomes an empty string before loading.
            ImageLoaderUtils.loadRoundIcon(this.ivBanner, data.img.orEmpty())
            this.ivBanner.setOnClickListener {
                // The position handed to onBindView is passed on unchanged, together with the
                // item.
                bannerClickListener?.invoke(data, position)
            }
        }
    }
}
