/*
 * Lets a user pick one photo and one 5–15 second video, then submits them for video verification
 * through a chain of callbacks. Picks come back through onActivityResult and are stored as local
 * paths. The commit button checks that both are set, then compresses and uploads the photo, and
 * the photo upload's success callback compresses and uploads the video. The video upload's success
 * sends both remote names to ApprovePresenter, whose approveSuccess or showError closes the page,
 * while compression or upload failures restore the loading dialog, progress overlay and commit
 * button so the user can submit again.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.AnchorApprove
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.PicturePermissionListener
import com.callenia.baselibrary.videocompressor.VideoCompress
import com.callenia.baselibrary.view.MyCircleProgressView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.daltavia.pins_common.utils.PictureSelectorUtils
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.callback.EventType
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.contract.ApproveContract
import zyxd.fish.live.mvp.presenter.ApprovePresenter
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.FileUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils
import zyxd.fish.live.utils.VideoUtil
import zyxd.fish.live.utils.showToast

/**
 * Serves both as the presenter's view and as the upload listener for both stages, so UploadUtils
 * reports the photo and video uploads back into uploadSuccess, told apart by the type number given
 * at upload time.
 */
class VideoSureActivity : BaseActivity(), ApproveContract.View, UploadListener {
    private val TAG = VideoSureActivity::class.java.simpleName
    /**
     * Local paths of the chosen photo and video; they stay empty until a pick returns, and the
     * commit button refuses to submit while either is empty.
     */
    private var mSelectPicPath = ""
    private var mSelectVideoPath = ""
    /**
     * Remote name of the uploaded photo, set in uploadSuccess type 1 and read when AnchorApprove
     * is built in type 2.
     */
    private var mUploadPicName = ""
    private var uploadSuccessNum = 2
    /**
     * Besides the listed values, uploadSuccess sets 3 after requesting video compression, and
     * compressorVideo's onSuccess checks for that value.
     */
    private var isCompressing = 0//压缩进度，0：准备中，1：已完成，2：失败

    /**
     * Created on first use, which is attachView in initView, so the presenter has its view before
     * any click can reach anchorApprove.
     */
    private val mPresenter by lazy { ApprovePresenter() }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_video_sure
    }

    override fun initData() {
    }

    override fun initView() {
        mPresenter.attachView(this)
        initClickListener()
        // A missing user_status defaults to 0, which shows the add and submit controls; values
        // other than 0, 1 and 2 match no branch and leave the layout's own visibilities.
        when (intent.getIntExtra("user_status", 0)) {
            0 -> {//未提交
                findViewById<LinearLayout>(R.id.layout_add_data).visibility = View.VISIBLE//添加数据按钮
                findViewById<TextView>(R.id.btn_commit).visibility = View.VISIBLE//提交按钮
                findViewById<TextView>(R.id.layout_approved).visibility = View.GONE//已通过按钮
                findViewById<TextView>(R.id.layout_approving).visibility = View.GONE//审核中按钮
            }
            1 -> {//认证成功
                findViewById<LinearLayout>(R.id.layout_add_data).visibility = View.GONE//添加数据按钮
                findViewById<TextView>(R.id.btn_commit).visibility = View.GONE//提交按钮
                findViewById<TextView>(R.id.layout_approved).visibility = View.VISIBLE//已通过按钮
                findViewById<TextView>(R.id.layout_approving).visibility = View.GONE//审核中按钮
            }
            2 -> {//待审核
                findViewById<LinearLayout>(R.id.layout_add_data).visibility = View.GONE//添加数据按钮
                findViewById<TextView>(R.id.btn_commit).visibility = View.GONE//提交按钮
                findViewById<TextView>(R.id.layout_approved).visibility = View.GONE//已通过按钮
                findViewById<TextView>(R.id.layout_approving).visibility = View.VISIBLE//审核中按钮
            }
        }
        initBackView()
    }

    override fun start() {
    }

    private fun initClickListener() {
        //图片选择
        findViewById<RelativeLayout>(R.id.btn_upload_pic).setOnClickListener {
            // Opens the gallery only through the WRITE_EXTERNAL_STORAGE check, with single
            // selection and the camera entry; request code 188 routes the result back to
            // onActivityResult.
            PermissionXUtil.check(this, {
                PictureSelectorUtils.openGallery(this).isCameraAroundState(true)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setPermissionsInterceptListener(
                        PicturePermissionListener()
                    )
                    .forResult(188)
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        //视频选择
        findViewById<RelativeLayout>(R.id.btn_upload_video).setOnClickListener {
            // Limits both chosen and recorded clips to between 5 and 15 seconds and returns under
            // request code 909.
            PermissionXUtil.check(this, {
                PictureSelectorUtils.openGallery(this, SelectMimeType.ofVideo())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setSelectMaxDurationSecond(15)
                    .setSelectMinDurationSecond(5)
                    .setRecordVideoMaxSecond(15)
                    .setRecordVideoMinSecond(5)
                    .setPermissionsInterceptListener(
                        PicturePermissionListener()
                    )
                    .forResult(909)
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        //提交按钮
        findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            // The photo is checked before the video, so with neither chosen only the photo prompt
            // appears.
            if (TextUtils.isEmpty(mSelectPicPath)) {
                val string = getString(com.zenvivik.jml.R.string.upload_one_image)
                showToast(this, this, string)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mSelectVideoPath)) {
                val string = getString(com.zenvivik.jml.R.string.upload_one_video)
                showToast(this, this, string)
                return@setOnClickListener
            }
            uploadSuccessNum = 2
            showLoading()
            showToast(this, this, "视频认证信息已提交")
            // Starts the chain with the photo; the current millisecond time, as text t, becomes
            // the upload name t.png under approve_img/.
            compressorImage(mSelectPicPath, "" + System.currentTimeMillis())

            //提交完后不用返回上一个页面，按钮设不可点击
            findViewById<TextView>(R.id.btn_commit).isClickable = false
        }

        initBackView()

    }

    /**
     * 初始化标题栏
     */
    private fun initBackView() {
        intent.getBooleanExtra("showSkip", true)
        // The back action only finishes this activity.
        AppUtil.initBackView(
            this, "视频认证", 0, false
        ) { backLastActivity() }
    }

    private fun handleBackViewEvent(activity: VideoSureActivity, eventType: EventType) {
        when (eventType) {
            EventType.TOP_VIEW_RIGHT_ICON -> {//跳过
                AppUtil.trackEvent(
                    activity,
                    "click_JumpOverBT_InVideoCertificationPage"
                )//埋点：视频认证页跳过按钮点击
                MFGT.gotoHomeActivity(activity)
            }
            else -> {//返回
                activity.backLastActivity()
            }
        }
    }

    private fun compressorImage(imgPath: String, fileName: String) {
        val lister = this
        // Compression runs off the main thread. If the compressed file comes back null, no upload
        // starts and the submit state is reset.
        GlobalScope.launch {
            AppUtil.compressImage(imgPath) {
                //这个是压缩后的文件
                it?.apply {
                    // Upload type 1 makes uploadSuccess treat the result as the photo; the
                    // activity is passed both as listener and as context.
                    UploadUtils.upload(
                        "approve_img/",
                        "$fileName.png",
                        absolutePath,
                        1,
                        lister,
                        this@VideoSureActivity,
                        CacheData.mUserId
                    )
                } ?: resetSubmitState()
            }
        }
    }

    private fun resetSubmitState() {
        // runOnUiThread lets the compression callbacks call this from another thread; it undoes
        // the loading dialog, the progress overlay and the disabled commit button together.
        runOnUiThread {
            hideLoading()
            findViewById<RelativeLayout>(R.id.layout_progress).visibility = View.GONE
            findViewById<TextView>(R.id.btn_commit).isClickable = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, like an empty result list, leaves the earlier selection unchanged;
        // only the first path is kept because both pickers are single-select.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {//选择图片
                    val selectList =
                        PictureSelectorUtils.getPhotoLocalPath(PictureSelector.obtainSelectorList(data))
                    if (!selectList.isNullOrEmpty()) {
                        mSelectPicPath = selectList[0]
                        loadImg(findViewById(R.id.iv_pic), mSelectPicPath)
                    }
                }
                909 -> {//选择视频
                    val selectList =
                        PictureSelectorUtils.getPhotoLocalPath(PictureSelector.obtainSelectorList(data))
                    if (!selectList.isNullOrEmpty()) {
                        mSelectVideoPath = selectList[0]
                        loadImg(findViewById(R.id.iv_video), mSelectVideoPath)
                    }
                }
            }
        }
    }

    /**
     * 压缩视频
     */
    private fun compressorVideo(fileName: String, videoPath: String) {
        //压缩后路径
        val compVideoPath =
            VideoUtil.getPublicDiskCacheDir(this, "video") + File.separator + "$fileName.mp4"
        // Logs the source path and then its size through FileUtil with unit argument 3, for
        // comparison with the size logged after compression.
        Log.i(
            "compressVideo", "未压缩前大小 = $videoPath"
        )
        Log.i(
            "compressVideo", "未压缩前大小 = " + FileUtil.getFileOrFilesSize(
                videoPath, 3
            )
        )
        //开始压缩
        VideoCompress.compressVideoLow(
            videoPath, compVideoPath, object : VideoCompress.CompressListener {
                override fun onStart() {
                    isCompressing = 0
                }

                // Replaces the selected path with the compressed copy, so the upload sends the
                // smaller file; it uploads right away only when isCompressing is already 3,
                // otherwise it records completion as 1.
                override fun onSuccess() {
                    mSelectVideoPath = compVideoPath

                    //均完成不在loading
                    if (isCompressing == 3) {
                        hideLoading();
                        runOnUiThread {
                            findViewById<RelativeLayout>(R.id.layout_progress).visibility =
                                View.VISIBLE
                        }
                        UploadUtils.upload(
                            "approve_video/",
                            "${System.currentTimeMillis()}.mp4",
                            mSelectVideoPath,
                            2,
                            this@VideoSureActivity,
                            this@VideoSureActivity,
                            CacheData.mUserId
                        )
                    } else {
                        isCompressing = 1
                    }
                    Log.i("压缩进度", "onSuccess()")
                    Log.i(
                        "compressVideo", "压缩后大小 = " + FileUtil.getFileOrFilesSize(
                            compVideoPath, 3
                        )
                    )
                }

                override fun onFail() {
                    // Failure only records state 2; the loading dialog and commit button are left
                    // as they are.
                    isCompressing = 2
                }

                override fun onProgress(percent: Float) {
                    Log.i("压缩进度", "percent = $percent")
                }
            })
    }

    override fun approveSuccess(any: Any) {
        // The server's reply is shown as its toString() text.
        showToast(this, this, any.toString())
        // The local verify state is set to 2 (pending review) once the approval request succeeds.
        CacheData.videoVerifyState = 2
        //上传图片，视频完成后回到上一个页面
        backLastActivity()
        finish()

    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Any presenter error closes the page after the toast, so a rejected approval cannot be sent
     * again from this screen; SettingUtil then handles the codes.
     */
    override fun showError(code: Int, msgCode: Int, msg: String) {
        showToast(this, this, msg)
        backLastActivity()
        SettingUtil.dealWithError(code, msgCode, this, msg)
    }

    /**
     * 返回上个页面
     */
    private fun backLastActivity() {
        finish()
    }

    /**
     * Upload callbacks chain the submission. Type 1 means the image is uploaded: its remote name
     * is kept, and then the video is compressed and uploaded. Type 2 means the
     * video is uploaded: both remote names are sent for approval.
     */
    override fun uploadSuccess(fileName: String, fileType: Int) {
        when (fileType) {
            1 -> {
                // The local file stays in mSelectPicPath, so a later submit can upload it again;
                // AnchorApprove carries the uploaded name.
                mUploadPicName = fileName
                Log.i(TAG, "当前时间：${System.currentTimeMillis()}${mSelectVideoPath}")
                // The loading dialog is swapped for the progress overlay, whose circle
                // uploadProgress fills while uploads report progress.
                hideLoading();
                runOnUiThread {
                    findViewById<RelativeLayout>(R.id.layout_progress).visibility = View.VISIBLE
                }
                //视频上传前进行压缩
                VideoUtil.compressVideo(
                    this, "compressVideo", mSelectVideoPath
                ) {
                    // A null result from compression starts no video upload and resets the
                    // submit state.
                    it?.apply {
                        // The compression result's toString() is passed as the local path; upload
                        // type 2 sends success back into the second branch.
                        UploadUtils.upload(
                            "approve_video/",
                            "${System.currentTimeMillis()}.mp4",
                            toString(),
                            2,
                            this@VideoSureActivity,
                            this@VideoSureActivity,
                            CacheData.mUserId
                        )
                    } ?: resetSubmitState()
                }

                // Set after the compression request returns, marking the video stage as started
                // for compressorVideo's onSuccess check.
                isCompressing = 3

            }
            2 -> {
                Log.i(TAG, "消耗时间：${System.currentTimeMillis()}")
                // From here mSelectVideoPath holds the remote name, not a local path;
                // AnchorApprove pairs it with the photo's remote name and the current user id.
                mSelectVideoPath = fileName

                runOnUiThread {
                    findViewById<RelativeLayout>(R.id.layout_progress).visibility = View.GONE
                }

                val approve = AnchorApprove(
                    CacheData.mUserId,
                    mUploadPicName,
                    mSelectVideoPath
                )

                // The presenter answers through approveSuccess or showError, and both finish the
                // activity.
                mPresenter.anchorApprove(approve)

            }
        }
    }

    /**
     * Handles failure of either upload stage the same way, returning the screen to its state
     * before submit apart from the toast.
     */
    override fun uploadFail(errMsg: String) {
        showToast(this, this, errMsg)
        hideLoading()
        runOnUiThread {
            findViewById<RelativeLayout>(R.id.layout_progress).visibility = View.GONE
            findViewById<TextView>(R.id.btn_commit).isClickable = true
        }
    }

    override fun uploadProgress(uploadSize: Long, totalSize: Long) {
        runOnUiThread {
            // Multiplies before dividing so Long division keeps whole percents: 512 of 2048 bytes
            // gives 51200 / 2048 = 25.
            val progress = (uploadSize * 100 / totalSize).toInt()
            Log.i(TAG, "progress=${progress}")
            findViewById<MyCircleProgressView>(R.id.progress_view).setProgress(progress)//进度条
        }
    }

    private fun loadImg(img: ImageView, url: String?) {
        // Gender 0 uses GlideUtilNew.load, and any other value uses loadIcon.
        if(AppUtils.getMyGender() == 0){
            GlideUtilNew.load(img, url)
        }else{
            GlideUtilNew.loadIcon(img, url)
        }
    }

}
