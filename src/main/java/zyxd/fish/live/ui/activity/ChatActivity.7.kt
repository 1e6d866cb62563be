package zyxd.fish.live.ui.activity

import android.view.View
import com.callenia.baselibrary.bean.HelloContentListV2
import com.callenia.baselibrary.bean.UserHelloContentVo
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.bean.sendchatupHttpResultV2
import com.callenia.baselibrary.utils.LogUtil
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.session.UserSession
import zyxd.fish.live.mvp.contract.ChatPageView
import zyxd.fish.live.mvp.contract.HelloView
import zyxd.fish.live.mvp.contract.MessageContract
import zyxd.fish.live.utils.ActivityCallback
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.ChatListener
import zyxd.fish.live.utils.HelloSendCallback
import zyxd.fish.live.utils.ToastUtils

class ChatActivity : BaseActivity(), MessageContract.MessageView, ChatPageView.GiftViewListener, HelloView.ContactView, ChatListener, ActivityCallback {
    private var otherId = ""

    override fun getmyHelloContentListV2Success(userInfo: HelloContentListV2) {
        LogUtil.logWendy("打招呼列表请求结果--$userInfo")

        // An empty greeting list shows a "no data" toast instead of an empty dialog.
        if (userInfo.b.isNotEmpty()) {
            mDialogHelper.showHelloContentDialog(this, userInfo.b, object : HelloSendCallback {
                override fun SendMessage(id: String, userHelloContentVo: UserHelloContentVo) {
                    // The chosen greeting is kept in helloContentList before the request is sent.
                    helloContentList = userHelloContentVo
                    var idList = arrayListOf<Long>()
                    // The request takes a list of recipients; here it holds only the current chat
                    // partner, otherId converted to a user id.
                    idList.add(AppUtil.toUserId(otherId))
                    AppUtil.logEvent(this@ChatActivity, "click_SendBT_InSalutationBox_InMsgPage")
                    // The salutation is marked as sent in the session before the send request
                    // returns.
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

        // After a successful quick reply, its view in the chat layout is hidden so it cannot be
        // sent again from this screen.
        findViewById<ChatView>(R.id.chat_layout).quickWomanReply.visibility = View.GONE

    }
}
