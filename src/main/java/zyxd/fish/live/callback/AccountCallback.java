package zyxd.fish.live.callback;

/** An account request's outcome, in RequestCallback's form. */
public interface AccountCallback {
    void onSuccess(Object data, String msg, int code, int id);

    void onFail(String msg, int code, int id);
}
