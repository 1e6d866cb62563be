package com.daltavia.pins_conversation.viewmodel

import com.callenia.baselibrary.bean.AppInitResult
import com.google.gson.reflect.TypeToken

/**
 * Subclassed so the generic type AppInitResult survives erasure for Gson parsing.
 */
class ConversationViewModelClearConversationType : TypeToken<AppInitResult>()
