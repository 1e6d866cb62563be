package com.daltavia.pins_chatroom.bean

import java.io.Serializable

/**
 * 语音房招募红包数据实体类
 *
 * @property minNum Int 数值 1
 * @property maxNum Int 数值 2
 * @property minGold Int 数值 3
 * @property maxGold Int 数值 4
 * @property minTitleLength Int 数值 5
 * @property maxTitleLength Int 数值 6
 */
data class ChatRoomRecruitRedEnvelopesBean(
    val minNum: Int,
    val maxNum: Int,
    val minGold: Int,
    val maxGold: Int,
    val minTitleLength: Int,
    val maxTitleLength: Int
) : Serializable
