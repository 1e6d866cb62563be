package com.callenia.baselibrary.event

/**
 * EventBus event: show an H5 task dialog for url.
 */
class EventHtmlTask(val data: String?, val url: String?)
