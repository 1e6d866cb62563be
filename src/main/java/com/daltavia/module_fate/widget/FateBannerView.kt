/*
 * An image carousel that pages through banner items, loads each item's image and sends clicks to
 * the app's banner jump handler. Indicator colors, the lifecycle observer, the adapter and the
 * circle indicator are set up only once the view has a window and a view-tree lifecycle owner,
 * because the owner is found through the hierarchy. The single ImageAdapter is created with the
 * view, so updateBannerInfo can fill it before or after that setup and the carousel still shows
 * those items.
 */
package com.daltavia.module_fate.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.utils.LogUtil
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

class FateBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Banner<banner, FateBannerView.ImageAdapter>(context, attrs, defStyleAttr) {
    private val TAG = "FateBannerView"

    private val adapter = ImageAdapter()

    init {
        LogUtil.reportLog(TAG, "创建 Banner View")
        // Setup runs immediately only when the view is attached and an owner is found; if it is
        // attached without an owner, no setup happens at all.
        if (ViewCompat.isAttachedToWindow(this)) {
            findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                setIndicatorNormalColor(Color.parseColor("#CCCCCC"))
                setIndicatorSelectedColor(Color.parseColor("#AA52F5"))
                addBannerLifecycleObserver(lifecycleOwner).setAdapter(adapter)
                    .setIndicator(CircleIndicator(context))
            }
        } else {
            /** 如果 先绑定的时候 findViewTreeLifecycleOwner 可能为 null */
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing the listener first makes setup run once, on the first attach, so
                    // later reattaches add no second lifecycle observer or indicator.
                    removeOnAttachStateChangeListener(this)
                    findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                        setIndicatorNormalColor(Color.parseColor("#CCCCCC"))
                        setIndicatorSelectedColor(Color.parseColor("#AA52F5"))
                        // The observer ties the carousel to the owner's lifecycle; the calls can
                        // be chained because each returns the banner.
                        addBannerLifecycleObserver(lifecycleOwner).setAdapter(adapter)
                            .setIndicator(CircleIndicator(context))
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {

                }
            })
        }
    }

    fun updateBannerInfo(list: List<banner>?) {
        // Replaces the adapter's items, so the carousel shows the list passed in most recently.
        adapter.setDatas(list)
    }

    /**
     * Starts with an empty list, so nothing is shown until updateBannerInfo supplies items.
     */
    class ImageAdapter : BannerAdapter<banner, ImageAdapter.BannerViewHolder>(listOf()) {
        class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        private val appModuleRouter: IAppService? by lazy {
            TheRouter.get(IAppService::class.java)
        }


        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            // Each page is a plain ImageView that fills the page and is center-cropped.
            val imageView = ImageView(parent.context)
            imageView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return BannerViewHolder(imageView)
        }

        override fun onBindView(
            holder: BannerViewHolder?, data: banner?, position: Int, size: Int
        ) {
            // An image is loaded only when the holder, its view and the image URL are all present;
            // otherwise no load is started.
            holder?.imageView?.let { view ->
                data?.img?.let { imgUrl ->
                    ImageLoaderUtils.loadIcon(
                        view, imgUrl
                    )
                }
            }

            // The click listener is set again on every bind, so a recycled holder jumps to the
            // item currently bound to it.
            data?.let { bannerData ->
                holder?.imageView?.click {
                    // A null URL is passed as an empty string, while the page and jump type are
                    // passed through unchanged.
                    appModuleRouter?.handleBannerJumpPage(
                        bannerData.page, bannerData.url ?: "", bannerData.jumpType
                    )
                }
            }
        }
    }
}
