/*
 * One plaza list row, holding either a family tab or a banner list, chosen by itemType.
 */
package com.callenia.baselibrary.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json

data class FamilyPlazaInfo(
    @Json(name = "a")
    var tabInfo: FamilyTabInfo?,
    @Json(name = "b")
    var banners: List<banner>?,
    override val itemType: Int
) : MultiItemEntity {

    /**
     * Values of itemType that tell the multi-item adapter which layout to use.
     */
    companion object {
        const val FAMILY_LAYOUT = 0
        const val BANNER_LAYOUT = 1
    }
}
