/*
 * Shares one stateless raw Comparator that orders int arrays by delegating to
 * CameraCapture.compareResolutionPair, so both arguments must be int[] or the casts throw
 * ClassCastException.
 */
package com.tencent.liteav.videoproducer.capture.tasks;

import java.util.Comparator;

final class ResolutionComparator implements Comparator {

    private static final ResolutionComparator INSTANCE = new ResolutionComparator();

    private ResolutionComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return CameraCapture.compareResolutionPair((int[]) o1, (int[]) o2);
    }
}
