/*
 * Applies one fixed thread switch to every RxJava stream type: subscription work runs on the first
 * scheduler and results arrive on the second. Only the Observable overload implements
 * ObservableTransformer, so only it fits compose; the other overloads are called directly and
 * return wildcard-typed sources.
 */
package com.callenia.baselibrary.utils.http.rx.scheduler

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import org.reactivestreams.Publisher

abstract class BaseScheduler<T>(
    private val subscribeOnScheduler: Scheduler,
    private val observeOnScheduler: Scheduler
) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        // subscribeOn sets where upstream work starts, while observeOn moves all downstream
        // emissions onto the second scheduler.
        return upstream.subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
    }

    fun apply(upstream: Single<*>): SingleSource<*> {
        return upstream.subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
    }

    fun apply(upstream: Maybe<*>): MaybeSource<*> {
        return upstream.subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
    }

    fun apply(upstream: Completable): CompletableSource {
        return upstream.subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
    }

    fun apply(upstream: Flowable<*>): Publisher<*> {
        return upstream.subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
    }
}
