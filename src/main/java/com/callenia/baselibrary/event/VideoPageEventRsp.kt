package com.callenia.baselibrary.event

/**
 * EventBus event to the video page: the result of an action.
 */
class VideoPageEventRsp(val eventType: PageEventType)
