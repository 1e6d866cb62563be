package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * One entry for a family room; the active flag picks whether the count means people in the
 * activity or people online.
 */
data class FamilyChatActiveData(
    @Json(name = "a")
    val id: String,      //id	string	-	 房间id
    @Json(name = "b")
    val title: String,      //title	string	-	 标题
    @Json(name = "c")
    val content: String,      //content	string	-	 内容
    @Json(name = "d")
    val active: Boolean,      //active	bool	-	 true活动，false在线
    @Json(name = "e")
    val count: Int,      //count	int	-	 活动/在线人数
    @Json(name = "f")
    val jumpInfo: JumpInfo      //jumpInfo	JumpInfo	-	 跳转信息
) {
    // The entry's icon, sent under its own name.
    var image: String? = null
}
