/*
 * Receives the action that a tap on the action bar triggered.
 */
package zyxd.fish.live.callback;

public interface ActionBarCallback {
    void callback(ActionBarAction action);
}
