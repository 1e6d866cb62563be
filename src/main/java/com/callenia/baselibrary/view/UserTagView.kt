/*
 * Displays a horizontal row of tag images loaded from URLs. It uses a looping SVGAImageView for
 * URLs ending in .svga and a plain ImageView otherwise. setTagImages clears the previous tags and
 * their animations, skips null, empty or unparseable URLs, and adds one child for each remaining
 * URL. SVGA views and their URLs are tracked so playback can be released on detach or
 * stopAnimation and replayed on attach or resumeAnimation. Playback starts only while the view is
 * attached.
 */
package com.callenia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import com.callenia.baselibrary.svga.SvgaError
import com.callenia.baselibrary.svga.SvgaListener
import com.callenia.baselibrary.svga.SvgaManager
import com.callenia.baselibrary.svga.SvgaPlayOptions
import com.opensource.svgaplayer.SVGAImageView
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.utils.ImageLoaderUtils

import java.net.URL

class UserTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * SVGA children in the order they were added, kept across stopAnimation so that
     * resumeAnimation can replay them.
     */
    private val svgaImageViews = mutableListOf<SVGAImageView>()
    /**
     * Maps each SVGA view to its URL; the error callback also checks this map to ignore errors
     * from a view that no longer maps to that URL.
     */
    private val svgaUrls = mutableMapOf<SVGAImageView, String>()

    /**
     * Default sizes converted from dp to pixels.
     */
    private val defaultWidth: Int = ArmsUtils.dp2px(50f)
    private val defaultHeight: Int = ArmsUtils.dp2px(18f)
    private val defaultMarginEnd: Int = ArmsUtils.dp2px(2f)
    private val defaultMarginStart: Int = ArmsUtils.dp2px(0f)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setTagImages(
        imageUrls: List<String?>?,
        width: Int = defaultWidth,
        height: Int = defaultHeight,
        marginEnd: Int = defaultMarginEnd,
        marginStart: Int = defaultMarginStart
    ) {
        // Clearing the references here prevents replaying views that are about to be removed.
        releaseAllAnimations(true)
        removeAllViews()

        imageUrls?.forEach { url ->
            if (url.isNullOrEmpty() || !isValidUrl(url)) {
                // A skipped URL adds no child, so no empty slot is left in the row.
                return@forEach
            }
            // The suffix check ignores case, so "tag.SVGA" also plays as SVGA.
            val imageView = if (url.endsWith(".svga", true)) {
                createSVGAImageView(url, width, height, marginEnd, marginStart)
            } else {
                createNormalImageView(url, width, height, marginEnd, marginStart)
            }
            addView(imageView)
        }
    }

    private fun createNormalImageView(
        url: String,
        width: Int,
        height: Int,
        marginEnd: Int,
        marginStart: Int
    ): ImageView {
        val imageView = ImageView(context)
        val params = LayoutParams(width, height)
        params.marginEnd = marginEnd
        params.marginStart = marginStart
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.adjustViewBounds = true
        // If loadIcon throws, the view stays as a child but is GONE and takes no space.
        try {
            ImageLoaderUtils.loadIcon(imageView, url)
        } catch (e: Exception) {
            imageView.visibility = GONE
        }
        return imageView
    }

    private fun createSVGAImageView(
        url: String,
        width: Int,
        height: Int,
        marginEnd: Int,
        marginStart: Int
    ): SVGAImageView {
        val svgaView = SVGAImageView(context)
        val params = LayoutParams(width, height)
        params.marginEnd = marginEnd
        params.marginStart = marginStart
        svgaView.layoutParams = params
        svgaImageViews.add(svgaView)
        svgaUrls[svgaView] = url
        // A view created while detached starts later, when onAttachedToWindow calls
        // resumeAnimation.
        if (isAttachedToWindow) {
            playSvga(svgaView, url)
        }
        return svgaView
    }

    private fun playSvga(view: SVGAImageView, url: String) {
        // Visibility is restored because an earlier error may have hidden this view.
        view.visibility = VISIBLE
        SvgaManager.playUrl(
            context.applicationContext,
            view,
            url,
            SvgaPlayOptions.loop(),
            object : SvgaListener {
                override fun onError(error: SvgaError) {
                    // Cancellations are not hidden, and once the map is cleared or remapped a late
                    // error no longer hides the view.
                    if (error != SvgaError.REQUEST_CANCELLED && svgaUrls[view] == url) {
                        view.visibility = GONE
                    }
                }
            }
        )
    }

    /**
     * With clearReferences false, the lists survive so that resumeAnimation can replay them.
     */
    private fun releaseAllAnimations(clearReferences: Boolean) {
        svgaImageViews.forEach { SvgaManager.release(it) }
        if (clearReferences) {
            svgaImageViews.clear()
            svgaUrls.clear()
        }
    }

    fun stopAnimation() {
        releaseAllAnimations(clearReferences = false)
    }

    fun resumeAnimation() {
        // Detached views are skipped because onAttachedToWindow calls this again once attached.
        if (!isAttachedToWindow) return
        svgaImageViews.forEach { view ->
            val url = svgaUrls[view] ?: return@forEach
            playSvga(view, url)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resumeAnimation()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * The java.net.URL constructor throws for a missing or unknown scheme, so a bare "tag.png" is
     * rejected.
     */
    private fun isValidUrl(url: String): Boolean = try {
        URL(url)
        true
    } catch (e: Exception) {
        false
    }
}
