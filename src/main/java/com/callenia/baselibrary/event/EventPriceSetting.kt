/*
 * Carries a private user id, a public Int type and an optional report.
 */
package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.PriceSettingResult

class EventPriceSetting(private val userId: Long,val type: Int,val reportInfo: PriceSettingResult?)
