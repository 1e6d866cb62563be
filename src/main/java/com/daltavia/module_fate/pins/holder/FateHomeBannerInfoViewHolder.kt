/*
 * Sets up a home-screen image carousel inside a list item. convertItem builds a dot indicator from
 * two drawables, then configures looping, rounding and lifecycle binding on the binding's banner
 * view. It then attaches an adapter over the given list. That adapter's click callback forwards
 * each item's page, url and jump type to a router-provided app service, which is looked up once
 * per holder instance on the first click.
 */
package com.daltavia.module_fate.pins.holder

import androidx.lifecycle.findViewTreeLifecycleOwner
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.view.MyDrawableIndicator
import com.therouter.TheRouter
import com.daltavia.module_fate.pins.R
import com.daltavia.module_fate.pins.adapter.FateHomeBannerAdapter
import com.daltavia.module_fate.pins.databinding.ThreexdjyFateItemFateUserBannerBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.router.service.IAppService
import kotlin.LazyThreadSafetyMode

class FateHomeBannerInfoViewHolder {

    /**
     * Resolved lazily without locking, so it should only be touched from the main thread; the
     * lookup result may be null, hence the safe call in the click handler.
     */
    private val appModuleRouter by lazy(LazyThreadSafetyMode.NONE) {
        TheRouter.get(IAppService::class.java)
    }

    fun convertItem(
        viewBinding: ThreexdjyFateItemFateUserBannerBinding,
        holder: BaseViewBindingHolder,
        bannerList: List<banner>?
    ) {
        //指示器
        val indicator = MyDrawableIndicator(
            holder.itemView.context,
            R.drawable.threexdjy_theme_shape_dot_banner_normal,
            R.drawable.threexdjy_theme_shape_dot_banner_selected
        )

        // A null list leaves the banner unconfigured and without an adapter, so whatever it showed
        // before stays.
        bannerList?.let {
            // Auto-looping is on only for two or more items, so a single banner stays still.
            viewBinding.homeBanner
                .isAutoLoop(it.size>1)
                .setLoopTime(6000)
                .setIndicator(indicator)
                .setBannerRound(AppUtils.dip2px(5f).toFloat())
                .setIndicatorGravity(2)
                .addBannerLifecycleObserver(viewBinding.homeBanner.findViewTreeLifecycleOwner())

            val fateHomeBannerAdapter = FateHomeBannerAdapter(bannerList)
            // A missing url is passed as an empty string, while page and jump type are forwarded
            // unchanged.
            fateHomeBannerAdapter.bannerClickListener = { bean, _ ->
                appModuleRouter?.handleBannerJumpPage(bean.page,bean.url?:"",bean.jumpType)
            }
            viewBinding.homeBanner.setAdapter(fateHomeBannerAdapter)
        }

    }
}
