/*
 * Holds the settings for entering a room, as passed to IEngine.enterRoom; every field has a
 * default.
 */
package com.daltavia.pins_rtc.bean

data class RoomParams(val roomIdStr: String = "", val userId: String = "",
                      val isAnchor: Boolean = false, val sdkAppId: Int = 0,
                      val userSig: String = "", val privateMapKey: String = "")
