/*
 * Sends a chosen quick-reply greeting for ChatActivity. SendMessage2 first marks quick-reply
 * sending in UserSession, then wraps the peer's id as a one-element recipient list. It passes that
 * list with the greeting and text ids to the activity's presenter through sendChatUp with type 1.
 * SendMessage does nothing.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.UserHelloContentVo
import com.callenia.baselibrary.bean.sendchatupHttpResultV2

import zyxd.fish.live.session.UserSession
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.HelloSendCallback

class ChatActivityQuickReplyCallback(
    private val listener: ChatActivityQuickReplyClickListener
) : HelloSendCallback {
    
    override fun SendMessage(id: String, userHelloContentVo: UserHelloContentVo) {}
    
    override fun SendMessage2(id: String, textid: String) {
        UserSession.setQuickReplySending(true)
        val otherId = ArrayList<Long>().apply {
            this.add(AppUtil.parseLong(listener.activity.otherId))
        }
        val response = sendchatupHttpResultV2(
            UserSession.getMyId(),
            otherId,
            id,
            textid,
            0,
            false
        )
        listener.activity.mPresenter.sendChatUp(response, 1)
    }
}
