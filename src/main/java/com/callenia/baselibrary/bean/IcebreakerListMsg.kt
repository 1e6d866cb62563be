/*
 * Holds an optional title and an optional list of IcebreakerMsg entries.
 */
package com.callenia.baselibrary.bean

data class IcebreakerListMsg(
    val contentList: List<IcebreakerMsg>?,
    val title: String?
)
