/*
 * Auto-plays muted, looping video in a RecyclerView of dynamic posts, choosing the clip whose
 * cover image sits inside a vertical band set in dp by outTopYDp and outBottomYDp. Calling
 * playVideo once attaches a scroll listener. Each time scrolling settles, the listener walks the
 * attached rows, resets every video layout of a type-3 PersonaDynamicRespond to its cover and play
 * icon, and starts the one whose window Y falls in the band. Movement while not idle, or settling
 * with nothing in the band, stops playback through stopVideo, which keeps track of the current
 * clip in playVideoViewNew and mediaPlayer. onDestroy must be called to stop the clip when the
 * page goes away.
 */
package zyxd.fish.live.manager

import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.PersonaDynamicRespond
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R
import zyxd.fish.live.ui.view.FixedTextureVideoView
import java.io.IOException

/**
 * dataList is only checked for emptiness; the row data is read from the tag of each item's
 * dynamicTabViewParent view.
 */
class DynamicVideoScrollHelper(val dataList: List<*>, val outTopYDp: Int, val outBottomYDp: Int) {
    private val TAG = "DynamicVideoScrollHelper_"
    /**
     * Set false before each start and true once the player reports prepared.
     */
    private var isPrepare = false
    /**
     * Layout of the clip now playing, or null; its tag holds the PersonaDynamicRespond that
     * stopVideo reads.
     */
    private var playVideoViewNew: View? = null // 当前播放的视频
    private var mediaPlayer: MediaPlayer? = null
    private var videoUrl = ""
    /**
     * Starts at 1, which equals RecyclerView.SCROLL_STATE_DRAGGING, so onScrolled can stop
     * playback even before any state change has been reported.
     */
    private var scrollState = 1
    fun playVideo(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any movement outside the idle state stops the current clip; a new clip is chosen
                // only when the state returns to idle.
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    stopVideo(2)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
                if (newState != RecyclerView.SCROLL_STATE_IDLE) { // 滚动中直接退出
                    return
                }
                if (dataList.isNullOrEmpty()) {
                    return
                }
                // A null layout manager ends the pass before hasPlay is checked, so the current
                // clip keeps playing.
                val manager = recyclerView.layoutManager as LinearLayoutManager? ?: return
                val childCount = manager.childCount
                var hasPlay = false
                // childCount counts only attached children, so only rows laid out on screen are
                // examined.
                for (i in 0 until childCount) {
                    val itemView = manager.getChildAt(i) as ViewGroup? ?: continue
                    val parentViewGroup = itemView.findViewById<ViewGroup>(R.id.dynamicTabViewParent) ?: continue
                    val infoBean = parentViewGroup.tag ?: continue // 数据类型
                    if (infoBean is PersonaDynamicRespond) {
                        // 3 为视频动态
                        if (infoBean.type == 3) {
                            val imageList = infoBean.imageUrls
                            val images = infoBean.tags
                            // A video post needs both a video URL in imageUrls and a cover in
                            // tags; a post missing either is skipped entirely.
                            if (imageList.isNullOrEmpty() || images.isNullOrEmpty()) {
                                continue
                            }
                            val videoViewParent = parentViewGroup.findViewById<LinearLayout>(R.id.dynamicTabVideoContainer)
                            for (j in 0 until videoViewParent.childCount) {
                                val videoLayout = videoViewParent.getChildAt(j) as LinearLayout
                                // Copying the bean onto each video layout lets stopVideo and
                                // startPlayVideo find the data from the layout alone.
                                videoLayout.tag = infoBean
                                val imageView = videoLayout.findViewById<ImageView>(R.id.dynamicTabVideoPage)
                                val playIcon = videoLayout.findViewById<ImageView>(R.id.dynamicTabVideoPlayIcon)
                                val videoView: FixedTextureVideoView = videoLayout.findViewById(R.id.dynamicTabVideoView)
                                // Both branches reset the cover, icon and video view, but only a
                                // visible layout is tested against the band and can start playing.
                                if (videoLayout.visibility != View.VISIBLE) {
                                    imageView.visible()
                                    playIcon.visible()
                                    videoView.gone()
                                    GlideUtilNew.loadIcon(imageView, AppUtils.getCompletePath(images[0]))
                                } else {
                                    imageView.visible()
                                    playIcon.visible()
                                    videoView.gone()
                                    GlideUtilNew.loadIcon(imageView, AppUtils.getCompletePath(images[0]))
                                    val location = IntArray(2)
                                    imageView.getLocationInWindow(location)
                                    val locationY = location[1]
                                    val topY = AppUtils.dip2px(outTopYDp.toFloat())
                                    val bottomY = AppUtils.dip2px(outBottomYDp.toFloat())
                                    // The range leaves out both ends: with topY 100 and bottomY
                                    // 1200 pixels, a cover at Y 101 to 1199 plays, but not one at
                                    // 100 or 1200. When several covers match, each stops the one
                                    // before it, so the last matching child in order ends up
                                    // playing.
                                    if (locationY in (topY + 1) until bottomY) {
                                        stopVideo(1)
                                        // 开始播放视频
                                        playVideoViewNew = videoLayout
                                        playVideo(videoLayout)
                                        hasPlay = true
                                    }
                                }
                            }
                        }
                    }
                }
                if (!hasPlay) {
                    stopVideo(3)
                }
            }
        })
    }

    /**
     * 1、播放其他视频前
     * 2、滚动中
     * 3、滑动到视频列表外
     * 4、退出当前页面
     */
    private fun stopVideo(type: Int) {
        // Returns early, leaving playVideoViewNew set, unless the current layout carries a
        // PersonaDynamicRespond tag.
        val tempView = playVideoViewNew ?: return
        val infoBean = tempView.tag ?: return
        if (infoBean !is PersonaDynamicRespond) {
            return
        }
        val videoImageView = playVideoViewNew?.findViewById<ImageView>(R.id.dynamicTabVideoPage)
        val images = infoBean.tags
        if (images.isNullOrEmpty()) {
        } else {
            images.size
        }
        // The cover and play icon are restored before the video view is hidden, so the item falls
        // back to its still frame.
        videoImageView?.visibility = View.VISIBLE
        playVideoViewNew?.findViewById<ImageView>(R.id.dynamicTabVideoPlayIcon)?.visibility = View.VISIBLE
        val viewShow = playVideoViewNew?.findViewById<FixedTextureVideoView>(R.id.dynamicTabVideoView) ?: return
        // Errors from pausing or stopping the view are printed and ignored, so the reference
        // cleanup below still runs.
        try {
            if (viewShow.isPlaying) {
                viewShow.pause()
            }
            viewShow.stopPlayback()
            viewShow.gone()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mediaPlayer != null) {
            try {
                // Releases the stored player reference; it is cleared afterwards even when an
                // IOException or IllegalStateException is thrown.
                mediaPlayer?.setDataSource("")
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            mediaPlayer = null
        }
        // Cleared last, so a later call with nothing playing returns at once.
        playVideoViewNew = null
    }

    private fun playVideo(playView: View) {
        // Resetting the flag before each start means it reflects only the clip being started now.
        isPrepare = false
        startPlayVideo(playView)
    }

    private fun startPlayVideo(clickView: View?) {
        if (clickView == null) {
            return
        }
        val infoBean = clickView.tag ?: return
        if (infoBean !is PersonaDynamicRespond) {
            return
        }
        val videoImageView = clickView.findViewById<ImageView>(R.id.dynamicTabVideoPage)
        val images = infoBean.tags
        // The cover and icon stay visible until the player reports a video size.
        if (!images.isNullOrEmpty() && images.size > 0) {
            GlideUtilNew.loadIcon(videoImageView, AppUtils.getCompletePath(images[0]))
        }
        videoImageView?.visible()
        val playIcon = clickView.findViewById<ImageView>(R.id.dynamicTabVideoPlayIcon)
        playIcon?.visible()
        val imageList = infoBean.imageUrls
        val videoView = clickView.findViewById<FixedTextureVideoView>(R.id.dynamicTabVideoView)
        if (videoView == null) {
            return
        }
        // Only the first URL in imageUrls is played; an empty list leaves the cover showing.
        if (imageList != null && imageList.size > 0) {
            startPlayVideo(videoView, videoImageView, playIcon, AppUtils.getCompletePath(imageList[0]))
        }
    }

    private fun startPlayVideo(videoView: FixedTextureVideoView?, imageView: ImageView?, playIcon: ImageView?, path: String) {
        if (videoView != null && imageView != null && playIcon != null) {
            // Without a proxy from MyVideoManager nothing starts and the cover stays visible.
            val proxy = MyVideoManager.getProxy(KBaseAgent.application) ?: return
            var newPath = path
            try {
                val proxyUrl = proxy.getProxyUrl(path)
                if (!TextUtils.isEmpty(proxyUrl) && proxyUrl.contains("file://")) {
                    newPath = proxyUrl
                }
                if (videoView.isPlaying) {
                    videoView.pause()
                    videoView.stopPlay()
                    videoView.stopPlayback()
                }
                // stopPlayback also runs when the view is not playing, so the view is reset before
                // the new path is set.
                videoView.stopPlayback()
                videoView.setVideoPath(newPath)
                videoView.start()
                // On a playback error the cover comes back and the view is hidden and stopped;
                // returning true reports the error as handled.
                videoView.setOnErrorListener { _: MediaPlayer?, _: Int, _: Int ->
                    imageView.visibility = View.VISIBLE
                    videoView.visibility = View.GONE
                    videoView.stopPlayback()
                    true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Set outside the try, so the listener is still registered when starting the view
            // threw.
            videoView.setOnPreparedListener { mp: MediaPlayer ->
                try {
                    isPrepare = true
                    // Removes any pending post of checkTask from the shared handler.
                    ZyBaseAgent.HANDLER.removeCallbacks(checkTask)
                    mediaPlayer = mp
                    mp.isLooping = true
                    // Volume 0 on both channels plus looping keeps the clip silent and repeating
                    // until stopVideo runs.
                    mp.setVolume(0.0f, 0.0f)
                    mp.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only once a video size is known is the texture view sized to the cover's width
                // and height and swapped in for the cover and play icon.
                mp.setOnVideoSizeChangedListener { mp1: MediaPlayer, _: Int, _: Int ->
                    mp1.pause()
                    mediaPlayer = mp1
                    videoView.setFixedSize(imageView.width, imageView.height)
                    videoView.invalidate()
                    mp1.start()
                    imageView.visibility = View.GONE
                    playIcon.visibility = View.GONE
                    videoView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Created lazily on first access, which in the shown code is the removeCallbacks call in the
     * prepared listener.
     */
    private val checkTask: Runnable by lazy {
        Runnable {
            if (!isPrepare) {
                return@Runnable
            }
        }
    }

    /**
     * Stops and releases the current clip; the scroll listener added by playVideo stays attached
     * to the RecyclerView.
     */
    fun onDestroy() {
        stopVideo(4)
    }
}
