/*
 * Error callback for FollowPresenter. With a non-null rootView it hides loading first and then
 * shows an error with codes 0, 0 and the throwable's message. With no view the error is ignored.
 */
package zyxd.fish.live.mvp.presenter;

import c.f.b.h;

import io.b.d.f_2;

import zyxd.fish.live.mvp.contract.FollowContract;

public final class FollowErrorConsumer<T> implements f_2 {
    final FollowPresenter presenter;

    public FollowErrorConsumer(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        FollowContract.View view = (FollowContract.View) presenter.rootView;
        if (view != null) {
            view.hideLoading();
            view.showError(0, 0, h.a(throwable.getMessage(), (Object) ""));
        }
    }

}
