package zyxd.fish.live.utils

import android.os.CountDownTimer

/**
 * A restartable CountDownTimer: start(millis) runs a fresh countdown of that length (the
 * constructor's by default), cancelling the one before.
 */
abstract class MyCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {

    private var timer: CountDownTimer? = null

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun start(millis: Long = millisInFuture): MyCountDownTimer {
        cancel()
        timer = object : CountDownTimer(millis, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) = this@MyCountDownTimer.onTick(millisUntilFinished)
            override fun onFinish() = this@MyCountDownTimer.onFinish()
        }.start()
        return this
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
