package com.callenia.baselibrary.event

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 视频通话
 */
data class EventVideoInfo(var info: String?,var msg:V2TIMMessage?)
