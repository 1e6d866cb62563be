/*
 * Connects the IM SDK local-history lookup to the presenter: fetched messages start user-info
 * setup in a coroutine bound to the lifecycle owner, while an error falls back to requesting fresh
 * user info for chatUserId.
 */
package zyxd.fish.imnewlib.chatpage

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.launch

internal class ChatPagePresenterLocalHistoryMsgCallback(
	private val lifecycleOwner: LifecycleOwner,
	private val presenter: ChatPagePresenter,
	private val chatUserId: String,
) : V2TIMValueCallback<List<V2TIMMessage>> {
	override fun onSuccess(messageList: List<V2TIMMessage>) {
		lifecycleOwner.lifecycleScope.launch {
			presenter.startInitUserInfoData(messageList, chatUserId, lifecycleOwner)
		}
	}

	override fun onError(code: Int, desc: String) {
		presenter.requestNewUserInfo(chatUserId)
	}

}
