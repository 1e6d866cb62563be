/*
 * Plain model with no Moshi annotations; isChecked defaults to false and is mutable.
 */
package com.callenia.baselibrary.bean

/**
 * isChecked is part of the generated equals, so toggling it changes equality.
 */
data class HelloCfgDTO(
    val id: String, val content: String, var isChecked: Boolean = false
)
