package com.callenia.baselibrary.bean

/**
 * A man offered by the accost helper, with his profile items (age/height below 0: not given).
 */
class QuickAccostUserManBean {
    var userId = 0L
    var nickName: String? = null
    var avatar: String? = null
    var age = -1
    var height = -1
    var weight: String = ""
    var hometown: String? = null
    var job: String? = null
    var character: String? = null
    var tagDesc: String? = null
    var videoUrl: String? = null
    var hasPrivilege = false
    var isDaSan = false
}
