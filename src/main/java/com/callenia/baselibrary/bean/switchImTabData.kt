/*
 * Tells which IM tabs to show, plus family, mall, banner and chat room data.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only goddessMall, banners and chatRoom may be null or absent.
 */
data class switchImTabData(
    @Json(name = "a") val showFamilyTab: Boolean,
    @Json(name = "b") val showMallTab: Boolean,
    @Json(name = "c") val showChatTab: Boolean,
    @Json(name = "d") val family: switchImTabFamilyData,
    @Json(name = "e") val goddessMall: SwitchTabGoddessMall?,
    @Json(name = "f") val timestamp: Long,
    @Json(name = "g") var banners: List<banner>?,
    @Json(name = "h") var chatRoom: ImTabChatRoomInfo?
){
}
