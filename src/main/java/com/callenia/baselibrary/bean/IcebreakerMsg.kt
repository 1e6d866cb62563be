/*
 * Pairs a nullable uid with nullable content; neither field has a Json annotation.
 */
package com.callenia.baselibrary.bean

data class IcebreakerMsg(
    val uid: String?,
    val content: String?
)
