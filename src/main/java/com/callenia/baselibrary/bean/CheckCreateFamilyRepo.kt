/*
 * Moshi reads the result of a family-creation check from keys "a" to "d": a success flag, a title
 * and subtitle, and a list of recommended families.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CheckCreateFamilyRepo(
    @Json(name = "a") val success: Boolean,
    @Json(name = "b") val title: String,
    @Json(name = "c") val subtitle: String,
    @Json(name = "d") val recommendFamilies: List<RecommendFamilyInfo>,
)
