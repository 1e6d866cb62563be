package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.c2cmsgData2

/**
 * EventBus event: a chat task message for the chat page.
 */
class TaskC2CEve(val data: c2cmsgData2?)
