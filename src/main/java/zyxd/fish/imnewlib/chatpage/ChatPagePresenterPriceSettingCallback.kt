/*
 * Opens a price picker once PriceSettingInfo arrives, with the list chosen by the event's type.
 * Type 1 shows normalItems with mode as picker kind 1, and type 2 shows vipItems with status as
 * picker kind 3, both for the current chat user id. Other types, other results and failures do
 * nothing.
 */
package zyxd.fish.imnewlib.chatpage

import com.callenia.baselibrary.bean.PriceSettingInfo
import com.callenia.baselibrary.event.EventPriceSetting
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.view.PickerHelper

internal class ChatPagePresenterPriceSettingCallback(private val event: EventPriceSetting) : RequestDataBack {

	override fun onSuccess(
		resultData: Any?, msg: String?, tipsMsg: String?, code: Int, msgCode: Int?,
		customData: Any?, customFlag: Int
	) {
		if (resultData !is PriceSettingInfo) return
		when(event.type) {
			1 -> {
				PickerHelper().show(1, resultData.normalItems.toMutableList(), resultData.mode, AppUtils.toLong(Constants.chatPageUserId))
			}
			2 -> {
				PickerHelper().show(3, resultData.vipItems.toMutableList(), resultData.status, AppUtils.toLong(Constants.chatPageUserId))
			}
			else -> {

			}
		}
	}

	override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
	}
}
