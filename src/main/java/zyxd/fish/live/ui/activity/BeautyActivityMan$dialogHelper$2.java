/*
 * Lazy initializer for the activity's dialog helper; its single INSTANCE builds a new
 * BeautyDialogHelper whenever invoke runs, and lazy delegation runs it once.
 */
package zyxd.fish.live.ui.activity;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import zyxd.fish.live.utils.BeautyDialogHelper;

@Metadata
final class BeautyActivityMan$dialogHelper$2 extends Lambda<BeautyDialogHelper> implements Function0<BeautyDialogHelper> {
    public static final BeautyActivityMan$dialogHelper$2 INSTANCE;

    static {
        INSTANCE = new BeautyActivityMan$dialogHelper$2();
    }

    @Override
    public final BeautyDialogHelper invoke() {
        return new BeautyDialogHelper();
    }

    BeautyActivityMan$dialogHelper$2() {
        // The zero passed up is the lambda's arity, matching Function0.
        super(0);
    }
}
