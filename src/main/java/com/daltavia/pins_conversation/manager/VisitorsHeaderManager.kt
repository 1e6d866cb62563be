/*
 * Declares the visitors header contract, whose default bodies create no view and ignore clicks and
 * counts.
 */
package com.daltavia.pins_conversation.manager

import android.content.Context
import android.view.View

/**
 * 访问者header相关
 */
interface VisitorsHeaderManager {

    /**
     * 创建Header
     */
    fun createVisitorsHeader(context: Context?): View? {
        return null
    }

    /**
     * 标题监听
     */
    fun setOnClickListener(action: () -> Unit) {
    }

    /**
     * 更新数量
     */
    fun updateInfo(unreadCount: Int) {
    }
}
