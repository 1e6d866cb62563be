package zyxd.fish.live.callback;

/** An upload's outcome with the server's code and message. */
public interface ResultCallback2 {
    void onSuccess(int code, String msg);

    void onFail(int code, String msg);
}
