/*
 * Presenter holding a TrackerModel behind a Kotlin lazy delegate: modelLazy calls ModelFactory on
 * the first value access and reuses that model afterwards. $$delegatedProperties holds the
 * reflection data for the delegated model property.
 */
package zyxd.fish.live.trakerpoint.trackerhttp;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import zyxd.fish.live.base.BasePresenter;

public final class TrackerPresenter extends BasePresenter<Object> {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TrackerPresenter.class), "model", "getModel()Lzyxd/fish/live/trakerpoint/trackerhttp/TrackerModel;"))};
    public final Lazy modelLazy = LazyKt.lazy(ModelFactory.INSTANCE);
}
