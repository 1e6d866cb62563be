package zyxd.fish.live.manager

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import zyxd.fish.live.ui.view.FixedTextureVideoView

/**
 * Plays one video in a FixedTextureVideoView: a network video through the video cache proxy, a
 * local file as it is, muted and/or looping on request. A mutex play first stops the view that the
 * previous mutex play used, so only one such video sounds at a time. clear stops what a view plays.
 */
class VideoPlayManager {

    companion object {
        private var mutexView: WeakReference<FixedTextureVideoView>? = null
    }

    fun clear(videoView: FixedTextureVideoView?) {
        videoView?.stopPlayback()
    }

    fun playVideo(
        context: Context,
        videoView: FixedTextureVideoView?,
        path: String?,
        isMute: Boolean = false,
        isMutex: Boolean = false,
        isLooping: Boolean = true
    ) {
        if (path.isNullOrEmpty()) return
        val url = MyVideoManager.getProxy(context)?.getProxyUrl(path) ?: path
        play(videoView, url, isMute, isMutex, isLooping)
    }

    fun playLocalVideo(
        context: Context,
        videoView: FixedTextureVideoView?,
        path: String?,
        isMute: Boolean = false,
        isMutex: Boolean = false,
        isLooping: Boolean = true
    ) {
        if (path.isNullOrEmpty()) return
        play(videoView, path, isMute, isMutex, isLooping)
    }

    /**
     * The video-cover preview: videoSize > 0 fixes the view to a square of that many pixels,
     * needFadeAnim fades it in once ready, and without autoPlay the video waits, prepared, for start().
     */
    fun playPreviewVideo(
        activity: Activity,
        videoView: FixedTextureVideoView,
        path: String,
        autoPlay: Boolean,
        loop: Boolean,
        needFadeAnim: Boolean,
        videoSize: Int
    ) {
        if (videoSize > 0) {
            videoView.setFixedSize(videoSize, videoSize)
        }
        if (needFadeAnim) {
            videoView.alpha = 0f
        }
        videoView.setOnPreparedListener { mp ->
            mp.isLooping = loop
            if (needFadeAnim) {
                videoView.animate().alpha(1f).setDuration(300).start()
            }
            if (autoPlay) {
                videoView.start()
            }
        }
        val isLocal = path.startsWith("/") || path.startsWith("file://")
        videoView.setVideoPath(if (isLocal) path else MyVideoManager.getProxy(activity)?.getProxyUrl(path) ?: path)
    }

    private fun play(videoView: FixedTextureVideoView?, url: String, isMute: Boolean, isMutex: Boolean, isLooping: Boolean) {
        videoView ?: return
        if (isMutex) {
            mutexView?.get()?.takeIf { it !== videoView }?.stopPlayback()
            mutexView = WeakReference(videoView)
        }
        videoView.setOnPreparedListener { mp ->
            mp.isLooping = isLooping
            if (isMute) mp.setVolume(0f, 0f)
            videoView.start()
        }
        videoView.setVideoPath(url)
    }
}
