/*
 * Success callback for EtcTwoPresenter's user auth info request. The HttpResult is logged under
 * the getUserAuthInfo tag and split by code. Code 0 sends the data as UserAuthInfoRespond to
 * getUserAuthInfoSuccess, while a nonzero code such as 1 reaches showError with the server's code,
 * msgCode and msg.
 */
package zyxd.fish.live.mvp.presenter;

import com.callenia.baselibrary.bean.HttpResult;
import com.callenia.baselibrary.bean.UserAuthInfoRespond;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.LogUtil;

import io.b.d.f_2;

import zyxd.fish.live.mvp.contract.EtcTwoContractView;

public final class EtcTwoUserAuthInfoConsumer<T> implements f_2 {
    final EtcTwoPresenter presenter;

    public EtcTwoUserAuthInfoConsumer(EtcTwoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        HttpResult httpResult = (HttpResult) o;
        EtcTwoContractView.VerifyView view = (EtcTwoContractView.VerifyView) presenter.rootView;
        if (view != null) {
            LogUtil.d("getUserAuthInfo", httpResult.toString());
            if (httpResult.getCode() != 0) {
                view.showError(httpResult.getCode(), httpResult.getMsgCode(), httpResult.getMsg());
            } else {
                view.getUserAuthInfoSuccess((UserAuthInfoRespond) httpResult.getData());
            }
            // Runs after both branches, so the overlay always closes once a view is present.
            MyLoadViewManager.getInstance().close();
        }
    }
}
