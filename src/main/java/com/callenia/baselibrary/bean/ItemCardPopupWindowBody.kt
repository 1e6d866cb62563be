/*
 * Item card popup content; with no @Json names, JSON keys match the property names, and all fields
 * may be null.
 */
package com.callenia.baselibrary.bean

data class ItemCardPopupWindowBody(
    val itemName: String?,
    val icon: String?,
    val expireStr: String?
)
