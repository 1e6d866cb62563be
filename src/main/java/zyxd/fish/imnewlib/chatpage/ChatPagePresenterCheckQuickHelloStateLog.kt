/*
 * Logs the quick-hello state result and the milliseconds elapsed since startTime, as two separate
 * lines under the presenter's tag.
 */
package zyxd.fish.imnewlib.chatpage

import com.callenia.baselibrary.utils.LogUtil

/**
 *检查快捷招呼状态日志
 */

internal class ChatPagePresenterCheckQuickHelloStateLog(
	private val presenter: ChatPagePresenter,
	private val resultData: Any?,
	private val startTime: Long,
) : () -> Unit {
	override fun invoke() {
		LogUtil.print(
			presenter.tag, "当前的快捷招呼状态啊,结果：$resultData"
		)
		LogUtil.print(
			presenter.tag,
			"当前的快捷招呼状态啊：time:${System.currentTimeMillis() - startTime}"
		)
	}
}
