/*
 * Four optional strings, each defaulting to null: bgUrl, content, title and buttonContent.
 */
package com.callenia.baselibrary.bean

data class GetProfilePercentagePopupResp (
    val bgUrl: String? = null,
    val content: String? = null,
    val title: String? = null,
    val buttonContent: String? = null
)
