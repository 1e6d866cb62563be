// The MSA OAID layer's start-up result: started (the OAID comes later through the callback) or failed, with the SDK's code.
package com.callenia.msa.api

sealed class MsaSdkResult {
    /** True when no supplier callback is to be waited for. */
    abstract val terminal: Boolean

    data class Started(val sdkCode: Int) : MsaSdkResult() {
        override val terminal: Boolean get() = false
    }

    data class Failed(val reason: MsaFailure, val sdkCode: Int?) : MsaSdkResult() {
        override val terminal: Boolean get() = true
    }
}
