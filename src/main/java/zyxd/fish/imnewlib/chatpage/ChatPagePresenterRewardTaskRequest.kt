/*
 * Binds the reward-task response to a reward banner. A nonzero code, a null result or a task with
 * show false hides rewardView. Otherwise the banner is shown and filled with the title, the
 * HTML-rendered desc and the button text. Its button posts a task-guide event, and its close icon
 * hides the banner.
 */
package zyxd.fish.imnewlib.chatpage

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.bean.ImPageInfoTasksInfo
import com.callenia.baselibrary.event.EventTaskGuideEntrance
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.RequestDataBack
import org.greenrobot.eventbus.EventBus

/**
 * 文件描述：奖励任务请求回调封装
 */

class ChatPagePresenterRewardTaskRequest(
	private val rewardView: View,
	private val rewardBtn: TextView,
	private val rewardClose: ImageView,
	private val rewardName: TextView,
	private val rewardDesc: TextView,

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
		if (code != 0 || resultData == null) rewardView.gone() else {
			val data = resultData as ImPageInfoTasksInfo
			if (!data.show) rewardView.gone() else {
				rewardView.visible()
				//这里是进入任务指引
				rewardBtn.setOnClickListener {
					// Only guideId is carried; the other two fields are passed as empty strings.
					val task = EventTaskGuideEntrance(
						data.guideId, "", ""
					)
					EventBus.getDefault().post(task)
				}
				rewardClose.setOnClickListener { rewardView.gone() }
				rewardName.text = data.title ?: ""
				// An empty or missing desc leaves the text blank instead of parsing HTML.
				rewardDesc.text = if (isNoEmpty(data.desc)) Html.fromHtml(data.desc) else ""
				// The button label comes from iconUrl, and is empty when it is null.
				rewardBtn.text = data.iconUrl ?: ""
			}
		}
	}

	override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
	}

}
