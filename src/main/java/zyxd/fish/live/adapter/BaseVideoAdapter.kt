/*
 * Plays the video of one row at a time by moving a single FixedTextureVideoView between row
 * containers. playVideo releases the previous playback, records the index, container and options,
 * and creates or detaches the shared view. It then plays either a cached file chosen by tagType or
 * the remote source through VideoPlayManager, and attaches the view. stopPlay and resumePlay
 * toggle playback and the play icon with isPlay. onPausePlay and onResumePlay tear down and
 * rebuild playback of the stored item. The resume calls and onPausePlay act on nothing until
 * playVideo has created the view and the helper.
 */
package zyxd.fish.live.adapter

import android.media.MediaPlayer
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.VideoPoolItem
import com.callenia.baselibrary.extras.dp2px
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.helper.VideoDownloadHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.SystemUtil

import zyxd.fish.live.manager.VideoPlayManager
import zyxd.fish.live.ui.view.FixedTextureVideoView

/**
 * tagType picks the download cache: 1, 2 and 3 each map to one helper, and any other value means
 * only remote playback.
 */
abstract class BaseVideoAdapter(layoutResId: Int, private val tagType: Int) :
    BaseQuickAdapter<VideoPoolItem, BaseViewHolder>(layoutResId, null) {

    /**
     * Not cleared by release or onPausePlay, so onResumePlay replays the last item given to
     * playVideo.
     */
    private var playItem: VideoPoolItem? = null
    private var videoLayout: FrameLayout? = null
    private var playIv: ImageView? = null //  播放按钮
    var preferenceVideoView: FixedTextureVideoView? = null
        private set
    private var isPlay = false
    private var videoPlayHelper: VideoPlayManager? = null

    /**
     * Stays -1 when playVideo gets an index outside data, because the early return comes before it
     * is assigned.
     */
    var playIndex = -1 //  当前播放的position
        private set

    private var mIsMx = false
    private var mIsMutex = false
    private var completeListener: MediaPlayer.OnCompletionListener? = null
    /**
     * True exactly when no completion listener was given, so the video repeats instead of
     * reporting completion.
     */
    private var mIsLooping = false

    /**
     * Lazy, so a helper is only built when getLocalVideoPath needs its tagType.
     */
    private val highBeautyDownLoader by lazy {
        VideoDownloadHelper("videoHighBeauty")
    }

    //特惠下载类
    private val specialOfferDownLoader by lazy {
        VideoDownloadHelper("videoSpecialOffer")
    }

    private val activeDownLoader by lazy {
        VideoDownloadHelper("videoActive")
    }

    fun playVideo(
        videoLayout: FrameLayout?,
        playIv: ImageView? = null,
        playIndex: Int,
        mIsMx: Boolean = true,
        mIsMutex: Boolean = false,
        clickable: Boolean = true,
        completeListener: MediaPlayer.OnCompletionListener? = null
    ) {
        // Runs before the index check, so even a call with an invalid index clears the current
        // playback and its container.
        release()
        this.mIsMx = mIsMx
        this.mIsMutex = mIsMutex
        this.completeListener = completeListener
        this.data.getOrNull(playIndex) ?: return
        this.playIndex = playIndex
        this.videoLayout = videoLayout
        this.playIv = playIv
        if (preferenceVideoView == null) {
            preferenceVideoView = FixedTextureVideoView(context)
        } else {
            (preferenceVideoView?.parent as? ViewGroup)?.removeAllViews()
        }
        if (clickable) {
            preferenceVideoView?.setOnClickListener {
                if (isPlay) {
                    stopPlay()
                } else {
                    resumePlay()
                }
            }
        }
        // With mIsMx the view is sized to the screen's maximum width and to its maximum height
        // plus 80dp.
        if (mIsMx) {
            val screenHeight: Int = SystemUtil.getMaxHeight(context)
            val screenWidth: Int = SystemUtil.getMaxWidth(context)
            preferenceVideoView?.setFixedSize(screenWidth, screenHeight + 80.dp2px())
        }
        // For example, a null completeListener gives mIsLooping true and a null completion
        // listener on the view.
        mIsLooping = completeListener == null
        preferenceVideoView?.setOnCompletionListener(completeListener)
        if (videoPlayHelper == null) {
            videoPlayHelper = VideoPlayManager()
        }
        playItem = this.data[playIndex]
        // 检查本地视频是否存在

        val localVideoPath: String = getLocalVideoPath()
        // An empty local path means no cached file, so i of the item is passed to the remote
        // playVideo call.
        if (TextUtils.isEmpty(localVideoPath)) {
            videoPlayHelper?.playVideo(
                context,
                preferenceVideoView,
                playItem!!.i,
                mIsMx,
                mIsMutex,
                mIsLooping
            )
        } else {
            videoPlayHelper?.playLocalVideo(
                context,
                preferenceVideoView,
                localVideoPath,
                mIsMx,
                mIsMutex,
                mIsLooping
            )
        }
        // The view must have no parent before addView, because Android's addView throws if it
        // already has one.
        checkParent()
        videoLayout?.addView(preferenceVideoView)
        isPlay = true
    }

    private fun getLocalVideoPath(): String {
        if (playItem != null) {
            // For example, tagType 2 with a non-empty URL returns highBeautyDownLoader's cache
            // path for it, while tagType 4 returns "" and forces remote playback.
            val url: String? = AppUtils.getCompletePath(playItem?.i)
            if (TextUtils.isEmpty(url)) {
                return ""
            }
            if (tagType == 1) {
                return specialOfferDownLoader.getCacheVideoPath(url)
            } else if (tagType == 2) {
                return highBeautyDownLoader.getCacheVideoPath(url)
            } else if (tagType == 3) {
                return activeDownLoader.getCacheVideoPath(url)
            }
        }
        return ""
    }

    fun resumePlay() {
        playIv?.gone()
        preferenceVideoView?.resumePlay()
        isPlay = true
    }

    /**
     * 恢复播放
     *
     */
    fun onResumePlay() {
        // The play icon is hidden here, since playback is started again below.
        playIv?.gone()
        // Re-applies the stored listener and looping mode so a resumed video behaves as the
        // original playVideo call set it up.
        preferenceVideoView?.setOnCompletionListener(completeListener)
        val localVideoPath: String = getLocalVideoPath()
        if (TextUtils.isEmpty(localVideoPath)) {
            videoPlayHelper?.playVideo(
                context,
                preferenceVideoView,
                playItem?.i,
                mIsMx,
                mIsMutex,
                mIsLooping
            )
        } else {
            videoPlayHelper?.playLocalVideo(
                context,
                preferenceVideoView,
                localVideoPath,
                mIsMx,
                mIsMutex,
                mIsLooping
            )
        }
        checkParent()
        videoLayout?.addView(preferenceVideoView)
    }

    /**
     * 暂停播放
     */
    fun onPausePlay() {
        // Keeps playIndex, playItem and isPlay unchanged so onResumePlay can rebuild the same
        // video.
        playIv?.gone()
        videoPlayHelper?.clear(preferenceVideoView)
        videoLayout?.removeAllViews()
    }

    fun stopPlay() {
        playIv?.visible()
        preferenceVideoView?.stopPlay()
        isPlay = false
    }

    fun release() {
        playIv?.gone()
        // playItem is left in place; only the index is reset.
        playIndex = -1
        videoPlayHelper?.clear(preferenceVideoView)
        videoLayout?.removeAllViews()
    }

    private fun checkParent() {
        try {
            if (null != preferenceVideoView) {
                // When the view has no parent, the cast of null to ViewGroup throws; the catch
                // only prints the trace and the method then does nothing.
                val viewParent = preferenceVideoView!!.parent
                (viewParent as ViewGroup).removeView(preferenceVideoView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
