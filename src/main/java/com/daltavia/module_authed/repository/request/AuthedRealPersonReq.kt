/*
 * Moshi request model: userId under JSON key a, token under b.
 */
package com.daltavia.module_authed.repository.request

import com.squareup.moshi.Json

data class AuthedRealPersonReq (
    @Json(name = "a")
    val userId: Long,/**用户id*/

    @Json(name = "b")
    val token: String
)
