package com.daltavia.pins_conversation.viewmodel

import com.google.gson.reflect.TypeToken
import com.daltavia.pins_conversation.bean.TriggerEventWhoSeeMeExtraBean

/**
 * Subclassing keeps the generic type at runtime so Gson can deserialize
 * TriggerEventWhoSeeMeExtraBean.
 */
class Token2 : TypeToken<TriggerEventWhoSeeMeExtraBean>()
