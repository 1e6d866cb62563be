/*
 * Error callback for an EtcTwoPresenter request. When the presenter's rootView is non-null, it
 * closes the shared loading overlay and then shows an error with codes 0, 0 and text from the
 * throwable's message. With no view it does nothing.
 */
package zyxd.fish.live.mvp.presenter;

import c.f.b.h;

import com.callenia.baselibrary.loading.MyLoadViewManager;

import io.b.d.f_2;

import zyxd.fish.live.mvp.contract.EtcTwoContractView;

public final class EtcTwoAuthErrorConsumer<T> implements f_2 {
    final EtcTwoPresenter presenter;

    public EtcTwoAuthErrorConsumer(EtcTwoPresenter presenter) {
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
