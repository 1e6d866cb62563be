/*
 * A named group of recommended users, keyed "a" and "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class superUserRecommendData(
    @Json(name = "a") val name: String,
    @Json(name = "b") val users: MutableList<superUserRecommendBean>){
}
