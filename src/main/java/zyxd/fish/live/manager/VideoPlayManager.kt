package zyxd.fish.live.manager

import android.app.Activity
import android.content.Context
import zyxd.fish.live.ui.view.FixedTextureVideoView

/**
 * Plays one video in a page's FixedTextureVideoView: a network video through the video cache
 * proxy, a local file as it is. clear stops what the view plays before the next one starts.
 */
class VideoPlayManager {

    fun clear(videoView: FixedTextureVideoView?) {
        videoView?.stopPlayback()
    }

    /** Plays the video in a loop as soon as it is ready. */
    fun playVideo(activity: Activity, videoView: FixedTextureVideoView, path: String) {
        playPreviewVideo(activity, videoView, path, autoPlay = true, loop = true, needFadeAnim = false, videoSize = 0)
    }

    /**
     * BaseVideoAdapter's form (the adapter sizes a full-screen view itself): a network or local
     * video started when ready, silent when mute, looping when loop.
     */
    fun playVideo(context: Context, videoView: FixedTextureVideoView?, path: String?, fullScreen: Boolean, mute: Boolean, loop: Boolean) {
        if (videoView == null || path.isNullOrEmpty()) return
        val isLocal = path.startsWith("/") || path.startsWith("file://")
        videoView.setOnPreparedListener { mp ->
            mp.isLooping = loop
            if (mute) mp.setVolume(0f, 0f)
            videoView.start()
        }
        videoView.setVideoPath(if (isLocal) path else MyVideoManager.getProxy(context)?.getProxyUrl(path) ?: path)
    }

    fun playLocalVideo(context: Context, videoView: FixedTextureVideoView?, path: String, fullScreen: Boolean, mute: Boolean, loop: Boolean) =
        playVideo(context, videoView, path, fullScreen, mute, loop)

    /**
     * videoSize > 0 fixes the view to a square of that many pixels; needFadeAnim fades the view in
     * once the video is ready; without autoPlay the video waits, prepared, for start().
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
        val isLocal = path.startsWith("/") || path.startsWith("file://")
        val url = if (isLocal) path else MyVideoManager.getProxy(activity)?.getProxyUrl(path) ?: path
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
        videoView.setVideoPath(url)
    }
}
