package com.callenia.baselibrary.bean

/**
 * One accost round (im/getQuickAccostUser): c the users, e its id, z whether they were accosted.
 */
class QuickAccostUserResult {
    var c: MutableList<QuickAccostUserbean> = mutableListOf()
    var e = 0L
    var z = false
    // The row's time and two title lines, sent under their own names.
    var time: String? = null
    var title: String? = null
    var subtitle: String? = null
}
