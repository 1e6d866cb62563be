/*
 * Sends a delete request for one dynamic post through FindPresenter and allows only one such
 * request at a time across all instances. A flag left set for 10 seconds or more is treated as
 * stale and cleared. Either response clears the flag and forwards the result to this instance's
 * stored callback.
 */
package zyxd.fish.live.request;

import com.callenia.baselibrary.bean.DynamicDeleteRequest;

import zyxd.fish.live.callback.RequestCallback;
import zyxd.fish.live.mvp.presenter.FindPresenter;

// 删除动态
public class RequestDeleteDynamic {

    /**
     * Static flag and start time: one delete runs at a time across all instances, but the callback
     * is per instance.
     */
    private static boolean requestIng = false;
    private RequestCallback callback;
    private static long startLoadTime;

    /**
     * The instance lock is held together with the class lock, and the class lock is what guards
     * the static flag and start time shared by all instances.
     */
    public synchronized void request(long contentId, String content, RequestCallback reCallback) {
        synchronized (RequestDeleteDynamic.class) {
            // Example: a delete started at t=0 that never answers blocks other calls until t=10000
            // ms; a call at that point or later goes ahead.
            if (loadOutTime()) {
                requestIng = false;
            }
            if (requestIng) {
                // A duplicate call within the window is dropped, and its callback is not stored.
                return;
            }
            // A null reCallback keeps any callback stored by an earlier call on the same instance.
            if (reCallback != null) {
                this.callback = reCallback;
            }
            requestIng = true;
            startLoadTime = System.currentTimeMillis();
            startRequest(new DynamicDeleteRequest(contentId, content));
        }
    }

    /**
     * startLoadTime starts at 0, so the first call always counts as timed out and proceeds.
     */
    private boolean loadOutTime() {
        return (System.currentTimeMillis() - startLoadTime) >= 10000;
    }

    private void startRequest(DynamicDeleteRequest body) {
        FindPresenter presenter = new FindPresenter();
        presenter.deleteDynamic(body, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int subCode) {
                // super shows the forbid dialog for codes 2, 7 and 31. The flag is then cleared
                // and the stored callback still gets the failure.
                super.onFail(msg, code, subCode);
                requestIng = false;
                if (callback != null) {
                    callback.onFail(msg, code, subCode);
                }
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int subCode) {
                super.onSuccess(data, msg, code, subCode);
                requestIng = false;
                if (callback != null) {
                    callback.onSuccess(data, msg, code, subCode);
                }
            }
        });
    }
}
