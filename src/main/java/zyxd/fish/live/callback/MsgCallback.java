package zyxd.fish.live.callback;

/** Reports an int update (a result code, a position or a count). */
public interface MsgCallback {
    void onUpdate(int update);
}
