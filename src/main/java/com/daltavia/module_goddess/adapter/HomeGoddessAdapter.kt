/*
 * Feeds a RecyclerView with two kinds of home rows: goddess cards (type 0) and banner rows (type
 * 1). onCreateDefViewHolder wraps each inflated view binding in a BaseViewBindingHolder, and
 * convert casts that binding back by the holder's view type and fills it. When a card's view
 * leaves the window, onViewDetachedFromWindow stops its inline video and restores the static
 * cover, so a reused card starts without playback.
 */
package com.daltavia.module_goddess.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.extras.dp2px
import com.callenia.baselibrary.view.FixedTextureVideoView2
import com.callenia.baselibrary.view.MyDrawableIndicator
import com.daltavia.module_goddess.R
import com.daltavia.module_goddess.bean.NewGoddessData
import com.daltavia.module_goddess.databinding.ThreexdjyGoddessItemHomeGoddessBannerBinding
import com.daltavia.module_goddess.databinding.ThreexdjyGoddessItemHomeGoddessBinding
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.youth.banner.config.IndicatorConfig

class HomeGoddessAdapter : BaseMultiItemQuickAdapter<NewGoddessData, BaseViewHolder>() {

    private val coverRadius by lazy {
        dp2px(9f).toFloat()
    }

    init {
        // Taps on these child views go to the adapter's child-click listener rather than the
        // item-click listener.
        addChildClickViewIds(R.id.clItemHomeGoddess, R.id.ivVideo)
        addItemType(GODDESS_TYPE, R.layout.threexdjy_goddess_item_home_goddess)
        addItemType(GODDESS_BANNER_TYPE, R.layout.threexdjy_goddess_item_home_goddess_banner)
    }

    companion object {
        private const val GODDESS_TYPE = 0
        private const val GODDESS_BANNER_TYPE = 1
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any view type other than GODDESS_TYPE gets the banner binding.
        return when (viewType) {
            GODDESS_TYPE -> {
                val viewBinding = ThreexdjyGoddessItemHomeGoddessBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BaseViewBindingHolder(viewBinding.root, viewBinding)
            }

            else -> {
                val viewBinding = ThreexdjyGoddessItemHomeGoddessBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BaseViewBindingHolder(viewBinding.root, viewBinding)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: NewGoddessData) {
        // Holders without a binding are skipped. Each cast relies on the view type matching the
        // binding created in onCreateDefViewHolder.
        if (holder !is BaseViewBindingHolder) return
        when (holder.itemViewType) {
            GODDESS_TYPE -> {
                convertGoddessItem(holder.viewBinding as ThreexdjyGoddessItemHomeGoddessBinding, item)
            }

            GODDESS_BANNER_TYPE -> {
                convertBannerItem(
                    holder.viewBinding as ThreexdjyGoddessItemHomeGoddessBannerBinding,
                    item
                )
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Banner rows have no video, so only goddess cards are reset.
        if (holder.itemViewType != GODDESS_TYPE) return
        holder.getViewOrNull<FixedTextureVideoView2>(R.id.goddessVideoCover)?.apply {
            setOnInfoListener(null)
            setOnCompletionListener(null)
            stopPlayback()
            visibility = View.GONE
        }
        holder.getViewOrNull<View>(R.id.ivCover)?.visibility = View.VISIBLE
        holder.getViewOrNull<View>(R.id.ivVideoCard)?.visibility = View.GONE
    }

    private fun convertGoddessItem(
        binding: ThreexdjyGoddessItemHomeGoddessBinding,
        data: NewGoddessData
    ) {
        with(binding) {
            ImageLoaderUtils.loadRoundIcon(
                ivCover,
                path = data.getPhotoAlbumCoverOrAvatar(),
                placeholderResId = R.mipmap.threexdjy_default_girl_icon
            )
            tvName.text = data.name ?: ""
            tvCity.text = data.city ?: ""
            tvCity.isVisible = !data.city.isNullOrBlank()
            // The price is shown as given, followed by the per-minute suffix.
            tvPrice.text = "${data.videoPrice}/分钟"
            llOnlineStatus.isVisible = data.onlineStatus == 1
            // The video icon shows whenever getUserSex() returns anything other than 0.
            val isVideo = AppAccountHelper.getUserSex() != 0
            ivVideo.isVisible = isVideo
            //是否展示小视频卡
            ivVideoCard.isVisible =
                data.canUseVideoCard && goddessVideoCover.isPlaying && goddessVideoCover.isVisible
        }
    }

    private fun convertBannerItem(
        binding: ThreexdjyGoddessItemHomeGoddessBannerBinding,
        data: NewGoddessData
    ) {
        binding.banner.apply {
            setIndicator(
                MyDrawableIndicator(
                    context,
                    R.drawable.threexdjy_theme_shape_dot_banner_normal,
                    R.drawable.threexdjy_theme_shape_dot_banner_selected
                )
            )
            isAutoLoop(true)
            setBannerRound(dp2px(5F).toFloat())
            setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            // Every bind builds a new banner adapter over a copy of the list; a null banner list
            // passes null.
            setAdapter(HomeGoddessBannerAdapter(data.banner?.toMutableList()))
            start()
        }
    }

}
