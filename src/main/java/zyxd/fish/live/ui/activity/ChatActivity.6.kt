package zyxd.fish.live.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.callenia.baselibrary.bean.HelloContentList
import com.callenia.baselibrary.bean.IntimacyData
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.SystemMsgResponse
import com.callenia.baselibrary.bean.UserHelloContentVo
import com.callenia.baselibrary.bean.UserVideoInfo
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.bean.bannerList
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.bean.sendchatupHttpResult
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideUtil
import com.callenia.baselibrary.utils.LogUtil
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.manager.BannerDisplay
import zyxd.fish.live.manager.GuardManager
import zyxd.fish.live.mvp.contract.ChatPageView
import zyxd.fish.live.mvp.contract.HelloView
import zyxd.fish.live.mvp.contract.MessageContract
import zyxd.fish.live.session.UserSession
import zyxd.fish.live.ui.view.MyRoundImageView
import zyxd.fish.live.utils.ActivityCallback
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.ChatListener
import zyxd.fish.live.utils.DebugLogUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.HelloSendCallback
import zyxd.fish.live.utils.LiveRoomDialogListener

class ChatActivity : BaseActivity(), MessageContract.MessageView, ChatPageView.GiftViewListener,
    HelloView.ContactView, ChatListener, ActivityCallback {
    private var hasInitImInfo = false
    private var helloContentList2: HelloContentList? = null
    private var is_close_card = false
    private var mUserVideoInfo: UserVideoInfo? = null
    var messageInfo2: MessageInfo? = null
        private set
    private lateinit var myThread: Thread
    private var oldDiff = 0
    var sendmsg: LiveAct? = null
    var type2: Int = 0
    var otherId: String = ""
    var time: String = ""
    var time1: String = ""
    var remarkname: String = ""
    private var isShowVideoTip = true
    var iminfo: impageinfo? = null
    private var friendsIconUrl: String? = null
    val mRunnable: Runnable = Runnable {  }
    var remarknick: String = ""

    /**
     * Handles the chat page info. It fills the header, quick replies, pay hint, intimacy and guard
     * info, then starts myThread.
     */
    override fun getImPageInfoSuccess(im: impageinfo) {
        LogUtil.d("混流开关：", im.mixedFlow.toString())

        val name: String = Thread.currentThread().name

        LogUtil.logLogic("获取用户信息个人信息：成功:$name")
        CacheData.mixVideo = im.mixedFlow
        hasInitImInfo = true
        // 有这个字段的使用这个字段
        if (im.z != null) {
            Constants.chatLeftIconUrl = im.z
            Constants.chatRightIconUrl = UserSession.getMyAvatar()
            //头像,默认对方
            Glide.with(this)
                .load(im.z)
                .into(this.findViewById<MyRoundImageView>(R.id.contact_head))
        }

        quickReplyView(im)
        quickReplyWoman(im.isChat)

        //点亮在线icon
        if (im.isOnline) {
            this.findViewById<ImageView>(R.id.chat_onling_img).visibility = View.VISIBLE
        } else {
            this.findViewById<ImageView>(R.id.chat_onling_img).visibility = View.GONE
        }

        doNewRich(im)

        if(im.x==1){
            DialogHelper().showNoticeDialog(this, "")
        }
        UserSession.setMyGold(im.f)
        LogUtil.d("impageinfo", im.toString())
        LogUtil.d("免费发送消息条数:" + im.a + "性别:" + im.h + " id:")
        if (im.z != null) {
            friendsIconUrl = im.z!!
            GlideUtil.loadRound(
                this,
                this.findViewById(R.id.left_headimg),
                im.z!!
            )
        }
        GlideUtil.loadRound(
            this,
            this.findViewById(R.id.right_headimg),
            UserSession.getMyAvatar()
        )
        firstHelloView(im)

        // Free messages left take precedence: the hint then shows the remaining count. Otherwise
        // the pay prompt appears only when the text price is above both f and w and y is not
        // positive.
        if (im.a > 0) {
            this.findViewById<ChatView>(R.id.chat_layout).inputLayout.tvpay2()
            this.findViewById<ChatView>(R.id.chat_layout).inputLayout.inputText.setHintTextColor(
                Color.parseColor("#A3A3A3")
            )
            this.findViewById<ChatView>(R.id.chat_layout).inputLayout.inputText.hint=" 免费消息剩余"+im.a+"条"
        } else if (im.c > im.f && im.c > im.w && im.y <= 0) {
            this.findViewById<ChatView>(R.id.chat_layout).inputLayout.tvpay(View.OnClickListener { })
        } else {
            this.findViewById<ChatView>(R.id.chat_layout).inputLayout.tvpay2()
        }

        this.iminfo = im
        chatCardDetailsView(im)

        AppUtils.cacheMyMoney(this, iminfo?.f)
        AppUtils.cacheTextPri(this, iminfo?.c)

        setIntimacyView(im.guardLogo, im.r.toString() + "°C")
        LogUtil.d("impageinfo--亲密度--" + im.r + "°C")


        // The video tip is shown once per activity instance, even if the page info is loaded
        // again.
        if (isShowVideoTip) {
            DebugLogUtil.showVideoTip(this, im.y.toInt(), im.e.toInt())
            isShowVideoTip = false
        }

        LogUtil.d("聊天守护总金额---" + im.f)
        // otherId must hold a plain integer; toInt throws on an empty or non-numeric id.
        GuardManager.getInstance().updateGuardInfo(this, im.guardInfo, otherId.toInt(), im.f)

        // Thread.start throws if the thread was already started, so this method must not run to
        // this point twice on the same thread object. myThread must also be set before the first
        // call.
        myThread.start()
    }
    /**
     * Stores the new intimacy value on the cached page info before comparing, so showIntimacy
     * receives the updated r.
     */
    override fun getIntimacySuccess(intimacyData: IntimacyData) {
        LogUtil.d("getIntimacySuccess--亲密度--" + intimacyData.a + "°C")
        this.iminfo?.r = intimacyData.a
        // Requires iminfo to be loaded; the !! throws if the page info has not arrived yet.
        if (intimacyData.a >= iminfo?.t!!) {
            showIntimacy(
                iminfo?.r!!,
                iminfo?.t!!
            )
        }
        setIntimacyView(intimacyData.guardLogo, intimacyData.a.toString() + "°C")

        GuardManager.getInstance().updateGuardInfo(
            this, intimacyData.guardInfo, otherId.toInt(),
            intimacyData.userPayGold
        )
    }

    fun getOldDiff(): Int {
        return oldDiff
    }

    fun getScreenScroll(): HorizontalScrollView {
        return this.findViewById<HorizontalScrollView>(R.id.screenScroll)
    }

    fun getSystemMsgStatusSuccess(systemMsgStatus: SystemMsgResponse) {
    }

    fun getUserVideoInfoSuccess(userVideoInfo: UserVideoInfo) {
        this.mUserVideoInfo = userVideoInfo
    }

    override fun getaddHelloContentSuccess(userInfo: refreshHello) {
    }

    override fun getbannerListSuccess(banner: bannerList, type: Int) {
        LogUtil.d("聊天页获取活动运营数据---"+banner.c+"---"+banner)
        val displayBanners = ArrayList<banner>()
        // A null or empty banner list hides the strip instead of showing an empty one.
        if ((banner.c?.size ?: 0) > 0) {
            this.findViewById<LinearLayout>(R.id.chatTaskBannerLl).visibility = View.VISIBLE
            BannerDisplay.showBanners(this, banner.c)
        } else {
            this.findViewById<LinearLayout>(R.id.chatTaskBannerLl).visibility = View.GONE
        }
        val activityRoot: View = this.window.decorView

        // A new listener is attached on each banner result, and none is removed here, so repeated
        // calls stack listeners that all run on every layout pass.
        val layoutListener = GlobalLayoutListener(activityRoot)
        this.findViewById<LinearLayout>(R.id.chatTaskBannerLl).viewTreeObserver.addOnGlobalLayoutListener(
            layoutListener
        )

        // The emoji toggle decides the strip's visibility from the input state after the toggle
        // has run, so isEnmojPd must come first.
        this.findViewById<ChatView>(R.id.chat_layout).inputLayout.setEnmoj(object : View.OnClickListener{
            override fun onClick(v: View?) {

                this@ChatActivity.findViewById<ChatView>(R.id.chat_layout).inputLayout.isEnmojPd()
                LogUtil.d("chatpd---"+ this@ChatActivity.findViewById<ChatView>(R.id.chat_layout).inputLayout.mCurrentState)

                if (this@ChatActivity.findViewById<ChatView>(R.id.chat_layout).inputLayout.mCurrentState==2){
                    Log.e("chatpd","隐藏1")
                    this@ChatActivity.findViewById<LinearLayout>(R.id.chat_activity_ll).visibility = View.GONE
                }else{
                    Log.e("chatpd","显示")
                    this@ChatActivity.findViewById<LinearLayout>(R.id.chat_activity_ll).visibility = View.VISIBLE
                }

            }

        })


    }

    fun getdelHelloContentSuccess(userInfo: refreshHello) {
    }

    fun geteditHelloContentSuccess(userInfo: refreshHello) {
    }

    override fun getexchangeContactDetailsSuccess(test: refreshHello) {
        toSendMessage2(
            ChatMessageInfoUtil.buildTextMessage("同意交换或查看即代表你同意《交换联系方式服务协议》，请勿相信任何转账、发红包等金钱交易，谨防上当受骗！在平台以外发生的任何事情，本平台不承担任何责任"),
            true, "同意交换或查看即代表你同意《交换联系方式服务协议》，请勿相信任何转账、发红包等金钱交易，谨防上当受骗！在平台以外发生的任何事情，本平台不承担任何责任", null
        )
    }

    override fun getmyHelloContentListSuccess(userInfo: HelloContentList) {
        this.helloContentList2 = userInfo
        // With saved greetings the picker opens. Without any, the user is sent to upload one, and
        // the prompt text depends on b.
        if (userInfo.a.size > 0) {
            getMDialogHelper().showHelloDialog(this, userInfo.a, object : HelloSendCallback {
                override fun SendMessage(id: String, userHelloContentVo: UserHelloContentVo) {
                    this@ChatActivity.setHelloContentList(userHelloContentVo)
                    val suserid = ArrayList<Long>()
                    // A single-element list is sent, because sendChatUp takes a list of target
                    // ids.
                    suserid.add(AppUtil.parseId(otherId))
                    AppUtil.reportEvent(this@ChatActivity, "click_SendBT_InSalutationBox_InMsgPage")
                    // The sending flag is set before the request so the session already reports a
                    // greeting in progress while the call runs.
                    UserSession.setHelloSending(true)

                    getMPresenter().sendChatUp(sendchatupHttpResult(UserSession.getUserId(), suserid, id))
                }

                override fun SendMessage2(soundid: String, textid: String) {
                }
            })
        } else {
            if (userInfo.b == true) {
                getMDialogHelper().showConfirmDialog(this, "请上传语音招呼后使用", "取消", "立即上传", object : LiveRoomDialogListener {
                    override fun exitLiveRoom() {
                        this@ChatActivity.startActivity(
                            Intent(
                                this@ChatActivity,
                                CustomHelloActivity::class.java
                            )
                        )
                    }

                    override fun openLiveRed() {
                    }
                })
            } else {
                getMDialogHelper().showConfirmDialog(this, "请上传打招呼后使用", "取消", "立即上传", object : LiveRoomDialogListener {
                    override fun exitLiveRoom() {
                        this@ChatActivity.startActivity(
                            Intent(
                                this@ChatActivity,
                                CustomHelloActivity::class.java
                            )
                        )
                    }

                    override fun openLiveRed() {
                    }
                })
            }
        }
    }

    /**
     * Watches layout changes of the banner strip's tree to tell whether the soft keyboard is open.
     * It also implements a function type whose call does nothing.
     */
    inner class GlobalLayoutListener(private val activityRoot: View) :
        ViewTreeObserver.OnGlobalLayoutListener, () -> Unit {
        // r是一个矩形，用于获取屏幕的可见区域
        var r: Rect

        init {
            this.r = Rect()
        }

        override fun invoke() {
        }

        /**
         * Compares the full root-view height with the visible window frame; the gap is what the
         * soft keyboard (plus any system bars) takes away. For example, a 2400 px root with a 1500
         * px visible frame gives 900, which counts as open.
         */
        override fun onGlobalLayout() {
            // 将r的值更新为activityRoot的可见区域
            activityRoot.getWindowVisibleDisplayFrame(r)

            // 计算根视图的高度与r的高度差
            val heightDiff: Int = activityRoot.rootView.height - r.height()

            // 设置一个阈值，如果高度差大于这个阈值，则认为键盘打开
            val isKeyboardOpen: Boolean = heightDiff > 300

            // While the keyboard is open the profile card in the notice layout is always hidden,
            // so the card and keyboard never share the screen.
            if (isKeyboardOpen) {
                this@ChatActivity.findViewById<ChatView>(R.id.chat_layout).noticeLayout.getchat_notice_cardlin().visibility =
                    View.GONE
                Log.e("chatpd", "隐藏资料卡   $heightDiff")
            } else {
                // When the keyboard closes, the card comes back only if it has not been closed by
                // the user; without this check a dismissed card would reappear on every layout
                // pass.
                if (!this@ChatActivity.is_close_card()) {
                    this@ChatActivity.findViewById<ChatView>(R.id.chat_layout).noticeLayout.getchat_notice_cardlin().visibility =
                        View.VISIBLE
                    Log.e("chatpd", "打开资料卡  $heightDiff")
                }
            }
            // The height gap is cached so that repeated layout passes with an unchanged gap skip
            // this branch. The cache is updated only when the input is not in state 2, so in state
            // 2 the gap keeps being seen as changed.
            if(heightDiff!=this@ChatActivity.getOldDiff()){
                // State 2 is the state in which the emoji click handler hides the activity strip;
                // this branch must not show the strip again while that state holds.
                if (this@ChatActivity.findViewById<ChatView>(R.id.chat_layout).inputLayout.mCurrentState != 2) {
                    Log.e("chatpd", "隐藏2")
                    Log.d("keyboard", "keyboard open: " + isKeyboardOpen)
                    this@ChatActivity.setOldDiff(heightDiff)
                    this@ChatActivity.findViewById<LinearLayout>(R.id.chat_activity_ll).visibility = View.VISIBLE
                    return
                }
            }

            Log.d("keyboard", "keyboard colse: " + isKeyboardOpen)

        }
    }

}
