/*
 * Provides HotPresenter's model: INSTANCE is handed over in HotPresenter's constructor, and invoke
 * returns a new HotModel on each call.
 */
package zyxd.fish.live.mvp.presenter;

import c.f.a.a_2;
import c.f.b.i;

import zyxd.fish.live.mvp.model.HotModel;

final class HotModelFactory extends i implements a_2 {
    public static final HotModelFactory INSTANCE = new HotModelFactory();


    HotModelFactory() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return new HotModel();
    }
}
