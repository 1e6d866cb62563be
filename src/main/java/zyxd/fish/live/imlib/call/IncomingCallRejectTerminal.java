/*
 * Runs the reject action for one incoming invite at most once, however many threads call finish.
 */
package zyxd.fish.live.imlib.call;

import java.util.concurrent.atomic.AtomicBoolean;

final class IncomingCallRejectTerminal {
    interface RejectAction {
        void reject(String inviteId, String roomId);
    }

    private final AtomicBoolean finished = new AtomicBoolean(false);
    private final String inviteId;
    private final String roomId;
    private final RejectAction rejectAction;

    IncomingCallRejectTerminal(String inviteId, String roomId, RejectAction rejectAction) {
        this.inviteId = inviteId;
        this.roomId = roomId;
        this.rejectAction = rejectAction;
    }

    boolean finish() {
        // compareAndSet lets only the first caller through, and every later call returns false
        // without rejecting again.
        if (!finished.compareAndSet(false, true)) {
            return false;
        }

        try {
            rejectAction.reject(inviteId, roomId);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
