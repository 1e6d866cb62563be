/*
 * Handles the result of one suggested-reply content request and retries it when the result code is
 * non-zero. Each result first checks the presenter's cancellation flag. A success resets the
 * shared retry counter and, when the token matches the presenter's cached token, marks it used
 * before passing the result on. A failing code schedules executeSuggestionRequest again on a
 * main-thread Handler after retryIntervalSeconds, reusing the same IntRef so the count carries
 * across attempts.
 */
package zyxd.fish.imnewlib.chatpage

import android.os.Handler
import android.os.Looper
import com.callenia.baselibrary.callback.CallBackAny
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.RequestDataBack
import kotlin.jvm.internal.Ref

/**
 * 建议回复重试回调
 */
internal class SuggestionRetryCallback(
    private val resultBack: CallBackAny?,
    private val presenter: ChatPagePresenter,
    private val currentRetryCount: Ref.IntRef,
    private val token: String, // 记录原始token用于重试检查
    private val maxRetryCount: Int,
    private val retryIntervalSeconds: Int
) : RequestDataBack {
    
    /**
     * A transport-level failure is reported once with the presenter's generic error text and is
     * never retried, unlike a non-zero code in onSuccess.
     */
    override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
        resultBack?.onBack(code, presenter.suggestionLoadError, customData)
    }
    
    override fun onSuccess(
        resultData: Any?,
        msg: String?,
        tipsMsg: String?,
        code: Int,
        msgCode: Int?,
        customData: Any?,
        customFlag: Int
    ) {
        // 检查请求是否已取消
        if (presenter.isSuggestionRequestCancelled) {
            presenter.logIfEnabled { LogUtil.d(presenter.tag, "建议回复请求已取消，不处理结果") }
            return
        }
        if (code == 0) {
            // 请求成功
            currentRetryCount.element = 0 // 重置计数器
            
            // 检查当前使用的 token 是否是自动加载缓存中的 token，如果是则标记为已使用
            val cachedToken = presenter.cachedSuggestionTokenRsp
            if (cachedToken != null && token == cachedToken.a) {
                presenter.markTokenAsUsed()
                presenter.logIfEnabled { LogUtil.d(presenter.tag, "建议回复请求成功，已清除自动加载缓存中的 token") }
            }
            
            resultBack?.onBack(code, msg, resultData)
        } else {
            // 请求失败，检查是否需要重试
            if (currentRetryCount.element < maxRetryCount && !presenter.isSuggestionRequestCancelled) {
                currentRetryCount.element++
                // 使用主线程 Handler 进行延迟重试
                presenter.currentSuggestionRequestHandler = Handler(Looper.getMainLooper())
                // The delay is in milliseconds, so a retryIntervalSeconds of 3 waits 3000 ms;
                // cancellation is checked again when the delay ends because it may have been set
                // during the wait.
                presenter.currentSuggestionRequestHandler?.postDelayed({
                    // 再次检查是否已取消
                    if (!presenter.isSuggestionRequestCancelled) {
                        presenter.executeSuggestionRequest(
                            presenter, token,
                            resultBack,
                            currentRetryCount,
                            maxRetryCount,
                            retryIntervalSeconds
                        )
                    } else {
                        presenter.logIfEnabled { LogUtil.d(presenter.tag, "建议回复请求已取消，取消重试") }
                    }
                }, (retryIntervalSeconds * 1000L))
            } else {
                // 达到最大重试次数或已取消，返回失败
                if (!presenter.isSuggestionRequestCancelled) {
                    resultBack?.onBack(code, msg, customData)
                }
            }
        }
    }
}
