/*
 * Queues chat-room guide steps and operation popups, then plays them one at a time for a lifecycle
 * owner. Callers hand work to addTask, which puts it on an unbounded channel. A coroutine started
 * in init on the owner's lifecycleScope takes each item in turn: it either shows a dialog and
 * suspends until that dialog is dismissed, or posts an EventBus event for the mic or more-function
 * guide. MMKV flags and timestamps decide which guide is next, and the mark methods write them so
 * later checks move forward.
 */
package com.daltavia.module_chatroom.manager

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.event.EventMicGuideInfo
import com.callenia.baselibrary.event.EventsMoreFunctionGuideInfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.daltavia.module_chatroom.bean.ChatRoomActBean
import com.daltavia.module_chatroom.dialog.ChatRoomActivityDialog
import com.daltavia.module_chatroom.dialog.ChatRoomGuideDialog
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import org.greenrobot.eventbus.EventBus

class ChatRoomActManager(lifecycleOwner: LifecycleOwner, fragmentManager: FragmentManager) :
    DefaultLifecycleObserver {

    /**
     * Window of 5000 ms measured from COMPLETE_NEW_COMER_GUIDE_TIME; inside it the mic-guide event
     * carries the elapsed milliseconds, outside it 0.
     */
    private val MIC_GUIDE_INTERVEL_TIME = 5 * 1000L
    /**
     * Window of 20000 ms measured from COMPLETE_MIC_GUIDE_TIME; it gates showMoreFunctionGuide and
     * bounds the elapsed time posted by the MORE_FUNCTION_GUIDE branch.
     */
    private val MORE_FUNTION__GUIDE_INTERVEL_TIME = 20 * 1000L
    /**
     * Rendezvous channel: after showing a dialog the consumer suspends on receive until a dismiss
     * listener sends Unit, so the next queued item waits for the current dialog to close.
     */
    private val dialogCloseChannel = Channel<Unit>()

    private var isOwner = false

    /**
     * Unlimited capacity means trySend from addTask never fails for lack of space; if the channel
     * is null or closed, the consumer loop breaks.
     */
    private var channel: Channel<ChatRoomActBean>? = Channel(Channel.UNLIMITED)

    fun setOwner(isOwner: Boolean) {
        this.isOwner = isOwner
    }

    /**
     * Returns true at most once per AppUtils.getDate value. An empty or different stored date is
     * overwritten with today and yields true, and a second call on the same date yields false.
     */
    fun showOperationPopup(): Boolean {
        val today = AppUtils.getDate()
        val lastDate = MMKVCommonUtils.getString(MMKVCommonKey.SHOW_CHAT_ROOM_OPERATION_POPUP_DATE, "")
        if (TextUtils.isEmpty(lastDate)) {
            MMKVCommonUtils.putString(MMKVCommonKey.SHOW_CHAT_ROOM_OPERATION_POPUP_DATE, today)
            return true
        }
        if (TextUtils.equals(today, lastDate)) {
            return false
        }
        MMKVCommonUtils.putString(MMKVCommonKey.SHOW_CHAT_ROOM_OPERATION_POPUP_DATE, today)
        return true
    }

    /**
     * 等级说明引导
     */
    fun markLevelGuide() {
        if (ConfigValue.showChatRoomGuide() && !MMKVCommonUtils.getBoolean(MMKVCommonKey.IS_SHOW_CHAT_ROOM_LEVEL_DESC, false)) {
            MMKVCommonUtils.putBoolean(MMKVCommonKey.IS_SHOW_CHAT_ROOM_LEVEL_DESC, true)
        }
    }

    fun showLevelGuide(): Boolean {
        if (!ConfigValue.showChatRoomGuide()) {
            return false
        }
        return !MMKVCommonUtils.getBoolean(MMKVCommonKey.IS_SHOW_CHAT_ROOM_LEVEL_DESC, false)
    }

    /**
     * 上麦引导
     */
    fun markMicGuide() {
        // Runs only on the first completion. It stores the server time that showMoreFunctionGuide
        // and the MORE_FUNCTION_GUIDE branch measure from, then posts the full 20000 ms interval.
        if (ConfigValue.showChatRoomGuide() && !MMKVCommonUtils.getBoolean(MMKVCommonKey.IS_SHOW_CHAT_ROOM_MIC_GUIDE, false)) {
            //记录当前完成上麦引导的时间。
            MMKVCommonUtils.putLong(MMKVCommonKey.COMPLETE_MIC_GUIDE_TIME, ServerTimeUtil.now())
            MMKVCommonUtils.putBoolean(MMKVCommonKey.IS_SHOW_CHAT_ROOM_MIC_GUIDE, true)
            EventBus.getDefault()
                .post(EventsMoreFunctionGuideInfo(MORE_FUNTION__GUIDE_INTERVEL_TIME))
        }
    }


    /**
     * 更多功能
     */
    fun markMoreFunctionGuide() {
        if (ConfigValue.showChatRoomGuide() && !MMKVCommonUtils.getBoolean(MMKVCommonKey.IS_SHOW_CHAT_ROOM_MORE_FUNCTION_GUIDE, false)) {
            MMKVCommonUtils.putBoolean(MMKVCommonKey.IS_SHOW_CHAT_ROOM_MORE_FUNCTION_GUIDE, true)
            EventBus.getDefault().post(EventsMoreFunctionGuideInfo(-1))
        }
    }

    /**
     * 运营活动推广通道
     */
    fun markOperationPopup() {
        // Unlike showOperationPopup, this writes today's date without checking it, so a later
        // showOperationPopup on the same date returns false.
        if (ConfigValue.showChatRoomGuide()) {
            val today = AppUtils.getDate()
            MMKVCommonUtils.putString(MMKVCommonKey.SHOW_CHAT_ROOM_OPERATION_POPUP_DATE, today)
        }
    }

    /**
     * E.g. with the mic guide completed at 100000 and now at 115000, the difference is 15000 <
     * 20000, so the result is false; at 120000 it becomes true.
     */
    fun showMoreFunctionGuide(): Boolean {
        if (!ConfigValue.showChatRoomGuide()) {
            return false
        }
        if (MMKVCommonUtils.getBoolean(MMKVCommonKey.IS_SHOW_CHAT_ROOM_MORE_FUNCTION_GUIDE, false)) {
            return false
        }
        if (!MMKVCommonUtils.getBoolean(MMKVCommonKey.IS_SHOW_CHAT_ROOM_NEW_COMER_GUIDE, false))
            return false

        if (!MMKVCommonUtils.getBoolean(MMKVCommonKey.IS_SHOW_CHAT_ROOM_MIC_GUIDE, false)) {
            return false
        }
        val now = ServerTimeUtil.now()
        val completeMicGuideTime = MMKVCommonUtils.getLong(MMKVCommonKey.COMPLETE_MIC_GUIDE_TIME, 0L)
        return (now - completeMicGuideTime >= MORE_FUNTION__GUIDE_INTERVEL_TIME)
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        lifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // A closed channel makes receiveCatching fail, getOrNull gives null and the loop
                // ends.
                val info = channel?.receiveCatching()?.getOrNull() ?: break
                // Throws if the owner's scope was cancelled while suspended in receive, so no
                // dialog is shown for a destroyed owner.
                ensureActive()
                when (info.type) {
                    ChatRoomActType.OPERATION_POPUP, ChatRoomActType.NEW_COMER_GUIDE -> {
                        // Suspends until the shown dialog is dismissed, keeping later items
                        // queued.
                        handleTask(info, fragmentManager, lifecycleOwner)
                    }
                    ChatRoomActType.MIC_GUIDE -> {
                        val showTime =
                            MMKVCommonUtils.getLong(MMKVCommonKey.COMPLETE_NEW_COMER_GUIDE_TIME, 0L)
                        val curTime = ServerTimeUtil.now() - showTime
                        val time =
                            if (curTime in 0 until MIC_GUIDE_INTERVEL_TIME) curTime else 0L
                        EventBus.getDefault().post(EventMicGuideInfo(time))
                    }
                    ChatRoomActType.MORE_FUNCTION_GUIDE -> {
                        val now = ServerTimeUtil.now()
                        val completeMicGuideTime =
                            MMKVCommonUtils.getLong(MMKVCommonKey.COMPLETE_MIC_GUIDE_TIME, 0L)
                        val curTime = now - completeMicGuideTime
                        val time =
                            if (curTime in 0 until MORE_FUNTION__GUIDE_INTERVEL_TIME) curTime else 0L
                        EventBus.getDefault()
                            .post(EventsMoreFunctionGuideInfo(time))
                    }
                    else -> {}
                }
            }
        }
    }

    private suspend fun handleTask(
        info: ChatRoomActBean,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner
    ) {
        when (info.type) {
            ChatRoomActType.NEW_COMER_GUIDE -> {
                val dialog = ChatRoomGuideDialog.newInstance("新人引导")
                dialog.setOnDismissListener {
                    // The dismiss listener is not a suspend context, so the send is launched in
                    // the owner's scope to meet the receive below.
                    lifecycleOwner.lifecycleScope.launch {
                        dialogCloseChannel.send(Unit)
                    }
                }
                dialog.show(fragmentManager, "ChatRoomGuideDialog")
                dialogCloseChannel.receive()
            }
            ChatRoomActType.OPERATION_POPUP -> {
                // Data that is not a banner shows nothing, and the loop moves straight to the next
                // item.
                val banner = info.info as? banner
                if (banner != null) {
                    val dialog = ChatRoomActivityDialog.newInstance(banner, "运营弹窗")
                    dialog.setOnDismissListener {
                        lifecycleOwner.lifecycleScope.launch {
                            dialogCloseChannel.send(Unit)
                        }
                    }
                    dialog.show(fragmentManager, "ChatRoomActivityDialog")
                    dialogCloseChannel.receive()
                }
            }
            else -> {}
        }
    }

    /**
     * Null data ignores type and enqueues the next pending guide, if any. Non-null data is
     * enqueued only for OPERATION_POPUP, and other types are dropped.
     */
    fun addTask(data: Any?, type: ChatRoomActType) {
        if (data == null) {
            val task = checkGuideInfo()
            if (task != null) {
                channel?.trySend(task)
            }
            return
        }
        when (type) {
            ChatRoomActType.OPERATION_POPUP -> {
                channel?.trySend(ChatRoomActBean(data, type))
            }
            else -> {

            }
        }
    }


    /**
     * Returns only the first unfinished guide in the order newcomer, mic, more-function, or null
     * for an owner, when guides are disabled, or when all three flags are set.
     */
    private fun checkGuideInfo(): ChatRoomActBean? {
        if (isOwner) {
            return null
        }
        if (!ConfigValue.showChatRoomGuide()) {
            return null
        }
        if (!MMKVCommonUtils.getBoolean(MMKVCommonKey.IS_SHOW_CHAT_ROOM_NEW_COMER_GUIDE, false)) {
            return ChatRoomActBean(null, ChatRoomActType.NEW_COMER_GUIDE)
        }
        if (!MMKVCommonUtils.getBoolean(MMKVCommonKey.IS_SHOW_CHAT_ROOM_MIC_GUIDE, false)) {
            return ChatRoomActBean(null, ChatRoomActType.MIC_GUIDE)
        }
        if (!MMKVCommonUtils.getBoolean(MMKVCommonKey.IS_SHOW_CHAT_ROOM_MORE_FUNCTION_GUIDE, false)) {
            return ChatRoomActBean(null, ChatRoomActType.MORE_FUNCTION_GUIDE)
        }
        return null
    }
}
