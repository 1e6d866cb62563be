/*
 * SvgaManager plays SVGA animations from assets or http/https URLs into SVGAImageView instances,
 * keeping at most one request per view in a weak map guarded by requestLock. playAsset and playUrl
 * first call beginRequest, which either reuses an unfinished request with the same source and
 * options or cancels the old one, resets the view and records a new token. Work then runs on a
 * two-thread pool: URLs go through the disk cache and parseFile, and every decode passes through
 * parseWithPermit, which allows at most two decodes at once. deliver and postError hand results
 * back on the main thread and discard any result whose token is no longer current or whose request
 * was cancelled.
 */
package com.callenia.baselibrary.svga

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicLong

/**
 * SVGA 播放统一入口
 *
 * # 使用契约
 * - 同一个 View 只保留一个活跃请求；切换资源或 token 过期后不会继续回调。
 * - 不再需要播放时调用 `release(view)`，释放内容并取消未完成工作。
 */
object SvgaManager {

    @Volatile
    private var diskCache: SvgaDiskCache? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private val worker: ExecutorService = Executors.newFixedThreadPool(2)
    /**
     * A permit is held from just before a decode starts until the parser reports completion or
     * error, so no more than two decodes overlap; fairness makes waiting tasks acquire in arrival
     * order.
     */
    private val decodePermits = Semaphore(2, true)
    /**
     * incrementAndGet starts tokens at 1, so they never collide with the -1 returned for invalid
     * input.
     */
    private val nextToken = AtomicLong(0L)
    private val requestLock = Any()
    /**
     * Weak keys let a view that is dropped without release() leave the map; WeakHashMap is not
     * thread-safe, so every access holds requestLock.
     */
    private val requests = WeakHashMap<SVGAImageView, RequestState>()

    /**
     * 播放 assets 内的 SVGA 文件。
     */
    @JvmStatic
    @JvmOverloads
    fun playAsset(
        context: Context,
        view: SVGAImageView,
        assetName: String,
        options: SvgaPlayOptions = SvgaPlayOptions.once(),
        listener: SvgaListener? = null
    ): Long {
        // A blank name fails synchronously on the caller's thread, leaving the view and any
        // existing request untouched.
        if (assetName.isBlank()) {
            listener?.onError(SvgaError.INVALID_SOURCE)
            return -1L
        }
        val begin = beginRequest(view, "asset://$assetName", options)
        // A reused request returns its existing token without new work; the listener passed to
        // this call is not attached to it.
        if (!begin.started) return begin.token

        val token = begin.token
        val cancellation = begin.cancellation
        // The queued task keeps only a weak reference to the view and the application context, so
        // pending work does not keep either alive.
        val viewRef = WeakReference(view)
        val appContext = context.applicationContext
        val future = worker.submit {
            // The request may be cancelled before the task reaches a worker thread.
            if (cancellation.isCancelled) return@submit
            parseWithPermit(
                cancellation = cancellation,
                listener = listener,
                onEntity = { entity -> deliver(viewRef, token, entity, listener) },
                onFailure = {
                    postError(viewRef, token, listener, SvgaError.DECODE_FAILED)
                },
                start = { callback ->
                    parser(appContext).decodeFromAssets(assetName, callback, null)
                }
            )
        }
        cancellation.attach(future)
        return token
    }

    /**
     * 播放远程 SVGA 文件。
     *
     * URL 只接受 http/https；非法输入立即返回错误。
     * 同一 View 上相同 URL/options 的重复调用会复用已有请求。
     * View 已被新请求替换或释放后，解析结果会被清理，不会作用到新请求。
     */
    @JvmStatic
    fun playUrl(
        context: Context,
        view: SVGAImageView,
        url: String,
        options: SvgaPlayOptions = SvgaPlayOptions.once(),
        listener: SvgaListener? = null
    ): Long {
        if (!isHttpUrl(url)) {
            listener?.onError(SvgaError.INVALID_SOURCE)
            return -1L
        }
        val begin = beginRequest(view, url, options)
        if (!begin.started) return begin.token

        val token = begin.token
        val cancellation = begin.cancellation
        val viewRef = WeakReference(view)
        val appContext = context.applicationContext
        val future = worker.submit {
            if (cancellation.isCancelled) return@submit
            val file = try {
                // The lambda passed here reads the cancellation flag; a SvgaCacheException carries
                // the SvgaError reported to the listener.
                cache(appContext).getOrDownload(url) { cancellation.isCancelled }
            } catch (e: SvgaCacheException) {
                postError(viewRef, token, listener, e.error)
                return@submit
            }

            parseFile(
                context = appContext,
                viewRef = viewRef,
                token = token,
                url = url,
                file = file,
                listener = listener,
                cancellation = cancellation
            )
        }
        cancellation.attach(future)
        return token
    }

    /**
     * 释放 View 上的 SVGA 内容，并取消该 View 当前未完成的请求。View 可重复使用。
     */
    @JvmStatic
    fun release(view: SVGAImageView) {
        // State is removed under the lock before cancelling, so any later deliver or postError for
        // the old token finds no current state and discards its result.
        val oldState = synchronized(requestLock) { requests.remove(view) }
        oldState?.cancellation?.cancel()
        // 使用被释放请求配置中的回退图，没有请求时不设置回退图。
        val restoreImageResId = oldState?.options?.restoreImageResId ?: 0
        runOnMain { releaseView(view, restoreImageResId) }
    }

    /**
     * 取消指定 token 的请求；若它仍是当前请求则释放内容。
     */
    @JvmStatic
    fun cancel(view: SVGAImageView, token: Long) {
        val cancelledState = synchronized(requestLock) {
            val current = requests[view]
            // A token that is stale or unknown is ignored entirely; its work was already cancelled
            // when beginRequest replaced it or release removed it.
            if (current?.token == token) requests.remove(view) else null
        } ?: return
        cancelledState.cancellation.cancel()
        runOnMain { releaseView(view, cancelledState.options.restoreImageResId) }
    }

    private fun parseFile(
        context: Context,
        viewRef: WeakReference<SVGAImageView>,
        token: Long,
        url: String,
        file: File,
        listener: SvgaListener?,
        cancellation: SvgaCancellation
    ) {
        parseWithPermit(
            cancellation = cancellation,
            listener = listener,
            onEntity = { entity -> deliver(viewRef, token, entity, listener) },
            onFailure = {
                Log.e("SvgaManager", "礼物动画解析失败：$url，本地文件：${file.absolutePath}")
                postError(viewRef, token, listener, SvgaError.DECODE_FAILED)
            },
            start = { callback ->
                val sanitizedBytes = SvgaInvalidAudioSanitizer.sanitize(file)
                if (sanitizedBytes != null) {
                    Log.w("SvgaManager", "礼物动画包含无效音频声明，已忽略音频继续播放：$url")
                }
                parser(context).decodeFromInputStream(
                    if (sanitizedBytes != null) ByteArrayInputStream(sanitizedBytes) else FileInputStream(file),
                    SVGACache.buildCacheKey(url),
                    callback,
                    true,
                    null,
                    url
                )
            }
        )
    }

    private fun parseWithPermit(
        cancellation: SvgaCancellation,
        listener: SvgaListener?,
        onEntity: ((SVGAVideoEntity) -> Unit)?,
        onFailure: (() -> Unit)?,
        start: (SVGAParser.ParseCompletion) -> Unit
    ) {
        var acquired = false
        try {
            // acquire() blocks the worker thread, so cancellation is checked both before waiting
            // and after obtaining the permit.
            if (cancellation.isCancelled) return
            decodePermits.acquire()
            acquired = true
            if (cancellation.isCancelled) {
                decodePermits.release()
                acquired = false
                return
            }

            // The acquired flag tracks whether this call still owns the permit; it is released
            // exactly once, in onComplete, onError, or the catch block when start throws.
            start(object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    decodePermits.release()
                    acquired = false
                    if (cancellation.isCancelled) {
                        // A result that arrives after cancellation is cleared instead of being
                        // shown.
                        videoItem.clear()
                    } else {
                        onEntity?.invoke(videoItem)
                    }
                }

                override fun onError() {
                    decodePermits.release()
                    acquired = false
                    if (cancellation.isCancelled) return
                    if (onFailure != null) {
                        onFailure()
                    } else {
                        mainHandler.post { listener?.onError(SvgaError.DECODE_FAILED) }
                    }
                }
            })
        } catch (e: Exception) {
            // If start throws before the permit is taken, nothing is released.
            if (acquired) decodePermits.release()
            if (cancellation.isCancelled) return
            Log.e("SvgaManager", "SVGA解析任务启动失败", e)
            if (onFailure != null) {
                onFailure()
            } else {
                mainHandler.post { listener?.onError(SvgaError.DECODE_FAILED) }
            }
        }
    }

    private fun deliver(
        viewRef: WeakReference<SVGAImageView>,
        token: Long,
        entity: SVGAVideoEntity,
        listener: SvgaListener?
    ) {
        // Runs on the main thread and re-checks that the token is still current, clearing the
        // entity when the view was collected, replaced or released.
        mainHandler.post {
            val view = viewRef.get()
            val state = if (view == null) null else currentState(view, token)
            if (view == null || state == null || state.cancellation.isCancelled) {
                entity.clear()
                return@post
            }

            view.clearsAfterDetached = true
            // Options are applied before setVideoItem, and the callback is installed before
            // startAnimation so onFinished is observed for this token.
            view.fillMode = state.options.fillMode
            view.loops = state.options.loops
            view.setVideoItem(entity)
            view.callback = createCallback(view, token, state.options, listener)
            view.startAnimation()
            listener?.onReady()
        }
    }

    private fun createCallback(
        view: SVGAImageView,
        token: Long,
        options: SvgaPlayOptions,
        listener: SvgaListener?
    ) = object : SVGACallback {
        override fun onPause() = Unit

        override fun onFinished() {
            // Ignored once another request has replaced this token; marking it finished makes a
            // later identical call start over instead of reusing it.
            val state = currentState(view, token) ?: return
            state.finished = true
            listener?.onFinished()
            // 按配置在播放结束后释放画面。
            if (options.clearOnFinished) release(view)
        }

        override fun onRepeat() = Unit

        override fun onStep(frame: Int, percentage: Double) = Unit
    }

    private fun beginRequest(
        view: SVGAImageView,
        source: String,
        options: SvgaPlayOptions
    ): BeginRequest {
        val result = synchronized(requestLock) {
            val existing = requests[view]
            // Example: calling playUrl twice with the same URL and equal options while the first
            // is still loading returns the first token; after onFinished the second call starts a
            // new request.
            if (existing != null && !existing.finished && existing.source == source && existing.options == options) {
                // This return leaves beginRequest from inside the synchronized block, so a reused
                // request does not reset the view.
                return BeginRequest(existing.token, false, 0, existing.cancellation)
            }

            existing?.cancellation?.cancel()
            val token = nextToken.incrementAndGet()
            val cancellation = SvgaCancellation()
            requests[view] = RequestState(token, source, options, cancellation)
            BeginRequest(
                token = token,
                started = true,
                oldRestoreImageResId = existing?.options?.restoreImageResId ?: 0,
                cancellation = cancellation
            )
        }

        // Only a new request resets the view, using the fallback image of the request it replaced,
        // or none when there was none.
        if (result.started) {
            // 切换新请求时先清空 View，并显示上一次请求配置中的回退图。
            runOnMain { releaseView(view, result.oldRestoreImageResId) }
        }
        return result
    }

    private fun currentState(view: SVGAImageView, token: Long): RequestState? =
        synchronized(requestLock) {
            val state = requests[view]
            if (state?.token == token) state else null
        }

    private fun postError(
        viewRef: WeakReference<SVGAImageView>,
        token: Long,
        listener: SvgaListener?,
        error: SvgaError
    ) {
        mainHandler.post {
            val view = viewRef.get() ?: return@post
            val state = currentState(view, token) ?: return@post
            if (state.cancellation.isCancelled) return@post

            // Removing the state ensures a later identical call starts fresh; the view is reset
            // and shows the fallback image before the listener hears the error.
            synchronized(requestLock) { requests.remove(view) }
            releaseView(view, state.options.restoreImageResId)
            listener?.onError(error)
        }
    }

    private fun releaseView(view: SVGAImageView, restoreResId: Int) {
        view.callback = null
        view.stopAnimation(true)
        view.setVideoItem(null)
        view.setImageDrawable(null)
        // A resource id of 0 means no fallback, so the view is left empty.
        if (restoreResId != 0) view.setImageResource(restoreResId)
    }

    /**
     * The shared parser is re-initialised with the application context on every call.
     */
    private fun parser(context: Context): SVGAParser = SVGAParser.shareParser().also {
        it.init(context.applicationContext)
    }

    private fun cache(context: Context): SvgaDiskCache {
        diskCache?.let { return it }
        return synchronized(this) {
            // 50L * 1024 * 1024 is computed as a Long: 52,428,800 bytes.
            diskCache ?: SvgaDiskCache(context.applicationContext, 50L * 1024 * 1024, 5000, 10000)
                .also { diskCache = it }
        }
    }

    private fun isHttpUrl(value: String): Boolean =
        value.startsWith("https://", ignoreCase = true) ||
            value.startsWith("http://", ignoreCase = true)

    private fun runOnMain(block: () -> Unit) {
        // Runs inline when already on the main looper; otherwise the block is posted, so it runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    private data class RequestState(
        val token: Long,
        val source: String,
        val options: SvgaPlayOptions,
        val cancellation: SvgaCancellation
    ) {
        @Volatile
        var finished = false
    }

    /**
     * started is false when an existing request is reused; oldRestoreImageResId is then 0 and
     * unused.
     */
    private data class BeginRequest(
        val token: Long,
        val started: Boolean,
        val oldRestoreImageResId: Int,
        val cancellation: SvgaCancellation
    )
}
