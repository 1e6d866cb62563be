/*
 * Success callback for EtcTwoPresenter's certification info request. It logs the HttpResult and
 * then routes by code: 0 passes the data, cast to certifiInfo, to certifiInfoSuccess, and any
 * other code goes to showError with code, msgCode and msg.
 */
package zyxd.fish.live.mvp.presenter;

import com.callenia.baselibrary.bean.HttpResult;
import com.callenia.baselibrary.bean.certifiInfo;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.LogUtil;

import io.b.d.f_2;

import zyxd.fish.live.mvp.contract.EtcTwoContractView;

public final class EtcTwoCertifiInfoConsumer<T> implements f_2 {
    final EtcTwoPresenter presenter;

    public EtcTwoCertifiInfoConsumer(EtcTwoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        HttpResult httpResult = (HttpResult) o;
        EtcTwoContractView.VerifyView view = (EtcTwoContractView.VerifyView) presenter.rootView;
        if (view != null) {
            LogUtil.d("certifiInfo", httpResult.toString());
            if (httpResult.getCode() != 0) {
                view.showError(httpResult.getCode(), httpResult.getMsgCode(), httpResult.getMsg());
            } else {
                view.certifiInfoSuccess((certifiInfo) httpResult.getData());
            }
            // The overlay closes after either branch, but only when a view is attached. A null
            // rootView skips logging, both callbacks and the close.
            MyLoadViewManager.getInstance().close();
        }
    }
}
