/*
 * Reports a message with its code and sub-code, without any data.
 */
package zyxd.fish.live.callback;

public interface CallbackStringIntInt {
    void onCallback(String msg, int code, int subCode);
}
