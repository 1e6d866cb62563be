package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.bean.viewContactDetails
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import kotlinx.android.synthetic.main.activity_chat.*
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.session.UserSession
import zyxd.fish.live.manager.ErrorReporter
import zyxd.fish.live.manager.GuardManager
import zyxd.fish.live.mvp.contract.ChatPageView
import zyxd.fish.live.mvp.contract.HelloView
import zyxd.fish.live.mvp.contract.MessageContract
import zyxd.fish.live.utils.ActivityCallback
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.ChatListener
import zyxd.fish.live.utils.MessageBuilder
import zyxd.fish.live.utils.ToastUtil

/**
 * 单人聊天
 */
class ChatActivity : BaseActivity(R.layout.activity_chat), MessageContract.MessageView, ChatPageView.GiftViewListener, HelloView.ContactView, ChatListener, ActivityCallback {

    /**
     * Message handed to sendMessage2 once the send result arrives; may still be null then, and is
     * passed through unchanged.
     */
    var messageInfo2: MessageInfo? = null

    var iminfo: impageinfo? = null
    var sendmsg: LiveAct? = null

    var chatfirst = false
    var chatfirst_man = false

    @JvmField
    var otherId = ""


    override fun getsendImMessageSuccess(userVideoInfo: LiveAct) {

        iminfo?.setW(userVideoInfo.f)
        sendmsg = userVideoInfo
        // Constants.girlSendMsgCount is global, not per chat, so sends in other conversations also
        // move it toward the checks against 2 and 3 below.
        Constants.girlSendMsgCount++

        LogUtil.logLogic("女用户发的消息，新消息：${Constants.girlSendMsgCount}")

        // Only for gender 0, and only on the exact third increment of the shared counter; later
        // sends never set the flag again, so the safety tips can show at most once per reset of
        // the counter.
        if (AppUtils.getMyGender() == 0 && Constants.girlSendMsgCount == 3) {
            chatfirst = true
        }
        // iminfo is force-unwrapped from here on; this callback throws if it arrives before iminfo
        // is set, even though the line above uses a safe call.
        LogUtil.d("chatfrestc: $chatfirst--", "赠送视频金币：${userVideoInfo.i}--视频通话价格：${iminfo!!.e}")
        Log.e("chatac", userVideoInfo.d.toString())
        LogUtil.d("免费发送消息条数——:${userVideoInfo.a} 性别:${iminfo!!.h}")

        // For userType 1, the tab layout is hidden once the value in e reaches 20; it is never
        // made visible again here.
        if (UserSession.userType() == 1 && userVideoInfo.e >= 20) {
            chat_layout.tab_layout.visibility = View.GONE
        }
        iminfo!!.setR(userVideoInfo.e)

        if (UserSession.userType() == 1) {
            if (userVideoInfo.a > 0) {
                chat_layout.inputLayout.inputText.setHintTextColor(Color.parseColor("#A3A3A3"))
                chat_layout.inputLayout.inputText.hint = " 免费消息剩余" + userVideoInfo.a + "条"
            } else {
                // The pay prompt variant depends on c exceeding both b and f and on y; y of zero
                // or below picks tvpay, anything else tvpay2.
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
        // Tips below are posted only after the send succeeds, so a failed send shows just the
        // toast and report and skips the blacklist, free-coin and remaining-count tips.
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
                    // Compares the shared counter at callback time, which may already differ from
                    // its value when this send started.
                    if (Constants.girlSendMsgCount == 2) {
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

                // g equal to -1 means no remaining count; return here skips the remaining-count
                // tip and the handler message, but the code after sendMessage2 still runs because
                // it is outside this callback.
                if (userVideoInfo.g == -1L) {
                    LogUtil.d("getsendImMessageSuccess--剩余次数没有了--（" + userVideoInfo.g.toString() + "）")
                    return
                }

                LogUtil.d("getsendImMessageSuccess--剩余次数--（" + userVideoInfo.g.toString() + "）")

                if (UserSession.userType() == 1) {
                    val tip = "剩余聊天次数：" + userVideoInfo.g + ", 赠送金币只能和每个女嘉宾发" + userVideoInfo.h + "条消息,充值后无限制聊天,前往充值优惠首充!"
                    chat_layout.messageLayout.setTipsMessageFontSize(12)
                    toSendMessage2(MessageBuilder.createTipsMessage(tip), true, "剩余次数：" + tip.toString(), null)
                    // Message 11 is queued only when the remaining-count tip was posted.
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
            chat_layout.inputLayout.inputText.hint =
                if (userVideoInfo.a > 0) {
                    chat_layout.inputLayout.inputText.setHintTextColor(Color.parseColor("#A3A3A3"))
                    " 免费消息剩余" + userVideoInfo.a + "条"
                } else {
                    ""
                }
        } else {
            // Both safety tips are posted together and chatfirst is cleared, so they appear once
            // per time the flag is set.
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

            // j is cleared before firstchatmsg, so the first-chat input mode is turned off only on
            // the first successful send result.
            if (iminfo!!.j) {
                iminfo?.setJ(false)
                chat_layout.inputLayout.firstchatmsg(false)
            }
        }
        // showIntimacy runs only once e reaches the threshold t; e.g. e 30 and t 25 shows it, e 20
        // does not.
        if (userVideoInfo.e >= iminfo!!.t) {

            showIntimacy(userVideoInfo.e, iminfo!!.t)

        }
        // Label is e plus the °C suffix, e.g. e 36 gives "36°C".
        setIntimacyView(userVideoInfo.guardLogo, userVideoInfo.e.toString() + "°C")
        LogUtil.d("getsendImMessageSuccess--亲密度--" + userVideoInfo.e.toString() + "°C")
        // otherId.toInt() throws NumberFormatException while otherId is still the empty default or
        // not numeric.
        GuardManager.getInstance().showGuardInfo(this, userVideoInfo.guardInfo, otherId.toInt(), userVideoInfo.b)
        quickReplyWoman(true)
    }


    override fun getuploadVoiceSignSuccess(userInfo: refreshHello) {
    }

    override fun getviewContactDetailsSuccess(test: viewContactDetails) {


        // Empty and null contact fields are both treated as absent and hide their row; the
        // container is shown regardless.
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

}
