/*
 * Moshi model of a recommended family; only its isChose flag is mutable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RecommendFamilyInfo(
    @Json(name = "a")
    val familyId: String,
    @Json(name = "b")
    val familyName: String?,
    @Json(name = "c")
    val familyIcon: String?,
    @Json(name ="isChose")
    var isChose: Boolean,
){
    /**
     * Changes isChose in place, which also changes this data class's equals and hashCode.
     */
    fun updateChecked(status :Boolean){
        isChose = status
    }
}
