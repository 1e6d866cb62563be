/*
 * Reports an int code together with a message string.
 */
package zyxd.fish.live.callback;

public interface CallbackIntString {
    void onCallback(int code, String msg);
}
