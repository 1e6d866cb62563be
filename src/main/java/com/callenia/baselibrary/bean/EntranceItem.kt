package com.callenia.baselibrary.bean

/**
 * Only the title, icon and link may be null. The enabled flag and sortOrder are always present.
 */
data class EntranceItem(
    val enabled: Boolean,       // 是否启用
    val title: String?,         // 页面名称
    val sortOrder: Int,          // 排序
    val iconUrl: String?, // 图标url
    val linkUrl: String?  // 跳转url
)
