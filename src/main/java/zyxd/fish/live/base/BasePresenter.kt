package zyxd.fish.live.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Presenter base: holds the attached view (null once detached) and the requests it started, which
 * detachView disposes.
 */
open class BasePresenter<T> {
    var mView: T? = null
        private set

    private val compositeDisposable = CompositeDisposable()

    open fun attachView(view: T) {
        mView = view
    }

    open fun detachView() {
        mView = null
        compositeDisposable.clear()
    }

    fun addSubscription(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }
}
