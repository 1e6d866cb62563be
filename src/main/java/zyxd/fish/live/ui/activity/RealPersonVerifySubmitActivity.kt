/*
 * Runs the real-person verification screen: it shows the current avatar beside a verification
 * photo, lets the user replace either one, compresses and uploads each picked image, and submits
 * the pair through DailyRewardPresenter. ConfigValue.isNewAuthedRealPerson picks the flow. In the
 * old flow the photo passed in the intent is uploaded at once and the submit button checks and
 * sends both paths. In the new flow liveDetectPhoto is submitted as soon as the view is set up.
 * The presenter callbacks showError and uploadUserAuthDataSuccess then rewire the button, and
 * rejected avatars are remembered so the same ones are not sent again.
 */
package zyxd.fish.live.ui.activity

import android.Manifest.permission
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.callenia.baselibrary.bean.TaskInfoResponds
import com.callenia.baselibrary.bean.UploadUserAuthData
import com.callenia.baselibrary.bean.refreshHello2
import com.callenia.baselibrary.event.EventFinishActivity
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.PicturePermissionListener
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectModeConfig
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.zenvivik.jml.R
import com.daltavia.pins_common.utils.PictureSelectorUtils
import kotlinx.android.synthetic.main.threexdjy_activity_real_person_verify_submit.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.contract.DailyRewardContract
import zyxd.fish.live.mvp.presenter.DailyRewardPresenter
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.HomeInitHelper
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils
import zyxd.fish.live.utils.showToast

/**
 * 上传认证照片
 */
class RealPersonVerifySubmitActivity : BaseActivity(), DailyRewardContract.View {

    /**
     * Chooses where compressorImage sends its result: 0 uploads it as the avatar, 1 as the
     * verification photo. It is read when compression finishes, not when it starts, so it must be
     * set right before each compressorImage call.
     */
    @JvmField
    var compressPicType = 0
    private var isClickIcon = false
    private val TAG = "真人认证-确认无误页"
    /**
     * Local file of the verification photo. It comes from the intent extra in the old flow or from
     * the custom camera result (request 909).
     */
    private var verifyPhotoPathLocal: String =
        ""//从本地相册或拍照页传递过来的，进行处理压缩（包括修改头像页）
    /**
     * Full display URL of the uploaded verification photo: source domain + "img/" + user id + "_"
     * + returned file name.
     */
    private var verifyPhotoPath: String = ""
    /**
     * The same path without the domain, and the value submitted. For user 42 and file "123.png" it
     * is "img/42_123.png". It stays empty until an upload succeeds, which makes submitVerify
     * refuse.
     */
    private var verifyPhotoPathSubmit: String = ""
    /**
     * Starts as CacheData.mAvatarReview and becomes the full URL after an avatar upload. Every
     * uploadUserAuthData call passes it as the last argument.
     */
    private var nowPhotoPath: String = ""
    private var fromActivity: String = ""//跳转来的页面
    /**
     * Set only by a successful avatar upload. If the avatar was never changed, submitVerify sends
     * an empty string in this field.
     */
    private var nowPhotoPathServer: String = ""//从oss返回的头像的地址
    /**
     * Local paths of picked avatars that were current when the server rejected a submission.
     * Picking one again is refused in onActivityResult. The list lives only as long as this
     * Activity instance.
     */
    private val failIconPathList =
        ArrayList<String>()

    //修改头像一开始选择了不符合的图片，后面也不需要询问
    private var currentIconLocalPath = ""

    /**
     * Read once by initPhotoView for display and for the new-flow submission. This class never
     * assigns it, so it has to hold its value before initView runs.
     */
    @JvmField
    var liveDetectPhoto: String = ""

    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_activity_real_person_verify_submit
    }

    override fun start() {
    }

    override fun initData() {
        // Links the presenter to this view so loading, error and success callbacks come back to
        // this Activity.
        mPresenter.attachView(this)
    }

    private val mPresenter: DailyRewardPresenter by lazy { DailyRewardPresenter() }

    override fun initView() {
        initBackView()
        initPhotoView()
    }

    /**
     * 初始化View
     */
    private fun initBackView() {
        // Old flow: the "fromActivity" extra is read with !!, so a missing extra throws. Back only
        // closes this page. The new flow goes back through backLastActivity instead.
        if (!ConfigValue.isNewAuthedRealPerson) {
            if (intent != null) {
                fromActivity = intent.getStringExtra("fromActivity")!!
            }
            AppUtil.initBackView(this, "确认照片", 0, false) {
                finish()
            }
        } else {
            AppUtil.initBackView(this, "真人认证", 0, false) {
                backLastActivity()
            }
        }
    }

    private fun initPhotoView() {
//        当前用户性别，0女 1男
        val defaultImageRes =
            if (AppUtils.getMyGender() == 0) {
                R.mipmap.threexdjy_iv_bg_round_girl
            } else {
                R.mipmap.threexdjy_iv_bg_rect_boy
            }
        if (!ConfigValue.isNewAuthedRealPerson) {
            if (intent != null) {
                verifyPhotoPathLocal =
                    intent.getStringExtra("verifyPhotoPathLocal")!!
                // Starts compressing and uploading the passed-in photo as soon as the screen
                // opens, so verifyPhotoPathSubmit is filled before the user taps submit.
                if (!TextUtils.isEmpty(verifyPhotoPathLocal)) {
                    compressPicType = 1
                    compressorImage(verifyPhotoPathLocal)
                }
            }
            //上传认证
            fl_verify_header.setOnClickListener {
                openPhotoEvent(1)
            }
            sure_verify_button.setOnClickListener {
                AppUtils.setViewClickableTime(sure_verify_button, 1000)
                submitVerify(it)
            }
        }
        //展示当前头像
        nowPhotoPath = CacheData.mAvatarReview
        if (!TextUtils.isEmpty(nowPhotoPath)) {
            GlideUtilNew.loadRound(
                img_now,
                nowPhotoPath,
                GlideEnum.ALL,
                16,
                defaultImageRes
            )
        }
        //展示活体检测照片
        if (!TextUtils.isEmpty(liveDetectPhoto)) {
            GlideUtilNew.loadRound(
                img_verify,
                com.callenia.baselibrary.utils.AppUtils.getCompletePath(liveDetectPhoto),
                GlideEnum.ALL,
                16,
                defaultImageRes
            )
        }
        // New flow: submits straight away with liveDetectPhoto as the verification photo and an
        // empty avatar field. No button is passed, so none is disabled.
        if (ConfigValue.isNewAuthedRealPerson) {
            mPresenter.uploadUserAuthData(
                this, UploadUserAuthData(
                    CacheData.mUserId,
                    liveDetectPhoto,
                    ""
                ), null, nowPhotoPath
            )
        }
        fl_now_header.setOnClickListener {
            // Cleared first so that showError records only an avatar picked in this attempt. If
            // nothing new is picked, no failed path is recorded.
            currentIconLocalPath = ""
            openPhotoEvent(0)
        }
    }

    /**
     * 打开相册事件
     * 0更换头像 1 真人认证
     */
    private fun openPhotoEvent(type: Int) {
        SettingUtil.isHuaweiQ
        when (type) {
            0 -> {//修改头像
                // Opens a single-choice gallery with a camera entry after the storage permission
                // is granted. The result comes back under request code 188.
                PermissionXUtil.check(this, {
                    try {
                        PictureSelectorUtils.openGallery(this).isDisplayCamera(true) //跳转到相册选择
                            .isCameraAroundState(true)
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .setPermissionsInterceptListener(PicturePermissionListener())
                            .forResult(188)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast(this, this, "打开相册异常")
                    }
                }, permission.WRITE_EXTERNAL_STORAGE)
            }
            1 -> {//上传照片
                PermissionXUtil.check(this, {
                    // The custom camera returns its file path in the "path" extra under request
                    // code 909.
                    this.startActivityForResult(
                        Intent(this, CustomCameraActivity::class.java),
                        909
                    )
                }, permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }


    private fun submitVerify(clickView: View) {
        // Checks run in order: verification photo, then avatar, then the cached failed pair. The
        // first check that fails shows its toast and stops.
        if (TextUtils.isEmpty(verifyPhotoPathSubmit)) {
            showToast(this, this, "请上传认证照片")
            return
        }
        if (TextUtils.isEmpty(nowPhotoPath)) {
            showToast(this, this, "请上传当前头像")
            return
        }
        //当前头像和认证照片都是上次提交不合格的，无法提交
        if (CacheData.verifyPhotoPathUrl == verifyPhotoPathSubmit && CacheData.nowPhotoPathUrl == nowPhotoPath) {
            showToast(this, this, "当前头像未检测到人脸，请更换头像")
            return
        }
        // Stops further taps on the button, which is also handed to the presenter together with
        // the request.
        clickView.isClickable = false
        val uploadUserAuthData = UploadUserAuthData(
            CacheData.mUserId,
            verifyPhotoPathSubmit,
            nowPhotoPathServer
        )
        mPresenter.uploadUserAuthData(
            this,
            uploadUserAuthData,
            clickView,
            nowPhotoPath
        )
    }

    //上传图片到OOS服务器
    private fun uploadNowPhotoToOos(compressPath: String) {
        UploadUtils.upload(
            "img/",
            System.currentTimeMillis().toString() + ".png",
            compressPath,
            1,
            object : UploadListener {
                override fun uploadSuccess(fileName: String, fileType: Int) {
                    // Builds the avatar URL the same way as the verification photo URL. Both
                    // fields get it, so the submit and display code see the new avatar.
                    nowPhotoPathServer =
                        DataUtil.getSourceDomain(this@RealPersonVerifySubmitActivity) + "img/" + CacheData.mUserId + "_" + fileName
                    nowPhotoPath = nowPhotoPathServer
                    val defaultImageRes =
                        if (AppUtils.getMyGender() == 0) {
                            R.mipmap.threexdjy_iv_bg_round_girl
                        } else {
                            R.mipmap.threexdjy_iv_bg_rect_boy
                        }
                    // Display and button changes are posted through ZyBaseAgent.HANDLER rather
                    // than made inside the upload callback.
                    ZyBaseAgent.HANDLER.post {
                        GlideUtilNew.loadRound(
                            img_now,
                            nowPhotoPath,
                            GlideEnum.ALL,
                            16,
                            defaultImageRes
                        )
                        isClickIcon = true
                        sure_verify_button.text = "确认无误"
                        txt_verify_warning.text = "请确认当前头像与脸部扫描结果都是您本人，否则将无法通过真人认证"
                        txt_verify_warning.setCompoundDrawables(null, null, null, null);
                        //更改头像点击事件
                        sure_verify_button.setOnClickListener {
                            val uploadUserAuthData = UploadUserAuthData(
                                CacheData.mUserId,
                                liveDetectPhoto,
                                nowPhotoPath
                            )
                            mPresenter.uploadUserAuthData(
                                this@RealPersonVerifySubmitActivity,
                                uploadUserAuthData,
                                null,
                                nowPhotoPath
                            )
                        }
                    }
                }

                // On failure nowPhotoPath keeps its earlier value, so the old avatar stays the one
                // submitted.
                override fun uploadFail(errMsg: String) {
                    showToast(
                        this@RealPersonVerifySubmitActivity,
                        this@RealPersonVerifySubmitActivity,
                        "头像上传失败"
                    )
                }

                override fun uploadProgress(uploadSize: Long, totalSize: Long) {

                }
            },
            this,
            CacheData.mUserId
        )
    }

    private fun compressorImage(filePath: String) {
        GlobalScope.launch {
            // A null result from compression is ignored with no message. Otherwise compressPicType
            // routes the compressed file to the matching upload.
            AppUtil.compressImage(filePath) {
                if (it != null) {
                    when (compressPicType) {
                        0 -> {
                            uploadNowPhotoToOos(it.absolutePath)
                        }
                        1 -> {
                            uploadVerifyPhotoToOos(it.absolutePath)
                        }
                    }
                }
            }
        }
    }

    //上传图片到OOS服务器
    private fun uploadVerifyPhotoToOos(compressPath: String) {
        val copyTime = System.currentTimeMillis()
        LogUtil.e(TAG, "开始上传时间：$copyTime")
        UploadUtils.upload(
            "img/",
            System.currentTimeMillis().toString() + ".png",
            compressPath,
            1,
            object : UploadListener {
                override fun uploadSuccess(fileName: String, fileType: Int) {
                    verifyPhotoPath =
                        DataUtil.getSourceDomain(this@RealPersonVerifySubmitActivity) + "img/" + CacheData.mUserId + "_" + fileName
                    // The stored path has no domain, unlike verifyPhotoPath, which is used only
                    // for display.
                    verifyPhotoPathSubmit  =
                        "img/" + CacheData.mUserId + "_" + fileName

                    //展示认证照片
                    val defaultImageRes =
                        if (AppUtils.getMyGender() == 0) {
                            R.mipmap.threexdjy_iv_bg_round_girl
                        } else {
                            R.mipmap.threexdjy_iv_bg_rect_boy
                        }
                    ZyBaseAgent.HANDLER.post {
                        GlideUtilNew.loadRound(
                            img_verify,
                            verifyPhotoPath,
                            GlideEnum.ALL,
                            16,
                            defaultImageRes
                        )
                    }
                    showToast(
                        this@RealPersonVerifySubmitActivity,
                        this@RealPersonVerifySubmitActivity,
                        "图片上传成功"
                    )
                }

                override fun uploadFail(errMsg: String) {
                    showToast(
                        this@RealPersonVerifySubmitActivity,
                        this@RealPersonVerifySubmitActivity,
                        "图片上传失败"
                    )
                }

                override fun uploadProgress(uploadSize: Long, totalSize: Long) {

                }
            },
            this,
            CacheData.mUserId
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188->{//选择头像照片
                    val selectList = PictureSelector.obtainSelectorList(data)
                    val photoLocalPath = PictureSelectorUtils.getPhotoLocalPath(selectList)
                    if (photoLocalPath != null && photoLocalPath.isNotEmpty()) {
                        // Only the first selected path is used, matching the single-selection
                        // mode.
                        val absolutePath = photoLocalPath[0]
                        //如果选的相片失败和现在头像均一样，则不让提交，
                        if (failIconPathList.contains(absolutePath)) {
                            txt_verify_warning.text = "该照片与脸部扫描结果不一致，请重新更换本人照片"
                            visible(authedWarning)
                            return
                        }
                        currentIconLocalPath = absolutePath
                        if (!TextUtils.isEmpty(currentIconLocalPath)) {
                            compressPicType = 0
                            compressorImage(currentIconLocalPath)
                        }
                    }
                }
                909->{
                    val photoPath = data?.getStringExtra("path") as String
                    verifyPhotoPathLocal = photoPath
                    if (!TextUtils.isEmpty(photoPath)) {
                        // Setting the type to 1 sends the compressed camera photo to the
                        // verification upload.
                        compressPicType = 1
                        compressorImage(verifyPhotoPathLocal)
                    }
                }
            }
        }
    }

    private fun backLastActivity() {
        val presenter = HomePagePresenter(null)
        // Posts an event naming AuthedRealPersonActivity so any subscriber can close it. This page
        // finishes only after HomeInitHelper's update callback runs.
        val activity = EventFinishActivity("AuthedRealPersonActivity")
        EventBus.getDefault().post(activity)
        HomeInitHelper(presenter).update {
            finish()
        }
    }

    private fun jumpDailyRewardAt() {
        val intent = Intent(this@RealPersonVerifySubmitActivity, DailyRewardActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing DailyRewardActivity in the task and clears
        // the activities above it, then this page finishes.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun jumpToVerifyCentrePage() {
        val intent = Intent(this@RealPersonVerifySubmitActivity, VerifyCentrePage::class.java)
        // Same pattern as jumpDailyRewardAt, targeting VerifyCentrePage.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun jumpToHomePage() {
        // Opens the home page after a one-second delay; this page itself is not finished here.
        ZyBaseAgent.HANDLER.postDelayed({
            MFGT.gotoHomeActivity(this@RealPersonVerifySubmitActivity)
        }, 1000)
    }

    private fun jumpToMinePage() {
        val activity = RealPersonVerifyActivity().mActivity
        if (activity != null) {
            activity.finish()
        }
        // Opens the Mine tab through MFGT.
        MFGT.gotoMineTabFra(this@RealPersonVerifySubmitActivity)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        // After the default back handling, also sends the finish event and refreshes home data
        // through backLastActivity.
        super.onBackPressed()
        backLastActivity()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
        // Records the current avatar path as failed at most once, then clears it so the next error
        // does not record it again.
        if (!TextUtils.isEmpty(currentIconLocalPath) && !failIconPathList.contains(
                currentIconLocalPath
            )
        ) {
            failIconPathList.add(currentIconLocalPath)
            currentIconLocalPath = ""
        }
        txt_verify_warning.text = msg
        visible(authedWarning)
        sure_verify_button.text = "我知道了"
        //缓存不合格的地址
        CacheData.verifyPhotoPathUrl = verifyPhotoPathSubmit
        CacheData.nowPhotoPathUrl = nowPhotoPath
        // After an error the button only acknowledges it and leaves the page; it no longer
        // submits.
        sure_verify_button.setOnClickListener {
            backLastActivity()
        }
    }

    override fun uploadUserAuthDataSuccess(code: Int, msg: String, dataRes: refreshHello2) {
        // On success the warnings are hidden, the pass notice is shown, avatar taps are disabled
        // and home data is reloaded.
        CacheData.showVerifyGirlDialog = true
        //合格，展示合格标识
        txt_verify_warning?.let { gone(it) }
        verifyPassRemind?.let { visible(it) }
        authedUpdateIconBg.let { gone(it) }
        authedRealWarningParent.let { gone(it) }
        authedWarning.let { gone(it) }

        // Removes the avatar click listener so the avatar cannot be changed after verification
        // passes.
        fl_now_header.setOnClickListener(null)
        val homePagePresenter = HomePagePresenter(null)
        HomeInitHelper(homePagePresenter).init()
        sure_verify_button.text = "我知道了"
        sure_verify_button.setOnClickListener {
            backLastActivity()
        }
    }

    override fun sendTaskRewardSuccess(taskInfoResponds: TaskInfoResponds) {
    }

    override fun setContactDetailsSuccess(code: Int, msg: String) {

    }

}
