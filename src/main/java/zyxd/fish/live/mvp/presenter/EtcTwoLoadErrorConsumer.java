/*
 * Handles a failed EtcTwoPresenter request by casting its argument to Throwable. If the
 * presenter's rootView exists, the loading overlay is closed before showError receives codes 0, 0
 * and the throwable's message. Otherwise the failure is dropped and the overlay stays open.
 */
package zyxd.fish.live.mvp.presenter;

import c.f.b.h;

import com.callenia.baselibrary.loading.MyLoadViewManager;

import io.b.d.f_2;

import zyxd.fish.live.mvp.contract.EtcTwoContractView;

public final class EtcTwoLoadErrorConsumer<T> implements f_2 {
    final EtcTwoPresenter presenter;

    public EtcTwoLoadErrorConsumer(EtcTwoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        EtcTwoContractView.VerifyView view = (EtcTwoContractView.VerifyView) presenter.rootView;
        if (view != null) {
            MyLoadViewManager.getInstance().close();
            view.showError(0, 0, h.a(throwable.getMessage(), (Object) ""));
        }
    }

}
