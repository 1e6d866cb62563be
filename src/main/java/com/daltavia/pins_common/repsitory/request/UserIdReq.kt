package com.daltavia.pins_common.repsitory.request

/**
 * UserIdReq
 * @declare 用户ID请求
 */
data class UserIdReq(
    val userId: Long
)
