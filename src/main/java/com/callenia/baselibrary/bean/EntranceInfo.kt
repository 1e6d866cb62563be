/*
 * Pairs optional left and right EntranceItem entries; either may be null.
 */
package com.callenia.baselibrary.bean

data class EntranceInfo(
    val leftItem: EntranceItem?,
    val rightItem: EntranceItem?
)
