package com.callenia.baselibrary.web.game

/**
 * 用于 downloadBundleResumeOnce 中 continuation.resume 的取消回调，不做任何处理
 */
internal object ResumeOnceHandler : (Throwable) -> Unit {
    /**
     * A no-op is enough, because a cancelled continuation needs no cleanup of the resumed value.
     */
    override fun invoke(it: Throwable) {}
}
