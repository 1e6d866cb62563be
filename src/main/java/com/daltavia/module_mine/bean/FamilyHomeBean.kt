package com.daltavia.module_mine.bean

import com.callenia.baselibrary.bean.FamilyActiveChestInfo
import com.callenia.baselibrary.bean.FamilyActiveInfo
import com.callenia.baselibrary.bean.FamilyHomeInfo
import com.callenia.baselibrary.bean.FamilyHomeLevInfo
import com.callenia.baselibrary.bean.FamilyHomeMemberInfo
import com.callenia.baselibrary.bean.FamilyHomePatriarchInfo
import com.google.gson.annotations.SerializedName

/**
 * 家族首页
 */
data class FamilyHomeBean(
    @SerializedName("a") val familyId: Int,
    @SerializedName("b") val homeInfo: FamilyHomeInfo?,
    @SerializedName("c") val levelInfo: FamilyHomeLevInfo?,
    @SerializedName("d") val patriarchInfo: FamilyHomePatriarchInfo?,
    @SerializedName("e") val members: List<FamilyHomeMemberInfo>?,
    @SerializedName("f") val familyName: String?,
    @SerializedName("g") val familyAvatar: String?,
    @SerializedName("h") val enabled: Boolean,
    @SerializedName("i") val summary: String?,
    @SerializedName("j") var liked: Boolean?,
    @SerializedName("k") val banner: String?,
    @SerializedName("l") var activeInfo: FamilyActiveInfo?,
    @SerializedName("m") var activeChestInfo: FamilyActiveChestInfo?,
    @SerializedName("n") var remark: String?,
)
