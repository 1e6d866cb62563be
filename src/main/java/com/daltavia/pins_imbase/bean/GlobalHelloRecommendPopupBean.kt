/*
 * Data for a greeting prompt with two groups, each pairing a text with a nullable recommended-user
 * list.
 */
package com.daltavia.pins_imbase.bean

/**
 * 引导用户打招呼弹窗实体
 */
data class GlobalHelloRecommendPopupBean (

    val oneContent:String? = null,
    val oneUserList:List<RecommendUser>?,

    val twoContent:String? = null,
    val twoUserList:List<RecommendUser>?

        ) {
    /**
     * A recommended user starts selected unless isSelected is passed as false.
     */
    data class RecommendUser(
        val userId:String? = null,
        val userName:String? = null,
        val userImgUrl:String? = null,
        val isSelected: Boolean = true,
    )
}
