/*
 * Gson reads the server's single-letter key a into a Long timestamp.
 */
package com.daltavia.pins_appconfig.bean

import com.google.gson.annotations.SerializedName

data class ServerTimeBean(
        @SerializedName("a")
        val currentServerTimeMillis: Long
)
