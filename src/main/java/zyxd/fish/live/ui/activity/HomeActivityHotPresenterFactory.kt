/*
 * Factory function object that creates a fresh HotPresenter each time it is invoked.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.mvp.presenter.HotPresenter

internal object HomeActivityHotPresenterFactory : Function0<HotPresenter?> {
 override fun invoke(): HotPresenter {
        return HotPresenter()
    }
}
