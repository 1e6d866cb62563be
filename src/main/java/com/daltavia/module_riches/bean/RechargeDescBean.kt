/*
 * Describes one prop entry, with its type, id, count, icon and name, as parsed from JSON by Gson.
 */
package com.daltavia.module_riches.bean

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key matches its property name exactly, and every field is read-only.
 */
data class RechargeDescBean (
        @SerializedName("propType")
    val propType: Int,
        @SerializedName("propId")
    val propId: Int,
        @SerializedName("propNum")
    val propNum: Int,
        @SerializedName("propIcon")
    val propIcon : String,
        @SerializedName("propName")
    val propName : String
)
