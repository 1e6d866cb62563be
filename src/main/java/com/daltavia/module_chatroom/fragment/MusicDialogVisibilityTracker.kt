/*
 * Each show increments a counter and returns the new value as its token, and a hide clears the
 * showing flag only when it passes the latest token.
 */
package com.daltavia.module_chatroom.fragment

/**
 * 房间音乐弹窗显示令牌记录器。
 *
 * 用于避免快速重开弹窗时旧弹窗的 onHidden 回调覆盖新弹窗的显示状态。
 */
internal class MusicDialogVisibilityTracker {

    private var currentToken: Long = 0L
    private var isDialogShowing: Boolean = false

    fun isDialogShowing(): Boolean = isDialogShowing

    /**
     * 记录新弹窗显示，并返回当前显示令牌。
     */
    fun onDialogShown(): Long {
        currentToken += 1
        val token = currentToken
        isDialogShowing = true
        return token
    }

    /**
     * 记录弹窗隐藏，只有最新显示令牌对应的弹窗允许关闭状态。
     */
    fun onDialogHidden(token: Long) {
        // E.g. dialog A shows with token 1 and dialog B with token 2; A's late hide with 1 is
        // ignored, so B stays marked as showing.
        if (token == currentToken) {
            isDialogShowing = false
        }
    }
}
