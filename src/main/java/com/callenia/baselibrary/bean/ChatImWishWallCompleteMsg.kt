/*
 * Immutable holder pairing a message text with a contact-info string.
 */
package com.callenia.baselibrary.bean

data class ChatImWishWallCompleteMsg (
    // 许愿文案
    val text:String,

    val contactInfo:String
)
