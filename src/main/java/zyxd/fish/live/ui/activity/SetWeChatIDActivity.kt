/*
 * Lets the user save a WeChat ID as a contact detail. A save tap reads the input, checks a
 * non-empty ID with isWeChatID, and sends it through DailyRewardPresenter.setContactDetails with
 * an empty code field. An empty input skips the check and is sent as empty. On success the value
 * is cached in CacheData: a non-empty ID opens a disclaimer dialog whose agree button closes the
 * page, while an empty one only shows a toast.
 */
package zyxd.fish.live.ui.activity

import android.app.Activity
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.callenia.baselibrary.bean.ChangeContactData
import com.callenia.baselibrary.bean.TaskInfoResponds
import com.callenia.baselibrary.bean.refreshHello2
import com.callenia.baselibrary.utils.AppUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.contract.DailyRewardContract
import zyxd.fish.live.mvp.presenter.DailyRewardPresenter
import zyxd.fish.live.ui.view.YuJDialog
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.showToast

/**
 * 设置微信号
 */
open class SetWeChatIDActivity : BaseActivity(), DailyRewardContract.View {

    private val TAG = "添加微信号"
    var mActivity: Activity? = null
    /**
     * The ID last read from the input. setContactDetailsSuccess relies on it matching what was
     * sent.
     */
    private var weChatId = ""
    private val mPresenter: DailyRewardPresenter by lazy { DailyRewardPresenter() }
    override fun initData() {
        mPresenter.attachView(this)
    }

    override fun initView() {
        mActivity = this
        initBackView()
        initAddWeChatIdView()
    }

    private fun initBackView() {
        // The title bar back action only finishes this activity.
        AppUtil.initBackView(this, "添加微信号", 0, false) {
            backLastActivity()
        }
    }

    private fun initAddWeChatIdView() {
        weChatId = AppUtils.getEditText(findViewById<EditText>(R.id.et_add_wechat_id))
        findViewById<TextView>(R.id.start_save_button).setOnClickListener {
            startSaveClick()
            // Tracking runs on every tap, even when validation rejects the ID.
            if (CacheData.mSex == 0) {
                AppUtil.trackEvent(this, "click_SaveWevhat_InSetContactDetails_Female")
            } else {
                AppUtil.trackEvent(this, "click_SaveWevhat_InSetContactDetails_Male")
            }
        }
    }

    private fun startSaveClick() {
        weChatId = AppUtils.getEditText(findViewById<EditText>(R.id.et_add_wechat_id))
        // An empty ID skips validation on purpose and still reaches the presenter, so the user can
        // save an empty value.
        if (weChatId.isNotEmpty()) {
            val msgWeChatId = isWeChatID(weChatId)
            // isWeChatID returns an empty string for a valid ID and an error message otherwise.
            if (!TextUtils.isEmpty(msgWeChatId)) {
                showToast(this, this, msgWeChatId)
                return
            }
        }
        mPresenter.setContactDetails(
            this,
            ChangeContactData(CacheData.mUserId, weChatId, "")
        )
    }

    /**
     * 检测微信号
     */
    private fun isWeChatID(wxId: String?): String {
        // Checks run in order: blank, too short, too long, then format. The first failure gives
        // its own message.
        if (wxId.isNullOrBlank()) {
            return "微信号不能为空"
        }
        if (wxId.length < 6) {
            return "微信号不能少于6个字符"
        }
        if (wxId.length > 20) {
            return "微信号不能大于20个字符"
        }
        // Must start with a letter followed by 5–19 letters, digits, '-' or '_', so 6–20
        // characters in all. For example, "a12345" passes, "1abcde" fails only here, and "abc" is
        // caught earlier by the length check.
        val pattern: Pattern = Pattern.compile("^[a-zA-Z]{1}[-_a-zA-Z0-9]{5,19}+\$")
        val matcher: Matcher = pattern.matcher(wxId)
        return if (!matcher.matches()) {
            "微信号格式错误，请重新输入"
        } else {
            ""
        }
    }

    /**
     * 免责声明弹窗
     */
    private fun showDisclaimerDialog() {
        val dialog = YuJDialog(this, com.zenvivik.jml.R.layout.threexdjy_dialog_set_wechat_disclaimer)
        // Closing only dismisses the dialog and leaves the page open. The ID is already saved at
        // this point.
        dialog.setOnClick(com.zenvivik.jml.R.id.img_add_wechat_id_close) {
            dialog.dismiss()
        }
        dialog.setOnClick(com.zenvivik.jml.R.id.btn_read_and_agree) {
            dialog.dismiss()
            // The success toast appears only after the user agrees, not when the server confirms.
            showToast(this, this, "微信号提交成功")

            jumpToSetContactInformationPage()
        }
        // Not cancelable, so only the close or agree buttons dismiss the dialog.
        dialog.setCancelable(false)
        dialog.show()
    }

    // 跳转到设置联系方式页面
    private fun jumpToSetContactInformationPage() {
        backLastActivity()
    }

    private fun backLastActivity() {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // backLastActivity runs after the default back handling.
        backLastActivity()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setContactDetailsSuccess(code: Int, msg: String) {
        // Cached before the branch, so an empty ID is stored too.
        CacheData.setWeChatId = weChatId
        //打开免责声明弹窗
        if (weChatId.isNotEmpty()) {
            showDisclaimerDialog()
        } else {
            // The empty case shows a toast and keeps the page open.
            showToast(this, this, "保存成功")
        }

        if (CacheData.mSex == 0) {
            AppUtil.trackEvent(this, "click_SuccessSaveWevhat_InSetContactDetails_Female")
        } else {
            AppUtil.trackEvent(this, "click_SuccessSaveWevhat_InSetContactDetails_Male")
        }
    }

    override fun sendTaskRewardSuccess(taskInfoResponds: TaskInfoResponds) {
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun start() {
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
        // Shows the server message. This method does not hide the loading dialog itself.
        showToast(this, this, msg)
    }

    override fun attachLayoutRes(): Int {
        // The layout comes from com.zenvivik.jml resources, while the view ids use this module's
        // R.
        return com.zenvivik.jml.R.layout.threexdjy_activity_set_wechat_id
    }

    override fun uploadUserAuthDataSuccess(code: Int, msg: String, dataRes: refreshHello2) {
    }

}
