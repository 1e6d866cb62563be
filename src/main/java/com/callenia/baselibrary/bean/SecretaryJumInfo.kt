package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

//用户ID跳转

data class SecretaryJumInfo(
    @Json(name = "type") var type: Int,
    @Json(name = "jumpUrl") var jumpUrl: String,
    @Json(name = "jumPage") var jumPage: String,
    @Json(name = "userId")  var userId: Long,

)
