/*
 * Tracks the last incoming message and the last reply in the open chat, and asks the chat page's
 * presenter to request or report red packet task info. receiver() stores incoming messages. For a
 * reply it reports when the presenter has no red packet info yet, and also when the reply is newer
 * than the stored incoming message, which is then cleared. Both presenter calls go through
 * IMNAppUtil.getChatPage() and are skipped when that page is finished.
 */
package zyxd.fish.imnewlib.manager

import android.text.TextUtils

import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.tencent.imsdk.v2.V2TIMMessage

import zyxd.fish.imnewlib.chatpage.ChatPagePresenter
import zyxd.fish.imnewlib.util.IMNAppUtil

class RedPkgBoyHelper {
    var receiveMessage: V2TIMMessage? = null
    var answerMessage: V2TIMMessage? = null
    private var isHasAngleMsg = false
    private var isActiveTask = false
    /**
     * Requests only when Constants.chatPageUserId converts to a non-zero id.
     */
    fun init() {
        if (AppUtils.toLong(Constants.chatPageUserId) == 0.toLong()){//聊天页面sudID为空时
            return
        }
        requestRedPkgInfo()
    }

    /**
     * Skipped when AppUtils.getMyGender() returns 0 or no chat peer is set; incoming messages are
     * only stored.
     */
    fun receiver(presenter: ChatPagePresenter?, message: V2TIMMessage) {
        if (AppUtils.getMyGender() == 0) {
            return
        }
        if (TextUtils.isEmpty(Constants.chatPageUserId)) {
            return
        }
        if (AppUtils.isReceiveMessage(message)) {
            receiveMessage = message
            return
        }
        if (!AppUtils.isReplyMessage(message)) {
            return
        }
        answerMessage = message
        if (presenter != null && presenter.redPkgInfo == null) {
            reportRedPkgInfo()
        }
        if (receiveMessage == null) {
            return
        }
        // With an incoming message at t=100, a reply at t=120 reports and clears it. A second
        // reply at t=130 is not reported by this branch until a new incoming message arrives.
        if (answerMessage!!.timestamp > receiveMessage!!.timestamp) {
            //接收到回信
            receiveMessage = null
            reportRedPkgInfo()
        }
    }

    private fun requestRedPkgInfo() {
        val chatPage = IMNAppUtil.getChatPage()
        if (AppUtils.isPageFinish(chatPage)) {
            return
        }
        chatPage.presenter.requestRedPkgTask()
    }

    private fun reportRedPkgInfo() {
        val chatPage = IMNAppUtil.getChatPage()
        if (AppUtils.isPageFinish(chatPage)) {
            return
        }
        chatPage.presenter.reportRedPkgTask()
    }
}
