package com.callenia.baselibrary.bean

/**
 * Body of an IMAGE system message.
 */
data class ImageBody(val url: String?)
