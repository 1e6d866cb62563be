package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 上传人物图片
 */
data class UploadPersonImage(
    @Json(name = "a") val personId: Long,
    @Json(name = "b") val sortOrder: Int,
    @Json(name = "c") val imagePath: String,
    @Json(name = "photoType") val photoType: Int   //图片类型
)
