/*
 * A change of room id drops all tab state. begin hands out a ticket, only the newest ticket of a
 * tab can complete, and a successful completion records its page.
 */
package com.daltavia.module_chatroom.viewmodel

/** Tracks the loaded page and the in-flight request of each tab in the current room. */
internal class MusicListRequests {
    data class Ticket(val roomId: Long, val tab: Int, val page: Int, val serial: Long)

    private var roomId = 0L
    private var serial = 0L
    private val pages = mutableMapOf<Int, Int>()
    private val pending = mutableMapOf<Int, Ticket>()

    /**
     * A load more while the tab has a request pending returns null, while a refresh always gets a
     * new ticket that replaces the pending one. Example: with tab 1 loaded through page 2, load
     * more asks for page 3 and refresh asks for page 1.
     */
    fun begin(roomId: Long, tab: Int, isRefresh: Boolean): Ticket? {
        if (this.roomId != roomId) {
            reset()
            this.roomId = roomId
        }
        if (!isRefresh && pending.containsKey(tab)) return null
        val page = if (isRefresh) 1 else (pages[tab] ?: 0) + 1
        serial += 1
        return Ticket(roomId, tab, page, serial).also { pending[tab] = it }
    }

    fun isCurrent(ticket: Ticket) = roomId == ticket.roomId && pending[ticket.tab] == ticket

    /**
     * Returns false for a stale ticket, such as one replaced by a refresh or dropped by invalidate
     * or a room change, so its result must be ignored. A failed current ticket clears pending but
     * keeps the last loaded page.
     */
    fun complete(ticket: Ticket, success: Boolean): Boolean {
        if (!isCurrent(ticket)) return false
        pending.remove(ticket.tab)
        if (success) pages[ticket.tab] = ticket.page
        return true
    }

    /**
     * Lets the next load more start at once; the removed ticket then fails isCurrent.
     */
    fun invalidate(tab: Int) {
        pending.remove(tab)
    }

    fun reset() {
        pending.clear()
        pages.clear()
    }
}
