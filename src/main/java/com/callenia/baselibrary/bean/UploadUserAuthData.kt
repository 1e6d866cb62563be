package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 实名认证信息
 */
data class UploadUserAuthData(

    @Json(name = "a")
    val userId: Long,

    /**
     * 真实姓名
     */
    @Json(name = "b")
    val realName: String,

    /**
     * 身份证号码
     */
    @Json(name = "c")
    val idCardNumber: String
)
