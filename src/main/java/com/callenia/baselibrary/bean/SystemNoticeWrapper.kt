/*
 * Pairs an optional SystemNoticeBody with its businessID, type and uid.
 */
package com.callenia.baselibrary.bean

data class SystemNoticeWrapper(
    val body: SystemNoticeBody?,
    val businessID: String?,
    val type: String?,
    val uid: String?,
)
