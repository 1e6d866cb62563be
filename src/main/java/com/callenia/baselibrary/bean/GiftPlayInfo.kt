package com.callenia.baselibrary.bean

import java.io.Serializable

/**
 * A gift animation queued by GiftPlayHelper: its file, the page it plays on, and whether H5 asked.
 */
class GiftPlayInfo : Serializable {
    var path: String? = null
    var pageName: String? = null
    var isFromJs = false
}
