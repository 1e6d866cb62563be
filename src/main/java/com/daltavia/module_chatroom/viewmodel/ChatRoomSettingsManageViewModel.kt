/*
 * Drives the room settings screen: it seeds local switch flags from the room's enter-details bean,
 * sends one-setting modify requests and keeps the flags in step with what the server accepted.
 * Each public update method builds a ChatRoomModifyInfoReq with the current user id, the room id
 * and a single field, then hands it with an operation code to updateRoomSettings, which runs the
 * request in viewModelScope. On success, handleSwitchStatus posts the list position through
 * changeResult and flips the matching flag; on failure only the error message is toasted.
 * initRoomSwitchStatus should run before any update so the flags start in step with the server.
 */
package com.daltavia.module_chatroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_chatroom.repository.ChatRoomModifyInfoRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomModifyInfoReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.launch

class ChatRoomSettingsManageViewModel : BaseViewModel() {
    /**
     * Carries the list position of the item whose change the server accepted, so observers know
     * which row to refresh.
     */
    val changeResult = MutableResult<Int>()

    private val mRepository by lazy {
        ChatRoomModifyInfoRepository()
    }

    /**
     * Stays empty until initRoomSwitchStatus receives a non-null bean.
     */
    var groupId: String = ""
        private set
    /**
     * chatSwitchStatus and musicSwitchStatus can be set from outside, unlike the other flags.
     */
    var chatSwitchStatus = false
    var counterSwitchStatus = false
        private set
    var linkMicSwitchStatus = false
        private set
    var musicSwitchStatus = false
    var passwordSwitchStatus = false
        private set

    fun initRoomSwitchStatus(bean: ChatRoomEnterDetailsBean?) {
        // A null bean leaves every flag at its current value, false on a fresh instance.
        if (bean == null) return

        this.chatSwitchStatus = bean.chatSwitch
        this.counterSwitchStatus = bean.counterSwitch
        this.linkMicSwitchStatus = bean.linkMicSwitch
        this.musicSwitchStatus = bean.musicSwitch
        this.passwordSwitchStatus = bean.passwordSwitch
        this.groupId = bean.groupId

    }

    /**
     * optType picks which flag flips on success; position is passed unchanged to changeResult.
     */
    private fun updateRoomSettings(optType: Int, req: ChatRoomModifyInfoReq, position: Int) {
        viewModelScope.launch {
            when (val result = mRepository.requestModifyRoomInfo(req)) {
                is HttpResult.Success -> {
                    // State changes only after success, so a failed request leaves every flag as
                    // it was.
                    handleSwitchStatus(optType, position)
                    ToastUtil.showToast(result.tipsMsg)
                }

                is HttpResult.Failure -> {
                    ToastUtil.showToast(result.errorMsg)
                }
            }
        }

    }

    /**
     * Room name uses code 104, which handleSwitchStatus has no case for, so success only posts the
     * position and shows the toast.
     */
    fun updateRoomName(roomId: Long, roomName: String, position: Int) {
        val req = ChatRoomModifyInfoReq().apply {
            userId = AppAccountHelper.getUserId()
            this.roomId = roomId
            this.roomName = roomName
        }
        // 104: room name
        updateRoomSettings(104, req, position)
    }

    /**
     * On success passwordSwitchStatus flips whatever password string was sent, so a false flag
     * becomes true.
     */
    fun updateRoomPassword(roomId: Long, roomPassword: String, position: Int) {
        val req = ChatRoomModifyInfoReq().apply {
            userId = AppAccountHelper.getUserId()
            this.roomId = roomId
            password = roomPassword
        }
        // 110: room password
        updateRoomSettings(110, req, position)

    }

    fun updateChatSwitch(roomId: Long, switchStatus: Boolean, position: Int) {
        val req = ChatRoomModifyInfoReq().apply {
            userId = AppAccountHelper.getUserId()
            this.roomId = roomId
            // Sends the inverse of the passed status: passing true sends chatSwitch = false.
            chatSwitch = !switchStatus
        }
        // 107: chat switch
        updateRoomSettings(107, req, position)
    }

    fun updateCounterSwitch(roomId: Long, switchStatus: Boolean, position: Int) {
        val req = ChatRoomModifyInfoReq().apply {
            userId = AppAccountHelper.getUserId()
            this.roomId = roomId
            counterSwitch = !switchStatus
        }
        // 108: visitor counter switch
        updateRoomSettings(108, req, position)
    }

    fun updateLinkMicSwitch(roomId: Long, switchStatus: Boolean, position: Int) {
        val req = ChatRoomModifyInfoReq().apply {
            userId = AppAccountHelper.getUserId()
            this.roomId = roomId
            // Here the status is sent as given, not inverted as in the chat, counter and music
            // updates.
            linkMicSwitch = switchStatus
        }
        // 109: link mic switch
        updateRoomSettings(109, req, position)
    }

    fun updateRoomMusicSwitch(roomId: Long, switchStatus: Boolean, position: Int) {
        val req = ChatRoomModifyInfoReq().apply {
            userId = AppAccountHelper.getUserId()
            this.roomId = roomId
            musicSwitch = !switchStatus
        }
        // 112: music switch
        updateRoomSettings(112, req, position)
    }

    /**
     * 设置对应开关的信息
     * @param optType Int 对应的修改类型
     * @param position Int 要修改的位置
     */
    private fun handleSwitchStatus(optType: Int, position: Int) {
        // The position is posted for every optType, including 104, which flips no flag.
        changeResult.postValue(position)
        when (optType) {
            107 -> {
                // Flags flip from their own current value rather than being read from the request,
                // so they stay correct only if they matched the server before the call.
                this.chatSwitchStatus = !(this.chatSwitchStatus)
            }

            112 -> {
                this.musicSwitchStatus = !(this.musicSwitchStatus)
            }

            108 -> {
                this.counterSwitchStatus = !(this.counterSwitchStatus)
            }

            109 -> {
                this.linkMicSwitchStatus = !(this.linkMicSwitchStatus)
            }

            110 -> {
                this.passwordSwitchStatus = !(this.passwordSwitchStatus)
            }
        }
    }


}
