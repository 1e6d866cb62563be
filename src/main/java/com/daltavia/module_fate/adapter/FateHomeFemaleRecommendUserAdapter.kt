/*
 * Shows the recommended-user list for one tab as BaseQuickAdapter multi-item rows, where each
 * FateUserBean's itemType picks a user row (0) or a banner row (2). onCreateDefViewHolder inflates
 * the generated binding and wraps it in a BaseViewBindingHolder. convert casts the binding back
 * and delegates to one lazily built helper per type, passing tabId to the user helper.
 * onViewDetachedFromWindow resets a user row's video cover when it leaves the window, so the row
 * comes back showing its avatar.
 */
package com.daltavia.module_fate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.view.FixedTextureVideoView2
import com.daltavia.module_fate.R
import com.daltavia.module_fate.databinding.ThreexdjyFateItemFateUserCommonFemaleBinding
import com.daltavia.module_fate.holder.FateHomeFemaleRecommendUserViewHolder
import com.daltavia.module_fate.pins.bean.FateUserBean
import com.daltavia.module_fate.pins.databinding.ThreexdjyFateItemFateUserBannerBinding
import com.daltavia.module_fate.pins.holder.FateHomeBannerInfoViewHolder
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import kotlin.LazyThreadSafetyMode

/**
 * 速遇首页推荐用户列表，Adapter
 * @property userViewHolder FateHomeFemaleRecommendUserViewHolder
 * @property bannerViewHolder FateHomeBannerInfoViewHolder
 * @property tabId Int
 */
class FateHomeFemaleRecommendUserAdapter(private val tabId: Int) :
    BaseMultiItemQuickAdapter<FateUserBean, BaseViewHolder>() {

    // 0: 用户条目, 2: banner 条目
    init {
        addItemType(0, R.layout.threexdjy_fate_item_fate_user_common_female)
        addItemType(2, R.layout.threexdjy_fate_item_fate_user_banner)
        addChildClickViewIds(R.id.socialActionView)
    }

    private val userViewHolder by lazy(LazyThreadSafetyMode.NONE) {
        FateHomeFemaleRecommendUserViewHolder(tabId)
    }

    private val bannerViewHolder by lazy(LazyThreadSafetyMode.NONE) {
        FateHomeBannerInfoViewHolder()
    }

    /**
     * 视图从当前窗体移除时调用
     * @param holder BaseViewHolder
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Only user rows carry the video and avatar views, and getViewOrNull keeps a missing view
        // from throwing.
        if (holder.itemViewType == 0) {
            holder.getViewOrNull<FixedTextureVideoView2>(R.id.fateVideoCover)?.apply {
                // Stopping playback on detach keeps off-screen rows from playing. Hiding the video
                // and showing ivAvatar puts the row back in its still state before it is reused or
                // reattached.
                stopPlayback()
                isVisible = false
            }
            holder.getViewOrNull<View>(R.id.ivAvatar)?.apply {
                isVisible = true
            }
        }
    }

    /**
     * 创建 viewBinding holder
     * @param parent ViewGroup
     * @param viewType Int
     * @return BaseViewBindingHolder
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> {
                ThreexdjyFateItemFateUserCommonFemaleBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    // The holder keeps both the root view and the binding, so convert can read
                    // viewBinding instead of looking views up by id.
                    BaseViewBindingHolder(it.root, it)
                }
            }
            2 -> {
                ThreexdjyFateItemFateUserBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    BaseViewBindingHolder(it.root, it)
                }
            }
            else -> {
                throw IllegalStateException("createViewBindingHolder error viewType Undefined ")
            }
        }
    }

    /**
     * 绑定数据
     * @param holder BaseViewHolder
     * @param item FateUserBean
     */
    override fun convert(holder: BaseViewHolder, item: FateUserBean) {
        // Holders from onCreateDefViewHolder are BaseViewBindingHolder, and a holder of any other
        // class is left unbound.
        if (holder !is BaseViewBindingHolder) return
        // Branching on item.itemType matches the holder's layout because the multi-item adapter
        // derives the view type from that same field.
        when (item.itemType) {
            0 -> {
                val viewBinding = holder.viewBinding as ThreexdjyFateItemFateUserCommonFemaleBinding
                userViewHolder.convertItem(viewBinding, holder, item)
            }
            2 -> {
                val viewBinding = holder.viewBinding as ThreexdjyFateItemFateUserBannerBinding
                bannerViewHolder.convertItem(viewBinding, holder, item.banner)
            }
            else -> {
                throw IllegalStateException("createViewBindingHolder error viewType Undefined ")
            }
        }
    }

}
