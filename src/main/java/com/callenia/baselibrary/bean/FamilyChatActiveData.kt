package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * One entry for a family room; the active flag picks whether the count means people in the
 * activity or people online.
 */
data class FamilyChatActiveData(
    @Json(name = "a")
    val a: String,      //id	string	-	 房间id
    @Json(name = "b")
    val b: String,      //title	string	-	 标题
    @Json(name = "c")
    val c: String,      //content	string	-	 内容
    @Json(name = "d")
    val d: Boolean,      //active	bool	-	 true活动，false在线
    @Json(name = "e")
    val e: Int,      //count	int	-	 活动/在线人数
    @Json(name = "f")
    val f: JumpInfo      //jumpInfo	JumpInfo	-	 跳转信息
)
