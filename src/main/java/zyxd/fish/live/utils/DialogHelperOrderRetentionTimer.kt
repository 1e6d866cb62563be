/*
 * Ticks once per second, lowering the shared seconds box and writing it as formatted time into
 * order_time. When the timer finishes it dismisses the dialog.
 */
package zyxd.fish.live.utils

import android.os.CountDownTimer
import com.zenvivik.jml.R
import kotlin.jvm.internal.Ref

class DialogHelperOrderRetentionTimer(
    private val mTime: Ref.IntRef,
    private val mHelper: DialogHelper,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // The text comes from mTime, not from millisUntilFinished. For example, a box holding 60
        // shows 59 after the first tick.
        mTime.element--
        if (mHelper.dialog != null) {
            mHelper.dialog!!.setText(
                R.id.order_time, "订单在" + AppUtil.formatTime(mTime.element)
            )
        }
    }

    override fun onFinish() {
        mHelper.dialog?.dismiss()
    }
}
