/*
 * Handles the quick-hello config response by caching a MyHelloContentCfg result on the presenter's
 * view, then passing it to loadQuickHelloGirl with flags derived from targetHelper and a stored
 * per-user preference. A null helper, any other result type or a failure changes nothing.
 */
package zyxd.fish.imnewlib.chatpage

import com.callenia.baselibrary.bean.MyHelloContentCfg
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.QuickHelloHelper
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.SpUtils

internal class ChatPagePresenterLoadQuickHelleGirlCallback(
	private val targetHelper: QuickHelloHelper?,
	private val presenter: ChatPagePresenter,
	private val chatType: Int,
) : RequestDataBack {

	override fun onSuccess(
		resultData: Any?,
		msg: String?,
		tipsMsg: String?,
		code: Int,
		msgCode: Int?,
		customData: Any?,
		customFlag: Int
	) {
		if (resultData == null || resultData !is MyHelloContentCfg || targetHelper == null) return

		val view = presenter.view
		view?.cacheQuickHelloData(chatType, resultData, targetHelper!!)

		AppUtils.testCode(resultData)
		val uploadHello = targetHelper!!.isUploadHello(resultData)
		if (uploadHello) {
			val condition = targetHelper!!.isCondition(resultData)
			// chatType 1 reads the Freely key and any other type reads the Girl key; the user id
			// suffix keeps each account's stored choice separate.
			val saveKey = if (chatType == 1) {
				"quickHelloFreelyKey${AppUtils.getUserId()}"
			} else {
				"quickHelloGirlKey${AppUtils.getUserId()}"
			}
			val rememberStatus = SpUtils.getBoolean(saveKey, false)
			// The stored choice takes effect only when condition also holds: stored true with
			// condition false still passes false.
			presenter.view?.loadQuickHelloGirl(
				resultData, targetHelper!!, rememberStatus && condition, uploadHello, condition, chatType
			)
		} else {
			presenter.view?.loadQuickHelloGirl(
				resultData,
				targetHelper!!,
				false,
				uploadHello,
				false,
				chatType
			)
		}
	}

	override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {}
}
