package zyxd.fish.live.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import java.util.Arrays
import zyxd.fish.live.R
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.HelloContract
import zyxd.fish.live.mvp.contract.MsgContract
import zyxd.fish.live.mvp.presenter.ChatPresenter
import zyxd.fish.live.mvp.presenter.HelloPresenter
import zyxd.fish.live.mvp.presenter.MsgPresenter
import zyxd.fish.live.utils.ActivityCallback
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.ChatListener
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.MessageBuilder
import zyxd.fish.live.utils.PreferenceDelegate
import zyxd.fish.live.utils.ToastUtils
import zyxd.fish.live.session.UserSession
import zyxd.fish.live.call.CallLauncher
import zyxd.fish.live.base.BaseActivity

class ChatActivity : BaseActivity(), MsgContract.View, ChatContract.View, HelloContract.View, ChatListener,
    ActivityCallback {

    private var myThread: Thread? = null
    private var myThread2: Thread? = null
    private var firstPressedTime: Long = 0

    // 是否显示新贵提示
    private var isShowNewStr = false
    val mHelloPresenter: HelloPresenter by lazy { HelloPresenter() }
    val mPresenter: ChatPresenter by lazy { ChatPresenter() }
    private val mMsgPresenter: MsgPresenter by lazy { MsgPresenter() }
    val mReportDialog: AlertDialog by lazy { AlertDialog(this) }
    val mDialogHelper: DialogHelper by lazy { DialogHelper(this) }

    private lateinit var handler: Handler


    // 融云信息
    var iminfo: impageinfo? = null

    @JvmField
    var otherId: String = ""

    var sendmsg: LiveAct? = null

    private fun initChatData() {

        // 快捷回复
        quickReplyInit()

        // 备注引导
        val boolean = UserSession.showRemarkTip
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

        handler = object : Handler() {
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                LogUtil.logLogic(msg?.what.toString())
                if (msg != null) {
                    if (msg.what == 11) {
                        val strMsg =
                            "剩余聊天次数：" + sendmsg?.g + ", 赠送金币只能和每个女嘉宾发" + sendmsg?.h + "条消息,充值后无限制聊天,前往充值优惠首充!"
                        val message =
                            V2TIMManager.getMessageManager().createTextMessage(strMsg)
                        // 插入消息到本地
                        toInsertC2CLocalMsgStorage(
                            message,
                            "剩余聊天次数---$strMsg",
                            null
                        )
                    }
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

    fun doVideoLogic() {
        Constants.onChatPage = true
        CallLauncher.startVideo(this, AppUtil.userIdOf(otherId))
    }

    private fun doVoiceLogic() {
        Constants.onChatPage = true
        CallLauncher.startVoice(this, AppUtil.userIdOf(otherId))
    }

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
                val list = Arrays.asList(info.rew.split(*arrayOf<String>()))
                if (list != null && list.isNotEmpty()) {
                    val strList = list[0]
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

}
