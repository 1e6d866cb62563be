/*
 * Captures the full generic type CommonNewCustomImMsgBean<GiftMsg>, so Gson can deserialize gift
 * messages into it.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean
import com.callenia.baselibrary.bean.GiftMsg
import com.google.gson.reflect.TypeToken

internal class GiftMsgTypeToken : TypeToken<CommonNewCustomImMsgBean<GiftMsg>>()
