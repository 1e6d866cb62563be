/*
 * Implements TopEntranceManager around a single remembered TopEntranceLayout.
 * createTopEntranceLayout builds that view, and the update and click methods act on it. Before
 * creation, the calls that act on the view do nothing, though both click setters still return
 * true.
 */
package com.daltavia.module_message.manager

import android.content.Context
import android.view.View
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_message.TopEntranceManager
import com.daltavia.module_message.widget.TopEntranceLayout

class TopEntranceManagerImpl : TopEntranceManager {
    private var topEntranceLayout: TopEntranceLayout? = null

    override fun createTopEntranceLayout(context: Context): View? {
        if (context == null) return null

        TopEntranceLayout(context).apply {
            // Each call replaces the held layout, so later updates and click bindings reach only
            // the most recently created one.
            topEntranceLayout = this
            return this
        }
    }

    override fun updateSeenMeUnreadCount(unreadCount: Int) {
        // Only a positive count turns the indicator on: 3 passes true, while 0 or a negative value
        // passes false.
        topEntranceLayout?.updateSeenMeUnreadCount(unreadCount > 0)
    }

    override fun setOnSeenMeClick(onClick: (() -> Unit)): Boolean {
        topEntranceLayout?.binding?.ivSeenMe?.click { onClick() }
        return true
    }

    override fun setOnOnlineServiceClick(onClick: (() -> Unit)): Boolean {
        topEntranceLayout?.binding?.ivOnlineService?.click { onClick() }
        return true
    }
}
