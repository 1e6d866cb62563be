package zyxd.fish.live.callback;

/** Reports an int result code. */
public interface CallbackInt {
    void onCallback(int code);
}
