/*
 * Describes one award item: its icon, id, type, name, count, unit, worth, description and corner
 * badge.
 */
package com.daltavia.module_chatroom.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatRoomPartyBoxGiftBean(
    val icon: String,
    val itemId: Int,
    val itemType: Int,
    val name: String,
    val num: Int,
    val unitName: String,
    val worth: Int,

    val desc: String,
    val iconCorner: String
) : Parcelable
