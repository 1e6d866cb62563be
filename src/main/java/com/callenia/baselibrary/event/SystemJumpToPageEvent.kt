package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.JumpInfo

/**
 * EventBus event: open the page a system message points at.
 */
class SystemJumpToPageEvent(val jumpInfo: JumpInfo?)
