/*
 * Zero-argument Kotlin function singleton that builds a new MsgModel on every invoke. MsgPresenter
 * passes INSTANCE to LazyKt.lazy as its model initializer.
 */
package zyxd.fish.live.mvp.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import zyxd.fish.live.mvp.model.MsgModel;

final class MsgModelFactory extends Lambda implements Function0 {

    public static final MsgModelFactory INSTANCE = new MsgModelFactory();

    MsgModelFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
    
    @Override
    public Object invoke() {
        return createModel();
    }
    
    public final MsgModel createModel() {
       return new MsgModel();
    }
}
