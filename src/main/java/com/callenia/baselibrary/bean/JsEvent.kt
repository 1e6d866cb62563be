package com.callenia.baselibrary.bean

import com.callenia.baselibrary.utils.AppUtils

/**
 * A jump asked for by a web page's script, posted on EventBus; only the page that was on top when it
 * was made acts on it, once.
 */
class JsEvent(val type: Type) {
    enum class Type { JUMP_FAMILY_HOME, JUMP_FAMILY_SQUARE, JUMP_FAMILY_CHAT }

    var msg: String? = null
    var pageName: String? = AppUtils.getCurrentPageName()
    var isExecute: Boolean = false
}
