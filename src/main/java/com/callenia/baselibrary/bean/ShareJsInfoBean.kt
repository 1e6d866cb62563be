/*
 * Share details whose property names serve directly as JSON keys; only target may be null.
 */
package com.callenia.baselibrary.bean

data class ShareJsInfoBean(
    val shareActiveId: String,
    val shareType: Int,
    val target: String?
)
