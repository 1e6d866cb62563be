package zyxd.fish.live.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.GuardInfo
import com.callenia.baselibrary.bean.HelloContentList
import com.callenia.baselibrary.bean.HelloContentListV2
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.UserHelloContentVo
import com.callenia.baselibrary.bean.UserVideoInfo
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.callback.CallBackObj
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.google.gson.Gson
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.liteav.trtccalling.model.impl.base.CallModel
import com.tencent.qcloud.tuicore.component.NoticeLayout
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import id.zelory.compressor.Compressor
import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.session.UserSession
import zyxd.fish.live.mvp.contract.MessageContract
import zyxd.fish.live.mvp.contract.ChatPageView
import zyxd.fish.live.mvp.contract.HelloView
import zyxd.fish.live.mvp.presenter.HelloPresenter
import zyxd.fish.live.mvp.presenter.ChatPresenter
import zyxd.fish.live.mvp.presenter.MsgPresenter
import zyxd.fish.live.utils.ChatUtils
import zyxd.fish.live.utils.ChatListener
import zyxd.fish.live.utils.ToastUtils
import zyxd.fish.live.utils.ActivityCallback
import zyxd.fish.live.utils.FileDownloadUtil
import zyxd.fish.live.utils.MessageBuilder
import zyxd.fish.live.utils.ImageLoader
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper

class ChatActivity : BaseActivity(), MessageContract.MessageView,ChatPageView.GiftViewListener,HelloView.ContactView,ChatListener, ActivityCallback {
    private var Auserid: Long = 0
    private var Buserid: Long = 0
    private lateinit var chatInfo: ChatInfo
    private var chatfirst = false
    private var chatfirst_man = false
    private var clickFrinendsCircle = false
    private var count = 0
    private var firstPressedTime: Long = 0
    private var giftItem: GiftItem? = null
    private lateinit var handler:Handler
    private var hasInit= false
    private var hasInitImInfo=false
    private var helloContentList: UserHelloContentVo? = null
    private var helloContentList2: HelloContentList? = null
    private lateinit var helloListV2: HelloContentListV2
    private var isInit: Boolean = false
    private var is_close_card = false
    private var mUserVideoInfo: UserVideoInfo? = null
    private var messageInfo2: MessageInfo? = null
    private var myThread: Thread? = null
    private var myThread2: Thread? = null
    private var oldDiff = 0
    private var sendmsg: LiveAct? = null
    private var type2: Int = 0
    internal var otherId = ""
    private var time = ""
    private var time1 = ""
    private var remarkname = ""
    private var isShowVideoTip = true
    private var isFront = true

    private val mHelloPresenter: HelloPresenter by lazy {
        HelloPresenter()
    }

    private val mPresenter: ChatPresenter by lazy {
        ChatPresenter()
    }

    private val mMsgPresenter: MsgPresenter by lazy {
        MsgPresenter()
    }

    /**
     * Built on first use; the report dialog is full width and can be cancelled.
     */
    private val mReportDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setContentView(R.layout.dialog_report).setCancelable(true).fullWidth()
            .location().create()
    }

    private val mDialogHelper: DialogHelper by lazy {
        DialogHelper()
    }

    /**
     * Placeholder page info with empty or zero fields, used until real data replaces it.
     */
    private var iminfo = impageinfo(
        0L, true, 0L, 0L, 0L, 0L, "", 0, false, 0, "", 0, 0, "", "", false, 0L, 0, 0, 0, 0, 0L,
        0, 0L, "", "", false, false, "", "", null, 0, 10, true, false, false, "", false, ArrayList<String>(), "", "", "",
        false, GuardInfo(ArrayList<String>(), "", "", 0, "", ""), false, "", "", "", true
    )
    private var friendsIconUrl = ""

    // downloads the hello tip sound and logs where it was stored
    private val mRunnable = Runnable {
        FileDownloadUtil()
        val builder = StringBuilder().append(UserSession.getFileHost())
        Log.e(
            "imutilslog",
            "下载结果" + FileDownloadUtil.download(
                builder.append(getHelloContentList()?.getC()).toString(),
                "daltavia_music",
                "tipmusic.mp3"
            ) + Environment.getExternalStorageDirectory() + "/daltavia_music/tipmusic.mp3"
        )
    }
    private var remarknick = ""
    private var isStartWhatMan = true
    private var isShowNewStr = true
    /**
     * Five quick-reply icons, in display order.
     */
    private val mQuickReplyList = intArrayOf(
        R.mipmap.talk_icon_reply1, R.mipmap.talk_icon_reply2,
        R.mipmap.talk_icon_reply3, R.mipmap.talk_icon_reply4,
        R.mipmap.talk_icon_reply5
    )

    /**
     * Leaves the chat page: marks the conversation read, clears the global chat-page markers, then
     * either returns to the main page or just finishes.
     */
    private fun back() {
        // The read state is updated in the cached conversation and then set on the conversation
        // itself.
        IMAgent.updateCacheConversationRead(otherId, 1)
        IMAgent.setRead(otherId)
        // Cleared before leaving so that other code no longer treats this user's chat as open.
        Constants.onChatPageUserId = ""
        Constants.onChatPage = false
        // When the page was opened from a notification there may be no activity to return to, so
        // the main page is opened instead of simply finishing.
        if (AppUtils.isFromNotify(intent)) {
            IMAgent.recycle()
            AppUtil.toMainPage(this@ChatActivity, true)
        } else {
            finish()
        }
    }

    /**
     * Fills the profile card in the notice bar from im; a null im leaves the card untouched.
     */
    private fun chatCardDetailsView(im: impageinfo?) {
        if (im == null) {
            return
        }
        // The card is forced to stay visible and its text is drawn in red (#FF5454).
        val noticeLayout: NoticeLayout = findViewById<ChatView>(R.id.chat_layout).noticeLayout
        noticeLayout.alwaysShow(true)
        noticeLayout.content.text = im.getG()
        noticeLayout.content.setTextColor(Color.parseColor("#FF5454"))
        noticeLayout.contentNoticeBg.setOnClickListener {
            // The risk link is read at click time; an empty link makes the click do nothing.
            val refutesRumors = im.getRefutesRumors()
            if (TextUtils.isEmpty(refutesRumors)) {
                return@setOnClickListener
            }
            AppUtil.openWebPage(this@ChatActivity, refutesRumors, "风险提示")
        }
        // With no remark name, the remark is fetched asynchronously and the card falls back to the
        // chat name when the result is null or empty.
        if (TextUtils.isEmpty(remarkname)) {
            AppUtil.getRemarkName(chatInfo.id.toLong(), chatInfo.chatName, object : CallBackObj {
                override fun onBack(o: Any?) {
                    LogUtil.d(
                        "备注昵称--",
                        "id= " + chatInfo.id + "--remarkNick= " + getRemarknick() + "--it= " + o
                    )
                    // The result is cast to String, so the callback is expected to deliver a
                    // String or null.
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
        // The age is shown with a "岁" suffix, e.g. 25 becomes "25岁".
        noticeLayout.getcardage().text = im.getK().toString() + "岁"
        noticeLayout.getcardsig().text = im.getO()
        noticeLayout.getchat_notice_cardlin().setOnClickListener {
            ChatUtils.openUserPage(this@ChatActivity, AppUtil.parseUserId(otherId))
        }
        // Closing records the closed state before hiding the card row.
        noticeLayout.card_close.setOnClickListener {
            set_close_card(true)
            noticeLayout.getchat_notice_cardlin().visibility = View.GONE
        }
        if (im.isSuperUser()) {
            noticeLayout.cardPrivilege.visibility = View.VISIBLE
        } else {
            noticeLayout.cardPrivilege.visibility = View.GONE
        }
        // This holds the view hidden after the gender branch: cardCharacter when the gender is 0,
        // the city view otherwise.
        val cardCharacter: TextView
        // Gender 0 shows only the city; any other gender shows hometown, job and character, each
        // hidden when empty.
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
        // This runs last, so it overrides any visibility set inside the branch for the same view.
        cardCharacter.visibility = View.GONE
    }

    private fun chatHelloClick() {
        findViewById<ImageView>(R.id.chat_helloic).setOnClickListener {
            toSendImMessage(0)
        }
    }

    /**
     * Routes an outgoing message by its extra text: "[图片]" is an image, "[语音]" is voice, and
     * anything else, including null, is sent as text.
     */
    private fun chatLayoutSendMsgType(tag: String, info: MessageInfo) {
        val extra = info.extra
        if (extra == "[图片]") {
            LogUtil.d(tag, "发送图片消息")
            // An image with a local path is compressed first and sent from the compression
            // coroutine; without a path it is sent straight away.
            if (info.dataPath != null) {
                compressorImage(info.dataPath, "" + System.currentTimeMillis())
                return
            }
            toSendImMessage(2)
            return
        }
        if (extra == "[语音]") {
            LogUtil.d(tag, "发送语音消息")
            // A voice message is refused while a video or voice call is in progress; any other
            // calling state falls through and the message is still sent.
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
     * Compression runs off the main thread and the send step is posted back to Dispatchers.Main,
     * so UI work in toSendImMessage stays on the main thread.
     */
    private fun compressorImage(path: String, fileName: String) {
        try {
            GlobalScope.launch {
                Compressor.compress(this@ChatActivity, File(path))
                withContext(Dispatchers.Main) {
                    toSendImMessage(2)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires the contact exchange panel: buttons 2 and 3 send a "chatcontact" custom message with
     * action 10 or 11 to the other user.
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
            // The phone number and the WeChat number are copied together, separated by one space.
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
}
