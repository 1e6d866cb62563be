/*
 * Reports a result object with its message, code and sub-code.
 */
package zyxd.fish.live.callback;

public interface CallbackObjectStrIntInt {
    void onCallback(Object data, String msg, int code, int subCode);
}
