/*
 * Popup content where every field is nullable, so callers must handle absent values.
 */
package com.callenia.baselibrary.bean

data class GlobalPopupWindowMessageBody(
    val title: String?,
    val subTitle: String?,
    val itemIcon: String?,
    val itemNum: String?,
    val buttonDesc: String?
)
