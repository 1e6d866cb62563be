package com.callenia.baselibrary.event

/**
 * EventBus event back to the chat page: the answer to a ChatPageEventRes (same flag, requestId).
 */
class ChatPageEventRsp {
    var flag = 0
    var code = 0
    var msg: String? = null
    var data: Any? = null
    var requestId = 0L
}
