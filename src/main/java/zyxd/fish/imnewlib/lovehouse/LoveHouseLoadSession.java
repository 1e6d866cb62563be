/*
 * Tracks the state of one page load and hands out a generation token per load, so only the newest
 * load can move LOADING to READY or FAILED.
 */
package zyxd.fish.imnewlib.lovehouse;

final class LoveHouseLoadSession {

    enum State {IDLE, LOADING, READY, FAILED}

    // Bumped on every load or reset so callbacks from older loads are ignored.
    private long generation;
    private String url = "";
    private State state = State.IDLE;

    long begin(String targetUrl) {
        generation++;
        url = targetUrl;
        state = State.LOADING;
        return generation;
    }

    void complete(long token) {
        if (token != generation || state != State.LOADING) return;
        state = State.READY;
    }

    void fail(long token) {
        if (token != generation || state != State.LOADING) return;
        state = State.FAILED;
    }

    void reset() {
        generation++;
        url = "";
        state = State.IDLE;
    }

    /**
     * Reuse needs both a finished load and the exact same URL, so a different query string forces
     * a new load.
     */
    boolean isReusable(String candidate) {
        return state == State.READY && url.equals(candidate);
    }

    State getState() {
        return state;
    }
}
