/*
 * Holds one chat room's details as Moshi decodes them from JSON, each property taken from the key
 * of the same name: the room's ids, the owner's id, head image, name and sex, the room's name,
 * cover, level data, hot value and type fields. All 18 properties are non-null with no defaults,
 * so building one needs every value, and passwordSwitch true means the room has a password.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * All properties are var, so equals, hashCode and copy use their current values, and changing one
 * changes the hashCode.
 */
data class ChatRoomInfo(
    @Json(name = "roomId") var roomId: Long,
    @Json(name = "groupId") var groupId: String,
    @Json(name = "ownerId") var ownerId: Long,                     //房主id
    @Json(name = "ownerHeadImg") var ownerHeadImg: String,         //房主头像
    @Json(name = "ownerName") var ownerName: String,               //房主昵称
    @Json(name = "ownerSex") var ownerSex: Int,                    //房主性别
    @Json(name = "roomName") var roomName: String,                 //房间名称
    @Json(name = "roomCover") var roomCover: String,               //房间封面
    @Json(name = "roomLogTag") var roomLogTag: String,             //房间logo标签
    @Json(name = "roomLevelName") var roomLevelName: String,       //房间等级名称
    @Json(name = "roomLevelIcon") var roomLevelIcon: String,       //房间等级图标
    @Json(name = "roomLevelTagIcon") var roomLevelTagIcon: String, //房间等级角标
    @Json(name = "roomLevelId") var roomLevelId: Int,              //房间等级id
    @Json(name = "hotValue") var hotValue: Long,                   //热度值
    @Json(name = "passwordSwitch") var passwordSwitch: Boolean,    //是否有房间密码，true有  false无
    @Json(name = "roomType") var roomType: Int,                    //房间类型
    @Json(name = "enterType") var enterType: Int,                  //进房模式
    @Json(name = "source") var source: String                      //来源
)
