/*
 * A RecyclerView that neither intercepts nor consumes touches. Its children still receive events,
 * but any touch the list would handle itself goes back to its parent unconsumed, so the list does
 * not scroll by touch.
 */
package com.daltavia.frame.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads

/**
 * RecyclerView，触摸事件穿透
 */
class PassTouchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
