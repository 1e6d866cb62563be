/*
 * Plays one link effect from a URL inside a frame, using an SVGA player when the URL path ends in
 * ".svga" and the image loader otherwise. Each child view is created on first use and then reused.
 * Every clear bumps loadVersion, so SVGA callbacks from an earlier load can tell they are stale
 * and do nothing. load always clears first, and detaching from the window clears as well.
 */
package com.daltavia.module_chatroom.micview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.callenia.baselibrary.svga.SvgaError
import com.callenia.baselibrary.svga.SvgaListener
import com.callenia.baselibrary.svga.SvgaManager
import com.callenia.baselibrary.svga.SvgaPlayOptions
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.daltavia.pins_common.utils.ImageLoaderUtils

internal class ChatRoomMicLinkEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var imageView: ImageView? = null
    private var svgaView: SVGAImageView? = null
    /**
     * Bumped by each clear, and so by each load; SVGA listeners compare it with the value captured
     * when their load began.
     */
    private var loadVersion = 0L

    fun load(url: String) {
        clear()
        // A blank URL leaves the view cleared and hidden.
        if (url.isBlank()) return

        // Only the path is checked, so a query or fragment after the extension does not change the
        // choice.
        val path = Uri.parse(url).path.orEmpty()
        if (path.endsWith(".svga", ignoreCase = true)) {
            loadSvga(url)
        } else {
            val target = imageView ?: ImageView(context).also {
                imageView = it
                addEffectView(it)
            }
            target.visibility = View.VISIBLE
            // Images show the frame at once; for SVGA the frame stays hidden from clear until
            // onReady.
            visibility = View.VISIBLE
            ImageLoaderUtils.loadIconNoBg(target, url)
        }
    }

    private fun loadSvga(source: String) {
        val view = svgaView ?: SVGAImageView(context).also {
            svgaView = it
            addEffectView(it)
        }
        // Callbacks from a load that was superseded by a later load or clear are ignored
        val expectedLoadVersion = loadVersion
        view.visibility = View.VISIBLE
        SvgaManager.playUrl(
            context = context,
            view = view,
            url = source,
            options = SvgaPlayOptions.loop(),
            listener = object : SvgaListener {
                override fun onReady() {
                    if (loadVersion != expectedLoadVersion) return
                    this@ChatRoomMicLinkEffectView.visibility = View.VISIBLE
                }

                override fun onError(error: SvgaError) {
                    if (loadVersion != expectedLoadVersion) return
                    // A failed current load hides the whole frame.
                    this@ChatRoomMicLinkEffectView.visibility = View.GONE
                }
            }
        )
    }

    fun clear() {
        loadVersion++
        visibility = View.GONE
        svgaView?.let { view ->
            view.visibility = View.GONE
            // Taken before SvgaManager.release so the drawable can still be cleared after it.
            val svgaDrawable = view.drawable as? SVGADrawable
            SvgaManager.release(view)
            svgaDrawable?.clear()
        }
        imageView?.let { view ->
            view.visibility = View.GONE
            // Uses the application context rather than the view's context.
            ImageLoaderUtils.clear(context.applicationContext, view)
            view.setImageDrawable(null)
        }
    }

    override fun onDetachedFromWindow() {
        // Bumps loadVersion too, so callbacks arriving after detach are ignored.
        clear()
        super.onDetachedFromWindow()
    }

    private fun <T : ImageView> addEffectView(view: T): T {
        // Both child kinds fill the frame with center crop.
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(
            view,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
        )
        return view
    }
}
