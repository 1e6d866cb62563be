/*
 * Keeps the ordered user ids behind the vertically paged live rooms. For a given position it
 * builds a page object through the injected factory, together with the fixed userType. The list is
 * replaced as a whole, so positions always index the latest filtered ids.
 */
package zyxd.fish.live.adapter

/**
 * 页面描述：直播间上下滑分页的数据源。只缓存轻量 userId，不直接缓存 Fragment。
 */
internal class LiveRoomPageSource(
    private val userType: Int,
    private val factory: (userType: Int, userId: Long) -> Any,
) {
    private var userIds: List<Long> = emptyList()

    val itemCount: Int
        get() = userIds.size

    /**
     * Drops ids of zero or below and keeps only the first of any duplicates, so [5, 0, 5, 7]
     * becomes [5, 7].
     */
    fun replaceUserIds(ids: List<Long>) {
        userIds = ids
            .filter { it > 0L }
            .distinct()
    }

    /**
     * An out-of-range position throws here, while getUserId returns null for it.
     */
    fun create(position: Int): Any {
        val userId = userIds.getOrNull(position)
            ?: throw IllegalStateException("Invalid live page position=$position, itemCount=${userIds.size}")
        return factory(userType, userId)
    }

    fun getUserId(position: Int): Long? = userIds.getOrNull(position)

    fun clear() {
        userIds = emptyList()
    }
}
