/*
 * Wraps an item card's popup content; the body may be null.
 */
package com.callenia.baselibrary.bean

data class ItemCardPopupWindow(
    val body: ItemCardPopupWindowBody?
)
