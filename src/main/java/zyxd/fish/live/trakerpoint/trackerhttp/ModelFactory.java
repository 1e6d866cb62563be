/*
 * Zero-argument Kotlin function object whose single shared INSTANCE builds a new TrackerModel on
 * each invoke. TrackerPresenter passes it to a lazy delegate, so the model is created on first
 * access.
 */
package zyxd.fish.live.trakerpoint.trackerhttp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ModelFactory extends Lambda implements Function0<TrackerModel> {
    public static final ModelFactory INSTANCE = new ModelFactory();

    ModelFactory() {
        super(0);
    }

    @Override
    public final TrackerModel invoke() {
        return new TrackerModel();
    }
}
