package com.callenia.baselibrary.event

/**
 * EventBus event from the video page: an action and its data.
 */
class VideoPageEventRes {
    var eventType: PageEventType? = null
    var data: Any? = null
}
