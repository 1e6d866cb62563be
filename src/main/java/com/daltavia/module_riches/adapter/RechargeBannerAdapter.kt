/*
 * Feeds banner entries into a carousel from the youth banner library, which starts with an empty
 * list. Each page inflates a layout holding one ImageView and loads the entry's img into it as a
 * rounded icon. Taps are forwarded to bannerClickListener along with the entry and its position.
 */
package com.daltavia.module_riches.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.banner
import com.daltavia.module_riches.R
import com.daltavia.pins_common.utils.ImageLoaderUtils.loadRoundIcon
import com.youth.banner.adapter.BannerAdapter

class RechargeBannerAdapter :
    BannerAdapter<banner, RechargeBannerAdapter.BannerViewHolder>(emptyList()) {

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivBanner: ImageView = view.findViewById(R.id.ivBanner)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.threexdjy_riches_item_banner_view, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: banner,
        position: Int,
        size: Int
    ) {
        holder.ivBanner.let {
            // A null img is turned into an empty path before it reaches the loader.
            loadRoundIcon(it, path = data.img ?: "")
            // The listener is read at click time, so it can be assigned after binding. While it is
            // null, taps do nothing.
            it.setOnClickListener { bannerClickListener?.invoke(data, position) }
        }
    }

    /**
     * The position passed here is the one the banner library gave to onBindView for that page.
     */
    var bannerClickListener: ((banner, position: Int) -> Unit)? = null
}
