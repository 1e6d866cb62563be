package zyxd.fish.live.utils

import android.os.CountDownTimer

/** A CountDownTimer whose subclasses give the tick and the finish. */
abstract class SafeCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    abstract override fun onTick(l: Long)

    abstract override fun onFinish()
}
