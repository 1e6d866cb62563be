/*
 * Presenter for MsgView that defers building its MsgModel: MsgModelFactory makes the model only
 * when the Lazy value is first read.
 */
package zyxd.fish.live.mvp.presenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import zyxd.fish.live.base.BasePresenter;
import zyxd.fish.live.mvp.contract.MsgContract;
import zyxd.fish.live.mvp.contract.MsgView;

public final class MsgPresenter extends BasePresenter<MsgView> implements MsgContract {

    // 懒加载的消息模型
    private final Lazy model;

    public MsgPresenter() {
        Lazy model;
        // Calling lazy without a mode uses synchronized initialization, so the factory runs at
        // most once per presenter.
        model = LazyKt.lazy((Function0) MsgModelFactory.INSTANCE);
        this.model = model;
    }
}
