/*
 * Only the exit event does any work. It calls kickedLiveRoomUser with the cached user id,
 * mAnchorId, mOtherId and -1, runs the call on IO, delivers the result on the main thread and
 * retries through RetryWithDelay.
 */
package zyxd.fish.live.utils

import android.util.Log
import com.callenia.baselibrary.bean.muteLiveRoomUserReq
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.data.CacheData

class DialogHelperShowLiveManageListener(
    private val mHelper: DialogHelper,
    private val mAnchorId: Long,
    private val mOtherId: Long
) : LiveRoomListener {
    override fun openLiveRed() {}
    override fun exitLiveRoom() {
        mHelper.apiService.kickedLiveRoomUser(
            muteLiveRoomUserReq(
                CacheData.mUserId,
                mAnchorId, mOtherId, -1
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe(
                { httpResult ->
                    Log.e("kickedLiveRoomUser", httpResult.toString())
                    // Both outcomes show the server message, but only code 0 also dismisses the
                    // dialog. Errors that remain after retrying show the throwable's message.
                    if (httpResult.code == 0) {
                        ToastUtil.showToast(httpResult.msg)
                        mHelper.dialog?.dismiss()
                    } else {
                        ToastUtil.showToast(httpResult.msg)
                    }
                }) { throwable -> ToastUtil.showToast(throwable.message) }
    }
}
