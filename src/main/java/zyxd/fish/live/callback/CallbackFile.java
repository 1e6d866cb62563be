package zyxd.fish.live.callback;

/** Receives a file, or null when there is none. */
public interface CallbackFile {
    void onBack(java.io.File file);
}
