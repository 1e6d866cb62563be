/*
 * Gathers Rx subscriptions in one CompositeDisposable so that dispose cancels them all; any added
 * afterwards are disposed immediately.
 */
package zyxd.fish.live.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 用来存储disposable
 */
class LifecycleDisposableStore {
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun dispose() {
        disposables.dispose()
    }

}
