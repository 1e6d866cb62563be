/*
 * Function object that builds a fresh HelloPresenter each time it is invoked.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.mvp.presenter.HelloPresenter

/**
 * HelloPresenter 初始化器
 */
internal object ChatActivityHelloPresenterInitializer : () -> HelloPresenter {
    override fun invoke(): HelloPresenter {
        return HelloPresenter()
    }
}
