package com.callenia.baselibrary.eventbus

import com.callenia.baselibrary.bean.FloatScreenInfo

/**
 * EventBus event: show this float screen message on the home page.
 */
class EventFloatScreen(val floatInfo: FloatScreenInfo)
