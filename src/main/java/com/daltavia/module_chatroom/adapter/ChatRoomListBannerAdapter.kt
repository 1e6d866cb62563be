/*
 * Feeds banner items to the youth Banner widget. It inflates one image layout per page, loads each
 * banner image with rounded corners, and passes taps on to an optional callback together with the
 * banner and its position.
 */
package com.daltavia.module_chatroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.module_chatroom.R
import com.daltavia.pins_common.bean.Banner
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.youth.banner.adapter.BannerAdapter

class ChatRoomListBannerAdapter(bannerData: List<Banner>) :
    BannerAdapter<Banner, ChatRoomListBannerAdapter.BannerViewHolder>(bannerData) {

    /**
     * This may be null, in which case taps do nothing.
     */
    private var bannerClickListener: ((Banner, Int) -> Unit)? = null

    fun setBannerClickListener(bannerClickListener: ((Banner, Int) -> Unit)?) {
        this.bannerClickListener = bannerClickListener
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.threexdjy_chatroom_list_banner_view, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: Banner,
        position: Int,
        size: Int
    ) {
        // A null image URL is passed as an empty string.
        ImageLoaderUtils.loadRoundIcon(holder.ivBanner, data.img ?: "")
        // The listener field is read at tap time, so a callback set after binding still applies to
        // pages that are already shown.
        holder.ivBanner.setOnClickListener {
            bannerClickListener?.invoke(data, position)
        }
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivBanner: ImageView = view.findViewById(R.id.ivBanner)
            private set
    }
}
