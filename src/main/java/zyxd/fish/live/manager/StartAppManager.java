/*
 * Holds two upload-state flags and, on init, resets both to 1 and asks the server to sync the
 * current user's app start. Only one instance is created lazily. A failed request is retried up to
 * three more times, so at most four requests are sent per init.
 */
package zyxd.fish.live.manager;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;

/**
 * App启动数据数据需要再次触发的manager
 */
public class StartAppManager {

    private StartAppManager() {

    }

    private int heartUploadState = 1;

    private int sayHelloUploadState = 1;

    public int getHeartUploadState() {
        return heartUploadState;
    }

    public void setHeartUploadState(int heartUploadState) {
        this.heartUploadState = heartUploadState;
    }

    public void setSayHelloUploadState(int sayHelloUploadState) {
        this.sayHelloUploadState = sayHelloUploadState;
    }

    public static StartAppManager getInstance() {
        if (ourInstance == null) {
            synchronized (StartAppManager.class) {
                ourInstance = new StartAppManager();
            }
        }
        return ourInstance;
    }

    public synchronized void init(String tag) {
        synchronized (StartAppManager.class) {
            // The retry budget is reset on every init, so each call gets its own four attempts.
            retryCount = 0;
            initTag(tag);
            startInit();
        }
    }

    private void initTag(String tag) {
       setHeartUploadState(1);
       setSayHelloUploadState(1);
    }


    private static StartAppManager ourInstance;
    private int retryCount;

    private void startInit() {
        long mUserId = CacheData.INSTANCE.getMUserId();
        // Nothing is sent while no user id is cached, which is 0.
        if (mUserId == 0) {
            return;
        }
        RequestManager.getSyncUserStartApp(mUserId, null, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int thirdCode) {
                retryCount++;
                // Counts failures: the fourth failure stops retrying, after the first request and
                // three retries.
                if (retryCount > 3) {
                    return;
                }
                startInit();
            }

            @Override
            public void onSuccess(Object t, String msg, int code, int errorCode) {
                super.onSuccess(t, msg, code, errorCode);
            }
        });
    }
}
