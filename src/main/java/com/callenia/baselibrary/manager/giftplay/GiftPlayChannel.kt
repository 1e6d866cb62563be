/*
 * Queues gift animations and plays them one after another on overlay views that are added to a
 * root ViewGroup only when first needed, tied to a lifecycle. add() pushes requests into a
 * buffered channel. A coroutine in the owner's lifecycleScope takes them out in order and hands
 * each one to a handler. MP4 and SVGA playback suspend that loop until the animation finishes,
 * fails or is cancelled. onDestroy closes the channel, which ends the loop, and releases only the
 * views that were actually created.
 */
package com.callenia.baselibrary.manager.giftplay

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.extras.dp2px
import com.callenia.baselibrary.helper.IDownloadListener
import com.callenia.baselibrary.helper.VideoDownloadHelper
import com.callenia.baselibrary.svga.SvgaError
import com.callenia.baselibrary.svga.SvgaListener
import com.callenia.baselibrary.svga.SvgaManager
import com.callenia.baselibrary.svga.SvgaPlayOptions
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import com.daltavia.frame.utils.ktx.awaitPost
import com.daltavia.frame.utils.ktx.getCenterXYOnScreen
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.SvgaSafetyUtils
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

/**
 * The constructor registers this instance as a lifecycle observer and starts the consumer loop.
 * Centering of the overlay views depends on the concrete type of rootView.
 */
class GiftPlayChannel(
    lifecycleOwner: LifecycleOwner,
    private val rootView: ViewGroup
) : DefaultLifecycleObserver {

    private val TAG = "GiftPlayChannel"
    private val videoDownHelper by lazy { VideoDownloadHelper("GiftMp4Dir") }

    /**
     * The Lazy object is kept apart from the delegated property so that onDestroy can call
     * isInitialized() without creating the view. Reading svgaView for the first time creates it
     * and adds it to rootView.
     */
    private val svgaViewDelegate = lazy { addToRootView(createSVGAImageView()) }
    private val svgaView: SVGAImageView by svgaViewDelegate
    private val animViewDelegate = lazy { addToRootView(createAnimView()) }
    private val animView: AnimView by animViewDelegate
    /**
     * The wrapped ImageView is the view that gets added to rootView, not the GiftView wrapper.
     */
    private val translationViewDelegate = lazy {
        createTranslationView().also { addToRootView(it.view) }
    }
    private val translationView: GiftView by translationViewDelegate

    /**
     * With capacity 64, trySend drops a request once 64 are waiting. The field is nullable so
     * onDestroy can detach it.
     */
    private var channel: Channel<GiftPlayType>? = Channel(64)

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        // lifecycleScope runs on the main dispatcher, so every handler below touches views on the
        // UI thread.
        lifecycleOwner.lifecycleScope.launch {
            while (true) {
                if (!isActive) return@launch
                // receiveCatching fails once the channel is closed or cancelled, getOrNull then
                // gives null, and the loop ends. A nulled channel ends it the same way.
                val type = channel?.receiveCatching()?.getOrNull() ?: return@launch
                // Throws if the scope was cancelled while this coroutine was waiting to receive.
                ensureActive()
                when (type) {
                    is GiftPlayType.Ordinary ->
                        handleOrdinaryGiftPlay(type.entity)
                    is GiftPlayType.TranslationAnimate ->
                        handleTranslationAnimate(type.entity)
                    else -> {}
                }
            }
        }
    }

    /**
     * 添加礼物到队列中播放
     */
    fun add(playType: GiftPlayType) {
        // The result is ignored, so a full or closed channel drops the request without notice.
        // After onDestroy this does nothing.
        channel?.trySend(playType)
    }

    /**
     * 处理普通礼物动画 (支持 MP4 或 SVGA)
     */
    private suspend fun handleOrdinaryGiftPlay(entity: OrdinaryGiftPlayEntity) {
        val giftUrl = entity.url
        when {
            // This is a substring match, not a suffix match. A URL containing both ".mp4" and
            // ".svga" takes the MP4 branch, and URLs matching neither are skipped.
            !giftUrl.isNullOrEmpty() && giftUrl.contains(".mp4") -> {
                // A null file skips the gift and the loop moves on to the next request.
                val videoFile = getMp4File(giftUrl) ?: return
                playMp4(animView, videoFile)
            }
            !giftUrl.isNullOrEmpty() && giftUrl.contains(".svga") -> {
                // The checks run on Dispatchers.IO. A failed check skips the gift without notice.
                if (!canPlaySvga(giftUrl)) return
                playSvga(svgaView, giftUrl)
            }
        }
    }

    private suspend fun canPlaySvga(giftUrl: String): Boolean = withContext(Dispatchers.IO) {
        SvgaSafetyUtils.isSvgaPath(giftUrl) &&
            SvgaSafetyUtils.isSvgaFileSizeAllowed(giftUrl)
    }

    /**
     * 处理平移礼物动画
     */
    private suspend fun handleTranslationAnimate(entity: TranslationAnimateEntity) {
        // Any non-positive coordinate or size skips the gift, so a target at x = 0 also counts as
        // invalid.
        if (entity.targetViewX <= 0 || entity.targetViewY <= 0 ||
            entity.targetViewWidth <= 0 || entity.targetViewHeight <= 0
        ) {
            return
        }

        // 1. 初始化礼物视图
        val translationGiftView = translationView.resetGiftView(true)
        entity.giftIcon?.let {
            ImageLoaderUtils.loadIconNoBg(translationGiftView.view as ImageView, it)
        }

        // 2. 获取礼物中心点
        translationGiftView.view.awaitPost()
        val (centerX, centerY) = translationGiftView.view.getCenterXYOnScreen()
        if (centerX == 0.toFloat() || centerY == 0.toFloat()) return

        // 3. 播放礼物放大动画
        translationGiftView.giftScale()
        // Gives the scale animation 500 ms before the move begins.
        delay(500)

        // 4. 播放礼物平移动画
        val transX = entity.targetViewX - centerX
        val transY = entity.targetViewY - centerY
        translationGiftView.giftTranslation(transX, transY, entity.targetViewWidth, entity.targetViewHeight)
    }

    /**
     * 获取MP4文件（缓存优先）
     */
    private suspend fun getMp4File(giftUrl: String): File? = suspendCancellableCoroutine { cont ->
        val cacheFile = videoDownHelper.getCacheFile(giftUrl)
        if (cacheFile == null || !cacheFile.exists()) {
            // The listener is set on the shared helper, so each call replaces the one before. A
            // failed download resumes with the earlier cache lookup result.
            videoDownHelper.setOnDownloadListener(object : IDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    if (cont.isActive) cont.resume(file)
                }

                override fun onDownloadFail() {
                    if (cont.isActive) cont.resume(cacheFile)
                }
            })
            videoDownHelper.addTask(giftUrl)
        } else {
            if (cont.isActive) cont.resume(cacheFile)
        }
    }

    /**
     * 播放MP4动画
     */
    private suspend fun playMp4(mp4View: AnimView, videoFile: File) = suspendCancellableCoroutine<Unit> { cont ->
        mp4View.setLoop(1)
        mp4View.setScaleType(ScaleType.FIT_XY)
        val listener = object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                // Failure, completion and destroy all end the wait. The lambda clears the listener
                // only if the coroutine is cancelled while this resume is being delivered.
                if (cont.isActive) cont.resume(Unit) {
                    mp4View.setAnimListener(null)
                }
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

            override fun onVideoStart() {}

            override fun onVideoComplete() {
                if (cont.isActive) cont.resume(Unit) {
                    mp4View.setAnimListener(null)
                }
            }

            override fun onVideoDestroy() {
                if (cont.isActive) cont.resume(Unit) {
                    mp4View.setAnimListener(null)
                }
            }
        }
        mp4View.setAnimListener(listener)
        mp4View.startPlay(videoFile)
        // On cancellation, for example when the scope is cancelled at destroy, the listener is
        // detached and playback stops.
        cont.invokeOnCancellation {
            mp4View.setAnimListener(null)
            mp4View.stopPlay()
        }
    }

    /**
     * 播放Svga动画
     */
    private suspend fun playSvga(
        targetView: SVGAImageView,
        giftUrl: String
    ) = suspendCancellableCoroutine<Unit> { cont ->
        SvgaManager.playUrl(
            targetView.context,
            targetView,
            giftUrl,
            SvgaPlayOptions.once(),
            object : SvgaListener {
                override fun onFinished() {
                    // The view is released before resuming, so the next gift starts on a cleared
                    // view.
                    releaseSvga(targetView)
                    if (cont.isActive) cont.resume(Unit)
                }

                override fun onError(error: SvgaError) {
                    // A cancelled request neither releases nor resumes. The coroutine then waits
                    // for another callback or for its own cancellation.
                    if (error != SvgaError.REQUEST_CANCELLED) {
                        releaseSvga(targetView)
                        if (cont.isActive) cont.resume(Unit)
                    }
                }
            }
        )
        cont.invokeOnCancellation {
            releaseSvga(targetView)
        }
    }

    private fun releaseSvga(targetView: SVGAImageView) {
        SvgaManager.release(targetView)
    }

    private fun createSVGAImageView(): SVGAImageView =
        SVGAImageView(rootView.context).apply {
            id = View.generateViewId()
            // Both player views fill the root. generateViewId gives each one an id that is unique
            // at runtime.
            layoutParams = generateCenterLayoutParams(MATCH_PARENT, MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

    private fun createAnimView(): AnimView =
        AnimView(rootView.context).apply {
            id = View.generateViewId()
            layoutParams = generateCenterLayoutParams(MATCH_PARENT, MATCH_PARENT)
        }

    private fun createTranslationView(): GiftView =
        GiftView(ImageView(rootView.context).apply {
            id = View.generateViewId()
            // The icon is a 100 dp square centered in the root.
            val size = dp2px(100)
            layoutParams = generateCenterLayoutParams(size, size)
        })

    /**
     * Returns LayoutParams that match the root's type, so centering takes effect. Any other
     * ViewGroup gets plain params with no centering.
     */
    private fun generateCenterLayoutParams(
        width: Int,
        height: Int
    ): ViewGroup.LayoutParams =
        when (rootView) {
            is FrameLayout -> FrameLayout.LayoutParams(width, height).apply {
                gravity = Gravity.CENTER
            }
            is RelativeLayout -> RelativeLayout.LayoutParams(width, height).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            is ConstraintLayout -> ConstraintLayout.LayoutParams(width, height).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            else -> ViewGroup.LayoutParams(width, height)
        }

    /**
     * addView with no index appends the view as the last child, so it is drawn above the existing
     * content.
     */
    private fun <T : View> addToRootView(view: T): T =
        view.also(rootView::addView)

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancelling the channel makes receiveCatching fail, which ends the consumer loop even if
        // it is idle.
        channel?.cancel(CancellationException("onDestroy: 页面已经关闭"))
        channel = null
        // Checking isInitialized keeps destroy from creating views only to release them.
        if (svgaViewDelegate.isInitialized()) {
            releaseSvga(svgaView)
        }
        if (animViewDelegate.isInitialized()) {
            animView.setAnimListener(null)
            animView.stopPlay()
        }
    }
}
