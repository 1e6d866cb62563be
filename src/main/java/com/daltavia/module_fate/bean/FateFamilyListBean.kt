package com.daltavia.module_fate.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.module_fate.pins.bean.FateFamilyBean

/**
 * 缘分 热门家族 实体
 */
data class FateFamilyListBean(
    @SerializedName("a") val list: List<FateFamilyBean>?,
    @SerializedName("d") val totalPage: Int,
    @SerializedName("e") val currPage: Int
)
