/*
 * Account-management screen that shows whether the user has a bound phone number and routes to a
 * bind or change-phone page, with an optional right-hand "注销" action opening an
 * account-cancellation web page. initView attaches the presenter and builds the title bar, start
 * asks the presenter for settings, and getSettingInfoSuccess renders the phone row from the
 * result. The cancellation URL is fetched on every onResume into resetAccountUrl, which the
 * title-bar click reads. A BindPhone event marks the cached settings as bound and re-renders the
 * row without a new request.
 */
package zyxd.fish.live.ui.activity

import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.TextView

import com.callenia.baselibrary.bean.HtmlInfo
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.SettingInfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.callback.EventType
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.BindPhone
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.LoginManger
import zyxd.fish.live.mvp.bean.User
import zyxd.fish.live.mvp.contract.SetContract
import zyxd.fish.live.mvp.presenter.SetPresenter
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.SettingUtil

class AccountManagerActivity : BaseActivity(), SetContract.View {
    /**
     * Kept after the first successful load so adminUpdate can re-render the phone row; null until
     * then.
     */
    private var mSettingInfo: SettingInfo? = null
    private val TAG = "AccountManagerActivity账户管理--"
    private val mPresenter: SetPresenter by lazy { SetPresenter() }

    //注销链接
    private var resetAccountUrl: String = ""
    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_account_manager
    }

    override fun initData() {
    }

    override fun initView() {
        // Must run before start triggers getSettingInfo, since results come back through this
        // view.
        mPresenter.attachView(this)
        initRest()
    }

    /**
     * 初始化UI结构
     */
    private fun initRest() {
        //获取开关，控制“注销”按钮的显示状况
        if (ConfigValue.isLimitPhone() && CacheData.isCheckServer) {
            // The right-hand "注销" label is shown when the phone-limit config and the check-server
            // flag are both set, or when InitConfig.isLoginOut returns true; otherwise an empty
            // label is passed.
            initBackView("注销")
            return
        }
        if (InitConfig.isLoginOut()) {
            initBackView("注销")
            return
        }
        initBackView("")
    }

    private fun initBackView(resTxt: String) {
        AppUtil.initBackView(this, "账户管理", 0, true, resTxt) {
            // The right-icon event opens the cancellation page only once requestHtmlInfo has
            // filled resetAccountUrl; a tap before that does nothing. Every other event closes the
            // screen.
            if (it == EventType.TOP_VIEW_RIGHT_ICON) {
                //打开web注销链接
                if (!TextUtils.isEmpty(resetAccountUrl)) {
                    AppUtil.jumpToMyWebPage(
                        this,
                        resetAccountUrl,
                        "注销",
                        false
                    )
                }
            } else {
                finish()
            }
        }
    }

    override fun start() {
        // Settings are requested for the cached user id, and the presenter reports back through
        // getSettingInfoSuccess or showError.
        val mUserInfo = User(CacheData.mUserId)
        mPresenter.getSettingInfo(mUserInfo)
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

    override fun getupdateSayHelloSuccess(settingInfo: HttpResult<*>) {
    }

    override fun getSettingInfoSuccess(settingInfo: SettingInfo) {
        //获取资料结果
        mSettingInfo = settingInfo
        // A sortOrder of 1 is treated as a bound phone, and title holds the text shown for it. Any
        // other value shows the not-bound string. Each call sets a new click listener, which
        // replaces the previous one, so re-rendering switches the row's target between
        // change-phone and bind.
        if (settingInfo.sortOrder == 1) {
            findViewById<TextView>(R.id.account_phone)?.text = settingInfo.title
            findViewById<FrameLayout>(R.id.account_phone_ll)?.setOnClickListener {
                jumpToChangePhonePage()
            }
        } else {
            findViewById<TextView>(R.id.account_phone)?.text = getString(com.zenvivik.jml.R.string.tv_no_bind)
            findViewById<FrameLayout>(R.id.account_phone_ll)?.setOnClickListener {
                jumpToBindPhonePage()
            }
        }
    }

    /**
     *  手机绑定成功之后的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adminUpdate(event: BindPhone) {
        // Does nothing if the settings have not loaded yet. Otherwise it forces the bound state
        // and reuses the success path, so the row shows settingInfo.title and switches to
        // change-phone.
        mSettingInfo?.apply {
            sortOrder = 1
        }
        mSettingInfo?.let { getSettingInfoSuccess(it) }
    }

    /**
     * 跳转到绑定手机号码页面
     */
    private fun jumpToBindPhonePage() {
        // The source name identifies this screen to LoginManger.
        LoginManger.startActivity(
            this,
            1,
            false,
            false,
            "AccountManagerActivity"
        )
    }

    /**
     * 获取注销链接
     */
    private fun requestHtmlInfo() {
        RequestManager.getHtmlUrl(CacheData.mUserId, object : RequestBack() {
            override fun onSuccess(
                `object`: Any,
                msg: String,
                code: Int,
                flag: Int
            ) {
                super.onSuccess(`object`, msg, code, flag)
                // The response is cast to HtmlInfo, and its logoutH5 field becomes the URL the
                // title-bar action opens.
                val htmlInfo = `object` as HtmlInfo
                resetAccountUrl = htmlInfo.logoutH5
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Refetched on every resume so the cancellation URL is loaded before the user can tap the
        // title-bar action.
        requestHtmlInfo()//获取web
    }

    /**
     * 跳转到换绑手机号码页面
     */
    private fun jumpToChangePhonePage() {
        AppUtils.startActivity(this, AccountChangeActivity::class.java, false)
    }
}
