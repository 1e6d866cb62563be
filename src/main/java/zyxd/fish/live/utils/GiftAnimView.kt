/*
 * Plays SVGA animations into a supplied view, either from a URL or path or from a bundled asset,
 * as a single pass or in a loop. Every loadAnimation overload goes through playUrl, which hands
 * the view, context, play options and an optional listener to SvgaManager. If the view or the
 * context is null, any play call does nothing. The listener adapters turn playback callbacks into
 * the caller's finish callbacks and ignore the REQUEST_CANCELLED error. release hands the view
 * back to SvgaManager.
 */
package zyxd.fish.live.utils

import android.content.Context

import com.callenia.baselibrary.svga.SvgaError
import com.callenia.baselibrary.svga.SvgaListener
import com.callenia.baselibrary.svga.SvgaManager
import com.callenia.baselibrary.svga.SvgaPlayOptions
import com.opensource.svgaplayer.SVGAImageView

class GiftAnimView(
    private val svgaView: SVGAImageView?,
    private val context: Context?
) {

    fun loadAnimation(path: String) {
        playUrl(path, false, null)
    }

    fun loadAnimation(path: String, listener: GiftAnimListener.FinishLister) {
        playUrl(path, false, finishListener(listener))
    }

    fun loadAnimation(path: String, isLoop: Boolean) {
        playUrl(path, isLoop, null)
    }

    fun loadAnimation(path: String, isLoop: Boolean, listener: GiftAnimListener.FinishLister) {
        playUrl(path, isLoop, finishListener(listener))
    }

    /**
     * This overload also reports onReady as step(), and it treats any error except cancellation as
     * finished, so the caller still gets its end signal.
     */
    fun loadAnimation(path: String, isLoop: Boolean, listener: GiftAnimListener.PlayFinishListener) {
        playUrl(path, isLoop, object : SvgaListener {
            override fun onReady() {
                listener.step()
            }

            override fun onFinished() {
                listener.finished()
            }

            override fun onError(error: SvgaError) {
                if (error != SvgaError.REQUEST_CANCELLED) {
                    listener.finished()
                }
            }
        })
    }

    /**
     * Asset playback passes no listener, so the caller gets no completion or error callback.
     */
    fun loadAnimationByAssets(assetName: String, isLoop: Boolean) {
        val view = svgaView ?: return
        val appContext = context ?: return
        SvgaManager.playAsset(
            context = appContext,
            view = view,
            assetName = assetName,
            options = options(isLoop)
        )
    }

    fun release() {
        svgaView?.let { SvgaManager.release(it) }
    }

    private fun playUrl(path: String, isLoop: Boolean, listener: SvgaListener?) {
        val view = svgaView ?: return
        val appContext = context ?: return
        SvgaManager.playUrl(
            context = appContext,
            view = view,
            url = path,
            options = options(isLoop),
            listener = listener
        )
    }

    /**
     * Adapts a finish-only listener: both normal completion and any error other than
     * REQUEST_CANCELLED call finished(), and a cancelled request stays silent.
     */
    private fun finishListener(listener: GiftAnimListener.FinishLister): SvgaListener {
        return object : SvgaListener {
            override fun onFinished() {
                listener.finished()
            }

            override fun onError(error: SvgaError) {
                if (error != SvgaError.REQUEST_CANCELLED) {
                    listener.finished()
                }
            }
        }
    }

    /**
     * true maps to SvgaPlayOptions.loop() and false to once(); no other options are set.
     */
    private fun options(isLoop: Boolean): SvgaPlayOptions {
        return if (isLoop) SvgaPlayOptions.loop() else SvgaPlayOptions.once()
    }
}
