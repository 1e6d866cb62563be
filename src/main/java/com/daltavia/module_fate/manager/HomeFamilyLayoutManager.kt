/*
 * Supplies a plain vertical LinearLayoutManager for a home family list. The layout is the same
 * whatever tabId is given.
 */
package com.daltavia.module_fate.manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HomeFamilyLayoutManager(private val context: Context?, private val tabId: Int) {

    val bannerPos = 4

    fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

}
