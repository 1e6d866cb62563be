/*
 * String constants for tracking keys and event names; ShenCeTrackValue.ClickLogin reads clickLogin
 * here as both its key and its event name.
 */
package com.callenia.baselibrary.track

object ShenCeTrackKey {
    const val clickLogin = "clickLogin"


    const val saveInformation = "saveInformation"
    const val getCode = "getCode"

    const val enterInformation = "enterInformation"
    const val ConnectionRequest = "ConnectionRequest"
    const val ConnectionReceive = "ConnectionReceive"
    const val Family_group_chat = "Family_group_chat"
    const val Live_room = "Live_room"
    const val clickRelease = "clickRelease"
}
