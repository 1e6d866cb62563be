/*
 * Shows the beauty-goddess application screen. It requests the applicant's info, lists the
 * server's qualification conditions and two local profile tasks, lets the user upload an avatar
 * and a compressed video with its cover, and submits the three resulting paths for review. Data
 * arrives through the view model's LiveData, is kept in beautyInfo and rendered by
 * renderBeautyInfo. Each successful upload stores a path in avatarUrl, videoShowUrl or
 * videoShowCoverUrl and re-renders, so the matching profile row turns complete. isUploading and
 * isSubmitting stop overlapping uploads and submissions, and a successful submit posts an event
 * and closes the screen.
 */
package com.daltavia.module_goddess.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.UploadIconManager
import com.callenia.baselibrary.utils.UploadVideoCoverHelper
import com.callenia.baselibrary.videocompressor.VideoCompress
import com.callenia.baselibrary.dialog.CommonWebDialog
import com.therouter.TheRouter
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.module_goddess.R
import com.daltavia.module_goddess.bean.ConditionInfo
import com.daltavia.module_goddess.bean.GetBeautyGoddessInfoResponse
import com.daltavia.module_goddess.databinding.ThreexdjyGoddessActivityBeautyApplyBinding
import com.daltavia.module_goddess.databinding.ThreexdjyGoddessItemBeautyConditionBinding
import com.daltavia.module_goddess.dialog.BeautyGoddessUploadTipDialog
import com.daltavia.module_goddess.event.BeautyGoddessReviewSubmittedEvent
import com.daltavia.module_goddess.repository.request.SubmitBeautyGoddessReviewRequest
import com.daltavia.module_goddess.viewmodel.BeautyGoddessInfoViewModel
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_common.dialog.UploadDialog
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.VideoUtil
import com.daltavia.pins_upload.callback.UploadListener
import com.daltavia.pins_upload.viewmodel.GlobalFileUploadViewModel
import org.greenrobot.eventbus.EventBus
import java.io.File

class BeautyGoddessApplyActivity : BaseActivity() {

    /**
     * Assigned in onCreateContentView, which has to run before initView touches any view.
     */
    private lateinit var binding: ThreexdjyGoddessActivityBeautyApplyBinding

    private val viewModel: BeautyGoddessInfoViewModel by viewModels()
    private val uploadViewModel: GlobalFileUploadViewModel by viewModels()

    /**
     * Latest info response. The qualification check, the guide link and the re-render after each
     * upload all read it.
     */
    private var beautyInfo: GetBeautyGoddessInfoResponse? = null
    /**
     * Set when an upload or compression starts and cleared by completeUpload or failUpload. While
     * true, condition rows and submit only show a toast.
     */
    private var isUploading = false
    /**
     * Set just before the review request and cleared when its result arrives, success or not.
     */
    private var isSubmitting = false
    /**
     * These three stay empty until their upload succeeds. Each then holds a path built by
     * buildOssPath, which drives the profile row status and the submit checks.
     */
    private var avatarUrl = ""
    private var videoShowUrl = ""
    private var videoShowCoverUrl = ""

    private val needReviewStatusIntercept: Boolean by lazy {
        // False when the intent or the extra is missing, so the repeat-apply check below never
        // blocks in that case.
        intent?.getBooleanExtra("extra_beauty_goddess_need_review_status_intercept", false) == true
    }

    private val appModuleRouter: IAppService? by lazy {
        TheRouter.get(IAppService::class.java)
    }

    override fun onCreateContentView(): Any? {
        binding = ThreexdjyGoddessActivityBeautyApplyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTitleBarTranslucent(binding.titleBar)
        StatusBarUtils.setStatusBarForegroundColor(this, true)

        binding.titleBar.setOnBackClickListener { finish() }
        binding.goddessBeautyApplyGuide.setOnClickListener { openApplyGuide() }
        binding.goddessBeautyApplySubmit.setOnClickListener { submitBeautyGoddessReview() }
    }

    override fun initData() {
        // Observers are attached first, then the info request starts.
        observeData()
        viewModel.requestBeautyGoddessInfo()
    }

    private fun observeData() {
        viewModel.mLiveData4BeautyGoddessInfo.observe(this) { info ->
            beautyInfo = info
            // beautyInfo is stored before this check, but a blocked response is never rendered;
            // the screen closes after the toast.
            if (shouldBlockRepeatedApplyByReviewStatus(needReviewStatusIntercept, info)) {
                ToastUtil.showToast("请勿重复申请")
                finish()
                return@observe
            }
            renderBeautyInfo(info)
        }
        viewModel.mLiveData4DataErrorOrEmpty.observe(this) {
            // Shows only the message half of the error pair.
            ToastUtil.showToast(it.second)
        }
        viewModel.mLiveData4SubmitBeautyGoddessReview.observe(this) { isSuccess ->
            isSubmitting = false
            if (isSuccess) {
                EventBus.getDefault().post(BeautyGoddessReviewSubmittedEvent)
                finish()
            }
        }
    }

    private fun renderBeautyInfo(info: GetBeautyGoddessInfoResponse?) {
        // A null info gives an empty list, so the empty view shows. The profile card is always
        // shown and rebuilt from the current upload paths on each call.
        val conditions = info?.conditions.orEmpty().map { it.toApplyConditionItem() }
        binding.goddessBeautyApplyEmpty.visibility =
            if (conditions.isEmpty()) View.VISIBLE else View.GONE

        renderConditionGroup(binding.goddessBeautyApplyQualificationList, conditions)
        renderConditionGroup(binding.goddessBeautyApplyProfileList, buildProfileItems())
        binding.goddessBeautyApplyProfileCard.visibility = View.VISIBLE
    }

    private fun renderConditionGroup(
        container: LinearLayout,
        conditions: List<ApplyConditionItem>,
    ) {
        // Cleared first so repeated renders, such as after each upload, don't stack duplicate
        // rows.
        container.removeAllViews()
        conditions.forEachIndexed { index, condition ->
            val itemBinding = ThreexdjyGoddessItemBeautyConditionBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
            bindConditionItem(itemBinding, condition)
            bindConditionClick(itemBinding, condition)
            container.addView(itemBinding.root)
            // The last row hides its divider; with three rows, indices 0 and 1 show one and index
            // 2 does not.
            itemBinding.goddessBeautyConditionDivider.visibility =
                if (index == conditions.lastIndex) View.GONE else View.VISIBLE
        }
    }

    private fun bindConditionItem(
        itemBinding: ThreexdjyGoddessItemBeautyConditionBinding,
        condition: ApplyConditionItem,
    ) {
        itemBinding.goddessBeautyConditionName.text = condition.name
        itemBinding.goddessBeautyConditionSubName.text = condition.subName
        // Only status 1 counts as satisfied; any other value shows "未完成" on the unfinished
        // background.
        val satisfied = condition.status == 1
        // Icon priority: a local resource when non-zero, then a non-blank remote URL, then the
        // default condition icon.
        when {
            condition.localIconRes != 0 -> {
                itemBinding.goddessBeautyConditionIcon.setImageResource(condition.localIconRes)
            }

            condition.remoteIcon.isNotBlank() -> {
                ImageLoaderUtils.loadIconNoBg(
                    itemBinding.goddessBeautyConditionIcon,
                    condition.remoteIcon
                )
            }

            else -> {
                itemBinding.goddessBeautyConditionIcon.setImageResource(R.mipmap.threexdjy_goddess_beauty_apply_condition_icon)
            }
        }
        itemBinding.goddessBeautyConditionStatus.text =
            if (satisfied) condition.satisfiedText else "未完成"
        itemBinding.goddessBeautyConditionStatus.setBackgroundResource(
            if (satisfied) R.drawable.threexdjy_goddess_shape_beauty_condition_status_satisfied
            else R.drawable.threexdjy_goddess_shape_beauty_condition_status_unfinished
        )
    }

    private fun bindConditionClick(
        itemBinding: ThreexdjyGoddessItemBeautyConditionBinding,
        condition: ApplyConditionItem,
    ) {
        val action = condition.action
        // A row is clickable and focusable only when it has an action; rows without one get no
        // listener.
        itemBinding.root.isClickable = action != null
        itemBinding.root.isFocusable = action != null
        if (action == null) {
            itemBinding.root.setOnClickListener(null)
            return
        }

        itemBinding.root.setOnClickListener {
            // Checked at click time, so a row tapped during an upload only shows a toast.
            if (isUploading) {
                ToastUtil.showToast("上传中，请勿重复操作")
                return@setOnClickListener
            }
            when (action) {
                ProfileAction.UPLOAD_AVATAR -> {
                    // The upload tip dialog comes first; the album opens only from the dialog's
                    // callback.
                    BeautyGoddessUploadTipDialog.newInstance(BeautyGoddessUploadTipDialog.UploadType.AVATAR) { openAvatarAlbum() }
                        .show(supportFragmentManager, "beauty_avatar_upload_tip")
                }

                ProfileAction.UPLOAD_VIDEO_SHOW -> {
                    BeautyGoddessUploadTipDialog.newInstance(BeautyGoddessUploadTipDialog.UploadType.VIDEO_SHOW) { openVideoAlbum() }
                        .show(supportFragmentManager, "beauty_video_upload_tip")
                }

                ProfileAction.OPEN_MESSAGE_TAB -> {
                    // Does nothing when the router service is not found.
                    appModuleRouter?.gotoMessageTabFra(this)
                }
            }
        }
    }

    private fun openAvatarAlbum() {
        UploadIconManager().getIconLocalPath(this) { localPath ->
            if (localPath.isNullOrBlank()) return@getIconLocalPath
            uploadAvatar(localPath)
        }
    }

    private fun openVideoAlbum() {
        UploadVideoCoverHelper().getVideoLocalPath(this, null) { selectedPath, _ ->
            val videoPath = selectedPath?.firstOrNull()?.takeIf { path -> File(path).exists() }
            if (videoPath != null) {
                compressAndUploadVideo(videoPath)
            }
        }
    }

    private fun uploadAvatar(path: String) {
        isUploading = true
        UploadDialog.upload(this)
        // The server name is the current time in milliseconds plus ".png", so every upload gets a
        // new name.
        val fileName = "${System.currentTimeMillis()}.png"
        uploadViewModel.uploadFile(
            1,
            AppAccountHelper.getUserId(),
            "img/",
            fileName,
            path,
            uploadListener {
                // The stored value joins the folder, the user id and the returned path through
                // buildOssPath, not the raw path.
                avatarUrl = buildOssPath("img/", it)
                completeUpload()
            }
        )
    }

    private fun compressAndUploadVideo(videoPath: String) {
        isUploading = true
        UploadDialog.handle(this)
        val fileName = "goddess_video_show.mp4"
        // Compressed output goes to a fixed file name in the public video cache directory.
        val videoFile = File(VideoUtil.getPublicDiskCacheDir(this, "video"), fileName)
        val destVideoPath = videoFile.absolutePath
        // The cover is taken from the source video before compression; with no thumbnail,
        // coverPath is empty and the upload stops after compression succeeds.
        val coverBitmap = VideoUtil.getVideoThumbnail(videoPath)
        val coverPath = coverBitmap?.let { bitmap ->
            VideoUtil.saveVideoThumbnail(this, "goddess_video_show.jpg", bitmap)
        }.orEmpty()
        VideoCompress.compressVideoLow(videoPath, destVideoPath, object : VideoCompress.CompressListener {
            override fun onStart() = Unit

            override fun onSuccess() {
                // A missing cover is only reported here, after compression has already run.
                if (coverPath.isBlank()) {
                    failUpload("视频封面生成失败")
                    return
                }
                UploadDialog.upload(this@BeautyGoddessApplyActivity)
                val videoName = "${System.currentTimeMillis()}.mp4"
                val userId = AppAccountHelper.getUserId()
                // Upload the video first, then its cover image
                uploadViewModel.uploadFile(
                    2,
                    userId,
                    "userVideoCover/",
                    videoName,
                    destVideoPath,
                    uploadListener {
                        // Set before the cover upload. If the cover then fails, videoShowUrl stays
                        // filled but submit is still refused while videoShowCoverUrl is blank.
                        videoShowUrl = buildOssPath("userVideoCover/", it)
                        val coverName = "${System.currentTimeMillis()}_thumb.jpg"
                        uploadViewModel.uploadFile(
                            1,
                            userId,
                            "userVideoCover/",
                            coverName,
                            coverPath,
                            uploadListener { coverUrl ->
                                videoShowCoverUrl = buildOssPath("userVideoCover/", coverUrl)
                                // Only the cover's success ends the video flow, so isUploading
                                // stays true throughout both uploads.
                                completeUpload()
                            }
                        )
                    }
                )
            }

            override fun onFail() {
                failUpload("视频压缩失败")
            }

            override fun onProgress(percent: Float) = Unit
        })
    }

    /**
     * Wraps upload callbacks so both outcomes run on the UI thread, where the views and the upload
     * flags are changed. Success passes the returned file path on, and failure shows the error
     * message through failUpload.
     */
    private fun uploadListener(onSuccess: (String) -> Unit): UploadListener {
        return object : UploadListener {
            override fun uploadSuccess(filePath: String, code: Int) {
                runOnUiThread { onSuccess(filePath) }
            }

            override fun uploadFail(errorCode: String, errorMessage: String) {
                runOnUiThread { failUpload(errorMessage) }
            }

            override fun uploadProgress(current: Long, max: Long) = Unit
        }
    }

    /**
     * Re-renders from the cached beautyInfo, so the profile rows pick up the new paths without a
     * new request.
     */
    private fun completeUpload() {
        isUploading = false
        UploadDialog.stop(this)
        renderBeautyInfo(beautyInfo)
    }

    private fun failUpload(message: String) {
        isUploading = false
        UploadDialog.stop(this)
        ToastUtil.showToast(message)
    }

    private fun buildOssPath(basePath: String, fileUrl: String): String {
        // For example, base "img/", user id 42 and file "a.png" give "img/42_a.png".
        return "$basePath${AppAccountHelper.getUserId()}_$fileUrl"
    }

    private fun submitBeautyGoddessReview() {
        // Checks run in order: qualification, busy state, avatar, then both video paths. Only the
        // first failing one shows its toast.
        if (!isQualificationSatisfied()) {
            ToastUtil.showToast("不满足申请资格")
            return
        }
        if (isUploading || isSubmitting) {
            ToastUtil.showToast("正在上传中，请稍后")
            return
        }
        if (avatarUrl.isBlank()) {
            ToastUtil.showToast("请先上传头像")
            return
        }
        if (videoShowUrl.isBlank() || videoShowCoverUrl.isBlank()) {
            ToastUtil.showToast("请先上传视频秀")
            return
        }
        isSubmitting = true
        viewModel.submitBeautyGoddessReview(
            SubmitBeautyGoddessReviewRequest(
                avatarUrl = avatarUrl,
                videoShowUrl = videoShowUrl,
                videoShowCoverUrl = videoShowCoverUrl
            )
        )
    }

    private fun isQualificationSatisfied(): Boolean {
        // A null or empty condition list counts as not qualified. Only the server conditions count
        // here, not the two profile rows.
        val conditions = beautyInfo?.conditions.orEmpty()
        return conditions.isNotEmpty() && conditions.all { it.status == 1 }
    }

    private fun openApplyGuide() {
        // A missing info or a blank URL shows a toast instead of opening the dialog.
        val url = beautyInfo?.applyGuideUrl.orEmpty()
        if (url.isBlank()) {
            ToastUtil.showToast("暂无申请攻略")
            return
        }
        CommonWebDialog.newInstance(
            jumpUrl = url,
            source = "首页女神规则"
        ).show(supportFragmentManager, "认证申请攻略规则")
    }

    /**
     * The server icon becomes remoteIcon, and satisfiedText keeps its default; the action comes
     * from the id and status rule below.
     */
    private fun ConditionInfo.toApplyConditionItem(): ApplyConditionItem {
        return ApplyConditionItem(
            name = name,
            subName = subName,
            status = status,
            remoteIcon = icon,
            action = toProfileAction()
        )
    }

    private fun ConditionInfo.toProfileAction(): ProfileAction? {
        // An unfinished condition with id 2 leads to the message tab
        return if (id == 2 && status == 0) {
            ProfileAction.OPEN_MESSAGE_TAB
        } else {
            null
        }
    }

    /**
     * Each row's status is recomputed from the stored paths; the video row needs both the video
     * and the cover path.
     */
    private fun buildProfileItems(): List<ApplyConditionItem> {
        return listOf(
            ApplyConditionItem(
                name = "上传一张“高颜值”的头像",
                subName = "审核标准：清晰、正面、光线好，避免模糊、侧脸或遮挡物。颜值过低或画质差将无法通过",
                status = if (avatarUrl.isNotBlank()) 1 else 0,
                satisfiedText = "已完成",
                localIconRes = R.mipmap.threexdjy_goddess_apply_head_ic,
                action = ProfileAction.UPLOAD_AVATAR
            ),
            ApplyConditionItem(
                name = "上传一段“高颜值”视频秀",
                subName = "审核标准：画面稳定、内容自然，展现最佳状态。模糊、晃动或低质内容不予通过。",
                status = if (videoShowUrl.isNotBlank() && videoShowCoverUrl.isNotBlank()) 1 else 0,
                satisfiedText = "已完成",
                localIconRes = R.mipmap.threexdjy_goddess_apply_video_show_ic,
                action = ProfileAction.UPLOAD_VIDEO_SHOW
            )
        )
    }

    /**
     * Row model shared by server conditions and profile tasks. A localIconRes of 0 means no local
     * icon, and a null action means the row is not clickable.
     */
    private data class ApplyConditionItem(
        val name: String,
        val subName: String,
        val status: Int,
        val satisfiedText: String = "已满足",
        val remoteIcon: String = "",
        val localIconRes: Int = 0,
        val action: ProfileAction? = null,
    )

    private enum class ProfileAction {
        UPLOAD_AVATAR,
        UPLOAD_VIDEO_SHOW,
        OPEN_MESSAGE_TAB
    }
}

/**
 * True only when the intercept flag is set, a response exists and its reviewStatus is anything
 * other than -1. For example, flag true with reviewStatus 0 blocks, while reviewStatus -1 or a
 * null response does not.
 */
internal fun shouldBlockRepeatedApplyByReviewStatus(
    isRepeatedApply: Boolean,
    response: GetBeautyGoddessInfoResponse?
): Boolean {
    return isRepeatedApply && response != null && response.reviewStatus != -1
}
