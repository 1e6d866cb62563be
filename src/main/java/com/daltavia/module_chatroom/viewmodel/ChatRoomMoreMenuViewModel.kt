/*
 * Builds the entry lists for the chat room's more-menu and loads the room's play configuration.
 * The two list builders run synchronously and return a new list on each call. Role flags and
 * stored per-room settings decide which entries appear and how their switches start. The play
 * configuration request runs in viewModelScope and reports through LiveData, including the
 * page-status and error holders inherited from BaseViewModel.
 */
package com.daltavia.module_chatroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.bean.ChatRoomMoreMenuBean
import com.daltavia.module_chatroom.bean.ChatRoomPlayCfgBean
import com.daltavia.module_chatroom.constant.MMKVRoomConstant
import com.daltavia.module_chatroom.repository.ChatRoomRepository
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.repository.request.ChatRoomBaseReq
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.widget.statusview.PageStatusEnum
import kotlinx.coroutines.launch

class ChatRoomMoreMenuViewModel : BaseViewModel() {

    /**
     * Receives the play configuration on success and null on failure, so observers must treat null
     * as the failed case.
     */
    val mLiveData4PlayConfig = MutableResult<ChatRoomPlayCfgBean?>()
    /**
     * Lazy, so the repository is only built the first time a play configuration is requested.
     */
    private val mRepository: ChatRoomRepository by lazy { ChatRoomRepository() }

    /**
     * 获取功能菜单数据
     */
    fun getFunctionMenuData(
        isRoomBack: Boolean,
        isTagVideo: Boolean,
        isTag3D: Boolean,
        isTagMusic: Boolean,
        isTagNobility: Boolean,
        isManager: Boolean,
        isRoomOwner: Boolean
    ): List<ChatRoomMoreMenuBean> {
        // Entries are appended in a fixed order, and that order is the display order. For example,
        // an owner who is not a manager gets five entries (message, counter, music, family,
        // decoration), a manager gets six, and any other user gets only family and decoration.
        val dataList = mutableListOf<ChatRoomMoreMenuBean>()
        //管理
        if (isManager) {
            // Only managers see room management, and it shows no switch.
            dataList.add(
                ChatRoomMoreMenuBean(
                    menuType = "menu_room_manage",
                    menuIcon = R.mipmap.threexdjy_chatroom_menu_room_manage_ic,
                    menuName = "房间管理",
                    switchStatus = false,
                    showSwitch = false
                )
            )
        }
        //公屏设置（房主&管理 都有）
        if (isManager || isRoomOwner) {
            // The public-screen switch starts from isRoomBack.
            dataList.add(
                ChatRoomMoreMenuBean(
                    menuType = "menu_room_message",
                    menuIcon = R.mipmap.threexdjy_chatroom_menu_room_message_ic,
                    menuName = "聊天公屏",
                    switchStatus = isRoomBack,
                    showSwitch = true
                )
            )
        }
        //计数器（房主&管理才会有）
        if (isManager || isRoomOwner) {
            // The counter switch state is taken from isTagVideo as passed in by the caller.
            dataList.add(
                ChatRoomMoreMenuBean(
                    menuType = "menu_gift_amount",
                    menuIcon = R.mipmap.threexdjy_chatroom_menu_gift_amount_ic,
                    menuName = "计数器",
                    switchStatus = isTagVideo,
                    showSwitch = true
                )
            )
        }
        //房间音乐
        if (isManager || isRoomOwner) {
            // The music switch state is taken from isTagNobility.
            dataList.add(
                ChatRoomMoreMenuBean(
                    menuType = "menu_room_music",
                    menuIcon = R.mipmap.threexdjy_chatroom_menu_room_music_ic,
                    menuName = "房间音乐",
                    switchStatus = isTagNobility,
                    showSwitch = true
                )
            )
        }
        //家族菜单所有人可见
        dataList.add(
            ChatRoomMoreMenuBean(
                menuType = "menu_room_family",
                menuIcon = R.mipmap.threexdjy_chatroom_function_family_icon,
                menuName = "家族",
                switchStatus = false,
                showSwitch = false
            )
        )
        //装扮菜单所有人可见
        dataList.add(
            ChatRoomMoreMenuBean(
                menuType = "menu_room_decoration",
                menuIcon = R.mipmap.threexdjy_chatroom_function_dress_icon,
                menuName = "装扮",
                switchStatus = false,
                showSwitch = false
            )
        )
        // A new list is built on every call, so a caller can change it without affecting later
        // calls.
        return dataList
    }

    /**
     * 获取播放音乐柜播放配置
     */
    fun getPlayMenuData(roomId: Long, roomTag: String) {
        // Runs in viewModelScope, so if the ViewModel is cleared while the request is suspended,
        // nothing is posted.
        viewModelScope.launch {
            val chatRoomReq = ChatRoomBaseReq()
            // The request carries the current account's user id along with the given room id and
            // log tag.
            chatRoomReq.userId = AppAccountHelper.getUserId()
            chatRoomReq.roomId = roomId
            chatRoomReq.roomLogTag = roomTag
            when (val data = mRepository.requestPlayCfgList(chatRoomReq)) {
                is HttpResult.Success -> {
                    // Posts the returned config, which the type allows to be null, then marks the
                    // page as loaded.
                    mLiveData4PlayConfig.postValue(data.data)
                    mLiveData4PageStatus.postValue(PageStatusEnum.SUCCESS)
                }
                is HttpResult.Failure -> {
                    // On failure the config is reset to null, the error code and message are
                    // posted as a pair, and then the page switches to ERROR.
                    mLiveData4PlayConfig.postValue(null)
                    mLiveData4DataErrorOrEmpty.postValue(Pair(data.errorCode, data.errorMsg))
                    mLiveData4PageStatus.postValue(PageStatusEnum.ERROR)
                }
            }
        }
    }

    /**
     * 获取其它菜单数据
     */
    fun getOtherMenuData(roomId: Long): List<ChatRoomMoreMenuBean> {
        // Always returns these five entries in this order. The two switches read per-room values
        // from MMKVRoomConstant each time, so a value stored elsewhere shows up on the next call.
        val dataList = mutableListOf<ChatRoomMoreMenuBean>()
        dataList.add(
            ChatRoomMoreMenuBean(
                menuType = "menu_gift_effect",
                menuIcon = R.mipmap.threexdjy_chatroom_menu_gift_effect_ic,
                menuName = "礼物特效",
                switchStatus = MMKVRoomConstant.getChatRoomGiftEffects(roomId),
                showSwitch = true
            )
        )
        dataList.add(
            ChatRoomMoreMenuBean(
                menuType = "menu_room_sound",
                menuIcon = R.mipmap.threexdjy_chatroom_menu_room_sound_ic,
                menuName = "房间声音",
                switchStatus = MMKVRoomConstant.getChatRoomSound(roomId),
                showSwitch = true
            )
        )
        // Feedback, report and share are plain actions, so their switches are hidden.
        dataList.add(
            ChatRoomMoreMenuBean(
                menuType = "menu_room_feedback",
                menuIcon = R.mipmap.threexdjy_chatroom_menu_feedback_ic,
                menuName = "意见反馈",
                switchStatus = false,
                showSwitch = false
            )
        )
        dataList.add(
            ChatRoomMoreMenuBean(
                menuType = "menu_room_report",
                menuIcon = R.mipmap.threexdjy_chatroom_menu_report_ic,
                menuName = "举报",
                switchStatus = false,
                showSwitch = false
            )
        )
        dataList.add(
            ChatRoomMoreMenuBean(
                menuType = "menu_room_share",
                menuIcon = R.mipmap.threexdjy_chatroom_menu_share_ic,
                menuName = "分享",
                switchStatus = false,
                showSwitch = false
            )
        )
        return dataList
    }

}
