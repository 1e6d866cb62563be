package com.daltavia.pins_conversation.viewmodel

import com.google.gson.reflect.TypeToken
import com.daltavia.pins_imbase.bean.CommonIMTriggerBean

/**
 * Subclassing keeps the generic type at runtime so Gson can deserialize CommonIMTriggerBean.
 */
class Token1 : TypeToken<CommonIMTriggerBean>()
