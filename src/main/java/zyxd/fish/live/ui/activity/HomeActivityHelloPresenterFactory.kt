/*
 * Factory function object that creates a fresh HelloPresenter each time it is invoked.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.mvp.presenter.HelloPresenter

internal object HomeActivityHelloPresenterFactory : Function0<HelloPresenter?> {
     override fun invoke(): HelloPresenter {
        return HelloPresenter()
    }
}
