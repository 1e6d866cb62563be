/*
 * Persists an incoming call that arrived while the app was in the background as JSON in MMKV, then
 * replays it into AnswerActivity when the app returns to the foreground. It also stores the peer's
 * room id and forwards the IM login precheck. After a cached record is found, each exit path of
 * startAnswerByBackGroundToForeground clears it: speed dating, expiry, no usable activity, and
 * after the launch attempt. A cached call is therefore acted on at most once.
 */
package zyxd.fish.live.function.video

import android.content.Intent
import android.text.TextUtils
import com.callenia.baselibrary.bean.BackGroundCallBean
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.manager.PageManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GsonHelper
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.hjq.gson.factory.GsonFactory
import com.daltavia.frame.utils.ActivityUtils
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.manager.IMLoginManager
import zyxd.fish.live.ui.activity.AnswerActivity

/**
 * 视频聊天相关的 MMKV 持久化缓存与 IM 预检入口：
 * - cacheBackGroundIncomingCallInfo / resetBackGroundIncomingCallInfo / startAnswerByBackGroundToForeground
 * - cacheVideoCallRoomId / getVideoCallRoomId
 * - prepareCall
 */
object VideoChatHelper {

    private const val TAG = "VideoChatHelper_"

    /**
     * 缓存视频通话的邀请人id、视频类型、折扣类型、小窗类型及接收时间
     */
    fun cacheBackGroundIncomingCallInfo(
        inviteUserId: String?,
        videoType: Int,
        discountType: Int,
        smallWidowType: Int
    ) {
        // A null or blank inviter writes nothing, leaving any earlier cached record untouched.
        if (!inviteUserId.isNullOrBlank()) {
            // The current time stored here is what the 30-second expiry check later compares
            // against.
            val backGroundCallBean = BackGroundCallBean(
                inviteUserId,
                videoType,
                discountType,
                smallWidowType,
                System.currentTimeMillis()
            )
            // Written with GsonFactory's singleton but read back with GsonHelper, so both must map
            // BackGroundCallBean the same way.
            val json = GsonFactory.getSingletonGson().toJson(backGroundCallBean)
            MMKVCommonUtils.putString(MMKVCommonKey.BACKGROUND_CALL_INCOMING_INFO, json)
        }
    }

    /**
     * 重置缓存在本地的信息
     */
    fun resetBackGroundIncomingCallInfo() {
        // An empty value makes getBackGroundIncomingCallInfo return null, which is how "no pending
        // call" is represented.
        MMKVCommonUtils.putString(MMKVCommonKey.BACKGROUND_CALL_INCOMING_INFO, "")
    }

    /**
     * 获取从后台到前台要处理的对象
     */
    private fun getBackGroundIncomingCallInfo(): BackGroundCallBean? {
        var backGroundCallBean: BackGroundCallBean? = null
        val string =
            MMKVCommonUtils.getString(MMKVCommonKey.BACKGROUND_CALL_INCOMING_INFO, "")
        if (TextUtils.isEmpty(string)) {
            return backGroundCallBean
        }
        try {
            // Malformed JSON is swallowed and yields null, so it behaves like having no pending
            // call.
            backGroundCallBean = GsonHelper.getGson().fromJson(
                string,
                BackGroundCallBean::class.java
            )
        } catch (e: Exception) {
            //数据解析异常
        }
        return backGroundCallBean
    }

    /**
     * 由后台到前台进入视频通话页面
     */
    fun startAnswerByBackGroundToForeground() {
        val backGroundIncomingCallInfo = getBackGroundIncomingCallInfo()
        if (backGroundIncomingCallInfo != null) {
            // An active speed-dating session wins and the cached call is dropped without ringing.
            if (SpeedDatingHelper.isSpeedDating()) {
                resetBackGroundIncomingCallInfo()
                return
            }
            // 时间间隔达到 30s
            if (System.currentTimeMillis() - backGroundIncomingCallInfo.receiveTime >= 30 * 1000) {
                resetBackGroundIncomingCallInfo()
                return
            }
            // 从当前栈顶启动
            var activity = ActivityUtils.getTopActivity()
            // When the top activity is finished, ZyBaseAgent's activity is tried as a fallback
            // launcher.
            if (AppUtils.isPageFinish(activity)) {
                activity = ZyBaseAgent.getActivity()
            }
            val finalInviter = backGroundIncomingCallInfo.inviteUserId
            // Both candidates being unusable means there is nothing to start from, so the call is
            // dropped.
            if (AppUtils.isPageFinish(activity)) {
                resetBackGroundIncomingCallInfo()
                LogUtil.d(TAG, "当前视频房间状态 activity null:_inviter:${backGroundIncomingCallInfo.inviteUserId}")
                return
            }
            LogUtil.d(TAG, "当前视频房间状态 startAnswerActivity:_inviter:${finalInviter}_是否是前台:${PageManager.isAppFront()}")
            // 播放铃声
            RingToneHelper.getInstance().playCalling()
            //跳转接听页面
            val intent = Intent(activity, AnswerActivity::class.java)
            intent.putExtra("user_id", finalInviter)
            intent.putExtra("video_type", backGroundIncomingCallInfo.videoType)
            // enter_time is the launch moment, not the original receive time.
            intent.putExtra("enter_time", System.currentTimeMillis())
            intent.putExtra("gender", CallAgent.getChatUserGender())
            intent.putExtra("fromEnter", "后台返回重启")
            intent.putExtra("discountType", backGroundIncomingCallInfo.discountType)
            intent.putExtra("small_window_type", backGroundIncomingCallInfo.smallWidowType)
            try {
                LogUtil.d(TAG, "当前视频房间状态 startAnswerActivity CallBackGroundToForeground 1")
                // A launch failure is only logged; the record is still cleared below.
                activity!!.startActivity(intent)
                LogUtil.d(TAG, "当前视频房间状态 startAnswerActivity CallBackGroundToForeground 2")
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.d(TAG, "当前视频房间状态 startAnswerActivity CallBackGroundToForeground Exception ")
            }
            // Clearing after the launch keeps the next foreground transition from ringing for the
            // same call again.
            resetBackGroundIncomingCallInfo()
        }
    }

    /**
     * 缓存视频通话对方的 RoomId
     */
    fun cacheVideoCallRoomId(roomId: String?) {
        // Null or blank is stored as empty, so getVideoCallRoomId returns an empty string when no
        // room is known.
        if (roomId.isNullOrBlank()) {
            MMKVCommonUtils.putString(MMKVCommonKey.VIDEO_ROOM_ID, "")
        } else {
            MMKVCommonUtils.putString(MMKVCommonKey.VIDEO_ROOM_ID, roomId)
        }
    }

    /**
     * 获取当前对方 roomId
     */
    fun getVideoCallRoomId(): String {
        return MMKVCommonUtils.getString(MMKVCommonKey.VIDEO_ROOM_ID, "")
    }

    /**
     * 进入通话房间前的预检：交由 [IMLoginManager.checkLogin] 确保 IM 已登录后执行 callback
     */
    fun prepareCall(callback: CallbackInt) {
        // When and with what value the callback fires is decided by IMLoginManager.checkLogin.
        IMLoginManager.checkLogin(callback)
    }
}
