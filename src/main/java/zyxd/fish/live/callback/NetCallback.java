package zyxd.fish.live.callback;

/** A network request's outcome as a code and a message. */
public interface NetCallback {
    void onSuccess(int code, String msg);

    void onFail(int code, String msg);
}
