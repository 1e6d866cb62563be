package com.callenia.baselibrary.bean

/**
 * One accost round (im/getQuickAccostUser): c the users, e its id, z whether they were accosted.
 */
class QuickAccostUserResult {
    var c: MutableList<QuickAccostUserbean> = mutableListOf()
    var e = 0L
    var z = false
}
