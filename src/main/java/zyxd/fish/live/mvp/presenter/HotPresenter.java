/*
 * Presenter for HotContract.View that sets up its model from HotModelFactory.INSTANCE on
 * construction. HotListConsumer and HotErrorConsumer use its rootView to report results.
 */
package zyxd.fish.live.mvp.presenter;

import c.e_2;
import c.f.a.a_2;
import c.f.b.s;
import c.f.b.u;
import c.f_2;
import c.i.i;

import zyxd.fish.live.base.BasePresenter;
import zyxd.fish.live.mvp.contract.HotContract;
import zyxd.fish.live.mvp.contract.HotContractPresenter;

public final class HotPresenter extends BasePresenter<HotContract.View> implements HotContractPresenter {
    // model 委托属性的反射信息
    static final i[] modelProperties;
    // 懒加载的 model
    public final e_2 model;


    static {
        // One entry describing the model property, whose descriptor names a getModel method
        // returning HotModel.
        i[] properties = new i[]{(i) u.a(new s(u.a(HotPresenter.class), "model", "getModel()Lzyxd/fish/live/mvp/model/HotModel;"))};
        modelProperties = properties;
    }

    public HotPresenter() {
        this.model = f_2.a((a_2) HotModelFactory.INSTANCE);
    }
}
