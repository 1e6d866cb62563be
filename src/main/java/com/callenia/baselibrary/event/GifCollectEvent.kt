/*
 * Plain non-data class holding id and isRemove, so instances compare by reference only.
 */
package com.callenia.baselibrary.event

class GifCollectEvent(val id: String, val isRemove: Boolean)
