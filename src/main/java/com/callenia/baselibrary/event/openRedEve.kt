package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.FamilyRedBean
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * EventBus event: open a family red packet (of an IM message; type 1 or 2).
 */
class openRedEve(val data: FamilyRedBean?, val message: V2TIMMessage?, val type: Int)
