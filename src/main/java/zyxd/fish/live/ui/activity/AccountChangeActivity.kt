/*
 * Shows the current phone-change title obtained through SetPresenter and offers a button that
 * opens ChangePhoneActivity. The presenter is attached in initView. onResume requests the settings
 * for CacheData.mUserId, so the text is fetched again each time the screen returns to the
 * foreground, including after coming back from the change page. On success, getSettingInfoSuccess
 * fills the text and wires the button. Errors go to SettingUtil.dealWithError.
 */
package zyxd.fish.live.ui.activity

import android.widget.TextView
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.SettingInfo
import com.callenia.baselibrary.utils.AppUtils
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.bean.User
import zyxd.fish.live.mvp.contract.SetContract
import zyxd.fish.live.mvp.presenter.SetPresenter
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.SettingUtil

/**
 * @desc 账号变更
 */
class AccountChangeActivity : BaseActivity(), SetContract.View {
    private val TAG = "AccountChangeActivity--"
    private val mPresenter by lazy { SetPresenter() }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_account_change
    }

    override fun initData() {
    }

    override fun start() {
    }

    override fun initView() {
        mPresenter.attachView(this)
        initBackView()
    }

    private fun initBackView() {
        val title = getString(com.zenvivik.jml.R.string.change_phone_title)
        AppUtil.initBackView(this, title, 0, true, null)
    }

    override fun getSettingInfoSuccess(settingInfo: SettingInfo) {
        findViewById<TextView>(R.id.account_change_phone)?.text = settingInfo.title
        // The click listener is attached only after a successful fetch, so the button does nothing
        // until then. Each later success replaces the listener.
        findViewById<TextView>(R.id.change_phone_btn)?.setOnClickListener {
            jumpToChangePhonePage()
        }
    }

    override fun getupdateSayHelloSuccess(settingInfo: HttpResult<*>) {

    }

    override fun showLoading() {
        BaseActivity@ this.showLoadingDialog()
    }

    override fun hideLoading() {
        BaseActivity@ this.hideLoadingDialog()
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
        SettingUtil.dealWithError(code, msgCode, this, msg)
    }

    override fun onResume() {
        super.onResume()
        // This request relies on mPresenter already having this view attached in initView.
        mPresenter.getSettingInfo(User(CacheData.mUserId))
    }

    private fun jumpToChangePhonePage() {
        AppUtils.startActivity(this,ChangePhoneActivity::class.java,false)
    }
}
