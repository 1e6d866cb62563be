/*
 * Holds one entry's uid and content, both nullable. AiBreakListMsg collects these in its
 * contentList.
 */
package com.callenia.baselibrary.bean

data class AiBreakMsg(
    val uid: String?,
    val content: String?
)
