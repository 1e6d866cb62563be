/*
 * A vertically stacked, horizontally centred banner view. Tapping anywhere on it asks the app
 * service to open the daily reward screen, and its close icon takes the view out of its parent.
 */
package com.daltavia.module_message.widget.operations

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_message.databinding.ThreexdjyMessageViewCoinsRedPacketBinding
import com.daltavia.pins_common.router.service.IAppService

class CoinsRedPacketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view on first access. The init block reads icClose, so inflation happens
     * during construction. NONE skips locking, so access must stay on one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ThreexdjyMessageViewCoinsRedPacketBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )
    }

    private val appModuleRouter by lazy(LazyThreadSafetyMode.NONE) { TheRouter.get(IAppService::class.java) }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        // The router lookup can return null, and then the tap does nothing.
        click {
            appModuleRouter?.startDailyRewardActivity(context)
        }

        binding.icClose.click {
            // When the view is already detached, parent is null and the is-check fails, so tapping
            // close again removes nothing.
            parent.run {
                if (this is ViewGroup) {
                    this.removeView(this@CoinsRedPacketView)
                }
            }
        }
    }
}
