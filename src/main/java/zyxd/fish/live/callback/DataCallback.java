package zyxd.fish.live.callback;

/** A data request's outcome, in RequestCallback's form. */
public interface DataCallback {
    void onSuccess(Object data, String msg, int code, int subCode);

    void onFail(String msg, int code, int subCode);
}
