/*
 * Turns RecyclerView scroll-state changes into three callbacks: a drag starting from rest, a fling
 * after a drag, and a stop. Callers forward every state change to onScrollStateChanged, and
 * oldState, fastScrollCount and isDelayFastScroll carry what is needed between calls. After
 * repeated flings the stop is reported one second late, and it is dropped if a new drag from rest
 * or a new fling begins first.
 */
package zyxd.fish.live.ui.fragment.dating

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING
import com.callenia.baselibrary.extras.postDelay

class ScrollStateChangedHelper(private val listener: ScrollStateChangedListener) {

    /**
     * Starts at 0, the value of SCROLL_STATE_IDLE, so the first drag counts as starting from rest.
     */
    private var oldState: Int = 0
    /**
     * Counts flings since the last reported stop; a value above 1 makes the next idle report late.
     */
    private var fastScrollCount: Int = 0
    /**
     * True while a delayed stop is pending; clearing it cancels that stop when the posted block
     * runs.
     */
    private var isDelayFastScroll = false

    interface ScrollStateChangedListener {
        /**
         * 开始滚动（手指按下拖动）
         *
         * @param recyclerView recyclerView
         * @param newState     newState
         */
        fun onScrollStateChangedStartScroll(
            recyclerView: RecyclerView,
            newState: Int
        )

        /**
         * 停止滚动
         *
         * @param recyclerView recyclerView
         * @param newState     newState
         */
        fun onScrollStateChangedStopScroll(
            recyclerView: RecyclerView,
            newState: Int
        )

        /**
         * 快速滚动中
         *
         * @param recyclerView recyclerView
         * @param newState     newState
         */
        fun onScrollStateChangedScrolling(
            recyclerView: RecyclerView,
            newState: Int
        )
    }

    fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        //从静止状态开始拖动
        if (SCROLL_STATE_DRAGGING == newState && SCROLL_STATE_IDLE == oldState) {
            isDelayFastScroll = false
            oldState = newState
            listener.onScrollStateChangedStartScroll(
                recyclerView,
                newState
            )
        } else if (SCROLL_STATE_IDLE == newState) {
            //由滚动到停下, 中间经过了快速滚动
            if (SCROLL_STATE_SETTLING == oldState && fastScrollCount > 1) {
                if (!isDelayFastScroll) {
                    isDelayFastScroll = true
                    // Only one delayed stop is posted at a time, and the count is reset when it
                    // fires, not now.
                    postDelay(1000) {
                        if (isDelayFastScroll) {
                            fastScrollCount = 0
                            isDelayFastScroll = false
                            listener.onScrollStateChangedStopScroll(
                                recyclerView,
                                newState
                            )
                        }
                    }
                }
            } else {
                fastScrollCount = 0
                isDelayFastScroll = false
                listener.onScrollStateChangedStopScroll(
                    recyclerView,
                    newState
                )
            }
            oldState = newState
        }
        // 连续惯性滚动
        else if (SCROLL_STATE_SETTLING == oldState && SCROLL_STATE_SETTLING == newState) {
            // oldState stays SETTLING here, so a later idle still sees a fling.
            fastScrollCount++
        }
        // 拖动后松手进入惯性滚动
        else if (SCROLL_STATE_SETTLING == newState && SCROLL_STATE_DRAGGING == oldState) {
            // Clearing the flag also cancels a delayed stop that is still pending.
            fastScrollCount++
            isDelayFastScroll = false
            oldState = newState
            listener.onScrollStateChangedScrolling(
                recyclerView,
                newState
            )
        }
    }
}
