/*
 * Holds a view's original enabled flag: disable always yields false, and restore yields the flag
 * captured at construction.
 */
package com.callenia.baselibrary.view;

final class FloatScreenInteractionState {
    private final boolean originalEnabled;

    FloatScreenInteractionState(boolean originalEnabled) {
        this.originalEnabled = originalEnabled;
    }

    boolean disable() {
        return false;
    }

    boolean restore() {
        return originalEnabled;
    }
}
