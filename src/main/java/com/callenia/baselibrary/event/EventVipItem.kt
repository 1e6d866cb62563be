package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.vipBuyInfoBean

/**
 * vip 规格详情
 */
data class EventVipItem(val data:vipBuyInfoBean?)
