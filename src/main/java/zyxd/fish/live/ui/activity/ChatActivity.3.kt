package zyxd.fish.live.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.DisplayManager
import com.daltavia.pins_common.utils.GlideEngine
import com.callenia.baselibrary.utils.LogUtil
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.mvp.contract.ChatPageView
import zyxd.fish.live.mvp.contract.HelloView
import zyxd.fish.live.mvp.contract.MessageContract
import zyxd.fish.live.session.UserSession
import zyxd.fish.live.utils.ActivityCallback
import zyxd.fish.live.utils.ChatListener
import zyxd.fish.live.utils.ChatUtils
import zyxd.fish.live.utils.DebugLogUtil
import zyxd.fish.live.utils.LiveRoomDialogListener
import zyxd.fish.live.utils.MessageBuilder
import zyxd.fish.live.utils.PictureCacheEngine
import zyxd.fish.live.utils.PictureHelper
import zyxd.fish.live.utils.encodeUserId

class ChatActivity : BaseActivity(), MessageContract.MessageView, ChatPageView.GiftViewListener,
    HelloView.ContactView, ChatListener, ActivityCallback {


    var otherId: String = ""
    var iminfo: impageinfo? = null

    private val itemClickListener = object : MessageBaseHolder.OnItemClickListener {

        // Videos open the file dialog; every other media type, including a null URL, is passed to
        // BigGalleryActivity under the "pic" extra.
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
                    // The flag is set before the intimacy check, so it is raised even when the
                    // album is never opened.
                    Constants.onChatPage = true

                    // Photo sending is gated on intimacy: when r is below the unlock threshold u,
                    // only the tip dialog is shown and the album never opens; r == u already
                    // allows sending. Throws if iminfo has not been loaded yet.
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
                        // Returning here means the album opens only on a later tap once the tip
                        // flag no longer equals "1"; the dialog's onResult does nothing itself.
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
        // The avatar radius is given in dp and converted to pixels for the current screen density.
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
                // Messages typed before iminfo arrives are dropped silently; the branches below
                // dereference iminfo with !! and depend on this early return.
                if (iminfo == null) {
                    return
                }
                // Runs before the gender and version branches, so every outgoing message,
                // including the failed low-version one, goes through setMessageInfo2 first.
                setMessageInfo2(messageInfo)

                // false when the other side's version cannot receive private messages
                if (iminfo!!.b) {
                    //同性发消息，免费次数逻辑

                    if (UserSession.getGender() == iminfo?.h ) {

                        // Same-gender sends are checked in order: free count a first, then balance
                        // f against price c. Only when both fail is the tip shown and the message
                        // never sent. With a = 0, f = 5, c = 10 the tip appears.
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
                    // Status 3 makes the user's own message appear as failed locally; a second
                    // system text then explains why, so the peer never gets either.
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
                // The nickname is clickable only once otherId is set; the left avatar below has no
                // such guard and opens the page even with an empty id.
                if (!TextUtils.isEmpty(otherId)) {
                    ChatUtils.openUserPage(
                        this@ChatActivity,
                        otherId.encodeUserId()
                    )
                }
            }
        })
        // Opens the "more" panel as soon as listeners are wired, so the gift, photo, voice and
        // video actions are visible right away.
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
        findViewById<ImageView>(R.id.chat_intmacy_img).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (iminfo == null) {
                    return
                }
                var intimacy = iminfo!!.r.toString()
                // Throws if iminfo.z is null, because the intimacy dialog needs the other side's
                // avatar.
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

    private fun openAlbum() {

        Constants.onChatPage = true
        // The picker opens only from requestSuccess, so it needs both camera and storage
        // permission to be granted first.
        com.f.a.a.a.c_2.a(this, object : com.f.a.a.a.a.d_2 {
            override fun requestSuccess() {
                val cameraDisabled = PictureHelper.isCameraDisabled()
                // When the camera is disabled, the camera entry is hidden in the picker instead of
                // failing on capture. The result returns to onActivityResult with request code
                // 188.
                com.luck.picture.lib.e_2.a(this@ChatActivity).a(1).b(1).c().b(!cameraDisabled).a(true).b()
                    .a(GlideEngine.createGlideEngine())
                    .a(PictureCacheEngine.create()).d(188)
            }
        }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")


    }
}
