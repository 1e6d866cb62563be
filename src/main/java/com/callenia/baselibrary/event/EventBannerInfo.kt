package com.callenia.baselibrary.event

import com.callenia.baselibrary.utils.BannerLocation

/**
 * info is an untyped nullable list; receivers cast elements according to type.
 */
data class EventBannerInfo(val info: List<*>?, val type: BannerLocation)
