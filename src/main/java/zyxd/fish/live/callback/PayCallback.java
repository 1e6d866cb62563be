package zyxd.fish.live.callback;

/** Called once the pay check lets the action go on. */
public interface PayCallback {
    void onCallback();
}
