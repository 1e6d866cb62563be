/*
 * Holds one chat room member's profile, room role, family, gift and mute data as the server
 * returns it. Only roomRole, follow and mute are vars, so those three can be changed in place on
 * an existing instance.
 */
package com.daltavia.module_chatroom.bean

import com.therouter.TheRouter
import com.daltavia.pins_common.router.service.IAppService

class ChatRoomUserInfoBean(
    val userId: Long,
    val userName: String,
    val userHeadImg: String,
    val headBox: String,
    val sex: Int,
    val age: Int,
    val location: String,
    var roomRole: Int,
    val realPersonalAuth: Boolean,
    var follow: Boolean,
    val counter: Long,
    val wealthLevel: Int,
    val charmLevel: Int,
    val contribute: Long,
    val familyId: Long,
    val familyGroupNo: String,
    val familyName: String,
    val familyCover: String,
    val lightGiftNum: Int,
    val totalGiftNum: Int,
    val userGiftWallUrl: String,
    var mute: Boolean,
    val kickTimeStr: String,
    val muteTimeStr: String,
    val lastVisitDesc: String,
    val altLabel: String?,
    val newTagURL: String?,
    val familyPrivilegeLevel: Int,
    val familyPrivilegeIcon: String?,
    val colorName: String?,
) {
    /**
     * Returns null without any router lookup when colorName is null. Otherwise it asks the
     * IAppService found through TheRouter to turn the name into a list of ints, and it is also
     * null when no such service is found.
     */
    fun getColorNameList(): List<Int>? =
        colorName?.let { TheRouter.get(IAppService::class.java)?.getVoiceRoomColorName(it) }
}
