/*
 * Runs a real-name identity check screen: the user agrees to the terms, enters a name and ID
 * number, picks face or ID-photo checking, and may upload both sides of an ID card. Text watchers
 * and image uploads keep the Next and Submit buttons' backgrounds current, while nextEvent and
 * submitEvent validate input before sending an AliSdkRequest through
 * RequestManager.aliYunCSSubmitAuth. The authType sent is chosen from
 * SwitchHelper.realNameAuthState, CacheData.authTag and nextTypeSubmit. Type 1 returns a verifyId
 * that starts ZIMFacade face verification, whose result code fills the result panel through
 * errorCode. Picked pictures are compressed and uploaded on a background coroutine, and their
 * views are updated through ZyBaseAgent.HANDLER.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.callenia.baselibrary.bean.AliSdkRequest
import com.callenia.baselibrary.bean.maplocation
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.PicturePermissionListener
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.luck.picture.lib.basic.PictureSelector
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.PictureSelectorUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.databinding.ThreexdjyActivityRealNameWomanLayoutBinding
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.HomeInitHelper
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils
import zyxd.fish.live.utils.showToast

/**
 * Holds the form state in plain fields; all request callbacks read the inputs and these fields
 * when they fire, not when the request starts.
 */
class RealNameVerifyWomanActivity : BaseActivity() {

    /**
     * Side of the card the next picked picture belongs to: 0 for the portrait side, set by
     * picEvent(0), and any other value for the emblem side.
     */
    internal var currentSelectionPicType = 0

    private var isAgreeChecked = false
    /**
     * Face checking is preselected; the two option handlers always set exactly one of
     * isFaceChecked and isPhotoChecked to true.
     */
    private var isFaceChecked = true
    private var isPhotoChecked = false

    /**
     * Becomes true only after the name and ID number pass the authType 0 check in nextEvent. From
     * then on, submitEvent requires both card images, updateSubmitButtonState tests the images
     * instead of the text fields, and openAliYunAuth sends authType 3.
     */
    private var nextTypeSubmit = false//标记是否进入证件图片提交步骤

    private var source: String? = null

    /**
     * The pic paths hold the bare file name reported by the upload and are sent to the server. The
     * local paths hold the full display URL and are what the emptiness checks in submitEvent and
     * updateSubmitButtonState read.
     */
    internal var picPersonPath = "" //证件人像路径,上传到后台
    internal var picGuoHuiPath = "" //证件国徽路径，上传到后台
    internal var localPersonPath = "" //证件人像面显示地址
    internal var localGuoHuiPath = "" //证件国徽面显示地址
    /**
     * Request code passed to the gallery; onActivityResult ignores results that carry any other
     * code.
     */
    private val CHOOSE_PICTURE = 10001
    /**
     * A missing "fromActivity" extra becomes the text "null" through toString, which simply fails
     * the "VerifyCentrePage" comparison.
     */
    private var fromActivity = ""
    /**
     * Shortest ID number length accepted by the focus check; submit only tests for emptiness.
     */
    private val cardIdLength = 15
    private lateinit var binding: ThreexdjyActivityRealNameWomanLayoutBinding

    override fun onCreateContentView(): Any {
        binding = ThreexdjyActivityRealNameWomanLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Sets up which sections show. When realNameAuthState is on, the user starts on the name
     * fields with the face/photo choice and Next, and Submit is hidden. Otherwise Submit shows at
     * once, authTag 2 hides the name fields and authTag 1 hides the card images. For example, with
     * the switch off and authTag 3, both sections and Submit are visible.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTitleBarTranslucent(binding.titleBar)
        source = intent?.getStringExtra("source")
        fromActivity = intent?.getStringExtra("fromActivity").toString()
        // Only a true extra shows the realNameHmt entry; a missing extra or a null intent leaves
        // it hidden.
        val artificialSubmitAuthSwitch = intent?.getBooleanExtra("artificialSubmitAuthSwitch", false) ?: false
        binding.realNameHmt.visibility = if(artificialSubmitAuthSwitch){
            View.VISIBLE
        } else {
            View.GONE
        }
        RealNameAuthClientSyncHelper.updateYiDunToken()

        if (SwitchHelper.realNameAuthState){
            binding.realNameLayout.visibility = View.VISIBLE
            binding.cardLl.visibility = View.GONE
        }else{
            binding.realNameLayout.visibility = if(CacheData.authTag ==2) View.GONE else View.VISIBLE
            binding.cardLl.visibility =if(CacheData.authTag ==1) View.GONE else View.VISIBLE
        }
        binding.realNameOptionLayout.visibility = if (SwitchHelper.realNameAuthState) View.VISIBLE else View.GONE
        binding.realNameSubmit.visibility = if (SwitchHelper.realNameAuthState) View.GONE  else View.VISIBLE
        initAgreeView()//初始化协议相关
        initClickView()//初始化点击事件

        updateNextButtonState()
        //添加标题栏返回
        binding.titleBar.setOnBackClickListener { backLastActivity() }
    }

    /**
     * Draws the image with 3dp rounded corners, then re-evaluates Submit, because in image mode
     * Submit's state depends on both local paths.
     */
    fun loadImg(img: ImageView, path: String) {
        ImageLoaderUtils.loadRoundIcon(
            img,
            path,
            ArmsUtils.dp2px(3f).toFloat()
        )
        updateSubmitButtonState()
    }

    //协议相关
    private fun initAgreeView() {
        // 点击复选框图标切换状态
        binding.realNameAgreeCheckIcon.setOnClickListener {
            // The icon and the whole agreement row share one flag, so a tap on either toggles the
            // same state.
            isAgreeChecked = !isAgreeChecked
            updateAgreeCheckIcon()
        }

        // 点击整个协议布局也可以切换状态
        binding.realNameAgreeLayout.setOnClickListener {
            isAgreeChecked = !isAgreeChecked
            updateAgreeCheckIcon()
        }

        updateAgreeCheckIcon() // 初始化时刷新一次，确保图标状态正确
        // Choosing face or photo sets the flags as a pair, which keeps the two options mutually
        // exclusive.
        binding.realFaceAgreeText.setOnClickListener {
            isFaceChecked = true
            isPhotoChecked = false
            updateFacePhotoRadioIcon()
        }

        binding.realPhotoAgreeText.setOnClickListener {
            isFaceChecked = false
            isPhotoChecked = true
            updateFacePhotoRadioIcon()
        }

        updateFacePhotoRadioIcon()
    }

    // 更新两个单选项的状态
    private fun updateFacePhotoRadioIcon() {
        // Both options use the same check and uncheck drawables as the agreement icon, drawn at
        // the start of each text.
        val checked = R.mipmap.threexdjy_real_rame_check_ic
        val unchecked = R.mipmap.threexdjy_real_rame_uncheck_ic
        binding.realFaceAgreeText.setCompoundDrawablesWithIntrinsicBounds(
            if (isFaceChecked) checked else unchecked, 0, 0, 0
        )
        binding.realPhotoAgreeText.setCompoundDrawablesWithIntrinsicBounds(
            if (isPhotoChecked) checked else unchecked, 0, 0, 0
        )
    }

    private fun updateAgreeCheckIcon() {
        if (isAgreeChecked) {
            binding.realNameAgreeCheckIcon.setImageResource(R.mipmap.threexdjy_real_rame_check_ic)
        } else {
            binding.realNameAgreeCheckIcon.setImageResource(R.mipmap.threexdjy_real_rame_uncheck_ic)
        }
    }

    /**
     * Wires the inputs and buttons. Both text fields share cardError, so whichever field last
     * changed or gained focus decides the message shown.
     */
    private fun initClickView() {
        //真实姓名获取焦点
        binding.realNameInput.addTextChangedListener(getTextChangeListener(0))
        // Focus only produces a hint: it clears the shared error and shows the name error when the
        // field is empty.
        binding.realNameInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.cardError.text = ""
                val name = AppUtils.getEditText(binding.realNameInput)
                if (TextUtils.isEmpty(name)) {
                    binding.cardError.text = getString(R.string.real_name_error)
                }
            }
        }

        //证件号码获取焦点
        binding.cardNumberInput.addTextChangedListener(getTextChangeListener(1))
        // The length test is applied only on focus. An entry of 14 characters shows
        // real_card_error, while 15 or more shows no message.
        binding.cardNumberInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.cardError.text = ""
                val cardNumber = AppUtils.getEditText(binding.cardNumberInput)
                if (TextUtils.isEmpty(cardNumber)) {
                    binding.cardError.text = getString((R.string.real_card_null))
                } else if (cardNumber.length < cardIdLength) {
                    binding.cardError.text = getString((R.string.real_card_error))
                }
            }
        }

        // submitEvent runs only when AppUtils.updateViewTime(1500) returns true; Next uses the
        // same gate.
        binding.realNameSubmit.setOnClickListener {
            //提交
            if (AppUtils.updateViewTime(1500)) {
                submitEvent()
            }
        }
        // The keyboard is closed before the gallery opens, and the side index passed here is
        // stored in currentSelectionPicType once the permission check passes.
        binding.cardPortraitUploadArea.setOnClickListener {
            AppUtils.closeKeyBord(this, binding.realNameUploadCardPerson)
            picEvent(0)
        }
        binding.cardEmblemUploadArea.setOnClickListener {
            AppUtils.closeKeyBord(this, binding.realNameUploadCardNationEmb)
            picEvent(1)
        }
        binding.realCustomer.setOnClickListener {
            //联系客服
            AppUtil.startCustomerWeb()
        }

        // Coming from "VerifyCentrePage" only closes this screen; any other origin goes to the
        // home screen.
        binding.realNameIKnow.setOnClickListener {
            if ("VerifyCentrePage" == fromActivity) {
                finish()
            } else {//跳转首页
                MFGT.gotoHomeActivity(this)
            }
        }

        binding.realNameNext.setOnClickListener {
            if (AppUtils.updateViewTime(1500)) {
                nextEvent()
            }
        }
        binding.realNameHmt.setOnClickListener {
            RealNameHmtActivity.start(this)
        }
    }

    private fun backLastActivity() {
        if ("VerifyCentrePage" == fromActivity) {
            finish()
        } else {
            finish()
        }
    }

    /**
     * 证件图片选择区域点击事件
     */
    private fun picEvent(type: Int) {
        // currentSelectionPicType is set inside the permission callback, so a denied permission
        // leaves the previous side unchanged. Errors thrown while opening the picker are caught
        // and shown as a toast.
        try {
            PermissionXUtil.check(this,
                {
                    currentSelectionPicType = type
                    PictureSelectorUtils.openGallery(this@RealNameVerifyWomanActivity)
                        .setSelectionMode(1)
                        .setPermissionsInterceptListener(PicturePermissionListener())
                        .forResult(
                            CHOOSE_PICTURE
                        )
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showToast("打开相机异常")
        }
    }

    internal fun track(isSuccess: Boolean, reason: String) {
    }

    /**
     * The checks run in order and stop at the first failure: agreement, then the name and ID
     * number unless authTag is 2, then both images when authTag is 2 or 3 or the photo path is
     * active.
     */
    private fun submitEvent() {
        if (!isAgreeChecked) {
            showToast(this, this, "请同意并勾选“认证协议”后再进行认证")
            track(false, "未勾选认证协议")
            return
        }
        //姓名验证
        if (CacheData.authTag != 2) {
            // Only emptiness is tested here; a short ID number still passes to the request.
            if (TextUtils.isEmpty(AppUtils.getEditText(binding.realNameInput))) {
                val nameError: String = getString(R.string.real_name_error)
                showToast(this, this, nameError)
                binding.cardError.text = getString(R.string.real_name_error)
                track(false, "未填写姓名")
                return
            }
            //验证证件号码
            if (TextUtils.isEmpty(AppUtils.getEditText(binding.cardNumberInput))) {
                val cardNull: String = getString((R.string.real_card_null))
                showToast(this, this, cardNull)
                binding.cardError.text = getString((R.string.real_card_null))
                track(false, "未填写身份证号")
                return
            }
        }

        //验证图片
        if (CacheData.authTag == 2 || CacheData.authTag == 3 || nextTypeSubmit){
            // The local paths are checked because they are set together with the uploaded file
            // names in uploadSuccess.
            if (TextUtils.isEmpty(localPersonPath)) {
                showToast(this, this, "请上传证件人像面")
                track(false, "未上传证件人像面")
                return
            }
            if (TextUtils.isEmpty(localGuoHuiPath)) {
                showToast(this, this, "请上传证件国徽面")
                track(false, "未上传证件国徽面")
                return
            }
        }

        // Validation only picks the route; openAliYunAuth decides which authType is sent.
        openAliYunAuth() //调起阿里云认证
    }

    /**
     * Only the first selected path is used, and a null or empty list is ignored without a message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_PICTURE) {
            val list: List<String>? =
                PictureSelectorUtils.getPhotoLocalPath(PictureSelector.obtainSelectorList(data))
            if (list != null && list.size > 0) {
                //图片压缩和上传
                compressorAdnUploadImage(list[0])
            }
        }
    }

    /**
     * The side is read into picType before the coroutine starts. Compression and upload then run
     * off the main thread, so view work is posted to ZyBaseAgent.HANDLER.
     */
    private fun compressorAdnUploadImage(filePath: String) {
        val picType = currentSelectionPicType
        GlobalScope.launch {
            try {
                AppUtil.compressImage(
                    filePath
                ) { file ->
                    if (file == null) {
                        // A failed compression ends the work silently, with no toast and no
                        // upload.
                        track(false, "图片压缩失败")
                        return@compressImage
                    }
                    val uploadListener: UploadListener = object : UploadListener {
                        override fun uploadSuccess(fileName: String, fileType: Int) {
                            if (TextUtils.isEmpty(fileName)) {
                                return
                            }
                            // Builds the display URL from the source domain. For example, with
                            // user id 42 and fileName "123.png" it is the domain followed by
                            // "approve_img/42_123.png". An empty fileName returns early and leaves
                            // both paths unchanged.
                            val localPath: String =
                                DataUtil.getSourceDomain(this@RealNameVerifyWomanActivity) + "approve_img/" + CacheData.mUserId + "_" + fileName
                            // The target side is the one recorded when the picture was picked,
                            // so overlapping uploads each go to their own side.
                            if (picType == 0) {
                                ZyBaseAgent.HANDLER.post(Runnable {
                                    loadImg(binding.realNameUploadCardPerson, localPath)
                                })
                                localPersonPath = localPath
                                picPersonPath = fileName
                            } else {
                                ZyBaseAgent.HANDLER.post(Runnable {
                                    loadImg(binding.realNameUploadCardNationEmb, localPath)
                                })
                                localGuoHuiPath = localPath
                                picGuoHuiPath = fileName
                            }
                        }

                        override fun uploadFail(errMsg: String) {
                            track(false, "图片上传失败：$errMsg")
                            ZyBaseAgent.HANDLER.post(Runnable {
                                ToastUtil.showToast(errMsg)
                            })
                        }

                        override fun uploadProgress(uploadSize: Long, totalSize: Long) {
                        }
                    }
                    // The stored name is the current time in milliseconds plus ".png", under the
                    // "approve_img/" folder, with the user id passed alongside.
                    UploadUtils.upload(
                        "approve_img/",
                        System.currentTimeMillis().toString() + ".png",
                        file.absolutePath,
                        1,
                        uploadListener,
                        this@RealNameVerifyWomanActivity,
                        CacheData.mUserId
                    )
                }
            } catch (e: Exception) {
                // Only exceptions thrown while starting compression reach this catch; an upload
                // failure is reported through uploadFail.
                e.printStackTrace()
                ZyBaseAgent.HANDLER.post(Runnable {
                    showToast(
                        this@RealNameVerifyWomanActivity,
                        this@RealNameVerifyWomanActivity,
                        "证件资料上传异常，请重新上传"
                    )
                })
            }
        }
    }

    // 提交请求，验证身份信息
    private fun openAliYunAuth() {
        // Chooses the authType. The photo path after Next sends 3. authTag 2 with the switch off
        // sends 2. Every other case sends 1, which needs non-empty ZIMFacade meta info. For
        // example, authTag 3 with the switch off goes through meta info as type 1 and carries both
        // uploaded file names.
        binding.cardError.text = ""
        if (nextTypeSubmit) {
            aliYunCSSubmitAuth("", 3)
            return
        }
        if (CacheData.authTag == 2 && !SwitchHelper.realNameAuthState) {
            aliYunCSSubmitAuth("", 2)
            return
        }
        // Meta info comes from the application context; if it is empty, no request is sent and the
        // user sees no message.
        val metaInfo = ZIMFacade.getMetaInfos(ZyBaseAgent.getApplication())
        if (!TextUtils.isEmpty(metaInfo)) {
            aliYunCSSubmitAuth(metaInfo, 1)
        } else {
            track(false, "阿里云认证信息返回空")
        }
    }

    /**
     * 阿里云认证-服务端对接
     *
     * @param metaInfo 初始化获取到的metaInfo
     */
    private fun aliYunCSSubmitAuth(metaInfo: String, authType: Int) {
        // Name and ID number are read from the fields when the request is built, so they are sent
        // even in modes where their layout is hidden.
        val name = AppUtils.getEditText(binding.realNameInput) //姓名
        val idCardNo = AppUtils.getEditText(binding.cardNumberInput) //身份证号
        val uid = CacheData.mUserId
        RequestManager.aliYunCSSubmitAuth(
            AliSdkRequest(
                uid,
                metaInfo,
                authType,
                name,
                idCardNo,
                picPersonPath,
                picGuoHuiPath
            ),
            object : RequestBack() {
                override fun onSuccess(obj: Any, msg: String, code: Int, flag: Int) {
                    super.onSuccess(obj, msg, code, flag)

                    // Types 2 and 3 end the flow by closing the screen once the server accepts
                    // them. Any other type needs a verifyId to continue.
                    if (authType == 2 || authType == 3) {
                        //类型2、3：提交成功后直接结束
                        track(true, "")
                        finish()
                    } else {
                        //其余类型：拿到verifyId后调起人脸认证
                        if (obj is maplocation && !TextUtils.isEmpty(obj.address)) {
                            val verifyId: String = obj.address
                            todoAuth(verifyId)
                            return
                        }
                        track(false, "阿里云认证失败：$msg")
                    }
                }

                // Server failures show their message in cardError and as a toast, through the
                // single-argument errorCode.
                override fun onFail(msg: String, code: Int, flag: Int) {
                    super.onFail(msg, code, flag)

                    track(false, "阿里云实名认证失败：$msg")
                    errorCode(msg)
                }
            })
    }

    /**
     * 开始做实名认证
     * @param verifyId 服务端返回的认证ID
     */
    private fun todoAuth(verifyId: String) {
        // Starts ZIMFacade verification with the server's verifyId, passing two color settings in
        // the config map. Creation or verify errors are caught and shown as a toast.
        try {
            val zim: ZIMFacade? = ZIMFacadeBuilder.create(this)
            val config: MutableMap<String, String> = HashMap()
            config.put("ext_params_key_face_progress_color", "#FF005A")
            config.put("ext_params_key_ocr_bottom_button_color", "#FF005A")
        // The callback hands every result code to errorCode with an empty message and returns
        // true.
        zim?.verify(verifyId, true, config
        ) { zimResponse ->
                errorCode(zimResponse.code, "")
                return@verify true
        }
        } catch (e: Exception) {
        e.printStackTrace()
            track(false, "阿里云实名认证异常：" + e.message)
        ToastUtil.showToast("认证失败，请退出重新开始")
    }
    }

    /**
     * 控制错误码
     *
     * @param code 状态码
     * @param msg 错误信息
     */
    private fun errorCode(code: Int, msg: String) {
        // Switches from the input panel to the result panel and reports the code through
        // syncAliAuthResult before picking the text. 1000 is the only success case; the other
        // listed codes each have their own toast, and any unlisted code falls to the generic
        // failure.
        binding.realNameInfoLl.visibility = View.GONE
        binding.realNameResultLl.visibility = View.VISIBLE
        RealNameAuthClientSyncHelper.syncAliAuthResult(code)
        when (code) {
            1000 -> {
                ToastUtil.showToast("刷脸成功")
                binding.realNameApproveIcon.setImageResource(R.mipmap.threexdjy_icon_approve_success)
                binding.realNameApprove.text = "认证成功"
                //认证成功刷新数据
                track(true, "")
                // After a success, the home data is reloaded through HomeInitHelper with a
                // presenter built from null.
                val mPresenter = HomePagePresenter(null)
                HomeInitHelper(mPresenter).init()
            }

            2003 -> {
                ToastUtil.showToast("客户端设备时间错误")
                binding.realNameApproveIcon.setImageResource(R.mipmap.threexdjy_icon_approve_fail)
                binding.realNameApprove.text = "认证失败"
                track(false, "阿里错误码：" + code + "_ " + "客户端设备时间错误")
            }

            2002 -> {
                ToastUtil.showToast("网络错误")
                binding.realNameApproveIcon.setImageResource(R.mipmap.threexdjy_icon_approve_fail)
                binding.realNameApprove.text = "认证失败"
                track(false, "阿里错误码：" + code + "_ " + "网络错误")
            }

            1001 -> {
                ToastUtil.showToast("系统错误")
                binding.realNameApproveIcon.setImageResource(R.mipmap.threexdjy_icon_approve_fail)
                binding.realNameApprove.text = "认证失败"
                track(false, "阿里错误码：" + code + "_ " + "系统错误")
            }

            1003 -> {
                ToastUtil.showToast("验证中断")
                binding.realNameApproveIcon.setImageResource(R.mipmap.threexdjy_icon_approve_fail)
                binding.realNameApprove.text = "认证失败"
                track(false, "阿里错误码：" + code + "_ " + "验证中断")
            }

            -3000 -> {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg)
                    binding.realNameApprove.text = msg
                    track(false, "阿里错误码：" + code + "_" + msg)
                } else {
                    binding.realNameApprove.text = "认证失败"
                    track(false, "阿里错误码：" + code + "_" + "认证失败")
                }
                binding.realNameApproveIcon.setImageResource(R.mipmap.threexdjy_icon_approve_fail)
            }

            else -> {
                // Any code not listed above, including codes that are not from face checking,
                // shows this generic face failure.
                ToastUtil.showToast("刷脸失败")
                binding.realNameApproveIcon.setImageResource(R.mipmap.threexdjy_icon_approve_fail)
                binding.realNameApprove.text = "认证失败"
                track(false, "阿里错误码：" + code + "_" + "刷脸失败")
            }
        }
    }

    /**
     * 用户滑动手机返回退出时调用
     */
    override fun onBackPressed() {
        // The parent back handling runs first, then the exit is recorded through track.
        super.onBackPressed()
        track(false, "用户滑动手机返回退出")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**输入框内容改变监听*/
    private fun getTextChangeListener(inputType: Int): TextWatcher {
        // inputType 0 watches the name and 1 the ID number. Other values do nothing.
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * Each edit rewrites the shared error line and refreshes both buttons, so clearing
             * either field greys out Next.
             */
            override fun afterTextChanged(s: Editable) {
                when (inputType) {
                    0 -> {
                        if (!TextUtils.isEmpty(s)) {
                            binding.cardError.text = ""
                        } else {
                            binding.cardError.text = getString(R.string.real_name_error)
                        }
                        updateSubmitButtonState()
                        updateNextButtonState()
                    }
                    1 -> {
                        if (!TextUtils.isEmpty(s)) {
                            binding.cardError.text = ""
                        } else {
                            // An empty ID field shows real_card_error here, while the focus check
                            // uses real_card_null for the same empty case.
                            binding.cardError.text = getString(R.string.real_card_error)
                        }
                        updateSubmitButtonState()
                        updateNextButtonState()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Runs the same agreement, name and ID checks as submitEvent, with no authTag condition. Face
     * choice goes straight to openAliYunAuth; photo choice first asks the server to check the name
     * and ID.
     */
    fun nextEvent(){
        if (!isAgreeChecked) {
            showToast(this, this, "请同意并勾选“认证协议”后再进行认证")
            track(false, "未勾选认证协议")
            return
        }
        if (!isFaceChecked && !isPhotoChecked) {
            showToast(this, this, "请选择“人脸认证”或“身份证图片认证”")
            track(false, "未选择认证方式")
            return
        }
        if (TextUtils.isEmpty(AppUtils.getEditText(binding.realNameInput))) {
            val nameError: String = getString(R.string.real_name_error)
            showToast(this, this, nameError)
            binding.cardError.text = getString(R.string.real_name_error)
            track(false, "未填写姓名")
            return
        }
        //验证证件号码
        if (TextUtils.isEmpty(AppUtils.getEditText(binding.cardNumberInput))) {
            val cardNull: String = getString((R.string.real_card_null))
            showToast(this, this, cardNull)
            binding.cardError.text = getString((R.string.real_card_null))
            track(false, "未填写身份证号")
            return
        }
        // With nextTypeSubmit still false, the face route reaches the authTag and meta-info
        // decision in openAliYunAuth.
        if (isFaceChecked ){
            //人脸认证
            openAliYunAuth()
        }else{
            //身份证图片认证
            aliYunCSSubmitAuthNext {
                // Runs only after the server answers with code 0. It swaps the text section for
                // the card images and shows Submit in place of the options, so a second request
                // later carries the uploaded files.
                binding.realNameLayout.visibility = View.GONE
                binding.cardLl.visibility = View.VISIBLE
                binding.realNameOptionLayout.visibility = View.GONE
                binding.realNameSubmit.visibility = View.VISIBLE
                // This flag is set last, after the layout swap, and makes the next submitEvent
                // send authType 3.
                nextTypeSubmit = true
            }
        }
    }

    /** 根据输入内容是否为空更新 realNameNext 的背景 */
    internal  fun updateNextButtonState() {
        // The background turns active only when both fields have text. Length is not checked.
        val name = AppUtils.getEditText(binding.realNameInput)
        val cardNumber = AppUtils.getEditText(binding.cardNumberInput)

        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cardNumber)) {
            binding.realNameNext.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg)
        } else {
            binding.realNameNext.setBackgroundResource(R.drawable.threexdjy_radius40_aeaeb2_bg)
        }
    }

    /** 根据输入内容是否为空更新 realNameSubmit 的背景 */
    internal fun updateSubmitButtonState() {
        // In image mode, meaning authTag 2 or the photo path, both local paths must be set.
        // Otherwise both text fields must be non-empty. For example, after Next in photo mode, one
        // uploaded side keeps Submit grey.
        val isValid = if (CacheData.authTag == 2 || nextTypeSubmit) {
            // 上传图片逻辑：两张都有值才算有效
            !TextUtils.isEmpty(localPersonPath) && !TextUtils.isEmpty(localGuoHuiPath)
        } else {
            // 插入信息逻辑：姓名和身份证号都非空才算有效
            val name = AppUtils.getEditText(binding.realNameInput)
            val cardNumber = AppUtils.getEditText(binding.cardNumberInput)
            !TextUtils.isEmpty(name) && !TextUtils.isEmpty(cardNumber)
        }

        if (isValid) {
            binding.realNameSubmit.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg)
        } else {
            binding.realNameSubmit.setBackgroundResource(R.drawable.threexdjy_radius40_aeaeb2_bg)
        }
    }


    /**
     * 提交姓名和身份证
     */
    private fun aliYunCSSubmitAuthNext(nextAction: Runnable?) {
        // Sends authType 0 with empty meta info and empty file names, only to check the name and
        // ID number.
        val name = AppUtils.getEditText(binding.realNameInput) //姓名
        val idCardNo = AppUtils.getEditText(binding.cardNumberInput) //身份证号
        val uid = CacheData.mUserId
        RequestManager.aliYunCSSubmitAuth(
            AliSdkRequest(
                uid,
                "",
                0,
                name,
                idCardNo,
                "",
                ""
            ),
            object : RequestBack() {
                override fun onSuccess(obj: Any, msg: String, code: Int, flag: Int) {
                    super.onSuccess(obj, msg, code, flag)
                    //0成功
                    if (code == 0) {
                        // Only code 0 counts as success. Any other code in a success response is
                        // shown as an error and the layout stays unchanged.
                        nextAction?.run()
                    }else{
                        errorCode(msg)
                        track(false, "校验身份信息失败：$msg")
                    }
                }

                override fun onFail(msg: String, code: Int, flag: Int) {
                    super.onFail(msg, code, flag)
                    track(false, "校验身份信息失败：$msg")
                    errorCode(msg)
                }
            })
    }

    /**
     * Writes the message into cardError and a toast. A null or empty message leaves both
     * untouched, so the failure shows nothing on screen.
     */
    private fun errorCode(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            binding.cardError.text = msg
            ToastUtil.showToast(msg)
        }
    }

    override fun initData() {
    }

}
