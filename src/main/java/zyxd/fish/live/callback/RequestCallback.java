package zyxd.fish.live.callback;

/** A request's outcome: the parsed data on success; the message, code and sub-code on failure. */
public interface RequestCallback {
    void onSuccess(Object data, String msg, int code, int subCode);

    void onFail(String msg, int code, int subCode);
}
