/*
 * Moshi reads the check-in state from keys "a" to "d": whether the user has checked in, the reward
 * strings, the streak length in days and the reminder flag.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CheckIn(
    @Json(name = "a") val checkedIn: Boolean,
    @Json(name = "b") val rewards: List<String>,
    @Json(name = "c") val streakDays: Int,
    @Json(name = "d") val reminderEnabled: Boolean,
)
