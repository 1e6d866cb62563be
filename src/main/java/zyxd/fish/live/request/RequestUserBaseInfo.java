/*
 * Uploads the user's base profile (a Perfect) through FindPresenter, one upload at a time with a
 * 10-second stale timeout. The result goes to the most recently stored callback as (data, msg,
 * code, 0); on failure data is null.
 */
package zyxd.fish.live.request;

import com.callenia.baselibrary.bean.Perfect;

import zyxd.fish.live.callback.CallbackObjectStrIntInt;
import zyxd.fish.live.mvp.presenter.FindPresenter;

public abstract class RequestUserBaseInfo {
    private static boolean requestIng = false;
    private static long startLoadTime = 0l;
    private static CallbackObjectStrIntInt mCallback;

    private static boolean loadOutTime() {
        return (System.currentTimeMillis() - startLoadTime) >= 10000;
    }

    public static void request(Perfect perfect, CallbackObjectStrIntInt reCallback) {
        // Stored before the busy check, so a caller arriving during an upload replaces the earlier
        // callback. It then gets the running upload's result, and the earlier caller gets nothing.
        if (reCallback != null) {
            mCallback = reCallback;
        }
        if (loadOutTime()) {
            requestIng = false;
        }
        if (requestIng) {
            return;
        }
        requestIng = true;
        startLoadTime = System.currentTimeMillis();
        startRequest(perfect, reCallback);
    }

    private static void startRequest(Perfect perfect, CallbackObjectStrIntInt callback) {
        FindPresenter presenter = new FindPresenter();
        presenter.uploadUserBaseInfo(perfect, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int subCode) {
                super.onFail(msg, code, subCode);
                requestIng = false;
                // After super, which shows the forbid dialog for codes 2, 7 and 31, the stored
                // callback still gets the failure with null data. mCallback is not cleared, so a
                // later request with a null callback notifies it again.
                if (mCallback != null) mCallback.onCallback(null, msg, code, 0);
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int subCode) {
                super.onSuccess(data, msg, code, subCode);
                requestIng = false;
                if (mCallback != null) mCallback.onCallback(data, msg, code, 0);
            }
        });
    }
}
