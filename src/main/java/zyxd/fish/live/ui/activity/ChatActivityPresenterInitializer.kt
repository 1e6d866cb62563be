/*
 * Function object that returns a new ChatPresenter on every invocation.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.mvp.presenter.ChatPresenter

/**
 * ChatPresenter 初始化器
 */
internal object ChatActivityPresenterInitializer : () -> ChatPresenter {
    override fun invoke(): ChatPresenter {
        return ChatPresenter()
    }
}
