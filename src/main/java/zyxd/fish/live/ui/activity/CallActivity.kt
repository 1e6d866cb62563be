package zyxd.fish.live.ui.activity

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import java.util.ArrayList
import zyxd.fish.imnewlib.gift.QuicklyGiftHelper
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.manager.CallPageHelper
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.mvp.presenter.CallPresenter
import zyxd.fish.live.mvp.presenter.ChatEndPresenter
import zyxd.fish.live.mvp.presenter.ChatPresenter
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.presenter.CallPagePresenter
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.ui.view.VideoRedEnvelopeRainView
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.GiftUtils
import zyxd.fish.live.utils.SoftKeyBoardListener
import zyxd.fish.live.web.CallTransparentWebHelper

class CallActivity : BaseActivity(),
    CallContract.View,
    ChatEndContract.View,
    ChatContract.View,
    GiftClickCallBack,
    CallPageView,
    RechargeVideoFloatHost {

    private var type: Int = 0
    private var anchorId: Long = 0
    private var anchorAvatar: String = ""
    private var anchorNick: String = ""
    private var mCallInviteId: String? = null                // 音视频ID
    private var mNewRoomId: String? = null
    var JPvideo_time: Int = 5000
    var videopath_img: String = ""
    var mExtraType: Int = 2
    private var hftype: Boolean = true
    var gold: Long = 0
    private var isHangUp: Boolean = false                     //是否点击了挂断接口
    private var isBackOut: Boolean = false                      // 已经退出
    var soundnum: Long = 0
    var chatsex: Int = 0
    private val mPresenter by lazy { CallPresenter() }             // MVP
    var orderid: String = ""
    var payType: Int = 0
    var payMoney: Long = 0L
    var isclosePay: Boolean = false
    private var toEndAtTime: Long = 0
    private var videoType: Int = 2
    private var discountType: Int = 0
    private var hangup: Boolean = false
    /**
     * Together with hasRestoredActiveCallUi and isRestoringActiveCall, this is a call-state flag.
     * It is not read in these methods.
     */
    private var skipDisconnectFallback: Boolean = false
    private var hasRestoredActiveCallUi: Boolean = false
    private var isRestoringActiveCall: Boolean = false
    private val renderReleaseGate = CallRenderReleaseGate()
    private val TAG = "CallActivity_flag_"              // 标记
    private val mPresenter2 by lazy { ChatEndPresenter() }             // MVP
    private val pageHelper by lazy { CallPageHelper() }
    private val mPresenter3 by lazy { ChatPresenter() }
    private var callReportTime: Int = 40
    private var callRecordId: Long = 0

    private var friendsCloseVideo: Boolean = false               // 好友是否关闭视频
    private var consumeTime = 0                                  // 通话时长
    private var second: Int = 0                                // 计时
    private var isOpenSex: Boolean = false
    private var isFollow: Boolean = false                     //是否关注
    private var hasClickSmallVideoView: Boolean = false          //用户是否点击过小视频窗体
    var isWaitingForOverlayPermission: Boolean = false
        private set
    private var isShowAccept: Boolean = false           //接受界面是否已经显示
    private var isAccept: Boolean = false                //是否接受通话
    private var forbidSendGift: Boolean = false         //开启了封禁服务
    private var roomId: Int = 0                           //通话菜单id
    private var isSpeedDating: Boolean = false                         // 在速配里面
    private var isFinish: Boolean = false                      // 退出消息页
    private var mLv: Int = 0
    private var mAvatarLv: Int = 0
    private var mGiftDialog: AlertDialog? = null             //礼物dialog
    private var mIsSendCancel: Boolean = false           //是否已发送取消通知
    private var otherLv: Int = 0
    private var otherAvatarLv: Int = 0
    private var isStopVideo: Boolean = false
    private var showFloat: Boolean = false
    private var firstPressedTime: Long = 0           //首次按下返回
    private var isCloseVideo: Boolean = false//是否关闭视频

    /**
     * -1 is a third state distinct from the 0/1 values. It is not read in these methods.
     */
    private var isCloseVideoInit: Int = -1

    private var closeVideoBgView: LinearLayout? = null
    private var sexBgView1: View? = null
    private var defaultLocalwidth: Int = 0
    private var defaultLocalHeight: Int = 0
    // 视图边距：左、上、右、下
    private var l: Int = 0
    private var t: Int = 0
    private var r: Int = 0
    private var b: Int = 0
    private var giftCount: Int = 0
    private var giftItem: GiftItem? = null
    /**
     * 1 means the remote view is full screen with the local view in the corner. 2 means the local
     * view is full screen. Only zoomOpera and zoomOpera2 set it here.
     */
    private var state: Int = 1

    /**
     * Created lazily because findViewById only works after the content view is set. anchorId is
     * read on first access, so this must not be touched before anchorId is assigned.
     */
    private val quicklyGiftHelper by lazy {
        QuicklyGiftHelper(findViewById<ViewStub>(R.id.viewStubQuicklyGift), anchorId, 2)
    }

    /**
     * Lazy because it resolves callRedPacketH5Container through findViewById. It must first be
     * accessed after the layout is inflated.
     */
    private val callTransparentWebHelper by lazy {
        CallTransparentWebHelper(this, callRedPacketH5Container, createCallTransparentWebCallback(this))
    }
    private var missedRedPacketRainInFloatWindow: Boolean = false
    private var pendingRedPacketRainH5Url: String? = null

    private var messageAdapter: MsgAdapter? = null

    val callPresenter by lazy { CallPagePresenter(this) }

    private val onSoftKeyBoardChangeListener =
        object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                // The message list height switches between 80 with the keyboard shown and 160 with
                // it hidden. This keeps the list above the keyboard.
                callPresenter.getMSoftManager().dynamicChangeListViewH(80, findViewById<MaxHeightRecyclerView>(R.id.lv_message))
            }

            override fun keyBoardHide(height: Int) {
                // Hiding the keyboard also closes the send-message bar and its mask view. The
                // input only exists while the keyboard is up.
                findViewById<View>(R.id.v_hide).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layout_send_msg).visibility = View.GONE
                callPresenter.getMSoftManager().dynamicChangeListViewH(160, findViewById<MaxHeightRecyclerView>(R.id.lv_message))
            }
        }
    private val callRedPacketH5Container: FrameLayout by lazy { findViewById(com.zenvivik.jml.R.id.call_red_packet_h5_container) }
    private val redEnvelopeRainEntryView: VideoRedEnvelopeRainView by lazy { findViewById(com.zenvivik.jml.R.id.redEnvelopeRainEntryView) }

    private val callPayIcon: View by lazy { findViewById(com.zenvivik.jml.R.id.call_pay_icon) }
    private val callPayIconTime: TextView by lazy { findViewById(com.zenvivik.jml.R.id.call_pay_icon_time) }
    private val callBalanceLin: View by lazy { findViewById(com.zenvivik.jml.R.id.call_balance_lin) }
    private val callBalanceTime: TextView by lazy { findViewById(com.zenvivik.jml.R.id.call_balance_time) }
    private val callBalancePay: View by lazy { findViewById(com.zenvivik.jml.R.id.call_balance_pay) }
    private val callBalanceClose: View by lazy { findViewById(com.zenvivik.jml.R.id.call_balance_close) }

    private var source: String = ""
    private var price: String = ""
    private var isSmall: Boolean = true
    private var isFrontCamera: Boolean = true
    private var BalanceTime: Int = -1
    private val mGiftUtils by lazy { GiftUtils() }
    private var messageData: MutableList<MessageBean> = ArrayList()
    private var str_roomId: String = ""
    private var istanchuan: Boolean = true
    private val RECRIVER_HANGUP = "receiverHangup"

    /**
     * Makes the local preview full screen and shrinks the remote view into a corner window,
     * leaving state = 2. Both views are removed and re-added in this order so the small window is
     * the last child and draws above the full-screen one.
     */
    private fun zoomOpera(myVideoView: MyTxCloudView, friendVideoView: MyTxCloudView) {
        logIfEnabled { LogUtil.d(TAG, "切换视频 call 自己大视频") }
        state = 2

        //图层交换
        myVideoView.setBigView(true)
        friendVideoView.setBigView(false)
        friendVideoView.visibility = View.VISIBLE  //添加下效果就可以了

        // The closed-video overlay is attached to the remote view, so it is detached here and the
        // reference cleared. Otherwise the overlay would stay on a view that no longer fills the
        // screen.
        closeVideoBgView?.run {
            friendVideoView.removeView(this)
            closeVideoBgView = null
        }

        //交换窗口大小
        val parent = myVideoView.parent as RelativeLayout
        parent.removeView(friendVideoView)
        parent.removeView(myVideoView)
        myVideoView.layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The small window reuses the default local size captured elsewhere, pinned to the
        // top-right corner with a 30 px top margin. If the defaults are still 0, the window gets
        // zero size.
        val params = RelativeLayout.LayoutParams(defaultLocalwidth, defaultLocalHeight)
        params.topMargin = 30
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        friendVideoView.layoutParams = params

        // The order of addView sets the z-order. The corner view must be added last or it is
        // hidden behind the full-screen view.
        parent.addView(myVideoView)
        parent.addView(friendVideoView)
        // Re-adding the video views puts them above the existing controls. Every control and
        // animation view is raised again here so buttons, balance and gift effects stay visible
        // and clickable.
        findViewById<LinearLayout>(R.id.btn_hang2).bringToFront()
        findViewById<ImageView>(R.id.btn_gift).bringToFront()
        findViewById<RelativeLayout>(R.id.layout_accept).bringToFront()
        findViewById<ImageView>(R.id.call_xfk_ic).bringToFront()
        findViewById<TextView>(R.id.call_tv_num).bringToFront()
        findViewById<TextView>(R.id.call_remind_pay).bringToFront()
        callBalanceLin.bringToFront()
        findViewById<LinearLayout>(R.id.llRightAction).bringToFront()
        findViewById<SVGAImageView>(R.id.animationView1).bringToFront()
        findViewById<AnimView>(R.id.video_animview).bringToFront()
        // Called after callBalanceLin is raised so the balance strip still ends on top of the
        // views raised after it.
        ensureCallBalanceTop()
        // With local video off, the full-screen local view shows the "self" closed-video
        // background instead of a blank surface.
        if (isCloseVideo) {
            val localVideoView = findViewById<MyTxCloudView>(R.id.myvideo)
            localVideoView.setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_bg_self)
        }

    }

    /**
     * Reverses zoomOpera: the remote view goes back to full screen and the local view to the
     * corner window, leaving state = 1. The parameter order is (full-screen view, corner view),
     * which is the reverse of zoomOpera.
     */
    private fun zoomOpera2(friendsVideoView: MyTxCloudView, detView: MyTxCloudView) {
        logIfEnabled { LogUtil.d(TAG, "切换视频 call 自己小视频") }
        state = 1

        //图层交换
        detView.setBigView(false)
        friendsVideoView.setBigView(true)
        friendsVideoView.visibility = View.VISIBLE
        closeVideoBgView?.run {
            friendsVideoView.removeView(this)
            closeVideoBgView = null
        }

        friendsVideoView.visibility = View.VISIBLE
        //交换窗口大小
        val parent = friendsVideoView.parent as RelativeLayout
        // Both views are removed before their layout params are swapped. The full-screen view is
        // then added first so the corner view stacks above it.
        parent.removeView(detView)
        parent.removeView(friendsVideoView)

        friendsVideoView.layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val params = RelativeLayout.LayoutParams(defaultLocalwidth, defaultLocalHeight)
        params.topMargin = 30
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        detView.layoutParams = params

        parent.addView(friendsVideoView)
        parent.addView(detView)


        // The controls are raised again for the same reason as in zoomOpera. Adding views pushes
        // them above the controls, so any new overlay needs to be raised in both methods.
        findViewById<LinearLayout>(R.id.btn_hang2).bringToFront()
        findViewById<ImageView>(R.id.btn_gift).bringToFront()
        findViewById<RelativeLayout>(R.id.layout_accept).bringToFront()
        findViewById<ImageView>(R.id.call_xfk_ic).bringToFront()
        findViewById<TextView>(R.id.call_tv_num).bringToFront()
        findViewById<TextView>(R.id.call_remind_pay).bringToFront()
        callBalanceLin.bringToFront()
        findViewById<LinearLayout>(R.id.llRightAction).bringToFront()
        findViewById<SVGAImageView>(R.id.animationView1).bringToFront()
        findViewById<AnimView>(R.id.video_animview).bringToFront()
        ensureCallBalanceTop()
        // When the local view is small with video off, it uses a different closed-video background
        // from the full-screen case.
        if (isCloseVideo) {
            val localVideoView = findViewById<MyTxCloudView>(R.id.myvideo)
            localVideoView.setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_video_close_bg)
        }

    }

}
