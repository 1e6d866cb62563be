/*
 * Shows a list of strings as pages in a ViewFlipper, where each page is a vertical LinearLayout
 * holding up to groupSize centered TextViews. setData rebuilds every page from scratch. It starts
 * automatic flipping when the list needs more than one page and stops it when everything fits on
 * one. setGroupSize re-runs setData with the stored list, and setInterval restarts an active flip
 * so the new interval applies at once. Text size and color are read only while pages are built, so
 * set them before setData.
 */
package com.callenia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import com.callenia.baselibrary.R

import java.util.ArrayList

import kotlin.math.min

class CycleTextView : ViewFlipper {
    /**
     * Kept so setGroupSize can rebuild the pages and startLoop can decide whether there is more
     * than one page.
     */
    private var dataList: List<String> = emptyList()
    /**
     * Number of lines shown on each page.
     */
    private var groupSize: Int = 2
    /**
     * Milliseconds between page flips, passed to setFlipInterval as an Int.
     */
    private var customInterval: Long = 3000

    /**
     * 0 keeps the TextView default color, and the value is applied only to pages built afterwards.
     */
    var mTextColor = 0
    /**
     * 0f keeps the TextView default size, and the value is applied only to pages built afterwards.
     */
    var mTextSize = 0f

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Default horizontal slide pair, which setScrollUpAnimation can replace.
     */
    private fun init() {
        setInAnimation(
            AnimationUtils.loadAnimation(
                getContext(),
                android.R.anim.slide_in_left
            )
        )
        setOutAnimation(
            AnimationUtils.loadAnimation(
                getContext(),
                android.R.anim.slide_out_right
            )
        )
    }

    /**
     * Replaces both animations with the library's vertical pair, which affects the flips that
     * follow.
     */
    fun setScrollUpAnimation() {
        val inAnimation: Animation =
            AnimationUtils.loadAnimation(context, R.anim.cycle_text_view_slide_in_up)
        val outAnimation: Animation =
            AnimationUtils.loadAnimation(context, R.anim.cycle_text_view_slide_out_up)
        setInAnimation(inAnimation)
        setOutAnimation(outAnimation)
    }

    /**
     * 设置每屏的数量
     */
    fun setGroupSize(size: Int) {
        groupSize = size
        // With no data yet, the new size just waits for the next setData call.
        if (!dataList.isEmpty()) {
            setData(dataList)
        }
    }

    /**
     * 设置数据源
     */
    fun setData(list: List<String>) {
        dataList = list

        // Old pages are removed first so that repeated calls do not stack pages.
        removeAllViews()

        if (list.isEmpty()) {
            return
        }
        // For example, five items with groupSize 2 give three pages [a,b], [c,d] and [e] and
        // flipping starts, while two items give a single page and flipping stops.
        if (list.size > groupSize) {
            val groups = groupData(list)
            for (group in groups) {
                addGroupView(group)
            }
            startLoop()
        } else {
            addGroupView(list)
            stopLoop()
        }
    }

    /**
     * Cuts the list into consecutive chunks of groupSize, and the last chunk may be shorter;
     * subList returns views backed by the given list.
     */
    private fun groupData(list: List<String>): List<List<String>> {
        val groups: MutableList<List<String>> = ArrayList()
        var i = 0
        while (i < list.size) {
            groups.add(list.subList(i, min(i + groupSize, list.size)))
            i += groupSize
        }
        return groups
    }

    /**
     * Builds one page from the given texts and appends it as the next flipper child.
     */
    private fun addGroupView(groupTexts: List<String>) {
        val layout = LinearLayout(getContext())
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_VERTICAL

        for (text in groupTexts) {
            val tv = TextView(getContext())
            tv.text = text
            tv.gravity = Gravity.CENTER
            if (mTextSize != 0f) {
                tv.textSize = mTextSize
            }
            if (mTextColor != 0) {
                tv.setTextColor(mTextColor)
            }
            layout.addView(tv)
        }
        addView(layout)
    }

    /**
     * 开始循环滚动
     */
    fun startLoop() {
        // Does nothing when all data fits on one page, so calling it has no effect in that case.
        if (dataList.size > groupSize) {
            setFlipInterval(customInterval.toInt())
            startFlipping()
        }
    }

    /**
     * 停止循环滚动
     */
    fun stopLoop() {
        stopFlipping()
    }

    /**
     * The stored value is also used by any later startLoop call.
     */
    fun setInterval(millis: Long) {
        customInterval = millis
        // Restarting is needed for the new interval to take effect on an already running flip.
        if (isFlipping) {
            stopFlipping()
            setFlipInterval(customInterval.toInt())
            startFlipping()
        }
    }
}
