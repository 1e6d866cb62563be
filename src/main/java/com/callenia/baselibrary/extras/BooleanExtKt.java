package com.callenia.baselibrary.extras;

import c.f.a.a_2;
import c.f.b.i;
import c.l_2;
import c.m;

@l_2
public final class BooleanExtKt {
    /**
     * Calls block only when local is true; otherwise returns OtherWise without calling it.
     */
    public static final <T> BooleanExt<T> yes(boolean local, a_2<? extends T> function0) {
        i.d(function0, "block");
        if (!local) {
            return (BooleanExt) OtherWise.INSTANCE;
        }
        return new Success(function0.invoke());
    }

    /**
     * Mirror of yes: calls block only when local is false.
     */
    public static final <T> BooleanExt<T> no(boolean local, a_2<? extends T> function0) {
        i.d(function0, "block");
        if (!local) {
            return new Success(function0.invoke());
        }
        return (BooleanExt) OtherWise.INSTANCE;
    }

    /**
     * For Success, returns its data without calling block. Block runs only for OtherWise.
     */
    public static final <T> T otherwise(BooleanExt<? extends T> booleanExt, a_2<? extends T> function0) {
        i.d(booleanExt, "<this>");
        i.d(function0, "block");
        if (booleanExt instanceof Success) {
            return (T) ((Success) booleanExt).getData();
        }
        if (i.a(booleanExt, OtherWise.INSTANCE)) {
            return (T) function0.invoke();
        } else {
            // Any other BooleanExt subtype throws here.
            throw new m();
        }
    }
}
