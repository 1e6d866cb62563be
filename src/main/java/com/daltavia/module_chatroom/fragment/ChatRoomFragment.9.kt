package com.daltavia.module_chatroom.fragment

import android.Manifest
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.PermissionAgent
import com.google.gson.Gson
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomViewStubGiftDeliveringBinding
import com.daltavia.module_chatroom.dialog.ChatRoomUserInfoDialog
import com.daltavia.module_chatroom.message.bean.ChatMsgChangeAdminBean
import com.daltavia.module_chatroom.micview.interf.IChatRoomView
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicInfoBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean
import com.daltavia.pins_common.base.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatRoomFragment : BaseFragment(), IChatRoomView {

    private lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomBinding
    private var mRoomDetailsBean: ChatRoomEnterDetailsBean? = null

    private var giftDeliveringViewBinding: ThreexdjyChatroomViewStubGiftDeliveringBinding? = null
    private var chatRoomUserInfoDialog: ChatRoomUserInfoDialog? = null


    /**
     * 是否是房间管理员
     */
    private var isRoomManager: Boolean = false

    override fun onMicUserChange(
        micSeatInfo: ChatRoomMicInfoBean,
        micUserInfo: ChatRoomMicUserInfoBean?
    ) {
        getVoiceRoomWindow().getSeatViewBySeatNum(micSeatInfo.position)?.also { seatView ->
            seatView.setMicSeatData(micSeatInfo)
            seatView.setSeatViewData(micUserInfo)
        }
        getVoiceRoomWindow().updateMicLinkEffect(micSeatInfo.position, micUserInfo)
        // Cancelled before the self-seat handling so a stale pending refresh never runs after a
        // newer change.
        micUserChangeJob?.cancel()
        handleSelfMicInfo(micSeatInfo)

        // Dialog refresh is debounced: each seat change cancels the pending job, so a burst of
        // changes within 500 ms updates the occupied-seat list once.
        micUserChangeJob = lifecycleScope.launch {
            delay(500L)
            chatRoomUserInfoDialog?.also { d ->
                d.updateOccupiedSeatUserAdapter(getVoiceRoomWindow().getOccupiedSeatUsers())
            }
        }
    }

    /**
     *
     * 单开一个处理方案，管理麦克风按钮的状态+UI的展示
     * */
    private fun handleSelfMicInfo(micSeatInfo: ChatRoomMicInfoBean) {
        if (ConfigValue.isOpenLog)
            LogUtil.d(
                TAG,
                "当前的麦克风状态啊：接收麦位信息：${Gson().toJson(micSeatInfo)}"
            )
        val mySelfMicLiveData = getMicManageViewModel().mMySelfMicInfoResult
        if (ConfigValue.isOpenLog)
            if (mySelfMicLiveData.value != null) {
                LogUtil.d(
                    TAG,
                    "当前的麦克风状态啊：接收麦位信息cache：${Gson().toJson(mySelfMicLiveData.value)}"
                )
            }
        val micUserId = micSeatInfo.userId
        //上麦
        if (mySelfMicLiveData.value == null) {
            if (micUserId != 0L) {
                if (micUserId == AppAccountHelper.getUserId()) {
                    LogUtil.d(
                        TAG,
                        "当前的麦克风状态啊：上麦"
                    )
                    getMicManageViewModel().updateSelfMicInfoResult(micSeatInfo, desc = "接收消息，上麦")
                }
            }
            //下麦
        } else if (micUserId == 0L && micSeatInfo.position == mySelfMicLiveData.value!!.position) {
            //如果就是当前的自己userID
            if (mySelfMicLiveData.value!!.userId == AppAccountHelper.getUserId()) {
                micSeatInfo.selfClickMicState = -1
                LogUtil.printLuYuJian(
                    TAG,
                    "当前的上下麦的状态 selfClickMicState = -1  number1"
                )
                getMicManageViewModel().updateSelfMicInfoResult(micSeatInfo, desc = "接收消息，被抱下麦")
            }
        } else if (micUserId != 0L && micUserId == mySelfMicLiveData.value!!.userId) {
            LogUtil.d(
                TAG,
                "当前的麦克风状态啊：麦位开关状态变化1"
            )
            micSeatInfo.selfClickMicState = mySelfMicLiveData.value!!.selfClickMicState
            getMicManageViewModel().updateSelfMicInfoResult(micSeatInfo, desc = "接收消息，切麦变化")
        } else if (mySelfMicLiveData.value!!.userId == 0L && micSeatInfo.position == mySelfMicLiveData.value!!.position) {
            LogUtil.d(
                TAG,
                "当前的麦克风状态啊：麦位开关状态变化2"
            )
            micSeatInfo.selfClickMicState = mySelfMicLiveData.value!!.selfClickMicState
            getMicManageViewModel().updateSelfMicInfoResult(micSeatInfo, desc = "接收消息，麦位变化")
        } else if (micUserId == 0L && micSeatInfo.position == mySelfMicLiveData.value!!.position) {
            LogUtil.d(
                TAG,
                "当前的麦克风状态啊：下麦 selfClickMicState:${mySelfMicLiveData.value!!.selfClickMicState}"
            )
            micSeatInfo.selfClickMicState = mySelfMicLiveData.value!!.selfClickMicState
            getMicManageViewModel().updateSelfMicInfoResult(micSeatInfo, desc = "接收消息，下麦")
        }
    }


    private fun observeSelfMicChange() =
        getMicManageViewModel().mMySelfMicInfoResult.observe(this@ChatRoomFragment) { it ->
            LogUtil.d(TAG, "当前的麦克风状态啊 回调接收")
            if (it == null) {
                //已下麦
                LogUtil.d(
                    TAG,
                    "当前的麦克风状态啊,回调：麦克风关闭，下麦1"
                )
                return@observe
            }
            //切麦变化的时候，需要保证 audio的状态控制逻辑
            if (it.selfClickMicState == -1) {
                //关闭麦克风的状态
                LogUtil.d(
                    TAG,
                    "当前的麦克风状态啊,回调：麦克风关闭，下麦2 selfClickMicState==-1"
                )
                //没有在麦上的时候，上麦按钮才显示
                getMViewModel().updateBottomMicMenu(false, showToast = false, 1)
                // Setting null re-triggers this observer, which returns early at the null check,
                // so the reset does not loop.
                getMicManageViewModel().updateSelfMicInfoResult(null, desc = "接收消息，下麦重置")
                getVoiceRoomWindow().updateSelfSeatMuteMicStatus(it.position, false)
                return@observe
            }
            // micStatus 0 means the seat itself is open; only then does the user's own choice
            // (selfClickMicState 0 = unmuted) decide the mic button.
            if (it.micStatus == 0) {
                if (it.selfClickMicState == 0) {
                    //打开麦克风的状态
                    LogUtil.d(
                        TAG,
                        "当前的麦克风状态啊,回调：用户打开麦克风"
                    )
                    getMViewModel().updateBottomMicMenu(true, showToast = true, 2)
                    getVoiceRoomWindow().updateSelfSeatMuteMicStatus(it.position, false)
                } else {
                    //关闭麦克风的状态
                    LogUtil.d(
                        TAG,
                        "当前的麦克风状态啊,回调：用户关闭麦克风,position:${it.position}"
                    )
                    getMViewModel().updateBottomMicMenu(false, showToast = true, 3)
                    getVoiceRoomWindow().updateSelfSeatMuteMicStatus(it.position, true)
                }
            } else {
                //麦位被关闭
                LogUtil.d(
                    TAG,
                    "当前的麦克风状态啊,回调：麦位关闭"
                )
                getVoiceRoomWindow().updateSelfSeatMuteMicStatus(it.position, true)
                getMViewModel().updateBottomMicMenu(false, showToast = true, 4)
            }

        }


    /**
     * 自己上麦/下麦回调
     */
    override fun onSelfSeatChange(seatNum: Int, upMic: Boolean, isMuteMic: Boolean) {
        if (upMic) {
            getActivityFunctionManager().markMicGuide()
            mBinding.ivChatRoomGuideUoMic.gone()
            // The mic switch is only set after RECORD_AUDIO is granted (enable == 1); if it is
            // denied, seat action and mic state are left untouched, while the local status below
            // is still updated.
            PermissionAgent.checkRequest(this, { enable ->
                if (enable == 1) {
                    //判断麦克风状态
                    val selfMuteMic = getGlobalRoomViewModel().getSelfMuteMicStatus()
                    if (ConfigValue.isOpenLog)
                        LogUtil.d(
                            TAG,
                            "当前刷新麦位的来源 selfMuteMic:${selfMuteMic}_isMuteMic:$isMuteMic"
                        )
                    getGlobalRoomViewModel().updateSeatAction(true)
                    // The global mute preference decides whether the mic starts muted on joining a
                    // seat, not the isMuteMic value passed in.
                    if (selfMuteMic) {
                        if (ConfigValue.isOpenLog)
                            LogUtil.d(
                                TAG,
                                "当前刷新麦位的来源 关闭麦克风"
                            )
                        //关闭麦克风
                        LogUtil.d(TAG, "当前的上下麦的状态 updateMicSwitch B")
                        getGlobalRoomViewModel().updateMicSwitch(true)
                    } else {

                        if (ConfigValue.isOpenLog)
                            LogUtil.d(
                                TAG,
                                "当前刷新麦位的来源 打开麦克风"
                            )
                        LogUtil.d(TAG, "当前的上下麦的状态 updateMicSwitch C")
                        //打开麦克风
                        getGlobalRoomViewModel().updateMicSwitch(false)
                    }
                }
            }, Manifest.permission.RECORD_AUDIO)
        } else {
            getGlobalRoomViewModel().updateSeatAction(false)
        }
        getMicManageViewModel().updateLocalSelfMicStatus(upMic)
        getMViewModel().onSelfSeatChange(upMic)
    }

    /**
     * 自己麦位开关麦回调
     */
    override fun onSelfSeatMuteStatusChange(
        seatNum: Int,
        upMic: Boolean,
        isMuteMic: Boolean,
        fromUser: Boolean
    ) {
        // A user's own toggle is taken as given; otherwise a seated user is muted if either the
        // global setting or the seat is muted. Example: global muted, seat open, fromUser false
        // gives muteMic true.
        val muteMic = run {
            if (fromUser) {
                isMuteMic
            } else {
                //全局状态或麦位状态任一为静音，则视为静音
                if (upMic) {
                    (getGlobalRoomViewModel().getSelfMuteMicStatus() || isMuteMic)
                } else {
                    isMuteMic
                }
            }
        }
        LogUtil.d(TAG, "当前的上下麦的状态 updateMicSwitch D")
        getGlobalRoomViewModel().updateMicSwitch(!muteMic)
        getVoiceRoomWindow().updateSeatMuteMicStatus(seatNum, muteMic)
        // The cached self seat info is changed in place and then posted again so observers see the
        // new position.
        val oldDate = getMicManageViewModel().mMySelfMicInfoResult.value
        if (oldDate != null) {
            LogUtil.d(TAG, "当前的麦克风状态啊 刷新")
            oldDate.let {
                it.position = seatNum
            }
            getMicManageViewModel().updateSelfMicInfoResult(oldDate, desc = "麦位状态刷新")
        }
        getMViewModel().onSelfSeatMuteStatusChange(muteMic)
    }

    override fun onAdminChange(changeAdminBean: ChatMsgChangeAdminBean) {
        // 如果是自己被取消、设置管理员，切换行为对象
        if (AppAccountHelper.isUserSelf(changeAdminBean.userId)) {
            // optType 1 means granted; any other value is treated as removed.
            isRoomManager = changeAdminBean.optType == 1
        }
        // 找出对应的坑位
        val seatView = getVoiceRoomWindow().getSeatViewBySeatUid(changeAdminBean.userId)
        seatView?.getMicUserInfo()?.also {
            seatView.updateUserInfo(
                it.copy(
                    role = if (changeAdminBean.optType == 1) 10 else 0,
                    altLabel = changeAdminBean.altLabel
                )
            )
        }

    }

    /**
     * 房间公告更新
     */
    override fun onRoomNoticeUpdate(noticeInfo: String) {
        // The ?. copy leaves the details null when the room details have not been loaded, so the
        // notice update is dropped.
        mRoomDetailsBean = mRoomDetailsBean?.copy(
            roomNotice = noticeInfo
        )
    }

    /**
     * 房间封面
     */
    override fun onRoomCoverUpdate(roomCover: String) {
        mRoomDetailsBean = mRoomDetailsBean?.copy(
            cloudOrThirdCoverUrl = roomCover
        )
        // The cover view is updated even when the details bean is still null.
        updateRoomCover(roomCover)
    }

    override fun getRoomFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    private var micUserChangeJob: Job? = null


    private fun showInputView() {
        mBinding.cosBottomInputVIew.visibility = View.VISIBLE
        mBinding.vBottomInputViewPlaceholder.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the bottom container's space in the layout while the
        // input view shows.
        mBinding.cosBottomContainer.visibility = View.INVISIBLE
    }

    private fun hideInputView() {
        mBinding.cosBottomInputVIew.visibility = View.GONE
        mBinding.vBottomInputViewPlaceholder.visibility = View.GONE
        mBinding.cosBottomContainer.visibility = View.VISIBLE
    }

    private fun onGiftDeliveringStubInflated(stub: ViewStub, stubInflated: View) {
        // The inflated view is kept so later calls can reach it without inflating the stub again.
        ThreexdjyChatroomViewStubGiftDeliveringBinding.bind(stubInflated).also {
            giftDeliveringViewBinding = it
            inflatedGiftDeliveringView(it)
        }
    }
}
