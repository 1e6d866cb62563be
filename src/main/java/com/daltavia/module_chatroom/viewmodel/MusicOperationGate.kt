/*
 * Guards music requests with tickets tied to the room and access state. updateAccess must run
 * first, because begin refuses while disabled or with a room id of 0 or less. A change of room or
 * of the enabled flag bumps generation and clears pending, so every earlier ticket then fails
 * isCurrent. finish releases the key so the same operation can start again.
 */
package com.daltavia.module_chatroom.viewmodel

/**
 * 音乐相关异步请求的守门器。
 *
 * begin 时记录发起请求那一刻的 roomId 与 access generation；结果返回后用
 * isCurrent 判断是否仍属于当前房间与访问状态，不再属于时调用方应丢弃结果。
 */
internal class MusicOperationGate {

    data class Ticket(
        val roomId: Long,
        val generation: Long,
        val key: String,
        val serial: Long
    )

    /** 记录当前所属房间以及是否允许继续加载音乐数据。 */
    private var roomId = 0L
    private var enabled = false

    /**
     * access generation 只在房间、权限变化时递增；同一个状态重复更新不会
     * 废弃正在等待的请求。
     */
    private var generation = 0L
    private var serial = 0L

    /** 按操作 key 记录进行中的请求，防止同一操作被重复触发。 */
    private val pending = mutableMapOf<String, Ticket>()

    fun updateAccess(roomId: Long, enabled: Boolean): Boolean {
        if (this.roomId == roomId && this.enabled == enabled) {
            return false
        }

        this.roomId = roomId
        this.enabled = enabled
        generation++
        pending.clear()
        return true
    }

    /**
     * Returns null for a key that is already pending, so callers must finish every ticket,
     * failures included, or the key stays blocked until the next access change.
     */
    fun begin(key: String): Ticket? {
        if (!enabled || roomId <= 0L || pending.containsKey(key)) {
            return null
        }

        val ticket = Ticket(roomId, generation, key, ++serial)
        pending[key] = ticket
        return ticket
    }

    /**
     * 判断异步结果是否仍属于当前状态。roomId 防止串房，generation 防止
     * 访问状态变化后的过期回调覆盖新状态。
     */
    fun isCurrent(ticket: Ticket): Boolean =
        enabled && ticket.roomId == roomId && ticket.generation == generation &&
            pending[ticket.key] == ticket

    /**
     * Removes the entry only when it is this exact ticket, so a late finish from a ticket cleared
     * by updateAccess cannot release a newer request under the same key.
     */
    fun finish(ticket: Ticket) {
        if (pending[ticket.key] == ticket) {
            pending.remove(ticket.key)
        }
    }
}
