/*
 * Factory function object that creates a new HomePresenter each time it is invoked.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.mvp.presenter.HomePresenter

internal object HomeActivityPresenterFactory : Function0<HomePresenter?> {
    override fun invoke(): HomePresenter {
        return HomePresenter()
    }
}
