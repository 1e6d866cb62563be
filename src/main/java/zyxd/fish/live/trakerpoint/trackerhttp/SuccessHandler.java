/*
 * RxJava success consumer for point uploads: it casts the emitted value to HttpResult, logs it,
 * and passes the result's own code and message unchanged to the callback's onSuccess, rather than
 * a fixed code.
 */
package zyxd.fish.live.trakerpoint.trackerhttp;

import com.callenia.baselibrary.bean.HttpResult;
import com.callenia.baselibrary.utils.LogUtil;

import io.reactivex.functions.Consumer;

import zyxd.fish.live.callback.ResultCallback2;

public final class SuccessHandler<T> implements Consumer {
    final ResultCallback2 callback;

    public SuccessHandler(ResultCallback2 resultCallback2) {
        this.callback = resultCallback2;
    }

    @Override
    public final void accept(Object o) {
        HttpResult httpResult = (HttpResult) o;
        LogUtil.d("上传服务器点位成功: " + httpResult);
        this.callback.onSuccess(httpResult.getCode(), httpResult.getMsg());
    }
}
