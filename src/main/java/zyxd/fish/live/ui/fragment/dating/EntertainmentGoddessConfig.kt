/*
 * Ready only when some tab has tabId 6 and the banner list is non-empty; a null list counts as
 * empty.
 */
package zyxd.fish.live.ui.fragment.dating

import com.callenia.baselibrary.bean.HomeTabObject

object EntertainmentGoddessConfig {
    fun isReady(
        tabs: List<HomeTabObject>?,
        banners: List<*>?
    ): Boolean {
        val source = tabs ?: emptyList()
        val hasGoddessTab = source.any { it.tabId == 6 }
        return hasGoddessTab && !banners.isNullOrEmpty()
    }
}
