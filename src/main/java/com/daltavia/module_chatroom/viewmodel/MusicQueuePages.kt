package com.daltavia.module_chatroom.viewmodel

/**
 * 累积分页结果；与已加入页面完全相同的页面不会被再次加入。
 */
internal class MusicQueuePages<T>(
    private val maxPages: Int = 100,
) {
    private val mutableItems = mutableListOf<T>()
    private val seen = mutableSetOf<List<T>>()

    val items: List<T>
        get() = mutableItems

    fun append(page: List<T>, reachedEnd: Boolean): Boolean {
        // On the last page, an empty page or reaching maxPages pages is refused. Example with 100:
        // after 99 pages, a final page gives 99 + 1 >= 100 and is refused.
        if (reachedEnd && (page.isEmpty() || seen.size + 1 >= maxPages)) return false
        // Compared by content, so a repeated identical page is refused; empty pages are never
        // recorded.
        if (page.isNotEmpty() && !seen.add(page.toList())) return false
        mutableItems.addAll(page)
        return true
    }
}
