package zyxd.fish.live.function.video.auto_answer_float

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.utils.AppUtils

/**
 * 自动接听悬浮球: while auto answer is on, a small ball over the page says so; its close button hides
 * it and asks the page to turn auto answer off (onClose). A close the server refused brings the
 * ball back (onCloseRequestFailed). A ball the user closed stays closed on later updates unless the
 * update is forced (auto answer turned on again).
 */
class AutoAnswerFloatHelper(private val activity: Activity, private val onClose: () -> Unit) {
    private var ballView: LinearLayout? = null
    private var enabled = false
    private var closedByUser = false

    fun updateEnabled(enabled: Boolean, force: Boolean = false) {
        this.enabled = enabled
        if (force) closedByUser = false
        if (enabled && !closedByUser) show() else hide()
    }

    fun onCloseRequestFailed() {
        closedByUser = false
        if (enabled) show()
    }

    fun release() {
        hide()
        ballView = null
    }

    private fun show() {
        if (AppUtils.isPageFinish(activity)) return
        val ball = ballView ?: createBall().also { ballView = it }
        if (ball.parent == null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END or Gravity.CENTER_VERTICAL
            )
            activity.findViewById<FrameLayout>(android.R.id.content).addView(ball, params)
        }
    }

    private fun hide() {
        val ball = ballView ?: return
        (ball.parent as? ViewGroup)?.removeView(ball)
    }

    private fun createBall(): LinearLayout {
        val ball = LinearLayout(activity)
        ball.orientation = LinearLayout.HORIZONTAL
        ball.setBackgroundColor(Color.parseColor("#99000000"))
        val title = TextView(activity)
        title.text = "自动接听中"
        title.setTextColor(Color.WHITE)
        val close = TextView(activity)
        close.text = " ×"
        close.setTextColor(Color.WHITE)
        close.setOnClickListener {
            closedByUser = true
            hide()
            onClose()
        }
        ball.addView(title)
        ball.addView(close)
        return ball
    }
}
