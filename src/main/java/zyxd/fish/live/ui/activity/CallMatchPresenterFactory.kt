package zyxd.fish.live.ui.activity

import zyxd.fish.live.mvp.presenter.matchPresenter

/**
 * Builds CallMatchActivity's presenter for its lazy delegate: a new matchPresenter on every call.
 */
internal object CallMatchPresenterFactory : () -> matchPresenter {
    override fun invoke(): matchPresenter {
        return matchPresenter()
    }
}
