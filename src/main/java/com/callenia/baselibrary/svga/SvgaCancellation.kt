/*
 * Lets one party cancel work whose Future may be attached before or after the cancel.
 */
package com.callenia.baselibrary.svga

import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 取消句柄：保存底层 Future；取消时中断已关联的任务，
 * 取消之后再关联的任务也会被立即取消。
 */
internal class SvgaCancellation {
    @Volatile private var task: Future<*>? = null
    private val cancelled = AtomicBoolean(false)

    fun attach(future: Future<*>) {
        // The task is stored before the flag is read, so a cancel racing with attach still reaches
        // this future.
        task = future
        if (cancelled.get()) future.cancel(true)
    }

    fun cancel() {
        cancelled.set(true)
        task?.cancel(true)
    }

    /**
     * This is also true on an interrupted thread, which Future.cancel(true) causes in the running
     * task.
     */
    val isCancelled: Boolean get() = cancelled.get() || Thread.currentThread().isInterrupted
}
