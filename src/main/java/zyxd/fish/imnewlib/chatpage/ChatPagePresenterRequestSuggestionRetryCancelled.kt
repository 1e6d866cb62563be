/*
 * Logs under the presenter's tag that the retry request was cancelled and stops.
 */
package zyxd.fish.imnewlib.chatpage

import com.callenia.baselibrary.utils.LogUtil

/**
 *文件描述：重试请求被取消日志
 */

internal class ChatPagePresenterRequestSuggestionRetryCancelled(
	private val presenter: ChatPagePresenter
) : () -> Unit {
	override fun invoke() {
		LogUtil.d(presenter.tag, "重试请求已被取消，停止执行")
	}
}
