/*
 * Lets the shared JavaScript bridge object receive, or drop, the page-action target it forwards
 * calls to.
 */
package com.callenia.baselibrary.base

import com.callenia.baselibrary.callback.CallbackWebAction

interface IJsFace {
    fun setWebUiActionProxy(actionProxy: CallbackWebAction?)
}
