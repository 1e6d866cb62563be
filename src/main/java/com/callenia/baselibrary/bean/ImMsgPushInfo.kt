package com.callenia.baselibrary.bean

/**
 * An IM message or call to show as a notification or to start the answer page with: who sent it,
 * its text, type, time and where it leads.
 */
open class ImMsgPushInfo {
    var userId: String? = null
    var myselfId = 0L
    var senderName: String? = null
    var icoUrl: String? = null
    var gender: String? = null
    var msg: String? = null
    var msgId: String? = null
    var msgType = 0
    var callType = 0
    var eventType = 0
    var inviteId: String? = null
    var msgTimeStamp = 0L
    var timeStamp = 0L
    var url: String? = null
    var pushTitle: String? = null
    var group = false
    var groupId: String? = null
}
