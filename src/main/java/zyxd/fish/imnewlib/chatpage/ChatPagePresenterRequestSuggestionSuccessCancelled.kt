/*
 * Logs that a suggestion success callback arrived after cancellation, so its result is not
 * handled.
 */
package zyxd.fish.imnewlib.chatpage

import com.callenia.baselibrary.utils.LogUtil

/**
 * 文件描述：推荐请求成功回调取消日志
 */

internal class ChatPagePresenterRequestSuggestionSuccessCancelled(
	private val presenter: ChatPagePresenter
) : () -> Unit {
	override fun invoke() {
		LogUtil.d(presenter.tag, "推荐请求成功回调时已被取消，不处理结果")
	}
}
