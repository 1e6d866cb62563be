/*
 * Shows banner items in a carousel, one image per page, inflated from a single row layout.
 * onBindView takes one of two paths. If bannerTaskInfo is present, it loads `a` and sends taps to
 * the app service or to the first-chat callback, depending on `b`. Otherwise it loads img with 8dp
 * corners and passes page, url and jumpType to handleBannerJumpPage. The app service is looked up
 * lazily, and the first-chat callback comes from a chainable setter.
 */
package com.daltavia.module_message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.bean.chatRedBadBanner
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_message.R
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.youth.banner.adapter.BannerAdapter

class MessageBannerAdapter(list: MutableList<banner>? = null) : BannerAdapter<banner, MessageBannerAdapter.BannerViewHolder>(list) {

    private var onStartFirstChatClickListener: (() -> Unit)? = null
    /**
     * LazyThreadSafetyMode.NONE resolves the service once on first use without locking, so only
     * one thread, the main thread that binds and clicks, may touch it; if the lookup yields null,
     * every banner tap becomes a no-op.
     */
    private val appModuleRouter by lazy<IAppService?>(LazyThreadSafetyMode.NONE) {
        TheRouter.get(IAppService::class.java)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.threexdjy_message_item_banner_view, parent, false)
        )
    }

    override fun onBindView(holder: BannerViewHolder, data: banner, position: Int, size: Int) {
        val ivBanner = holder.ivBanner
        // apply returns the non-null bannerTaskInfo, so the run branch below runs only when
        // bannerTaskInfo is null.
        data.bannerTaskInfo?.apply {
            a?.let {
                if (ivBanner != null) {
                    ImageLoaderUtils.loadRoundIcon(ivBanner, it)
                }
            }
            // The tap handler is installed even when `a` is null, and any value of `b` other than
            // 7, 15 or 3 makes the tap do nothing.
            ivBanner?.click {
                when (b) {
                    7 -> {//编辑资料
                        appModuleRouter?.startEditMyInfoActivity(holder.itemView.context)
                    }
                    15 -> {//真人认证
                        appModuleRouter?.startRealPersonVerifyActivity(holder.itemView.context)
                    }
                    3 -> {//首次开聊
                        // If setOnStartFirstChatClickListener was never called, this tap is
                        // silently ignored.
                        onStartFirstChatClickListener?.invoke()
                    }
                }
            }
        } ?: run {
            data.img?.let {
                if (ivBanner != null) {
                    ImageLoaderUtils.loadRoundIcon(ivBanner, it, ArmsUtils.dp2px(8f).toFloat())
                }
            }
            ivBanner?.click {
                appModuleRouter?.handleBannerJumpPage(
                    data.page,
                    data.url.orEmpty(),
                    data.jumpType
                )
            }
        }
    }

    /**
     * Returns the adapter so the call can be chained after construction, and each call replaces
     * the previous callback.
     */
    fun setOnStartFirstChatClickListener(onStartFirstChatClickListener: () -> Unit ): MessageBannerAdapter {
        this.onStartFirstChatClickListener = onStartFirstChatClickListener
        return this
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable lookup: if the layout lacks ivBanner, binding skips both image loading and the
         * tap handler.
         */
        val ivBanner: ImageView? = view.findViewById(R.id.ivBanner)
    }
}
