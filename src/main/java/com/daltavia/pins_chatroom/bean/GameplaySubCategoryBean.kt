/*
 * A gameplay subcategory with an id, a name, a randomNickname value and a createType code.
 */
package com.daltavia.pins_chatroom.bean

data class GameplaySubCategoryBean(
    val id: Int,
    val name: String,
    val randomNickname: String,
    val createType: Int
)
