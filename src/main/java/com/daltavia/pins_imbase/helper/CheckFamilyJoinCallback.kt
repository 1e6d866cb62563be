/*
 * Turns the SDK's joined-group-list reply into a Result for a suspended caller, telling whether
 * one family ID is among the joined groups; onSuccess or onError resumes the continuation once.
 */
package com.daltavia.pins_imbase.helper

import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.daltavia.pins_imbase.exception.IMException
import kotlinx.coroutines.CancellableContinuation

internal class CheckFamilyJoinCallback(
        private val cont: CancellableContinuation<Result<Int?>>,
        private val familyId: String?,
) : V2TIMValueCallback<MutableList<V2TIMGroupInfo?>?> {

    override fun onSuccess(list: MutableList<V2TIMGroupInfo?>?) {
        // A null list entry matches only when familyId is also null, which IMManager rules out
        // before this callback is created.
        val isJoined = list.orEmpty().find { it?.groupID == familyId } != null
        if (!cont.isActive) return
        when {
            isJoined -> cont.resume(Result.success(0)) {}
            else -> cont.resume(Result.failure(IMException(-1))) {}
        }
    }

    override fun onError(code: Int, desc: String?) {
        if (!cont.isActive) return
        cont.resume(Result.failure(IMException(code, desc))) {}
    }
}
