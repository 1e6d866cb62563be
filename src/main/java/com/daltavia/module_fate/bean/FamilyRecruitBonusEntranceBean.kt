package com.daltavia.module_fate.bean

import com.google.gson.annotations.SerializedName

/**
 * 红包拉新入口 实体
 */
data class FamilyRecruitBonusEntranceBean(
    /**
     * 是否展示入口
     */
    @SerializedName(value = "a") val isShow: Boolean?,

    @SerializedName(value = "b") val number: String?
)
