package zyxd.fish.live.callback;

/** A send result: code 1 with the data, or 0 with the error message. */
public interface ResultCallback {
    void onCallback(int code, String msg);
}
