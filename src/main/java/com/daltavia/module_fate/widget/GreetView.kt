/*
 * An image button for one-tap greeting: it shows the greet icon as its background and, when
 * clicked, asks the app service found through the router to show the greet dialog. If the router
 * returns no service, clicks do nothing.
 */
package com.daltavia.module_fate.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.callenia.baselibrary.utils.LogUtil
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.R
import com.daltavia.pins_common.router.service.IAppService
import kotlin.LazyThreadSafetyMode

/** 一键打招呼 */
class GreetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val TAG = "GreetView"

    /**
     * Resolved on the first click, not when the view is built.
     */
    private val appModuleRouter: IAppService? by lazy(LazyThreadSafetyMode.NONE) {
        TheRouter.get(IAppService::class.java)
    }

    init {
        LogUtil.reportLog(TAG, "创建一键打招呼 View")
        this.setBackgroundResource(R.mipmap.threexdjy_fate_ic_greet)
        this.click {
            appModuleRouter?.showGreetDialog()
        }
    }
}
