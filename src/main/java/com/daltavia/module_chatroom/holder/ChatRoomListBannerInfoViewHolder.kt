/*
 * Sets up a chat room list item's banner carousel from a list of Banner entries and sends taps to
 * an app service. convertItem builds a dot indicator from two drawables, configures looping,
 * rounding and lifecycle on the banner, then attaches an adapter. The adapter's click callback
 * hands each banner's page, url and jump type to the router service.
 */
package com.daltavia.module_chatroom.holder

import androidx.lifecycle.findViewTreeLifecycleOwner
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.view.MyDrawableIndicator
import com.therouter.TheRouter
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.adapter.ChatRoomListBannerAdapter
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatRoomRoomBannerBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.bean.Banner
import com.daltavia.pins_common.router.service.IAppService
import kotlin.LazyThreadSafetyMode

class ChatRoomListBannerInfoViewHolder {

    /**
     * Looked up on first use with no locking, and may be null.
     */
    private val appModuleRouter by lazy(LazyThreadSafetyMode.NONE) {
        TheRouter.get(IAppService::class.java)
    }

    fun convertItem(
        viewBinding: ThreexdjyChatroomItemChatRoomRoomBannerBinding,
        holder: BaseViewBindingHolder,
        list: List<Banner>?
    ) {
        val normal = R.drawable.threexdjy_theme_shape_dot_banner_normal
        val selected = R.drawable.threexdjy_theme_shape_dot_banner_selected
        val bannerIndicator = MyDrawableIndicator(holder.itemView.context, normal, selected)
        list?.let {
            // Auto-looping runs only with two or more banners, every 6000 ms; a null list leaves
            // the banner untouched.
            viewBinding.homeBanner
                .isAutoLoop(list.size > 1)
                .setLoopTime(6000)
                .setIndicator(bannerIndicator)
                .setBannerRound(AppUtils.dip2px(5f).toFloat())
                .setIndicatorGravity(2)
                .addBannerLifecycleObserver(viewBinding.homeBanner.findViewTreeLifecycleOwner())
            val imageAdapter = ChatRoomListBannerAdapter(it)

            // A null url is passed on as an empty string, and the jump is skipped if no service
            // was found.
            imageAdapter.setBannerClickListener { banner, _ ->
                appModuleRouter
                    ?.handleBannerJumpPage(
                        banner.page,
                        banner.url ?: "",
                        banner.jumpType
                    )
            }
            viewBinding.homeBanner.setAdapter(imageAdapter)
        }

    }
}
