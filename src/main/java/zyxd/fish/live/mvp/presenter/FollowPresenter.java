/*
 * Loads the home follow list for FollowContract.View. requestHomeFollow shows loading, gets the
 * observable from the model, maps it with ResultMapper and subscribes a success handler and an
 * error handler, storing the disposable through addDisposable. Both handlers look up rootView when
 * they fire, not at request time, so a view cleared in the meantime receives nothing.
 */
package zyxd.fish.live.mvp.presenter;

import c.e_2;
import c.f.a.a_2;
import c.f.b.h;
import c.f.b.s;
import c.f.b.u;
import c.f_2;
import c.i.i;

import com.callenia.baselibrary.bean.AnchorList;
import com.callenia.baselibrary.bean.HomeFollow;
import com.callenia.baselibrary.bean.HttpResult;

import io.b.b.b_2;
import io.b.d.g_2;

import zyxd.fish.live.base.BasePresenter;
import zyxd.fish.live.mvp.contract.FollowContract;
import zyxd.fish.live.mvp.contract.FollowContractPresenter;
import zyxd.fish.live.mvp.model.FollowModel;
import zyxd.fish.live.net.function.ResultMapper;

public final class FollowPresenter extends BasePresenter<FollowContract.View> implements FollowContractPresenter {
    // model 委托属性的反射信息
    static final i[] modelProperties;
    // 懒加载的 model
    private final e_2 model;


    /**
     * Casts what the model field yields to FollowModel; the constructor sets that field up from
     * FollowModelFactory.INSTANCE.
     */
    public final FollowModel getModel() {
        return (FollowModel) this.model.a();
    }

    public final void requestHomeFollow(HomeFollow homeFollow) {
        h.b(homeFollow, "homeFollow");
        FollowContract.View view = (FollowContract.View) this.rootView;
        if (view != null) {
            view.showLoading();
        }
        b_2 disposable = this.getModel().homeFollow(homeFollow).a((g_2) (new ResultMapper())).a((io.b.d.f_2) (new io.b.d.f_2() {
            @Override
            public final void accept(Object o) {
                HttpResult httpResult = (HttpResult) o;
                FollowContract.View view = (FollowContract.View) FollowPresenter.this.rootView;
                if (view != null) {
                    // Code 0 is the only success case. Any other code is handed to showError with
                    // the server's code, msgCode and msg.
                    if (httpResult.getCode() != 0) {
                        view.showError(httpResult.getCode(), httpResult.getMsgCode(), httpResult.getMsg());
                    } else {
                        // The list's getE() value and the list itself are passed together, so the
                        // data must be an AnchorList or the cast throws.
                        view.homeFollowSuccess(((AnchorList) httpResult.getData()).getE(), (AnchorList) httpResult.getData());
                    }
                    view.hideLoading();
                }
            }
        }), (io.b.d.f_2) (new io.b.d.f_2() {
            @Override
            public final void accept(Object o) {
                Throwable throwable = (Throwable) o;
                FollowContract.View view = (FollowContract.View) FollowPresenter.this.rootView;
                if (view != null) {
                    // Loading is hidden before the error is shown, the reverse of the success
                    // path.
                    view.hideLoading();
                    view.showError(0, 0, h.a(throwable.getMessage(), (Object) ""));
                }
            }
        }));
        h.a(disposable, "disposable");
        this.addDisposable(disposable);
    }

    static {
        i[] properties = new i[]{(i) u.a(new s(u.a(FollowPresenter.class), "model", "getModel()Lzyxd/fish/live/mvp/model/FollowModel;"))};
        modelProperties = properties;
    }

    public FollowPresenter() {
        this.model = f_2.a((a_2) FollowModelFactory.INSTANCE);
    }
}
