/*
 * A callback with no arguments, fired when the caller's event happens.
 */
package zyxd.fish.live.callback;

public interface Callback {
    void onCallback();
}
