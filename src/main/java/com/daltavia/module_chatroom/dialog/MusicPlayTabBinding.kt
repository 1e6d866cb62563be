/*
 * Writes the "当前播放" tab label from a pending count into the tab text, content description and,
 * when present, the custom view's fixed title and count subtitle.
 */
package com.daltavia.module_chatroom.dialog

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.daltavia.module_chatroom.R

/**
 * "当前播放" Tab 文案渲染：数量大于 0 时在副标题中显示数量，否则隐藏副标题。
 */
internal object MusicPlayTabBinding {

    fun render(tab: TabLayout.Tab, pendingCount: Int) {
        // Example: count 3 gives "当前播放 3"; zero or a negative count gives the bare label.
        val label = if (pendingCount > 0) "当前播放 $pendingCount" else "当前播放"
        tab.text = label
        tab.contentDescription = label
        // Tabs without a custom view stop here, keeping only the plain text.
        val cv = tab.customView ?: return
        val tvTitle = cv.findViewById<TextView>(R.id.tvTabTitle)
        if (tvTitle != null) {
            tvTitle.isSingleLine = true
            tvTitle.text = "当前播放"
        }
        val tvSub = cv.findViewById<TextView>(R.id.tvTabTitleSub)
        if (tvSub != null) {
            tvSub.isSingleLine = true
            tvSub.text = if (pendingCount > 0) pendingCount.toString() else ""
            // At zero the subtitle is GONE rather than blank, so it takes no space.
            tvSub.visibility = if (pendingCount > 0) View.VISIBLE else View.GONE
        }
        cv.requestLayout()
        tab.tabLabelVisibility = tab.tabLabelVisibility
    }
}
