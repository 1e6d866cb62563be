/*
 * An image button sized from 104dp by 75dp. Its picture and link come from a bean passed to
 * updateInfo, and a tap opens that bean's h5Url in the in-app web page with a fixed label.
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
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_conversation.bean.SwitchImTabBean

class GoddessMallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * This stays null until updateInfo runs, so taps before then do nothing.
     */
    private var bean: SwitchImTabBean.GoddessMallBean? = null

    private val appModuleRouter by lazy(LazyThreadSafetyMode.NONE) {
        TheRouter.get(IAppService::class.java)
    }

    fun updateInfo(bean: SwitchImTabBean.GoddessMallBean) {
        this.bean = bean
        // A null or empty imagUrl keeps whatever image was shown before, while the new bean, and
        // so the new h5Url, still replaces the old one.
        if (!bean.imagUrl.isNullOrEmpty()) {
            ImageLoaderUtils.loadIcon(this, bean.imagUrl!!)
        }
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ArmsUtils.dp2px(104f), ArmsUtils.dp2px(75f))

        click {
            appModuleRouter?.run {
                // A tap needs both an Activity context and a non-null h5Url. If either is missing,
                // it returns without opening anything.
                val activity = context as? Activity ?: return@click
                val url = bean?.h5Url ?: return@click
                startMyWebPageActivity(activity, url, "女神商城")
            }
        }
    }
}
