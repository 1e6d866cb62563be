package com.callenia.baselibrary.web.game

/**
 * 离线包信息实体
 */
data class OfflineInfoEntity(
    val version: String? = null,
    val build: Long? = null,
    val bundles: List<BundleInfo>? = null,
    val name: String? = null,
    val content: String? = null,
    val fullUrl: String? = null,
    val h5Url: String? = null,
    val md5: String? = null,
    val zip: String? = null
) {
    /** The bundle named "mainBundle", the one the others are unpacked into. */
    fun getMainBundle(): BundleInfo? = bundles?.find { it.name == "mainBundle" }
}
