/*
 * Tracks activities in the order they were added, plus a weakly held current one, and offers
 * lookup, closing by class and finished-state checks. getTopActivity prefers the current reference
 * and otherwise falls back to the last activity added.
 */
package com.daltavia.frame.utils

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * @Describe: Activity 工具类
 */
object ActivityUtils {

    val activityList = LinkedList<Activity>()
    /**
     * Held weakly, so the marked activity can still be collected; get() then yields null and
     * getTopActivity falls back to the list.
     */
    private var curActivityRef = WeakReference<Activity?>(null)

    /**
     * 设置当前显示的 Activity
     */
    fun setCurrentActivity(activity: Activity?) {
        this.curActivityRef = WeakReference(activity)
    }

    fun getTopActivity(): Activity? {
        // 优先取当前正在显示的 activity
        return curActivityRef.get() ?: activityList.lastOrNull()
    }

    /*
    * 添加Activity
    */
    fun addActivity(activity: Activity) {
        synchronized(ActivityUtils::class.java) {
            // Skipping known entries keeps each activity in the list at most once.
            if (!activityList.contains(activity)) {
                activityList.add(activity)
            }
        }
    }

    /*
    * 移除Activity
    */
    fun removeActivity(activity: Activity?) {
        synchronized(ActivityUtils::class.java) {
            if (activityList.contains(activity)) {
                activityList.remove(activity)
            }
        }
    }

    /*
    * 根据class查找activity
    */
    fun findActivity(activityClass: Class<*>): Activity? {
        // Matches the exact runtime class, so subclasses are not found; the first match in
        // insertion order wins.
        activityList
            .forEach {
                if (it.javaClass == activityClass) {
                    return it
                }
            }
        return null
    }

    /*
    * 关闭特定类型Activity
    */
    fun killActivity(activityClass: Class<*>) {
        synchronized(ActivityUtils::class.java) {
            // Removing through the iterator before finish() lets every activity of that class be
            // closed in one pass without a ConcurrentModificationException.
            val iterator = activityList.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next()
                if (activity.javaClass == activityClass) {
                    iterator.remove()
                    activity.finish()
                }
            }
        }
    }

    /**
     * 该 activity 是否是存活状态的
     */
    fun isSafeActivity(activity: Activity?): Boolean {
        return !isFinishedActivity(activity)
    }

    /**
     * 该 activity 是否是已经结束的
     */
    fun isFinishedActivity(activity: Activity?): Boolean {
        // A null activity counts as finished, so isSafeActivity(null) returns false.
        return activity == null || activity.isFinishing || activity.isDestroyed
    }
}
