/*
 * Pairs two JumpInfo targets, one for each sex, read from JSON keys of the same names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SexJumpConfig(
    @param:Json(name = "maleJumpConfig") val maleJumpConfig: JumpInfo,
    @param:Json(name = "femaleJumpConfig") val femaleJumpConfig: JumpInfo,
)
