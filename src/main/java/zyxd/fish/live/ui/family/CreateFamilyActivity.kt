/*
 * Runs the family-creation screen: the user picks a cover image, types a name of at most maxName
 * characters and taps create. The picker callback stores the chosen local path in mFamilyIcon, and
 * the delete button clears it. Create checks the cover first and then the name, and only then
 * uploads the image through UploadUtils under client/family_cover/. When the upload succeeds, the
 * listener builds the stored path, reads the name again and hands a CreateFamilyReq to
 * FamilyHomePresenter. The loading overlay is shown before the upload and closed here only when
 * the upload fails or the name has become empty.
 */
package zyxd.fish.live.ui.family

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.callenia.baselibrary.bean.CreateFamilyReq
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.TUIToastUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.UploadIconManager
import com.callenia.baselibrary.widget.round.RoundFrameLayout
import com.callenia.baselibrary.widget.round.RoundTextView
import com.zenvivik.jml.R
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper

import zyxd.fish.live.base.BasePage
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils

class CreateFamilyActivity : BasePage() {
    private val tag = "CreateFamilyActivity_"

    /**
     * Empty string means no cover is chosen; the create button checks this before anything else.
     */
    private var mFamilyIcon = "" // 本地图片地址
    private var mFamilyIconAli = "" // 阿里云地址
    private var mFamilyIconServer = "" // 服务器存储地址
    /**
     * One limit for two uses: the EditText length filter and the threshold for the "at most N
     * characters" toast, so changing it keeps both in step.
     */
    private var maxName = 10
    private val homePresenter by lazy { FamilyHomePresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.threexdjy_activity_create_family)
        initBackView()
        iniView()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initBackView() {
        findViewById<RelativeLayout>(R.id.topViewContainer)?.setBackgroundColor(Color.TRANSPARENT)
        findViewById<TextView>(R.id.topViewTitle)?.text = AppUtils.getString(R.string.family_create_title)
        findViewById<RelativeLayout>(R.id.topViewBack)?.setOnClickListener {
            finish()
        }
    }

    private fun iniView() {
        findViewById<EditText>(R.id.createFamilyNameEt)?.run {
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxName))
        }

        findViewById<RoundFrameLayout>(R.id.createFamilyUpload)?.setOnClickListener {
            val uploadIconManager = UploadIconManager()
            // The callback gets an empty path when picking fails; then the upload tile is shown
            // again and the preview and delete icons are hidden, which keeps the view matching
            // mFamilyIcon.
            uploadIconManager.getIconLocalPath(this@CreateFamilyActivity) { icon ->
                mFamilyIcon = icon
                if (icon.isEmpty()) {
                    ToastUtil.showToast("上传失败,请重新上传")
                    findViewById<ImageView>(R.id.createFamilyDel)?.gone()
                    findViewById<ImageView>(R.id.createFamilyImg)?.gone()
                    findViewById<RoundFrameLayout>(R.id.createFamilyUpload)?.visible()
                } else {
                    findViewById<ImageView>(R.id.createFamilyDel)?.visible()
                    findViewById<ImageView>(R.id.createFamilyImg)?.visible()
                    findViewById<RoundFrameLayout>(R.id.createFamilyUpload)?.gone()
                    // The preview is drawn with rounded corners (12) on all sides, while the
                    // upload tile is hidden so only one of the two shows at a time.
                    GlideUtilNew.loadRound(findViewById<ImageView>(R.id.createFamilyImg), icon, GlideEnum.ALL, 12)

                }
            }
        }
        // Resets the cover to the "none chosen" state, so the next create tap stops at the cover
        // check.
        findViewById<ImageView>(R.id.createFamilyDel)?.setOnClickListener {
            mFamilyIcon = ""
            findViewById<ImageView>(R.id.createFamilyDel)?.gone()
            findViewById<ImageView>(R.id.createFamilyImg)?.gone()
            findViewById<RoundFrameLayout>(R.id.createFamilyUpload)?.visible()
        }
        findViewById<TextView>(R.id.createFamilyAgreeTv)?.setOnClickListener {
            val url = GlobalHtmlHelper.familyCreateUrl
            // The commitment page opens only when a URL is configured; with an empty URL the tap
            // does nothing.
            if (url.isNoEmpty()) {
                AppUtil.jumpToMyWebPage(
                    this@CreateFamilyActivity,
                    url,
                    "家族长承诺书", false
                )
            }
        }


        findViewById<EditText>(R.id.createFamilyNameEt)?.let { addTextChangedListener(it) }
        findViewById<RoundTextView>(R.id.createFamilyBtn)?.setOnClickListener {
            val familyName = findViewById<EditText>(R.id.createFamilyNameEt)?.text.toString().trim()
            if (mFamilyIcon.isEmpty()) {
                ToastUtil.showToast("请上传家族封面")
            } else if (familyName.isEmpty()) {
                ToastUtil.showToast("请设置家族名字")
            } else { // 上传照片
                // The upload only starts here and runs asynchronously; creating the family happens
                // later in the listener's uploadSuccess.
                uploadFamilyIcon(mFamilyIcon)
                // The analytics events are sent right after the upload starts, not after the
                // family is created; sex 0 sends the female pair, and any other value sends the
                // male pair.
                when (CacheData.mSex) {
                    0 -> {
                        ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_CreatePage_createBT_female_pv.eventID)
                        ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_CreatePage_createBT_female_uv.eventID)
                    }
                    else -> {
                        ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_CreatePage_createBT_male_pv.eventID)
                        ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_CreatePage_createBT_male_uv.eventID)
                    }
                }
            }
        }
    }

    private fun addTextChangedListener(textView: EditText) {

        textView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Because the length filter caps the text at maxName, this is true only once the
                // text has reached exactly the cap, for example on typing the 10th character.
                if (s?.length!! >= maxName) {
                    TUIToastUtil.toastShortCenterMessage("最多只能输入${maxName}个字哦~")
                }
            }
        })
    }

    /*
     * 上传图片
     *
     * @param localPath
     * 本地路径
     */
    private fun uploadFamilyIcon(localPath: String) {
        MyLoadViewManager.show(this)
        val uploadListener = object : UploadListener {
            override fun uploadSuccess(file_name: String, index: Int) {
                // Both paths share the suffix prefix + userId + "_" + file_name. For user 42 and
                // file "123.png", the server path is "client/family_cover/42_123.png", and the
                // other path puts the source domain in front of it.
                mFamilyIconAli = DataUtil.getSourceDomain(
                    this@CreateFamilyActivity
                ) + "client/family_cover/" + CacheData.mUserId + "_" + file_name
                mFamilyIconServer = "client/family_cover/" + CacheData.mUserId + "_" + file_name
                // The name is read again at upload-success time because the user can edit it while
                // the upload is running.
                val familyName = findViewById<EditText>(R.id.createFamilyNameEt)?.text?.toString()?.trim()!!
                if (familyName.isEmpty()) {
                    MyLoadViewManager.close()
                    ToastUtil.showToast("请设置家族名字")
                    return
                }
                val createFamilyReq = CreateFamilyReq(CacheData.mUserId, familyName, mFamilyIconServer)
                homePresenter.createFamily(createFamilyReq, this@CreateFamilyActivity)
            }

            override fun uploadFail(errMsg: String) {
                MyLoadViewManager.close()
                ToastUtil.showToast("上传失败,请重新上传")
            }

            override fun uploadProgress(percent: Long, max: Long) {}
        }
        // The file name comes from the current time in milliseconds, so each tap uploads under a
        // new name and does not overwrite an earlier cover.
        val fileName = System.currentTimeMillis().toString() + ".png"
        val path = "client/family_cover/"
        UploadUtils.upload(path, fileName, localPath, 1, uploadListener, this, CacheData.mUserId)
    }



    override fun onDestroy() {
        super.onDestroy()
        // homePresenter is lazy, so calling it here creates it even if create was never tapped.
        homePresenter.onDestroy()
    }
}
