/*
 * Runs the help-and-feedback screen: the user writes a description of 10 to 100 characters, ticks
 * problem categories, optionally picks up to three images and submits. With images, each one is
 * uploaded through UploadUtils with this activity as listener, and every uploadSuccess adds the
 * returned name to mUploadImages. Once that count matches mSelectImages, commitReport joins the
 * categories and image names with "#" and passes a Report to ReportPresenter; reportSuccess then
 * closes the screen. A separate confirm dialog uploads device logs, limited to once per five
 * minutes by a stored timestamp.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.bean.Report
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.PicturePermissionListener
import com.callenia.baselibrary.widget.round.RoundRelativeLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.daltavia.pins_common.utils.PictureSelectorUtils
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.contract.ReportContract
import zyxd.fish.live.mvp.presenter.ReportPresenter
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils
import zyxd.fish.live.utils.log.XLogManager
import zyxd.fish.live.utils.showToast

class HelpActivity : BaseActivity(), ReportContract.View, UploadListener {
    /**
     * Holds the picker result for request 188. Each new pick replaces the whole list, and its size
     * is the count that uploadSuccess waits for before reporting.
     */
    private var mSelectImages: MutableList<LocalMedia?>? = ArrayList()
    /**
     * Holds the upload names gathered during the current submit. It is cleared when each submit
     * starts, so a retry after a failed upload counts from zero again.
     */
    private var mUploadImages: MutableList<String>? = ArrayList()
    private val mPresenter: ReportPresenter by lazy { ReportPresenter() }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_help
    }

    override fun start() {}
    override fun initData() {}
    private fun initBackView() {
        AppUtil.initBackView(this, "帮助与反馈", 0, false, null)
    }

    override fun initView() {
        // Attached before any button is wired, so a report sent from commitReport has a view to
        // call back.
        mPresenter.attachView(this)
        initBackView()
        val editText = findViewById<EditText>(R.id.et_reason)
        // The watcher both trims input to 100 characters and keeps the tv_progress counter
        // current.
        setMaxLength(editText, 100)
        // All three slots open the same picker, whose result replaces the whole selection rather
        // than filling only the tapped slot.
        findViewById<RoundRelativeLayout>(R.id.btn_upload_img_one).setOnClickListener {
            selectPic()
        }
        findViewById<RoundRelativeLayout>(R.id.btn_upload_img_two).setOnClickListener {
            selectPic()
        }
        findViewById<RoundRelativeLayout>(R.id.btn_upload_img_three).setOnClickListener {
            selectPic()
        }
        findViewById<TextView>(R.id.tvReportLog).setOnClickListener {
            showReportLogConfirmDialog()
        }
        findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            // Text shorter than 10 characters shows the report_act_hint toast instead of
            // submitting.
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_reason).text) && findViewById<EditText>(
                    R.id.et_reason
                ).text.length >= 10
            ) {
                showLoading()
                // Cleared so that uploadSuccess counts only the uploads started by this submit.
                mUploadImages!!.clear()
                // With images, the report waits until every upload reports success; with none, it
                // is sent at once.
                if (mSelectImages!!.size != 0) {
                    val paths = PictureSelectorUtils.getPhotoLocalPath(mSelectImages)
                    if (paths != null) {
                        run {
                            var i = 0
                            val len = paths.size
                            while (i < len) {
                                // The name is the current millisecond time with the index appended
                                // as digits, so files from one submit differ only in their last
                                // digit, e.g. time T and i = 2 gives T followed by "2.png".
                                UploadUtils.upload(
                                    "feedback/",
                                    "" + System.currentTimeMillis() + i + ".png",
                                    paths[i],
                                    1,
                                    this@HelpActivity,  /* listener = */
                                    this@HelpActivity,
                                    CacheData.mUserId
                                )
                                i++
                            }
                        }
                    }
                } else {
                    commitReport()
                }
            } else {
                showToast(
                    this@HelpActivity,
                    this@HelpActivity,
                    getString(com.zenvivik.jml.R.string.report_act_hint)
                )
            }
        }
    }

    /**
     * In this dialog the left button confirms and the right one cancels; only a true result starts
     * the log upload.
     */
    private fun showReportLogConfirmDialog() {
        val dialogConfig = CommonTipsDialogConfig(
            title = "",
            content = "即将上传设备日志，用于问题诊断",
            rightBtnText = "取消",
            leftBtnText = "确认上传"
        )
        
        CommonTipsDialog.newInstance(dialogConfig, "HelpActivity") { isYesClicked ->
            if (isYesClicked) {
                reportLog()
            }
        }.show(supportFragmentManager, "report_log_confirm_dialog")
    }

    /**
     * The upload runs only if no time is stored (0) or more than 300 whole seconds have passed. A
     * gap of 200 s gives 200 > 300, which is false, so the toast is shown; a gap of 301 s uploads.
     * This method only reads REPORT_LOG_TIME and never writes it.
     */
    private fun reportLog() {
        val tsLong = System.currentTimeMillis()
        val lastTime = MMKVCommonUtils.getLong(MMKVCommonKey.REPORT_LOG_TIME, 0)

        if (lastTime == 0L || ((tsLong - lastTime) / 1000) > 5 * 60) {
            //上传日志，将平台目前的日志进行上传操作
            XLogManager.loadLogFileUpload(
                2,
                true,
                "上传日志成功"
            )

        } else {
            ToastUtil.showToast("上报日志频繁，稍后再试")
        }
    }

    /**
     * Builds the Report from the checkbox states, the description text and the collected upload
     * names.
     */
    private fun commitReport() {
        val typeList: MutableList<String> = ArrayList()
        if (findViewById<CheckBox>(R.id.check_one).isChecked) {
            typeList.add(getString(com.zenvivik.jml.R.string.flash_back))
        }
        if (findViewById<CheckBox>(R.id.check_two).isChecked) {
            typeList.add(getString(com.zenvivik.jml.R.string.caton))
        }
        if (findViewById<CheckBox>(R.id.check_three).isChecked) {
            typeList.add(getString(com.zenvivik.jml.R.string.black_or_white_screen))
        }
        if (findViewById<CheckBox>(R.id.check_four).isChecked) {
            typeList.add(getString(com.zenvivik.jml.R.string.crash))
        }
        if (findViewById<CheckBox>(R.id.check_five).isChecked) {
            typeList.add(getString(com.zenvivik.jml.R.string.ui_error))
        }
        if (findViewById<CheckBox>(R.id.check_six).isChecked) {
            typeList.add(getString(com.zenvivik.jml.R.string.tv_other))
        }
        // Each label gets "#" appended and the last one is then cut off. Ticking boxes one and
        // three gives "<flash_back>#<black_or_white_screen>"; ticking none leaves an empty string.
        var type = StringBuffer()
        for (s in typeList) {
            type.append(s).append("#")
        }
        if (type.toString().isNotEmpty()) {
            type = StringBuffer(type.substring(0, type.length - 1))
        }
        // Image names are joined the same way, in the order their uploads finished, which can
        // differ from the order they were picked.
        val imgUrl = StringBuffer()
        for (url in mUploadImages!!) {
            imgUrl.append(url).append("#")
        }
        var imageUrl = ""
        if (!TextUtils.isEmpty(imgUrl.toString())) {
            imageUrl = imgUrl.substring(0, imgUrl.length - 1)
        }
        mPresenter.report(
            Report(
                CacheData.mUserId,
                0,
                type.toString(),
                findViewById<EditText>(R.id.et_reason).text.toString(),
                imageUrl,
                2
            )
        )
    }

    /**
     * The gallery opens only after the storage permission check, allows at most three picks, and
     * returns under request code 188 to onActivityResult.
     */
    private fun selectPic() {
        PermissionXUtil.check(this , { PictureSelectorUtils.openGallery(this)
                .setMaxSelectNum(3)
                .setPermissionsInterceptListener(PicturePermissionListener())
                .forResult(188) } , Manifest.permission.WRITE_EXTERNAL_STORAGE)

    }

    private fun setMaxLength(
        editText: EditText,
        maxLength: Int
    ) {
        // The check runs in onTextChanged, so it catches pastes as well as typing.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                val strContent = charSequence.toString()
                val strLength = strContent.length
                // Input over the limit is cut to its first maxLength characters and the cursor is
                // moved to the end. Calling setText fires this callback again with a length within
                // the limit, and that second call's else branch updates the counter; a
                // 105-character paste ends as "100/100".
                if (strLength > maxLength) {
                    val strNewContent = strContent.substring(0, maxLength)
                    editText.setText(strNewContent)
                    editText.requestFocus()
                    editText.setSelection(editText.text.length)
                    showToast(this@HelpActivity,
                        this@HelpActivity,
                        getString(com.zenvivik.jml.R.string.most_one_hundred_char)
                    )
                } else {
                    // The "/100" suffix is fixed text and does not follow the maxLength argument.
                    findViewById<TextView>(R.id.tv_progress).text =
                        strContent.length.toString() + "/100"
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * Shows the success toast, then closes the screen so it cannot be submitted a second time.
     */
    override fun reportSuccess() {
        showToast(this, this , getString(com.zenvivik.jml.R.string.feedback_success))
        finish()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
        SettingUtil.dealWithError(code, msgCode, this, msg)
    }

    /**
     * Called once per finished file. When the collected count reaches the selection size, the
     * report is sent, so it goes out only once per submit. A failed file adds nothing, so that
     * submit never reaches commitReport.
     */
    override fun uploadSuccess(fileName: String, fileType: Int) {
        mUploadImages!!.add(fileName)
        if (mUploadImages!!.size == mSelectImages!!.size) {
            commitReport()
        }
    }

    override fun uploadProgress(uploadSize: Long, totalSize: Long) {}
    /**
     * Hides the loading dialog and shows the error toast, while uploads that have already started
     * are not stopped.
     */
    override fun uploadFail(errMsg: String) {
        hideLoadingDialog()
        showToast(
            this,
            this,
            getString(com.zenvivik.jml.R.string.pic_upload_error)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // The picker result replaces the old selection, and all three previews are cleared
                // first so that picking fewer images leaves no stale thumbnails.
                mSelectImages = PictureSelector.obtainSelectorList(data)
                findViewById<ImageView>(R.id.iv_select_one).setImageDrawable(null)
                findViewById<ImageView>(R.id.iv_select_two).setImageDrawable(null)
                findViewById<ImageView>(R.id.iv_select_three).setImageDrawable(null)
                val paths =
                    PictureSelectorUtils.getPhotoLocalPath(mSelectImages)
                if (paths != null) {
                    run {
                        var i = 0
                        val len = paths.size
                        while (i < len) {
                            // Indexes 0 to 2 map to the three preview slots in order; any further
                            // index is skipped, and the picker caps a selection at three.
                            when (i) {
                                0 -> {
                                    val imgOne = findViewById<ImageView>(R.id.iv_select_one)
                                    loadImg(imgOne , paths[i])
                                }
                                1 -> {
                                    val imgTwo = findViewById<ImageView>(R.id.iv_select_two)
                                    loadImg(imgTwo , paths[i])
                                }
                                2 -> {
                                    val imgThree = findViewById<ImageView>(R.id.iv_select_three)
                                    loadImg(imgThree , paths[i])
                                }
                            }
                            i++
                        }
                    }
                }
            }
        }
    }

    /**
     * The loader depends on AppUtils.getMyGender(): a result of 0 uses GlideUtilNew.load and any
     * other value uses loadIcon.
     */
    private fun loadImg(img : ImageView, path: String) {
        if (AppUtils.getMyGender() == 0) {
            GlideUtilNew.load(
                img ,
                path
            )
        } else {
            GlideUtilNew.loadIcon(
                img ,
                path
            )
        }
    }
}
