/*
 * Shows the soft keyboard for an EditText, tracks how much of the root view it covers, and reports
 * that as a margin through a CallbackInt until the keyboard goes away. show() focuses the field
 * and asks the input method to open. After a 200 ms delay it takes a first reading and starts a
 * Timer that measures again every 200 ms on the timer's own thread. Every reading passes through
 * dispatchKeyboardMargin, which subtracts the navigation-bar allowance, clamps at zero and drops
 * repeats. close() runs on the UI thread, reports 0, cancels the timer, hides the keyboard and
 * clears the shared fields, so show() can start a new session.
 */
package com.callenia.baselibrary.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.callenia.baselibrary.callback.CallbackInt
import com.luck.picture.lib.thread.PictureThreadUtils

import java.util.Timer
import java.util.TimerTask

/**
 * 打开/隐藏键盘
 */
class SoftKeyBoardHelper {

    private val TAG = "SoftKeyBoardHelper_"
    private var rootView: View? = null
    private var inputManager: InputMethodManager? = null
    private var keyboardHeight: Int? = 0
    /**
     * Largest height seen since the delayed first reading; while it stays below 300 the timer
     * never treats a low reading as the keyboard closing.
     */
    var keyboardHeightMax: Int? = 0
    /**
     * Reset to null in show() so the first margin of each session is always delivered.
     */
    private var lastDispatchMargin: Int? = null

    private val rect: Rect by lazy {
        Rect()
    }

    var mCallback: CallbackInt? = null

    private var mEditText: EditText? = null
    var isShow: Boolean = false
        private set

    /**
     * Set only inside close()'s UI-thread block; both the timer task and the delayed runnable
     * check it, so a close() during the 200 ms wait keeps the timer from ever starting.
     */
    var isClose: Boolean = false
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null
    private var isInitTimer: Boolean = false

    /**
     * Does nothing while a session is active. With a null EditText, no focus or showSoftInput
     * happens, but measuring and callbacks still run.
     */
    fun show(activity: Activity, mEditText: EditText?, callback: CallbackInt?) {

        if (isShow) {
            return
        }

        // 获取Activity的根View
        rootView = activity.findViewById<View>(android.R.id.content).rootView
        isClose = false
        isInitTimer = false

        mCallback = callback
        lastDispatchMargin = null
        if (mEditText != null) {

            mEditText.isFocusable = true
            mEditText.isFocusableInTouchMode = true
            mEditText.requestFocus()
            this.mEditText = mEditText
            this.inputManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (ConfigValue.isOpenLog) {
                LogUtil.print(TAG, "弹窗消失 show软键盘7")
            }
            inputManager?.showSoftInput(mEditText, 0)
        }
        // Read right after the keyboard request and before the delay, then passed to every
        // dispatch as the amount to subtract when a navigation bar is visible.
        val maxHeight = getKeyboardHeight()
        isShow = true
        mTimerTask = object : TimerTask() {
            override fun run() {

                if (ConfigValue.openLog()) {
                    LogUtil.print(TAG, "软键盘当前状态：state:$isClose")
                }

                if (isClose) {
                    return
                }

                val integer = getKeyboardHeight()

                if (integer != null) {
                    // 当前高度大于keyboardHeightMax时，更新keyboardHeightMax并分发
                    if (keyboardHeightMax != null && integer > keyboardHeightMax!!) {
                        keyboardHeightMax = integer
                        dispatchKeyboardMargin(activity, keyboardHeightMax, maxHeight, callback)
                        return
                    }

                    // keyboardHeightMax小于300时不处理
                    if (keyboardHeightMax != null && keyboardHeightMax!! < 300) {
                        return
                    }

                    // 高度小于300表示键盘已收起
                    if (integer < 300) {
                        // The task runs on the Timer thread, so the final 0 and close() are posted
                        // to the UI thread. Clearing mCallback there keeps close() from sending 0
                        // a second time.
                        if (mCallback != null) {
                            PictureThreadUtils.runOnUiThread {
                                mCallback?.onBack(0)
                                mCallback = null
                                if (!isClose) {
                                    close()
                                }
                            }
                        } else {
                            close()
                        }
                    } else if (integer < keyboardHeightMax!!) { // 键盘变小时更新边距
                        dispatchKeyboardMargin(activity, integer, maxHeight, callback)
                    }
                }
            }
        }
        // 延时去获取键盘的高度。键盘弹窗的时候，Android系统到达指定的高度，需要时间等待。
        ZyBaseAgent.HANDLER.postDelayed({
            // Takes the first real reading after the wait, seeds the max with it, dispatches it,
            // then starts the timer with no initial delay. The isInitTimer flag limits this to one
            // start per session.
            rootView = activity.findViewById<View>(android.R.id.content).rootView
            keyboardHeight = getKeyboardHeight()
            keyboardHeightMax = keyboardHeight

            Log.d("MyTag", "rectLocation Y： " + keyboardHeight + " ")
            dispatchKeyboardMargin(activity, keyboardHeightMax, maxHeight, callback)

            try {
                if (!isInitTimer && !isClose && mTimerTask != null) {
                    isInitTimer = true
                    mTimer = Timer()
                    mTimer?.schedule(mTimerTask, 0, 200)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 200)
    }

    /**
     * Pixels of the root view below the visible frame: root height 2400 and frame bottom 1500 give
     * 900. Returns 0 once close() has cleared rootView.
     */
    private fun getKeyboardHeight(): Int? {
        try {
            if (rootView != null && rect != null) {
                rootView!!.getWindowVisibleDisplayFrame(rect) // 坐标（0, 0）对应着手机屏幕的左上角
                return rootView!!.height - rect.bottom
            }
        } catch (e: NullPointerException) {
        }
        return 0
    }

    /**
     * 软键盘弹出时输入框准备上移
     */
    private fun dispatchKeyboardMargin(
        activity: Activity,
        keyboardHeight: Int?,
        maxHeight: Int?,
        ci: CallbackInt?
    ) {

        // With a visible navigation bar, 900 and maxHeight 130 give 770. A negative result becomes
        // 0, and a value equal to the last one sent is skipped.
        keyboardHeight?.let {
            var height = it
            if (AppUtils.checkDeviceHasNavigationBar2(activity)) {
                val navBarVisible = AppUtils.isNavBarVisible(activity)
                if (navBarVisible) {
                    //处理导航栏高度
                    height -= maxHeight ?: 0
                }
            }


            val finalHeight = if (height >= 0) height else 0
            if (lastDispatchMargin != null && lastDispatchMargin == finalHeight) {
                return
            }


            lastDispatchMargin = finalHeight

            ci?.onBack(finalHeight)
        }
    }

    // 键盘的关闭
    fun close() {

        if (ConfigValue.openLog()) {
            LogUtil.print(TAG, "软键盘当前状态：close")
            LogUtil.print(TAG, "弹窗消失 关闭软键盘5")
        }

        PictureThreadUtils.runOnUiThread {
            isInitTimer = false
            isClose = true

            if (mCallback != null) {
                mCallback?.onBack(0)
                mCallback = null
            }
            try {
                mTimer?.cancel()
                mTimer = null
                isShow = false
                mTimerTask = null
                // Only true when show() got an EditText, since inputManager is assigned only in
                // that branch.
                if (inputManager != null && mEditText != null) {
                    if (ConfigValue.openLog()) {
                        LogUtil.print(TAG, "弹窗消失 关闭软键盘6")
                    }
                    inputManager?.hideSoftInputFromWindow(mEditText?.windowToken, 0)
                    inputManager = null
                    mEditText = null
                }
                rootView = null
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
