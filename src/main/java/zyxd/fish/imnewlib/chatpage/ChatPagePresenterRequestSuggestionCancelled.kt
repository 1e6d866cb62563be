/*
 * Logs under the presenter's tag that the suggestion request was cancelled and stops.
 */
package zyxd.fish.imnewlib.chatpage

import com.callenia.baselibrary.utils.LogUtil

/**
 * 文件描述：推荐请求取消日志
 */

internal class ChatPagePresenterRequestSuggestionCancelled(
	private val presenter: ChatPagePresenter
) : () -> Unit {
	override fun invoke() {
		LogUtil.d(presenter.tag, "推荐请求已被取消，停止执行")
	}
}
