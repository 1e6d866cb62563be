/*
 * Overlay that shows a loading state, an empty-data message or an error message with a retry
 * button, all inflated from one layout in init. The show methods toggle the loadingView and
 * contentLayout children, and showContent hides both. Tapping retry posts an EventCheckDoMain
 * event, switches to loading, then calls listener, which setOnPlaceholderListener or the public
 * property sets.
 */
package com.callenia.baselibrary.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.R
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.OtherWise
import com.callenia.baselibrary.extras.Success
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.daltavia.pins_common.event.EventCheckDoMain
import org.greenrobot.eventbus.EventBus

class PlaceholderView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    var listener: (() -> Unit)? = null

    init {
        init(context)
    }

    /**
     * 展示加载页面
     */
    fun showLoading() {
        findViewById<LinearLayout>(R.id.contentLayout)?.gone()
        findViewById<FrameLayout>(R.id.loadingView)?.visible()
    }

    /**
     * 展示主页面
     */
    fun showContent() {
        findViewById<FrameLayout>(R.id.loadingView)?.gone()
        findViewById<LinearLayout>(R.id.contentLayout)?.gone()
    }

    /**
     * 展示数据为空情况
     */
    fun showEmpty(res: Int = 0, emptyValue: String = "暂无数据", backgroundColor: Int = Color.WHITE) {
        // Hides loadingView. showContent also hides contentLayout, which the next line shows
        // again.
        showContent()
        findViewById<LinearLayout>(R.id.contentLayout)?.visible()

        // White counts as "no change", so a colour set by an earlier call stays when the default
        // is passed.
        if (backgroundColor != Color.WHITE) findViewById<LinearLayout>(R.id.contentLayout)?.setBackgroundColor(backgroundColor)

        // 0 keeps whatever icon the layout or an earlier call set.
        if (res != 0) findViewById<ImageView>(R.id.contentIcon)?.setImageResource(res)

        // An empty string leaves the previous text in place.
        if (emptyValue.isNoEmpty()) {
            findViewById<TextView>(R.id.contentTv)?.text = emptyValue
            Success(Unit)
        } else {
            OtherWise
        }

        findViewById<Button>(R.id.contentButton)?.gone()
    }

    /**
     * 展示错误提示页面
     */
    fun showError(error: String? = "") {
        findViewById<FrameLayout>(R.id.loadingView)?.gone()
        findViewById<LinearLayout>(R.id.contentLayout)?.visible()
        if (error.isNoEmpty()) {
            findViewById<TextView>(R.id.contentTv)?.text = error
            Success(Unit)
        } else {
            OtherWise
        }

        // Only the error state offers retry, since showEmpty hides this button.
        findViewById<Button>(R.id.contentButton)?.visible()
    }

    /**
     * 设置刷新回调事件
     */
    fun setOnPlaceholderListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * 占位图初始化
     */
    fun init(context: Context) {

        val view = inflate(context, R.layout.threexdjy_placeholder_layout, this)
        val contentButton = view.findViewById<TextView>(R.id.contentButton)
        // The empty click handler makes the layout clickable, so taps on it do not reach views
        // beneath the placeholder.
        view.findViewById<View>(R.id.contentLayout).also { itemView ->
            itemView.setOnClickListener {
                // empty
            }
        }
        contentButton.setOnClickListener {
            EventBus.getDefault().post(EventCheckDoMain(""))
            showLoading()
            // Runs after the view has switched to loading, so the listener may call showContent or
            // showError to end that state.
            listener?.invoke()
        }
        val textView = view.findViewById<TextView>(R.id.contentTv)
        val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
        // UI11 gets a 16dp top margin. Other UI types get -40dp, which pulls the text upward.
        layoutParams.topMargin = if (ConfigValue.UI_TYPE == AppUiType.UI11) AppUtils.dip2px(16f) else AppUtils.dip2px(-40f)
        textView.layoutParams = layoutParams
    }

}
