/*
 * Creates and holds one unreplied header view and forwards info and text-size updates to it; those
 * updates do nothing until a view exists.
 */
package com.daltavia.pins_conversation.manager

import android.content.Context
import android.view.View
import com.daltavia.pins_conversation.widget.UnrepliedHeaderView

class UnrepliedHeaderManagerImpl : UnrepliedHeaderManager {

    private var view: UnrepliedHeaderView? = null

    fun createUnrepliedHeader(context: Context?): View? {
        if (context == null) {
            return null
        }
        // Each call replaces the held view, so later updates reach only the newest one.
        view = UnrepliedHeaderView(context)
        return view!!
    }

    fun updateInfo(title: String, unrepliedCount: Int) {
        view?.updateInfo(title, unrepliedCount)
    }

    override fun refreshTextSizes() {
        view?.refreshTextSizes()
    }
}
