/*
 * Gson request body carrying only the user id, serialized as field a.
 */
package com.daltavia.pins_appconfig.repository.request

import com.google.gson.annotations.SerializedName

data class ServerTimeReq(@SerializedName("a") val userId: Long)
