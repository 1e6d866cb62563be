/*
 * Request holding a user id and share type, with no serialized-name overrides.
 */
package com.daltavia.pins_mine.repository.request

data class ShareInfoReq(
    val userId: Long,
    val shareType: String
)
