package com.callenia.baselibrary.extras

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import java.util.concurrent.Executors

/**
 * App-wide helpers: the application context, colours, dp sizes, toasts and running work on the
 * main thread, a worker pool or a new thread.
 */
fun getContext(): Context = KBaseAgent.context

fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(getContext(), id)

fun Int.dp2px(): Int = dp2px(this)

@JvmName("dp2pxOf")
fun dp2px(dp: Int): Int = dp2px(dp.toFloat()).toInt()

fun dp2px(dp: Float): Float = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()

fun showToast(msg: String?) = ToastUtil.showToast(msg)

fun showToast(context: Context, msg: String?) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

fun post(block: () -> Unit) {
    ZyBaseAgent.HANDLER.post(block)
}

fun postDelay(delayMillis: Long, block: () -> Unit) {
    ZyBaseAgent.HANDLER.postDelayed(block, delayMillis)
}

/** Runs now when already on the main thread, else posts to it. */
fun doOnUiThread(task: Runnable) {
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) task.run() else ZyBaseAgent.HANDLER.post(task)
}

private val ioPool by lazy { Executors.newCachedThreadPool() }

fun doOnIOThread(block: () -> Unit) {
    ioPool.execute(block)
}

fun doOnNewThread(block: () -> Unit) {
    Thread(block).start()
}
