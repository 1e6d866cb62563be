/*
 * Handles the response to a suggested-reply token request and, when a usable token arrives, starts
 * the content request with retry through the presenter. Any failure, including an empty token,
 * ends in resultBack with the presenter's generic error text. When sceneType is 3, the token
 * object is also cached on the presenter before the content request.
 */
package zyxd.fish.imnewlib.chatpage

import com.callenia.baselibrary.bean.GetSuggestionTokenRsp
import com.callenia.baselibrary.callback.CallBackAny
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.RequestDataBack

/**
 * 获取建议回复 token 回调
 */
internal class SuggestionTokenCallback(
    private val resultBack: CallBackAny?,
    private val presenter: ChatPagePresenter,
    private val sceneType: Int
) : RequestDataBack {
    
    override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
        // 如果获取 token 失败，也返回失败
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
        if (code == 0 && resultData != null) {
            // The cast throws ClassCastException if resultData is any other type.
            val tokenRsp = resultData as GetSuggestionTokenRsp
            // 检查 token 是否有效
            if (tokenRsp.a.isNullOrEmpty()) {
                // 如果获取 token 失败，也返回失败
                resultBack?.onBack(code, presenter.suggestionLoadError, null)
                // Stops here so no content request is made; code is 0, yet resultBack still gets
                // the error text and null data.
                return
            }
            
            // 当 sceneType 为 3 时，缓存 token 对象，用于自动加载
            if (sceneType == 3) {
                // The cached object lets SuggestionRetryCallback later recognise this token by its
                // a field and mark it used.
                presenter.cacheSuggestionTokenRsp(tokenRsp)
                presenter.logIfEnabled { LogUtil.d(presenter.tag, "缓存话术请求凭证对象用于自动加载: ${tokenRsp.a}") }
            }
            
            // 获取 token 成功后，使用 a、b、c 字段发送查询请求
            // 使用递归重试机制
            presenter.requestSuggestionContentByTokenWithRetry(
                tokenRsp.a,
                tokenRsp.b,
                tokenRsp.c,
                resultBack
            )
        } else {
            // 获取 token 失败，也返回失败
            resultBack?.onBack(code, presenter.suggestionLoadError, customData)
        }
    }
}
