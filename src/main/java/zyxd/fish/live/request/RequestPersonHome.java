/*
 * Requests another user's profile page data with FindPresenter, one request at a time. A request
 * with no answer for 10 seconds or more is treated as stale. The caller's callback is stored
 * statically, gets the result with subCode set to 0, and is cleared after it is called once.
 * onDestroy drops the stored callback, so a late response reaches no one.
 */
package zyxd.fish.live.request;

import com.callenia.baselibrary.bean.PersonaRequest;

import zyxd.fish.live.callback.RequestCallback;
import zyxd.fish.live.mvp.presenter.FindPresenter;

// 请求他人页面的请求
public abstract class RequestPersonHome {
    private static boolean requestIng = false;
    private static long startLoadTime = 0l;
    private static RequestCallback mCallback;

    private static boolean loadOutTime() {
        return (System.currentTimeMillis() - startLoadTime) >= 10000;
    }

    public static void request(long userId, long targetId, RequestCallback reCallback) {
        // A non-positive user or target id returns at once, and the callback is never called.
        if (userId <= 0 || targetId <= 0) {
            return;
        }
        if (loadOutTime()) {
            requestIng = false;
        }
        // The busy check comes before the callback is stored, so a caller arriving while a request
        // runs gets no result at all.
        if (requestIng) {
            return;
        }
        if (reCallback != null) {
            mCallback = reCallback;
        }
        // requestIng is set here, so overlapping calls are blocked until a response or the timeout.
        requestIng = true;
        startLoadTime = System.currentTimeMillis();
        startRequest(userId, targetId, reCallback);
    }

    private static void startRequest(long userId, long targetId, RequestCallback callback) {
        FindPresenter presenter = new FindPresenter();
        presenter.requestPersonaHome(new PersonaRequest(userId, targetId), new RequestBack() {
            @Override
            public void onFail(String msg, int code, int subCode) {
                super.onFail(msg, code, subCode);
                requestIng = false;
                if (mCallback != null) {
                    // The server's subCode is replaced by 0, and the callback is cleared so it
                    // fires once.
                    mCallback.onFail(msg, code, 0);
                    mCallback = null;
                }
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int subCode) {
                super.onSuccess(data, msg, code, subCode);
                requestIng = false;
                if (mCallback != null) {
                    mCallback.onSuccess(data, msg, code, 0);
                    mCallback = null;
                }
            }
        });
    }

    /**
     * Only the callback is dropped. The in-flight flag stays set until the response arrives or the
     * 10-second timeout passes.
     */
    public static void onDestroy() {
        if (mCallback != null) {
            mCallback = null;
        }
    }
}
