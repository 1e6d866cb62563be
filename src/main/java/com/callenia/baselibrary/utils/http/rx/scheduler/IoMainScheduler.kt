package com.callenia.baselibrary.utils.http.rx.scheduler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 封装切换线程操作
 */
class IoMainScheduler<T> : BaseScheduler<T>(
    Schedulers.io(),
    AndroidSchedulers.mainThread()
)
