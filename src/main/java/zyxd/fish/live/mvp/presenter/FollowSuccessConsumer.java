/*
 * Result callback for a follow request of FollowPresenter. Code 0 calls followSuccess, any other
 * code calls showError with code, msgCode and msg, and loading is hidden after either branch.
 * Nothing happens if the presenter's rootView is null.
 */
package zyxd.fish.live.mvp.presenter;

import com.callenia.baselibrary.bean.HttpResult;

import io.b.d.f_2;

import zyxd.fish.live.mvp.contract.FollowContract;

public final class FollowSuccessConsumer<T> implements f_2 {
    final FollowPresenter presenter;

    public FollowSuccessConsumer(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        HttpResult httpResult = (HttpResult) o;
        FollowContract.View view = (FollowContract.View) presenter.rootView;
        if (view != null) {
            if (httpResult.getCode() != 0) {
                view.showError(httpResult.getCode(), httpResult.getMsgCode(), httpResult.getMsg());
            } else {
                view.followSuccess();
            }
            view.hideLoading();
        }
    }

}
