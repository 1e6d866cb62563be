/*
 * Holds the latest banner list in a state flow that observers can collect or read synchronously;
 * each non-null update replaces the value and then reinitializes the entrance icons.
 */
package com.daltavia.pins_appconfig.helper

import com.callenia.baselibrary.utils.EntranceIconHelper
import com.callenia.baselibrary.utils.EntrancePresenter
import com.daltavia.pins_appconfig.bean.BannerListBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object GlobalBannerHelper {
    private val _bannerListFlow = MutableStateFlow<BannerListBean?>(null)
    val bannerListFlow: StateFlow<BannerListBean?> = _bannerListFlow

    val bannerListBean: BannerListBean? get() = bannerListFlow.value

    fun updateBannerInfo(bean: BannerListBean?) {
        // Null input is ignored, so the previous list stays published.
        bean ?: return
        _bannerListFlow.value = bean
        EntranceIconHelper(EntrancePresenter()).init()
    }
}
