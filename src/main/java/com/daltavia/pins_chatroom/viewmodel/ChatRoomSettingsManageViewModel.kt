/*
 * Keeps a chat room's setting switches and sends each setting change to the server through one
 * shared request path. initRoomSwitchStatus seeds the local flags and groupId from the room's
 * entry details. Each update method builds a ChatRoomModifyInfoReq holding the current user id,
 * the room id and one changed field, tags it with an operation code and passes it to
 * updateRoomSettings. On Success the matching flag is flipped and the row position is posted
 * through changeResult; on Failure only the error message is toasted and the flags stay unchanged.
 */
package com.daltavia.pins_chatroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.TUIToastUtil
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.bean.ChatRoomModifyInfoReq
import com.daltavia.pins_chatroom.repository.ChatRoomModifyInfoRepository
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.launch

class ChatRoomSettingsManageViewModel : BaseViewModel() {
    /**
     * Receives the list position given to an update method, but only after the server accepts that
     * change.
     */
    val changeResult = MutableResult<Int>()
    private val mRepository by lazy { ChatRoomModifyInfoRepository() }

    /**
     * Only initRoomSwitchStatus sets this, so it stays empty until room details have been loaded.
     */
    var groupId = ""
        private set
    //引擎内部聊天可开关
    var chatSwitchStatus = false

    //引擎内部礼物计数板可开关
    var counterSwitchStatus = false
        private set

    //引擎内部Link麦可开关
    var linkMicSwitchStatus = false
        private set

    //引擎内部音乐可开关
    var musicSwitchStatus = false

    //房间是否有密码
    var passwordSwitchStatus = false
        private set

    /**
     * A null bean leaves every flag and groupId untouched, so they keep their false and empty
     * defaults if no details arrived.
     */
    fun initRoomSwitchStatus(bean: ChatRoomEnterDetailsBean?) {
        if (bean == null) {
            return
        }
        chatSwitchStatus = bean.chatSwitch
        counterSwitchStatus = bean.counterSwitch
        linkMicSwitchStatus = bean.linkMicSwitch
        musicSwitchStatus = bean.musicSwitch
        passwordSwitchStatus = bean.passwordSwitch
        groupId = bean.groupId
    }

    /**
     * The local flag changes only after a Success, so the flags follow what the server accepted
     * rather than what was requested.
     */
    private fun updateRoomSettings(optType: Int, req: ChatRoomModifyInfoReq, position: Int) {
        viewModelScope.launch {
            when (val result = mRepository.requestModifyRoomInfo(req)) {
                is HttpResult.Success -> {
                    //更新引擎内部对应的开关状态
                    handleSwitchStatus(optType, position)
                    TUIToastUtil.toastShortCenterMessage(result.tipsMsg)
                }
                is HttpResult.Failure -> {
                    TUIToastUtil.toastShortCenterMessage(result.errorMsg)
                }
            }
        }
    }

    fun updateRoomName(
        roomId: Long,
        roomName: String,
        position: Int,
        labelMain: String?,
        labelSub: String?
    ) {
        // labelMain and labelSub may be null and are sent as given. Code 104 has no branch in
        // handleSwitchStatus, so success only posts the position.
        val req = ChatRoomModifyInfoReq()
        req.userId = AppAccountHelper.getUserId()
        req.roomId = roomId
        req.roomName = roomName
        req.labelMain = labelMain
        req.labelSub = labelSub
        //104：修改房间名
        updateRoomSettings(104, req, position)
    }

    /**
     * On success, code 110 inverts passwordSwitchStatus whatever password string was sent.
     */
    fun updateRoomPassword(roomId: Long, roomPassword: String, position: Int) {
        val req = ChatRoomModifyInfoReq()
        req.userId = AppAccountHelper.getUserId()
        req.roomId = roomId
        req.password = roomPassword
        //110：修改房间密码
        updateRoomSettings(110, req, position)
    }

    fun updateChatSwitch(roomId: Long, switchValue: Boolean, position: Int) {
        val req = ChatRoomModifyInfoReq()
        req.userId = AppAccountHelper.getUserId()
        req.roomId = roomId
        // The request carries the inverse of switchValue: true sends chatSwitch false. On success
        // the local flag is toggled, not copied from the request.
        req.chatSwitch = !switchValue
        //107：聊天开关
        updateRoomSettings(107, req, position)
    }

    fun updateCounterSwitch(roomId: Long, switchValue: Boolean, position: Int) {
        val req = ChatRoomModifyInfoReq()
        req.userId = AppAccountHelper.getUserId()
        req.roomId = roomId
        req.counterSwitch = !switchValue
        //108：计数板开关
        updateRoomSettings(108, req, position)
    }

    fun updateLinkMicSwitch(roomId: Long, switchValue: Boolean, position: Int) {
        val req = ChatRoomModifyInfoReq()
        req.userId = AppAccountHelper.getUserId()
        req.roomId = roomId
        // Unlike the chat, counter and music methods, switchValue is sent as given, not inverted.
        req.linkMicSwitch = switchValue
        //109：连麦开关
        updateRoomSettings(109, req, position)
    }

    fun updateRoomMusicSwitch(roomId: Long, switchValue: Boolean, position: Int) {
        val req = ChatRoomModifyInfoReq()
        req.userId = AppAccountHelper.getUserId()
        req.roomId = roomId
        req.musicSwitch = !switchValue
        //112：音乐开关
        updateRoomSettings(112, req, position)
    }

    /**
     * Posts the position first, then flips the flag for optType. The flip assumes the flag matched
     * the server before the call: chatSwitchStatus false becomes true after a 107 success.
     */
    private fun handleSwitchStatus(optType: Int, position: Int) {
        changeResult.postValue(position)
        when (optType) {
            107 -> {
                chatSwitchStatus = !chatSwitchStatus
            }
            108 -> {
                counterSwitchStatus = !counterSwitchStatus
            }
            109 -> {
                linkMicSwitchStatus = !linkMicSwitchStatus
            }
            112 -> {
                musicSwitchStatus = !musicSwitchStatus
            }
            110 -> {
                passwordSwitchStatus = !passwordSwitchStatus
            }
        }
    }
}
