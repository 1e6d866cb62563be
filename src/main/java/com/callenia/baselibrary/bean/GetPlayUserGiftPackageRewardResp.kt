/*
 * Holds an optional list of Award items, each with nullable text fields and an itemType that
 * defaults to 0.
 */
package com.callenia.baselibrary.bean

data class GetPlayUserGiftPackageRewardResp(
    val awardVoList: List<Award>? = null
) {
    data class Award(
        val desc: String? = null,
        val icon: String? = null,
        val iconCorner: String? = null,
        val itemType: Int = 0,
        val name: String? = null
    )
}
