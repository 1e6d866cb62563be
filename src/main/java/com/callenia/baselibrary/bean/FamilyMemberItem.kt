/*
 * Holds one family member as parsed by Moshi, mapping single-letter JSON keys onto named
 * properties. The exceptions are isChose and the two familyPrivilege fields, whose JSON keys match
 * their property names. isChose, rank, score and points stay mutable, so list code can change them
 * after parsing.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 家人
 */
data class FamilyMemberItem(
    @Json(name = "a") val memberId: Long,
    @Json(name = "b") val memberType: Int,
    @Json(name = "c") val name: String?,
    @Json(name = "d") val avatarUrl: String?,
    @Json(name = "e") val phone: String?,
    @Json(name = "f") val idCard: String?,
    @Json(name = "g") val relation: String?,
    @Json(name = "h") val age: Int,
    @Json(name = "i") val gender: Int,
    @Json(name = "j") var rank: Int?,
    @Json(name = "k") var score: Int?,
    @Json(name = "l") var points: Int?,
    @Json(name = "m") val birthday: String?,
    @Json(name = "n") val address: String?,
    @Json(name = "o") val email: String?,
    @Json(name = "p") val nickname: String,
    @Json(name = "q") val verified: Boolean,
    @Json(name = "isChose")
    var isChose: Boolean = false,
    @Json(name = "r") val region: String?,
    @Json(name = "s") val remark: String?,
    @Json(name = "t") val active: Boolean,
    @Json(name = "u") val tag: String?,
    @Json(name = "familyPrivilegeLevel") val familyPrivilegeLevel: Int,
    @Json(name = "familyPrivilegeIcon") val familyPrivilegeIcon: String?,
) {
    // Row texts and flags of the member lists, sent under their own names.
    var activeText: String? = null
    /**
     * These body properties sit outside the primary constructor, so the data-class equals,
     * hashCode, copy and toString ignore them. Two members differing only here compare equal.
     */
    var joinDays: String? = null
    var activeDays: String? = null
    var onlineText: String? = null
    var signature: String? = null
    var isNew: Boolean = false
    var online: Boolean = false

    /**
     * Changes isChose in place. Because isChose is a constructor property, it counts for equality,
     * so selected and unselected copies are unequal.
     */
    fun updateChose(status: Boolean) {
        isChose = status
    }
}
