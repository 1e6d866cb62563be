package com.callenia.baselibrary.event

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * EventBus event: an IM video message to play.
 */
class EventIMVideo(val message: V2TIMMessage)
