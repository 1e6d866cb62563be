/*
 * Data holders for a chat-room recommendation response read from JSON with Gson: one highlighted
 * recommendation plus a list of per-room entries. The outer properties have no @SerializedName, so
 * their JSON keys are simply recInfo and recInfoOfIndex. The nested classes name each key
 * explicitly, matching the property names. Either outer part is nullable, so a response can carry
 * only one of them.
 */
package com.daltavia.pins_common.bean

import com.google.gson.annotations.SerializedName

/**
 * 聊友厅推荐内容bean
 *
 */
data class ChatRoomRecommendBean(
    val recInfo: RoomInfo?,
    val recInfoOfIndex: List<ChatRoomRecInfoOfIndex>?
) {
    /**
     * The single highlighted recommendation: an entry icon, main and sub titles, and the group id
     * it points to. It shares the passwordSwitch and roomType keys with each listed room.
     */
    data class RoomInfo(
        @SerializedName("inletIcon")
        val inletIcon : String?,
        @SerializedName("mainTitle")
        val mainTitle : String?,
        @SerializedName("subTitle")
        val subTitle : String?,
        @SerializedName("recIcon")
        val recIcon : String?,
        @SerializedName("recGroupId")
        val recGroupId : String?,
        @SerializedName("passwordSwitch")
        val passwordSwitch : Boolean,
        @SerializedName("roomType")
        val roomType : Int
    )


    /**
     * One room in the recommended list, holding its room and group ids, owner profile, level
     * display fields, a Long hotValue and label fields. Owner and label strings are nullable,
     * while the room name, cover, log tag and level strings are declared non-null.
     */
    data class ChatRoomRecInfoOfIndex(
        @SerializedName("roomId")
        val roomId : Long,
        @SerializedName("groupId")
        val groupId : String?,
        @SerializedName("ownerId")
        val ownerId : Long,
        @SerializedName("ownerHeadImg")
        val ownerHeadImg : String?,
        @SerializedName("ownerName")
        val ownerName : String?,
        @SerializedName("ownerSex")
        val ownerSex : Int,
        @SerializedName("roomName")
        val roomName : String,
        @SerializedName("roomCover")
        val roomCover : String,
        @SerializedName("roomLogTag")
        val roomLogTag : String,
        @SerializedName("roomLevelName")
        val roomLevelName : String,
        @SerializedName("roomLevelIcon")
        val roomLevelIcon : String,
        @SerializedName("roomLevelTagIcon")
        val roomLevelTagIcon : String,
        @SerializedName("roomLevelId")
        val roomLevelId : Int,
        @SerializedName("hotValue")
        val hotValue : Long,
        @SerializedName("passwordSwitch")
        val passwordSwitch : Boolean,
        @SerializedName("roomType")
        val roomType : Int,
        @SerializedName("cornerMark")
        val cornerMark : String?,
        @SerializedName("labelSubImg")
        val labelSubImg : String?,
        @SerializedName("labelMainIcon")
        val labelMainIcon : String?,
        @SerializedName("labelMainDesc")
        val labelMainDesc : String?
    )
}
