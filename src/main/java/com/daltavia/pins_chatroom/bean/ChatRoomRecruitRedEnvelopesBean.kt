package com.daltavia.pins_chatroom.bean

import java.io.Serializable

/**
 * 语音房招募红包数据实体类
 *
 * @property a Int 数值 1
 * @property b Int 数值 2
 * @property c Int 数值 3
 * @property d Int 数值 4
 * @property e Int 数值 5
 * @property f Int 数值 6
 */
data class ChatRoomRecruitRedEnvelopesBean(
    val a: Int,
    val b: Int,
    val c: Int,
    val d: Int,
    val e: Int,
    val f: Int
) : Serializable
