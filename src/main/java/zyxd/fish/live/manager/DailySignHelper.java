/*
 * Requests daily sign-in task data through the home page presenter and caches the last
 * TaskResponds received. It announces an update on EventBus and reports 1 or 0 to a MsgCallback.
 * Showing the sign-in dialog is delegated to RouterFunction.
 */
package zyxd.fish.live.manager;

import android.app.Activity;

import com.callenia.baselibrary.bean.TaskResponds;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.event.EventUpdateDailySign;
import com.callenia.baselibrary.utils.RequestDataBack;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.live.callback.MsgCallback;
import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.function.router.RouterFunction;
import zyxd.fish.live.ui.activity.HomePagePresenter;

public class DailySignHelper {

    /**
     * recycleTaskManager resets only this flag; the cached task data is kept.
     */
    public boolean showNewUserGiftPack;

    public void request(final MsgCallback callback) {
        HomePagePresenter page = HomePageData.getPresenter();
        // With no presenter the method returns without calling the callback, so the caller gets no
        // result at all.
        if (page == null) {
            return;
        }
        page.requestDailySign(new RequestDataBack() {
            @Override
            public void onSuccess(Object data, String method, String msg, int code, Integer totalCount, Object extra, int requestId) {
                // A payload that is not a TaskResponds leaves the cache unchanged and posts no
                // update event.
                if (data instanceof TaskResponds) {
                    mDataList = (TaskResponds) data;
                    EventBus.getDefault().post(new EventUpdateDailySign(true));
                }
                if (callback != null) {
                    // The reported value reflects the cache, not this response. An earlier success
                    // keeps mDataList non-null, so 1 is reported even when this payload was of
                    // another type.
                    if (mDataList != null) {
                        callback.onUpdate(1);
                    } else {
                        callback.onUpdate(0);
                    }
                }
            }

            @Override
            public void onFail(String msg, int code, Object extra, int requestId) {
                if (callback != null) {
                    callback.onUpdate(0);
                }
            }
        });
    }

    public void showSignDialog(Activity activity, String title, CallbackInt callback) {
        // title is not forwarded; only the activity and the callback reach RouterFunction.
        RouterFunction.showSignInDialog(activity, callback);
    }

    //----------------------------------------获取列表------------------------
    private TaskResponds mDataList;

    public TaskResponds getData() {
        return mDataList;
    }

    public void setDataList(TaskResponds mDataList) {
        this.mDataList = mDataList;
    }

    public void recycleTaskManager() {
        showNewUserGiftPack = false;
    }

}
