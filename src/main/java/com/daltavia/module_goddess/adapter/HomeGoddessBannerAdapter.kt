/*
 * Binds banner images for the home goddess banner row and sends each tap to the app router's
 * banner-jump handler, with the banner's page, url and jumpType.
 */
package com.daltavia.module_goddess.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.therouter.TheRouter
import com.daltavia.module_goddess.R
import com.daltavia.pins_common.bean.Banner
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.youth.banner.adapter.BannerAdapter

class HomeGoddessBannerAdapter(datas: MutableList<Banner>?) :
    BannerAdapter<Banner, HomeGoddessBannerAdapter.BannerViewHolder>(datas) {

    private val appModuleRouter by lazy {
        TheRouter.get(IAppService::class.java)
    }

    override fun onBindView(holder: BannerViewHolder?, banner: Banner?, position: Int, size: Int) {
        holder?.imageView?.apply {
            // A null banner or image falls back to an empty path for the loader.
            ImageLoaderUtils.loadIconNoBg(this, banner?.img ?: "")
            setOnClickListener {
                // A tap does nothing when the banner is null or the router service is not found.
                banner?.let { bannerData ->
                    appModuleRouter?.handleBannerJumpPage(
                        bannerData.page,
                        bannerData.url,
                        bannerData.jumpType
                    )
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.threexdjy_goddess_banner_home,
                parent,
                false
            )
        )
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable because the inflated layout is only searched by id.
         */
        val imageView: ImageView? = view.findViewById(R.id.ivGoddessHomeBannerImage)
    }

}
