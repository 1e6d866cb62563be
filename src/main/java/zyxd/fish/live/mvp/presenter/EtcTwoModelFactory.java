/*
 * Supplies EtcTwoPresenter's model: the presenter passes the shared INSTANCE at construction, and
 * each invoke call returns a new EtcTwoModel.
 */
package zyxd.fish.live.mvp.presenter;

import c.f.a.a_2;
import c.f.b.i;

import zyxd.fish.live.mvp.model.EtcTwoModel;

final class EtcTwoModelFactory extends i implements a_2 {
    public static final EtcTwoModelFactory INSTANCE = new EtcTwoModelFactory();

    EtcTwoModelFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new EtcTwoModel();
    }
}
