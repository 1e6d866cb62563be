package zyxd.fish.live.callback;

/** Told the list position of an item that was removed. */
public interface OnItemRemovedCallback {
    void onRemoved(int position);
}
