/*
 * Handles the price report response: a nonzero code shows msg as a centered toast and stops, and a
 * failure toasts msg. Otherwise a SingleRespond result is toasted and an EventPriceSetting of type
 * 4 for the current chat user is posted.
 */
package zyxd.fish.imnewlib.chatpage

import com.callenia.baselibrary.bean.SingleRespond
import com.callenia.baselibrary.event.EventPriceSetting
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.TUIToastUtil
import com.callenia.baselibrary.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class ChatPagePresenterPriceReportCallback : RequestDataBack {

	override fun onSuccess(
		resultData: Any?,
		msg: String?,
		tipsMsg: String?,
		code: Int,
		msgCode: Int?,
		customData: Any?,
		customFlag: Int
	) {
		if (code != 0) {
			TUIToastUtil.toastShortCenterMessage(msg)
			return
		}
		if (resultData is SingleRespond) {
			ToastUtil.showToast(resultData.toString())
		}
		// Posted on every zero-code success, even when the result is not a SingleRespond.
		EventBus.getDefault().post(
			EventPriceSetting(
				AppUtils.toLong(Constants.chatPageUserId),
				4, null
			)
		)
	}

	override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
		ToastUtil.showToast(msg)
	}
}
