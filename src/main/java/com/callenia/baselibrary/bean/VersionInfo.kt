/*
 * Holds Moshi-decoded version fields and splits a comma-separated update link into two parts.
 */
package com.callenia.baselibrary.bean

import com.callenia.baselibrary.utils.ConfigValue
import com.squareup.moshi.Json
import kotlin.jvm.JvmStatic

/**
 * 版本信息
 */
data class VersionInfo(
    @Json(name = "a")
    val a: Int,
    @Json(name = "b")
    val b: String,
    @Json(name = "c")
    val c: String,
    @Json(name = "d")
    val d: String
) {
    companion object {
        /**
         * 解析更新地址：按逗号拆分，第一段中的 %s 替换为包名
         */
        @JvmStatic
        fun parseMarketLink(url: String?): Pair<String?, String?> {
            // A null url leaves both pair elements null.
            val listUrl = url?.split(",") ?: null
            // E.g. "m/%s,w" yields ("m/"+PKG_NAME, "w"); with no comma, second is null.
            return Pair(
                listUrl?.getOrNull(0)?.replace("%s", ConfigValue.PKG_NAME),
                listUrl?.getOrNull(1)
            )
        }
    }
}
