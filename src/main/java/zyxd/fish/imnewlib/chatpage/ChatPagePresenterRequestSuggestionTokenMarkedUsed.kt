/*
 * Logs that automatic message loading finished and the suggestion request token is marked used.
 */
package zyxd.fish.imnewlib.chatpage

import com.callenia.baselibrary.utils.LogUtil

/**
 *发送话术请求凭证已使用日志
 */

internal class ChatPagePresenterRequestSuggestionTokenMarkedUsed(
	private val presenter: ChatPagePresenter
) : () -> Unit {
	override fun invoke() {
		LogUtil.d(presenter.tag, "自动加载消息完成，标记话术请求凭证为已使用")
	}
}
