/*
 * Groups an optional title with an optional list of AiBreakMsg entries. Either value may be null,
 * so callers must null-check both.
 */
package com.callenia.baselibrary.bean

data class AiBreakListMsg(
    val contentList: List<AiBreakMsg>?,
    val title: String?
)
