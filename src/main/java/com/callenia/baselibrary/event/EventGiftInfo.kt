/*
 * Carries one non-null GiftListInfo, which is compared by value as a data class.
 */
package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.GiftListInfo

data class EventGiftInfo(val giftInfo: GiftListInfo)
