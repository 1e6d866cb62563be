/*
 * Handles gift actions started from a web page in a chat context: sending one chosen gift
 * directly, or opening the full gift panel for a receiver. Both paths first fetch chat page info
 * for the receiver, may show a pay-warning dialog, and then fetch the gift list. The shared
 * `loading` flag keeps a second panel request from starting while one is in flight. After each
 * asynchronous step, `isCurrentActivity` is checked again so that nothing is shown on a page that
 * has closed or moved to the background.
 */
package zyxd.fish.live.web

import android.app.Activity

import com.callenia.baselibrary.bean.Gift
import com.callenia.baselibrary.bean.GiftListInfo
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheDataUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.TUIToastUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.RequestBack
import com.callenia.baselibrary.utils.http.RequestManagerNew

import zyxd.fish.imnewlib.gift.IMGiftAgent
import zyxd.fish.live.manager.MyDialogManager

object WebChatGiftHelper {

    /**
     * Guards only the panel path (`show` and `loadGiftPanel`); `send` neither reads nor sets it.
     */
    private var loading = false

    /**
     * Silently ignores non-positive ids or counts, and calls from an activity that is not the
     * foreground one.
     */
    fun send(activity: Activity, receiverId: Long, giftId: Int, count: Int) {
        if (receiverId <= 0L || giftId <= 0 || count <= 0 || !isCurrentActivity(activity)) {
            return
        }
        RequestManagerNew.getChatPageBaseInfo(
            QuickTipsRequest(AppUtils.getUserId(), receiverId, 3),
            null,
            0,
            object : RequestBack() {
                override fun onSuccess(data: Any?, msg: String?, code: Int, subCode: Int) {
                    if (!isCurrentActivity(activity) || data !is impageinfo) {
                        return
                    }
                    // With a pay warning, the gift is sent only from the `forbidGift` dialog
                    // callback; it is skipped when `forbidSendGift` is already set.
                    if (data.isPayWarn && !CacheDataUtils.forbidSendGift) {
                        MyDialogManager.forbidGift {
                            sendSelectedGift(activity, receiverId, data.tName, giftId, count)
                        }
                    } else {
                        sendSelectedGift(activity, receiverId, data.tName, giftId, count)
                    }
                }
            }
        )
    }

    private fun sendSelectedGift(
        activity: Activity,
        receiverId: Long,
        receiverName: String?,
        giftId: Int,
        count: Int
    ) {
        if (!isCurrentActivity(activity)) {
            return
        }
        RequestManagerNew.requestGiftListNew(
            receiverId, null, 0,
            object : RequestBack() {
                override fun onSuccess(data: Any?, msg: String?, code: Int, subCode: Int) {
                    if (!isCurrentActivity(activity) || data !is GiftListInfo) {
                        return
                    }
                    // A backpack entry matches by type and must have a positive expire time and
                    // create time and a count of exactly 1.
                    val recentGift = data.recentGifts?.firstOrNull {
                        it.type == giftId &&
                                it.expireTime > 0L &&
                                it.count == 1 &&
                                it.createTime > 0L
                    }
                    // Backpack gifts go out one at a time. For example, with giftId 5, count 3 and
                    // a matching backpack entry, the call stops here even if hotGifts also holds
                    // type 5.
                    if (recentGift != null && count != 1) {
                        TUIToastUtil.toastShortCenterMessage("背包礼物每次只能赠送一个")
                        return
                    }
                    // Without a backpack match, the gift is the first entry of type giftId with
                    // count 0, searched in hot, then new, then luxury lists; null lists are
                    // skipped.
                    val gift = recentGift ?: listOfNotNull(data.hotGifts, data.newGifts, data.luxuryGifts)
                        .flatten()
                        .firstOrNull { it.type == giftId && it.count == 0 }
                    if (gift == null) {
                        TUIToastUtil.toastShortCenterMessage("礼物不存在或已失效")
                        return
                    }
                    IMGiftAgent().sendGiftDirect(activity, gift, count, receiverId.toString(), receiverName)
                }
            }
        )
    }

    /**
     * Refuses while a panel request is loading or while `Constants.showGiftDialog` is set.
     */
    fun show(activity: Activity, receiverId: Long) {
        if (receiverId <= 0L || !isCurrentActivity(activity) || loading || Constants.showGiftDialog) {
            return
        }
        loading = true
        RequestManagerNew.getChatPageBaseInfo(
            QuickTipsRequest(AppUtils.getUserId(), receiverId, 3),
            null,
            0,
            object : RequestBack() {
                override fun onSuccess(data: Any?, msg: String?, code: Int, subCode: Int) {
                    // Cleared before `loadGiftPanel` is called, because that method returns early
                    // while `loading` is true.
                    loading = false
                    if (!isCurrentActivity(activity) || data !is impageinfo) {
                        return
                    }
                    if (data.isPayWarn && !CacheDataUtils.forbidSendGift) {
                        MyDialogManager.forbidGift {
                            loadGiftPanel(activity, receiverId, data.tName)
                        }
                    } else {
                        loadGiftPanel(activity, receiverId, data.tName)
                    }
                }

                override fun onFail(msg: String?, code: Int, subCode: Int) {
                    loading = false
                    if (isCurrentActivity(activity)) {
                        ToastUtil.showToast(msg)
                    }
                }
            }
        )
    }

    /**
     * Sets `loading` again for the gift-list request and clears it on both success and failure.
     */
    private fun loadGiftPanel(activity: Activity, receiverId: Long, receiverName: String?) {
        if (!isCurrentActivity(activity) || loading || Constants.showGiftDialog) {
            return
        }
        loading = true
        RequestManagerNew.requestGiftListNew(
            receiverId,
            null,
            0,
            object : RequestBack() {
                override fun onSuccess(data: Any?, msg: String?, code: Int, subCode: Int) {
                    loading = false
                    // `showGiftDialog` is checked again, because a panel may have opened while the
                    // request was in flight.
                    if (!isCurrentActivity(activity) || Constants.showGiftDialog || data !is GiftListInfo) {
                        return
                    }
                    IMGiftAgent().show(activity, data, receiverId.toString(), receiverName, 0)
                }

                override fun onFail(msg: String?, code: Int, subCode: Int) {
                    loading = false
                    if (isCurrentActivity(activity)) {
                        ToastUtil.showToast(msg)
                    }
                }
            }
        )
    }

    /**
     * True only when the page is not finishing and is the same instance that `ZyBaseAgent` reports
     * as current.
     */
    private fun isCurrentActivity(activity: Activity): Boolean {
        return !AppUtils.isPageFinish(activity) &&
                ZyBaseAgent.getActivity() === activity
    }
}
