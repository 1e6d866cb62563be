/*
 * Decides, for a stream of upstream errors, whether each one is retried and after what delay. Each
 * error is paired with an attempt index; connection, timeout and HTTP errors below the last index
 * start a timer whose emission triggers resubscription, and anything else is re-emitted to end the
 * chain.
 */
package com.callenia.baselibrary.utils.http.function

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import retrofit2.HttpException

/**
 * 重试机制封装类
 * @maxRetryCount 超时重试次数
 * @retryDelayMillis 超时重试间隔
 */
class RetryWithDelay : Function<Observable<out Throwable>, Observable<*>> {


    private var maxRetryCount = 3

    private var retryDelayMillis: Long = 10000 //10s


    constructor()


    constructor(retryDelayMillis: Long) {
        this.retryDelayMillis = retryDelayMillis
    }

    constructor(maxRetryCount: Int, retryDelayMillis: Long) {
        this.maxRetryCount = maxRetryCount
        this.retryDelayMillis = retryDelayMillis
    }


    override fun apply(t: Observable<out Throwable>): Observable<*> {

        // zipWith pairs the n-th error with index n; the range holds one extra item so the error
        // after the last retry still gets an index and is passed through.
        return t.zipWith(Observable.range(1, maxRetryCount + 1), BiFunction<Throwable, Int, RetryWithDelay.Wrapper> { throwable, i ->
            Wrapper(i, throwable)
        })
                .flatMap { wrapper ->
                    if ((wrapper.throwable is ConnectException//连接异常
                                    || wrapper.throwable is SocketTimeoutException
                                    || wrapper.throwable is TimeoutException//读写异常
                                    || wrapper.throwable is HttpException)//Http错误
                            && wrapper.index < maxRetryCount + 1) {
                        // Delay grows linearly: with defaults 3 and 10000, retries wait 10 s, 20 s
                        // and 30 s, and the fourth error fails the stream.
                        Observable.timer(retryDelayMillis * wrapper.index,
                                TimeUnit.MILLISECONDS)
                    } else {
                        Observable.error(wrapper.throwable)
                    }

                }


    }

    //包装一下抛出的异常
    private inner class Wrapper(val index: Int, val throwable: Throwable)

}
