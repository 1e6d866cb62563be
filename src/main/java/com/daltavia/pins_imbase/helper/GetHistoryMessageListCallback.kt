/*
 * Resumes a suspended history-message request with the SDK's message list or an IMException, and
 * reports each outcome through LogUtil under the IMManager tag.
 */
package com.daltavia.pins_imbase.helper

import com.callenia.baselibrary.utils.LogUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.daltavia.pins_imbase.exception.IMException
import kotlinx.coroutines.CancellableContinuation

internal class GetHistoryMessageListCallback(
    private val cont: CancellableContinuation<Result<MutableList<V2TIMMessage?>?>>
) : V2TIMValueCallback<MutableList<V2TIMMessage?>?> {

    override fun onSuccess(list: MutableList<V2TIMMessage?>?) {
        if (cont.isActive) {
            // Passing null installs no cancellation handler for this resumption.
            cont.resume(Result.success(list), null)
        }
        // The success log is reported even when the caller was already cancelled and nothing was
        // resumed.
        LogUtil.reportLog("IMManager", "获取历史消息列表成功")
    }

    override fun onError(code: Int, desc: String) {
        LogUtil.reportLog("IMManager", "获取历史消息列表失败：code:$code, desc:$desc")
        if (cont.isActive) {
            cont.resume(Result.failure(IMException(code, desc)), null)
        }
    }
}
