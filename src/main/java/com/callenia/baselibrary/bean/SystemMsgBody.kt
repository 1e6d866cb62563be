/*
 * Has no Moshi annotations, so JSON keys follow the property names; every field may be null.
 */
package com.callenia.baselibrary.bean

data class SystemMsgBody(
    val topImgUrl: String?,
    val title: String?,
    val content: String?,
    val localMapConfig: Map<String, Any>?
)
