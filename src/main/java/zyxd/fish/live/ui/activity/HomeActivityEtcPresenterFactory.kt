/*
 * Factory function object that creates a fresh EtcPresenter each time it is invoked.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.mvp.presenter.EtcPresenter

internal object HomeActivityEtcPresenterFactory : Function0<EtcPresenter?> {
   override fun invoke(): EtcPresenter {
        return EtcPresenter()
    }
}
