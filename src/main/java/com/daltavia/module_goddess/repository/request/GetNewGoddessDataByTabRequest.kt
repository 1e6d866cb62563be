package com.daltavia.module_goddess.repository.request

/**
 * 按tab获取女神列表 请求体
 * @param tabId tab的id
 * @param pageNo 页数
 */
data class GetNewGoddessDataByTabRequest(
    val pageNo: Int = 1,
    val pageSize: Int = 20,
    val tabId: Int
)
