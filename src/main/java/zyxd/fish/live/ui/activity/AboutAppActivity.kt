/*
 * Shows the "about" screen: the app name, the version, and links to several web pages opened
 * through MFGT.gotoWebAgentActivity with codes 1, 0, 4 and 12. The update entry depends entirely
 * on intent extras ("code", "url", "desc", "title") supplied by whoever starts this activity.
 * checkUpdateInfo reads these extras once, shows a badge and routes clicks to startUpdate, which
 * hands an AppUpdate to UpdateManager. A long press on the icon replaces the version line with
 * diagnostic details read from SystemUtil, SpUtils2, CacheData and the attribution reporter.
 */
package zyxd.fish.live.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.SystemUtil
import com.open.hule.library.entity.AppUpdate
import com.open.hule.library.utils.UpdateManager
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.InitSdkPlatTouTiaoGuiYin
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.showToast

/**
 * @desc 关于我们界面
 */
class AboutAppActivity : BaseActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        back()
    }

    override fun attachLayoutRes(): Int = com.zenvivik.jml.R.layout.threexdjy_activity_about_app

    override fun start() {
    }

    override fun initData() {
    }

    private fun initBackView() {
        // The back button in the title bar goes through back(), which finishes the activity.
        AppUtil.initBackView(this, "关于我们", 0, false) { back() }
    }

    private fun back() {
        finish()
    }

    override fun initView() {
        initBackView()
        findViewById<FrameLayout>(R.id.layout_privacy_policy).setOnClickListener {

            MFGT.gotoWebAgentActivity(this, 1)

        }
        findViewById<FrameLayout>(R.id.layout_user_service).setOnClickListener {

            MFGT.gotoWebAgentActivity(this, 0)

        }
        findViewById<FrameLayout>(R.id.layout_app_user_manager).setOnClickListener {

            MFGT.gotoWebAgentActivity(this, 4)

        }
        findViewById<TextView>(R.id.about_name).text = SystemUtil.getAppName()

        // On AppUiType.UI9 the bare version name is shown; every other UI type gets the "版本号:"
        // prefix.
        val str =
            if (InitConfig.UI_TYPE == AppUiType.UI9) packageName(this) else "版本号:" + packageName(
                this
            )

        findViewById<TextView>(R.id.version_code).text = str
        // The location is read once, during view setup, so the long-press text shows the value
        // stored at that moment.
        val location = SpUtils2.getString(SpKey.KEY_LOCATION, "")

        // Overwrites the version line with the version, app code, package, location, device id,
        // source and attribution flag. Returning false leaves the long press unconsumed.
        findViewById<ImageView>(R.id.aboutIcon).setOnLongClickListener {
            testStateSwitch()
            val versionView = findViewById<TextView>(R.id.version_code)
            val mstr = "版本号:" + packageName(this)
            val jmlSbackChannel =
                SystemUtil.getAppCode()
            val appPkg = SystemUtil.getAppPkg()
            val depId: String = CacheData.deviceId

            val from: String = CacheData.deviceFrom
            val guiyin: Boolean = InitSdkPlatTouTiaoGuiYin.isAttributionReported()
            versionView.text =
                mstr + "  jml_huawei code: " + jmlSbackChannel + " \n pkg:" + appPkg + "_" + location + "\n：" + depId + "_from:" + from + "_guiyin:" + guiyin
            false
        }

        checkUpdateInfo()

        findViewById<FrameLayout>(R.id.layout_app_filing).setOnClickListener {
            MFGT.gotoWebAgentActivity(this, 12)

        }

        if (showSlogan()) {
            findViewById<LinearLayout>(R.id.llSlogan).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llSlogan).visibility = View.GONE
        }
    }

    /**
     * The slogan row is shown only for the "a_daltavia_honor" channel; any other value hides it.
     */
    private fun showSlogan(): Boolean {
        val channelName: String = ConfigValue.CHANNEL
        return channelName == "a_daltavia_honor"
    }

    /**
     * The code extra defaults to -1 when absent. Only code 1 shows the update badge. On click, 0
     * shows a "latest version" toast, 1 starts an optional update (forceUpdate 0) and 2 starts a
     * forced update (forceUpdate 1). Any other value, including -1, ignores the click.
     * Concatenating "" turns each nullable extra into a non-null String for startUpdate.
     */
    private fun checkUpdateInfo() {
        val desc = intent.getStringExtra("desc")
        val url = intent.getStringExtra("url")
        val code = intent.getIntExtra("code", -1)
        val updateTitle = intent.getStringExtra("title")

        if (code == 1) {
            findViewById<View>(R.id.aboutUsCheckUpdateVersionBg).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.aboutUsCheckUpdateVersionBg).visibility = View.GONE
        }

        findViewById<RelativeLayout>(R.id.layout_app_update).setOnClickListener {
            when (code) {
                0 -> AppUtil.showToast(this, "当前版本已是最新版本")
                1 -> {
                    startUpdate("" + url, 0, "" + desc, "" + updateTitle)
                }

                2 -> {
                    startUpdate("" + url, 1, "" + desc, "" + updateTitle)
                }
            }
        }
    }

    /**
     * Does nothing when url is empty. Otherwise it builds a non-silent AppUpdate that uses the
     * custom dialog layout, passes updateTitle as the version code, and lets UpdateManager drive
     * the update from this activity.
     */
    private fun startUpdate(url: String, forceUpdate: Int, desc: String, updateTitle: String) {
        if (!TextUtils.isEmpty(url)) {
            val appBuilder = AppUpdate.Builder()
                .newVersionUrl(url)
                .isSilentMode(false)
                .newVersionCode(updateTitle)
                .updateInfo(desc)
                .updateResourceId(com.zenvivik.jml.R.layout.threexdjy_dialog_update)
                .forceUpdate(forceUpdate)

            val update = appBuilder.build()

            val updateManager = UpdateManager()
            updateManager.startUpdate(this, update)
        }
    }

    /**
     * Returns this app's versionName, or null when the package lookup throws
     * NameNotFoundException.
     */
    fun packageName(context: Context): String? {
        val manager: PackageManager = context.packageManager
        var name: String? = null
        try {
            val info: PackageInfo = manager.getPackageInfo(context.packageName, 0)
            name = info.versionName
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
        }
        return name
    }

    fun copyStr(str: String) {
        copyText(str)
    }

    /**
     * 复制文字
     *
     * @param msg 需要复制的文字
     */
    private fun copyText(msg: String) {
        // Puts msg on the clipboard as plain text labelled "simple text", then toasts the
        // copy-success string resource.
        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("simple text", msg))

        var remoteUrl: String = getString(com.zenvivik.jml.R.string.copy_success_clipboard)
        showToast(this, this, remoteUrl)
    }

    private fun testStateSwitch() {}
}
