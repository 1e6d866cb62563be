/*
 * Helpers that turn a boolean into a BooleanExt. yes and no run their block only on the chosen
 * branch, and otherwise either unwraps that result or runs a fallback block.
 */
package com.callenia.baselibrary.extras;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class BooleanExtKt {
    public static final <T> BooleanExt<T> yes(boolean local, Function0<? extends T> function0) {
        Intrinsics.checkNotNullParameter(function0, "block");
        if (!local) {
            return (BooleanExt) OtherWise.INSTANCE;
        }
        return new Success(function0.invoke());
    }

    public static final <T> BooleanExt<T> no(boolean local, Function0<? extends T> function0) {
        Intrinsics.checkNotNullParameter(function0, "block");
        if (!local) {
            return new Success(function0.invoke());
        }
        return (BooleanExt) OtherWise.INSTANCE;
    }

    /**
     * A Success returns its data without running block, while OtherWise.INSTANCE runs block. So
     * yes(true,{1}) followed by otherwise {2} gives 1, and yes(false,{1}) gives 2. Any other
     * BooleanExt throws.
     */
    public static final <T> T otherwise(BooleanExt<? extends T> booleanExt, Function0<? extends T> function0) {
        Intrinsics.checkNotNullParameter(booleanExt, "<this>");
        Intrinsics.checkNotNullParameter(function0, "block");
        if (booleanExt instanceof Success) {
            return (T) ((Success) booleanExt).getData();
        }
        if (Intrinsics.areEqual(booleanExt, OtherWise.INSTANCE)) {
            return (T) function0.invoke();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
