/*
 * A fixed-size square image that, when tapped, passes the hosting Activity to the app service's
 * fate-entrance handler.
 */
package com.daltavia.module_message.widget.operations

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_message.R
import com.daltavia.pins_common.router.service.IAppService

class FateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private val appModuleRouter by lazy {
        TheRouter.get(IAppService::class.java)
    }

    init {
        // One pixel size, converted from 64dp, serves as both width and height.
        val size = ArmsUtils.dp2px(64f)
        layoutParams = ViewGroup.LayoutParams(size, size)
        setImageResource(R.mipmap.threexdjy_message_ic_fate)
        click {
            appModuleRouter?.run {
                // If the context is not an Activity, for example a wrapped context, return@click
                // leaves the lambda before the handler is called.
                messageFateEntranceClick(
                    context as? Activity ?: return@click
                )
            }
        }
    }
}
