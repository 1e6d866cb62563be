package zyxd.fish.live.callback;

/** Receives the compressed file, or null when compressing failed. */
public interface CompressCallback {
    void onBack(java.io.File file);
}
