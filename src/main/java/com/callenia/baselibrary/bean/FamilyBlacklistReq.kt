package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Used both to block and unblock a user and to page the list; type 1 blocks, 0 unblocks, and page
 * starts at 1.
 */
data class FamilyBlacklistReq(
    @Json(name = "a")
    val a: Long,      //id	long	-	目标用户id
    @Json(name = "b")
    val b: String,    //reason	string	-	操作原因
    @Json(name = "d")
    val d: Int,         //type	int	-	1-拉黑 0-取消拉黑
    @Json(name = "e")
    val e: Int,         //page	int	-	页码 1
)
