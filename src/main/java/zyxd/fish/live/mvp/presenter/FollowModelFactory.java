/*
 * Gives FollowPresenter its model: the presenter passes INSTANCE at construction, and every invoke
 * call builds a fresh FollowModel.
 */
package zyxd.fish.live.mvp.presenter;

import c.f.a.a_2;
import c.f.b.i;

import zyxd.fish.live.mvp.model.FollowModel;

final class FollowModelFactory extends i implements a_2 {
    public static final FollowModelFactory INSTANCE = new FollowModelFactory();


    FollowModelFactory() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return new FollowModel();
    }
}
