/*
 * Envelope for a global popup message; its content sits under body.
 */
package com.callenia.baselibrary.bean

data class GlobalPopupWindowMessage(
    val body: GlobalPopupWindowMessageBody
)
