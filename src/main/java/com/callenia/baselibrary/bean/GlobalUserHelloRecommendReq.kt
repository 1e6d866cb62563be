/*
 * Request body listing user IDs, held as strings rather than numbers.
 */
package com.callenia.baselibrary.bean

data class GlobalUserHelloRecommendReq(
    val userIdList: List<String>
)
