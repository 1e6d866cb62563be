package zyxd.fish.live.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.HorizontalScrollView
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.GiftMsg
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.HelloContentList
import com.callenia.baselibrary.bean.Msg
import com.callenia.baselibrary.bean.Test2
import com.callenia.baselibrary.bean.UserHelloContentVo
import com.callenia.baselibrary.bean.bannerRequest
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.manager.GiftAnimation
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.liteav.trtccalling.model.impl.base.CallModel
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import kotlinx.android.synthetic.main.activity_chat.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.UserSession
import zyxd.fish.live.event.RemarkEvent
import zyxd.fish.live.helper.ChatPageTracker
import zyxd.fish.live.helper.GiftEffectHelper
import zyxd.fish.live.mvp.contract.ChatPageContract
import zyxd.fish.live.mvp.contract.HelloContract
import zyxd.fish.live.mvp.contract.MessageContract
import zyxd.fish.live.trakerpoint.TrackerUtils
import zyxd.fish.live.utils.ActivityCallback
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.ChatListener
import zyxd.fish.live.utils.DeviceUtil
import zyxd.fish.live.utils.ErrorDisplayHelper
import zyxd.fish.live.utils.ToastUtils
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class ChatActivity : BaseActivity(), ChatPageContract.View, HelloContract.View, MessageContract.View,
    ActivityCallback, ChatListener {




    var isShowVideoTip = true


    var messageInfo2: MessageInfo? = null
    lateinit private var myThread: Thread
    lateinit private var myThread2: Thread
    lateinit private var handler: Handler
    var chatfirst = false
    var chatfirst_man = false
    var is_close_card = false//是否开启关闭名片
    private lateinit var chatInfo: ChatInfo

    var helloContentList2: HelloContentList? = null
    var helloContentList: UserHelloContentVo? = null
    var giftItem: GiftItem? = null
    var count = 0
    var isFront: Boolean = true

    var Auserid: Long = 0
    var Buserid: Long = 0
    private var clickFrinendsCircle = false
    private var hasInit = false
    private var hasInitImInfo = false
    private var isInit = false
    var oldDiff = 0
    private var otherId = ""
    var remarkname = ""
    var iminfo: impageinfo = impageinfo()
    private var friendsIconUrl = ""
    var remarknick = ""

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

                Constants.onChatPageUserId = otherId
                Constants.updateReadUserId = otherId
                tv_nick.text = iminfo.tName
                Constants.chatLeftIconUrl = chatInfo.iconUrl
                val presenter = C2CChatPresenter()
                presenter.setChatInfo(chatInfo)
                chat_layout.setPresenter(presenter)
                chat_layout.setChatInfo(chatInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        isInit = true
        hasInit = false
        updateImPageInfo()

        initChatData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                val mSelectList = PictureSelector.obtainMultipleResult(data);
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
        if (myThread != null) {
            myThread.interrupt()
            handler.removeCallbacks(myThread)
            handler.removeMessages(11)
        }

        if (myThread2 != null) {
            myThread2.interrupt()
            handler.removeCallbacks(myThread2)
            handler.removeMessages(12)
        }
        if (dialog != null) {
            dialog.hide()
        }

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
        remarknick = event.remark
    }

    fun sendwechatmsg() {
    }


    override fun sendChatUpListSuccess(test: refreshHello) {
        if (helloContentList != null && helloContentList!!.b == 1 && mDialogHelper.helloAdapter != null) {
            if (mDialogHelper.helloAdapter!!.mediaPlayer != null) {
                mDialogHelper.helloAdapter!!.mediaPlayer!!.release()
            }
        }
    }

    override fun sendChatUpListV2Success(test: refreshHello, type: Int) {
        ToastUtils.showToast(this, this, test.msg)
        if (type == 1) {
            if (chat_layout.quickWomanReply != null){
                chat_layout.quickWomanReply.visibility = View.GONE
            }

        }
    }

    override fun sendGiftSuccess(gold: Gold) {
        if (giftItem!!.e == 2) {
            mDialogHelper.alertDialog?.dismiss()
        }
        LogUtil.d("chatsendgift", gold.toString() + "礼物类型：" + giftItem!!.e)
        val msg = Msg(
            3, GiftMsg(
                giftItem!!.a, giftItem!!.c, count, "" + UserSession.getUserId(),
                UserSession.getUserNick(), otherId.toString(), "0", UserSession.getUserIcon(),
                giftItem!!.e, giftItem!!.f, UserSession.getUserGender(),
                UserSession.getUserVip(), giftItem!!.g, 0,
                1, gold.e.toString(), iminfo.tName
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

        if (giftItem!!.e == 2) {
            LogUtil.logLogic("播放发送的礼物动画")
            GiftAnimation.showGiftAnimation(svga_view, giftItem!!.f + giftItem!!.a + ".svga")
        }

        messageInfo2 = ChatMessageInfoUtil.buildCustomMessage(Gson().toJson(callModel), "", null)
        toSendMessage2(messageInfo2, false, "发送礼物消息", null)

        LogUtil.d("更新亲密度并更新守护入口")
        mPresenter.updateIntimacy(Test2(UserSession.getUserId(), AppUtil.parseLong(otherId)))
    }

}
