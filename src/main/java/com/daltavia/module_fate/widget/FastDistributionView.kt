/*
 * A clickable card that shows a title and a play count which moves by a random step each time the
 * hosting lifecycle resumes; clicking opens the call-match screen through the app router. The view
 * registers itself as a lifecycle observer when it is attached to a window and unregisters on
 * detach, so onResume updates arrive only while it sits in a window.
 */
package com.daltavia.module_fate.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.callenia.baselibrary.utils.LogUtil
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.R
import com.daltavia.module_fate.databinding.ThreexdjyFateViewFastDistributionBinding
import com.daltavia.pins_common.router.service.IAppService
import kotlin.LazyThreadSafetyMode
import kotlin.random.Random

@SuppressLint("SetTextI18n")
class FastDistributionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    DefaultLifecycleObserver {
    private val TAG = "FastDistributionView"

    /**
     * Inflating with this as the root puts the layout's views inside this ConstraintLayout on
     * first access; NONE skips synchronization, so the binding must be touched from a single
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ThreexdjyFateViewFastDistributionBinding.inflate(LayoutInflater.from(context), this)
    }

    private val defaultTitle by lazy(LazyThreadSafetyMode.NONE) { "缘分速配" }

    /**
     * Starting count; nothing resets it, so each resume drifts it further from this base.
     */
    private var number = 3999

    private val appModuleRouter: IAppService? by lazy(LazyThreadSafetyMode.NONE) {
        TheRouter.get(IAppService::class.java)
    }

    init {
        Random.nextInt(-50, 50)
        LogUtil.reportLog(TAG, "创建缘分速配 View")
        this.setBackgroundResource(R.drawable.threexdjy_fate_shape_fast_distribution_bg)
        this.click {
            appModuleRouter?.handleHomeTopMenuJump(
                context as FragmentActivity, "CallMatchActivity", "", 0, ""
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The owner is looked up on attach because it comes from the view hierarchy; if none is
        // found, the count is never updated.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
    }

    private fun updateNumber() {
        // nextInt(-50, 50) yields -50 to 49, so from 3999 a single resume can show anything from
        // 3949 to 4048.
        val numOffset = Random.nextInt(-50, 50)
        number += numOffset
        binding.tvNum.text = "${number}人玩"
    }

    fun updateTitle(title: String?) {
        // Null, empty or whitespace-only titles fall back to the default title.
        binding.tvFastDistribution.text =
            if (title.isNullOrBlank()) defaultTitle else title
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        updateNumber()
    }
}
