/*
 * A gameplay category with a name, an icon and subcategories; subCategories is an empty list
 * unless one is given.
 */
package com.daltavia.pins_chatroom.bean

data class GameplayCategoryBean(
    val id: Int,
    val name: String,
    val iconUrl: String,
    val subCategories: List<GameplaySubCategoryBean> = emptyList()
)
