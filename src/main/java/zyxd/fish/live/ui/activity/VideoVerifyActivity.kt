/*
 * Lets the user pick one photo and one 5–15 second video, uploads both, then sends an approval
 * request that holds the two uploaded names. Picking a video starts compressVideoLow at once, so
 * compression can run while the user is still on the screen. Submit compresses and uploads the
 * image first. The shared isCompressing state and mSelectVideoPath decide who starts the video
 * upload: the image upload callback if compression has already ended, otherwise the compression
 * callback. A successful video upload calls ApprovePresenter.anchorApprove, and its success
 * callback shows a toast and closes the screen.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.callenia.baselibrary.bean.AnchorApprove
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.PicturePermissionListener
import com.callenia.baselibrary.videocompressor.VideoCompress
import com.callenia.baselibrary.view.MyCircleProgressView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.daltavia.pins_common.utils.PictureSelectorUtils
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.contract.ApproveContract
import zyxd.fish.live.mvp.presenter.ApprovePresenter
import zyxd.fish.live.ui.view.VideoIdentificationView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.FileUtil
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils
import zyxd.fish.live.utils.VideoUtil
import zyxd.fish.live.utils.showToast

/**
 *   视频认证
 */
class VideoVerifyActivity : BaseActivity(), ApproveContract.View, UploadListener {
    private val TAG = "VideoVerifyActivity"

    /**
     * Attached in initView before any view callback can reach submit or upload code.
     */
    private val mPresenter by lazy { ApprovePresenter() }

    /**
     * Local path of the chosen photo; it stays empty until a pick returns, which submitEvent
     * checks.
     */
    private var mSelectPicPath = ""
    /**
     * Local path of the chosen video; it is replaced by the compressed output path once
     * compression of that same pick succeeds, so whichever upload runs later sends the file
     * current at that moment.
     */
    private var mSelectVideoPath = ""
    /**
     * Name reported by the image upload, held until the video upload finishes so both names go
     * into AnchorApprove.
     */
    private var mUploadPicName = ""

    private var uploadSuccessNum = 2

    /**
     * Handoff state between compression and image upload: 0 while compression runs, 1 compressed,
     * 2 compression failed, 3 image uploaded. For example, if compression ends first (1),
     * uploadSuccess sends the video; if the image returns first, it sets 3 and the compression
     * callback sends the video.
     */
    private var isCompressing = 0

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_video_verify
    }

    override fun initData() {
    }

    override fun start() {
    }

    override fun initView() {
        mPresenter.attachView(this)
        val contentView = findViewById<VideoIdentificationView>(R.id.contentView)
        // Index 1 closes the screen, 2 opens the photo picker, 3 the video picker and 4 submits;
        // any other value is ignored.
        contentView.setCallback { index ->
            when (index) {
                1 -> {
                    finish()
                }
                2 -> {//选择头像
                    picEvent()
                }
                3 -> {//选择视频
                    videoEven()
                }
                4 -> {//提交信息
                    submitEvent()
                }
            }
        }
    }

    private fun picEvent() {
        // The picker opens only after the storage permission check passes; request code 188 routes
        // its result to the photo branch of onActivityResult.
        PermissionXUtil.check(this, {

            PictureSelectorUtils.openGallery(
                this@VideoVerifyActivity
            )
                .isCameraAroundState(true)
                .setSelectionMode(1)
                .setPermissionsInterceptListener(PicturePermissionListener())
                .forResult(188)
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun videoEven() {
        PermissionXUtil.check(this, {
            // Both picked and recorded videos are limited to 5–15 seconds; request code 909 routes
            // the result to the video branch.
            PictureSelectorUtils.openGallery(
                this@VideoVerifyActivity,
                SelectMimeType.ofVideo()
            )
                .setSelectionMode(1)
                .setSelectMaxDurationSecond(15)
                .setSelectMinDurationSecond(5)
                .setRecordVideoMaxSecond(15)
                .setRecordVideoMinSecond(5)
                .setPermissionsInterceptListener(PicturePermissionListener())
                .forResult(909)
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun submitEvent() {
        // Both files must be picked before anything uploads; each missing one stops submit with
        // its own toast.
        if (TextUtils.isEmpty(mSelectPicPath)) {
            showToast(this, this, getString(com.zenvivik.jml.R.string.upload_one_image))
            return
        }
        if (TextUtils.isEmpty(mSelectVideoPath)) {
            showToast(this, this, getString(com.zenvivik.jml.R.string.upload_one_video))
            return
        }

        uploadSuccessNum = 2
        // The loading dialog stays up until the image step ends and the video upload begins, or
        // until a failure hides it.
        showLoading()

        // The current millisecond time becomes the image name, so each submit uploads under a new
        // name.
        compressorImage(mSelectPicPath, System.currentTimeMillis().toString() + "")

    }

    private fun compressorImage(filePath: String, fileName: String) {
        // Compression and the upload call run off the main thread, which is why the UI calls in
        // this chain go through runOnUiThread.
        GlobalScope.launch {
            AppUtil.compressImage(filePath) { fileCompress ->
                if (fileCompress != null) {
                    // Type 1 marks the image, sending the result to the image branch of
                    // uploadSuccess.
                    UploadUtils.upload(
                        "approve_img/",
                        fileName + ".png",
                        fileCompress.absolutePath,
                        1,
                        this@VideoVerifyActivity,
                        this@VideoVerifyActivity,
                        CacheData.mUserId
                    )
                } else {
                    runOnUiThread { hideLoading() }
                }
            }
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers change nothing; in each branch only the first returned path is used.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    val selectorList = PictureSelector.obtainSelectorList(data)
                    val list = PictureSelectorUtils.getPhotoLocalPath(selectorList)
                    if (list != null && list.isNotEmpty()) {
                        mSelectPicPath = list[0]
                        val pic = findViewById<VideoIdentificationView>(R.id.contentView).getPic()
                        loadImg(pic, mSelectPicPath)
                    }
                }

                909 -> {
                    val selectorList = PictureSelector.obtainSelectorList(data)
                    val list = PictureSelectorUtils.getPhotoLocalPath(selectorList)
                    if (list != null && list.isNotEmpty()) {
                        mSelectVideoPath = list[0]
                        val contentView = findViewById<VideoIdentificationView>(R.id.contentView)
                        val videoView = contentView.getVideo()
                        loadImg(videoView, mSelectVideoPath)
                        // Compression starts at selection, not at submit, so it can finish before
                        // the user presses submit.
                        compressorVideo(list[0])

                    }
                }
            }
        }
    }

    private fun compressorVideo(videoPath: String) {
        // The output is the cache dir "video", a separator, then the current milliseconds plus
        // .mp4, giving each pick its own file.
        val outputPath: String = ((VideoUtil.getPublicDiskCacheDir(this, "video")
                + File.separator))+ System.currentTimeMillis()+".mp4"

        Log.i("compressVideo", "未压缩前大小 = $videoPath")
        Log.i("compressVideo", "未压缩前大小 = " + FileUtil.getFileOrFilesSize(videoPath, 3))
        VideoCompress.compressVideoLow(videoPath, outputPath, object : VideoCompress.CompressListener {
            override fun onProgress(percent: Float) {
                Log.i("压缩进度", "percent = $percent")
            }

            override fun onStart() {
                // 0 tells the image upload callback that the video is not ready, so starting the
                // video is left to this listener.
                isCompressing = 0

            }

            override fun onSuccess() {
                // A result for a video the user has since replaced is dropped, so a slow older
                // compression cannot overwrite the newer pick.
                if (mSelectVideoPath != videoPath) return

                mSelectVideoPath = outputPath

                // If the image is already uploaded (3), nothing else will start the video, so it
                // starts here; otherwise 1 lets uploadSuccess start it.
                if (isCompressing == 3) {
                    uploadVideoAfterImage()
                } else {
                    isCompressing = 1
                }

                Log.i("压缩进度", "onSuccess()")
                Log.i(
                    "compressVideo",
                    "压缩后大小 = " + FileUtil.getFileOrFilesSize(
                        outputPath,
                        3
                    )
                )
            }

            override fun onFail() {
                // With state 2, the image callback still uploads the video, using the uncompressed
                // path. With state 3, the image is already uploaded, so the video upload starts here.
                if (isCompressing == 3) {
                    uploadVideoAfterImage()
                } else {
                    isCompressing = 2
                }
            }
        })
    }

    /**
     * Starts the video upload from a compression callback that ends after the image upload
     * (state 3), with mSelectVideoPath as it is then.
     */
    private fun uploadVideoAfterImage() {
        // The image step is over, so the loading dialog gives way to the video progress ring.
        hideLoading()
        runOnUiThread {
            findViewById<RelativeLayout>(R.id.layout_progress2).visibility = View.VISIBLE
        }
        UploadUtils.upload(
            "approve_video/",
            System.currentTimeMillis().toString() + ".mp4",
            mSelectVideoPath,
            2,
            this,
            this,
            CacheData.mUserId
        )
    }

    override fun approveSuccess(any: Any) {
        showToast(this, this, getString(com.zenvivik.jml.R.string.approve_success))
        finish()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
        SettingUtil.dealWithError(
            code,
            msgCode,
            this,
            msg
        )
    }

    /**
     * Type 1 is the image and type 2 is the video. The local paths are kept, so a later submit
     * can upload them again.
     */
    override fun uploadSuccess(fileName: String, fileType: Int) {
        when (fileType) {
            1 -> {
                mUploadPicName = fileName
                Log.i(
                    TAG,
                    "当前时间：" + System.currentTimeMillis() + mSelectVideoPath
                )
                // Any nonzero state means compression has ended, with or without success, so the
                // video uploads now from whatever path mSelectVideoPath holds. With 0, the
                // compression callback does it after it sees 3.
                if (isCompressing != 0) {
                    UploadUtils.upload(
                        "approve_video/",
                        System.currentTimeMillis().toString() + ".mp4",
                        mSelectVideoPath,
                        2,
                        this@VideoVerifyActivity,
                        this@VideoVerifyActivity,
                        CacheData.mUserId
                    )
                    hideLoading()
                    runOnUiThread {
                        findViewById<RelativeLayout>(R.id.layout_progress2).visibility =
                            View.VISIBLE
                    }
                }
                // This is set after either branch, so a compression that ends later knows the
                // image is done.
                isCompressing = 3

            }
            2 -> {
                Log.i(TAG, "消耗时间：" + System.currentTimeMillis())
                runOnUiThread {
                    findViewById<RelativeLayout>(R.id.layout_progress2).visibility = View.GONE
                }
                // Combines the user id, the stored image name and this video's name; a successful
                // presenter call leads to approveSuccess.
                val anchorApprove = AnchorApprove(
                    CacheData.mUserId,
                    mUploadPicName,
                    fileName
                )
                mPresenter.anchorApprove(anchorApprove)

            }
        }
    }

    /**
     * Any upload failure ends the flow: the error text is shown and both the loading dialog and
     * the progress ring are hidden.
     */
    override fun uploadFail(errMsg: String) {
        showToast(this, this, errMsg)
        hideLoading()
        runOnUiThread {
            findViewById<RelativeLayout>(R.id.layout_progress2).visibility = View.GONE
        }

    }

    override fun uploadProgress(uploadSize: Long, totalSize: Long) {
        runOnUiThread {
            // Integer percent; for example, 512 of 2048 bytes gives 51200 / 2048 = 25.
            val progress: Int = (uploadSize * 100 / totalSize).toInt()
            Log.i(TAG, "progress=$progress")
            findViewById<MyCircleProgressView>(R.id.progress_view2).setProgress(progress)
        }
    }

    private fun loadImg(img: ImageView, path: String) {
        // Gender 0 uses GlideUtilNew.load and any other value uses loadIcon; this method previews
        // both the photo and the video.
        if (AppUtils.getMyGender() == 0) {
            GlideUtilNew.load(img, path)
        } else {
            GlideUtilNew.loadIcon(img, path)
        }
    }
}
