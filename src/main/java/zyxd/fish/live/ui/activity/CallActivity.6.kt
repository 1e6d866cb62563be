package zyxd.fish.live.ui.activity

import android.graphics.Point
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.view.GaoSiImageView
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.MyVideoManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.ui.view.FixedTextureVideoView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.LiveRoomListener
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.showToast

class CallActivity : BaseActivity(), CallContract.View,
    ChatEndContract.View, ChatContract.View, GiftClickCallBack, CallPageView,
    RechargeVideoFloatHost {
    internal val TAG = "CallActivity"
    private var videoType: Int = 0
    private var mExtraType: Int = 0
    private var anchorId: Long = 0
    private var roomId: Int = 0
    private var str_roomId: String? = null
    private var mNewRoomId: String? = null
    private var soundnum: Long = 0
    //标记当前的付费状态
    private var payType = 0
    private var payMoney: Long = 0
    private var isFollow = false

    private var mLv = 0
    private var mAvatarLv = 0
    private var otherLv = 0
    private var otherAvatarLv = 0
    private var anchorAvatar: String? = ""
    private var anchorNick: String? = ""
    private var gold: Long = 0
    private var callReportTime = 0
    private var forbidSendGift = false//是否管控礼物
    private lateinit var messageData: MutableList<MessageBean>


    override fun getRoomIdSuccess(roomConfig: RoomConfig, msgCode: Int) {
        logIfEnabled { LogUtil.d(TAG, "当前接听电话信息" + roomConfig) }
        // Message code 29 marks a grabbed call and gets an extra toast once connected.
        if (msgCode == 29) { // 如果是抢听, 接通后提示用户
            showToast(this, "抢听成功,开始通话")
        }
        Constants.userVersion = roomConfig.s
        callPresenter.setUserVersion(roomConfig.s)
        roomConfig.roomId?.let {
            mNewRoomId = roomConfig.roomId
            VideoChatHelper.cacheVideoCallRoomId(it)
        }
        if (videoType == 1) {
            // Type 1 with a non-empty k plays that clip, resolved against the source domain
            // through the proxy, as the background; otherwise the video view is hidden.
            if (roomConfig.k != null && roomConfig.k != "") {
                findViewById<FixedTextureVideoView>(R.id.call_VideoView).visibility = View.VISIBLE
                // If no video proxy is available the method returns here, so the beauty setup,
                // room ids, outgoing call, hands-free and payment labels below are all skipped for
                // this config.
                val proxy = MyVideoManager.getProxy(this) ?: return
                val proxyUrl =
                    proxy.getProxyUrl(
                        DataUtil.getSourceDomain(
                            ZyBaseAgent.getApplication()
                        ) + roomConfig.k
                    )
                //重新适配视频
                val point = Point()
                // The real display size, including system bars, is used so the video is scaled to
                // the full screen.
                windowManager.defaultDisplay.getRealSize(point)
                findViewById<FixedTextureVideoView>(R.id.call_VideoView).setVideoPath(proxyUrl)
                findViewById<FixedTextureVideoView>(R.id.call_VideoView).setFixedSize(
                    point.x,
                    point.y
                )
                //静音循环播放
                findViewById<FixedTextureVideoView>(R.id.call_VideoView).setOnPreparedListener { player ->
                    player.isLooping = true
                    player.start()
                    // Volume is set to zero right after start, so the looping clip plays silently.
                    player.setVolume(0f, 0f)
                }
            } else {
                LogUtil.d(
                    TAG,
                    "屏幕尺寸宽 xxx" + Thread.currentThread().name + " 头像：" + anchorAvatar
                )
                //mSex 为 1 时在此处进行高斯图片加载
                if (CacheData.mSex == 1 && anchorAvatar != null) {
                    findViewById<GaoSiImageView>(R.id.sound_bg).loadBlurredBitmap(
                        anchorAvatar,
                        0,
                        15.0f
                    )
                }
                findViewById<FixedTextureVideoView>(R.id.call_VideoView).visibility = View.GONE
            }
        }
        //美颜
        App.sCall().setLocalVideoProcessListener(
            CacheData.beauty1,
            CacheData.beauty2,
            CacheData.beauty3,
            CacheData.beauty4,
            CacheData.beauty5,
            CacheData.beauty6,
            CacheData.beauty7,
            CacheData.beauty8,
            CacheData.beauty9,
            CacheData.beauty10,
            CacheData.beauty11,
            CacheData.beauty12
        )
        roomId = roomConfig.a
        str_roomId = roomConfig.j
        CallSessionManager.updateRoom(str_roomId, mNewRoomId)
        // Extra types 7 and 8 skip placing the outgoing call; every other type dials the anchor
        // with the room ids from this config, so roomId and str_roomId must be assigned before
        // this point.
        if (mExtraType != 7 && mExtraType != 8) {
            val uids: MutableList<String> = ArrayList()
            uids.add(anchorId.toString())
            App.sCall().call(
                uids,
                videoType,
                roomConfig.j, roomConfig.b, CacheData.mSex, 0, roomConfig.roomId
            )
        }
        // 开自带的扬声器
        App.sCall().setHandsFree(true)

        mLv = roomConfig.c
        mAvatarLv = roomConfig.d
        otherLv = roomConfig.e
        otherAvatarLv = roomConfig.f
        isFollow = roomConfig.g

        logIfEnabled {
            LogUtil.d(
                TAG,
                "打电话付费方价格--付费方 ID= " + roomConfig.i + "--当前用户 ID= " + CacheData.mUserId
            )
        }
        // 1. 找到当前登录的用户id是不是收益方id
        if (CacheData.mUserId == roomConfig.l) {
            payType = 1 // 收益方
            payMoney = roomConfig.m
            logIfEnabled { LogUtil.d(TAG, "当前接听电话信息 收益方:") }
            findViewById<TextView>(R.id.call_tv_num).visibility = View.VISIBLE ///付费模式下
            findViewById<TextView>(R.id.call_remind_pay).visibility = View.GONE
            if (TextUtils.isEmpty(roomConfig.t)) {
                findViewById<TextView>(R.id.call_tv_num).text =
                    "接通后将收益" + payMoney + "钻石/分钟"
            } else {
                findViewById<TextView>(R.id.call_tv_num).text = roomConfig.t
            }
        } else if (CacheData.mUserId == roomConfig.i) { // 2、找到付费方
            payType = 2 // 付费方
            logIfEnabled { LogUtil.d(TAG, "当前接听电话信息 付费方") }
            findViewById<TextView>(R.id.call_tv_num).visibility = View.VISIBLE ///付费模式下
            findViewById<TextView?>(R.id.call_remind_pay)?.visibility = View.GONE
            Constants.mPayUserId = roomConfig.i
            if (!TextUtils.isEmpty(roomConfig.r)) {
                findViewById<TextView>(R.id.call_tv_num).text = roomConfig.r
            } else {
                findViewById<TextView>(R.id.call_tv_num).text =
                    "接通后将消耗" + soundnum + "金币/分钟"
            }
        } else {// 3、其他类型
            payType = 0 //默认方式
            logIfEnabled { LogUtil.d(TAG, "当前接听电话信息 默认模式") }
            findViewById<TextView>(R.id.call_tv_num).visibility = View.GONE
            findViewById<TextView>(R.id.call_remind_pay).visibility = View.GONE
        }
    }

    //拨打页面更新
    override fun getImPageInfoSuccess(userVideoInfo: impageinfo) {
        logIfEnabled { LogUtil.d(TAG, "getImPageInfoSuccess -- " + (userVideoInfo != null)) }
        // This writes the baselibrary CacheData, not the app CacheData used elsewhere in this
        // class.
        com.callenia.baselibrary.utils.CacheData.mixVideo = userVideoInfo.mixedFlow//是否使用混流
        callReportTime = userVideoInfo.callReportTime
        anchorNick = userVideoInfo.tName
        anchorAvatar = userVideoInfo.z
        //更新拨打方，被拨打方头像
        GlideUtilNew.loadCircleIcon(
            findViewById(R.id.certificate_img2),
            CacheData.mAvatar
        )
        GlideUtilNew.loadCircleIcon(
            findViewById(R.id.certificate_img3),
            anchorAvatar
        )
        //是否管控送礼
        forbidSendGift = userVideoInfo.isPayWarn
        Constants.mPayUserId = userVideoInfo.payUserId //付费方
        logIfEnabled {
            LogUtil.d(
                TAG,
                "getImPageInfoSuccess -- callaa 数据= " + userVideoInfo.p + " ： " + userVideoInfo.e
            )
        }
        // The p text is always appended as a message from the current user, even when it is empty;
        // riskTip below is appended only when non-empty.
        messageData.add(
            MessageBean(
                "" + CacheData.mUserId, "", userVideoInfo.p, CacheData.mUserLv,
                CacheData.mUserAvatarLv, false, 0, false, 1, System.currentTimeMillis()
            )
        )

        // Location rows are shown only when mSex is 0; all three rows are hidden otherwise.
        if (CacheData.mSex == 0) {
            // For mSex 0, types 1 and 3 hide the second and third location rows and show only the
            // first; other types show all three.
            if (videoType == 1 || videoType == 3) {
                findViewById<LinearLayout>(R.id.call_dinwei_lin2).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.call_dinwei_lin3).visibility =
                    View.GONE
            } else {
                findViewById<LinearLayout>(R.id.call_dinwei_lin2).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.call_dinwei_lin3).visibility =
                    View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.call_dinwei_lin).visibility = View.VISIBLE
            findViewById<TextView>(R.id.call_dinwei_text).text = userVideoInfo.l
            findViewById<TextView>(R.id.call_dinwei_text2).text = userVideoInfo.l
            findViewById<TextView>(R.id.call_dinwei_text3).text = userVideoInfo.l
            findViewById<TextView>(R.id.sound_dinwei2).text = userVideoInfo.l
        } else {
            findViewById<LinearLayout>(R.id.call_dinwei_lin).visibility = View.GONE
            findViewById<LinearLayout>(R.id.call_dinwei_lin2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.call_dinwei_lin3).visibility = View.GONE
        }
        logIfEnabled {
            LogUtil.d(
                TAG,
                "getImPageInfoSuccess -- callaa 数据= " + userVideoInfo.d + " ： " + userVideoInfo.e
            )
        }
        // Types 1 and 3 take the price from d and show the location line under the voice layout;
        // other types take e and hide it.
        if (videoType == 1 || videoType == 3) {
            gold = userVideoInfo.d
            findViewById<TextView>(R.id.sound_dinwei2).visibility = View.VISIBLE
        } else {
            gold = userVideoInfo.e
            findViewById<TextView>(R.id.sound_dinwei2).visibility = View.GONE
        }

        // Avatar and nickname views are filled only when an avatar is present, so a missing avatar
        // also leaves both nickname fields unset.
        if (!TextUtils.isEmpty(anchorAvatar)) {
            if (videoType == 1 || videoType == 3) {
                GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_avatar), anchorAvatar)
            } else {
                GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_avatar2), anchorAvatar)
            }
            findViewById<TextView>(R.id.tv_nick).text = anchorNick
            findViewById<TextView>(R.id.tv_nick2).text = anchorNick
        }
        if (userVideoInfo.riskTip != null && userVideoInfo.riskTip != "") {
            messageData.add(
                MessageBean(
                    "" + CacheData.mUserId, "", userVideoInfo.riskTip,
                    CacheData.mUserLv, CacheData.mUserAvatarLv, false, 0, false, 1, System.currentTimeMillis()
                )
            )
        }

    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
        logIfEnabled { LogUtil.d(TAG, code.toString()) }
        when (code) {
            // Code 99 is deliberately ignored.
            99 -> {
            }
            6 -> {
                // Messages containing the marker get partial colouring; both branches show the
                // same dialog with one confirm button that dismisses it.
                if (msg.contains("单个")) {
                    val span = SpannableString(msg)
                    // 0xFF0000 as an Int has a zero alpha byte, so this colour would render fully
                    // transparent.
                    val coloredSpan = ForegroundColorSpan(0xFF0000)
                    // Spans cover characters 0-1 and 3-4 only when the message is at least 5
                    // characters long, otherwise setSpan throws; the colour is lost anyway because
                    // only span.toString() is passed on.
                    span.setSpan(coloredSpan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    span.setSpan(coloredSpan, 3, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    callPresenter.mDialogHelper.showgiftgoldDialog(this, span.toString(), "好的",
                        object : LiveRoomListener {
                            override fun openLiveRed() {
                                callPresenter.mDialogHelper.dialog?.dismiss()
                            }

                            override fun exitLiveRoom() {

                            }
                        })
                } else {
                    callPresenter.mDialogHelper.showgiftgoldDialog(
                        this,
                        msg,
                        "好的",
                        object : LiveRoomListener {
                            override fun openLiveRed() {
                                callPresenter.mDialogHelper.dialog?.dismiss()
                            }

                            override fun exitLiveRoom() {
                            }
                        })
                }
            }
            else -> {
                // Any other code goes to the shared error handler.
                SettingUtil.dealWithError(code, msgCode, this, msg)
            }
        }
    }

    override fun showError2(code: Int, msg: String) {
        logIfEnabled { LogUtil.d(TAG, msg + "  " + code) }
        // Code 3 shows a refuse dialog after closing the page; any other code shows a toast. Both
        // paths clear the call and window flags before finishing with 3.
        if (code == 3) {
            CacheData.iscall = false //记录标志位
            CacheData.iswindow = false
            finishPage(3)
            // The refuse dialog is posted 500 ms later against whatever activity ZyBaseAgent
            // reports then, since this page has already been asked to finish.
            ZyBaseAgent.HANDLER.postDelayed({
                AppUtil.showRefuseDialog(ZyBaseAgent.getActivity(), msg, 4)
            }, 500)
        } else {
            showToast(this, msg)
            CacheData.iscall = false //记录标志位
            CacheData.iswindow = false
            finishPage(3)
        }
    }

    override fun getGiftListSuccess(giftList: GiftList) {
        callPresenter.mDialogHelper.showGiftDialog(
            this,
            giftList,
            this,
            CacheData.mSex,
            "拨打方：礼物面板"
        )
    }

    var giftItem: GiftItem? = null
    var giftCount = 0

    /**
     * The gift and count are kept so later callbacks can refer to the last selection; the request
     * sends one "id:count" entry to the anchor.
     */
    override fun clickGift(position: Int, giftItem: GiftItem, giftCount: Int) {
        this.giftCount = giftCount
        this.giftItem = giftItem
        val gift: MutableList<String> = ArrayList()
        // For example gift id 12 sent 3 times becomes "12:3".
        gift.add("${giftItem.a}:${giftCount}")
        mPresenter.sendGift(SendGift(CacheData.mUserId, gift, anchorId, 1))
    }
}
