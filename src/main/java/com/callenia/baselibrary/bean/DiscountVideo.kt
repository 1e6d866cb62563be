/*
 * Plain video entry with no Moshi key names; isChecked is mutable and starts false.
 */
package com.callenia.baselibrary.bean

data class DiscountVideo(
    val id: String,
    val content: String,
    var isChecked: Boolean = false
)
