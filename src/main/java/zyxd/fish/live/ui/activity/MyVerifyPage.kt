/*
 * Shows a verification page that embeds a MineVerifyView filled from UserSession values and routes
 * the view's item codes to page jumps or to back handling. On each resume while not logged in, it
 * asks LoginPresenter for a login built from the stored login type, phone and user id. A
 * successful response refreshes the view's video and real-name auth states from UserSession, and
 * moves on once both statuses are 1. Back handling is shared by the action bar, the system back
 * key and item code 3.
 */
package zyxd.fish.live.ui.activity

import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.callenia.baselibrary.bean.LoginResponse
import com.callenia.baselibrary.bean.VerifyInfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Cache
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.callback.ActionBarAction
import zyxd.fish.live.callback.ActionBarCallback
import zyxd.fish.live.manager.UserSession
import zyxd.fish.live.page.PageJumpUtil
import zyxd.fish.live.request.RequestCallback
import zyxd.fish.live.mvp.contract.BaseView
import zyxd.fish.live.mvp.contract.ViewContract
import zyxd.fish.live.mvp.bean.User
import zyxd.fish.live.mvp.presenter.LoginPresenter
import zyxd.fish.live.ui.view.ActionBar
import zyxd.fish.live.ui.view.MineVerifyView
import zyxd.fish.live.utils.ActivityListener
import zyxd.fish.live.utils.AppUtil

class MyVerifyPage : BaseActivity(), View.OnClickListener, BaseView, ViewContract.Callback,
    ActivityListener.Callback {
    /**
     * Created lazily; initView attaches this page to it as the view, and that happens before
     * onResume issues requestLogin.
     */
    private val mPresenter: LoginPresenter by lazy {
        LoginPresenter()
    }

    /**
     * Built on first access in initView, so it captures the session values at that moment; later
     * auth changes reach it only through setVideoAuth and setRealNameAuth in initInfo.
     */
    private val contentView: MineVerifyView by lazy {
        MineVerifyView(
            this,
            UserSession.getPhone(),
            UserSession.getRealAuthPath(),
            UserSession.getVideoAuthPath(),
            UserSession.getRealAuthStatus(),
            UserSession.getVideoAuthStatus(),
            UserSession.isLogin()
        )
    }

    override fun start() {

    }

    // Codes come from the verify view's items
    private fun doEvent(code: Int) {
        // Codes 0, 1 and 2 map to jumpPage targets 1, 2 and 3; code 3 goes through doBack; any
        // other code is ignored.
        when (code) {
            0 -> {
                PageJumpUtil.jumpPage(this, 1, true)
            }

            1 -> {
                PageJumpUtil.jumpPage(this, 2, true)
            }

            2 -> {
                PageJumpUtil.jumpPage(this, 3, true)
            }

            3 -> {
                doBack()
            }
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_my_verify_layout
    }

    override fun handleMsg(msg: Message?) {

    }

    override fun initData() {

    }

    override fun initView() {
        // Writes outLoginPage as false on entry; doBack writes it as true when leaving without a
        // login.
        AppUtils.cacheBaseInfoState(this, 1)
        Cache.getInstance(this).save("outLoginPage", false)
        mPresenter.attachView(this)
        findViewById<LinearLayout>(R.id.myVerifyContainer).addView(contentView)
        contentView.setCallback(object :
            ActionBar.ActionCallback {
            override fun onCallback(code: Int) {
                doEvent(code)
            }

        })
        // Checked once during setup; a later login does not change this row's visibility.
        if (UserSession.isLogin()) {
            findViewById<RelativeLayout>(R.id.myVerifyLine).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.myVerifyLine).visibility = View.GONE
        }
        initBackView()
    }

    private fun initBackView() {
        AppUtil.initTopView(this, "我要认证", false, object : ActionBarCallback {
            override fun callback(action: ActionBarAction) {
                if (action == ActionBarAction.TOP_VIEW_BACK) {
                    doBack()
                }
            }
        })
    }

    fun loginSuccess(user: User) {

    }

    fun newloginSuccess(info: LoginResponse) {

    }

    fun verifyInfoSuccess(info: VerifyInfo) {

    }

    /**
     * The default back handling runs first and doBack follows, so the finish or jump in doBack
     * comes after it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        doBack()
    }

    override fun onClick(v: View?) {

    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("认证页面onResume:userId:" + UserSession.getUserId() + " 登录类型:" + UserSession.getLoginType() + " 电话号码:" + UserSession.getPhone())
        // Only a session that is not logged in triggers a request; requestLogin gets 1 as its
        // third argument, and onFail only defers to the base callback.
        if (!UserSession.isLogin()) {
            mPresenter.requestLogin(
                this@MyVerifyPage,
                AppUtil.buildLoginRequest(this, UserSession.getLoginType(), UserSession.getPhone(), "", UserSession.getUserId()),
                1, object : RequestCallback() {
                    override fun onFail(msg: String?, code: Int, status: Int) {
                        super.onFail(msg, code, status)
                    }

                    override fun onSuccess(data: Any?, msg: String?, code: Int, status: Int) {
                        super.onSuccess(data, msg, code, status)
                        // data is cast to LoginResponse, so a null or any other type throws at
                        // this cast.
                        initInfo(data as LoginResponse)
                    }
                }
            )
            // Runs as soon as requestLogin returns, not inside the callback, so it does not wait
            // for the request's result.
            AppUtil.setLoginState(false, 0)
        }
    }

    /**
     * Both auth rows are refreshed from UserSession values rather than from fields of the
     * response.
     */
    private fun initInfo(response: LoginResponse) {
        LogUtil.d("认证刷新成功：")
        response.getBirthday()
        val authStatus = UserSession.getRealAuthStatus()
        LogUtil.d("实名认证状态:" + authStatus + " 视频认证状态:" + UserSession.getVideoAuthStatus())
        val videoPath = UserSession.getVideoAuthPath()
        contentView.setVideoAuth(videoPath, UserSession.getVideoAuthStatus())
        val realAuthPath = UserSession.getRealAuthPath()
        contentView.setRealNameAuth(realAuthPath, UserSession.getRealAuthStatus())
        // Not logged in yet and both verifications passed: move on
        if (!UserSession.isLogin()) {
            // Example: real-name status 1 and video status 1 call jumpAfterVerify(this, true, 5);
            // if either status is anything other than 1, the page stays open with the refreshed
            // rows.
            if (1 == UserSession.getRealAuthStatus()) {
                if (1 == UserSession.getVideoAuthStatus()) {
                    PageJumpUtil.jumpAfterVerify(this, true, 5)
                }
            }
        }
    }

    /**
     * A logged-in user just closes the page; otherwise fromMyVerify and the outLoginPage cache are
     * set before jumping to target 9.
     */
    private fun doBack() {
        LogUtil.d("认证页面是否已经登录:" + UserSession.isLogin())
        if (UserSession.isLogin()) {
            finish()
        } else {
            Constants.fromMyVerify = true
            Cache.getInstance(this).save("outLoginPage", true)
            PageJumpUtil.jumpPage(this, 9, true)
        }
    }

    fun getTelCodeSuccess() {
    }

    fun bindPhoneSuccess() {
    }

    /**
     * Errors are only logged; the view keeps whatever auth state it already showed.
     */
    override fun showError(code: Int, status: Int, msg: String) {
        LogUtil.d("认证刷新错误：")
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }
}
