/*
 * Plays the video file whose path arrives in the intent and, when isVideoShow is true, offers
 * delete and set-as-cover controls for it. initView reads the extras, initUi shows or hides the
 * controls, VideoPlayManager starts playback, and initVideoShow wires the buttons and sets the
 * status label and set button from videoType. Both buttons send requests through matchPresenter,
 * which initBackView attaches to this activity and which reports back through the
 * matchContract.View callbacks. A successful delete shows a toast and closes the page, while a
 * successful set disables the set button. onStop pauses the video, onRestart resumes it and
 * onDestroy tears the view down.
 */
package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.callenia.baselibrary.bean.RequestUserInfo
import com.callenia.baselibrary.bean.myVideoCoverList
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.bean.startmatch
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.ImageUtil

import zyxd.fish.live.R
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.VideoPlayManager
import zyxd.fish.live.mvp.contract.matchContract
import zyxd.fish.live.mvp.presenter.matchPresenter
import zyxd.fish.live.ui.view.FixedTextureVideoView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.LiveRoomListener
import zyxd.fish.live.utils.showToast

class VideoPlayActivity2 : BasePage(), matchContract.View {
    private val TAG: String = "VideoPlayActivity"
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Read from the intent and 0 when the extra is missing. Values 0 and 2 show the status label,
     * and only 1 enables the set button.
     */
    private var videoType = 0
    /**
     * Sent with both the delete and the set request; 0 when the extra is missing.
     */
    var videoId: Long = 0
    private var isVideoShow = false
    val matchPresenter: matchPresenter by lazy { matchPresenter() }

    /**
     * Only sets visibility. initVideoShow may hide video_text again afterwards: with isVideoShow
     * true and videoType 1, the label ends up gone.
     */
    private fun initUi() {
        if (isVideoShow) {
            visible(findViewById<View>(R.id.video_play_del))
            visible(findViewById<View>(R.id.video_play_set))
            visible(findViewById<View>(R.id.video_text))
        } else {
            gone(findViewById<View>(R.id.video_play_del))
            gone(findViewById<View>(R.id.video_play_set))
            gone(findViewById<View>(R.id.video_text))
        }
    }

    /**
     * Returns before any listener is attached when the controls are hidden.
     */
    private fun initVideoShow() {
        if (!isVideoShow) {
            return
        }
        findViewById<ImageView>(R.id.video_play_del).setOnClickListener {
            AppUtil.trackEvent(this@VideoPlayActivity2, "click_DeleteBT_VideoCoverPage")
            // The delete request is sent from the dialog's exitLiveRoom callback; openLiveRed is
            // left empty.
            DialogHelper().showCloseDialog(
                this@VideoPlayActivity2, "确定要删除这段视频吗?", "取消", "确定",
                object : LiveRoomListener {
                    override fun exitLiveRoom() {
                        matchPresenter.getdelVideoCover(RequestUserInfo(CacheData.mUserId, videoId))
                    }

                    override fun openLiveRed() {}
                }
            )
        }
        findViewById<ImageView>(R.id.video_play_set).setOnClickListener {
            AppUtil.trackEvent(this@VideoPlayActivity2, "click_SetVideoCoverBT")
            matchPresenter.getuseVideoCover(RequestUserInfo(CacheData.mUserId, videoId))
        }
        when (videoType) {
            0 -> {
                visible(findViewById<View>(R.id.video_text))
                findViewById<TextView>(R.id.video_text).setText("审核中")
                findViewById<TextView>(R.id.video_text)
                    .setTextColor(Color.parseColor("#FF0000"))
            }
            2 -> {
                visible(findViewById<View>(R.id.video_text))
                findViewById<TextView>(R.id.video_text).setText("使用中")
                findViewById<TextView>(R.id.video_text)
                    .setTextColor(Color.parseColor("#333333"))
            }
            else -> gone(findViewById<View>(R.id.video_text))
        }
        // Example: videoType 2 shows the label and leaves the set button disabled with the set1
        // icon. videoType 1 hides the label and enables the button with the set2 icon.
        if (videoType == 1) {
            findViewById<ImageView>(R.id.video_play_set).isEnabled = true
            findViewById<ImageView>(R.id.video_play_set)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_video_set2)
        } else {
            findViewById<ImageView>(R.id.video_play_set).isEnabled = false
            findViewById<ImageView>(R.id.video_play_set)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_video_set1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zenvivik.jml.R.layout.threexdjy_activity_video_play2)
        initView()
    }

    /**
     * The presenter is attached here, before initVideoShow wires the buttons, so results of delete
     * or set requests reach this view.
     */
    private fun initBackView() {
        findViewById<ImageView>(R.id.video_play_back).setOnClickListener {
            finish()
        }
        matchPresenter.attachView(this)
    }

    fun initView() {
        initBackView()
        videoId = getIntent().getLongExtra("videoId", 0)
        videoType = getIntent().getIntExtra("videoType", 0)
        val videoPath = getIntent().getStringExtra("videoPath")
        isVideoShow = getIntent().getBooleanExtra("isVideoShow", false)
        initUi()
        // If no bitmap can be read from the path, videoWidth and videoHeight stay 0.
        val bitmap = ImageUtil.getBitmapFormPath(videoPath)
        if (bitmap != null) {
            videoWidth = bitmap.getWidth()
            videoHeight = bitmap.getHeight()
        }
        VideoPlayManager().playVideo(this, findViewById<FixedTextureVideoView>(R.id.mVideoView), videoPath)
        initVideoShow()
    }

    /**
     * Pausing here and starting in onRestart pair up, because onRestart is only called after the
     * activity has been stopped.
     */
    override fun onStop() {
        super.onStop()
        val mVideoView = findViewById<FixedTextureVideoView>(R.id.mVideoView)
        if (mVideoView != null) {
            mVideoView.pause()
        }
    }

    override fun onRestart() {
        super.onRestart()
        val mVideoView = findViewById<FixedTextureVideoView>(R.id.mVideoView)
        if (mVideoView != null) {
            mVideoView.start()
        }
    }

    override fun showLoading() {}
    override fun hideLoading() {}
    /**
     * Both error callbacks only show the message as a toast; the page stays open.
     */
    override fun showError(code: Int, msgCode: Int, msg: String) {
        showToast(this, this, msg)
    }

    override fun showError2(code: Int, msg: String) {
        showToast(this, this, msg)
    }

    /**
     * These empty members exist to meet matchContract.View, since this page starts no matching.
     */
    fun followOther(userId: Long) {}
    override fun sureExitRoom(source: String, fromType: Int) {}
    override fun getstartQuickMatchSuccess(userInfo: startmatch) {}
    override fun getcancelQuickMatchSuccess(userInfo: refreshHello) {}
    override fun getdelVideoCoverSuccess(userInfo: refreshHello) {
        showToast(this, this, userInfo.msg)
        finish()
    }

    /**
     * Leaves the button in the same disabled state with the set1 icon that initVideoShow gives
     * every videoType other than 1, so the set request cannot be sent again from this page.
     */
    override fun getuseVideoCoverSuccess(userInfo: refreshHello) {
        showToast(this, this, "使用视频封面成功")
        findViewById<ImageView>(R.id.video_play_set)
            .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_video_set1)
        findViewById<ImageView>(R.id.video_play_set).isEnabled = false
    }

    override fun getuploadVideoCoverSuccess(userInfo: refreshHello) {}
    override fun getmyVideoCoverListSuccess(userInfo: myVideoCoverList) {}

    /**
     * super.onDestroy runs first. Playback is then stopped, the listeners are cleared and the view
     * is suspended, all inside try, so an exception from the view is only printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            val mVideoView = findViewById<FixedTextureVideoView>(R.id.mVideoView)
            if (mVideoView != null) {
                mVideoView.stopPlayback()
                mVideoView.setOnCompletionListener(null)
                mVideoView.setOnPreparedListener(null)
                mVideoView.suspend()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
