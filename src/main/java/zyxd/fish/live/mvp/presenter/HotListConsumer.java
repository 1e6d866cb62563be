/*
 * Delivers a HotPresenter list response when a view is attached. Code 0 passes the data as an
 * AnchorList to hotListSuccess, any nonzero code goes to showError with code, msgCode and msg, and
 * hideLoading runs afterwards in both cases.
 */
package zyxd.fish.live.mvp.presenter;

import com.callenia.baselibrary.bean.AnchorList;
import com.callenia.baselibrary.bean.HttpResult;

import io.b.d.f_2;

import zyxd.fish.live.mvp.contract.HotContract;

public final class HotListConsumer<T> implements f_2 {
    final HotPresenter presenter;

    public HotListConsumer(HotPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        HttpResult httpResult = (HttpResult) o;
        HotContract.View view = (HotContract.View) presenter.rootView;
        if (view != null) {
            if (httpResult.getCode() != 0) {
                view.showError(httpResult.getCode(), httpResult.getMsgCode(), httpResult.getMsg());
            } else {
                view.hotListSuccess((AnchorList) httpResult.getData());
            }
            view.hideLoading();
        }
    }
}
