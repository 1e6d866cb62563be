/*
 * Lays out a voice room's nine seats (host at index 0, eight others), routes their clicks to the
 * room callback and keeps them in step with the mic-management view model. getContentView must run
 * before onInitRoomConfig, because that method reads mViewBinding to build the link-effect
 * controller and reach the seats. onInitRoomConfig fills the seats from the enter details, asks
 * the view model to resolve mic users, then observes its LiveData. Each emitted result updates one
 * seat and the link effect between neighbouring seats. Counter, mute and face updates fan out over
 * the seats by index or uid, and detaching from the window releases the controller and seat
 * resources.
 */
package com.daltavia.module_chatroom.micview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomVoiceRoomWindowViewBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgMicFaceBean
import com.daltavia.module_chatroom.micview.absview.AbsChatRoomVideoSeatItemView
import com.daltavia.module_chatroom.micview.absview.AbsChatRoomWindowView
import com.daltavia.module_chatroom.micview.interf.IChatRoomView
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicInfoBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoResultBean
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomMicManageViewModel
import kotlin.random.Random

/**
 * 语音直播间的麦位视图对象，包含一个主持麦位和八个普通麦位
 */
class ChatRoomVoiceRoomWindowView(ctx: Context) :
    AbsChatRoomWindowView(
        ctx,
    ) {
    /**
     * Set in onInitRoomConfig and cleared in releaseResources, so seat clicks after detach reach
     * no callback.
     */
    private var iChatRoomView: IChatRoomView? = null
    private var micLinkEffectController: ChatRoomMicLinkEffectController? = null
    /**
     * Fixed at 9 to match the indices 0 to 8 that getSeatViewBySeatNum maps, so each loop over 0
     * until maxSeatNum visits every seat once.
     */
    private val maxSeatNum: Int
        @JvmName("seatCount") get() = 9
    override fun getMaxSeatNum() = maxSeatNum

    private lateinit var micManageViewModel: GlobalChatRoomMicManageViewModel

    /**
     * Must be set before observeLiveDataChange runs, since it is the owner the LiveData observer
     * is bound to.
     */
    private lateinit var mMicLifecycleOwner: LifecycleOwner

    private lateinit var mViewBinding: ThreexdjyChatroomVoiceRoomWindowViewBinding

    override fun initView(
        context: Context,
        contentView: View,
    ) {
    }

    override fun getContentView(): Any {
        // Every seat lookup goes through this binding, so this must run before onInitRoomConfig or
        // any seat update.
        mViewBinding = ThreexdjyChatroomVoiceRoomWindowViewBinding.inflate(LayoutInflater.from(context))
        return mViewBinding.root
    }

    fun onInitRoomConfig(
        owner: LifecycleOwner,
        roomDetailInfo: ChatRoomEnterDetailsBean?,
        chatRoomView: IChatRoomView,
        roomOwner: Boolean,
        micManageVM: GlobalChatRoomMicManageViewModel,
    ) {
        // 初始化声明周期和状态变量
        mMicLifecycleOwner = owner
        isRoomOwner = roomOwner
        iChatRoomView = chatRoomView
        micManageViewModel = micManageVM

        // Releases any earlier controller before replacing it, so calling onInitRoomConfig again
        // keeps only one controller.
        micLinkEffectController?.release()
        // Slots pair adjacent seats 1-2, 2-3, 3-4 and 5-6, 6-7, 7-8; seats 4 and 5 have no link,
        // and host seat 0 has none.
        micLinkEffectController =
            ChatRoomMicLinkEffectController(
                slots =
                    listOf(
                        ChatRoomMicLinkEffectController.Slot(1, 2, mViewBinding.svgaMicLink1To2),
                        ChatRoomMicLinkEffectController.Slot(2, 3, mViewBinding.svgaMicLink2To3),
                        ChatRoomMicLinkEffectController.Slot(3, 4, mViewBinding.svgaMicLink3To4),
                        ChatRoomMicLinkEffectController.Slot(5, 6, mViewBinding.svgaMicLink5To6),
                        ChatRoomMicLinkEffectController.Slot(6, 7, mViewBinding.svgaMicLink6To7),
                        ChatRoomMicLinkEffectController.Slot(7, 8, mViewBinding.svgaMicLink7To8),
                    ),
            )

        // 遍历麦位列表，设置所有麦位初始化数据
        initSeatItem()
        // Runs after initSeatItem, so seats already carry the owner flag and click listener when
        // data arrives.
        initSeatInfo(roomDetailInfo)

        // 观察数据变化
        observeLiveDataChange()

    }

    /**
     * Each listener looks up the seat uid only when clicked, so it reflects the current occupant
     * rather than the one present at setup.
     */
    private fun initSeatItem() {
        (0 until maxSeatNum).forEach { i: Int ->
            getSeatViewBySeatNum(i)?.let {
                it.setIsRoomOwner(isRoomOwner)
                it.setOnSeatItemClickListener { _: View? ->
                    val seatUid: Long = getSeatUidBySeatNum(i)
                    // A uid of 0 or below counts as an empty seat.
                    if (seatUid > 0L) {
                        iChatRoomView?.onUserSeatClick(i, seatUid)
                    } else {
                        iChatRoomView?.onEmptySeatClick(i)
                    }
                }
            }
        }
    }

    /**
     * A null bean leaves the seats untouched and skips the view-model request. Each listed
     * position has its user cleared before its mic data and the room's counter switch are applied,
     * and positions outside 0 to 8 are skipped. The trailing true flag is passed only here, not in
     * refreshMicUserInfo.
     */
    private fun initSeatInfo(bean: ChatRoomEnterDetailsBean?) {
        bean?.let { bean1: ChatRoomEnterDetailsBean ->
            bean1.micInfoList.forEach { bean2: ChatRoomMicInfoBean ->
                getSeatViewBySeatNum(bean2.position)?.apply {
                    setSeatViewData(null)
                    setMicSeatData(bean2)
                    updateSeatCounterStatus(bean1.counterSwitch)
                }
            }

            // 遍历麦位列表，设置所有麦位的用户信息
            micManageViewModel.handleMicUserInfo(bean1.roomId, bean1.roomLogTag, bean1.micInfoList.toMutableList(), true)
        }
    }

    /**
     * The host is always seat 0.
     */
    override fun getHostSeatVideoView(): AbsChatRoomVideoSeatItemView? = getSeatViewBySeatNum(0)

    override fun getSeatViewBySeatNum(seatNum: Int): AbsChatRoomVideoSeatItemView? =
        when (seatNum) {
            0 -> mViewBinding.seatHost
            1 -> mViewBinding.seatOne
            2 -> mViewBinding.seatTwo
            3 -> mViewBinding.seatThree
            4 -> mViewBinding.seatFour
            5 -> mViewBinding.seatFive
            6 -> mViewBinding.seatSix
            7 -> mViewBinding.seatSeven
            8 -> mViewBinding.seatEight
            else -> null
        }

    /**
     * 观察数据的刷新,用户的初始化和状态更新都使用这个方法
     */
    private fun observeLiveDataChange() {
        // A result whose micSeat has no view updates no seat but is still passed to
        // updateMicLinkEffect.
        micManageViewModel.mLiveData4MicUserInfo.observe(
            mMicLifecycleOwner,
            { bean: ChatRoomMicUserInfoResultBean ->
                val seatView = getSeatViewBySeatNum(bean.micSeat)
                seatView?.setSeatViewData(bean.userInfo, bean.isInit)
                updateMicLinkEffect(bean.micSeat, bean.userInfo)
            },
        )
    }

    fun updateSeatCounterSwitch(isOpen: Boolean) {
        (0 until maxSeatNum).forEach { i: Int ->
            getSeatViewBySeatNum(i)?.updateSeatCounterStatus(isOpen)
        }
    }

    /**
     * Every seat shows the same counter value.
     */
    fun updateAllSeatCounterValue(counter: Long) {
        (0 until maxSeatNum).forEach { i: Int ->
            getSeatViewBySeatNum(i)?.updateSeatCounterValue(counter)
        }
    }

    /**
     * seatNum is set to muteMicStatus; every other seat is set to unmuted.
     */
    fun updateSeatMuteMicStatus(
        seatNum: Int,
        muteMicStatus: Boolean,
    ) {
        (0 until maxSeatNum).forEach { i: Int ->
            getSeatViewBySeatNum(i)?.updateSeatMuteMicStatus(seatNum == i && muteMicStatus)
        }
    }

    /**
     * Unlike updateSeatMuteMicStatus, only the matching seat changes and the others keep their
     * state; for example, seat 3 with true mutes seat 3 alone.
     */
    fun updateSelfSeatMuteMicStatus(
        seatNum: Int,
        muteMicStatus: Boolean,
    ) {
        (0 until maxSeatNum).forEach { i: Int ->
            getSeatViewBySeatNum(i)?.let { if (seatNum == i) it.updateSeatMuteMicStatus(muteMicStatus) }
        }
    }

    /**
     * 刷新麦位用户信息，麦位管理尚未初始化时忽略
     */
    fun refreshMicUserInfo(
        roomId: Long,
        roomLogTag: String,
        micInfoList: List<ChatRoomMicInfoBean>,
    ) {
        // Calls made before onInitRoomConfig are dropped instead of touching the uninitialised
        // view model.
        if (::micManageViewModel.isInitialized) {
            micManageViewModel.handleMicUserInfo(roomId, roomLogTag, micInfoList.toMutableList())
        }
    }

    fun showMicFaceEffects(
        userId: Long,
        micFace: ChatMsgMicFaceBean,
    ) {
        // Only type 3 with a non-empty extra list picks a random frame, so three entries give
        // index 0, 1 or 2. Any other face uses an empty frame string.
        val faceFrameURL: String =
            if (micFace.type == 3 && micFace.extraShowData.isNotEmpty()) {
                val index: Int = Random.nextInt(micFace.extraShowData.size)
                micFace.extraShowData[index]
            } else {
                ""
            }

        // Finds the seat by user id; if the user holds no seat, nothing is shown.
        val seatView: AbsChatRoomVideoSeatItemView? = getSeatViewBySeatUid(userId)
        seatView?.updateSeatFaceEffects(
            micFace.type,
            micFace.defaultShowURL,
            centerStr = faceFrameURL,
        )
    }

    fun updateMicLinkEffect(
        seatNum: Int,
        micSeatInfo: ChatRoomMicUserInfoBean?,
    ) {
        micLinkEffectController?.updateSeat(seatNum, micSeatInfo)
    }

    /**
     * Seats that are not ChatRoomVoiceRoomSeatItemView are skipped by the safe cast.
     */
    fun releaseResources() {
        micLinkEffectController?.release()
        micLinkEffectController = null
        (0 until maxSeatNum).forEach { i: Int ->
            (getSeatViewBySeatNum(i) as? ChatRoomVoiceRoomSeatItemView)?.releaseResources()
        }
        iChatRoomView = null
    }

    // ✅ 在 View 从窗口中移除时释放资源
    override fun onDetachedFromWindow() {
        // Resources are released before the superclass handles the detach.
        releaseResources()
        super.onDetachedFromWindow()
    }
}
