package zyxd.fish.live.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.LiveRoomCMDMsg
import com.callenia.baselibrary.bean.LiveRoomTextMsg
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.bean.getLiveRoomInfoData
import com.callenia.baselibrary.bean.startlivepageData
import com.callenia.baselibrary.event.NetworkChangeEvent
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.live2.impl.V2TXLivePlayerImpl
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.GiftAnimListener
import zyxd.fish.live.utils.GiftAnimView
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.WeakHandler

class LiveRoomFragment : BaseFragment(), WeakHandler.IHandler {
    /**
     * 1:主播 2:观众
     */
    var userType = 2
    private var otherid: Long = 0

    /**
     * 直播播放器
     */
    private var mLivePlayr: V2TXLivePlayerImpl? = null

    var liveData3: startlivepageData? = null

    private var liveData2: getLiveRoomInfoData? = null

    private var animator: AnimatorSet = AnimatorSet()

    //弹出进入直播间的用户动画
    fun playVipAnim(event: LiveRoomTextMsg) {
        // This returns early when the join-banner layout is not inflated in the current content
        // view, before any of its children are touched.
        if (mContentView.findViewById<ImageView>(R.id.live_join_vip) == null) {
            return
        }
        if (event.isVip()) {
            mContentView.findViewById<ImageView>(R.id.live_join_vip).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<ImageView>(R.id.live_join_vip).visibility = View.GONE
        }
        GlideUtilNew.load(
            mContentView.findViewById<ImageView>(R.id.live_join_anim_bg),
            event.comeBg
        )
        GlideUtilNew.loadCircle(
            mContentView.findViewById<ImageView>(R.id.live_join_img),
            event.headImg
        )
        mContentView.findViewById<TextView>(R.id.live_join_content).text = event.content
        mContentView.findViewById<TextView>(R.id.live_join_name).text = event.nickname
        mContentView.findViewById<FrameLayout>(R.id.liveRichFl)
            .findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).text =
            event.wealthLevel.toString() + ""
        setRichIcon(
            event.wealthLevel
                .toInt(), mContentView.findViewById<FrameLayout>(R.id.liveRichFl)
        )
        mContentView.findViewById<RelativeLayout>(R.id.live_join_anim_lin).visibility = View.VISIBLE
        // The alpha goes from 0 to 1 early and then holds at 1 for the rest of the 6000 ms. The
        // banner is not hidden when the animation ends.
        val flash = ObjectAnimator.ofFloat(
            mContentView.findViewById<RelativeLayout>(R.id.live_join_anim_lin), "alpha",
            0f, 1.0f, 1.0f, 1.0f
        )
        flash.duration = 6000 // 闪烁时长
        // The same AnimatorSet instance is reused for every join event, so a newer event replaces
        // the running fade on the join banner.
        animator.play(flash)
        animator.start()
        if (mContentView.findViewById<SVGAImageView>(R.id.live_join_svga) != null) {
            // The ride animation plays only for a non-null, non-empty rideUrl. Otherwise the SVGA
            // view is hidden so an earlier ride does not stay on screen.
            if (event.rideUrl != null && event.rideUrl != "") {
                mContentView.findViewById<SVGAImageView>(R.id.live_join_svga).visibility =
                    View.VISIBLE
                GiftAnimView(
                    mContentView.findViewById<SVGAImageView>(R.id.live_join_svga),
                    activity
                ).loadAnimation(event.rideUrl, false, object : GiftAnimListener.PlayFinishListener {
                    // The view is looked up again inside the callback because the animation
                    // finishes asynchronously.
                    override fun finished() {
                        if (mContentView.findViewById<SVGAImageView>(R.id.live_join_svga) != null) {
                            mContentView.findViewById<SVGAImageView>(R.id.live_join_svga).setVisibility(
                                View.GONE
                            )
                        }
                    }

                    override fun step() {

                    }
                })
            } else {
                mContentView.findViewById<SVGAImageView>(R.id.live_join_svga).visibility =
                    View.GONE
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    //接收到服务端发送到cmd，相关操作
    fun CmdMsg(bean: LiveRoomCMDMsg) {
        // Anchors (userType 1) call endLive and pass type 1 plus the command's title and content
        // to EndLiveActivity. Audience members call audienceEndLivePage with otherid and pass type
        // 2 without title or content.
        if (userType == 1) {
            apiService.endLive(UserId(CacheData.mUserId))
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe { result ->
                    logIfEnabled { "endLive====>$result" }
                    // A non-zero code on the anchor path neither finishes the activity nor shows a
                    // message, so the anchor stays on the live screen.
                    if (result.code == 0) {
                        val mIntent = Intent(activity, EndLiveActivity::class.java)
                        mIntent.putExtra("userid", CacheData.anchorId)
                        mIntent.putExtra("type", 1)
                        mIntent.putExtra("end_live_data", result.data as Serializable?)
                        mIntent.putExtra("title", bean.title)
                        mIntent.putExtra("content", bean.content)
                        startActivity(mIntent)
                        finishActivity()
                    }
                }
        } else {
            apiService.audienceEndLivePage(UserReq(CacheData.mUserId, otherid))
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe { result ->
                    logIfEnabled { "挂断请求=============>$result" }
                    // On an audience-side failure the activity still finishes, and the server
                    // message is shown as a toast, so the viewer always leaves the room.
                    if (result.code == 0) {
                        val mLiveIntent = Intent(activity, EndLiveActivity::class.java)
                        mLiveIntent.putExtra("userid", CacheData.anchorId)
                        mLiveIntent.putExtra("type", 2)
                        mLiveIntent.putExtra("end_live_data", result.data as Serializable?)
                        startActivity(mLiveIntent)
                        finishActivity()
                    } else {
                        finishActivity()
                        ToastUtil.showToast(result.msg)
                    }
                }
        }
    }

    //权限申请
    fun permissionInit() {
        PermissionAgent.checkRequest2(
            activity,
            { result: Int ->
                if (result == 1) {
                    // The anchor path initialises the pusher before the start-page request
                    // returns. The close buttons are switched right away, not when the response
                    // arrives.
                    if (userType == 1) {
                        startLiveInit()
                        apiService.startLivePage(UserId(CacheData.mUserId))
                            .compose(SchedulerUtils.ioToMain())
                            .retryWhen(RetryWithDelay())
                            .subscribe { result ->
                                logIfEnabled { "startLivePage===${result}" }
                                if (result.code == 0) {
                                    // The live state is set to 2 only after the server accepts the
                                    // start-page request.
                                    com.callenia.baselibrary.utils.CacheData.setLive(2)
                                    liveData3 = result.data
                                    // The non-null assertion throws if the start-page response
                                    // carries no c flag; when c is true the location row is shown,
                                    // otherwise it is hidden.
                                    if ((result.data as startlivepageData).c!!) {
                                        mContentView.findViewById<LinearLayout>(R.id.live_location_lin).visibility =
                                            View.VISIBLE
                                    } else {
                                        mContentView.findViewById<LinearLayout>(R.id.live_location_lin).visibility =
                                            View.GONE
                                    }
                                    GlideUtilNew.loadRound(
                                        mContentView.findViewById<ImageView>(R.id.live_cover_img),
                                        (result.data as startlivepageData).a,
                                        GlideEnum.ALL,
                                        6
                                    )

                                    // The room name field is prefilled only when h is non-empty,
                                    // so any text already typed is not cleared.
                                    if (liveData3?.h != null && liveData3?.h != "") {
                                        mContentView.findViewById<EditText>(R.id.live_edit_roomname)
                                            .setText(liveData3?.h)
                                    }
                                }
                            }
                        // start_live_close and live_close are toggled as a pair, so exactly one of
                        // them is visible in each branch.
                        mContentView.findViewById<ImageView>(R.id.start_live_close).visibility =
                            View.VISIBLE
                        mContentView.findViewById<ImageView>(R.id.live_close).visibility =
                            View.GONE
                    } else {
                        logIfEnabled{"sdvbsf "}
                        mContentView.findViewById<ImageView>(R.id.start_live_close).visibility =
                            View.GONE
                        mContentView.findViewById<ImageView>(R.id.live_close).visibility =
                            View.VISIBLE
                        LookLiveInit()
                    }
                } else {
                    ToastUtil.showToast("没有权限")
                    mContentView.findViewById<ImageView>(R.id.start_live_close).visibility =
                        View.VISIBLE
                    mContentView.findViewById<ImageView>(R.id.live_close).visibility = View.GONE
                }
            },
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
    }

    /**
     * This is delivered on the main thread, so the views and the player can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeevent(event: NetworkChangeEvent) {
        if (event.isConnected()) {
            if (userType == 1) {
                mContentView.findViewById<ImageView>(R.id.live_wifi_icon)
                    .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_living_icon_wifi)
            } else {
                mContentView.findViewById<SVGAImageView>(R.id.live_loding_bg).visibility = View.GONE
                // After reconnecting, the viewer hides the loading overlay and restarts playback
                // with liveData2's a. The call is skipped when there is no player, and a null URL
                // is passed through when liveData2 is unset.
                mLivePlayr?.startLivePlay(liveData2?.a)
            }
        } else {
            // The anchor sees only the wifi icon change, while the viewer gets the loading
            // overlay. Both see the no-network toast.
            if (userType == 1) {
                mContentView.findViewById<ImageView>(R.id.live_wifi_icon)
                    .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_living_icon_nowifi)
            } else {
                mContentView.findViewById<SVGAImageView>(R.id.live_loding_bg).visibility = View.VISIBLE
            }
            ToastUtil.showToast("当前无网络连接，请检查网络")
        }
    }

}
