/*
 * Message wrapper whose nullable body callers must check before use.
 */
package com.callenia.baselibrary.bean

data class IntimacyWarmUpMessage(
    val body: IntimacyWarmUpMessageBody?
)
