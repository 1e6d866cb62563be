/*
 * Asks the server for the signed-in user's relation list and hands the outcome to the shared
 * parsing in RequestBase. requestHoney builds a RelationRequest and sends it through ApiService,
 * with scheduling from SchedulerUtils and retries from RetryWithDelay. It registers the
 * subscription under the same tag that is used to skip duplicate calls.
 */
package com.tencent.imsdk.conversation;

import com.callenia.baselibrary.bean.HttpResult;
import com.callenia.baselibrary.bean.RelationRequest;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.RequestDataBack;
import com.callenia.baselibrary.utils.http.RequestBase;
import com.callenia.baselibrary.utils.http.RetrofitHelper;
import com.callenia.baselibrary.utils.http.function.RetryWithDelay;
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils;

import zyxd.fish.live.api.ApiService;

public class HoneyDataHelper extends RequestBase {

    private String TAG = "HoneyDataHelper_";

    /**
     * Returns silently when no user id is known (0), so the callback is never invoked in that
     * case.
     */
    public void requestHoney(int showType, RequestDataBack callBack) {
        long uid = AppUtils.getUserId();
        if (uid == 0) {
            return;
        }

        // funcTag keys both the in-flight check and the disposable registered below, so the two
        // uses must stay the same string.
        String funcTag =  "getRelationList";
        if (isRequesting(funcTag, callBack)) {
            return;
        }

        RelationRequest request = new RelationRequest(uid, 5,  showType);
        LogUtil.logLogic(TAG, request.toString());
        addDisposable(RetrofitHelper.INSTANCE.getApiService(ApiService.class)
                .getRelationList(request)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe(httpResult -> {
                    HttpResult tmp = (HttpResult) httpResult;
                    // Success and failure both go through parseCallback with the same tag; on
                    // failure the result is null and the throwable carries the cause.
                    parseCallback(tmp, funcTag, null, 0, true, null);

                }, throwable -> {
                    parseCallback(null, funcTag, null, 0, true, throwable);
                }), funcTag);
    }

}
