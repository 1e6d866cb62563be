package com.daltavia.pins_chatroom.bean

import com.daltavia.pins_chatroom.repository.request.ChatRoomBaseReq

/**
 * 修改语音房房间信息请求实体类
 *
 * @property chatSwitch Boolean? 公屏功能开关
 * @property counterSwitch Boolean? 音量开关
 * @property labelMain String? 主标签
 * @property labelSub String? 次标签
 * @property linkMicSwitch Boolean? 连麦开关
 * @property musicSwitch Boolean? 背景音乐开关
 * @property password String? 房间密码
 * @property roomName String? 语音房名称
 * @property roomNotice String? 语音房公告
 */
class ChatRoomModifyInfoReq : ChatRoomBaseReq() {
    /**
     * Every field starts as null and is independent of the others, so a caller sets only the
     * settings it means to change and leaves the rest null.
     */
    var chatSwitch: Boolean? = null
    var counterSwitch: Boolean? = null
    var labelMain: String? = null
    var labelSub: String? = null
    var linkMicSwitch: Boolean? = null
    var musicSwitch: Boolean? = null
    var password: String? = null
    var roomName: String? = null
    var roomNotice: String? = null
}
