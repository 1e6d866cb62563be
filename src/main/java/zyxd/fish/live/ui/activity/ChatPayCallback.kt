/*
 * Called back by PayChecker from ChatInputMoreListener; it sends a User request holding only the
 * current user's id through the chat presenter.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.callback.PayCallback
import zyxd.fish.live.cache.UserSession
import zyxd.fish.live.mvp.bean.User

/**
 * 标题: 聊天页检查支付回调
 */

internal class ChatPayCallback(private val activity: ChatActivity) : PayCallback {

    override fun onCallback() {
        val request = User()
        request.id = UserSession.userId
        activity.mPresenter.sendUser(request)
    }
}
