package com.callenia.baselibrary.event

/**
 * EventBus event from the chat page to the home page: a request (flag) with its data; requestId
 * ties the ChatPageEventRsp answer to it.
 */
class ChatPageEventRes {
    var flag = 0
    var code = 0
    var msg: String? = null
    var data: Any? = null
    var source: String? = null
    var requestId = 0L
}
