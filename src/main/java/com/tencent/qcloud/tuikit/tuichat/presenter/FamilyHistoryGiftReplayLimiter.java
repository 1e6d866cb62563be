/*
 * Collects at most maxCount non-empty gift values across several addAll calls in insertion order,
 * drops the excess, and hands out copies through snapshot.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class FamilyHistoryGiftReplayLimiter {

    private final int maxCount;
    private final List<String> giftUrls = new ArrayList<>();

    FamilyHistoryGiftReplayLimiter(int maxCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException("maxCount must be positive");
        }
        this.maxCount = maxCount;
    }

    void addAll(List<String> values) {
        if (values == null || isFull()) {
            return;
        }
        for (String value : values) {
            // Checked for each element, so a batch stops exactly at the cap. With a cap of 3 and 2
            // held, only the batch's first usable value is kept.
            if (isFull()) {
                return;
            }
            if (value != null && !value.isEmpty()) {
                giftUrls.add(value);
            }
        }
    }

    boolean isFull() {
        return giftUrls.size() >= maxCount;
    }

    List<String> snapshot() {
        if (giftUrls.isEmpty()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(giftUrls);
    }
}
