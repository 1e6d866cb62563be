/*
 * Gson TypeToken capturing CommonNewCustomImMsgBean<GiftMsg>, so the generic argument survives
 * type erasure at runtime.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean
import com.callenia.baselibrary.bean.GiftMsg
import com.google.gson.reflect.TypeToken

class ReceiverVideoEventInfoType internal constructor() :
    TypeToken<CommonNewCustomImMsgBean<GiftMsg>>()
