/*
 * Keeps the generic type CommonNewCustomImMsgBean<Any> at runtime so Gson can deserialize into it.
 */
package com.daltavia.pins_appconfig.utils

import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean
import com.google.gson.reflect.TypeToken

class ImMsgBaseInfoType: TypeToken<CommonNewCustomImMsgBean<Any>>()
