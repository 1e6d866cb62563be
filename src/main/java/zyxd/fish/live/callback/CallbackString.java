/*
 * Hands back one string value to the code that registered it.
 */
package zyxd.fish.live.callback;

public interface CallbackString {
    void onCallback(String value);
}
