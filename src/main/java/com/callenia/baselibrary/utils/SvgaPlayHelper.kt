/*
 * Plays SVGA animations through SvgaManager while tracking at most one SVGAImageView. Every play
 * method first calls begin, which runs clear on the previous view (releasing it, restoring its
 * saved background image and dismissing any dialog) and then records the new view and background.
 * Finishes and non-cancellation errors from the asset and playUrl paths reach finishCallBack
 * through finishListener, which may also close the current activity.
 */
package com.callenia.baselibrary.utils

import com.callenia.baselibrary.callback.Callback
import com.callenia.baselibrary.dialog.CustomDialog
import com.callenia.baselibrary.svga.SvgaError
import com.callenia.baselibrary.svga.SvgaListener
import com.callenia.baselibrary.svga.SvgaManager
import com.callenia.baselibrary.svga.SvgaPlayOptions
import com.opensource.svgaplayer.SVGAImageView
import java.lang.ref.WeakReference

public class SvgaPlayHelper {
    /**
     * Held weakly so the helper does not keep the view alive; if the view was collected, clear
     * skips the release and restore.
     */
    private var animationRef: WeakReference<SVGAImageView>? = null
    /**
     * Zero means there is no image to restore on clear.
     */
    private var backgroundResId = 0
    private var customDialog: CustomDialog? = null
    var finishCallBack: Callback? = null

    fun play(animationView: SVGAImageView, svgaName: String) {
        play(animationView, svgaName, 0)
    }

    fun play(animationView: SVGAImageView, svgaName: String, backgroundRedId: Int) {
        begin(animationView, backgroundRedId)
        SvgaManager.playAsset(
            context = animationView.context,
            view = animationView,
            assetName = svgaName, options = SvgaPlayOptions.once().copy(restoreImageResId = backgroundRedId),
            listener = finishListener(false)
        )
    }

    /**
     * 播放网络动画
     */
    fun playUrl(view: SVGAImageView?, svgaUrl: String, finishActivity: Boolean) {
        if (view == null) return
        begin(view)
        SvgaManager.playUrl(view.context, view, svgaUrl, SvgaPlayOptions.once(), finishListener(finishActivity))
    }

    /**
     * 播放网络动画，播放之后停在最后一帧
     */
    fun playUrlPauseLast(view: SVGAImageView?, svgaUrl: String) {
        if (view == null) return
        begin(view)
        // No listener from finishListener is passed, so finishCallBack is not wired to this
        // animation.
        SvgaManager.playUrl(view.context, view, svgaUrl, SvgaPlayOptions.pauseOnLastFrame())
    }

    fun clear() {
        animationRef?.get()?.let {
            SvgaManager.release(it)
            if (backgroundResId != 0) {
                it.setImageResource(backgroundResId)
            }
        }
        animationRef?.clear()
        animationRef = null
        backgroundResId = 0
        customDialog?.dismiss()
        customDialog = null
    }

    fun clear(animationView: SVGAImageView) {
        // Identity check: only the tracked view resets helper state, and any other view is just
        // released.
        if (animationRef?.get() === animationView) {
            clear()
        } else {
            SvgaManager.release(animationView)
        }
    }

    private fun begin(view: SVGAImageView, backgroundRedId: Int = 0) {
        // Must run before the fields are overwritten, so the old view gets its own background
        // restored rather than the new one.
        clear()
        backgroundResId = backgroundRedId
        animationRef = WeakReference(view)
    }

    private fun finishListener(finishActivity: Boolean): SvgaListener {
        return object : SvgaListener {
            override fun onFinished() {
                finishCallBack?.callback()
                if (finishActivity) {
                    finishCurrentActivity()
                }
            }

            override fun onError(error: SvgaError) {
                // A cancelled request is not treated as a finish; any other error fires the
                // callback just like onFinished.
                if (error == SvgaError.REQUEST_CANCELLED) return
                finishCallBack?.callback()
            }
        }
    }

    private fun finishCurrentActivity() {
        val activity = ZyBaseAgent.getActivity()
        // Skips the finish and the fade transition when isPageFinish reports the page as already
        // finished.
        if (!AppUtils.isPageFinish(activity)) {
            activity.finish()
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
