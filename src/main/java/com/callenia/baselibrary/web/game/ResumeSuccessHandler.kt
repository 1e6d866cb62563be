/*
 * Being an object, one stateless instance serves every caller.
 */
package com.callenia.baselibrary.web.game

/**
 * continuation.resume 的取消回调，不做任何处理。
 */
internal object ResumeSuccessHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
