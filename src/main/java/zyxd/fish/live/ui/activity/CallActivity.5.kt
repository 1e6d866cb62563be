package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.callvideoJP
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.RewardLayout
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.rtmp.ui.TXCloudVideoView
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.imlib.base.ChatInfo
import zyxd.fish.live.manager.CallGame
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.GiftUtils

class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View,
    ChatContract.View, GiftClickCallBack, CallPageView, RechargeVideoFloatHost {
    var showFloat = false
    lateinit var TAG: String
    private var isAccept = false
    private var isShowAccept = false
    private var isFollow = false
    private var str_roomId: String? = null
    private var mNewRoomId: String? = null
    private var anchorId: Long = 0
    private var anchorAvatar: String? = null
    private var anchorNick: String? = null
    private var isFrontCamera = false
    private var isOpenSex = false
    private var isCloseVideo = false
    private var isRestoringActiveCall = false
    private var hasRestoredActiveCallUi = false
    private val mGiftUtils: GiftUtils by lazy { GiftUtils() }
    private var messageData: MutableList<MessageBean>? = null

    private var messageAdapter: MsgAdapter? = null
    private var sexBgView1: View? = null
    private var videoType = 0
    private var mExtraType = 0
    private var JPvideo_time = 0
    private var isWaitingForOverlayPermission = false
    @SuppressLint("SetTextI18n")
    private fun showAcceptUserInfo() {
        if (isShowAccept) {
            return
        }
        // The flag is set before any view work so that a call made again from inside this method
        // returns at once.
        isShowAccept = true
        CallSessionManager.markAccepted()
        logIfEnabled {
            Log.i("initData", "showAcceptUserInfo$anchorAvatar")
            LogUtil.d(TAG, "对方接听视频 哈哈哈:$friendsCloseVideo")
        }

        Constants.videoCalling = true
        findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_hang).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_hang2).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.btn_gift).visibility = View.VISIBLE
        quicklyGiftHelper.requestQuicklyGiftConfig()
        // Types 2 and 4 get the camera layout with both video views; every other type falls to the
        // audio branch with a speaker button and a hang-up that opens the keep-call dialog.
        if (videoType == 2 || videoType ==4) {
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_video_hf)
            findViewById<TextView>(R.id.call_startPreview_text).text = "摄像头"
            findViewById<MyTxCloudView>(R.id.myvideo).visibility = View.VISIBLE
            findViewById<TXCloudVideoView>(R.id.default_mine_view).visibility = View.VISIBLE
            //拉取大画面
            findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
            // The remote picture is bound to default_other_view by anchorId as a string; onResume
            // stops and rebinds it with the same id after the floating window is closed.
            App.sCall().startRemoteView(
                anchorId.toString(),
                findViewById(R.id.default_other_view)
            )
            Log.i("HomeActivity", "拉取画面")
            findViewById<RelativeLayout>(R.id.layout_time).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.call_xfk_ic).visibility = View.VISIBLE
            if (!TextUtils.isEmpty(anchorAvatar)) {
                GlideUtilNew.loadCircleIcon(
                    findViewById(R.id.iv_anchor_avatar),
                    anchorAvatar
                ) //主播头像
                findViewById<TextView>(R.id.tv_anchor_nick).text =
                    anchorNick //主播昵称
            }
        } else {
            findViewById<TextView>(R.id.call_startPreview_text).text = "免提"
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)
            findViewById<TextView>(R.id.tv_anchor_nick).visibility = View.GONE
            findViewById<ImageView>(R.id.call_xfk_ic).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.layout_time).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.btn_change_camera).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_hang_sound).setOnClickListener { //声音通话挂断按钮 弹出通话挽留弹窗
                LogUtil.reportCallVideo("拨打方通话中用户点击挂断按钮弹出通话挽留弹窗:$anchorId", "CallActivity")
                callPresenter.retentionVideoDialog(
                    this,
                    "缘分不易，确定要挂断吗？",
                    "留下",
                    "去意已决",
                    this
                )
            }
        }
        // The timer, the accept state and the heartbeat start only after the layout for the call
        // type is set.
        callPresenter.startTimer()
        callPresenter.setAcceptState(isAccept)
        callPresenter.startHeart(
            this,
            anchorId,
            mExtraType,
            str_roomId,
            mNewRoomId,
            "拨打电话被接通 showAcceptUserInfo"
        )
        findViewById<RelativeLayout>(R.id.layout_accept).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.layout_msg_area).setOnClickListener { }
        val info = ChatInfo()
        info.chatName = CacheData.mNick
        info.id = anchorId.toString()

        findViewById<TextView>(R.id.sendInput).setOnClickListener { //发送消息
            val myMoney = AppUtils.getMyMoney(this)
            val textPri = AppUtils.getTextPri(this)
            logIfEnabled {
                LogUtil.d(TAG, "拨打方请求消息 我的余额：$myMoney 发消息需要金币：$textPri")
            }
            // Only when CacheData.mSex is 1 is the balance checked and charged. If the balance is
            // below the text price, the recharge dialog opens and nothing is deducted. Otherwise
            // the cached balance drops by the price, so 100 coins with a price of 10 leaves 90.
            if (CacheData.mSex == 1) {
                if (myMoney < textPri) {
                    DialogUtil.showRechargeDialog("拨打方：发送消息")
                    return@setOnClickListener
                }
                AppUtils.cacheMyMoney(this, myMoney - textPri)
            }
        }
        messageAdapter = MsgAdapter(messageData)
        val messageListView = findViewById<MaxHeightRecyclerView>(R.id.lv_message)
        messageListView.layoutManager = LinearLayoutManager(
            messageListView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        messageListView.adapter = messageAdapter
        messageListView.setHasFixedSize(true)
        mGiftUtils.initGiftListener(findViewById<RewardLayout>(R.id.gift_content), this)
        findViewById<View>(R.id.v_hide).setOnClickListener {
            callPresenter.mSoftManager.hideKeyboard(
                findViewById<EditText>(R.id.etInput)
            )
        }
        findViewById<ImageView>(R.id.iv_anchor_avatar).setOnClickListener { }
        // Types 1 and 3 show the anchor on the left avatar and nickname views; types 2 and 4 use
        // iv_anchor_avatar above instead.
        if (videoType == 1 || videoType == 3) {
            GlideUtilNew.loadCircleIcon(
                findViewById(R.id.iv_left_avatar),
                anchorAvatar
            ) //主播头像
            findViewById<TextView>(R.id.tv_left_nick).text =
                anchorNick //主播昵称
        }
        // The call game is set up only for type 2, not for type 4, and it shares the message
        // adapter and list with the chat.
        if (videoType == 2) {
            CallGame.init(
                findViewById(R.id.gameCallParent002),
                messageAdapter,
                messageData,
                messageListView,
                anchorId
            )
        }
        if (videoType == 2 || videoType ==4) {
            val friendsVideoView = findViewById<MyTxCloudView>(R.id.default_other_view)
            val detView = findViewById<MyTxCloudView>(R.id.myvideo)
            zoomOpera2(friendsVideoView, detView)
            updateCloseViewBgView(3)
        }
    }

    override fun followOther(userId: Long) {
        mPresenter.followUser(Follow(CacheData.mUserId, mutableListOf(anchorId)))
    }

    override fun followSuccess() {
        isFollow = true
        findViewById<ImageView>(R.id.iv_follow).visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    override fun getcheckVideoCallSuccess(userInfo: callvideoJP) {
        // A value of zero or below leaves JPvideo_time as it was. A positive value is taken as
        // seconds and kept in milliseconds, so 5 becomes 5000.
        if(userInfo.a>0) JPvideo_time = userInfo.a * 1000
        logIfEnabled {
            LogUtil.d(TAG, "截屏成功" + userInfo.b)
        }
    }

    override fun onPause() {
        super.onPause()
        Log.i("tagcall", "onPause")
    }

    override fun onStop() {
        super.onStop()
        Constants.videoPageOnFront = false
        Log.i("tagcall", "onStop")
        // callType is 1 while the page is stopped and 0 while it is resumed.
        Constants.callType = 1
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the foreground ends any wait for overlay permission and hides the
        // floating window before the call flags are set again.
        isWaitingForOverlayPermission = false
        VideoFloatManager.hideFloat()
        Constants.videoPageOnFront = true
        IMAgent.isCalling = true
        IMAgent.callingType = 2
        Constants.callType = 0
        // This runs before the showFloat branch, so a restored call has its views bound before the
        // remote view may be rebound below.
        restoreActiveCallUiIfNeeded()
        if (showFloat) {
            CacheData.iswindow = false
            showFloat = false
            if (videoType == 2 || videoType ==4) {
                findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.GONE
                // The remote view is stopped and started again on the same view while that view is
                // hidden. After 500 ms it is shown again and the close-video background is
                // refreshed, so the view does not appear before the picture is bound again.
                App.sCall().stopRemoteView(anchorId.toString())
                App.sCall().startRemoteView(
                    anchorId.toString(),
                    findViewById(R.id.default_other_view)
                )
                ZyBaseAgent.HANDLER.postDelayed({
                    findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
                    updateCloseViewBgView(4)
                    // The sex background view is raised again so it stays on top of the video view
                    // that was just shown.
                    if (isOpenSex && sexBgView1 != null) {
                        sexBgView1!!.bringToFront()
                    }
                }, 500)
            }
        }
        logIfEnabled {
            LogUtil.d(TAG, "onResume")
        }
        showPendingRedPacketRainH5()
        Constants.isShowFloatVideo = false
    }

    private fun restoreActiveCallUiIfNeeded() {
        // This does nothing unless a restore was asked for, and it runs only once per instance, so
        // onResume can call it every time.
        if (!isRestoringActiveCall || hasRestoredActiveCallUi) {
            return
        }
        val snapshot = CallSessionManager.snapshot()
        // A missing snapshot, a call that was not accepted or a user id of zero or below closes
        // the page instead of showing an empty call.
        if (snapshot == null || !snapshot.accepted || snapshot.userId <= 0L) {
            finish()
            return
        }
        // The flag is set before showAcceptUserInfo so that a resume during the restore does not
        // start it a second time.
        hasRestoredActiveCallUi = true
        isAccept = true
        Constants.isCommunication = true
        Constants.isVideoIng = true
        CacheData.videoIng = true
        showAcceptUserInfo()
        if (videoType == 2 || videoType ==4) {
            // A targeted recommend video with its video closed keeps the camera closed; in every
            // other case the local camera is opened again on default_mine_view.
            if (isTargetedRecommendVideo() && isCloseVideo) {
                closeCamera()
            } else {
                App.sCall().openCamera(isFrontCamera, findViewById<TXCloudVideoView>(R.id.default_mine_view))
            }
        }
        LogUtil.reportCallVideo("拨打通话页面已从存活会话恢复并重新绑定音视频视图", TAG)
    }

    private fun dealGiftMsg(giftData: String, tag: Int) {
        val bean = AppUtil.parseGift(giftData)
        if (bean != null) {
            //对方给你发的礼物或者你给对方发的礼物展示
            val senderId = AppUtils.toLong(bean.senderId)
            // Only gifts sent by this anchor or by the current user are shown; gifts from anyone
            // else are dropped.
            if (senderId == anchorId || senderId == CacheData.mUserId) {
                // The file suffix comes from giftType: 2 gives .svga, 3 gives .mp4 and any other
                // value gives .png. For example, a giftId of 7 with type 3 gives giftUrl +
                // "7.mp4".
                val giftImg = if (bean.giftType == 2) {
                    bean.giftUrl + bean.giftId + ".svga"
                } else if (bean.giftType == 3) {
                    bean.giftUrl + bean.giftId + ".mp4"
                } else {
                    bean.giftUrl + bean.giftId + ".png"
                }
                // A gift count of zero is shown as one gift.
                if (bean.giftNum == 0) {
                    bean.giftNum = 1
                }
                Log.i("收到礼物", "拨打方收到礼物giftImg = $tag")
                updateLocalGiftMessage(
                    bean.senderLog,
                    bean.senderName,
                    bean.senderId.toLong(),
                    bean.userLv,
                    bean.userAvatarLv,
                    bean.userInLiveType,
                    bean.giftName,
                    giftImg,
                    bean.giftId,
                    bean.giftNum,
                    bean.key
                )
            }
        }
    }

    override fun start() {
        logIfEnabled {
            LogUtil.d(TAG, "start")
        }
    }

}
