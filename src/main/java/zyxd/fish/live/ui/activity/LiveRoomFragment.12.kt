package zyxd.fish.live.ui.activity

import android.animation.AnimatorSet
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.bean.LiveRoomMsg
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.live2.impl.V2TXLivePusherImpl
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.imageResource
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.incomingbanner.IncomingCallBannerManager
import zyxd.fish.live.utils.MSeekBar
import zyxd.fish.live.utils.WeakHandler

/**
 * Fragment for one live room: owns the pusher, player, IM listeners, timer and handler for that
 * room, and releases them in onDestroy. Also acts as the WeakHandler callback target.
 */
class LiveRoomFragment : BaseFragment(), WeakHandler.IHandler {

    val TAG = ""
    var otherid: Long = 0
    private var userType = 0
    private var type = 0 //美颜类型

    private var mLivePusher: V2TXLivePusherImpl? = null // 初始化推流简单版对象

    private var mLivePlayr: V2TXLivePlayerImpl? = null
    private lateinit var mHandler: WeakHandler
    private var animator: AnimatorSet? = null
    private var groupListener: V2TIMGroupListener? = null
    private var simpleMsgListener: V2TIMSimpleMsgListener? = null
    var messageData: MutableList<LiveRoomMsg> = ArrayList()

    override fun onDestroyView() {
        // The banner manager is tied to the view, so it is released here rather than in onDestroy;
        // the field is nulled so a recreated view starts with a fresh manager and no stale
        // reference is released twice.
        incomingCallBannerManager?.release()
        incomingCallBannerManager = null
        super.onDestroyView()
    }

    private var callUserId = 0L
    private var incomingCallBannerManager: IncomingCallBannerManager? = null

    override fun onDestroy() {
        super.onDestroy()
        logIfEnabled { LogUtil.d(TAG, "onDestroy$otherid") }
        // The global room ids below are reset to zero, so any code reading them after this
        // fragment is destroyed sees no active room. If another room fragment was created first,
        // this also clears its values.
        callUserId = 0
        com.callenia.baselibrary.utils.CacheData.live = 0
        CacheData.anchorId=0
        // Only userType 2 registers with EventBus on this path. The isRegistered check keeps
        // unregister from throwing when registration never happened.
        if (userType == 2) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }

        if (mLivePlayr != null) {
            mLivePlayr?.stopPlay()
        }
        // Read into a local so the three stop calls act on the same instance, even if the field is
        // reassigned meanwhile.
        val pusher = mLivePusher
        if (pusher != null) {
            // Order matters: the virtual camera and push stop before the real camera is released,
            // so the stream never reads from a closed camera.
            pusher.stopVirtualCamera()
            pusher.stopPush()
            pusher.stopCamera()
        }
        messageData.clear()
        // Listeners are removed so a running animation cannot call back into this destroyed
        // fragment.
        if (animator != null) animator!!.removeAllListeners()
        // mTimerTask and mTimer are compared to null but used without a safe call, so they must be
        // non-null types; the checks never skip the cancel.
        if (mTimerTask != null) mTimerTask.cancel()
        if (mTimer != null) mTimer.cancel()
        // IM listeners are registered on the V2TIMManager singleton, which outlives the fragment.
        // Without removal they would keep this fragment reachable and keep handling room messages
        // after it is gone.
        if (groupListener != null) V2TIMManager.getInstance().removeGroupListener(groupListener)
        if (simpleMsgListener != null) V2TIMManager.getInstance()
            .removeSimpleMsgListener(simpleMsgListener)
        // mHandler is lateinit; if onDestroy runs before it was assigned, this line throws
        // UninitializedPropertyAccessException. Only pending what-101 messages are removed; other
        // message codes are left queued.
        mHandler.removeMessages(101)
    }

    private var isJoinRoom = false
    /**
     * Reports whether the room has been entered; only setJoinRoom changes it, and this class never
     * resets it in onDestroy.
     */
    fun isJoinRoom(): Boolean {
        return isJoinRoom
    }

    fun setJoinRoom(joinRoom: Boolean) {
        isJoinRoom = joinRoom
    }

    /**
     * 获取直播间信息
     */
    fun LiveHeart() {
        // Refreshes room data for the current user and the room owner otherid. The request runs on
        // IO and results arrive on the main thread. retryWhen(RetryWithDelay()) resubscribes after
        // an error, so onLiveHeartError is reached only once the retries are used up. The
        // subscription is not kept, so it is not disposed when the fragment is destroyed.
        apiService.refreshLiveRoomData(UserReq(CacheData.mUserId, otherid))
            .compose(SchedulerUtils.ioToMain()).retryWhen(RetryWithDelay())
            .subscribe({ onLiveHeartResult(this, it) }, { onLiveHeartError(this, it) })
    }

    /**
     * The select helpers take the fragment as thiz so the companion can reach its private type
     * field. Each one needs a created view, because requireView() throws otherwise.
     */
    companion object {
        /**
         * Selects beauty option 10: sets type to 10 and loads the saved CacheData.beauty10 into
         * the shared slider. All twelve icons are reset, then slot 10 gets its variant icon. All
         * twelve labels are reset to white, then label 10 turns to #5B1EFF, so exactly one option
         * looks selected. The it parameter is not read.
         */
        private fun selectYingKeBeauty10(thiz: LiveRoomFragment, it: View) {
            thiz.type = 10
            thiz.requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty10)
            val bgIv1 = thiz.requireView().findViewById<View>(R.id.re_bg1) as ImageView
            bgIv1.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb
            val bgIv2 = thiz.requireView().findViewById<View>(R.id.re_bg2) as ImageView
            bgIv2.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp
            val bgIv3 = thiz.requireView().findViewById<View>(R.id.re_bg3) as ImageView
            bgIv3.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl
            val bgIv4 = thiz.requireView().findViewById<View>(R.id.re_bg4) as ImageView
            bgIv4.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy
            val bgIv5 = thiz.requireView().findViewById<View>(R.id.re_bg5) as ImageView
            bgIv5.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl
            val bgIv6 = thiz.requireView().findViewById<View>(R.id.re_bg6) as ImageView
            bgIv6.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl
            val bgIv7 = thiz.requireView().findViewById<View>(R.id.re_bg7) as ImageView
            bgIv7.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et
            val bgIv8 = thiz.requireView().findViewById<View>(R.id.re_bg8) as ImageView
            bgIv8.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb
            val bgIv9 = thiz.requireView().findViewById<View>(R.id.re_bg9) as ImageView
            bgIv9.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx
            val bgIv10 = thiz.requireView().findViewById<View>(R.id.re_bg10) as ImageView
            // Only slot 10 uses the xb2 variant in this method; the other two methods use xb,
            // which marks slot 10 as selected here.
            bgIv10.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb2
            val bgIv11 = thiz.requireView().findViewById<View>(R.id.re_bg11) as ImageView
            bgIv11.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg
            val bgIv12 = thiz.requireView().findViewById<View>(R.id.re_bg12) as ImageView
            bgIv12.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg
            val textView1 = thiz.requireView().findViewById<View>(R.id.beauty_text1) as TextView
            textView1.setTextColor(Color.parseColor("#FFFFFF"))
            val textView2 = thiz.requireView().findViewById<View>(R.id.beauty_text2) as TextView
            textView2.setTextColor(Color.parseColor("#FFFFFF"))
            val textView3 = thiz.requireView().findViewById<View>(R.id.beauty_text3) as TextView
            textView3.setTextColor(Color.parseColor("#FFFFFF"))
            val textView4 = thiz.requireView().findViewById<View>(R.id.beauty_text4) as TextView
            textView4.setTextColor(Color.parseColor("#FFFFFF"))
            val textView5 = thiz.requireView().findViewById<View>(R.id.beauty_text5) as TextView
            textView5.setTextColor(Color.parseColor("#FFFFFF"))
            val textView6 = thiz.requireView().findViewById<View>(R.id.beauty_text6) as TextView
            textView6.setTextColor(Color.parseColor("#FFFFFF"))
            val textView7 = thiz.requireView().findViewById<View>(R.id.beauty_text7) as TextView
            textView7.setTextColor(Color.parseColor("#FFFFFF"))
            val textView8 = thiz.requireView().findViewById<View>(R.id.beauty_text8) as TextView
            textView8.setTextColor(Color.parseColor("#FFFFFF"))
            val textView9 = thiz.requireView().findViewById<View>(R.id.beauty_text9) as TextView
            textView9.setTextColor(Color.parseColor("#FFFFFF"))
            val textView10 = thiz.requireView().findViewById<View>(R.id.beauty_text10) as TextView
            textView10.setTextColor(Color.parseColor("#5B1EFF"))
            val textView11 = thiz.requireView().findViewById<View>(R.id.beauty_text11) as TextView
            textView11.setTextColor(Color.parseColor("#FFFFFF"))
            val textView12 = thiz.requireView().findViewById<View>(R.id.beauty_text12) as TextView
            textView12.setTextColor(Color.parseColor("#FFFFFF"))
        }

        /**
         * Same pattern for option 11: type 11, slider from CacheData.beauty11, the seg2 icon in
         * slot 11, and label 11 highlighted.
         */
        private fun selectYingKeBeauty11(thiz: LiveRoomFragment, it: View) {
            thiz.type = 11
            thiz.requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty11)
            val bgIv1 = thiz.requireView().findViewById<View>(R.id.re_bg1) as ImageView
            bgIv1.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb
            val bgIv2 = thiz.requireView().findViewById<View>(R.id.re_bg2) as ImageView
            bgIv2.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp
            val bgIv3 = thiz.requireView().findViewById<View>(R.id.re_bg3) as ImageView
            bgIv3.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl
            val bgIv4 = thiz.requireView().findViewById<View>(R.id.re_bg4) as ImageView
            bgIv4.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy
            val bgIv5 = thiz.requireView().findViewById<View>(R.id.re_bg5) as ImageView
            bgIv5.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl
            val bgIv6 = thiz.requireView().findViewById<View>(R.id.re_bg6) as ImageView
            bgIv6.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl
            val bgIv7 = thiz.requireView().findViewById<View>(R.id.re_bg7) as ImageView
            bgIv7.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et
            val bgIv8 = thiz.requireView().findViewById<View>(R.id.re_bg8) as ImageView
            bgIv8.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb
            val bgIv9 = thiz.requireView().findViewById<View>(R.id.re_bg9) as ImageView
            bgIv9.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx
            val bgIv10 = thiz.requireView().findViewById<View>(R.id.re_bg10) as ImageView
            bgIv10.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb
            val bgIv11 = thiz.requireView().findViewById<View>(R.id.re_bg11) as ImageView
            // seg2 replaces seg only while option 11 is selected.
            bgIv11.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg2
            val bgIv12 = thiz.requireView().findViewById<View>(R.id.re_bg12) as ImageView
            bgIv12.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg
            val textView1 = thiz.requireView().findViewById<View>(R.id.beauty_text1) as TextView
            textView1.setTextColor(Color.parseColor("#FFFFFF"))
            val textView2 = thiz.requireView().findViewById<View>(R.id.beauty_text2) as TextView
            textView2.setTextColor(Color.parseColor("#FFFFFF"))
            val textView3 = thiz.requireView().findViewById<View>(R.id.beauty_text3) as TextView
            textView3.setTextColor(Color.parseColor("#FFFFFF"))
            val textView4 = thiz.requireView().findViewById<View>(R.id.beauty_text4) as TextView
            textView4.setTextColor(Color.parseColor("#FFFFFF"))
            val textView5 = thiz.requireView().findViewById<View>(R.id.beauty_text5) as TextView
            textView5.setTextColor(Color.parseColor("#FFFFFF"))
            val textView6 = thiz.requireView().findViewById<View>(R.id.beauty_text6) as TextView
            textView6.setTextColor(Color.parseColor("#FFFFFF"))
            val textView7 = thiz.requireView().findViewById<View>(R.id.beauty_text7) as TextView
            textView7.setTextColor(Color.parseColor("#FFFFFF"))
            val textView8 = thiz.requireView().findViewById<View>(R.id.beauty_text8) as TextView
            textView8.setTextColor(Color.parseColor("#FFFFFF"))
            val textView9 = thiz.requireView().findViewById<View>(R.id.beauty_text9) as TextView
            textView9.setTextColor(Color.parseColor("#FFFFFF"))
            val textView10 = thiz.requireView().findViewById<View>(R.id.beauty_text10) as TextView
            textView10.setTextColor(Color.parseColor("#FFFFFF"))
            val textView11 = thiz.requireView().findViewById<View>(R.id.beauty_text11) as TextView
            textView11.setTextColor(Color.parseColor("#5B1EFF"))
            val textView12 = thiz.requireView().findViewById<View>(R.id.beauty_text12) as TextView
            textView12.setTextColor(Color.parseColor("#FFFFFF"))
        }

        /**
         * Same pattern for option 12: type 12, slider from CacheData.beauty12, the sxeg2 icon in
         * slot 12, and label 12 highlighted.
         */
        private fun selectYingKeBeauty12(thiz: LiveRoomFragment, it: View) {
            thiz.type = 12
            thiz.requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty12)
            val bgIv1 = thiz.requireView().findViewById<View>(R.id.re_bg1) as ImageView
            bgIv1.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb
            val bgIv2 = thiz.requireView().findViewById<View>(R.id.re_bg2) as ImageView
            bgIv2.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp
            val bgIv3 = thiz.requireView().findViewById<View>(R.id.re_bg3) as ImageView
            bgIv3.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl
            val bgIv4 = thiz.requireView().findViewById<View>(R.id.re_bg4) as ImageView
            bgIv4.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy
            val bgIv5 = thiz.requireView().findViewById<View>(R.id.re_bg5) as ImageView
            bgIv5.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl
            val bgIv6 = thiz.requireView().findViewById<View>(R.id.re_bg6) as ImageView
            bgIv6.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl
            val bgIv7 = thiz.requireView().findViewById<View>(R.id.re_bg7) as ImageView
            bgIv7.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et
            val bgIv8 = thiz.requireView().findViewById<View>(R.id.re_bg8) as ImageView
            bgIv8.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb
            val bgIv9 = thiz.requireView().findViewById<View>(R.id.re_bg9) as ImageView
            bgIv9.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx
            val bgIv10 = thiz.requireView().findViewById<View>(R.id.re_bg10) as ImageView
            bgIv10.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb
            val bgIv11 = thiz.requireView().findViewById<View>(R.id.re_bg11) as ImageView
            bgIv11.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg
            val bgIv12 = thiz.requireView().findViewById<View>(R.id.re_bg12) as ImageView
            // sxeg2 replaces sxeg only while option 12 is selected.
            bgIv12.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg2
            val textView1 = thiz.requireView().findViewById<View>(R.id.beauty_text1) as TextView
            textView1.setTextColor(Color.parseColor("#FFFFFF"))
            val textView2 = thiz.requireView().findViewById<View>(R.id.beauty_text2) as TextView
            textView2.setTextColor(Color.parseColor("#FFFFFF"))
            val textView3 = thiz.requireView().findViewById<View>(R.id.beauty_text3) as TextView
            textView3.setTextColor(Color.parseColor("#FFFFFF"))
            val textView4 = thiz.requireView().findViewById<View>(R.id.beauty_text4) as TextView
            textView4.setTextColor(Color.parseColor("#FFFFFF"))
            val textView5 = thiz.requireView().findViewById<View>(R.id.beauty_text5) as TextView
            textView5.setTextColor(Color.parseColor("#FFFFFF"))
            val textView6 = thiz.requireView().findViewById<View>(R.id.beauty_text6) as TextView
            textView6.setTextColor(Color.parseColor("#FFFFFF"))
            val textView7 = thiz.requireView().findViewById<View>(R.id.beauty_text7) as TextView
            textView7.setTextColor(Color.parseColor("#FFFFFF"))
            val textView8 = thiz.requireView().findViewById<View>(R.id.beauty_text8) as TextView
            textView8.setTextColor(Color.parseColor("#FFFFFF"))
            val textView9 = thiz.requireView().findViewById<View>(R.id.beauty_text9) as TextView
            textView9.setTextColor(Color.parseColor("#FFFFFF"))
            val textView10 = thiz.requireView().findViewById<View>(R.id.beauty_text10) as TextView
            textView10.setTextColor(Color.parseColor("#FFFFFF"))
            val textView11 = thiz.requireView().findViewById<View>(R.id.beauty_text11) as TextView
            textView11.setTextColor(Color.parseColor("#FFFFFF"))
            val textView12 = thiz.requireView().findViewById<View>(R.id.beauty_text12) as TextView
            textView12.setTextColor(Color.parseColor("#5B1EFF"))
        }
    }
}
