/*
 * Supplies the pages of a banner carousel. Each page inflates one image view and loads the banner
 * image into it. When a page is tapped, it asks the app module's service, resolved through
 * TheRouter, to open the banner's target, and then runs the shared click callback.
 */
package com.daltavia.module_live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.utils.LogUtil
import com.therouter.TheRouter
import com.daltavia.module_live.R
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.youth.banner.adapter.BannerAdapter

class HomeLiveBannerAdapter(list: List<banner>?) :
    BannerAdapter<banner, HomeLiveBannerAdapter.BannerViewHolder>(list) {

    private val TAG = "HomeLiveBannerAdapter"


    /**
     * The service is looked up once, on first access, and reused. If the lookup yields null, taps
     * skip the jump but still reach bannerClickListener.
     */
    private val appModuleRouter: IAppService? by lazy {
        TheRouter.get(IAppService::class.java)
    }

    /**
     * 统一管理的点击事件
     * */
    private var bannerClickListener: (() -> Unit)? = null

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This is nullable because findViewById returns null when the inflated layout lacks this
         * id, and onBindView then binds nothing.
         */
        val ivHomeBannerImage: ImageView? = view.findViewById(R.id.ivHomeBannerImage)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.threexdjy_live_banner_home_live, parent, false)
        return BannerViewHolder(view)
    }


    override fun onBindView(
        holder: BannerViewHolder?,
        data: banner?,
        position: Int,
        size: Int
    ) {
        // Binding is skipped entirely when the holder or its image view is null.
        holder?.ivHomeBannerImage?.run {
            LogUtil.print(
                TAG,
                "当前的banner图链接1：${data?.img}，当前的banner跳转链接2：${data?.url}"
            )
            ImageLoaderUtils.loadIconNoBg(this, data?.img ?: "")
            // Each bind sets a new listener that replaces the one from the view's previous banner.
            // With null data, the jump is skipped but bannerClickListener still runs.
            setOnClickListener {
                data?.let {
                    // page and jumpType pass through unchanged, while a null url is sent as an
                    // empty string.
                    appModuleRouter?.handleBannerJumpPage(
                        it.page,
                        it.url.orEmpty(),
                        it.jumpType,
                    )
                }
                bannerClickListener?.invoke()
            }
        }

    }
}
