/*
 * Sorts raw SDK integer codes into results. Two codes count as started and two as unsupported. Any
 * other code is an init error, and every result keeps the code.
 */
package com.callenia.msa.impl

import com.callenia.msa.api.MsaFailure
import com.callenia.msa.api.MsaSdkResult

object LowMsaResultMapper {
    fun map(code: Int): MsaSdkResult {
        return when (code) {
            1008610, 1008614 -> MsaSdkResult.Started(code)
            1008611, 1008612 -> MsaSdkResult.Failed(MsaFailure.UNSUPPORTED, code)
            else -> MsaSdkResult.Failed(MsaFailure.SDK_INIT_ERROR, code)
        }
    }
}
