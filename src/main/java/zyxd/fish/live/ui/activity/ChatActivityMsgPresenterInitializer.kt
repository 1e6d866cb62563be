/*
 * Function object that returns a new MsgPresenter on every invocation.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.mvp.presenter.MsgPresenter

/**
 * MsgPresenter 初始化器
 */
internal object ChatActivityMsgPresenterInitializer : () -> MsgPresenter {
    override fun invoke(): MsgPresenter {
        return MsgPresenter()
    }
}
