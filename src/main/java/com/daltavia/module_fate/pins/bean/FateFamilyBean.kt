/*
 * Holds one family entry parsed by Gson from JSON whose keys are the single letters "a" to "k",
 * and also serves as a row in a multi-type list, where itemType picks the layout.
 */
package com.daltavia.module_fate.pins.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.callenia.baselibrary.bean.banner
import com.google.gson.annotations.SerializedName

data class FateFamilyBean(
        @SerializedName("a")
        val familyId: String?,
        //家族名称
        @SerializedName("b")
        val familyName: String?,
        //家族封面
        @SerializedName("c")
        val cover: String?,
        //家族人数
        @SerializedName("d")
        val number: String?,
        //家族等级
        @SerializedName("e")
        val level: String?,
        //家族荣誉值
        @SerializedName("f")
        val honorPoints: String?,
        //宣言
        @SerializedName("g")
        val declaration: String?,
        //家族标签集合
        @SerializedName("h")
        val valuesList: List<String>?,
        //家族等级key
        @SerializedName("i")
        val levelKey: String,
        //家族展示id
        @SerializedName("j")
        val familyShowId: Int,

        @SerializedName("k")
        val hotIcon: String?,

        val banner:List<banner>?=null,

        override val itemType: Int = FAMILY_LAYOUT
) : MultiItemEntity {
    /**
     * Values for itemType; FAMILY_LAYOUT is the constructor default, so a bean built without an
     * itemType argument shows as a family row.
     */
    companion object {
        const val FAMILY_LAYOUT = 0
        const val BANNER_LAYOUT = 2
    }
}
