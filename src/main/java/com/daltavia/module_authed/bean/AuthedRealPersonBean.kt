/*
 * Moshi model mapping JSON key a to userId, b to userName.
 */
package com.daltavia.module_authed.bean

import com.squareup.moshi.Json

data class AuthedRealPersonBean (
    @Json(name = "a")
    val userId: Long,/**用户id*/

    @Json(name = "b")
    val userName: String/**用户别名*/
)
