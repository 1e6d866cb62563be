package com.daltavia.pins_chatroom.bean

import com.therouter.TheRouter
import com.daltavia.pins_common.router.service.IAppService
import java.io.Serializable

/**
 * 语音房麦位用户资料信息实体类
 *
 * @property userId Long 用户 userId
 * @property userName String 用户昵称
 * @property userHeadImg String 用户头像地址
 * @property headBox String 用户头像框
 * @property sex Int 用户性别
 * @property roomRole Int 语音房角色
 * @property counter Long 语音房声音大小
 * @property contribute Long 语音房贡献值
 * @property wealthLevel Int 财富等级
 * @property charmLevel Int 魅力等级
 * @property statNum Int 新人态等级
 * @property isSelected Boolean 是否被选中，默认false
 * @property altLabel String? 麦位标签
 * @property onMicEffect String? 上麦特效
 * @property colorName String? 文字颜色
 * @property relationVoList List<Relation>? 语音房用户身份
 */
data class ChatRoomMicUserInfoBean(
    val userId: Long,
    val userName: String,
    val userHeadImg: String,
    val headBox: String,
    val sex: Int,
    val roomRole: Int,
    val counter: Long,
    val contribute: Long,
    val wealthLevel: Int,
    val charmLevel: Int,
    val statNum: Int,
    val isSelected: Boolean = false,
    val altLabel: String?,
    private val onMicEffect: String?,
    private val colorName: String?,
    val relationVoList: List<Relation>?,
    val seatNum: Int = 0
) : Serializable {
    /**
     * 获取上麦特效
     *
     * @return 上麦特效地址
     */
    val micEffectUrl: String?
        get() =
            TheRouter.get(IAppService::class.java)
                ?.getVoiceRoomOnMicEffect(onMicEffect ?: "")

    /**
     * 获取用户昵称渐变色颜色列表
     *
     * @return 用户昵称渐变色颜色列表
     */
    val colorNameList: List<Int>?
        get() =
            TheRouter.get(IAppService::class.java)
                ?.getVoiceRoomColorName(colorName ?: "")

    /**
     * 语音房用户身份属性
     *
     * @property type Int 身份类型
     * @property targetUserId Long 用户 userId
     * @property effectUrl String? 身份特效
     */
    data class Relation(
        val type: Int,
        val targetUserId: Long,
        val effectUrl: String?
    ) : Serializable
}
