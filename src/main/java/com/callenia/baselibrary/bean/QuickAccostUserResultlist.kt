package com.callenia.baselibrary.bean

/**
 * The accost records as the cache keeps them: {"a": [...]}.
 */
class QuickAccostUserResultlist {
    var a: MutableList<QuickAccostUserResult>? = null
}
