package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

//item	array	-	黑名单用户
data class FamilyBlacklistInfo(
    @Json(name = "b")
    val b: Long,        //uid	long	-	用户uid
    @Json(name = "d")
    val d: String?,     //nickname	string	-	用户昵称
    @Json(name = "e")
    val e: Int,         //status	int	-	1-正常0 不在家族房内且不在线
    @Json(name = "f")
    val f: String?,    //avatar	string	-	用户头像
    @Json(name = "g")
    val g: String?        //remark	string	-	备注

) {
    // The row's age text and sex, sent under their own names.
    var avatarUrl: String? = null
    var sex: Int = 0
}
