/*
 * Pairs a user id with that user's speaking volume in volume reports.
 */
package com.daltavia.pins_rtc.bean

data class VolumeInfo(val userId: String = "", val volume: Int = 0)
