/*
 * Runs the identity-verification screen: the user picks a portrait-side and an emblem-side ID card
 * photo, enters a name and an ID number, and ticks an agreement before submitting. Picking a photo
 * stores its local path, using the slot chosen before the gallery opened. Submitting validates the
 * input, then compresses and uploads both photos on separate coroutines. Each successful upload
 * calls uploadSuccess, and the second one sends the verification request through the presenter.
 * The request's result arrives in onSuccess or onFail, and onSuccess moves on to video
 * verification or back out of the screen.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.RealNameVerifyRequest
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.PicturePermissionListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectModeConfig
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.daltavia.pins_common.utils.PictureSelectorUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.bean.TextSpecialStyle
import zyxd.fish.live.callback.EventType
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.callback.NetCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.LoginManger
import zyxd.fish.live.mvp.contract.ApproveContract
import zyxd.fish.live.mvp.presenter.ApprovePresenter
import zyxd.fish.live.ui.view.IKnowDialog
import zyxd.fish.live.ui.view.SelectionDialog
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.HomeInitHelper
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils
import zyxd.fish.live.utils.showToast

/**
 * ApproveContract.View supplies the loading and error hooks the presenter calls, UploadListener
 * receives each photo upload's outcome, and NetCallback receives the final verification result.
 */
class RealNameVerifyActivity : BaseActivity(), ApproveContract.View, UploadListener, NetCallback {
    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_real_name_layout
    }

    override fun initData() {

    }

    /**
     * Lazily created and attached in initView, before any click handler can reach it.
     */
    private val mPresenter by lazy { ApprovePresenter() }

    private var source: String? = null//当前页面来源

    /**
     * The presenter is attached before the listeners are wired. When CacheData.mSex is 0, the
     * reminder dialog appears as soon as the screen opens.
     */
    override fun initView() {
        source = intent?.getStringExtra("source")
        mPresenter.attachView(this)
        initClickView()
        if (CacheData.mSex == 0) {
            val iKnowDialog = IKnowDialog(this)
            iKnowDialog.setSpecialTextColor(remindInfo)
            iKnowDialog.show()
        }
    }

    /**
     * Submit is refused with a toast while the agreement is unticked. The two photo slots close
     * the keyboard, then call picEvent with 0 for the portrait side or 1 for the emblem side.
     */
    private fun initClickView() {
        initBackView()
        findViewById<TextView>(R.id.realNameSubmit).setOnClickListener {
            if (!isAgreement) {
                ToastUtil.showToast("请您阅读以上内容，同意后才可以提交哦~")
                track(false, "用户未同意协议")
                return@setOnClickListener
            }
            submitEvent()
        }
        findViewById<ImageView>(R.id.realNameUploadCardPerson).setOnClickListener {
            AppUtils.closeKeyBord(this, findViewById<ImageView>(R.id.realNameUploadCardPerson))
            picEvent(0)
        }
        findViewById<ImageView>(R.id.realNameUploadCardNationEmb).setOnClickListener {
            AppUtils.closeKeyBord(this, findViewById<ImageView>(R.id.realNameUploadCardNationEmb))
            picEvent(1)
        }
        findViewById<TextView>(R.id.realCustomer).setOnClickListener {
            AppUtil.startCustomerWeb()
        }
        loadAgreementCheckIcon()
        loadAgreementContent()
        updateSubmitBtState()
    }

    /**
     * Starts false, so the submit button begins with the grey background and refuses submission
     * until the user ticks the box.
     */
    private var isAgreement = false

    /**
     * Picks icon resources by InitConfig.UI_TYPE, falling back to the default pair when the type
     * is neither UI4 nor UI11. The icon is drawn once here and redrawn on every toggle.
     */
    private fun loadAgreementCheckIcon() {
        var resIdCheck = com.zenvivik.jml.R.mipmap.threexdjy_agree_login_check
        var resIdUnCheck = com.zenvivik.jml.R.mipmap.threexdjy_agree_login_uncheck
        val uiType = InitConfig.UI_TYPE
        if (uiType == AppUiType.UI4) {
            resIdCheck = com.zenvivik.jml.R.mipmap.threexdjy_fate_item_chose_icon
            resIdUnCheck = com.zenvivik.jml.R.mipmap.threexdjy_fate_item_chose_normal_icon
        }

        if (uiType == AppUiType.UI11) {
            resIdCheck = AppUtils.getImageId("threexdjy_eleven_login_agreement_check_icon")
            resIdUnCheck = AppUtils.getImageId("threexdjy_eleven_login_agreement_uncheck_icon")
        }

        if (isAgreement) {
            findViewById<ImageView>(R.id.realNameAgreementCheckIcon).setBackgroundResource(resIdCheck)
        } else {
            findViewById<ImageView>(R.id.realNameAgreementCheckIcon).setBackgroundResource(resIdUnCheck)
        }
        // Tapping the text forwards to the parent's click, so the text and the row flip the same
        // isAgreement flag.
        findViewById<TextView>(R.id.realNameAgreementCheckContent).setOnClickListener {
            findViewById<LinearLayout>(R.id.realNameAgreementCheckParent).performClick()
        }
        findViewById<LinearLayout>(R.id.realNameAgreementCheckParent).setOnClickListener {
            // Flips the flag, then redraws the icon and the submit background so both match the
            // new value.
            isAgreement = !isAgreement
            if (isAgreement) {
                findViewById<ImageView>(R.id.realNameAgreementCheckIcon).setBackgroundResource(resIdCheck)
            } else {
                findViewById<ImageView>(R.id.realNameAgreementCheckIcon).setBackgroundResource(resIdUnCheck)
            }
            updateSubmitBtState()
        }
    }

    /**
     * Bolds the data items named in the consent text. The plain text set first is replaced by the
     * spanned copy at the end.
     */
    private fun loadAgreementContent() {
        findViewById<TextView>(R.id.realNameAgreementCheckContent).text = "我同意以下内容:根据法律法规的要求,我们将收集您的真实姓名、身份证号、人脸信息用于实名认证，认证信息将用于直播连麦、收益提现、根据证件信息更正性别等，与账号唯一绑定，我们会使用加密方式对您的认证信息进行严格保密。"
        val targetContent = "真实姓名、身份证号、人脸信息"
        // The index is searched in the same literal the SpannableString wraps, so it is valid for
        // setSpan. The span covers targetContent's 14 characters from that index.
        val startIndex = "我同意以下内容:根据法律法规的要求,我们将收集您的真实姓名、身份证号、人脸信息用于实名认证，认证信息将用于直播连麦、收益提现、根据证件信息更正性别等，与账号唯一绑定，我们会使用加密方式对您的认证信息进行严格保密。".indexOf(targetContent)
        val ssb = SpannableString("我同意以下内容:根据法律法规的要求,我们将收集您的真实姓名、身份证号、人脸信息用于实名认证，认证信息将用于直播连麦、收益提现、根据证件信息更正性别等，与账号唯一绑定，我们会使用加密方式对您的认证信息进行严格保密。")
        ssb.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + targetContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.realNameAgreementCheckContent).text = ssb
        findViewById<TextView>(R.id.realNameAgreementCheckContent).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Only changes the background colour. The button stays clickable, and its click handler checks
     * isAgreement again.
     */
    private fun updateSubmitBtState() {
        if (isAgreement) {
            findViewById<TextView>(R.id.realNameSubmit).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_ui1_radius40_b857f4_bg)
        } else {
            findViewById<TextView>(R.id.realNameSubmit).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_ui1_radius40_cccccc_bg)
        }
    }

    private fun track(isSuccess: Boolean, reason: String) {

        if (TextUtils.isEmpty(localPersonPath)) {
        } else {

        }

        if (TextUtils.isEmpty(localGuoHuiPath)) {
        } else {

        }

    }

    private fun initBackView() {
        // The EventType passed in is ignored; every back-arrow tap records the event and leaves
        // through backLastActivity.
        AppUtil.initBackView(this, "实名认证", 0, false) { type: EventType ->
            track(false, "顶部返回按钮")
            backLastActivity()
        }
    }

    /**
     * Re-runs the home initialisation with a fresh HomeInitHelper, then closes this screen.
     */
    private fun backLastActivity() {
        val fromActivity = intent.getStringExtra("fromActivity")
        HomeInitHelper(HomePagePresenter(null)).init()
        if ("VerifyCentrePage" == fromActivity) {
            finish()
        } else {
            finish()
        }
    }

    /**
     * Counts successful photo uploads within one submission. startSubmit resets it to 0, and
     * uploadSuccess sends the request when it reaches 2.
     */
    private var uploadPicCount = 0
    /**
     * currentSelectionPicType is set inside the permission callback, before the gallery opens,
     * because onActivityResult reads it to choose the slot. The request code 188 must match the
     * case there.
     */
    private fun picEvent(type: Int) {
        PermissionXUtil.check(this, {
            currentSelectionPicType = type
            PictureSelectorUtils.openGallery(this)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setPermissionsInterceptListener(PicturePermissionListener())
                .forResult(188)
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Checks run in order: the portrait path is set and the file exists, then the same for the
     * emblem side, then the name, then the ID number. The first failure shows a toast and returns.
     * The ID number must be exactly 18 characters, so a 15-character entry stops at the length
     * check. When CacheData.mSex is 1, submission starts at once. Otherwise the confirmation
     * dialog must report 1 first.
     */
    private fun submitEvent() {
        if (TextUtils.isEmpty(localPersonPath)) {
            showToast(this, this, "请上传证件人像面")
            track(false, "未上传证件人像面")
            return
        }
        if (!File(localPersonPath).exists()) {
            showToast(this, this, "请重新上传证件人像面")
            track(false, "上传的证件人像面已存在，重新上传")
            return
        }
        if (TextUtils.isEmpty(localGuoHuiPath)) {
            showToast(this, this, "请上传证件国徽面")
            track(false, "未上传证件国徽面")
            return
        }
        if (!File(localGuoHuiPath).exists()) {
            showToast(this, this, "请重新上传证件国徽面")
            track(false, "上传的证件国徽面已存在，重新上传")
            return
        }
        if (TextUtils.isEmpty(AppUtils.getEditText(findViewById<EditText>(R.id.realNameInput)))) {
            showToast(this, this, "请填写姓名")
            track(false, "未填写姓名")
            return
        }
        val cardId = AppUtils.getEditText(findViewById<EditText>(R.id.cardNumberInput))
        if (TextUtils.isEmpty(cardId)) {
            showToast(this, this, "请填写身份证号")
            track(false, "未填写身份证号")
            return
        } else if (cardId.length != 18) {
            showToast(this, this, "身份证号码填写格式错误")
            track(false, "身份证号长度错误")
            return
        }
        if (CacheData.mSex == 1) {
            startSubmit()
        } else {
            val selectionDialog = SelectionDialog(this, MsgCallback { msg ->
                if (msg == 1) {
                    startSubmit()
                }
            })
            selectionDialog.setSpecialTextColor(remindInfo)
            selectionDialog.show()
        }
    }

    /**
     * The counter is reset before either upload starts, so a success from this attempt can't be
     * added to a stale count. The "person" prefix on the first name lets uploadSuccess tell the
     * two results apart.
     */
    private fun startSubmit() {
        showLoading()
        uploadPicCount = 0
        showToast(this, this, "正在提交实名认证")
        mPresenter.setNetCallback(this)
        compressorImage(localPersonPath, "person${System.currentTimeMillis()}")
        compressorImage(localGuoHuiPath, "guohui${System.currentTimeMillis()}")
    }

    /**
     * Runs on GlobalScope, so each photo's job is independent and their completion order is not
     * fixed. A compressed file is uploaded to "approve_img/" as "<fileName>.png" with fileType 1,
     * and this activity receives the callback. A null file or a thrown exception hides the loading
     * dialog and shows the error toast.
     */
    private fun compressorImage(filePath: String, fileName: String) {
        GlobalScope.launch {
            try {
                AppUtil.compressImage(filePath) { file ->
                    if (file != null) {
                        UploadUtils.upload(
                            "approve_img/",
                            fileName + ".png",
                            file.absolutePath,
                            1,
                            this@RealNameVerifyActivity,
                            this@RealNameVerifyActivity,
                            CacheData.mUserId
                        )
                    } else {
                        // Loading is hidden on this path through compressException.
                        runOnUiThread { compressException() }
                        track(false, "图片压缩失败")
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.e(TAG, "实名认证异常:${e.message}")
                compressException()
                track(false, "身份证图片压缩异常：$fileName" + "_" + e.message)
            }
        }
    }

    /**
     * Shared failure path for compression: hides the loading dialog started in startSubmit and
     * asks the user to upload again.
     */
    internal fun compressException() {
        hideLoadingDialog()
        showToast(this, this, "证件资料上传异常，请重新上传")
    }

    /**
     * Only RESULT_OK results with request code 188 are handled. An empty or null selection returns
     * early and keeps any photo picked earlier. Otherwise the first path fills the slot recorded
     * in currentSelectionPicType and is previewed in that slot's ImageView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    val dataList = PictureSelectorUtils.getPhotoLocalPath(PictureSelector.obtainSelectorList(data))
                    if (dataList == null || dataList.isEmpty()) return

                    if (currentSelectionPicType == 0) {
                        // The !! throws if the selector's first entry is null.
                        localPersonPath = dataList[0]!!
                        loadImg(findViewById<ImageView>(R.id.realNameUploadCardPerson), localPersonPath)
                    } else {
                        localGuoHuiPath = dataList[0]!!
                        loadImg(findViewById<ImageView>(R.id.realNameUploadCardNationEmb), localGuoHuiPath)
                    }
                }
            }
        }
    }

    /**
     * Local paths of the chosen photos; empty until a photo is picked. submitEvent rejects empty
     * values and files that no longer exist.
     */
    private var localPersonPath = ""
    private var localGuoHuiPath = ""
    /**
     * 0 means the portrait slot; any other value means the emblem slot.
     */
    private var currentSelectionPicType = 0

    /**
     * Chooses between two GlideUtilNew loaders based on AppUtils.getMyGender().
     */
    private fun loadImg(img: ImageView, path: String?) {
        if (AppUtils.getMyGender() == 0) {
            GlideUtilNew.load(img, path)
        } else {
            GlideUtilNew.loadIcon(img, path)
        }
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Error handling is left entirely to SettingUtil.dealWithError.
     */
    override fun showError(code: Int, msgCode: Int, msg: String) {
        SettingUtil.dealWithError(code, msgCode, this, msg)
    }

    /**
     * Names reported back by uploadSuccess, later sent in the verification request.
     */
    private var picPersonPath = ""
    private var picGuoHuiPath = ""

    /**
     * Only fileType 1 counts. A name containing "person" fills the portrait slot, and any other
     * name fills the emblem slot. For example, the emblem upload finishes first (count 1,
     * picGuoHuiPath set), then the portrait one (count 2), and the request is sent. The name and
     * ID number are read from the fields at that moment, not at the time of the tap.
     */
    override fun uploadSuccess(fileName: String, fileType: Int) {
        if (fileType == 1) {
            uploadPicCount++
            if (fileName.contains("person")) {
                picPersonPath = fileName
            } else {
                picGuoHuiPath = fileName
            }
            if (uploadPicCount == 2) {
                mPresenter.setNetCallback(this)
                mPresenter.realNameVerify(
                    RealNameVerifyRequest(
                        CacheData.mUserId, findViewById<EditText>(R.id.realNameInput).text.toString(),
                        findViewById<EditText>(R.id.cardNumberInput).text.toString(),
                        picPersonPath, picGuoHuiPath
                    )
                )
            }
        }
    }

    /**
     * Hides the loading dialog; uploadPicCount is left as is until the next startSubmit resets it.
     */
    override fun uploadFail(errMsg: String) {
        showToast(this, this, errMsg)
        track(false, "上传图片失败：" + errMsg)
        hideLoading()
    }

    override fun uploadProgress(uploadSize: Long, totalSize: Long) {}
    override fun approveSuccess(any: Any) {}
    /**
     * Code 0 sets CacheData.realNameVerifyState to 2; any other code only records the failure. In
     * both cases, a videoVerifyState of 0 or 3 leads to gotoVideoVerifyPage, and any other value
     * returns through backLastActivity.
     */
    override fun onSuccess(code: Int, msg: String?) {
        showToast(this, this, "" + msg)
        if (code == 0) {
            CacheData.realNameVerifyState = 2
            track(true, "")
        } else {
            track(false, "认证失败：" + msg)
        }

        if (CacheData.videoVerifyState == 0 || CacheData.videoVerifyState == 3) {
            HomeInitHelper(HomePagePresenter(null)).init()
            gotoVideoVerifyPage()
        } else {
            backLastActivity()
        }
    }

    /**
     * A verifyType of 1 returns through backLastActivity. Any other value opens the next page via
     * LoginManger.startActivity with 3 and true.
     */
    private fun gotoVideoVerifyPage() {
        HomeInitHelper(HomePagePresenter(null)).init()
        if (CacheData.verifyType == 1) {
            backLastActivity()
        } else {
            LoginManger.startActivity(this, 3, true)
        }
    }

    /**
     * Shows the server message and keeps the screen open so the user can try again.
     */
    override fun onFail(code: Int, msg: String?) {
        track(false, "上传认证失败：" + msg)
        showToast(this, this, "" + msg)
    }

    override fun start() {
    }

    /**
     * Log prefix used when compression throws.
     */
    val TAG = "实名认证老页面--"

    /**
     * Builds a new list on every read: a red bold line and a plain bold line. It styles both the
     * opening IKnowDialog and the pre-submit SelectionDialog.
     */
    private val remindInfo: ArrayList<TextSpecialStyle>
        get() {
            val list = ArrayList<TextSpecialStyle>()
            val tipBean = TextSpecialStyle()
            tipBean.setColor("#FF0000")
            tipBean.setBold(true)
            tipBean.setContent("实名信息提交审核通过后，将不可修改")
            list.add(tipBean)
            val tipBean2 = TextSpecialStyle()
            tipBean2.setBold(true)
            tipBean2.setContent("实名认证信息必须和提现的微信账号实名信息相同")
            list.add(tipBean2)
            return list
        }

    /**
     * The default back handling runs first, then the same home re-initialisation and close as the
     * top back arrow.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backLastActivity()
    }
}
