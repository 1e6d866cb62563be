/*
 * Runs a one-to-one chat screen. It reads a ChatInfo from the launching intent, wires the chat
 * view and its input callbacks, and keeps the latest impageinfo delivered to getImPageInfoSuccess
 * in iminfo, where it drives the profile card, quick replies, intimacy badge, input hints and
 * permission checks. An outgoing text, voice or image message is first reported to the server
 * through toSendImMessage and parked in messageInfo2; getsendImMessageSuccess then sends that
 * message through the chat view and adds local tip messages. A main-thread Handler built in
 * initChatData receives delayed what codes from two one-shot threads and from sends, and onDestroy
 * interrupts those threads and clears the shared Constants chat state.
 */
package zyxd.fish.live.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import c.k.g_2
import com.bumptech.glide.Glide
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.GiftMsg
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.GuardInfo
import com.callenia.baselibrary.bean.HelloContentAdviceList
import com.callenia.baselibrary.bean.HelloContentList
import com.callenia.baselibrary.bean.HelloContentListV2
import com.callenia.baselibrary.bean.IntimacyData
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.Msg
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.SystemMsgResponse
import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.bean.Test2
import com.callenia.baselibrary.bean.UserHelloContentVo
import com.callenia.baselibrary.bean.UserMoney
import com.callenia.baselibrary.bean.UserVideoInfo
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.bean.bannerList
import com.callenia.baselibrary.bean.bannerRequest
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.bean.sendImMessageRequest
import com.callenia.baselibrary.bean.sendchatupHttpResult
import com.callenia.baselibrary.bean.sendchatupHttpResultV2
import com.callenia.baselibrary.bean.viewContactDetails
import com.callenia.baselibrary.callback.CallBackObj
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.eventbus.EventFirstHelloBoy
import com.callenia.baselibrary.eventbus.EventReceiveGift
import com.callenia.baselibrary.manager.GiftAnimation
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.DisplayManager
import com.callenia.baselibrary.utils.GlideUtil
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.daltavia.pins_common.utils.GlideEngine
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.liteav.trtccalling.model.impl.base.CallModel
import com.tencent.qcloud.tuicore.component.NoticeLayout
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import id.zelory.compressor.Compressor
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.UUID
import kotlinx.android.synthetic.main.activity_chat.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.call.CallLauncher
import zyxd.fish.live.callback.AccountCallback
import zyxd.fish.live.callback.ResultCallback
import zyxd.fish.live.data.UserSession
import zyxd.fish.live.event.ChatEvent
import zyxd.fish.live.event.ForbidDialogEvent
import zyxd.fish.live.event.GuardCardOpenEvent
import zyxd.fish.live.event.GuardOpenEvent
import zyxd.fish.live.event.RemarkEvent
import zyxd.fish.live.event.TipChatMsgEvent
import zyxd.fish.live.event.UserInfoRequestEvent
import zyxd.fish.live.event.ZPtsEvent
import zyxd.fish.live.helper.ChatPageTracker
import zyxd.fish.live.helper.GiftEffectHelper
import zyxd.fish.live.manager.BannerDisplay
import zyxd.fish.live.utils.ErrorReporter
import zyxd.fish.live.manager.GuardManager
import zyxd.fish.live.manager.UserSession
import zyxd.fish.live.mvp.bean.User
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatPageContract
import zyxd.fish.imnewlib.chatpage.ChatPageView
import zyxd.fish.live.mvp.contract.HelloContract
import zyxd.fish.live.mvp.contract.HelloView
import zyxd.fish.live.mvp.contract.MessageContract
import zyxd.fish.live.mvp.contract.MsgContract
import zyxd.fish.live.mvp.presenter.ChatPresenter
import zyxd.fish.live.mvp.presenter.HelloPresenter
import zyxd.fish.live.mvp.presenter.MsgPresenter
import zyxd.fish.live.session.UserSession
import zyxd.fish.live.trakerpoint.TrackerUtils
import zyxd.fish.live.ui.view.MyRoundImageView
import zyxd.fish.live.utils.ActivityCallback
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.ChatListener
import zyxd.fish.live.utils.ChatUtils
import zyxd.fish.live.utils.DebugLogUtil
import zyxd.fish.live.utils.DeviceUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.ErrorDisplayHelper
import zyxd.fish.live.utils.FileDownloadUtil
import zyxd.fish.live.utils.GiftViewListener
import zyxd.fish.live.utils.HelloSendCallback
import zyxd.fish.live.utils.ImageLoader
import zyxd.fish.live.utils.LiveRoomDialogListener
import zyxd.fish.live.utils.MessageBuilder
import zyxd.fish.live.utils.PictureCacheEngine
import zyxd.fish.live.utils.PictureHelper
import zyxd.fish.live.utils.PreferenceDelegate
import zyxd.fish.live.utils.ShownFlagUtil
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.ToastUtils
import zyxd.fish.live.utils.encodeUserId

/**
 * 单人聊天
 */
class ChatActivity : BaseActivity(), MessageContract.MessageView, ChatPageView.GiftViewListener, HelloView.ContactView, ChatListener, ActivityCallback, MsgContract.View, ChatContract.View, HelloContract.View, HelloView.View, ChatPageView.View, GiftViewListener, ChatPageContract.View, MessageContract.View {

    var Auserid: Long = 0

    var Buserid: Long = 0

    /**
     * Set in initView from the "chat_info" intent extra; lateinit, so chatCardDetailsView and
     * updateChatAdapterList throw UninitializedPropertyAccessException if reached before that
     * assignment.
     */
    private lateinit var chatInfo: ChatInfo

    /**
     * Set true only for gender 0 when the global Constants.girlSendMsgCount reaches exactly 3;
     * getsendImMessageSuccess then sends two warning tips once and resets it.
     */
    var chatfirst = false

    /**
     * Raised by eventFirstHelloBoy and consumed once in getsendImMessageSuccess, which sends the
     * verified-user tip and clears it again.
     */
    var chatfirst_man = false

    /**
     * Set by updateChatAdapterList; onResume clears it and calls ChatView.update(), so a list
     * rebuild is refreshed once more when the page comes back.
     */
    private var clickFrinendsCircle = false // 点击了朋友圈

    /**
     * Gift count chosen in clickGift, read back by sendGiftSuccess when building the GiftMsg.
     */
    var count = 0

    /**
     * Single debounce timestamp shared by doVoiceOrVideo and the voice hello button, so a tap on
     * either within 2000 ms of an accepted tap on the other is also ignored.
     */
    private var firstPressedTime: Long = 0

    /**
     * Set by clickGift and read with !! in sendGiftSuccess, so a gift result arriving before any
     * clickGift would throw.
     */
    var giftItem: GiftItem? = null

    /**
     * Assigned in initChatData after both threads are created; the threads only read it once they
     * run, and onDestroy checks isInitialized before using it.
     */
    lateinit var handler:Handler

    private var hasInit= false

    /**
     * Cleared in onCreate and set once the first page-info result has been applied.
     */
    private var hasInitImInfo=false

    /**
     * The hello entry picked in the hello dialog; sendChatUpListSuccess reads its b field and
     * mRunnable appends its getC() value to the file host.
     */
    var helloContentList: UserHelloContentVo? = null

    /**
     * Last hello list shown in the dialog; onStop walks its a list to reset every item's isplay
     * flag after the player is released.
     */
    var helloContentList2: HelloContentList? = null

    /**
     * lateinit; only assigned inside the success callback of the hello-content request in
     * quickReplyWoman.
     */
    private lateinit var helloListV2: HelloContentListV2

    /**
     * True from initView until the first onResume, which then skips its own page-info request
     * because initView has already issued one; later resumes see false and refresh.
     */
    private var isInit: Boolean = false

    /**
     * Once true, GlobalLayoutListener no longer shows the profile card again when the keyboard
     * closes.
     */
    var is_close_card = false//是否开启关闭名片

    private var mUserVideoInfo: UserVideoInfo? = null

    /**
     * The outgoing message waiting for server approval: set by the input handler, the image
     * picker, compression and gift sending, and sent by getsendImMessageSuccess. Only this class
     * can assign it.
     */
    var messageInfo2: MessageInfo? = null
        private set

    /**
     * One-shot thread that posts what 15 after 500 ms; getImPageInfoSuccess starts it at most once
     * because a Thread cannot be started twice.
     */
    lateinit var myThread: Thread

    /**
     * One-shot thread that posts what 12 after 1000 ms; showIntimacy starts it, and a second start
     * call would throw IllegalThreadStateException.
     */
    lateinit var myThread2: Thread

    /**
     * Last window height difference accepted by GlobalLayoutListener; it only changes when the
     * input layout state is not 2.
     */
    var oldDiff = 0

    /**
     * Latest LiveAct from getsendImMessageSuccess; the what 11 handler reads its viewCount and
     * likeCount to build the local tip.
     */
    var sendmsg: LiveAct? = null

    var type2: Int = 0


    @JvmField
    var otherId: String = ""

    var time = ""

    var time1 = ""

    /**
     * chatCardDetailsView checks this for emptiness to choose between an asynchronous remark
     * lookup and showing remarknick directly.
     */
    var remarkname = ""

    /**
     * Lets the video tip from DebugLogUtil.showVideoTip appear only on the first page-info result
     * of this activity instance.
     */
    var isShowVideoTip = true

    /**
     * True from onCreate and each onResume until onStop; eventReceiveGift plays incoming gift
     * animations only while it is true.
     */
    var isFront: Boolean = true


    /**
     * Created on first access; initView attaches the activity as its view before any request is
     * made.
     */
    val mHelloPresenter: HelloPresenter by lazy {
        HelloPresenter()
    }


    /**
     * Handles page info, message sends, gifts, chat-up and intimacy requests; attached to this
     * view in initView.
     */
    val mPresenter: ChatPresenter by lazy {
        ChatPresenter()
    }


    /**
     * Used by onResume to request banners; attached in initView.
     */
    private val mMsgPresenter: MsgPresenter by lazy {
        MsgPresenter()
    }


    val mReportDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setContentView(R.layout.dialog_report).setCancelable(true).fullWidth()
            .location().create()
    }


    val mDialogHelper: DialogHelper by lazy {
        DialogHelper()
    }


    /**
     * Starts as an instance with fixed default values, so code that reads it before the first
     * page-info result works on those defaults; getImPageInfoSuccess replaces it and later
     * handlers mutate it in place.
     */
    var iminfo = impageinfo(
        0L, true, 0L, 0L, 0L, 0L, "", 0, false, 0, "", 0, 0, "", "", false, 0L, 0, 0, 0, 0, 0L,
        0, 0L, "", "", false, false, "", "", null, 0, 10, true, false, false, "", false, ArrayList<String>(), "", "", "",
        false, GuardInfo(ArrayList<String>(), "", "", 0, "", ""), false, "", "", "", true
    )

    /**
     * Peer image URL from the latest page info; cleared in onDestroy.
     */
    private var friendsIconUrl: String? = null

    /**
     * The listener currently registered on chatTaskBannerLl, kept so the next banner result can
     * unregister it before adding a new one.
     */
    private var bannerLayoutListener: GlobalLayoutListener? = null


    // downloads the hello tip sound and logs where it was stored
    val mRunnable = Runnable {
        // The path in the log is built separately from the download call, so it shows the expected
        // target location rather than a value returned by download.
        FileDownloadUtil()
        val builder = StringBuilder().append(UserSession.getFileHost())
        Log.e(
            "imutilslog",
            "下载结果" + FileDownloadUtil.download(
                builder.append(helloContentList?.getC()).toString(),
                "daltavia_music",
                "tipmusic.mp3"
            ) + Environment.getExternalStorageDirectory() + "/daltavia_music/tipmusic.mp3"
        )
    }

    /**
     * Set from RemarkEvent and shown on the profile card when remarkname is not empty.
     */
    var remarknick = ""

    /**
     * When true, toSendImMessage attaches AppUtil.getYdToken(1); every send resets it to false, so
     * the token goes with one request only.
     */
    private var isStartWhatMan = false


    // 是否显示新贵提示
    private var isShowNewStr = false

    /**
     * Five icons cycled by quickReplyView; the icon index wraps from 4 back to 0, so a sixth reply
     * reuses the first icon.
     */
    private val mQuickReplyList = intArrayOf(
        R.mipmap.talk_icon_reply1, R.mipmap.talk_icon_reply2,
        R.mipmap.talk_icon_reply3, R.mipmap.talk_icon_reply4,
        R.mipmap.talk_icon_reply5
    )


    /**
     * Marks the conversation read in both the cache and IM before leaving and clears the
     * onChatPage flags. A page opened from a notification recycles IMAgent and goes to the main
     * page; any other page simply finishes.
     */
    private fun back() {
        IMAgent.updateCacheConversationRead(otherId, 1)
        IMAgent.setRead(otherId)
        Constants.onChatPageUserId = ""
        Constants.onChatPage = false
        if (AppUtils.isFromNotify(intent)) {
            IMAgent.recycle()
            AppUtil.toMainPage(this@ChatActivity, true)
        } else {
            finish()
        }
    }


    /**
     * Fills the NoticeLayout profile card from im: risk text in red, remark name or chat name,
     * image, age, signature, privilege badge and gender-specific tags. The card's close button
     * sets is_close_card so the keyboard listener stops showing it again.
     */
    private fun chatCardDetailsView(im: impageinfo?) {
        if (im == null) {
            return
        }
        val noticeLayout: NoticeLayout = findViewById<ChatView>(R.id.chat_layout).noticeLayout
        noticeLayout.alwaysShow(true)
        noticeLayout.content.text = im.getG()
        noticeLayout.content.setTextColor(Color.parseColor("#FF5454"))
        // Tapping the notice opens the refutesRumors page only when that URL is non-empty;
        // otherwise the tap does nothing.
        noticeLayout.contentNoticeBg.setOnClickListener {
            val refutesRumors = im.refutesRumors
            if (TextUtils.isEmpty(refutesRumors)) {
                return@setOnClickListener
            }
            AppUtil.openWebPage(this@ChatActivity, refutesRumors, "风险提示")
        }
        if (TextUtils.isEmpty(remarkname)) {
            // The lookup result arrives in onBack: a non-empty String is used as the card name,
            // while null or empty falls back to chatInfo.chatName. A non-null value that is not a
            // String would throw ClassCastException at the cast.
            AppUtil.getRemarkName(chatInfo.id.toLong(), chatInfo.chatName, object : CallBackObj {
                override fun onBack(o: Any?) {
                    LogUtil.d(
                        "备注昵称--",
                        "id= " + chatInfo.id + "--remarkNick= " + remarknick + "--it= " + o
                    )
                    if (o != null && !TextUtils.isEmpty(o as String)) {
                        noticeLayout.getcardname().text = o as CharSequence
                        return
                    }
                    noticeLayout.getcardname().text = chatInfo.chatName
                }
            })
        } else {
            noticeLayout.getcardname().text = remarknick
        }
        ImageLoader.loadImage(this, im.getZ(), noticeLayout.getcardimg())
        noticeLayout.getcardage().text = im.getK().toString() + "岁"
        noticeLayout.getcardsig().text = im.getO()
        noticeLayout.getchat_notice_cardlin().setOnClickListener {
            ChatUtils.openUserPage(this@ChatActivity, AppUtil.parseUserId(otherId))
        }
        noticeLayout.card_close.setOnClickListener {
            is_close_card = true
            noticeLayout.getchat_notice_cardlin().visibility = View.GONE
        }
        if (im.isSuperUser) {
            noticeLayout.cardPrivilege.visibility = View.VISIBLE
        } else {
            noticeLayout.cardPrivilege.visibility = View.GONE
        }
        // For gender 0 this ends up holding the character view, otherwise the city view, and the
        // line after the branch hides whichever it holds; so gender 0 shows only the city tag, and
        // other genders show hometown, job and character but not the city.
        val cardCharacter: TextView
        if (UserSession.getGender() == 0) {
            if (!TextUtils.isEmpty(im.getL())) {
                noticeLayout.getcardcity().visibility = View.VISIBLE
                noticeLayout.getcardcity().text = im.getL()
            } else {
                noticeLayout.getcardcity().visibility = View.GONE
            }
            noticeLayout.cardHomeTown.visibility = View.GONE
            noticeLayout.cardJob.visibility = View.GONE
            cardCharacter = noticeLayout.cardCharacter
        } else {
            LogUtil.d("家乡标签--chatAt--" + im.getProvince())
            if (!TextUtils.isEmpty(im.getProvince())) {
                noticeLayout.cardHomeTown.visibility = View.VISIBLE
                noticeLayout.cardHomeTown.text = im.getProvince()
            } else {
                noticeLayout.cardHomeTown.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(im.getJob())) {
                noticeLayout.cardJob.visibility = View.VISIBLE
                noticeLayout.cardJob.text = im.getJob()
            } else {
                noticeLayout.cardJob.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(im.getCharacter())) {
                noticeLayout.cardCharacter.visibility = View.VISIBLE
                noticeLayout.cardCharacter.text = im.getCharacter()
            } else {
                noticeLayout.cardCharacter.visibility = View.GONE
            }
            cardCharacter = noticeLayout.getcardcity()
        }
        cardCharacter.visibility = View.GONE
    }


    /**
     * The hello icon reports a type 0 send using whatever text is in the input box at that moment.
     */
    private fun chatHelloClick() {
        findViewById<ImageView>(R.id.chat_helloic).setOnClickListener {
            toSendImMessage(0)
        }
    }


    /**
     * Picks the server message type from info.extra: "[图片]" gives 2, "[语音]" gives 3, anything else
     * 1. An image with a dataPath is compressed first and sent from the coroutine, for example
     * extra "[图片]" with a file path leads to compressorImage and later toSendImMessage(2). A voice
     * message is refused with a toast while a video or voice call is active; isCalling alone
     * without either flag lets it through.
     */
    private fun chatLayoutSendMsgType(tag: String, info: MessageInfo) {
        val extra = info.extra
        if (extra == "[图片]") {
            LogUtil.d(tag, "发送图片消息")
            if (info.dataPath != null) {
                compressorImage(info.dataPath, "" + System.currentTimeMillis())
                return
            }
            toSendImMessage(2)
            return
        }
        if (extra == "[语音]") {
            LogUtil.d(tag, "发送语音消息")
            if (UserSession.isCalling()) {
                if (UserSession.isVideoCalling()) {
                    ToastUtils.showToast(this, this, "正在通话中，请稍后再试")
                    return
                }
                if (UserSession.isVoiceCalling()) {
                    ToastUtils.showToast(this, this, "正在通话中，请稍后再试")
                    return
                }
            }
            toSendImMessage(3)
            return
        }
        LogUtil.d(tag, "发送文字消息")
        toSendImMessage(1)
    }


    /**
     * Compression runs in a GlobalScope coroutine off the main thread; the result is switched to
     * Dispatchers.Main because messageInfo2 and the input view are touched there. On success
     * messageInfo2 becomes an image message for the compressed file and a type 2 send is reported;
     * on any exception only the stack trace is printed and nothing is sent.
     */
    private fun compressorImage(path: String, fileName: String) {
        try {
            GlobalScope.launch {
                try {
                    val compressed = Compressor.compress(this@ChatActivity, File(path))
                    withContext(Dispatchers.Main) {
                        messageInfo2 = ChatMessageInfoUtil.buildImageMessage(Uri.fromFile(compressed), false)
                        toSendImMessage(2)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * send_2 and send_3 each send a CallModel as a JSON custom message with businessID
     * "chatcontact", differing only in action 10 or 11. The copy button joins the shown phone and
     * WeChat texts with one space into the clipboard.
     */
    private fun contactClick() {
        findViewById<Button>(R.id.send_1).setOnClickListener {
            sendwechatmsg()
        }
        findViewById<Button>(R.id.send_2).setOnClickListener {
            val callModel = CallModel()
            callModel.requestUser = otherId
            callModel.businessID = "chatcontact"
            callModel.action = 10
            MessageBuilder.sendCustomMessage(Gson().toJson(callModel), otherId)
        }
        findViewById<Button>(R.id.send_3).setOnClickListener {
            val callModel = CallModel()
            callModel.requestUser = otherId
            callModel.businessID = "chatcontact"
            callModel.action = 11
            MessageBuilder.sendCustomMessage(Gson().toJson(callModel), otherId)
        }
        findViewById<TextView>(R.id.contact_cope).setOnClickListener {
            val manager = getSystemService("clipboard") as ClipboardManager
            val data = ClipData.newPlainText(
                "text",
                findViewById<TextView>(R.id.contact_phone_num).text.toString() + " " +
                        findViewById<TextView>(R.id.contact_wechat_num).text.toString()
            )
            manager.setPrimaryClip(data)
            ToastUtils.showToast(this, this, "复制成功")
            AppUtil.trackEvent(this, "click_CopyContactDetails_ExchangeContactDetails_InMsgPage")
        }
        findViewById<ImageView>(R.id.contact_close).setOnClickListener {
            findViewById<RelativeLayout>(R.id.contact_re).visibility = View.GONE
        }
        // swallows clicks so they do not reach the views below
        findViewById<RelativeLayout>(R.id.contact_re).setOnClickListener { }
    }


    /**
     * Order matters here: the threads are built before handler is assigned, which is fine only
     * because they read handler when they run, after start. initView calls this last, so an early
     * finish() in initView leaves the threads and handler uninitialised, which onDestroy checks
     * for.
     */
    private fun initChatData() {

        // 快捷回复
        quickReplyInit()

        // 备注引导
        val boolean = UserSession.showRemarkTip
        // The remark tip flag is cleared the first time it is shown, so the guide appears on one
        // chat page only.
        if (boolean) {
            findViewById<RelativeLayout>(R.id.chat_remark_tip_re).visibility = View.VISIBLE
            UserSession.showRemarkTip = false
        } else {
            findViewById<RelativeLayout>(R.id.chat_remark_tip_re).visibility = View.GONE
        }
        findViewById<TextView>(R.id.chat_remark_tip_next).setOnClickListener {
            findViewById<RelativeLayout>(R.id.chat_remark_tip_re).visibility = View.GONE
        }

        initClickListener()

        // 隐藏键盘
        findViewById<ChatView>(R.id.chat_layout).inputLayout.hideSoftInput()

        chatHelloClick()

        // 系统提示信息
        myThread = object : Thread() {
            override fun run() {
                super.run()
                try {
                    LogUtil.logLogic("")
                    sleep(500)
                    handler.sendEmptyMessage(15)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        myThread2 = object : Thread() {
            override fun run() {
                super.run()
                try {
                    LogUtil.logLogic("")
                    sleep(1000)
                    handler.sendEmptyMessage(12)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }

        // Handler() with no Looper argument binds to the calling thread's Looper; this method runs
        // from initView on the main thread, so every what code is handled on the UI thread.
        handler = object : Handler() {
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                LogUtil.logLogic(msg?.what.toString())
                if (msg != null) {
                    // what 11 is posted from getsendImMessageSuccess after sendmsg is set; the
                    // text is only inserted into local storage, so it shows on this device and is
                    // not delivered to the peer.
                    if (msg.what == 11) {
                        val strMsg =
                            "剩余聊天次数：" + sendmsg?.viewCount + ", 赠送金币只能和每个女嘉宾发" + sendmsg?.likeCount + "条消息,充值后无限制聊天,前往充值优惠首充!"
                        val message =
                            V2TIMManager.getMessageManager().createTextMessage(strMsg)
                        // 插入消息到本地
                        toInsertC2CLocalMsgStorage(
                            message,
                            "剩余聊天次数---$strMsg",
                            null
                        )
                    }
                    // what 12 comes from myThread2 one second after showIntimacy; it inserts a
                    // local text ending with iminfo.r, which throws if that value is null.
                    if (msg.what == 12) {
                        // 恭喜你们亲密度已达
                        val message =
                            V2TIMManager.getMessageManager().createTextMessage("恭喜你们亲密度已达" + iminfo?.r!! + "")
                        // 插入消息到本地
                        toInsertC2CLocalMsgStorage(
                            message,
                            "恭喜你们亲密度已达",
                            null
                        )
                    }
                    if (msg.what == 13) {
                        val message =
                            V2TIMManager.getMessageManager()
                                .createTextMessage("你已将对方拉黑，对方可以收到你的消息但无法回复你。点击右上角可以“取消拉黑”")
                        // 插入消息到本地
                        toInsertC2CLocalMsgStorage(
                            message,
                            "你已将对方拉黑，对方可以收到你的消息但无法回复你",
                            null
                        )
                    }
                    // what 15 comes from myThread 500 ms after the first page info. The preference
                    // stored under otherId defaults to ""; a dynamic card built from dynamicObj b,
                    // c and d is sent when that value is empty or differs from dynamicObj.a, and
                    // nothing is sent when dynamicObj is null.
                    if (msg.what == 15) {
                        val friendsId by PreferenceDelegate(otherId, "")
                        Log.e(
                            "friendsId",
                            "$friendsId   $otherId"
                        )
                        if (friendsId == "") {
                            iminfo!!.dynamicObj?.let {
                                val messageBody = MessageBuilder.buildDynamic(
                                    "最新朋友圈动态&",
                                    iminfo?.dynamicObj?.b.toString(),
                                    iminfo?.dynamicObj?.c.toString(),
                                    iminfo?.dynamicObj?.d.toString()
                                )
                                toSendMessage2(
                                    messageBody,
                                    false,
                                    "最新朋友圈动态 friendsId 为空",
                                    null
                                )
                            }
                        } else {
                            iminfo!!.dynamicObj?.let {
                                if (friendsId != iminfo?.dynamicObj?.a) {
                                    val messageBody = MessageBuilder.buildDynamic(
                                        "最新朋友圈动态&",
                                        iminfo?.dynamicObj?.b.toString(),
                                        iminfo?.dynamicObj?.c.toString(),
                                        iminfo?.dynamicObj?.d.toString()
                                    )
                                    toSendMessage2(
                                        messageBody,
                                        false,
                                        "最新朋友圈动态 friendsId 不为空",
                                        null
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        contactClick()
    }


    /**
     * Guards run in order: a call already in progress, a 2000 ms double-tap window, then the r < t
     * check that shows a dialog with t. For example taps at 10000 and 11500 ms give 1500 ≤ 2000
     * and the second is ignored, while a tap at 12100 ms passes. After the guards, an empty type
     * starts voice and any other string starts video.
     */
    private fun doVoiceOrVideo(type: String) {

        Constants.onChatPage = true
        if (iminfo == null) {
            return
        }
        //如果正在通话
        if (AppUtils.showVideoCallingToast()) {
            return
        }
        //防快速点击
        val secondPressedTime = System.currentTimeMillis()
        // firstPressedTime is updated only on accepted taps, so the window is measured from the
        // last accepted tap, not the last tap.
        if (secondPressedTime - firstPressedTime <= 2000) {
            return
        }
        firstPressedTime = secondPressedTime
        if (iminfo!!.r < iminfo!!.t) {
            mDialogHelper.showDialog(this, iminfo?.t.toString() + "", "" , "")
            return
        }

        // 请求语音/视频
        LogUtil.d(type, "")
        if (TextUtils.equals("", type)) {
            doVoiceLogic()
        } else {
            doVideoLogic()
        }
    }


    /**
     * Public because videolook also calls it, which skips the debounce and r < t checks done in
     * doVoiceOrVideo.
     */
    fun doVideoLogic() {
        Constants.onChatPage = true
        CallLauncher.startVideo(this, AppUtil.userIdOf(otherId))
    }


    private fun doVoiceLogic() {
        Constants.onChatPage = true
        CallLauncher.startVoice(this, AppUtil.userIdOf(otherId))
    }


    /**
     * Publishes the hello-content flag to UserSession and sets the voice button: with content it
     * requests a hello send, without it opens CustomHelloActivity to record one. The button shares
     * the firstPressedTime debounce with calls.
     */
    private fun firstHelloView(im: impageinfo?) {

        if (im == null) {
            return
        }
        UserSession.setHaveHelloContent(im.isHaveHelloContent)
        val chat_voice_check = findViewById<ChatView>(R.id.chat_layout).inputLayout.chat_voice_check
        chat_voice_check.text = if (im.isHaveHelloContent) {
            ""
        } else {
            "去录制语音招呼"
        }
        findViewById<ChatView>(R.id.chat_layout).inputLayout.chat_voice_check.setOnClickListener {
            if (System.currentTimeMillis() - firstPressedTime > 2000) {
                firstPressedTime = System.currentTimeMillis()
                if (im.isHaveHelloContent) {
                    AppUtil.trackEvent(
                        this,
                        "click_ChooseVoiceSalutationBT_InMsgPage"
                    )
                    mHelloPresenter.sendHello(Test(UserSession.currentUserId()))

                } else {
                    AppUtil.trackEvent(
                        this,
                        "click_RecordVoiceSalutationBT_InMsgPage"
                    )
                    startActivity(Intent(this, CustomHelloActivity::class.java))
                }
            }
        }
        findViewById<ChatView>(R.id.chat_layout).inputLayout.firstchatmsg(im.j)
    }


    /**
     * 拷贝文字
     */
    fun copyText(chatText: String) {
        val copyManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("simple text", chatText)
        copyManager.setPrimaryClip(mClipData)
        ToastUtils.show(
            this,
            this,
            getString(R.string.copy_success_clipboard)
        )
    }



    /**
     * 删除单条消息
     */
    fun deleteImMessage(message: V2TIMMessage?) {
        // Deletes one message from IM storage; only on success are page info refetched and the
        // list cleared and reloaded with type 1. Errors are ignored and a null message returns at
        // once.
        message ?: return
        val messageNeedDeleteList: MutableList<V2TIMMessage> = ArrayList()
        messageNeedDeleteList.add(message)
        V2TIMManager.getMessageManager().deleteMessages(messageNeedDeleteList, object : V2TIMCallback {
            override fun onError(code: Int, desc: String) {
            }
            override fun onSuccess() {
                updateImPageInfo()
                updateChatAdapterList(1)
                LogUtil.d("")
            }
        })
    }



    /**
     * 发送新贵提示消息
     */
    private fun doNewRich(info:impageinfo?) {
        // Sends the formatted tip at most once per activity: it returns unless isShowNewStr is set
        // and rew is non-empty, and clears isShowNewStr after sending.
        when {
            !isShowNewStr -> {
                return
            }
            info?.rew == null -> {
                return
            }
            info.rew == "" -> {
                return
            }
            else -> {
                var str = ""
                LogUtil.d("${info?.rew}--${info?.rewStr}")
                // Arrays.asList over the single split result gives a one-element list, so list[0]
                // is the split parts themselves and strList.size counts those parts.
                val list = Arrays.asList(info.rew.split(*arrayOf<String>()))
                if (list != null && list.isNotEmpty()) {
                    val strList = list[0]
                    // rewStr receives exactly as many format arguments as there are parts, from
                    // one to eight; any other count yields an empty string, which is still sent
                    // followed by the parts list.
                    str = when {
                        strList.size == 1 -> {
                            String.format(info.rewStr, strList[0])
                        }
                        strList.size == 2 -> {
                            String.format(info.rewStr, strList[0], strList[1])
                        }
                        strList.size == 3 -> {
                            String.format(info.rewStr, strList[0], strList[1], strList[2])
                        }
                        strList.size == 4 -> {
                            String.format(info.rewStr, strList[0], strList[1], strList[2], strList[3])
                        }
                        strList.size == 5 -> {
                            String.format(
                                info.rewStr,
                                strList[0],
                                strList[1],
                                strList[2],
                                strList[3],
                                strList[4]
                            )
                        }
                        strList.size == 6 -> {
                            String.format(
                                info.rewStr,
                                strList[0],
                                strList[1],
                                strList[2],
                                strList[3],
                                strList[4],
                                strList[5]
                            )
                        }
                        strList.size == 7 -> {
                            String.format(
                                info.rewStr,
                                strList[0],
                                strList[1],
                                strList[2],
                                strList[3],
                                strList[4],
                                strList[5],
                                strList[6]
                            )
                        }
                        strList.size == 8 -> {
                            String.format(
                                info.rewStr,
                                strList[0],
                                strList[1],
                                strList[2],
                                strList[3],
                                strList[4],
                                strList[5],
                                strList[6],
                                strList[7]
                            )
                        }
                        else -> {
                            ""
                        }
                    }
                    LogUtil.d("strimpage", str + "   " + list[0].toString())
                    val mAdapter = findViewById<ChatView>(R.id.chat_layout).messageLayout
                    mAdapter.setTipsMessageFontSize(12)
                    toSendMessage2(
                        MessageBuilder.buildText(
                            "$str,快给他拨打视频吧$strList"
                        ), true,
                        "他是新贵，快给他拨打视频吧", null
                    )
                    isShowNewStr = false
                }
            }
        }
    }


    private val itemClickListener = object : MessageBaseHolder.OnItemClickListener {

        // Video items open the file dialog from ChatPicUtil; every other item opens
        // BigGalleryActivity with the URL under the "pic" extra.
        override fun onSelectMedia(imgUrl: String?, start: Int, isVideo: Boolean) {
            Log.d("ChatActivity", "onSelectMedia() called with: imgUrl = $imgUrl, start = $start, isVideo = $isVideo")
            when {
                isVideo-> {
                    ChatPicUtil.createFileDialog(this@ChatActivity, imgUrl)
                }
                else -> {
                    val path = imgUrl
                    val intent1 = Intent(this@ChatActivity, BigGalleryActivity::class.java)
                    intent1.putExtra("pic", path)
                    startActivity(intent1)

                }
            }
        }
    }


    /**
     * Registers all input-bar actions, message styling and header clicks. The photo action checks
     * r against u and then the photo tip tag before opening the album; the voice and video actions
     * pass the non-empty strings "语音" and "视频" to doVoiceOrVideo.
     */
    private fun initClickListener() {
        findViewById<ChatView>(R.id.chat_layout).inputLayout
            .sendgiftOnclick(object : InputMoreActionUnit.OnActionClickListener() {
                override fun onClick() {
                    super.onClick()
                    openCenterGift()
                }
            })


        findViewById<ChatView>(R.id.chat_layout).inputLayout
            .sendPhotoOnclick(object : InputMoreActionUnit.OnActionClickListener() {
                override fun onClick() {
                    super.onClick()
                    Constants.onChatPage = true

                    // Album access needs r to reach u; below it a tip naming u is shown and the
                    // picker is not opened.
                    if (iminfo!!.r < iminfo!!.u) {
                        mDialogHelper.showTip(
                            this@ChatActivity,
                            "亲密度达${iminfo?.u}解锁发图片功能哦,  快去和ta聊天或送礼物增加亲密度吧",
                            "送礼物",
                            "去聊天"
                        )
                        return
                    }
                    // When the tip flag is set, the photo rules dialog is shown instead of the album
                    if (UserSession.getPhotoTipTag() == "1") {
                        mDialogHelper.showPhotoTipDialog(
                            this@ChatActivity,
                            "照片请勿作假，涉黄，如被举报并核实，系统将会自动禁用图片功能， 严重者冻结账号。",
                            UserSession.getPhotoTipTag(),
                            object : LiveRoomDialogListener {
                                override fun onResult(tag: String) {
                                }
                            }
                        )
                        return
                    }
                    openAlbum()

                }
            })
        findViewById<ChatView>(R.id.chat_layout).inputLayout.sendVoiceOnclick(object : com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit.OnActionClickListener(){
            override fun onClick() {
                super.onClick()
                doVoiceOrVideo("语音")
            }
        })
        findViewById<ChatView>(R.id.chat_layout).inputLayout.sendVideoOnclick(object : com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit.OnActionClickListener(){
            override fun onClick() {
                super.onClick()
                doVoiceOrVideo("视频")

            }
        })
        findViewById<ChatView>(R.id.chat_layout).messageLayout.setAvatarRadius(DisplayManager.dip2px(2f)!!)
        findViewById<ChatView>(R.id.chat_layout).messageLayout.setChatContextFontSize(16)
        findViewById<ChatView>(R.id.chat_layout).messageLayout.setLeftChatContentFontColor(Color.parseColor("#333333"))
        findViewById<ChatView>(R.id.chat_layout).messageLayout.setRightChatContentFontColor(Color.WHITE)
        findViewById<RelativeLayout>(R.id.layout_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                back()
            }
        })

        findViewById<ChatView>(R.id.chat_layout).messageLayout.setOnItemClickListener(itemClickListener);
        findViewById<RelativeLayout>(R.id.layout_report).setOnClickListener(View.OnClickListener {
            openReport()
        })

        findViewById<ChatView>(R.id.chat_layout).inputLayout.setMessageHandler(object : InputView.MessageHandler {
            override fun sendMessage(messageInfo: MessageInfo?) {
                Log.e("chatactivity", "111111")
                Constants.onChatPage = true
                if (iminfo == null) {
                    return
                }
                // Runs before the gender and version branches, so every outgoing message,
                // including the failed low-version one, is stored in messageInfo2 first.
                messageInfo2 = messageInfo

                // false when the other side's version cannot receive private messages
                if (iminfo!!.b) {
                    //同性发消息，免费次数逻辑

                    if (UserSession.getGender() == iminfo?.h ) {

                        if (iminfo?.a!! > 0) {
                            chatLayoutSendMsgType("同性别发消息，有免费次数", messageInfo!!)
                        } else if (iminfo!!.f >= iminfo!!.c) {
                            chatLayoutSendMsgType("同性发消息付费逻辑，有余额", messageInfo!!)
                        } else {
                            Log.e("chataa", "aaaa弹窗")
                            DebugLogUtil.showTip()
                        }

                    } else {
                        LogUtil.d("发消息--当前用户性别= " + UserSession.getGender() + "--不等于--对方性别= " + iminfo?.h!!)
                        chatLayoutSendMsgType("异性发消息逻辑", messageInfo!!)

                    }
                } else {
                    // The message gets status 3 and is shown locally with isPaySuccessed true,
                    // followed by a second local text notice; no server request is made on this
                    // branch.
                    messageInfo!!.status = 3
                    toSendMessage2(messageInfo, true, "低版本失败消息",null)


                  var mess=  MessageBuilder.buildTextMessage(
                        "对方版本太低,无法接收私信消息")

                    toSendMessage2(mess, true, "对方版本太低,无法接收私信消息",null)
                }
            }
        })
        findViewById<TextView>(R.id.tv_nick).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Log.i("Chat点击", "top")
                if (!TextUtils.isEmpty(otherId)) {
                    ChatUtils.openUserPage(
                        this@ChatActivity,
                        otherId.encodeUserId()
                    )
                }
            }
        })
        findViewById<ChatView>(R.id.chat_layout).inputLayout.showInputMoreLayout()
        findViewById<ImageView>(R.id.left_headimg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ChatUtils.openUserPage(
                    this@ChatActivity,
                    otherId.encodeUserId()
                )
            }
        })
        findViewById<ImageView>(R.id.right_headimg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ChatUtils.openUserPage(
                    this@ChatActivity,
                    UserSession.getUserId()
                )
            }
        })
        // Opens the intimacy dialog with r, the peer image z and the user's own avatar and gender;
        // z is read with !!, so a null z throws here.
        findViewById<ImageView>(R.id.chat_intmacy_img).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (iminfo == null) {
                    return
                }
                var intimacy = iminfo!!.r.toString()
                var leftImg = iminfo?.z!!
                val rightImg = UserSession.getAvatar()
                val gender = UserSession.getGender()

                mDialogHelper.showIntimacy(
                    this@ChatActivity,
                    intimacy, leftImg, rightImg, gender, this@ChatActivity
                )
            }

        })
    }


    /**
     * The picker opens only from requestSuccess of the callback passed with the camera and storage
     * permission names. It allows one image, hides the camera when PictureHelper says so, and
     * reports back to onActivityResult with request code 188.
     */
    private fun openAlbum() {

        Constants.onChatPage = true
        com.f.a.a.a.c_2.a(this, object : com.f.a.a.a.a.d_2 {
            override fun requestSuccess() {
                val cameraDisabled = PictureHelper.isCameraDisabled()
                PictureSelector.create(this@ChatActivity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1)
                    .setSelectionMode(SelectModeConfig.SINGLE).isDisplayCamera(!cameraDisabled).isPreviewImage(true)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSandboxFileEngine(PictureCacheEngine.create()).forResult(188)
            }
        }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")


    }


    // 快速回复view 初始话
    private fun quickReplyInit() {
        // Every tab callback copies that tab's text into the input box. TabLayout reports the old
        // tab as unselected before the new one is selected, so after a switch the box holds the
        // new tab's text.
        findViewById<ChatView>(R.id.chat_layout).tab_layout.a(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 当前选中Tab被重新选中
                findViewById<ChatView>(R.id.chat_layout).inputLayout.getInputText().setText(tab?.text)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                findViewById<ChatView>(R.id.chat_layout).inputLayout.getInputText().setText(tab?.text)
                AppUtil.trackEvent(this@ChatActivity, "click_QuickReply_Male_InMsgPage")
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                findViewById<ChatView>(R.id.chat_layout).inputLayout.getInputText().setText(tab?.text)
            }
        })
    }


    /**
     * Rebuilds the quick reply tabs only when getSex() is 1 and the list is non-empty; otherwise
     * the bar is hidden. j is the tab index and i the icon index, wrapping after 4: seven replies
     * get icons 0,1,2,3,4,0,1.
     */
    private fun quickReplyView(impageinfo: impageinfo?) {
        if (impageinfo == null) return
        if (UserSession.getSex() == 1) {  // 男
            val mlist = impageinfo.quickReplyTextList
            if (mlist != null && mlist.size > 0) {
                findViewById<ChatView>(R.id.chat_layout).tab_layout.removeAllTabs()
                findViewById<ChatView>(R.id.chat_layout).tab_layout.visibility = View.VISIBLE
                LogUtil.d("" + mlist.size)
                var i = -1
                var j = -1
                for (str in mlist) {
                    i++
                    j++
                    if (i > 4) {
                        i = 0
                    }
                    LogUtil.d("" + i + "--tabIndex=" + j + "" + str)
                    val mTab = findViewById<ChatView>(R.id.chat_layout)
                        .tab_layout.newTab()
                    findViewById<ChatView>(R.id.chat_layout)
                        .tab_layout.addTab(mTab)
                    findViewById<ChatView>(R.id.chat_layout)
                        .tab_layout.getTabAt(j)?.setText(impageinfo.quickReplyTextList[j])
                    findViewById<ChatView>(R.id.chat_layout)
                        .tab_layout.getTabAt(j)?.setIcon(AppUtils.getLocalDrawable(
                        mQuickReplyList[i]))
                }
                return
            }
        }
        // 非男性或没有快捷回复时隐藏
        findViewById<ChatView>(R.id.chat_layout).tab_layout.visibility = View.GONE
    }


    // 女的快速回复
    private fun quickReplyWoman(isFromServer: Boolean) {
        LogUtil.d("" + UserSession.getSex() + "" + isFromServer)
        if (UserSession.getSex() == 0 && !isFromServer) {   // 女性
            mHelloPresenter.getHelloContent(
                this,
                Test(UserSession.getUserId()),
                0,
                object : AccountCallback() {
                    override fun onFail(message: String, code: Int, flag: Int) {
                        LogUtil.logWendy("" + code + "_flag_" + flag)
                        findViewById<ChatView>(R.id.chat_layout).quickWomanReply.visibility =
                            View.GONE
                    }

                    override fun onSuccess(`object`: Any, message: String, code: Int, flag: Int) {
                        LogUtil.logWendy("" + code + "_flag_" + flag + "_object_" + `object`)
                        helloListV2 = `object` as HelloContentListV2
                        if (helloListV2 == null)
                            return
                        findViewById<ChatView>(R.id.chat_layout).quickWomanReply.visibility =
                            View.VISIBLE
                        // Both a and b must be empty for the add state; one non-empty list is
                        // enough for the send state.
                        if (helloListV2!!.a.size <= 0 && helloListV2!!.b.size <= 0) {
                            findViewById<ChatView>(R.id.chat_layout).quickWomanReply.text = ""
                            findViewById<ChatView>(R.id.chat_layout).quickWomanReply
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    ZyBaseAgent.getActivity().resources.getDrawable(R.drawable.talk_icon_add),
                                    null,
                                    null,
                                    null
                                )
                        } else {
                            findViewById<ChatView>(R.id.chat_layout).quickWomanReply.text = "发送快捷消息"
                            findViewById<ChatView>(R.id.chat_layout).quickWomanReply
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    ZyBaseAgent.getActivity().resources.getDrawable(R.drawable.ui3_talk_icon_send),
                                    null,
                                    null,
                                    null
                                )
                        }
                    }
                })

            findViewById<ChatView>(R.id.chat_layout).quickWomanReply.setOnClickListener(
                QuickWomanReplyListener(
                    this
                )
            )
        } else {
            findViewById<ChatView>(R.id.chat_layout).quickWomanReply.visibility = View.GONE
        }
    }



    /**
     * Switches the badge icon between the guard image and the normal intimacy image and writes the
     * given label into the text view.
     */
    private fun setIntimacyView(isGuard: Boolean, intimacyName: String) {
        findViewById<TextView>(R.id.chat_intmacy_text).text = intimacyName
        if (isGuard) {
            findViewById<ImageView>(R.id.chat_intmacy_img).setImageResource(R.mipmap.chat_guard_gold_icon)
            findViewById<TextView>(R.id.chat_intmacy_text).setTextColor(Color.parseColor(""))
        } else {
            findViewById<ImageView>(R.id.chat_intmacy_img).setImageResource(R.mipmap.chat_intmacyic)
            findViewById<TextView>(R.id.chat_intmacy_text).setTextColor(Color.parseColor(""))
        }
    }


    // 设置沉浸背景 显示
    private fun setSVipChatBg() {
        val userIDList: MutableList<String> = ArrayList()
        userIDList.add(UserSession.getUserId().toString())
        V2TIMManager.getInstance()
            .getUsersInfo(userIDList, object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(v2TIMUserFullInfos: List<V2TIMUserFullInfo>?) {
                    if (findViewById<ChatView>(R.id.chat_layout).getchat_svipbg() == null)
                        return
                    // 显示沉浸背景_查询
                    if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.isEmpty()) return
                    val userProfile = v2TIMUserFullInfos[0]
                    // 获取用户的自定义信息
                    val customInfo = userProfile.customInfo
                    if (customInfo != null) {
                        if (customInfo["SvipTime"] != null && (AppUtils.toLong(
                                String(
                                    customInfo["SvipTime"]!!,
                                    Charsets.UTF_8
                                )
                            ) >= UserSession.getServerTime())
                        ) {
                            LogUtil.d(
                                "聊天 SvipTime 背景_显示" + String(
                                    customInfo["SvipTime"]!!,
                                    Charsets.UTF_8
                                ) + "" + UserSession.getServerTime()
                            )
                            findViewById<ChatView>(R.id.chat_layout).getchat_svipbg()
                                .visibility = View.VISIBLE // 显示背景
                        } else {
                            findViewById<ChatView>(R.id.chat_layout).getchat_svipbg()
                                .visibility = View.GONE
                        }
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    if (findViewById<ChatView>(R.id.chat_layout).getchat_svipbg() == null)
                        return
                    findViewById<ChatView>(R.id.chat_layout).getchat_svipbg().visibility =
                        View.GONE
                }
            })

    }


    /**
     * 亲密度首次达到时发送一次提示消息
     */
    private fun showIntimacy(values: Long, intimacyId: Int) {
        // Sends the intimacy message once per key and then starts myThread2, which inserts a
        // second local message one second later. Callers pass t as intimacyId, so a t of zero or
        // less turns this off.
        if (intimacyId <= 0) {
            return
        }
        val context = this
        // The key is otherId followed directly by the user id with no separator: otherId "123" and
        // user 45 give "12345", although the log prints them with an underscore.
        val key = otherId + "" + UserSession.getUserId()

        // 判断是否已经提示过
        val hasBeenShown = ShownFlagUtil.hasShown(context, key)
        LogUtil.d("" + hasBeenShown + "--key= " + otherId + "_" + UserSession.getUserId())
        // 未提示过则记录状态并发送提示
        if (!hasBeenShown) {
            // 标记已显示
            ShownFlagUtil.markShown(context, key)
            toSendMessage2(
                MessageBuilder.buildText("恭喜你们亲密度已达" + values + ""),
                true,
                "恭喜你们亲密度已达,解锁语音和视频通话啦",
                null
            )

            myThread2.start()

        }
    }


    /**
     * 向本地 IM 存储插入一条单聊消息，给客户端使用
     */
    private fun toInsertC2CLocalMsgStorage(
        message: V2TIMMessage,
        callBackMsg: String,
        callback: ResultCallback?
    ) {
        LogUtil.logWendy("发送消息--toInsertC2CLocalMsgStorage--$callBackMsg")
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(
            message,
            otherId,
            UserSession.getUserId().toString(),
            object : V2TIMValueCallback<V2TIMMessage?> {
                override fun onError(code: Int, desc: String) {
                    LogUtil.logWendy("发送消息--toInsertC2CLocalMsgStorage--" + desc + "_" + code)
                    callback?.onError("toInsertC2CLocalMsgStorage_$desc", code)
                }

                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    callback?.onSuccess(true)
                }
            })
    }



    // 透传发送输入框中的消息
    private fun toSendImMessage(type: Int) {
        val ydToken = if (isStartWhatMan) {
            AppUtil.getYdToken(1)
        } else {
            ""
        }
        LogUtil.d("" + ydToken)
        mPresenter.sendImMessage(
            sendImMessageRequest(
                UserSession.getUserId(),
                AppUtil.parseUserId(otherId),
                UUID.randomUUID().toString(),
                findViewById<ChatView>(R.id.chat_layout).inputLayout.getInputText().text.toString(),
                type,
                ydToken
            )
        )
        isStartWhatMan = false
        AppUtil.setYdToken(false, 1)
    }


    /**
     * Sends through ChatView.sendMessage2 and maps its callback onto ResultCallback; a null
     * callback drops the outcome, and a null error message becomes "".
     */
    internal fun toSendMessage2(
        messageInfo: MessageInfo,
        isPaySuccessed: Boolean,
        showTxt: String,
        callback: ResultCallback?
    ) {
        LogUtil.d("发送消息--客户端自己发送--发送类型：$showTxt")
        findViewById<ChatView>(R.id.chat_layout).sendMessage2(messageInfo, isPaySuccessed,
            object : IUIKitCallback<Any?>() {
                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    callback?.onError(errMsg ?: "", errCode)
                }

                override fun onSuccess(data: Any?) {
                    callback?.onSuccess(true)
                }
            })
    }


    // 清空消息列表并重新加载
    internal fun updateChatAdapterList(type: Int) {
        clickFrinendsCircle = true
        if (findViewById<ChatView>(R.id.chat_layout).getMessageLayout() != null) {
            if(type == 1) {
                findViewById<ChatView>(R.id.chat_layout).mAdapter.mDataSource.clear()
                findViewById<ChatView>(R.id.chat_layout).mAdapter.notifyDataSetChanged()
            } else
                findViewById<ChatView>(R.id.chat_layout).mAdapter.mDataSource.clear()
            findViewById<ChatView>(R.id.chat_layout).setChatInfo(chatInfo)
            LogUtil.logLogic("加载头像 本地 刷新")
        }
    }

    /**
     * Skipped when otherId is empty, for example when initView found no chat_info extra.
     */
    private fun updateImPageInfo() {
        LogUtil.d("getImPageInfo--")
        if (!TextUtils.isEmpty(otherId)) {
            LogUtil.logLogic("获取用户信息个人信息：开始")
            mPresenter.request(
                QuickTipsRequest(
                    UserSession.getUserId(),
                    AppUtil.parseUserId(otherId)
                )
            )
        }
    }


    /**
     * Only type 2 deletes the message carried by the event, which in turn refetches page info and
     * reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun GuardCardOpenEvent(event: GuardCardOpenEvent) {
        LogUtil.d("chat 入口支付后刷新守护数据 GuardCardOpenEvent--" + event.type + "--" + event.message)
        if (event.type == 2) {
            deleteImMessage(event.message)
        }
    }


    /**
     * Only type 1 refreshes page info; the success toast appears only when the guard type is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun GuardOpenEvent(event: GuardOpenEvent) {
        if (event.type == 1) {
            LogUtil.d("chat 入口支付后刷新守护数据 GuardOpenEvent--" + event.type)
            if (UserSession.getGuardType() == 0) {
                ToastUtils.show(this, this, "操作成功")
            }
            updateImPageInfo()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Opengift_(event: UserInfoRequestEvent) {
        val user = User()
        user.a = UserSession.getUserId()
        mPresenter.request(user)
    }


    /**
     * Shows the refusal dialog with flag "1" whenever the event arrives, without checking whether
     * this chat is in front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Opengift_(event: ForbidDialogEvent) {
        LogUtil.d("禁止弹窗 chatActivity")
        mDialogHelper.showZptsDialog(
            this,
            "对方已多次拒绝你的通话请\n求，请先发消息，对方回复\n你后再拨打哦",
            "1"
        )
    }


    /**
     * Requests with both the user id and the parsed peer id when a message arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun TIPchatmsg(event: TipChatMsgEvent) {
        LogUtil.d("cacacaca--收消息后更新亲密度, 刷新守护数据--", "11111")
        mPresenter.request(Test2(UserSession.getUserId(), AppUtil.parseUserId(otherId)))
    }


    /**
     * Opens the album directly, without the r < u and photo tip checks done by the photo action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ZPtsevent(event: ZPtsEvent) {
        openAlbum()
    }


    override fun followOther(userId: Long) {
    }


    /**
     * 添加黑名单成功
     */
    override fun addBlackListSuccess() {
        if (iminfo!!.q) {
            iminfo!!.q = false
            ToastUtils.show(this, this, "已解除黑名单")
            AppUtil.trackEvent(this, "click_RemoveBlacklist_InMsgPage")
        } else {
            AppUtil.trackEvent(this, "click_AddToBlacklist_InMsgPage")
            iminfo!!.q = true
            ToastUtils.show(this, this, "已成功加入黑名单")
        }
    }


    override fun attachLayoutRes(): Int {
        return R.layout.activity_chat
    }


    /**
     * @param giftItem 点击礼物item
     */
    override fun clickGift(position: Int, giftItem: GiftItem, count: Int) {
        this.count = count
        this.giftItem = giftItem
        val gifts: MutableList<String> = ArrayList()
        gifts.add(giftItem.giftId.toString() + ":" + count)
        mPresenter.request(SendGift(UserSession.getUserId(), gifts, AppUtil.parseUserId(otherId), 0))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventFirstHelloBoy(event: EventFirstHelloBoy) {
        // Sets the flag whatever isFirstHello carries; the value is only logged.
        chatfirst_man = true
        LogUtil.logLogic("是否是第一次打招呼：" + event.isFirstHello)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventReceiveGift(event: EventReceiveGift) {
        LogUtil.logLogic(
            "自定义的消息内容啊 接收：" + otherId
                    + "_" + event.userId + "_" + event.giftPath
        )
        // The animation plays only while the page is in front and the event comes from this chat's
        // peer, and that conversation is marked read at the same time.
        if (isFront) {
            if (!TextUtils.isEmpty(otherId)) {
                if (otherId == event.userId) {
                    LogUtil.logLogic("接收到的礼物信息3：")
                    IMAgent.setRead(event.userId)
                    GiftAnimation.showGiftAnimation(
                        findViewById<View>(R.id.svga_view) as SVGAImageView,
                        event.giftPath
                    )
                }
            }
        }
    }


    override fun getGiftListSuccess(giftList: GiftList) {
        // The dialog gets this activity as its listener, so a pick in it arrives at clickGift.
        mDialogHelper.showGiftDialog(this, giftList, this, UserSession.getGuardType())
    }


    override fun getHelloContentAdviceListSuccess(userInfo: HelloContentAdviceList) {
    }


    /**
     * Applies a page-info result. Quick replies, the hello button and the input hint read im
     * before iminfo is replaced, and chatCardDetailsView and everything after it see the new
     * iminfo. The first call also starts myThread.
     */
    override fun getImPageInfoSuccess(im: impageinfo) {
        LogUtil.d("混流开关：", im.mixedFlow.toString())

        val name: String = Thread.currentThread().name

        LogUtil.logLogic("获取用户信息个人信息：成功:$name")
        CacheData.isMixVideo = im.mixedFlow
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

        // Hint choice: a positive a shows the free-message count; otherwise c above both f and w
        // with y at most 0 selects tvpay; anything else tvpay2. For example a=0, c=20, f=10, w=5,
        // y=0 selects tvpay.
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


        if (isShowVideoTip) {
            DebugLogUtil.showVideoTip(this, im.y.toInt(), im.e.toInt())
            isShowVideoTip = false
        }

        LogUtil.d("聊天守护总金额---" + im.f)
        GuardManager.getInstance().updateGuardInfo(this, im.guardInfo, otherId.toInt(), im.f)

        // Thread.start throws if the thread was already started, so it is started only while still
        // new. myThread must also be set before the first call.
        if (myThread.state == Thread.State.NEW) {
            myThread.start()
        }
    }

    /**
     * Writes intimacyData.uid into iminfo.r and sends the intimacy message when it reaches t; t is
     * read with !!, so a null t throws. Guard info is then updated with the gold value from the
     * same result.
     */
    override fun getIntimacySuccess(intimacyData: IntimacyData) {
        LogUtil.d("getIntimacySuccess--亲密度--" + intimacyData.uid + "°C")
        this.iminfo?.r = intimacyData.uid
        if (intimacyData.uid >= iminfo?.t!!) {
            showIntimacy(
                iminfo?.r!!,
                iminfo?.t!!
            )
        }
        setIntimacyView(intimacyData.guardLogo, intimacyData.uid.toString() + "°C")

        GuardManager.getInstance().updateGuardInfo(
            this, intimacyData.guardInfo, otherId.toInt(),
            intimacyData.userPayGold
        )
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


    /**
     * Shows the banner container only when c has entries. A fresh keyboard listener and emoji
     * click handler are installed on every result.
     */
    override fun getbannerListSuccess(banner: bannerList, type: Int) {
        LogUtil.d("聊天页获取活动运营数据---"+banner.c+"---"+banner)
        val displayBanners = ArrayList<banner>()
        if ((banner.c?.size ?: 0) > 0) {
            this.findViewById<LinearLayout>(R.id.chatTaskBannerLl).visibility = View.VISIBLE
            BannerDisplay.showBanners(this, banner.c)
        } else {
            this.findViewById<LinearLayout>(R.id.chatTaskBannerLl).visibility = View.GONE
        }
        val activityRoot: View = this.window.decorView

        // A new listener is attached on each banner result, and the previous one is removed
        // first, so only one listener runs on every layout pass.
        bannerLayoutListener?.let {
            this.findViewById<LinearLayout>(R.id.chatTaskBannerLl).viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        val layoutListener = GlobalLayoutListener(activityRoot)
        bannerLayoutListener = layoutListener
        this.findViewById<LinearLayout>(R.id.chatTaskBannerLl).viewTreeObserver.addOnGlobalLayoutListener(
            layoutListener
        )

        this.findViewById<ChatView>(R.id.chat_layout).inputLayout.setEnmoj(object : View.OnClickListener{
            override fun onClick(v: View?) {

                this@ChatActivity.findViewById<ChatView>(R.id.chat_layout).inputLayout.isEnmojPd()
                LogUtil.d("chatpd---"+ this@ChatActivity.findViewById<ChatView>(R.id.chat_layout).inputLayout.mCurrentState)

                // After isEnmojPd, state 2 hides chat_activity_ll and any other state shows it.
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


    /**
     * Shows the exchange notice locally with isPaySuccessed true once the exchange request
     * succeeds.
     */
    override fun getexchangeContactDetailsSuccess(test: refreshHello) {
        toSendMessage2(
            ChatMessageInfoUtil.buildTextMessage("同意交换或查看即代表你同意《交换联系方式服务协议》，请勿相信任何转账、发红包等金钱交易，谨防上当受骗！在平台以外发生的任何事情，本平台不承担任何责任"),
            true, "同意交换或查看即代表你同意《交换联系方式服务协议》，请勿相信任何转账、发红包等金钱交易，谨防上当受骗！在平台以外发生的任何事情，本平台不承担任何责任", null
        )
    }


    /**
     * Keeps the list so onStop can reset play flags. A non-empty a opens the hello dialog, whose
     * send stores the chosen entry and calls sendChatUp for this single peer. An empty a prompts
     * for an upload, voice-specific when b is true, and either confirm opens CustomHelloActivity.
     */
    override fun getmyHelloContentListSuccess(userInfo: HelloContentList) {
        this.helloContentList2 = userInfo
        if (userInfo.a.size > 0) {
            mDialogHelper.showHelloDialog(this, userInfo.a, object : HelloSendCallback {
                override fun SendMessage(id: String, userHelloContentVo: UserHelloContentVo) {
                    this@ChatActivity.helloContentList = userHelloContentVo
                    val suserid = ArrayList<Long>()
                    suserid.add(AppUtil.parseId(otherId))
                    AppUtil.reportEvent(this@ChatActivity, "click_SendBT_InSalutationBox_InMsgPage")
                    UserSession.setHelloSending(true)

                    mPresenter.sendChatUp(sendchatupHttpResult(UserSession.getUserId(), suserid, id))
                }

                override fun SendMessage2(soundid: String, textid: String) {
                }
            })
        } else {
            if (userInfo.b == true) {
                mDialogHelper.showConfirmDialog(this, "请上传语音招呼后使用", "取消", "立即上传", object : LiveRoomDialogListener {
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
                mDialogHelper.showConfirmDialog(this, "请上传打招呼后使用", "取消", "立即上传", object : LiveRoomDialogListener {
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
     * Treats the window as keyboard-open when the root view is more than 300 px taller than the
     * visible frame: a 2340 px root with a 1500 px visible frame gives 840 and hides the card,
     * while 0 shows it again unless the user closed it.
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

        override fun onGlobalLayout() {
            // 将r的值更新为activityRoot的可见区域
            activityRoot.getWindowVisibleDisplayFrame(r)

            // 计算根视图的高度与r的高度差
            val heightDiff: Int = activityRoot.rootView.height - r.height()

            // 设置一个阈值，如果高度差大于这个阈值，则认为键盘打开
            val isKeyboardOpen: Boolean = heightDiff > 300

            if (isKeyboardOpen) {
                this@ChatActivity.findViewById<ChatView>(R.id.chat_layout).noticeLayout.getchat_notice_cardlin().visibility =
                    View.GONE
                Log.e("chatpd", "隐藏资料卡   $heightDiff")
            } else {
                if (!this@ChatActivity.is_close_card) {
                    this@ChatActivity.findViewById<ChatView>(R.id.chat_layout).noticeLayout.getchat_notice_cardlin().visibility =
                        View.VISIBLE
                    Log.e("chatpd", "打开资料卡  $heightDiff")
                }
            }
            // A changed difference is recorded and chat_activity_ll shown only when the input
            // state is not 2; in state 2 oldDiff stays, so the same change is checked again on the
            // next layout pass.
            if(heightDiff!=this@ChatActivity.oldDiff){
                if (this@ChatActivity.findViewById<ChatView>(R.id.chat_layout).inputLayout.mCurrentState != 2) {
                    Log.e("chatpd", "隐藏2")
                    Log.d("keyboard", "keyboard open: " + isKeyboardOpen)
                    this@ChatActivity.oldDiff = heightDiff
                    this@ChatActivity.findViewById<LinearLayout>(R.id.chat_activity_ll).visibility = View.VISIBLE
                    return
                }
            }

            Log.d("keyboard", "keyboard colse: " + isKeyboardOpen)

        }
    }


    /**
     * An empty b only shows a toast. Otherwise the dialog's send stores the chosen entry and calls
     * the V2 chat-up request with the user's own id, this peer and type argument 0.
     */
    override fun getmyHelloContentListV2Success(userInfo: HelloContentListV2) {
        LogUtil.logWendy("打招呼列表请求结果--$userInfo")

        if (userInfo.b.isNotEmpty()) {
            mDialogHelper.showHelloContentDialog(this, userInfo.b, object : HelloSendCallback {
                override fun SendMessage(id: String, userHelloContentVo: UserHelloContentVo) {
                    helloContentList = userHelloContentVo
                    var idList = arrayListOf<Long>()
                    idList.add(AppUtil.toUserId(otherId))
                    AppUtil.logEvent(this@ChatActivity, "click_SendBT_InSalutationBox_InMsgPage")
                    UserSession.setSalutationSent(true)
                    mPresenter.sendChatUp(sendchatupHttpResultV2(UserSession.getMyId(), idList, id, "", 1, true), 0)

                }

                override fun SendMessage2(soundid: String, textid: String) {
                }

            })

        } else ToastUtils.show(this, this, "暂无数据")


    }


    override fun getquickAccostToUserSuccess(userInfo: refreshHello) {

        LogUtil.logWendy("女号快捷回复发送成功--${userInfo}")

        ToastUtils.show(this, this, "招呼已发出，请静候佳音")

        // Hides the woman's quick reply button after a quick accost succeeds.
        findViewById<ChatView>(R.id.chat_layout).quickWomanReply.visibility = View.GONE

    }



    /**
     * Server approval of a send: it copies f into w, raises the global girl message counter and
     * sets r to e before sending messageInfo2. Tips that depend on the send's result run in its
     * callback; the code after the call does not wait for it, so those later tips, the intimacy
     * check and guard update run first.
     */
    override fun getsendImMessageSuccess(userVideoInfo: LiveAct) {

        iminfo?.setW(userVideoInfo.f)
        sendmsg = userVideoInfo
        Constants.girlSendMsgCount++

        LogUtil.logLogic("女用户发的消息，新消息：${Constants.girlSendMsgCount}")

        if (AppUtils.getMyGender() == 0 && Constants.girlSendMsgCount == 3) {
            chatfirst = true
        }
        LogUtil.d("chatfrestc: $chatfirst--", "赠送视频金币：${userVideoInfo.i}--视频通话价格：${iminfo!!.e}")
        Log.e("chatac", userVideoInfo.d.toString())
        LogUtil.d("免费发送消息条数——:${userVideoInfo.a} 性别:${iminfo!!.h}")

        // For userType 1, an e of 20 or more hides the quick reply tabs.
        if (UserSession.userType() == 1 && userVideoInfo.e >= 20) {
            chat_layout.tab_layout.visibility = View.GONE
        }
        iminfo!!.setR(userVideoInfo.e)

        if (UserSession.userType() == 1) {
            if (userVideoInfo.a > 0) {
                chat_layout.inputLayout.inputText.setHintTextColor(Color.parseColor("#A3A3A3"))
                chat_layout.inputLayout.inputText.hint = " 免费消息剩余" + userVideoInfo.a + "条"
            } else {
                // With a at 0, c above both b and f selects tvpay only while iminfo.y is at most
                // 0; otherwise tvpay2. For example c=20, b=10, f=5, y=0 selects tvpay. The hint is
                // cleared either way.
                if (userVideoInfo.c > userVideoInfo.b && userVideoInfo.c > userVideoInfo.f) {
                    if (iminfo!!.y <= 0) {
                        chat_layout.inputLayout.tvpay(View.OnClickListener { })
                    } else {
                        chat_layout.inputLayout.tvpay2()
                    }
                } else {
                    chat_layout.inputLayout.tvpay2()
                }
                chat_layout.inputLayout.inputText.hint = ""
            }
        }
        chat_layout.sendMessage2(messageInfo2, false, object : IUIKitCallback<String> {
            override fun onError(module: String?, code: Int, desc: String?) {
                LogUtil.logLogic("消息发送失败啦:$module $code $desc")
                ToastUtil.showToast(desc + AppUtil.errorText(code))
                ErrorReporter.report(code, desc, module)
            }

            override fun onSuccess(data: String) {
                if (iminfo!!.q) {
                    chat_layout.messageLayout.setTipsMessageFontSize(12)
                    toSendMessage2(
                        MessageBuilder.createTipsMessage("你已将对方拉黑，对方可以收到你的消息但无法回复你。点击右上角可以“取消拉黑”"),
                        true,
                        "你已将对方拉黑，对方可以收到你的消息但无法回复你。点击右上角可以“取消拉黑",
                        null
                    )
                }

                if (UserSession.userType() == 1) {
                    if (Constants.girlSendMsgCount == 2) {
                        // The free-video tip is sent only on the second message by the global
                        // count and only when i is at least iminfo.e.
                        if (userVideoInfo.i >= iminfo!!.e) {
                            chat_layout.messageLayout.setTipsMessageFontSize(12)
                            toSendMessage2(
                                MessageBuilder.createTipsMessage("您还有系统赠送的免费视频金币可以使用，试试给她拨打视频看看吧"),
                                true,
                                "您还有系统赠送的免费视频金币可以使用，试试给她拨打视频看看吧",
                                null
                            )
                        }
                    }
                }

                // g equal to -1 ends the callback, so neither remaining-count tip is added.
                if (userVideoInfo.g == -1L) {
                    LogUtil.d("getsendImMessageSuccess--剩余次数没有了--（" + userVideoInfo.g.toString() + "）")
                    return
                }

                LogUtil.d("getsendImMessageSuccess--剩余次数--（" + userVideoInfo.g.toString() + "）")

                if (UserSession.userType() == 1) {
                    val tip = "剩余聊天次数：" + userVideoInfo.g + ", 赠送金币只能和每个女嘉宾发" + userVideoInfo.h + "条消息,充值后无限制聊天,前往充值优惠首充!"
                    chat_layout.messageLayout.setTipsMessageFontSize(12)
                    toSendMessage2(MessageBuilder.createTipsMessage(tip), true, "剩余次数：" + tip.toString(), null)
                    // The tip just sent uses g and h from this result, while what 11 inserts a
                    // second local text from sendmsg, which already holds this same result.
                    handler.sendEmptyMessage(11)
                }
            }
        })
        if (UserSession.userType() == 1) {
            //第一条消息
            if (iminfo!!.h == 0 && chatfirst_man) {

                LogUtil.d("chatfirst_man", "" + chatfirst_man)
                chat_layout.messageLayout.setTipsMessageFontSize(12)
                chat_layout.messageLayout.setTipsMessageFontColor(Color.parseColor("#FF5454"))
                if (Build.VERSION.SDK_INT >= 21) {
                    chat_layout.messageLayout.setTipsMessageBubble(getDrawable(R.drawable.chat_tip_textbg))
                }
                toSendMessage2(MessageBuilder.createTipsMessage("对方已真人认证，可放心交友，愿她是你的有缘人"), true, "对方已真人认证，可放心交友，愿她是你的有缘人", null)
                chatfirst_man = false
            }
            // The if branch also sets the hint colour as a side effect before returning the text.
            chat_layout.inputLayout.inputText.hint =
                if (userVideoInfo.a > 0) {
                    chat_layout.inputLayout.inputText.setHintTextColor(Color.parseColor("#A3A3A3"))
                    " 免费消息剩余" + userVideoInfo.a + "条"
                } else {
                    ""
                }
        } else {
            // Both warnings go out once when h is 1 and chatfirst is set, then chatfirst is
            // cleared.
            if (iminfo != null && iminfo!!.h == 1 && chatfirst) {
                chat_layout.messageLayout.setTipsMessageFontSize(12)
                chat_layout.messageLayout.setTipsMessageFontColor(Color.parseColor("#999999"))

                toSendMessage2(
                    MessageBuilder.createTipsMessage("如果对方存在广告、诱导您去其他平台等行为，请立刻右上角举报哦！"),
                    true,
                    "如果对方存在广告、诱导您去其他平台等行为，请立刻右上角举报哦！",
                    null
                )
                toSendMessage2(
                    MessageBuilder.createTipsMessage("聊天过程中请勿相信加微信、QQ、电话号码等联系方式或金钱 转账、谨防上当受骗！"),
                    true,
                    "聊天过程中请勿相信加微信、QQ、电话号码等联系方式或金钱 转账、谨防上当受骗！",
                    null
                )
                chatfirst = false
            }

            // A true j is switched off in iminfo and in the input layout after the first send.
            if (iminfo!!.j) {
                iminfo?.setJ(false)
                chat_layout.inputLayout.firstchatmsg(false)
            }
        }
        // Passes e and t, so showIntimacy returns at once when t is zero or less.
        if (userVideoInfo.e >= iminfo!!.t) {

            showIntimacy(userVideoInfo.e, iminfo!!.t)

        }
        setIntimacyView(userVideoInfo.guardLogo, userVideoInfo.e.toString() + "°C")
        LogUtil.d("getsendImMessageSuccess--亲密度--" + userVideoInfo.e.toString() + "°C")
        GuardManager.getInstance().showGuardInfo(this, userVideoInfo.guardInfo, otherId.toInt(), userVideoInfo.b)
        quickReplyWoman(true)
    }



    override fun getuploadVoiceSignSuccess(userInfo: refreshHello) {
    }


    override fun getviewContactDetailsSuccess(test: viewContactDetails) {


        // Each line is shown only for a non-null, non-empty value; the panel itself is always made
        // visible.
        if (test.a != null && test.a != "") {
            contact_phone_num.visibility = View.VISIBLE
            contact_phone_num.text = "手机号:" + test.a
        } else {
            contact_phone_num.visibility = View.GONE

        }
        if (test.b != null && test.b != "") {
            contact_wechat_num.visibility = View.VISIBLE
            contact_wechat_num.text = "微信号:" + test.b
        } else {
            contact_wechat_num.visibility = View.GONE

        }

        contact_re.visibility = View.VISIBLE
    }



    override fun hideLoading() {
        hideLoadingDialog()
    }


    /**
     * Returns null for an empty path or on any exception; otherwise the file bytes read in one
     * call into an array sized by available(), encoded with Base64.URL_SAFE.
     */
    fun imageToBase64(path: String?): String? {
        var `is`: InputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        if (TextUtils.isEmpty(path)) {
            return null
        }
        try {
            `is` = FileInputStream(path)
            //创建一个字符流大小的数组。
            data = ByteArray(`is`.available())
            //读入数组
            `is`.read(data)
            //用URL安全的格式进行编码
            result = Base64.encodeToString(data, Base64.URL_SAFE)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (null != `is`) {
                try {
                    `is`.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }


    override fun initData() {

        AppUtil.setPageState(true, 1)
        AppUtil.bindActivity(this)
    }


    /**
     * Presenters are attached before any request so their callbacks find this view. A missing
     * extra leaves otherId empty and setup continues; an id that AppUtil.parseLong turns into 0
     * finishes the page before initChatData runs. Exceptions inside the block are printed and
     * setup still continues.
     */
    override fun initView() {
        mPresenter.attachView(this)
        mHelloPresenter.attachView(this)
        mMsgPresenter.attachView(this)
        chat_layout.initDefault()
        val serializableExtra = intent.getSerializableExtra("chat_info")
        if (serializableExtra != null) {
            chatInfo = serializableExtra as ChatInfo
            if (chatInfo == null) {
                finish()
                return
            }
            try {
                otherId = chatInfo.id
                if (AppUtil.parseLong(otherId) == 0L) {
                    finish()
                    return
                }

                // Publishes the peer id through Constants so other code can tell which
                // conversation is open.
                Constants.onChatPageUserId = otherId
                Constants.updateReadUserId = otherId
                tv_nick.text = chatInfo.chatName
                Constants.chatLeftIconUrl = chatInfo.iconUrl
                val presenter = C2CChatPresenter()
                presenter.setChatInfo(chatInfo)
                chat_layout.setPresenter(presenter)
                chat_layout.setChatInfo(chatInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // isInit lets the first onResume skip a second page-info request.
        isInit = true
        hasInit = false
        updateImPageInfo()

        initChatData()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Request code 188 comes from openAlbum. The first path is set as an image message
            // right away and then replaced by the compressed image before a type 2 send; an empty
            // selection does nothing.
            if (requestCode == 188) {
                val mSelectList = PictureSelector.obtainSelectorList(data);
                var list = ErrorDisplayHelper.getPaths(mSelectList);
                if (list.size != 0) {
                    Log.e("onacsss", "" + list[0]);
                    messageInfo2 = ChatMessageInfoUtil.buildImageMessage(Uri.parse(list[0]), false);

                    compressorImage(list[0], System.currentTimeMillis().toString() + "");

                }
            }
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        back()
    }



    /**
     * Marks the IM chat state and page flags before the view is set up, and clears hasInitImInfo
     * until page info arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        IMAgent.isChatIng = true
        Constants.onChatPage = true
        isFront = true
        hasInitImInfo = false
        LogUtil.logLogic("当前聊天页面：onCreate")
        ChatPageTracker.onPageCreate()
    }


    override fun onDestroy() {
        super.onDestroy()
        Log.e("chatdestroy", "chat销毁")
        IMAgent.isChatIng = false
        friendsIconUrl = ""
        Constants.chatRightIconUrl = ""
        Constants.chatLeftIconUrl = ""
        ChatPageTracker.onPageDestroy()
        // interrupt wakes a sleeping thread, which catches InterruptedException and never posts;
        // removeMessages drops what codes already queued. Both blocks check isInitialized because
        // an early finish in initView skips initChatData.
        if (::myThread.isInitialized && ::handler.isInitialized) {
            myThread.interrupt()
            handler.removeCallbacks(myThread)
            handler.removeMessages(11)
        }

        if (::myThread2.isInitialized && ::handler.isInitialized) {
            myThread2.interrupt()
            handler.removeCallbacks(myThread2)
            handler.removeMessages(12)
        }
        if (dialog != null) {
            dialog.hide()
        }

        // Leaves the chat in the view and clears its item click listener; GiftEffectHelper.detach
        // pairs with the attach done in each onResume.
        if (chat_layout != null) {
            chat_layout.exitChat()
            chat_layout.getMessageLayout()
                .setOnItemClickListener(null as OnItemLongClickListener?)
        }
        GiftEffectHelper.detach()


    }



    override fun onPause() {
        super.onPause()
    }


    override fun onRestart() {
        super.onRestart()
        Log.e("abcddf", "Chat_onRestart")
    }


    /**
     * Page info is refreshed on every resume except the first, and banners are requested every
     * time. The gift effect helper is attached on each resume using a view id from the
     * com.zenvivik.jml resource class.
     */
    override fun onResume() {
        super.onResume()
        Constants.onChatPage = true
        if (!isInit) {
            updateImPageInfo()
        }
        isInit = false
        isFront = true
        if (clickFrinendsCircle) {//点击朋友圈再回聊天后刷新
            clickFrinendsCircle = false
            findViewById<ChatView>(R.id.chat_layout).update()//刷新适配器
        }
        ChatPageTracker.onPageResume()

        LogUtil.logLogic("当前聊天页面：onResume")
        TrackerUtils.trackEvent(
            "NEWSPAGE_STAY_TIME",
            "在消息详情页停留超过3分钟"
        )
        Log.e("chatdestroy", "onresume")
        mMsgPresenter.getBanner(bannerRequest(UserSession.getUserId(), DeviceUtil().getDeviceId(this)))

        GiftEffectHelper.attach(this, findViewById<HorizontalScrollView>(com.zenvivik.jml.R.id.screenScroll))

    }


    override fun onStart() {
        super.onStart()

    }

    /**
     * Marks the page as not in front, so incoming gift animations stop. An active hello player is
     * released and every entry in helloContentList2.a has isplay reset, then the adapter is
     * notified so play icons stop.
     */
    override fun onStop() {
        super.onStop()

        LogUtil.logLogic("当前聊天页面：onStop")

        isFront = false

        if (mDialogHelper.helloAdapter != null) {

            if (mDialogHelper.helloAdapter!!.mediaPlayer != null) {
                mDialogHelper.helloAdapter!!.mediaPlayer!!.release()
                val data = helloContentList2
                if (data != null) {
                    val list = data.a
                    if (list != null) {
                        val size = list.size
                        if (size > 0) {
                            for (itemHello in list) {
                                itemHello.isplay = false
                            }
                            mDialogHelper.helloAdapter!!.notifyDataSetChanged()
                        }
                    }
                }

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun remarkeve(event: RemarkEvent) {
        Log.e("adasda", event.remark)
        // Later shown on the card only when remarkname is not empty.
        remarknick = event.remark
    }


    fun sendwechatmsg() {
    }



    override fun sendChatUpListSuccess(test: refreshHello) {
        // Releases the hello player only when the chosen entry's b is 1 and an adapter with a
        // player exists.
        if (helloContentList != null && helloContentList!!.b == 1 && mDialogHelper.helloAdapter != null) {
            if (mDialogHelper.helloAdapter!!.mediaPlayer != null) {
                mDialogHelper.helloAdapter!!.mediaPlayer!!.release()
            }
        }
    }


    /**
     * Always shows the server message; only type 1 hides the woman's quick reply button.
     */
    override fun sendChatUpListV2Success(test: refreshHello, type: Int) {
        ToastUtils.showToast(this, this, test.msg)
        if (type == 1) {
            if (chat_layout.quickWomanReply != null){
                chat_layout.quickWomanReply.visibility = View.GONE
            }

        }
    }


    /**
     * Sends the gift to the peer as a custom message: a GiftMsg of type 3 serialized into
     * CallModel.videoGift with businessID "chatGift", action 8 and the user's id as roomId. For
     * price 2 the dialog is dismissed and a local SVGA named from title plus giftId plays, for
     * example title "ab" and id 12 give "ab12.svga".
     */
    override fun sendGiftSuccess(gold: Gold) {
        if (giftItem!!.price == 2) {
            mDialogHelper.alertDialog?.dismiss()
        }
        LogUtil.d("chatsendgift", gold.toString() + "礼物类型：" + giftItem!!.price)
        val msg = Msg(
            3, GiftMsg(
                giftItem!!.giftId, giftItem!!.name, count, "" + UserSession.getUserId(),
                UserSession.getUserNick(), otherId.toString(), "0", UserSession.getUserIcon(),
                giftItem!!.price, giftItem!!.title, UserSession.getUserGender(),
                UserSession.getUserVip(), giftItem!!.effectUrl, 0,
                1, gold.status.toString(), iminfo.tName
            )
        )

        val data = Gson().toJson(msg)

        val callModel = CallModel()
        callModel.requestUser = otherId
        callModel.businessID = "chatGift"
        callModel.duration = 0
        callModel.videoGift = data
        callModel.callType = 0
        callModel.action = 8
        callModel.roomId = UserSession.getUserId().toInt()

        if (giftItem!!.price == 2) {
            LogUtil.logLogic("播放发送的礼物动画")
            GiftAnimation.showGiftAnimation(svga_view, giftItem!!.title + giftItem!!.giftId + ".svga")
        }

        val giftMessage = ChatMessageInfoUtil.buildCustomMessage(Gson().toJson(callModel), "", null)
        // Stored in messageInfo2 and sent with isPaySuccessed false; the intimacy update request
        // follows right after.
        messageInfo2 = giftMessage
        toSendMessage2(giftMessage, false, "发送礼物消息", null)

        LogUtil.d("更新亲密度并更新守护入口")
        mPresenter.updateIntimacy(Test2(UserSession.getUserId(), AppUtil.parseLong(otherId)))
    }



    override fun start() {
    }





    override fun showLoading() {
        showLoadingDialog()
    }


    override fun showError(errorCode: Int, subCode: Int, msg: String) {
        ErrorDisplayHelper.showError(errorCode, subCode, this@ChatActivity, msg)
    }




     override fun userPackageSuccess(userMoney:UserMoney) {
    }




  /**
   * Runs the video call directly, without the debounce and r < t checks done in doVoiceOrVideo.
   */
  override fun videolook() {
      //视频拨打 下一步执行
              doVideoLogic()

     }




    /**
     * Code 6 always ends in a tip dialog whose openLiveRed button dismisses the helper's alert
     * dialog; the styled path is taken only when g_2.a(msg, "") returns true. For other codes an
     * empty msg only logs, and any other msg becomes a toast.
     */
    override fun showError2(code: Int, msg: String) {
    if(code == 6){
        if(g_2.a(msg, "")){
            val stringBuilder = msg
            val styledText = SpannableString(stringBuilder)
            // Marks characters 0..2 and 3..5 in red
            val define = ForegroundColorSpan(0xFF0000)
            styledText.setSpan(define, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            styledText.setSpan(define, 3, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            mDialogHelper.showTipDialog(this,styledText.toString(),"",object : LiveRoomDialogListener {
                override fun exitLiveRoom() { }

                override fun openLiveRed() {
                    mDialogHelper.alertDialog?.dismiss()
                }

            })

            return
        }
        mDialogHelper.showTipDialog(this,msg,"",object : LiveRoomDialogListener {
            override fun exitLiveRoom() { }

            override fun openLiveRed() {
                mDialogHelper.alertDialog?.dismiss()
            }

        })

        return

    }
        if(msg==""){
            val impageinfo = iminfo!!
          impageinfo.y
            Log.e("chataa","")
            DebugLogUtil.log()

            return

        }
        Log.e("chatcodess","${code}")

    ToastUtils.showToast(this,this, msg)
}


      override fun sureExitRoom() {
      }


    fun sureStartChat(uid: Int) {

    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatecall(event: ChatEvent) {
        Log.e("chataa","")
        DebugLogUtil.log()
    }
}
