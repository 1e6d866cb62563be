/*
 * Handles server response codes and gives access to app display settings, along with window and
 * keyboard helpers. errorCode maps each code to a dialog or a toast. successCode and
 * dealWithErrorReqToast filter what reaches the toast, and dealWithError forwards to errorCode.
 * Display settings live in the default SharedPreferences, while isLogin is delegated to Preference
 * and so lives in that class's separate file. Night and day start times are kept as zero-padded
 * strings, defaulting to 22:00 and 06:00.
 */
package zyxd.fish.live.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.utils.TUIToastUtil
import zyxd.fish.live.App
import zyxd.fish.live.dialog.CompleteProfileDialog
import zyxd.fish.live.dialog.DatingDialog
import zyxd.fish.live.dialog.HighGirlDialog
import zyxd.fish.live.manager.ForbidDialogManager
import zyxd.fish.live.ui.view.HomeNewRewardDialog
import zyxd.fish.live.ui.view.SecondStayDialog

/**
 * Title: SettingUtil
 * <p>
 * Description: 获取SharedPreferences数据工具类，方便在其他地方取用
 * </p>
 */
object SettingUtil {

    private val setting = PreferenceManager.getDefaultSharedPreferences(App.context)


    /**
     * Backed by the Preference file under key login_status, not by setting, so clearing the
     * default preferences leaves it untouched; errorCode sets it to false on codes 2, 7 and 31.
     */
    var isLogin: Boolean by Preference("login_status", false)

    /**
     * 成功 code处理
     * @param context Context
     * @param msg 错误返回信息
     * @param isShowToast true 显示错误提示框 false不显示
     */
    fun successCode(context: Activity?, msg: String = "", isShowToast: Boolean = true) {
        // Returns early when AppUtil reports the activity is not running, so no toast is raised
        // for a closed screen.
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        if (msg.isEmpty()) {
            return
        }
        // The comparison ignores case, so "Success" or "SUCCESS" is also suppressed; any other
        // non-empty message is toasted when isShowToast is true.
        if (!msg.equals("success", true)) {
            if (isShowToast) TUIToastUtil.toastShortCenterMessage(msg)
        }
    }

    fun dealWithErrorReqToast(code: Int, activity: Activity?, msg: String? = "", isShowToast: Boolean = true) {
        if (activity == null) {
            return
        }
        // Codes 2, 7 and 31 stop here, so this path never clears isLogin or opens the forbid
        // dialog; every other code goes through errorCode, for example code 5 still opens the
        // recharge dialog.
        if (code != 2 && code != 7 && code != 31) { //非强制登出 和踢下线才走toast
            errorCode(
                code = code,
                context = activity,
                msg = msg,
                isShowToast = isShowToast
            )
        }
    }

    fun dealWithError(code: Int, msgCode: Int, context: Activity?, msg: String?) {
        // isShowToast keeps its default of true, so unmatched codes with a message always toast.
        errorCode(code = code, context = context, msg = msg)
    }

    /**
     * 错误code处理
     * @param context Context
     * @param msg 错误返回信息
     * @param isShowToast true 显示错误提示框 false不显示
     */
    fun errorCode(code: Int, context: Activity?, msg: String? = "", isShowToast: Boolean = true) {
        // Nothing happens, not even for the logout codes, when AppUtil reports the activity is not
        // running.
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        // Each listed code opens its own dialog and shows no toast; the context!! branches throw
        // if context is null, and only codes without a branch reach the toast logic.
        when (code) {
            2, 7, 31 -> { //2 请重新获取token 7被踢下线
                // Marks the user as logged out in the Preference file before showing the forbid
                // dialog with the server message and code.
                isLogin = false
                ForbidDialogManager.show(msg, code)
            }
            5 -> {
                DialogUtil.showRechargeDialog("后端接口返回提示弹窗")
            }
            9 -> {
                HomeNewRewardDialog().showThreeVerifyDialog(context!!, 1, null)
            }
            10 -> {
                HomeNewRewardDialog().showThreeVerifyDialog(context!!, 2, null)
            }
            12 -> {
                HomeNewRewardDialog().showThreeVerifyDialog(context!!, 3, null)
            }
            14 -> {
                DatingDialog().showVideoShowDialog(context, msg)
            }
            15 -> {
                DatingDialog().showUpHotDialog(context, msg)
            }
            16 -> {
                DatingDialog().showHighGainsDialog(context, msg)
            }
            18 -> {
                HighGirlDialog().show(msg)
            }
            23 -> {
                SecondStayDialog().showNoCompleteInfoDialog(msg)
            }
            33 -> {
                CompleteProfileDialog.show(context as? FragmentActivity)
            }
            else -> {
                // An empty or null message shows nothing. A message containing Looper.prepare is
                // replaced by a fixed network-failure text, and one containing Software or Unable
                // is dropped. Any other message is toasted as it is, for example code 99 with
                // "timeout" toasts "timeout".
                if(isShowToast) {
                    try {
                        if (TextUtils.isEmpty(msg)) {
                        } else {
                            if (msg!!.contains("Looper.prepare")) {
                                TUIToastUtil.toastShortCenterMessage("网络连接失败，请稍后再试")
                            } else if (msg.contains("Software") || msg.contains("Unable")) {
                                //软件因主机中止了一个已建立的连接。（抓包）
                            } else {
                                TUIToastUtil.toastShortCenterMessage(msg)
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception thrown while toasting is printed and swallowed, so error
                        // handling does not propagate it to the caller.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun getIsNoPhotoMode(): Boolean {
        return setting.getBoolean("switch_noPhotoMode", false)
    }

    /**
     * True only when the manufacturer equals huawei, ignoring case, and the device runs API level
     * Q (29) or later.
     */
    val isHuaweiQ: Boolean
        get() = android.os.Build.MANUFACTURER.equals(
            "huawei",
            ignoreCase = true
        ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q


    /**
     * Lets content draw under a transparent status bar: the window paints the system bar
     * backgrounds itself, and the translucent flags are cleared so statusBarColor takes effect.
     */
    fun setStatusTransparent(window: Window) {

        //由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 去掉透明状态栏flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 去掉透明导航栏flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // LAYOUT_STABLE keeps the insets fixed as system bars show or hide, and LAYOUT_FULLSCREEN
        // lays content out behind the status bar, so views must add their own top spacing.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // 设置状态栏颜色
        window.statusBarColor = Color.TRANSPARENT
    }

    /*
     * 判断系统软键盘是否打开，方便收起
     */
    fun isSoftShowing(activity: Activity): Boolean {
        //获取当屏幕的高度
        val screenHeight: Int = activity.window.decorView.height
        //获取当前可见高度
        val rect = Rect()
        // The visible frame excludes the area covered by the keyboard. With an 1800 px decor view
        // the threshold is 1800*2/3 = 1200, so a visible bottom of 1000 counts as showing and 1750
        // does not.
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        //如果屏幕高度的2/3大于当前可见高度时表示软键盘处于开启状态
        return screenHeight * 2 / 3 > rect.bottom
    }

    /**
     * 是否显示帖子顶部标签
     */
    fun getIsShowTopArticle(): Boolean {
        return setting.getBoolean("switch_show_top", false)
    }

    fun setColor(color: Int) {
        // Written asynchronously with apply, under key color in the default preferences.
        setting.edit().putInt("color", color).apply()
    }

    /**
     * 底部导航栏
     */
    val navBar: Boolean
        get() {
            return setting.getBoolean("nav_bar", false)
        }

    //以下为日夜间模式配置类
    /**
     * 日夜间模式
     */
    fun getIsNightMode(): Boolean {
        return setting.getBoolean("switch_nightMode", false)
    }

    fun setIsNightMode(flag: Boolean) {
        setting.edit().putBoolean("switch_nightMode", flag).apply()
    }

    /**
     * 是否自动切换日夜间模式
     */
    fun getIsAutoNightMode(): Boolean {
        return setting.getBoolean("auto_nightMode", false)
    }

    /**
     * 夜间模式开始的小时、分钟,默认22:00
     */


    var nightStartHour: String
        get() {
            // Hours and minutes are stored as strings and not range-checked here, so callers parse
            // and validate them.
            return setting.getString("night_startHour", "22")!!
        }
        set(nightStartHour) {
            setting.edit().putString("night_startHour", nightStartHour).apply()
        }

    var nightStartMinute : String
        get() {
            return setting.getString("night_startMinute", "00")!!
        }
        set(nightStartMinute) {
            setting.edit().putString("night_startMinute", nightStartMinute).apply()
        }

    /**
     * 日间模式开始的小时、分钟，默认6:00
     */
    var dayStartHour : String
        get() {
            return setting.getString("day_startHour", "06")!!
        }
        set(dayStartHour) {
            setting.edit().putString("day_startHour", dayStartHour).apply()
        }

    var dayStartMinute : String
        get() {
            return setting.getString("day_startMinute", "00")!!
        }
        set(dayStartMinute) {
            setting.edit().putString("day_startMinute", dayStartMinute).apply()
        }

}
