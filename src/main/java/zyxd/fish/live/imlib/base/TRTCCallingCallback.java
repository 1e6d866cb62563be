/*
 * Holds the callback interface that reports an action's result as a code and message.
 */
package zyxd.fish.live.imlib.base;

public class TRTCCallingCallback {
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
