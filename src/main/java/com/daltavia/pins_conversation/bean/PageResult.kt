/*
 * One page of results of type T, with hasMore telling whether more pages remain.
 */
package com.daltavia.pins_conversation.bean

data class PageResult<T>(
    val list: List<T>,
    val hasMore: Boolean,
)
