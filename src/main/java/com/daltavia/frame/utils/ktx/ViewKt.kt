/*
 * View helpers: a click listener that drops repeated clicks inside a time window, the on-screen
 * centre point of a view, and a suspend call that waits until the view's message queue runs.
 */
@file:JvmName("ViewKt")

package com.daltavia.frame.utils.ktx

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("UNCHECKED_CAST")
fun <T : View> T.click(intervalMillis: Long = 500L, action: (T) -> Unit): T {
    // Each click() call holds its own timestamp, starting at 0. The first click always passes
    // because its interval is the full current epoch time.
    val lastClickTime = Ref.LongRef()
    this.setOnClickListener { view ->
        val currentTime = System.currentTimeMillis()
        val interval = currentTime - lastClickTime.element
        // With the default of 500: clicks at 1000 and 1300 ms run the action only once; a click at
        // 1600 ms runs it again.
        if (interval >= intervalMillis) {
            lastClickTime.element = currentTime
            action(view as T)
        }
    }
    return this
}

fun View.getCenterXYOnScreen(): Pair<Float, Float> {
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    // The halves are computed as floats, so a view at x=10 with width 5 gives a centre x of 12.5.
    val x = location[0] + this.width / 2f
    val y = location[1] + this.height / 2f
    return Pair(x, y)
}

/**
 * Resumes after the posted runnable runs, which is after the views already queued ahead of it. If
 * the coroutine was cancelled in the meantime, the resume is skipped.
 */
suspend fun View.awaitPost() = suspendCancellableCoroutine<Unit> {
    post {
        if (it.isActive) it.resume(Unit) {}
    }
}
