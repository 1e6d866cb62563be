package com.callenia.baselibrary.bean

import com.callenia.baselibrary.utils.AppUtils

/**
 * EventBus event from the H5 bridge: an action (type) with its text (msg), for the page that was
 * on top when it was made (pageName); isExecute keeps it from running twice.
 */
class JsEvent(val type: Type) {
    enum class Type { JUMP_FAMILY_HOME, JUMP_FAMILY_SQUARE, JUMP_FAMILY_CHAT }

    var msg: String? = null
    var isExecute = false
    val pageName: String? = AppUtils.getCurrentPageName()
}
