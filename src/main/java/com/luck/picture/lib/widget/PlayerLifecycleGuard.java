package com.luck.picture.lib.widget;

/**
 * Tiny, pure-Java state machine that enforces the MediaPlayer lifecycle contract.
 * It owns no Android API, so the transition legality and callback gating are
 * unit-testable off-device.
 *
 * <p>State and the generation token always move together (atomic reset): a
 * generation bump invalidates every still-queued callback from an old source.
 */
final class PlayerLifecycleGuard {

    enum State {
        IDLE, PREPARING, PREPARED, PLAYING, PAUSED, STOPPED, RELEASING, RELEASED
    }

    private State state = State.IDLE;
    private int generation = 0;

    /** New source generation: reset to IDLE and invalidate prior-generation callbacks. */
    synchronized int newGeneration() {
        generation++;
        state = State.IDLE;
        return generation;
    }

    /** Move to {@code to} only if current state == {@code from} and the edge is legal. */
    synchronized boolean moveTo(State from, State to) {
        // Checking RELEASING/RELEASED here is redundant with isLegalEdge, which has no edges out
        // of them, but keeps teardown final even if an edge is added later.
        if (state != from || state == State.RELEASING || state == State.RELEASED) {
            return false;
        }
        if (!isLegalEdge(from, to)) {
            return false;
        }
        state = to;
        return true;
    }

    private boolean isLegalEdge(State from, State to) {
        switch (from) {
            case IDLE:
                return to == State.PREPARING;
            case PREPARING:
                return to == State.PREPARED;
            case PREPARED:
                // STOPPED is terminal here: no edge leaves it, so replaying after a stop needs
                // newGeneration() to return to IDLE.
                return to == State.PLAYING || to == State.STOPPED;
            case PLAYING:
                return to == State.PAUSED || to == State.STOPPED;
            case PAUSED:
                return to == State.PLAYING || to == State.STOPPED;
            default:
                return false;
        }
    }

    /** Begin teardown: legal from any non-released state; invalidates callbacks. */
    synchronized boolean beginRelease() {
        if (state == State.RELEASING || state == State.RELEASED) {
            return false;
        }
        state = State.RELEASING;
        // Bumping here means a callback captured before teardown fails acceptsCallback even if it
        // arrives after finishRelease.
        generation++; // invalidate any in-flight / queued callback
        return true;
    }

    /**
     * Unconditional, so it also works without a prior beginRelease; callers are expected to call
     * it only after beginRelease returned true.
     */
    synchronized void finishRelease() {
        state = State.RELEASED;
    }

    /**
     * A callback may run only if its generation still matches and we are not
     * releasing or released.
     */
    synchronized boolean acceptsCallback(int callbackGeneration) {
        // Example: a source started at generation 3 queues a callback, then newGeneration()
        // returns 4; that callback now gets false.
        return callbackGeneration == generation
                && state != State.RELEASING
                && state != State.RELEASED;
    }

    /**
     * Error path stops the play even mid-prepare/play: allowed from any
     * state except releasing/released; bumps the generation (invalidates any
     * still-queued prepared/complete callback) and forces STOPPED.
     */
    synchronized boolean stopAfterError(int callbackGeneration) {
        if (callbackGeneration != generation
                || state == State.RELEASING || state == State.RELEASED) {
            return false;
        }
        // Only the first error of a generation stops; a second error callback with the same token
        // now mismatches and returns false.
        generation++;
        state = State.STOPPED;
        return true;
    }

    synchronized State state() {
        return state;
    }

    synchronized int generation() {
        return generation;
    }
}
