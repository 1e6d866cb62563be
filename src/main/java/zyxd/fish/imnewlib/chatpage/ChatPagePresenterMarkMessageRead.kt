package zyxd.fish.imnewlib.chatpage

import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import zyxd.fish.imnewlib.util.IMNAppUtil

/**
 * Marks a history batch as read, optionally logging each message's flags and content first, then
 * handing every message not sent by the current user to IMNAppUtil.setMessagePeerRead.
 */
internal suspend fun CoroutineScope.markMessageRead(
	presenter: ChatPagePresenter,
	messages: List<V2TIMMessage>,
) {
	// Throws if the scope is cancelled, so nothing is logged or marked.
	ensureActive()
	if (ConfigValue.isOpenLog) {
		for (v2TimMessage in messages) {
			LogUtil.d(
				presenter.tag,
				"当前的消息信息历史记录的规则：${v2TimMessage.isSelf}--${v2TimMessage.isRead}--${v2TimMessage.isPeerRead}"
			)
			LogUtil.d(
				presenter.tag,
				"当前的消息信息历史记录的规则：${AppUtils.getContent(v2TimMessage)}"
			)
		}
	}

	val callMessage = ArrayList<V2TIMMessage>()
	for (v2TIMMessage in messages) {
		if (!v2TIMMessage.isSelf) {
			callMessage.add(v2TIMMessage)
		}
	}
	IMNAppUtil.setMessagePeerRead(callMessage)
}
