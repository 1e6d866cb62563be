/*
 * Lays out a vertical lyric list and shrinks each row by its distance from the list's vertical
 * center, recomputing scales after every scroll and every completed layout. The first
 * smoothScrollToPosition call jumps straight to the lyric index held by MusicPlayerHelper. Later
 * calls animate with a slower scroller that pins the target row to the top edge.
 * IndexOutOfBoundsException from the base scroll or layout is caught: scrolling reports 0 pixels
 * consumed, and layout is requested again later.
 */
package com.daltavia.module_chatroom.widget

import android.content.Context
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.extras.post
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.pins_rtc.utils.MusicPlayerHelper

import kotlin.math.abs
import kotlin.math.min

class ChatRoomLrcLayoutManager(context: Context) : LinearLayoutManager(context) {
    private val TAG = "ChatRoomLrcLayoutManager_"
    // 中心点缩小的幅度
    private val shrinkAmount = 0.15f
    //  中心距离的偏移值
    private val shrinkDistance = 0.9f

    private var smoothScroller: LinearSmoothScroller? = null
    // 首次定位直接跳到远端歌词位置，不做平滑滚动
    private var isFirst = true

    // 布局异常后延迟重新请求布局
    private fun recoverLayout(){
        // Queues requestLayout through the library post helper instead of calling it inside the
        // layout pass that just threw.
        post {
            requestLayout()
        }
    }
    /**
     * LinearLayoutManager vertical 模式，重写vertical scroll的回调方法，处理缩放逻辑
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolledY = try {
            super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            // Returning 0 tells RecyclerView nothing was consumed and skips the scale update for
            // this step.
            return 0
        }
        updateScale()
        if (ConfigValue.isOpenLog){
            LogUtil.d(TAG,"当前的滚动位置歌词："+scrolledY)
        }
        return scrolledY
    }

    /**
     * 首次调用layout的时候，需要监听的layout complete事件，把初始的scale也设置好
     */
    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        updateScale()
    }

    /*
       判断是不是第一次设置歌词
     */
    fun isFirst(): Boolean {
        return isFirst
    }

    /**
     * 判断中心的距离，缩小距离中心比较远的item项
     */
    @Suppress("DEPRECATION")
    private fun updateScale() {
        // Worked example: height 1000 gives midpoint 500 and d1 450, so a row centered at 725 is
        // 225 away and scales to 1 - 0.15 * 225 / 450 = 0.925. Rows 450 or more away stay at the
        // 0.85 floor.
        val midpoint: Float = height / 2.toFloat()
        val d0 = 0.0f
        val d1: Float = shrinkDistance * midpoint
        val s0 = 1.0f
        val s1 = 1.0f - shrinkAmount
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)!!
            val childMidpoint: Float =
                (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.0f
            val d: Float = min(d1, abs(midpoint - childMidpoint))
            // 按与中心的距离在 s0 与 s1 之间线性插值缩放比例
            val scale: Float = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
            child.scaleX = scale
            child.scaleY = scale
        }
    }


    /**
     * 重写滚动到指定position
     */
    @Suppress("DEPRECATION")
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        /*首次直接定位，放弃平滑滚动*/
        if (isFirst){
            isFirst = false
            // On this first call the requested position is only logged; the row index comes from
            // the player helper instead, and indexes at or past itemCount are skipped.
            val lrcPosition = MusicPlayerHelper.getInstance().remoteLrcPosition
            if (lrcPosition < itemCount ){
                recyclerView.scrollToPosition(lrcPosition)
            }
            if (ConfigValue.isOpenLog){
                LogUtil.d(
                    TAG,
                    "首次加载的音乐歌词位置：" +
                        "${position}_${itemCount}"
                )
            }
            return
        }


        // Created once and reused; each call only retargets it before starting it again.
        if(smoothScroller == null) {
            smoothScroller = CenterSmoothScroller( recyclerView.context)
        }
        // Positions at or beyond itemCount are ignored, so no scroll starts.
        if(position < itemCount) {
            smoothScroller!!.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            recoverLayout()
        }
    }

    /**
     * 定义LinearSmoothScroller控制滚动速度的时间以及对齐方式
     */
    @Suppress("DEPRECATION")
    private class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

        companion object {
            private const val MILLISECONDS_PER_INCH = 25f
        }

        /**
         * Milliseconds per pixel, e.g. 25 / 480 * 100 ≈ 5.2 ms at 480 dpi, which is 100 times the
         * base per-inch figure.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi * 100
        }

        /**
         * Ignores viewEnd, boxEnd and snapPreference. For example, boxStart 0 and viewStart 300
         * give -300, which moves the row up until its top meets the parent's start.
         */
        override fun calculateDtToFit(viewStart: Int,
                                      viewEnd: Int,
                                      boxStart: Int,
                                      boxEnd: Int,
                                      snapPreference: Int): Int {
            // 把目标项的所在位置滚动到父控件开始处
            return boxStart - viewStart
        }
    }
}
