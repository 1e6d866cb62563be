/*
 * Single-method listener that is handed a raw, untyped List result.
 */
package zyxd.fish.live.callback;

import java.util.List;

public interface CallbackConversation {
    void onCallback(List data);
}
