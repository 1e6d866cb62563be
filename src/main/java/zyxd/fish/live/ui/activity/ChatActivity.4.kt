package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.bean.HelloContentListV2
import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.bean.sendImMessageRequest
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.google.android.material.tabs.TabLayout
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import java.util.UUID
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.callback.AccountCallback
import zyxd.fish.live.callback.ResultCallback
import zyxd.fish.live.data.UserSession
import zyxd.fish.live.mvp.contract.ChatPageView
import zyxd.fish.live.mvp.contract.HelloView
import zyxd.fish.live.mvp.contract.MessageContract
import zyxd.fish.live.utils.ActivityCallback
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.ChatListener
import zyxd.fish.live.utils.MessageBuilder
import zyxd.fish.live.utils.ShownFlagUtil

class ChatActivity : BaseActivity(), MessageContract.MessageView, ChatPageView.GiftViewListener, HelloView.ContactView, ChatListener,
    ActivityCallback {
    private lateinit var chatInfo: ChatInfo
    private var clickFrinendsCircle = false // 点击了朋友圈
    private var helloListV2: HelloContentListV2? = null
    private lateinit var myThread2: Thread
    private var otherId = ""
    private var isStartWhatMan = false
    private val mQuickReplyList: IntArray

    // 快速回复view 初始话
    private fun quickReplyInit() {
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
        if (intimacyId <= 0) {
            return
        }
        val context = this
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
}
