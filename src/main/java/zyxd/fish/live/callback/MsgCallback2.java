/*
 * Single-method listener that is notified with an untyped list of new messages.
 */
package zyxd.fish.live.callback;

import java.util.List;

public interface MsgCallback2 {
    void onUpdate(List newMessages);
}
