/*
 * Tracks a player's lifecycle as a synchronized state machine, with a generation counter that tags
 * asynchronous callbacks. Callers start a session with newGeneration, step states with moveTo, and
 * check acceptsCallback before acting on a callback. beginRelease raises the generation, so
 * callbacks tagged before it are rejected.
 */
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.video.proxy;

final class PlayerLifecycleGuard {
    enum State {
        IDLE,
        PREPARING,
        PREPARED,
        PLAYING,
        PAUSED,
        STOPPED,
        RELEASING,
        RELEASED
    }

    private State state = State.IDLE;
    private int generation;

    /**
     * Resets to IDLE whatever the current state is, even after release, and returns the number
     * that the new session's callbacks must carry.
     */
    synchronized int newGeneration() {
        generation += 1;
        state = State.IDLE;
        return generation;
    }

    /**
     * Works as a compare-and-set: it succeeds only if the current state equals expected and the
     * edge is legal. For example, PREPARED to PAUSED returns false and leaves the state unchanged.
     */
    synchronized boolean moveTo(State expected, State next) {
        if (state != expected || state == State.RELEASING || state == State.RELEASED) {
            return false;
        }
        if (!isLegalEdge(expected, next)) {
            return false;
        }
        state = next;
        return true;
    }

    private boolean isLegalEdge(State from, State to) {
        switch (from) {
            case IDLE:
                return to == State.PREPARING;
            case PREPARING:
                return to == State.PREPARED;
            case PREPARED:
                return to == State.PLAYING || to == State.STOPPED;
            case PLAYING:
                return to == State.PAUSED || to == State.STOPPED;
            case PAUSED:
                return to == State.PLAYING || to == State.STOPPED;
            default:
                return false;
        }
    }

    synchronized boolean beginRelease() {
        if (state == State.RELEASING || state == State.RELEASED) {
            return false;
        }
        state = State.RELEASING;
        generation += 1;
        return true;
    }

    synchronized void finishRelease() {
        state = State.RELEASED;
    }

    synchronized boolean acceptsCallback(int callbackGeneration) {
        return callbackGeneration == generation && state != State.RELEASING && state != State.RELEASED;
    }

    synchronized State state() {
        return state;
    }

    synchronized int generation() {
        return generation;
    }
}
