package com.daltavia.pins_conversation.fragment

import android.view.View

import com.daltavia.pins_conversation.manager.VisitorsHeaderManagerImpl
import com.daltavia.pins_conversation.widget.updateVisitorsAvatarCarousel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for updating the "who has seen me" header. When new visitor data
 * arrives from the view model, this collector updates both the header manager
 * and the avatar carousel. Data retrieval is separated into
 * [VisitorsHeaderLoader].
 */
internal class VisitorsHeaderCollector(
    private val manager: VisitorsHeaderManagerImpl,
    private val view: View
) : FlowCollector<Pair<Int, List<*>>> {
    /**
     * The count and the avatar list arrive together, so the header number and the carousel come
     * from the same emission. The count is passed as given and not checked against the list size.
     */
    override suspend fun emit(value: Pair<Int, List<*>>) {
        val (size, users) = value
        manager.updateInfo(size)
        view.updateVisitorsAvatarCarousel(users)
    }
}
