/*
 * Listener for paged results: an untyped list plus whether more pages remain.
 */
package zyxd.fish.live.callback;

import java.util.List;

public interface CallbackListDynamic {
    void onCallback(List data, boolean isHasMore);
}
