/*
 * Adjusts an Activity's status bar and sizes views around it. setStatusBarTranslucent lets content
 * draw under a transparent bar, and setStatusBarForegroundColor then picks dark or light icons
 * through a mode switch: modes 1 and 2 edit hidden window fields by reflection, and mode 3 uses
 * the platform LIGHT_STATUS_BAR flag. The height helpers read the framework status_bar_height
 * dimension and apply it to a view's height, padding or top margin so content clears the bar.
 * setStatusBarTranslucent replaces systemUiVisibility, so call it before setting the icon colour.
 */
package com.daltavia.frame.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

object StatusBarUtils {

    fun setStatusBarTranslucent(activity: Activity) {
        clearFullScreen(activity)
        val window = activity.window
        // statusBarColor only takes effect with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Assigns instead of OR-ing, which drops any earlier LIGHT_STATUS_BAR bit;
        // LAYOUT_FULLSCREEN lets content start under the bar.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    // 设置状态栏字体颜色
    @JvmStatic
    fun setStatusBarForegroundColor(activity: Activity?, isLight: Boolean) {
        activity?.let {
            // Always passes mode 3, so only the platform-flag path runs from here.
            setStatusBarLightMode(it, 3, isLight)
        }
    }

    // 清除全屏状态
    fun clearFullScreen(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    // 获取状态栏高度
    fun getStatusBarHeight(): Int {
        var result = 0
        val resources = ArmsUtils.getContext().resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // The result stays 0 when the framework dimension is missing, and callers then leave the
        // height unchanged or add nothing.
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    // 设置StatusBar高度
    fun setStatusBarHeight(view: View?) {
        view?.apply {
            val params = layoutParams
            val statusBarHeight: Int = getStatusBarHeight()
            // A zero height keeps the view's current height; reassigning layoutParams makes the
            // view request a new layout.
            if (statusBarHeight > 0) {
                params.height = statusBarHeight
            }
            layoutParams = params
        }
    }

    // 设置Android M及其以上的状态栏字体颜色
    private fun setAndroidMStatusBarLightMode(window: Window, isLight: Boolean) {
        //Android M(6.0) 以上设置白底黑字的方式是直接设置View里面的属性
        val decorView = window.decorView
        // Only the LIGHT_STATUS_BAR bit changes; for example 0x100 becomes 0x2100 when isLight and
        // returns to 0x100 when cleared.
        var vis = decorView.systemUiVisibility
        if (isLight) {
            vis = vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            vis = vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = vis
    }

    // 设置状态栏字体颜色
    private fun setStatusBarLightMode(activity: Activity, mode: Int, isLight: Boolean) {
        // Any mode other than 1, 2 or 3 does nothing.
        when (mode) {
            1 -> {
                setMIUIStatusBarLightMode(activity, isLight)
            }
            2 -> {
                val window = activity.window
                setFlymeStatusBarLightMode(window, isLight)
            }
            3 -> {
                val window = activity.window
                setAndroidMStatusBarLightMode(window, isLight)
            }
        }
    }

    // 设置Flyme风格的状态栏字体颜色
    @SuppressLint("PrivateApi")
    private fun setFlymeStatusBarLightMode(window: Window?, isLight: Boolean): Boolean {
        var result = false
        if (window != null) {
            try {
                val param = window.attributes
                // Both fields are looked up by name; if either is absent the exception is
                // swallowed and false is returned with the window unchanged.
                val darkFlagField = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlagsField = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
                darkFlagField.isAccessible = true
                meizuFlagsField.isAccessible = true
                val darkFlag = darkFlagField.getInt(null)
                var meizuFlags = meizuFlagsField.getInt(param)
                // isLight sets the dark-icon bit, otherwise it is cleared, and all other bits are
                // kept.
                meizuFlags = if (isLight) {
                    meizuFlags or darkFlag
                } else {
                    meizuFlags and darkFlag.inv()
                }

                meizuFlagsField.setInt(param, meizuFlags)
                // Reassigning the attributes is what applies the edited flag to the window.
                window.attributes = param
                result = true
            } catch (e: Exception) {}
        }
        return result
    }

    // 设置MIUI风格的状态栏字体颜色
    @SuppressLint("PrivateApi")
    private fun setMIUIStatusBarLightMode(activity: Activity, isLight: Boolean): Boolean {
        var result = false
        val window = activity.window
        if (window != null) {
            val clazz: Class<*> = window.javaClass
            try {
                var darkMode = 0
                // Any failure in this lookup also skips the platform flag below and returns false.
                val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                darkMode = field.getInt(layoutParams)
                // setExtraFlags takes a value and a mask: passing darkMode twice sets the bit, and
                // passing 0 with the mask clears it.
                val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                if (isLight) {
                    extraFlagField.invoke(window, darkMode, darkMode)
                } else {
                    extraFlagField.invoke(window, 0, darkMode)
                }
                // Set before the nested call, so a failure while applying the platform flag still
                // reports true.
                result = true
                try {
                    val activityWindow = activity.window
                    setAndroidMStatusBarLightMode(activityWindow, isLight)
                } catch (e: Exception) {}
            } catch (e: Exception) {}
        }
        return result
    }

    fun setTitleBarTranslucent(view: View) {
        val layoutParams = view.layoutParams
        if (layoutParams != null) {
            val statusBarHeight = getStatusBarHeight()
            // Adds the height to the current value, so calling twice grows the view twice; a
            // MATCH_PARENT or WRAP_CONTENT height is left as it is.
            if (layoutParams.height >= 0) {
                layoutParams.height = layoutParams.height + statusBarHeight
            }
            // The bar height is also added to the current top padding, so content sits below the
            // bar inside the taller view; for example, height 48 and padding 0 with a 24 px bar
            // become 72 and 24.
            setTopBarSafePaddingTop(view)
        }
    }

    fun setTopBarSafeMarginTop(view: View) {
        val layoutParams = view.layoutParams
        // Replaces the top margin rather than adding to it, so repeated calls give the same
        // margin; views whose params are not MarginLayoutParams are left unchanged.
        if (layoutParams != null && layoutParams is ViewGroup.MarginLayoutParams) {
            val statusBarHeight = getStatusBarHeight()
            layoutParams.setMargins(
                layoutParams.leftMargin,
                statusBarHeight,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
        }
    }

    fun setTopBarSafePaddingTop(view: View) {
        // Adds to the existing top padding, so each call pushes content down by another bar
        // height.
        val statusBarHeight = getStatusBarHeight()
        view.setPadding(
            view.paddingLeft, view.paddingTop + statusBarHeight,
            view.paddingRight, view.paddingBottom
        )
    }
}
