/*
 * Receives the EventType of the tap that the view raised.
 */
package zyxd.fish.live.callback;

public interface EventCallback {
    void callback(EventType type);
}
