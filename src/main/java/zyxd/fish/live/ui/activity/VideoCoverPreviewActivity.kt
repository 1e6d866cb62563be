/*
 * Lets the user preview a chosen local video with their profile card, then publish it as a video
 * cover. The caller passes a video path in the intent. initView checks that the file exists,
 * starts playback, extracts a thumbnail into videoThumbPath and loads the user's profile.
 * Submitting runs a fixed chain: compress the video, upload the compressed file (type 2), upload
 * the thumbnail (type 1), then send both keys through matchPresenter.getuploadVideoCover.
 * UploadDialog is opened when compression begins and closed by whichever failure or success
 * callback ends the chain.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.callenia.baselibrary.bean.PersonaRespond
import com.callenia.baselibrary.bean.myVideoCoverList
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.bean.startmatch
import com.callenia.baselibrary.bean.uploadVideoCoverRequest
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.UploadVideoCoverHelper
import com.callenia.baselibrary.videocompressor.VideoCompress
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseActivity

import java.io.File

import zyxd.fish.live.data.CacheData
import zyxd.fish.live.databinding.ThreexdjyActivityVideoCoverPreviewBinding
import zyxd.fish.live.manager.UploadDialog
import zyxd.fish.live.manager.VideoPlayManager
import zyxd.fish.live.mvp.contract.matchContract
import zyxd.fish.live.mvp.presenter.matchPresenter
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.utils.FileUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils
import zyxd.fish.live.utils.VideoUtil
import zyxd.fish.live.utils.showToast

/**
 * 视频封面预览页面
 * 职责：播放视频预览、展示用户信息、允许重新选择视频/发布封面
 */
class VideoCoverPreviewActivity : BaseActivity(), matchContract.View,
    UploadListener {

    companion object {
        /**
         * Intent extra key for the video path; initView finishes immediately when it is absent or
         * names a file that does not exist.
         */
        const val EXTRA_VIDEO_PATH = "extra_video_path"
        const val RESULT_UPLOAD_SUCCESS = 1001
    }

    /**
     * Assigned only in onCreateContentView; any member that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ThreexdjyActivityVideoCoverPreviewBinding

    /**
     * Created on first use; initData attaches this activity as its view so upload results and
     * errors come back to the callbacks below.
     */
    private val matchPresenter: matchPresenter by lazy { matchPresenter() }
    /**
     * Set only by the success callback in requestUserInfo.
     */
    private var userInfo: PersonaRespond? = null

    // 视频相关
    private var videoPath = ""
    /**
     * Local path of the saved thumbnail, shared by playVideo, submitVideo and the type-2
     * uploadSuccess branch, which uploads whatever path it holds at that moment.
     */
    private var videoThumbPath = ""

    // 视频播放管理器
    private val videoPlayManager: VideoPlayManager by lazy {
        // Created lazily, so playVideo's first clear call creates it.
        VideoPlayManager()
    }

    override fun onCreateContentView(): Any {
        binding = ThreexdjyActivityVideoCoverPreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTitleBarTranslucent(binding.titleBar)
        
        // 从 Intent 获取视频路径
        videoPath = intent.getStringExtra(EXTRA_VIDEO_PATH) ?: ""
        
        // An empty path never reaches the File check, because isEmpty short-circuits first.
        if (TextUtils.isEmpty(videoPath) || !File(videoPath).exists()) {
            showToast(this, this, "视频文件不存在")
            finish()
            return
        }
        
        binding.titleBar.setOnBackClickListener {
            finish()
        }
        
        // 播放视频
        playVideo()

        // 请求用户信息
        requestUserInfo()

        // 提交按钮
        binding.btnSubmit.click { submitVideo() }

        // 重新选择视频
        binding.btnReselect.click { openAlbum() }
    }

    /**
     * Attaching here, rather than at submit time, means presenter results can reach this screen
     * from the first submit onward.
     */
    override fun initData() {
        matchPresenter.attachView(this)
    }

    /**
     * 播放视频
     * 支持本地文件路径和网络视频URL
     */
    private fun playVideo() {
        // Any exception from thumbnail extraction or playback only shows a toast, and the screen
        // stays open so the user can pick another video.
        try {
            // 在开始新操作前清理资源
            videoPlayManager.clear(binding.videoView)

            // 生成并保存视频缩略图
            val thumb = VideoUtil.getVideoThumbnail(videoPath)
            // Reset before extraction so a thumbnail from the previously selected video is never
            // uploaded with a newly reselected one.
            videoThumbPath = ""
            if (thumb != null) {
                // If no frame can be extracted, videoThumbPath stays empty, and
                // submitVideo retries the extraction.
                videoThumbPath = VideoUtil.saveVideoThumbnail(this, "1010", thumb)
            }

            // 判断是本地路径还是网络URL
            if (videoPath.startsWith("/") || videoPath.startsWith("file://")) {
                // 本地文件路径
                val videoSize = AppUtils.dip2px(460f)
                videoPlayManager.playPreviewVideo(
                    this,
                    binding.videoView,
                    videoPath,
                    autoPlay = true,
                    loop = false,
                    needFadeAnim = true,
                    videoSize = videoSize
                )
            } else {
                // 网络URL
                videoPlayManager.playVideo(this, binding.videoView, videoPath)
            }
        } catch (e: Exception) {
            // Thumbnail state may be partly updated here: if the exception came after the reset,
            // videoThumbPath is empty.
            e.printStackTrace()
            showToast(this, this, "视频播放失败")
        }
    }

    /**
     * 请求用户信息
     */
    private fun requestUserInfo() {
        // Profile lookup for the cached user id; the second argument is passed as null.
        RequestManager.requestUserInfo(CacheData.mUserId, null, object : RequestBack() {
            override fun onSuccess(obj: Any?, msg: String?, code: Int, flag: Int) {
                super.onSuccess(obj, msg, code, flag)

                // The response object is cast directly and both stored and rendered; the failure
                // branch only delegates to super, so the card keeps its layout defaults.
                userInfo = obj as PersonaRespond
                updateUserInfo(obj)
            }

            override fun onFail(msg: String?, code: Int, flag: Int) {
                super.onFail(msg, code, flag)
            }
        })
    }

    /**
     * 更新用户信息显示
     */
    private fun updateUserInfo(userInfo: PersonaRespond) {
        // 用户名和ID
        binding.userNameTxt.text = userInfo.e
        // The ID label comes from CacheData.mUserId, not from the response.
        binding.userIdTxt.text = "ID:" + CacheData.mUserId

        // 顶部信息卡片
        binding.personaNickName.text = userInfo.e
        // Field e fills both name views; the excellent icon follows isSuperUser.
        binding.personaExcellentIcon.visibility =
            if (userInfo.isSuperUser) View.VISIBLE else View.GONE

        // 在线状态
        val onlineText = userInfo.onlineStatus
        // The badge appears only when the status equals that exact string; any other value,
        // including an empty one, hides it.
        if (onlineText.isNotEmpty() && onlineText == "在线") {
            binding.personaOnlineBg.visibility = View.VISIBLE
            binding.personaOnlineDesc.text = onlineText
        } else {
            binding.personaOnlineBg.visibility = View.GONE
        }

        // 认证图标
        binding.personaVerifyIcon.visibility =
            if (userInfo.verifyFlag == 1) View.VISIBLE else View.GONE

        // 性别
        val genderText = if (userInfo.b == 0) "女" else "男"
        // b equal to 0 picks the first label, and every other value picks the second.
        binding.personaGender.text = genderText

        // 年龄
        if (userInfo.c > 0) {
            // For example, c = 25 shows "25岁"; zero or negative hides the whole age row.
            binding.personaAgeLl.visibility = View.VISIBLE
            binding.personaAge.text = "${userInfo.c}岁"
        } else {
            binding.personaAgeLl.visibility = View.GONE
        }

        // 星座/城市
        val city = userInfo.l
        // An empty l hides the badge entirely rather than showing a blank chip.
        if (city.isNotEmpty()) {
            binding.personaStarBg.visibility = View.VISIBLE
            binding.personaStar.text = city
        } else {
            binding.personaStarBg.visibility = View.GONE
        }

        // 动态数量
        binding.personaDynamicTitle.text = "最近动态(${userInfo.q?.size ?: 0})"
    }

    /**
     * 打开相册选择视频
     */
    private fun openAlbum() {
        // Only the first returned path is used. A null or empty list, or an empty first path, is
        // ignored without feedback.
        UploadVideoCoverHelper().getVideoLocalPath(this, null) { paths, _ ->
            if (!paths.isNullOrEmpty()) {
                val newVideoPath = paths[0]
                if (!TextUtils.isEmpty(newVideoPath)) {
                    val file = File(newVideoPath)
                    if (file.exists()) {
                        // Replaying also rebuilds videoThumbPath for the new file.
                        videoPath = newVideoPath
                        // 更新视频预览
                        playVideo()
                    } else {
                        ToastUtil.showToast("视频不存在")
                    }
                }
            }
        }
    }

    /**
     * 提交视频发布
     */
    private fun submitVideo() {
        // Checked again because the file may have been removed since it was selected.
        if (TextUtils.isEmpty(videoPath) || !File(videoPath).exists()) {
            showToast(this, this, "视频文件不存在")
            return
        }

        // 如果没有封面，先生成封面
        if (TextUtils.isEmpty(videoThumbPath)) {
            // Fallback for when playVideo could not extract a frame; submitting stops here if
            // extraction fails again.
            val thumb = VideoUtil.getVideoThumbnail(videoPath)
            if (thumb == null) {
                showToast(this, this, "无法生成视频缩略图")
                return
            }
            videoThumbPath = VideoUtil.saveVideoThumbnail(this, "1010", thumb)
        }

        // 开始压缩和上传
        compressorVideo(videoPath)
    }

    /**
     * 压缩视频
     */
    private fun compressorVideo(videoPath: String) {
        // Shown before compression starts, and again from onStart; the success, failure and error
        // callbacks below close it.
        UploadDialog.handle(this)

        // The output file name is fixed, so each compression overwrites the previous result in the
        // same cache folder.
        val compressFile = VideoUtil.getPublicDiskCacheDir(
            this,
            "video"
        ) + File.separator + "daltavia_userVideoCover.mp4"

        // The source path is passed in and left untouched; only compressFile is uploaded.
        VideoCompress.compressVideoLow(
            videoPath, compressFile,
            object : VideoCompress.CompressListener {
                override fun onStart() {
                    UploadDialog.handle(this@VideoCoverPreviewActivity)
                }

                override fun onSuccess() {
                    // The upload below works on the compressed copy, while the selected path stays
                    // the source for any later submit. Reselecting a video through the album
                    // replaces that source.
                    // Only a non-empty compressed file is uploaded. A zero-size result is treated
                    // as a failed publish, and the dialog is closed here because no upload
                    // callback will arrive to close it.
                    if (FileUtil.getFileOrFilesSize(compressFile, 3) > 0) {
                        // A millisecond timestamp keeps remote names distinct between successive
                        // submits.
                        val fileName = "${System.currentTimeMillis()}.mp4"
                        // Type 2 with this activity as listener routes success into the type-2
                        // branch of uploadSuccess, which continues with the thumbnail.
                        UploadUtils.upload(
                            "userVideoCover/",
                            fileName,
                            compressFile,
                            2,
                            this@VideoCoverPreviewActivity,
                            this@VideoCoverPreviewActivity,
                            CacheData.mUserId
                        )
                    } else {
                        showToast(
                            this@VideoCoverPreviewActivity,
                            this@VideoCoverPreviewActivity,
                            "发布失败,请重新发布"
                        )
                        UploadDialog.stop(this@VideoCoverPreviewActivity)
                    }
                }

                // Compression failure closes the dialog before the toast, and the user can submit
                // again.
                override fun onFail() {
                    UploadDialog.stop(this@VideoCoverPreviewActivity)
                    showToast(this@VideoCoverPreviewActivity, this@VideoCoverPreviewActivity, "视频压缩失败")
                }

                // Progress is ignored, and the dialog shows no percentage.
                override fun onProgress(percent: Float) {
                    // 可以在这里更新进度条
                }
            }
        )
    }

    /**
     * Final step of the chain: the server reply's msg is shown, then the caller receives
     * RESULT_OK.
     */
    override fun getuploadVideoCoverSuccess(userInfo: refreshHello) {
        UploadDialog.stop(this)
        showToast(this, this, userInfo.msg)
        
        // 返回上一页并标记为成功
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The remaining matchContract callbacks are left empty.
     */
    override fun getmyVideoCoverListSuccess(userInfo: myVideoCoverList) {}

    override fun getuseVideoCoverSuccess(userInfo: refreshHello) {}

    override fun getdelVideoCoverSuccess(userInfo: refreshHello) {}

    override fun getstartQuickMatchSuccess(userInfo: startmatch) {}

    override fun getcancelQuickMatchSuccess(userInfo: refreshHello) {}

    override fun hideLoading() {}

    override fun showLoading() {}

    /**
     * Presenter errors close the upload dialog and show the server message, and the screen stays
     * open for a retry.
     */
    override fun showError(code: Int, msgCode: Int, msg: String) {
        UploadDialog.stop(this)
        showToast(this, this, msg)
    }

    override fun showError2(code: Int, msg: String) {
        UploadDialog.stop(this)
        showToast(this, this, msg)
    }

    override fun sureExitRoom(source: String, fromType: Int) {}

    /**
     * Only type 2, the compressed video upload, continues the chain. The thumbnail upload uses its
     * own listener, so its success never re-enters this method. The request carries both keys; for
     * example, user 42 with fileName "1.mp4" gives the video key "userVideoCover/42_1.mp4".
     */
    override fun uploadSuccess(fileName: String, type: Int) {
        if (type == 2) {
            // 上传封面
            UploadUtils.upload(
                "userVideoCover/",
                "${System.currentTimeMillis()}_thumb.jpg",
                videoThumbPath,
                1,
                object : UploadListener {
                    override fun uploadSuccess(fileName1: String, type: Int) {
                        val cacheData = CacheData

                        // 提交到服务器
                        matchPresenter
                            .getuploadVideoCover(
                                uploadVideoCoverRequest(
                                    cacheData.mUserId,
                                    "userVideoCover/${cacheData.mUserId}_$fileName",
                                    "userVideoCover/${cacheData.mUserId}_$fileName1"
                                )
                            )
                    }

                    override fun uploadProgress(currentSize: Long, totalSize: Long) {}
                    // A thumbnail failure ends the chain after the video upload has already
                    // succeeded, and nothing is sent to the presenter.
                    override fun uploadFail(errMsg: String) {
                        showToast(this@VideoCoverPreviewActivity, this@VideoCoverPreviewActivity, errMsg)
                        UploadDialog.stop(this@VideoCoverPreviewActivity)
                    }
                },
                this,
                CacheData.mUserId
            )
        }
    }

    /**
     * Video upload failure: the message is shown and the dialog closed.
     */
    override fun uploadFail(errMsg: String) {
        showToast(this, this, errMsg)
        UploadDialog.stop(this)
    }

    override fun uploadProgress(currentSize: Long, totalSize: Long) {}

    fun followOther(userId: Long) {}

    /**
     * Playback is paused when the screen is hidden and resumed in onRestart; errors from the view
     * are only logged.
     */
    override fun onStop() {
        super.onStop()
        try {
            binding.videoView.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRestart() {
        super.onRestart()
        try {
            binding.videoView.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Listeners are cleared and the view suspended so the VideoView drops its player and callbacks
     * once the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            binding.videoView.stopPlayback()
            binding.videoView.setOnCompletionListener(null)
            binding.videoView.setOnPreparedListener(null)
            binding.videoView.suspend()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
