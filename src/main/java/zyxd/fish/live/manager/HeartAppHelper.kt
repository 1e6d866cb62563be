/*
 * Sends an app heartbeat for the logged-in user, paced by an interval the server returns.
 * uploadStartApp is driven by a running count. While StartAppManager's heartUploadState is 1, it
 * switches that state to 2 and schedules one heartbeat one second later. After that, it sends a
 * heartbeat whenever the count is a multiple of heartTime. requestHeart skips when the current
 * activity is finished, or when the inactivity window has passed. Each successful response resets
 * heartTime and TotalTime and stores a location timestamp.
 */
package zyxd.fish.live.manager

import com.callenia.baselibrary.bean.HeartTime
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.daltavia.frame.utils.ActivityUtils
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.ui.family.FamilyChatActivity

// APP心跳接口，按心跳间隔上传
class HeartAppHelper {
    /**
     * Measured in the same units as uploadStartApp's timeCount. It falls back to 5 when a request
     * fails or when the response carries no value.
     */
    private var heartTime = 5//心跳间隔
    /**
     * A window in seconds measured from CacheData.touchHomeTime; 0 or less turns the check off.
     */
    private var TotalTime: Long = 0

    private fun requestHeart() {
        // 上次TOUCH_HOME_TIME判断为防止后台长时间有界面但已没有运行的情况
        if (AppUtils.isPageFinish(
                ZyBaseAgent.getActivity()
            )
        )//判断界面是否有效，无效则不请求
        {
            return
        }
        // Example: with TotalTime 600 and touchHomeTime 700 s ago, 700000 > 600000 ms, so no
        // heartbeat is sent.
        if (TotalTime <= 0 || System.currentTimeMillis() - CacheData.touchHomeTime <= TotalTime * 1000) {
            // Page type is 2 only when the top activity is FamilyChatActivity; any other activity,
            // or none, gives 0.
            val pageType = ActivityUtils.getTopActivity()?.let {
                when (it) {
                    is FamilyChatActivity -> 2
                    else -> 0
                }
            } ?: 0
            RequestManager.uploadHeart(
                zyxd.fish.live.data.CacheData.mUserId,
                pageType,
                null,
                object : RequestBack() {
                    override fun onFail(msg: String, code: Int, type: Int) {
                        super.onFail(msg, code, type)
                        heartTime = 5
                    }

                    override fun onSuccess(`object`: Any, msg: String, code: Int, type: Int) {
                        super.onSuccess(`object`, msg, code, type)
                        val heartTimeBean = `object` as? HeartTime
                        val heartTimeTmp = heartTimeBean?.a ?: 5
                        heartTime = heartTimeTmp // 使用服务端返回的心跳间隔
                        // The field c, when present, becomes the new window used by the time check
                        // above.
                        heartTimeBean?.c?.let { setTotalTime(it) }
                        val timeStamp = heartTimeBean?.d

                        // The server value is treated as seconds and stored in milliseconds.
                        if (timeStamp != null) SpUtils2.putLong(
                            SpKey.KEY_LOCATION_TIME,
                            timeStamp * 1000
                        )
                    }
                }
            )
        }
    }

    fun setTotalTime(totalTime: Long) {
        TotalTime = totalTime
    }

    fun uploadStartApp(timeCount: Int) {
        // A user id of 0 means no logged-in user, so no heartbeat is sent.
        if (zyxd.fish.live.data.CacheData.mUserId == 0L) return
        if (StartAppManager.getInstance().heartUploadState == 1) {
            StartAppManager.getInstance().heartUploadState = 2
            ZyBaseAgent.HANDLER.postDelayed({ requestHeart() }, 1000)
            return
        }
        // Example: with heartTime 5, counts 5, 10 and 15 send a heartbeat, while 6 through 9 do
        // not.
        if (timeCount % heartTime == 0) {
            requestHeart()
        }
    }
}
