/*
 * Resumes a suspended getConversation call with the conversation, possibly null, or with an
 * IMException holding the SDK's code and description.
 */
package com.daltavia.pins_imbase.helper

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.daltavia.pins_imbase.exception.IMException
import kotlinx.coroutines.CancellableContinuation

internal class GetConversationCallback(
        private val cont: CancellableContinuation<Result<V2TIMConversation?>>,
) : V2TIMValueCallback<V2TIMConversation> {

    override fun onSuccess(conversation: V2TIMConversation?) {
        // Skipped once the caller's coroutine is cancelled, so a late reply does nothing.
        if (!cont.isActive) return
        cont.resume(Result.success(conversation)) {}
    }

    override fun onError(code: Int, desc: String?) {
        if (!cont.isActive) return
        cont.resume(Result.failure(IMException(code, desc))) {}
    }
}
