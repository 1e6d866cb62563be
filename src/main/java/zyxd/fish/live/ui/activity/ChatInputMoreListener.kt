/*
 * Runs when the chat input panel's more-action is tapped, sending the current user's id through
 * sendUser. If iminfo.isPayWarn is set and the user has not paid, PayChecker runs instead, and
 * ChatPayCallback sends the same request later.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.Constants
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit
import zyxd.fish.live.cache.UserSession
import zyxd.fish.live.manager.PayChecker
import zyxd.fish.live.mvp.bean.User

/**
 * 标题: 聊天页底部按钮发送用户信息
 */

internal class ChatInputMoreListener(private val activity: ChatActivity) : InputMoreActionUnit.OnActionClickListener() {
    override fun onClick() {
        super.onClick()
        // The flag is set before the payment check, so it stays true even when sending is
        // deferred.
        Constants.onChatPage = true
        if (activity.iminfo!!.isPayWarn) {
            if (!UserSession.hasPaid()) {
                PayChecker.check(ChatPayCallback(activity))
                return
            }
        }
        val request = User()
        request.id = UserSession.userId
        activity.mPresenter.sendUser(request)
    }
}
