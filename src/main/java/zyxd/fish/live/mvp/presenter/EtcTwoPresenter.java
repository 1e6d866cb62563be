/*
 * Presenter for EtcTwoContractView.VerifyView whose model comes from EtcTwoModelFactory.INSTANCE
 * at construction. The EtcTwo consumer classes read its rootView to deliver results.
 */
package zyxd.fish.live.mvp.presenter;

import c.e_2;
import c.f.a.a_2;
import c.f.b.s;
import c.f.b.u;
import c.f_2;
import c.i.i;

import zyxd.fish.live.base.BasePresenter;
import zyxd.fish.live.mvp.contract.EtcTwoContract;
import zyxd.fish.live.mvp.contract.EtcTwoContractView;
import zyxd.fish.live.mvp.model.EtcTwoModel;

public final class EtcTwoPresenter extends BasePresenter<EtcTwoContractView.VerifyView> implements EtcTwoContract {
    // model 委托属性的反射信息
    static final i[] modelProperties;
    // 懒加载的 model
    private final e_2 model;


    /**
     * Casts what the model field yields to EtcTwoModel.
     */
    public final EtcTwoModel getModel() {
        return (EtcTwoModel) this.model.a();
    }

    static {
        // Holds one entry for the model property. Its descriptor text mirrors getModel's name and
        // its EtcTwoModel return type exactly.
        i[] properties = new i[]{(i) u.a(new s(u.a(EtcTwoPresenter.class), "model", "getModel()Lzyxd/fish/live/mvp/model/EtcTwoModel;"))};
        modelProperties = properties;
    }

    public EtcTwoPresenter() {
        this.model = f_2.a((a_2) EtcTwoModelFactory.INSTANCE);
    }
}
