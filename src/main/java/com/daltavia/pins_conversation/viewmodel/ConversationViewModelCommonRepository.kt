package com.daltavia.pins_conversation.viewmodel

import com.daltavia.pins_common.repsitory.request.CommonRepository

/**
 * Built once, lazily, the first time value is read.
 */
private val ConversationViewModelCommonRepository = lazy { CommonRepository() }
