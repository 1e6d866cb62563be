/*
 * Supplies pages to a youth Banner: each page inflates the list banner layout and loads the item's
 * img into the holder's ivBanner. On a tap it asks the router-provided IAppService to open the
 * item's target using its jumpType, url and id.
 */
package com.daltavia.module_chatroom.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.adapter.ChatRoomListBannerAdapter
import com.daltavia.module_chatroom.bean.ChatRoomBannerDataBean
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.therouter.TheRouter
import com.youth.banner.adapter.BannerAdapter

/**
 * The room page's operation banners: each shows its image; a tap opens the banner's page as the
 * app opens banners (IAppService).
 */
class ChatRoomBannerAdapter(bannerData: List<ChatRoomBannerDataBean>, fragment: Fragment) :
    BannerAdapter<ChatRoomBannerDataBean, ChatRoomListBannerAdapter.BannerViewHolder>(bannerData) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) = ChatRoomListBannerAdapter.BannerViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.threexdjy_chatroom_list_banner_view, parent, false)
    )

    /**
     * The click listener is set on every bind and captures this item's data, replacing the
     * holder's previous listener, so a reused holder opens the item it now shows.
     */
    override fun onBindView(holder: ChatRoomListBannerAdapter.BannerViewHolder, data: ChatRoomBannerDataBean, position: Int, size: Int) {
        ImageLoaderUtils.loadRoundIcon(holder.ivBanner, data.img)
        holder.ivBanner.setOnClickListener {
            // If TheRouter returns no IAppService, the ?. call skips the jump and the tap does
            // nothing.
            TheRouter.get(IAppService::class.java)?.handleBannerJumpPage(data.jumpType, data.url, data.id.toInt())
        }
    }
}
