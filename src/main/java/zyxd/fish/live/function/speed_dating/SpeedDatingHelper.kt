/*
 * Drives the speed-dating call flow from a single shared object: it tracks whether speed dating is
 * active, shows the incoming-invite dialog, starts the answer or call screens, and sends the
 * accept sequence to the call engine and EventBus listeners. On a match, handleSpeedDatingSuccess
 * opens CallActivity unless a call page is already on top, then runs sendAcceptInfo. The
 * CallActivity extras take the avatar and nickname that saveRoomInfo stored as JSON in MMKV. The
 * invite id is stored the same way, with an empty string standing for "none".
 */
package zyxd.fish.live.function.speed_dating

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.SpeedDatingResultData
import com.callenia.baselibrary.event.EventSpeedDatingBoyClose
import com.callenia.baselibrary.event.EventSpeedDatingCallNext
import com.callenia.baselibrary.eventbus.EventCallVideoState
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GsonHelper
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.base.BaseDialogFragment
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.App
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.EnterRoom
import zyxd.fish.live.event.VideoStart
import zyxd.fish.live.function.router.RouterFunction
import zyxd.fish.live.function.speed_dating.dialog.SpeedDatingIncomeCallDialog
import zyxd.fish.live.function.speed_dating.viewmodel.SpeedDatingViewModel
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.imlib.call.CallInfoBean
import zyxd.fish.live.ui.activity.AnswerActivity
import zyxd.fish.live.ui.activity.CallActivity

/**
 * 快速交友模式
 * 女方  1. 收到男方邀请 2. 状态 状态管理
 * 男方 进入匹配状态
 */
object SpeedDatingHelper {
    /**
     * Prefix for the log lines written by handleSpeedDatingInvite.
     */
    private var TAG: String = "SpeedDatingHelper_"
    /**
     * Written only through setSpeedDating, and read by handleSpeedDatingCallNext to decide whether
     * to post the next-call event.
     */
    private var speedDating: Boolean = false
    /**
     * Created on first access, which in this object happens only in handleSpeedDatingUserIdGirl.
     */
    private val mGirlSpeedDatingViewModel: SpeedDatingViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(SpeedDatingViewModel::class.java)
    }

    fun isSpeedDating(): Boolean {
        return speedDating
    }

    /**
     * Sets the global Constants.isVideoIng and the local flag together, so the two keep the same
     * value.
     */
    fun setSpeedDating(isVideoIng: Boolean) {
        Constants.isVideoIng = isVideoIng
        this.speedDating = isVideoIng
    }

    /**
     * 处理快速交友的邀请
     * @param callBean {@link CallInfoBean}
     * @param inviteID inviteID
     * @param inviter inviter
     * @param groupID
     * @param inviteeList
     * @param data data
     */
    fun handleSpeedDatingInvite(
        callBean: CallInfoBean,
        inviteID: String,
        inviter: String,
        groupID: String,
        inviteeList: MutableList<String?>,
        data: String
    ) {
        // The top activity may be null or finishing, in which case the invite is dropped without
        // showing anything.
        val topActivity: Activity? = ActivityUtils.getTopActivity()
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "当前视频房间状态 parseInvite:9")
        }
        if (!AppUtils.isPageFinish(topActivity)) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "当前视频房间状态 parseInvite:10")
            }
            // The dialog needs a support FragmentManager, so it is shown only on an
            // AppCompatActivity; any other activity type ends the method silently.
            if (topActivity is AppCompatActivity) {
                if (ConfigValue.isOpenLog) {
                    LogUtil.d(TAG, "当前视频房间状态 parseInvite:11")
                }
                LogUtil.d(TAG, "当前视频房间状态 弹速配弹窗")
                val speedDatingIncomeCallDialog: BaseDialogFragment =
                    SpeedDatingIncomeCallDialog.newInstance(
                        callBean, inviteID, inviter, groupID, inviteeList, data, ""
                    )
                val fragmentManager: FragmentManager = topActivity.getSupportFragmentManager()
                // The tag lets the FragmentManager find this dialog later by name.
                speedDatingIncomeCallDialog.show(
                    fragmentManager,
                    "SpeedDatingIncomeCallDialog"
                )
            } else {
                return
            }
        } else {
            return
        }
    }

    /**
     * Prepares the call engine and registers the invitation before launching AnswerActivity, so
     * the call state exists when that screen opens.
     */
    fun handleSpeedDatingStartAnswerActivity(
        activity: AppCompatActivity,
        inviteID: String,
        inviter: String,
        groupID: String,
        mInviteeList: MutableList<String?>,
        mData: String,
        callBean: CallInfoBean
    ) {
        //开启视频页面
        App.sCall().prepareCallVideo()
        App.sCall().onReceiveNewInvitation(
            inviteID,
            inviter,
            groupID,
            mInviteeList, mData
        )
        val intent = Intent(activity, AnswerActivity::class.java)
        // These keys are the extras AnswerActivity reads; fromEnter "D" and small_window_type 0
        // are fixed for this path.
        intent.putExtra("user_id", inviter) // 主叫方接口中获取到的 userId
        intent.putExtra("video_type", callBean.callType)
        intent.putExtra("enter_time", System.currentTimeMillis())
        intent.putExtra("gender", CallAgent.getChatUserGender())
        intent.putExtra("fromEnter", "D")
        intent.putExtra("discountType", callBean.discountType)
        intent.putExtra("small_window_type", 0)
        intent.putExtra(Constants.VIDEO_EXTRA_TYPE, callBean.extraType)
        intent.putExtra("roomIdNew", callBean.roomIdNew)
        activity.startActivity(intent)
        // Passing 0, 0 turns off the open animation.
        activity.overridePendingTransition(0, 0)
    }

    /**
     * 关闭快速交友匹配页面 -男方
     */
    fun closeSpeedDatingPageBoy() {
        // The close event is posted only when getMyGender returns 1; for any other value nothing
        // happens.
        if (AppUtils.getMyGender() == 1) {
            EventBus.getDefault().post(EventSpeedDatingBoyClose(""))
        }
    }

    /**
     * 处理快速交友一对一通话结束
     */
    fun handleSpeedDatingCallNext(source: String) {
        // While the speed-dating flag is false the call end is ignored, so setSpeedDating(true)
        // must come first.
        if (isSpeedDating()) {
            EventBus.getDefault()
                .post(EventSpeedDatingCallNext(source))
        }
    }

    fun handleSpeedDatingSuccess(
        orderid: String?,
        mInviter: String?,
        mInvitee: String?,
        callInfoBean: CallInfoBean
    ) {
        val topActivity = ActivityUtils.getTopActivity()
        // With no usable top activity, neither the screen is opened nor the accept sequence sent.
        if (!AppUtils.isPageFinish(topActivity)) {
            val pageName = AppUtils.getPageName(topActivity)
            // If CallActivity or AnswerActivity is already on top, the accept info is sent at
            // once; otherwise CallActivity is launched first and the send is delayed.
            if (!TextUtils.equals(pageName, "CallActivity") && !TextUtils.equals(
                    pageName, "AnswerActivity"
                )
            ) {
                val intent =
                    Intent(topActivity, CallActivity::class.java)
                // Avatar and nickname come from the room info saved by saveRoomInfo; if none is
                // saved, these extras are left out.
                val roomInfo = getRoomInfo()
                if (roomInfo != null) {
                    intent.putExtra(
                        "user_avatar",
                        roomInfo.avatarUrl
                    )
                    intent.putExtra("user_nick", roomInfo.nickName)
                }
                // The inviter id string is converted with AppUtils.toLong before being passed as
                // user_id.
                intent.putExtra("user_id", AppUtils.toLong(mInviter))
                intent.putExtra("video_type", 2)
                intent.putExtra("soundnum", 0)
                intent.putExtra("chatsex", CallAgent.getChatUserGender())
                // The orderid extra is empty here; the real orderid goes only to sendAcceptInfo.
                intent.putExtra("orderid", "")
                intent.putExtra("source", "速配")
                intent.putExtra("price", 0)
                intent.putExtra(Constants.VIDEO_EXTRA_TYPE, callInfoBean.extraType)
                intent.putExtra("discountType", callInfoBean.discountType)
                topActivity!!.startActivity(intent)
                topActivity.overridePendingTransition(0, 0)
                // The accept sequence runs 500 ms after the launch, so the new CallActivity has
                // had time to start before the events below are posted.
                ZyBaseAgent.HANDLER.postDelayed(
                    { sendAcceptInfo(orderid, mInviter, mInvitee) }, 500L
                )
            } else {
                sendAcceptInfo(orderid, mInviter, mInvitee)
            }
        }
    }

    /**
     * Posts EnterRoom, marks the call accepted, clears the cached call info, tells the call engine
     * the invitee accepted, posts VideoStart and stops the ringtone, in that order.
     */
    private fun sendAcceptInfo(
        orderid: String?,
        mInviter: String?,
        mInvitee: String?
    ) {
        EventBus.getDefault().post(EnterRoom())
        CallAgent.hasAccept = true
        CacheData.callInfo = ""
        App.sCall().onInviteeAccepted(orderid, mInviter, mInvitee)
        EventBus.getDefault()
            .post(VideoStart(mInviter, 0, "CallAgent speed"))
        RingToneHelper.getInstance().stop("3")
        // Only the side whose user id equals the inviter also posts EventCallVideoState(1).
        if (TextUtils.equals(mInviter, AppUtils.getUserIdStr())) {
            val callVideoStateMsg = EventCallVideoState(1)
            EventBus.getDefault().post(callVideoStateMsg)
        }
    }


    /**
     * 处理女方端快速交友
     * @param data 速配结果 json
     */
    fun handleSpeedDatingUserIdGirl(data: String?) {
        try {
            if (data != null) {
                // The JSON is parsed inside the prepareCall callback, so the request is made only
                // once that callback runs.
                VideoChatHelper.prepareCall { callParameter ->
                    val speedDatingResultData: SpeedDatingResultData? =
                        GsonHelper.getGson()
                            .fromJson<SpeedDatingResultData?>(
                                data,
                                SpeedDatingResultData::class.java
                            )
                    // If parsing yields null, no call request is made.
                    if (speedDatingResultData != null) {
                        mGirlSpeedDatingViewModel.requestCallToUserByGirl(
                            speedDatingResultData.userId,
                            speedDatingResultData.type
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转到快速交友首页
     * @param source 来源
     */
    fun jumpSpeedDatingHome(source: String) {
        RouterFunction.launchSpeedDatingHomeActivity(source)
    }

    /**
     * 保存房间信息
     */
    fun saveRoomInfo(roomInfo: RoomConfig?) {
        // A null room clears the entry by storing an empty string, which getRoomInfo then reports
        // as null.
        if (roomInfo != null) {
            val value = GsonHelper.getGson().toJson(roomInfo)
            MMKVCommonUtils.putString(MMKVCommonKey.SPEED_DATING_ROOM_INFO, value)
        } else {
            MMKVCommonUtils.putString(MMKVCommonKey.SPEED_DATING_ROOM_INFO, "")
        }
    }

    /**
     * 获取房间信息
     */
    fun getRoomInfo(): RoomConfig? {
        val value: String? =
            MMKVCommonUtils.getString(MMKVCommonKey.SPEED_DATING_ROOM_INFO, "")
        // An empty or missing value returns null; otherwise the stored JSON is parsed back into a
        // RoomConfig.
        if (!TextUtils.isEmpty(value)) {
            return GsonHelper.getGson().fromJson<RoomConfig?>(value, RoomConfig::class.java)
        }
        return null
    }


    /**
     * 保存邀请id
     */
    fun saveCallInviteId(roomInfo: String?) {
        // Null is stored as an empty string, so after clearing, getCallInviteId returns "" rather
        // than null.
        if (roomInfo != null) {
            MMKVCommonUtils.putString(MMKVCommonKey.CALL_INVITE_ID, roomInfo)
        } else {
            MMKVCommonUtils.putString(MMKVCommonKey.CALL_INVITE_ID, "")
        }
    }

    /**
     * 获取邀请id
     */
    fun getCallInviteId(): String? {
        // The default "" is returned when no id has been saved.
        val value: String? =
            MMKVCommonUtils.getString(MMKVCommonKey.CALL_INVITE_ID, "")
        return value
    }

    /**
     * Returns 60 * 1000 = 60000.
     */
    fun getCallOutTime(gender: Int): Int {
        return 60 * 1000
    }

    fun showCallEndDialog(): Unit {
    }

    /**
     * Read by getOutTime; nothing in this object changes it from 15.
     */
    private var outTime = 15

    fun getOutTime(): Int {
        return outTime
    }
}
