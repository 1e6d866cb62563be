/*
 * Pairs a user id with an integer quality. Both fields have defaults, so no-argument construction
 * works.
 */
package com.daltavia.pins_rtc.bean

data class NetworkQuality(
    val userId: String = "",
    val quality: Int = 0
)
