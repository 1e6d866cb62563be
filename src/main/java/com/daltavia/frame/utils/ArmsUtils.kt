/*
 * Holds the Application and an app-wide ViewModelStore set by init, and derives from them a
 * ViewModel provider, dp-to-px conversion, resource colors and dimensions, and screen size. Every
 * other method depends on init having run first.
 */
package com.daltavia.frame.utils

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.math.roundToInt

/**
 * @Describe: 可以在 Application 初始期间配置 ArmsUtils
 */
object ArmsUtils {

    private var mApplication: Application? = null
    /**
     * Declared lateinit, so calling getAppViewModelStore before init throws
     * UninitializedPropertyAccessException rather than the NullPointerException that getContext
     * throws.
     */
    private lateinit var mAppViewModelStore: ViewModelStore

    fun init(context: Application, viewModelStore: ViewModelStore) {
        mApplication = context
        mAppViewModelStore = viewModelStore
    }

    fun getContext(): Application {
        return mApplication
            ?: throw NullPointerException("u should init first")
    }

    fun getAppViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }

    fun appViewModelProvider(): ViewModelProvider {
        // ViewModels from this provider live in the shared store, so all callers asking for the
        // same class get one instance.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getContext())
        return ViewModelProvider(getAppViewModelStore(), factory)
    }

    /**
     * dp 转换成 px
     */
    fun dp2px(dp: Float): Int {
        val density = getContext().resources.displayMetrics.density
        // For example, 10 dp at density 2.75 gives 27.5, which roundToInt turns into 28.
        return (dp * density).roundToInt()
    }

    /**
     * 从上下文里取颜色值
     */
    @RequiresApi(Build.VERSION_CODES.M)
    @ColorInt
    fun getColor(@ColorRes colorId: Int): Int {
        // Id 0 and a missing resource both yield 0, so callers cannot tell a failed lookup from a
        // color whose value is 0.
        if (colorId == 0) return 0
        return try {
            // The theme-aware Resources.getColor overload needs API 23, hence the RequiresApi
            // mark.
            getContext().resources.getColor(colorId, getContext().theme)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 从上下文里取像素尺寸
     */
    @Dimension
    fun getDimen(@DimenRes dimenId: Int): Float {
        // getDimension converts the resource's unit to pixels; id 0 and missing resources both
        // give 0f.
        if (0 == dimenId) return 0f
        return try {
            getContext().resources.getDimension(dimenId)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
            0F
        }
    }

    /**
     * 获取屏幕的宽高, 数组内第一项为界面宽度, 第二项为界面高度
     */
    fun getScreenWH(): IntArray {
        val windowManager = getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getMetrics fills this object in place with the default display's metrics.
        val displayMetrics = DisplayMetrics().also { metrics ->
            windowManager.defaultDisplay.getMetrics(metrics)
        }
        return intArrayOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    /**
     * 获取屏幕的宽度
     */
    fun getScreenWidth(): Int {
        val windowManager = getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics().also { metrics ->
            windowManager.defaultDisplay.getMetrics(metrics)
        }
        return displayMetrics.widthPixels
    }
}
