package com.daltavia.module_goddess.bean

/**
 * 获取新女神按Tab分类数据响应
 */
data class GetNewGoddessDataByTabResponse(
    val hasMore: Boolean = false,  // 是否还有更多数据
    val showTop: Boolean = false,  // 是否展示置顶位
    val list: List<NewGoddessData>? = null  // 女神列表
)
