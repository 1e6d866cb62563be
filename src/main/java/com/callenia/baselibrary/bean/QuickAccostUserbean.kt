package com.callenia.baselibrary.bean

/**
 * A user offered for accosting.
 */
class QuickAccostUserbean {
    var id = 0L
    var name: String? = null
    var newcomer = false
}
