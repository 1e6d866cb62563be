/*
 * Failure handler for HotPresenter. When rootView is present it hides loading and shows an error
 * with codes 0, 0 and text from the throwable's message; otherwise the failure passes silently.
 */
package zyxd.fish.live.mvp.presenter;

import c.f.b.h;

import io.b.d.f_2;

import zyxd.fish.live.mvp.contract.HotContract;

public final class HotErrorConsumer<T> implements f_2 {
    final HotPresenter presenter;

    public HotErrorConsumer(HotPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;

        HotContract.View view = (HotContract.View) presenter.rootView;
        if (view != null) {
            view.hideLoading();
            view.showError(0, 0, h.a(throwable.getMessage(), (Object) ""));
        }
    }
}
