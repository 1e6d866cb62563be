/*
 * Blocks repeat red-packet submits: tryBegin admits one caller, only releaseAfterFailure reopens
 * it, and success keeps it closed.
 */
package zyxd.fish.live.ui.family.dialog

/** 发送红包防重复提交：失败可重试 */
class SendRedPacketsSubmitGuard {
    var isSubmitting: Boolean = false
        private set

    fun tryBegin(): Boolean {
        if (isSubmitting) return false
        isSubmitting = true
        return true
    }

    fun releaseAfterFailure() {
        isSubmitting = false
    }

    fun markSuccess() {
        isSubmitting = true
    }
}
