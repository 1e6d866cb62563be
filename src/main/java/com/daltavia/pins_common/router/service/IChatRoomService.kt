/*
 * Chat-room actions that other modules can call: a room-creation check, entering a room by ID,
 * exiting, showing a user's info, and querying or handling the minimised state.
 */
package com.daltavia.pins_common.router.service

import android.app.Activity
import androidx.fragment.app.FragmentActivity

interface IChatRoomService {

    fun handleChatRoomMinimizeView(context: Activity, callType: String)
    /**
     * 是否可以创建房间
     */
    fun checkRoomCreate(activity: FragmentActivity)

    fun exitChatRoom()

    fun showChatRoomUserInfoDialog(keepCall: Long, fromLocation: String)

    fun launchChatRoomActivity(roomId: Long, type: Int, enterRoomAction: String)

    fun isMinimizeRoom(): Boolean

    fun handleRoomMinimize()
}
