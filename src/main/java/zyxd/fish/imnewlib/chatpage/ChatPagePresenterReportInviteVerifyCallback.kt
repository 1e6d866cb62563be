/*
 * Shows the server's msg as a toast whenever the invite verify report returns, whatever its code;
 * failures show nothing.
 */
package zyxd.fish.imnewlib.chatpage

import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.ToastUtil

class ChatPagePresenterReportInviteVerifyCallback : RequestDataBack {

	override fun onSuccess(
		resultData: Any?,
		msg: String?,
		tipsMsg: String?,
		code: Int,
		msgCode: Int?,
		customData: Any?,
		customFlag: Int
	) {
		ToastUtil.showToast(msg)
	}

	override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
	}
}
