/*
 * RxJava error consumer for point uploads: it treats the incoming value as a Throwable, logs its
 * message, and reports failure to the callback with code -1 and a fixed upload-failed message.
 */
package zyxd.fish.live.trakerpoint.trackerhttp;

import com.callenia.baselibrary.utils.LogUtil;

import io.reactivex.functions.Consumer;

import zyxd.fish.live.callback.ResultCallback2;

public final class FailureHandler<T> implements Consumer {
    final ResultCallback2 callback;

    public FailureHandler(ResultCallback2 resultCallback2) {
        this.callback = resultCallback2;
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        LogUtil.d("上传服务器点位失败: " + th.getMessage());
        this.callback.onFail(-1, "上传失败");
    }
}
