/*
 * Reports the result of the first message load to a listener at most once; whichever of
 * messagesApplied or failed comes first wins.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

public final class FirstMessageLoadNotifier {

    public interface Listener {
        void onFinished(boolean success);
    }

    private Listener listener;
    private boolean dispatched;

    void setListener(Listener listener) {
        this.listener = listener;
    }

    void messagesApplied() {
        dispatch(true);
    }

    void failed() {
        dispatch(false);
    }

    private void dispatch(boolean success) {
        // dispatched is never reset, so later calls are ignored, and a listener set after dispatch
        // is never called.
        if (dispatched) return;
        dispatched = true;
        Listener current = listener;
        listener = null;
        if (current != null) current.onFinished(success);
    }

    void clear() {
        listener = null;
    }
}
