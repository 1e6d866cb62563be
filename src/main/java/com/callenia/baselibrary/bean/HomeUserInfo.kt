/*
 * Moshi-mapped list entry with three nullable OnlineUserInfo values and a nullable banner list;
 * through MultiItemEntity, itemType tells a multi-type adapter which layout to use.
 */
package com.callenia.baselibrary.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json

data class HomeUserInfo(
        @Json(name = "a") var a: OnlineUserInfo?,
        @Json(name = "b") var b: OnlineUserInfo?,
        @Json(name = "c") var c: OnlineUserInfo?,
        @Json(name = "d") var d: List<banner>?,
        override val itemType: Int
) : MultiItemEntity {


    /**
     * The layout codes, 0 to 2, to pass as itemType.
     */
    companion object {
        const val USER_LAYOUT = 0
        const val TV_WALl_LAYOUT = 1
        const val BANNER_LAYOUT = 2
    }
}
