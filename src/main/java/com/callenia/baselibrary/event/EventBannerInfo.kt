package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.utils.BannerLocation

/**
 * info is the nullable banner list of the location named by type.
 */
data class EventBannerInfo(val info: List<banner>?, val type: BannerLocation)
