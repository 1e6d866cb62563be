/*
 * Holds this build's fixed package settings and feature switches, read by the rest of the app
 * through static calls. initBaseInfo copies the package name, channel, version and UI type into
 * ConfigValue, so it must run before code that reads them. getServer picks the server domain once
 * and caches it.
 */
package zyxd.fish.live.manager

import android.app.Activity
import android.content.Context
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.SystemUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import zyxd.fish.live.callback.MsgCallback

/**
 * 本渠道包(com.zenvivik.jml / jml_huawei)的基础配置与开关
 */
object InitConfig {

    @JvmField
    var UI_TYPE: AppUiType = ConfigValue.UI_TYPE

    // 视频页禁止截屏录屏
    @JvmField
    val VIDEO_PAGE_FORBID = true

    // 缓存的服务器地址，换域名时置空
    @JvmField
    var mBaseUrl: String? = null

    // 切换节点后的域名
    @JvmField
    var changeNetDomain: String? = null

    /**
     * 初始化包名、渠道、版本与 UI 类型
     */
    @JvmStatic
    fun initBaseInfo() {
        val app = ZyBaseAgent.getApplication()
        // The package name falls back to the fixed one when no application is available yet.
        ConfigValue.PKG_NAME = app?.packageName ?: "com.zenvivik.jml"
        ConfigValue.setCHANNEL("jml_huawei")
        CacheData3.CHANNEL = "jml_huawei"
        ConfigValue.versionName = "3.7.3"
        ConfigValue.developCode = SystemUtil.getAppCode().toString()
        ConfigValue.APP_NAME = app?.applicationInfo?.loadLabel(app.packageManager)?.toString()
        ConfigValue.UI_TYPE = UI_TYPE
        // The number is the digits of the UI type's enum name read as an integer; a name like
        // STYLE_12 gives 12. A name with no digits makes toInt throw.
        ConfigValue.uiType_int = UI_TYPE.name.filter { it.isDigit() }.toInt()
    }

    /**
     * 初始化关于登录的配置：未登录时先开始域名检查
     */
    @JvmStatic
    fun init(activity: Activity?, isLogin: Boolean) {
        // Only a start without login begins the domain check; with login this does nothing.
        if (!isLogin) FishInitManager().isInit(null)
    }

    /**
     * 域名检查是否完成：1 完成，0 失败
     */
    @JvmStatic
    fun isInit(back: MsgCallback?) {
        FishInitManager().isInit(back)
    }

    @JvmStatic
    fun getServer(): String {
        if (mBaseUrl.isNullOrEmpty()) {
            // A non-blank switched domain wins; otherwise the cached request domain is used. The
            // choice is made again only after mBaseUrl is cleared or empty.
            mBaseUrl = changeNetDomain?.takeIf { it.isNotBlank() } ?: CacheData3.requestDomain
        }
        return mBaseUrl!!
    }

    @JvmStatic
    fun getWxAppId(): String = FishConfigManager.getWxAppId()

    @JvmStatic
    fun getUmAppId(): String? = ConfigValue.getUmAppId()

    // 0/1 单性别页面，2 男女可选
    @JvmStatic
    fun getPkgGender(context: Context?): Int = 2

    // 登录页用户协议勾选框
    @JvmStatic
    fun showAgreeDialog(): Boolean = true

    // 同意协议后不替用户勾选
    @JvmStatic
    fun autoCheckAgree(): Boolean = ConfigValue.noChoseLoginAgree()

    @JvmStatic
    fun hideWxLogin(): Boolean = ConfigValue.isLimitWxLogin()

    @JvmStatic
    fun showCustomerInLogin(): Boolean = true

    @JvmStatic
    fun isNewShare(): Boolean = false

    @JvmStatic
    fun isChangeOnePermission(): Boolean = true

    @JvmStatic
    fun removeRepeatPermission(): Boolean = true

    @JvmStatic
    fun isAppStorePermission(): Boolean = false

    @JvmStatic
    fun isPromote(): Boolean = false

    @JvmStatic
    fun showInviteInput(): Boolean = false

    // 账户管理页的“注销”按钮：本渠道开启
    @JvmStatic
    fun isLoginOut(): Boolean = true

    // 华为渠道的欢迎授权弹窗
    @JvmStatic
    fun showWellComeDialog(): Boolean = ConfigValue.isHuaWeiChannel()

    /**
     * This is the negation of showWellComeDialog.
     */
    @JvmStatic
    fun isUnAvailableShowWellComeDialog(): Boolean = !showWellComeDialog()

    @JvmStatic
    fun isNewUploadRecharge(): Boolean = true

    // 付费前须勾选协议
    @JvmStatic
    fun showLocationRemind(): Boolean = ConfigValue.isCheckServer()

    @JvmStatic
    fun showOpenLocationRemind(): Boolean = ConfigValue.isCheckServer()

    @JvmStatic
    fun isRemoveExchangeContact(): Boolean = false

    @JvmStatic
    fun isRemoveExchangeContactOnVip(): Boolean = false
}
