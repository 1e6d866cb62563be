/*
 * Builds the settings screen: initView wires the click rows to other pages and sets which rows are
 * visible from cached config flags, then starts a version check. The version check goes through
 * FindPresenter. Its result is kept in mInfo, shows the update badge, and is later passed to the
 * about page. The pending request is held in versionCheckDisposable, which is disposed before each
 * new request and in onDestroy. ChangeNetHelper is initialised on every resume and finished on
 * both back paths, and a main-thread EventBus handler shows or hides the network-switch row.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.VersionCheck
import com.callenia.baselibrary.bean.VersionInfo
import com.callenia.baselibrary.event.EventDomainState
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.SystemUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.daltavia.frame.utils.MMKVUtils
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.ChangeNetHelper
import zyxd.fish.live.manager.LoginOutManager
import zyxd.fish.live.mvp.bean.User
import zyxd.fish.live.mvp.presenter.FindPresenter
import zyxd.fish.live.page.NotifyMsgPage
import zyxd.fish.live.page.YoungModelPage
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.MFGT

class SettingActivity : BaseActivity() {
    private val TAG: String = "SettingActivity"
    /**
     * Latest VersionInfo from a successful check. It stays null until onSuccess runs, and while it
     * is null the about page receives no version parameters.
     */
    private var mInfo: VersionInfo? = null
    /**
     * Handle to the version-check request. It is disposed before a new request replaces it and
     * when the activity is destroyed.
     */
    private var versionCheckDisposable: Disposable? = null

    override fun initView() {
        // Cleared so that a result from an earlier initView is not forwarded to the about page
        // before the new check answers.
        mInfo = null
        initAccountView()
        initBackView()
        initClickListener()
        MMKVUtils.getString("sp_country", "CN")
        val version = findViewById<TextView>(R.id.aboutUsVersion)
        version.text = "当前版本:" + SystemUtil.getAppVer()
        // The request is sent only after the views are bound, because its success callback looks
        // up aboutUsToast.
        checkUpdate()
        initState()
        initNotifyMsg()
        initYoungModel()
    }

    private fun initState() {
        initHello()
    }

    private fun initHello() {
        val fragment_private = findViewById<FrameLayout>(R.id.layout_private)
        fragment_private.setOnClickListener {
            val intent = Intent(this, PrivateSetActivity::class.java)
            startActivity(intent)
        }
    }

    private fun checkUpdate() {
        val appVer = SystemUtil.getAppVer()
        // Mixes fixed channel, package and version strings with live values: the installed app
        // version, the cached user id, the device model and the OS release.
        val versionCheck = VersionCheck(
            "jml_huawei",
            appVer, CacheData.mUserId,
            "com.zenvivik.jml",
            Build.MODEL,
            Build.VERSION.RELEASE,
            "3.7.0"
        )

        versionCheckDisposable?.dispose() // 避免重复请求
        val findPresenter = FindPresenter()
        versionCheckDisposable = findPresenter.checkVersion(
            this,
            versionCheck,
            object : RequestBack() {
                // Failure is only passed to the base class. The badge stays as laid out and mInfo
                // keeps whatever it held.
                override fun onFail(msg: String?, code: Int, flag: Int) {
                    super.onFail(msg, code, flag)
                }

                override fun onSuccess(obj: Any?, msg: String?, code: Int, flag: Int) {
                    super.onSuccess(obj, msg, code, flag)
                    // Relies on the presenter delivering a VersionInfo on success, since the cast
                    // is unchecked.
                    mInfo = obj as VersionInfo
                    // Field a is used as the update code. Any nonzero value, for example 1, shows
                    // the badge, while 0 leaves it unchanged.
                    if (mInfo?.a != 0) {
                        findViewById<View>(R.id.aboutUsToast).visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun initBackView() {
        // The toolbar back action finishes ChangeNetHelper before the activity, as onBackPressed
        // does, so both exit paths end the helper started in onResume.
        AppUtil.initBackView(this, "设置", 0, false) {
            ChangeNetHelper.finish()
            finish()
        }
    }

    private fun initClickListener() {
        findViewById<View>(R.id.useListLayout).setOnClickListener {
            // A null or empty URL makes the click do nothing.
            GlobalHtmlHelper.personalInfoUrl?.let {
                if (it.isNotEmpty()) {
                    AppUtils.jumpToMyWebPage(
                        this,
                        it,
                        "",
                        false
                    )
                }
            }
        }

        findViewById<View>(R.id.useShareLayout).setOnClickListener {
            GlobalHtmlHelper.infoSharingUrl?.let {
                if (it.isNotEmpty()) {
                    AppUtils.jumpToMyWebPage(
                        this,
                        it,
                        "",
                        false
                    )
                }
            }
        }

        findViewById<LinearLayout>(R.id.CommonUse).setOnClickListener {
            startActivity(Intent(this, FateAngelSetActivity::class.java))
        }

        //退出登录，
        findViewById<View>(R.id.btn_login_out).setOnClickListener {
            // Logout runs only from the dialog's confirm callback, with type 1 and a fixed reason
            // text.
            val dh = DialogHelper()
            dh.loginOutRetentionDialog(this) {
                LoginOutManager.loginOut(
                    this,
                    1,
                    "退出账号"
                )
            }
        }
        findViewById<View>(R.id.layout_about_app).setOnClickListener {
            // Keys code, desc, url and title map from fields a to d. When no check has succeeded
            // yet, the map is sent empty.
            val params = HashMap<String, Any?>()
            mInfo?.let {
                params["code"] = it.a
                params["desc"] = it.b
                params["url"] = it.c
                params["title"] = it.d
            }
            AppUtils.startActivity(
                this@SettingActivity, AboutAppActivity::class.java, params, false
            )
        }
        findViewById<View>(R.id.layout_help_and_feedback).setOnClickListener {
            MFGT.gotoHelpActivity(this@SettingActivity)
        }
        findViewById<View>(R.id.layout_black_list).setOnClickListener {
            MFGT.gotoRelationActivity(
                this@SettingActivity,
                4,
                true
            )
        }
        findViewById<View>(R.id.bind_phone_ll).setOnClickListener {
            AppUtils.startActivity(
                this@SettingActivity, AccountManagerActivity::class.java, false
            )
        }
        findViewById<View>(R.id.layout_cache).setOnClickListener {
            val intent =
                Intent()
            // Builds a package: URI for this app, so the system application-details screen opens
            // for this package. The screen is launched in a new task.
            val packageUri: Uri = Uri.fromParts("package", packageName, null)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = packageUri
            startActivity(intent)
        }
        findViewById<View>(R.id.layout_price_set).setOnClickListener {
            MFGT.gotoVisualSettingActivity(this@SettingActivity)
            // Tracking fires only when mSex is 1, but the navigation above happens for every user.
            if (CacheData.mSex == 1) {
                AppUtil.trackEvent(
                    this,
                    "click_ChargeSetting_InMyPage_Male"
                )
            }
        }
        findViewById<View>(R.id.layout_beauty_set).setOnClickListener {
            openBeautySetting()
        }
        //实名认证
        findViewById<View>(R.id.layout_verify).setOnClickListener {
            if (CacheData.mSex == 1) {
                AppUtil.trackEvent(
                    this,
                    "click_Certification_InMyPage"
                )
            }
            // Opens the page by its name string with no class, relying on AppUtils to resolve
            // "VerifyCentrePage".
            AppUtils.startActivity(this, null, "VerifyCentrePage")
        }
    }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_setting
    }

    override fun initData() {
    }

    override fun start() {
        val user = User()
        user.a = CacheData.mUserId
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once. It is paired with ChangeNetHelper.finish in
        // onBackPressed and the toolbar back action.
        initChangeNet()
    }

    override fun onDestroy() {
        // Disposing here stops the stored request before the activity goes away. The reference is
        // nulled so nothing keeps it.
        versionCheckDisposable?.dispose()
        versionCheckDisposable = null
        ToastUtil.cancel()
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    private fun openBeautySetting() {
        val spB = getSharedPreferences(
            "kotlin_demo_file",
            Context.MODE_PRIVATE
        )
        spB.getBoolean("iswindow", false)
        // During a video call the method returns with a toast before any camera permission request
        // is made.
        if (Constants.videoCalling) {
            ToastUtil.showToast("正在通话中，请稍后重试")
            return
        }
        // Runs the launch only after CAMERA is granted. mSex 0 opens BeautyActivityTencent, and
        // any other value opens BeautyActivityManTencent.
        PermissionXUtil.check(this, {
            if (CacheData.mSex == 0) {
                AppUtils.startActivity(
                    this,
                    BeautyActivityTencent::class.java,
                    false
                )
            } else {
                AppUtils.startActivity(
                    this,
                    BeautyActivityManTencent::class.java,
                    false
                )
            }
        }, Manifest.permission.CAMERA)
    }

    /**
     * 绑定手机号
     */
    private fun initAccountView() {
        val accountView = findViewById<RelativeLayout>(R.id.bind_phone_ll)
        // When isLimitPhone is true, the bind-phone row is hidden and the reset row is shown
        // instead. The reset click does nothing while resetUrl is empty. Otherwise the reverse
        // visibility is set.
        if (ConfigValue.isLimitPhone()) {
            accountView.visibility = View.GONE
            findViewById<LinearLayout>(R.id.btn_reset).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.btn_reset).setOnClickListener {
                if (!TextUtils.isEmpty(Constants.resetUrl)) {
                    AppUtil.jumpToMyWebPage(
                        this@SettingActivity, Constants.resetUrl, "注销", false
                    )
                }
            }
        } else {
            accountView.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.btn_reset).visibility = View.GONE
        }
    }

    private fun initNotifyMsg() {
        findViewById<LinearLayout>(R.id.notifyMsgLayout).setOnClickListener {
            startActivity(Intent(this, NotifyMsgPage::class.java))
        }
    }

    private fun initYoungModel() {
        // The visibility follows youngSetting, but the click listener below is attached in both
        // cases.
        if (CacheData3.youngSetting) {
            findViewById<LinearLayout>(R.id.youngModelLayout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.youngModelLayout).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.youngModelLayout).setOnClickListener {
            startActivity(Intent(this, YoungModelPage::class.java))
        }
    }

    /**
     * 初始化切换网络
     */
    private fun initChangeNet() {
        //初始化切换网络模块
        ChangeNetHelper.init()
    }

    override fun onBackPressed() {
        // ChangeNetHelper is finished after the default back handling, mirroring the toolbar back
        // action.
        super.onBackPressed()
        ChangeNetHelper.finish()
    }

    /**
     * Runs on the main thread. When isUseful is true the row is hidden. When it is false the row
     * is shown and given a click listener to ChangeNetPage, replacing any earlier listener on each
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventDomain(event: EventDomainState) {
        val s = event.isUseful
        if (s) {
            findViewById<FrameLayout>(R.id.layout_changeNet_set).gone()
        } else {
            val layout = findViewById<FrameLayout>(R.id.layout_changeNet_set)
            layout.visible()
            layout.setOnClickListener {
                AppUtils.startActivity(this, ChangeNetPage::class.java, false)
            }
        }
    }

}
