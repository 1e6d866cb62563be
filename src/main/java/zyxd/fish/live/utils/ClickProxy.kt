/*
 * Wraps a View.OnClickListener so that clicks arriving sooner than a set interval after the last
 * accepted click are dropped, optionally reporting them through IAgain. ClickFilter installs such
 * a wrapper on a view that already has a click listener by swapping it in through reflection.
 */
package zyxd.fish.live.utils

import android.view.View

class ClickProxy : View.OnClickListener {

    //时间
    private var timeMs: Long = 0

    //上次点击时间
    private var lastClick: Long = 0

    //监听
    private var origin: View.OnClickListener? = null
    private var mIAgain: IAgain? = null

    constructor(origin: View.OnClickListener) {
        this.timeMs = 1000L
        this.origin = origin
    }

    constructor(origin: View.OnClickListener, time: Long) {
        this.origin = origin
        this.timeMs = time
    }

    constructor(origin: View.OnClickListener, time: Long, again: IAgain) {
        this.origin = origin
        this.mIAgain = again
        this.timeMs = time
    }

    override fun onClick(v: View) {
        // lastClick starts at 0, so the first click passes. It is taken after origin runs, so with
        // the default 1000 ms, clicks at t and t+400 forward only the first.
        if (System.currentTimeMillis() - lastClick >= timeMs) {
            origin?.apply {
                this.onClick(v)
            }
            lastClick = System.currentTimeMillis()
        } else {
            mIAgain?.apply {
                onAgain(v)
            }
        }
    }

    //太快点击，再来一次回调
    interface IAgain {
        fun onAgain(v: View)
    }

    object ClickFilter {
        fun setFilter(view: View) {
            try {
                val listenerInfoField = View::class.java.getDeclaredField("mListenerInfo")
                listenerInfoField.isAccessible = true
                val declaredClass = listenerInfoField.type
                val listenerInfo = listenerInfoField[view]
                val clickListener = declaredClass.getField("mOnClickListener")
                // If the view has no click listener, this cast throws; the exception is caught and
                // the view is left as it was.
                val listener = clickListener[listenerInfo] as View.OnClickListener
                clickListener[listenerInfo] = ClickProxy(listener) //设置代理
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
