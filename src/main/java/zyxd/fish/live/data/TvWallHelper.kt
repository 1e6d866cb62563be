/*
 * Tracks TV-wall display state for a HomePagePresenter, with a Handler on a HandlerThread as the
 * way to post work. loginOut posts a message to that handler. release stops the thread and resets
 * the timing values, the running flag, the pending item and the task list, so a later start begins
 * from zero.
 */
package zyxd.fish.live.data

import android.os.Handler
import android.os.HandlerThread

import com.callenia.baselibrary.bean.TvResInfoItem

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import zyxd.fish.live.ui.activity.HomePagePresenter

/**
 * 电视墙展示辅助类
 * 使用HandlerThread线程处理展示任务
 */
class TvWallHelper(private var homepagePre: HomePagePresenter) {
    /**
     * Cleared back to false by release.
     */
    private val isExecuting: AtomicBoolean = AtomicBoolean(false)
    private var showTask: TvResInfoItem? = null

    // handler线程
    private var handler: Handler? = null
    private var threadTask: HandlerThread? = null
    private var checkTime: Long = 0                 // 上次检查时间
    private var intervalTime: Long = 0               // 间隔时间
    private val taskTime = 30 * 1000            // 任务间隔
    private val taskList: CopyOnWriteArrayList<Any> = CopyOnWriteArrayList()
    private val tag: String = "TvWallHelper_"
    private val itemViewMap: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()



    fun checkLoadTask() {

    }


    fun onResume() {

    }

    /**
     * 退出登录
     */
    fun loginOut() {
        // The safe call makes this do nothing when no handler is set, for example after release
        // has nulled it.
        handler?.sendEmptyMessage(2)
    }


    /**
     * 释放资源
     */
    fun release() {
        // 结束handler线程
        threadTask?.quitSafely()
        // quitSafely still handles messages already due before the looper ends. The references are
        // dropped afterwards so the stopped thread and its handler are not reused.
        threadTask = null
        handler = null
        checkTime = 0
        intervalTime = 0
        isExecuting.set(false)
        showTask = null
        taskList.clear()
    }
}
