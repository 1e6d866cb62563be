package com.daltavia.module_message.widget.operations

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.banner
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_message.databinding.ThreexdjyMessageViewBannerBinding
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import android.widget.ImageView

/**
 * Image carousel with a close button; its data is fed through updateBannerInfo and can be set
 * before the carousel is wired up.
 */
class BannerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ThreexdjyMessageViewBannerBinding.inflate(LayoutInflater.from(context), this)

    private val imageAdapter = ImageAdapter()

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.icClose.click {
            (parent as? ViewGroup)?.removeView(this)
        }

        // The banner needs a lifecycle owner, which is only available once attached
        if (ViewCompat.isAttachedToWindow(this)) {
            // A null lifecycle owner leaves the carousel without adapter or indicator, so it shows
            // nothing.
            findViewTreeLifecycleOwner()?.let { owner ->
                binding.banner.apply {
                    setIndicatorNormalColor(Color.parseColor("#CCCCCC"))
                    setIndicatorSelectedColor(Color.parseColor("#AA52F5"))
                    addBannerLifecycleObserver(owner).setAdapter(imageAdapter)
                        .setIndicator(CircleIndicator(context))
                }
            }
        } else {
            // During construction the view is normally not attached yet, so this branch is the
            // usual path; setup runs on the first attach only.
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Unregisters itself first so a later re-attach does not add a second
                    // lifecycle observer and adapter.
                    removeOnAttachStateChangeListener(this)
                    findViewTreeLifecycleOwner()?.let { owner ->
                        binding.banner.apply {
                            setIndicatorNormalColor(Color.parseColor("#CCCCCC"))
                            setIndicatorSelectedColor(Color.parseColor("#AA52F5"))
                            addBannerLifecycleObserver(owner).setAdapter(imageAdapter)
                                .setIndicator(CircleIndicator(context))
                        }
                    }
                }

                override fun onViewDetachedFromWindow(view: View) {
                }
            })
        }
    }

    /**
     * Replaces the whole list; an empty list leaves the carousel blank.
     */
    fun updateBannerInfo(list: List<banner>) {
        imageAdapter.setDatas(list)
    }

    /**
     * Starts empty; items arrive through setDatas.
     */
    class ImageAdapter : BannerAdapter<banner, ImageAdapter.BannerViewHolder>(emptyList()) {

        private val appModuleRouter by lazy(LazyThreadSafetyMode.NONE) {
            TheRouter.get(IAppService::class.java)
        }

        class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            return BannerViewHolder(ImageView(parent.context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
            })
        }

        override fun onBindView(
            holder: BannerViewHolder?,
            item: banner?,
            position: Int,
            size: Int
        ) {
            holder?.imageView?.apply {
                // A null image URL skips loading, so a recycled holder may keep showing the
                // previous image.
                item?.img?.let {
                    ImageLoaderUtils.loadIcon(this, it)
                }
            }
            holder?.imageView?.let { view ->
                item?.let { data ->
                    view.click {
                        // A missing URL is passed as an empty string; the jump type decides where
                        // the page goes.
                        appModuleRouter?.handleBannerJumpPage(data.page, data.url ?: "", data.jumpType)
                    }
                }
            }
        }
    }
}
