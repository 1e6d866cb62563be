/*
 * Sends a gift when one is clicked. It builds a one-entry list from the gift id and count, then
 * posts it to the server with the cached user id and the fragment's otherid. The request runs on
 * the IO scheduler and delivers its result on the main thread. If the request errors,
 * RetryWithDelay decides whether to resubscribe; only a final error reaches the failure report.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.hjq.gson.factory.GsonFactory
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.ToastUtil

class GiftSendCallback(private val fragment: LiveRoomFragment) : GiftClickCallBack {
    override fun clickGift(position: Int, giftItem: GiftItem, count: Int) {
        // The list always holds exactly one "giftId:count" entry; for example, gift 12 clicked
        // with count 3 gives "12:3".
        val nums = ArrayList<String>()
        nums.add(giftItem.giftId.toString() + ":" + count)
        fragment.apiService.sendGift(SendGift(CacheData.mUserId, nums, fragment.otherid, 2)).compose(SchedulerUtils.ioToMain<HttpResult<*>>()).retryWhen(RetryWithDelay()).subscribe({ result ->
            val json = GsonFactory.getSingletonGson().toJson(result)
            // The result is serialized to JSON and reported as a send success for every response,
            // even one whose code is non-zero.
            LogUtil.reportSendGiftSuccess(json)
            // A non-zero code means the server did not accept the gift, so its msg is shown to the
            // user as a toast.
            if (result.code != 0) {
                ToastUtil.showToast(result.msg)
            }
        }) { e1 -> LogUtil.reportSendGiftFail(e1.message) }
    }
}
