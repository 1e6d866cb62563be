/*
 * Resumes a suspended request with the joined groups' IDs as a set, or with an IMException.
 */
package com.daltavia.pins_imbase.helper

import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.daltavia.pins_imbase.exception.IMException
import kotlinx.coroutines.CancellableContinuation

internal class GetJoinedGroupIdsCallback(
    private val cont: CancellableContinuation<Result<Set<String>>>
) : V2TIMValueCallback<MutableList<V2TIMGroupInfo?>?> {

    override fun onSuccess(list: MutableList<V2TIMGroupInfo?>?) {
        // Null entries and null or blank IDs are dropped, and repeats merge, so IDs a, null, a
        // blank one and a again give just {a}.
        val ids = list.orEmpty()
            .mapNotNull { it?.groupID }
            .filter { it.isNotBlank() }
            .toSet()
        if (!cont.isActive) return
        cont.resume(Result.success(ids)) {}
    }

    override fun onError(code: Int, desc: String?) {
        if (!cont.isActive) return
        cont.resume(Result.failure(IMException(code, desc))) {}
    }
}
