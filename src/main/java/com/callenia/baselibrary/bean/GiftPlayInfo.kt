package com.callenia.baselibrary.bean

import java.io.Serializable

/**
 * One queued gift animation of GiftPlayHelper: the file or URL to play, the page it was sent on, and
 * whether it came from a web page's script (then it plays on any page).
 */
class GiftPlayInfo : Serializable {
    var path: String = ""
    var pageName: String = ""
    var isFromJs: Boolean = false
}
