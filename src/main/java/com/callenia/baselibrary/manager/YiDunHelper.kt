/*
 * Wraps the HTProtect anti-cheat SDK so that callers can ask for tokens for register, login,
 * message sending and video calls without blocking. Public entry points store a callback, then
 * post a message id to one background HandlerThread, where handleWorkerMessage runs the matching
 * check. Every post is bracketed by requestGate's tryQueue and onDequeued, and token requests are
 * skipped while the gate refuses them. Until initialisation succeeds, requests wait in
 * pendingCallbacks, and processPendingRequests replays them afterwards. A result is delivered only
 * if the gate's lifecycle value has not changed since the work started; otherwise it is dropped.
 */
package com.callenia.baselibrary.manager

import android.os.Handler
import android.os.HandlerThread
import android.os.Message

import androidx.fragment.app.FragmentActivity

import com.callenia.baselibrary.callback.CallbackString
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.netease.htprotect.HTProtect

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object YiDunHelper {

    private const val WHAT_INIT = 0
    private const val WHAT_LOGIN_CHECK = 1
    private const val WHAT_SEND_CHECK = 2
    private const val WHAT_UPDATE = 3
    private const val WHAT_REGISTER_CHECK = 4
    private const val WHAT_VIDEO_CALL_CHECK = 5
    private const val WHAT_VIDEO_ANSWER_CHECK = 6
    private const val WHAT_PRELOAD_LOGIN_TOKEN = 7

    private const val KEY_LOGIN = "loginCheckKey"
    private const val KEY_VIDEO_CALL = "videoCallKey"
    private const val KEY_REGISTER = "registerCheckKey"
    private const val KEY_VIDEO_ANSWER = "videoAnswerKey"

    private const val LOG_TAG = "YiDunHelper_"
    private const val THREAD_NAME = "YiDunWorker"
    /**
     * Upper bound on queued send callbacks; with 32 already waiting, send answers the new caller
     * at once with a null token.
     */
    private const val MAX_SEND_CALLBACKS = 32
    /**
     * Handed to the request gate, and also used as the retry delay when performInit finds the gate
     * refusing token requests.
     */
    private const val MIN_TOKEN_INTERVAL_MS = 30000L
    /**
     * Minimum spacing between update token fetches. If a fetch happened at t=0, an update reaching
     * the worker at t=40000 fetches nothing and is rescheduled 63000 ms later.
     */
    private const val SEND_QUIET_MS = 63000L
    private const val INIT_RETRY_DELAY_MS = 2000L
    /**
     * Timeout in milliseconds passed to HTProtect.getToken on every token request made from the
     * worker thread.
     */
    private const val TOKEN_TIMEOUT_MS = 3000

    private const val BUSINESS_ID = "YOUR_YIDUN_PRODUCT_ID"
    private const val TOKEN_ID_LOGIN = "YOUR_LOGIN_BUSINESS_ID"
    private const val TOKEN_ID_REGISTER = "YOUR_REGISTER_BUSINESS_ID"
    private const val TOKEN_ID_SEND = "YOUR_SEND_BUSINESS_ID"
    private const val TOKEN_ID_VIDEO_CALL = "YOUR_VIDEO_CALL_BUSINESS_ID"
    private const val TOKEN_ID_VIDEO_ANSWER = "YOUR_VIDEO_ANSWER_BUSINESS_ID"

    /**
     * performUpdate fetches a send token only while the foreground activity's simple class name is
     * in this set.
     */
    private val UPDATE_SEND_PAGE_NAMES = setOf(
        "IMNChatActivity",
        "RealNameVerifyWomanActivity"
    )

    /**
     * Rebuilt by ensureWorkerThread when it is missing or dead; workerHandler is always replaced
     * together with it.
     */
    @Volatile private var workerThread: HandlerThread? = null

    @Volatile private var workerHandler: Handler? = null
    private val hasInit = AtomicBoolean(false)

    /**
     * Callbacks waiting for a token: one per key for register, login and the two video kinds, plus
     * a bounded FIFO queue for send.
     */
    private val pendingCallbacks = YiDunPendingCallbacks(MAX_SEND_CALLBACKS)

    /**
     * Cached video-call token. It is written on the worker thread and read from any thread through
     * getVideoCall.
     */
    internal val callVideoToken = AtomicReference<String?>(null)
    internal val answerVideoToken = AtomicReference<String?>(null)
    /**
     * Set when update is called before init, so that processPendingRequests starts the update loop
     * once init succeeds; failAllPendingRequests clears it.
     */
    private val pendingUpdateAfterInit = AtomicBoolean(false)
    private val requestGate = YiDunRequestGate(MIN_TOKEN_INTERVAL_MS)

    /**
     * Wall-clock time of the last update token fetch. Zero means none yet, so performUpdate does
     * not hold back the first fetch.
     */
    @Volatile private var updateSendTime: Long = 0

    private val isHuaWeiServer: Boolean
        get() = ConfigValue.isCheckServerHuaWei()

    private val logEnabled: Boolean
        get() = ConfigValue.openLog()

    /**
     * 网易云盾初始化
     */
    fun init() {
        // When isHuaWeiServer is true, init returns without creating the worker or starting the
        // SDK.
        if (isHuaWeiServer) {
            if (logEnabled) LogUtil.print(LOG_TAG, "unNeed")
            return
        }

        // If the worker cannot be created, because the gate refuses or thread creation fails, init
        // is dropped without any retry.
        if (!ensureWorkerThread()) return

        if (logEnabled) LogUtil.print(LOG_TAG, "start init")
        enqueueWorkerMessage(WHAT_INIT)
    }

    /**
     * 注册验证
     */
    fun register(callback: CallbackString) {
        // The callback is stored before the worker check so that failAllPendingRequests can still
        // answer it with null. A second register before the first finishes replaces the earlier
        // callback, and the earlier one is never answered.
        pendingCallbacks.putSingle(KEY_REGISTER, callback)
        if (!ensureWorkerThread()) {
            failAllPendingRequests()
            return
        }
        // Unlike send, no init is posted here. The stored callback is also re-posted by
        // processPendingRequests after a successful init.
        enqueueWorkerMessage(WHAT_REGISTER_CHECK)
    }

    /**
     * 登录验证
     */
    fun login(callback: CallbackString) {
        pendingCallbacks.putSingle(KEY_LOGIN, callback)
        if (!ensureWorkerThread()) {
            failAllPendingRequests()
            return
        }
        enqueueWorkerMessage(WHAT_LOGIN_CHECK)
    }

    /**
     * 发送消息验证
     */
    fun send(callback: CallbackString) {
        // When the send queue is full, the caller gets a null result immediately and nothing is
        // queued.
        if (!pendingCallbacks.offerSend(callback)) {
            notifyCallback(callback, null)
            return
        }
        if (!ensureWorkerThread()) {
            failAllPendingRequests()
            return
        }
        // Before init, the queued callback keeps waiting and is replayed by processPendingRequests
        // once init succeeds.
        if (hasInit.get()) {
            enqueueWorkerMessage(WHAT_SEND_CHECK)
        } else {
            enqueueWorkerMessage(WHAT_INIT)
        }
    }

    /**
     * 视频通话验证 - 初始化
     */
    fun initVideoCall() {
        // The no-op callback only marks that a video-call token is needed. performVideoCallCheck
        // returns early without this key, so nothing is fetched while a token is cached.
        if (callVideoToken.get().isNullOrEmpty()) {
            // 先注册一个空的回调，触发请求
            pendingCallbacks.putSingle(KEY_VIDEO_CALL, CallbackString { })
        }
        if (!ensureWorkerThread()) {
            failAllPendingRequests()
            return
        }
        if (hasInit.get()) {
            enqueueWorkerMessage(WHAT_VIDEO_CALL_CHECK)
        } else {
            enqueueWorkerMessage(WHAT_INIT)
        }
    }

    /**
     *  获取视频通话参数
     */
    fun getVideoCall(): String? {
        if (logEnabled) LogUtil.print(LOG_TAG, "当前正在初始化的视频信息 aa:${callVideoToken.get()}[upload]")
        return callVideoToken.get()
    }

    /**
     * The cached token is cleared first, so initVideoCall stores the marker and a fresh token is
     * fetched.
     */
    fun resetVideoCall() {
        callVideoToken.set(null)
        initVideoCall()
    }

    fun initVideoAnswer() {
        if (logEnabled) LogUtil.print(LOG_TAG, "initVideoAnswer")
        if (answerVideoToken.get().isNullOrEmpty()) {
            if (logEnabled) LogUtil.print(LOG_TAG, "initVideoAnswer put")
            pendingCallbacks.putSingle(KEY_VIDEO_ANSWER, CallbackString { })
        }
        if (!ensureWorkerThread()) {
            failAllPendingRequests()
            return
        }
        if (hasInit.get()) {
            if (logEnabled) LogUtil.print(LOG_TAG, "initVideoAnswer send 1")
            enqueueWorkerMessage(WHAT_VIDEO_ANSWER_CHECK)
        } else {
            if (logEnabled) LogUtil.print(LOG_TAG, "initVideoAnswer send 2")
            enqueueWorkerMessage(WHAT_INIT)
        }
    }

    fun getVideoAnswer(): String? {
        if (logEnabled) LogUtil.print(LOG_TAG, "当前正在初始化的视频信息 bb:${answerVideoToken.get()}[upload]")
        return answerVideoToken.get()
    }

    /**
     * Unlike resetVideoCall, this only clears the cache and does not request a new token.
     */
    fun resetVideoAnswer() {
        answerVideoToken.set(null)
    }

    /**
     * 定时任务 - 主动发送聊天页面的验证
     */
    fun update() {
        if (!ensureWorkerThread()) return

        if (hasInit.get()) {
            // The delay comes from YiDunUpdateSchedulePolicy using updateSendTime and
            // SEND_QUIET_MS; performUpdate still re-checks the quiet period when the message runs.
            val delay = YiDunUpdateSchedulePolicy.delayUntilNext(
                System.currentTimeMillis(),
                updateSendTime,
                SEND_QUIET_MS
            )
            enqueueWorkerMessage(WHAT_UPDATE, delay)
        } else {
            pendingUpdateAfterInit.set(true)
            // 触发初始化以启动循环，不依赖外部callback
            enqueueWorkerMessage(WHAT_INIT)
        }
    }

    // ==================== 内部实现 ====================

    @Synchronized
    private fun ensureWorkerThread(): Boolean {
        // A live thread with a looper is reused. Otherwise a new one is built, but only while the
        // gate allows token requests.
        if (workerThread?.let { it.isAlive && it.looper != null } == true) return true
        val now = System.currentTimeMillis()
        if (!requestGate.canRequestToken(now)) return false
        // The dead thread is shut down and both fields are cleared before replacement, so a stale
        // handler is never posted to.
        workerThread?.quitSafely()
        workerThread = null
        workerHandler = null
        val thread = HandlerThread(THREAD_NAME)
        return try {
            thread.start()
            workerThread = thread
            workerHandler = Handler(thread.looper, Handler.Callback { msg ->
                requestGate.onDequeued(msg.what)
                handleWorkerMessage(msg)
                true
            })
            true
        } catch (e: OutOfMemoryError) {
            thread.quitSafely()
            if (!YiDunResourceFailurePolicy.isThreadCreationFailure(e)) throw e
            requestGate.enterResourceCooldown(System.currentTimeMillis())
            false
        }
    }

    private fun enqueueWorkerMessage(what: Int, delayMs: Long = 0L) {
        // If the gate refuses this id, the message is dropped without notice.
        if (!requestGate.tryQueue(what)) return
        val posted = if (delayMs > 0L) {
            workerHandler?.sendEmptyMessageDelayed(what, delayMs) == true
        } else {
            workerHandler?.sendEmptyMessage(what) == true
        }
        // When there is no handler or the post fails, the reservation is released at once, keeping
        // the gate balanced with tryQueue.
        if (!posted) requestGate.onDequeued(what)
    }

    private fun handleWorkerMessage(msg: Message) {
        if (logEnabled) LogUtil.print(LOG_TAG, "receiver: ${msg.what}")
        when (msg.what) {
            WHAT_INIT -> performInit()
            WHAT_LOGIN_CHECK -> performLoginCheck()
            WHAT_SEND_CHECK -> performSendCheck()
            WHAT_UPDATE -> performUpdate()
            WHAT_REGISTER_CHECK -> performRegisterCheck()
            WHAT_VIDEO_CALL_CHECK -> performVideoCallCheck()
            WHAT_VIDEO_ANSWER_CHECK -> performVideoAnswerCheck()
            WHAT_PRELOAD_LOGIN_TOKEN -> preloadLoginToken()
        }
    }

    // ==================== 初始化 ====================

    private fun performInit() {
        // Extra WHAT_INIT messages that arrive after a successful init do nothing.
        if (hasInit.get()) return

        val now = System.currentTimeMillis()
        if (!requestGate.canRequestToken(now)) {
            // Init is retried after MIN_TOKEN_INTERVAL_MS instead of failing the waiting
            // callbacks.
            enqueueWorkerMessage(WHAT_INIT, MIN_TOKEN_INTERVAL_MS)
            return
        }
        // tryBeginInit and finishInit bracket one HTProtect.init in flight; if an init is already
        // running, this message does nothing.
        if (!requestGate.tryBeginInit()) return
        // Captured so that the asynchronous result can be ignored if the gate's lifecycle has
        // moved on in the meantime.
        val lifecycle = requestGate.currentLifecycle()

        if (!NetWorkUtil.isNetworkConnected()) {
            if (logEnabled) LogUtil.print(
                LOG_TAG,
                "no network, retry in ${INIT_RETRY_DELAY_MS / 1000}s"
            )
            // The in-flight mark is released before rescheduling so that the retry 2000 ms later
            // can begin init again; waiting callbacks keep waiting.
            requestGate.finishInit()
            enqueueWorkerMessage(WHAT_INIT, INIT_RETRY_DELAY_MS)
            return
        }
        if (logEnabled) LogUtil.print(LOG_TAG, "initCheck")
        try {
            // The SDK reports through the listener, and 200 is the only code treated as success.
            // The state change happens under this object's lock, the same lock
            // callbackAndRemoveIfCurrent and performSendCheck hold when they remove callbacks.
            HTProtect.init(KBaseAgent.application.applicationContext, BUSINESS_ID, { resultCode, _ ->
                var success = false
                // 结果只对发起初始化时的生命周期有效
                synchronized(this@YiDunHelper) {
                    if (!requestGate.isCurrentLifecycle(lifecycle)) return@synchronized
                    requestGate.finishInit()
                    if (resultCode == 200) hasInit.set(true)
                    success = resultCode == 200
                }
                if (logEnabled) LogUtil.print(LOG_TAG, "init result: $resultCode")
                if (success) {
                    // After success, the login token is fetched ahead of time and every waiting
                    // request is re-posted.
                    enqueueWorkerMessage(WHAT_PRELOAD_LOGIN_TOKEN)
                    processPendingRequests()
                } else if (requestGate.isCurrentLifecycle(lifecycle)) {
                    failAllPendingRequests()
                }
            }, null)
        } catch (e: OutOfMemoryError) {
            // A thread-creation OutOfMemoryError ends this attempt, starts the gate cooldown and
            // fails every waiting callback.
            if (!YiDunResourceFailurePolicy.isThreadCreationFailure(e)) throw e
            requestGate.finishInit()
            requestGate.enterResourceCooldown(System.currentTimeMillis())
            failAllPendingRequests()
        } catch (e: Exception) {
            // Any other exception ends the attempt and fails all waiting callbacks; no retry is
            // scheduled.
            requestGate.finishInit()
            if (logEnabled) LogUtil.print(LOG_TAG, "init error: ${e.message}")
            failAllPendingRequests()
        }
    }

    private fun preloadLoginToken() {
        getTokenSafely(TOKEN_ID_LOGIN, "preloadLoginToken")
    }

    /**
     * Posts one check per stored key and a single send check for the whole queue, since
     * performSendCheck chains the rest. It also starts the update loop if one was requested before
     * init.
     */
    private fun processPendingRequests() {
        pendingCallbacks.singleKeys().forEach { key ->
            when (key) {
                KEY_REGISTER -> enqueueWorkerMessage(WHAT_REGISTER_CHECK)
                KEY_LOGIN -> enqueueWorkerMessage(WHAT_LOGIN_CHECK)
                KEY_VIDEO_CALL -> enqueueWorkerMessage(WHAT_VIDEO_CALL_CHECK)
                KEY_VIDEO_ANSWER -> enqueueWorkerMessage(WHAT_VIDEO_ANSWER_CHECK)
            }
        }

        if (pendingCallbacks.hasSend()) {
            enqueueWorkerMessage(WHAT_SEND_CHECK)
        }

        if (pendingUpdateAfterInit.getAndSet(false)) {
            val delay = YiDunUpdateSchedulePolicy.delayUntilNext(
                System.currentTimeMillis(),
                updateSendTime,
                SEND_QUIET_MS
            )
            enqueueWorkerMessage(WHAT_UPDATE, delay)
        }
    }

    // ==================== 具体检查操作 ====================

    private fun performRegisterCheck() {
        // If the callback was already answered or drained, the check returns without fetching a
        // token.
        if (!pendingCallbacks.containsSingle(KEY_REGISTER)) return
        val callbackLifecycle = requestGate.currentLifecycle()
        val result = getTokenSafely(TOKEN_ID_REGISTER, "register")
        callbackAndRemoveIfCurrent(callbackLifecycle, KEY_REGISTER, result)
    }

    private fun performLoginCheck() {
        if (!pendingCallbacks.containsSingle(KEY_LOGIN)) return
        val callbackLifecycle = requestGate.currentLifecycle()
        val result = getTokenSafely(TOKEN_ID_LOGIN, "login")
        callbackAndRemoveIfCurrent(callbackLifecycle, KEY_LOGIN, result)
    }

    private fun performSendCheck() {
        if (!pendingCallbacks.hasSend()) return
        val callbackLifecycle = requestGate.currentLifecycle()
        val result = getTokenSafely(TOKEN_ID_SEND, "send")

        val callback: CallbackString?
        synchronized(this) {
            // If the lifecycle changed during getToken, the callback stays queued and no further
            // send check is chained.
            if (!requestGate.isCurrentLifecycle(callbackLifecycle)) return
            callback = pendingCallbacks.pollSend()
        }
        notifyCallback(callback, result)

        // Each message answers one callback and posts another while callbacks remain, so three
        // queued sends take three messages and three token fetches.
        if (pendingCallbacks.hasSend()) {
            enqueueWorkerMessage(WHAT_SEND_CHECK)
        }
    }

    private fun performVideoCallCheck() {
        if (!pendingCallbacks.containsSingle(KEY_VIDEO_CALL)) return
        val callbackLifecycle = requestGate.currentLifecycle()
        val result = getTokenSafely(TOKEN_ID_VIDEO_CALL, "videoCall")
        // The token is cached in the same locked step that removes the callback, and only when the
        // lifecycle is unchanged; a null result also overwrites the cache.
        callbackAndRemoveIfCurrent(callbackLifecycle, KEY_VIDEO_CALL, result) {
            callVideoToken.set(result)
        }
    }

    private fun performVideoAnswerCheck() {
        if (!pendingCallbacks.containsSingle(KEY_VIDEO_ANSWER)) return
        val callbackLifecycle = requestGate.currentLifecycle()
        val result = getTokenSafely(TOKEN_ID_VIDEO_ANSWER, "videoAnswer")
        callbackAndRemoveIfCurrent(callbackLifecycle, KEY_VIDEO_ANSWER, result) {
            answerVideoToken.set(result)
        }
    }

    private fun performUpdate() {
        val activity: FragmentActivity? = ZyBaseAgent.getActivity()
        val pageName = activity?.javaClass?.simpleName

        // A null activity gives a null pageName, which is not in the set, so it is skipped too. A
        // skip here ends the update loop, because no next update is scheduled.
        if (AppUtils.isPageFinish(activity) || pageName !in UPDATE_SEND_PAGE_NAMES) {
            if (logEnabled) LogUtil.print(LOG_TAG, "updateSend skipped (page finish or not allowed page)")
            return
        }

        val now = System.currentTimeMillis()
        // With the last fetch at 10000 and now at 50000, only 40000 ms have passed, so no token is
        // fetched and the check is tried again 63000 ms later.
        if (updateSendTime != 0L && now - updateSendTime < SEND_QUIET_MS) {
            scheduleNextUpdate()
            return
        }

        updateSendTime = now
        val callbackLifecycle = requestGate.currentLifecycle()
        // The returned token is not used here.
        getTokenSafely(TOKEN_ID_SEND, "updateSend")
        // If the lifecycle changed during the fetch, the loop stops without rescheduling.
        if (!requestGate.isCurrentLifecycle(callbackLifecycle)) return
        scheduleNextUpdate()
    }

    private fun scheduleNextUpdate() {
        enqueueWorkerMessage(WHAT_UPDATE, SEND_QUIET_MS)
    }

    // ==================== 工具方法 ====================

    private fun getTokenSafely(businessId: String, label: String): String? {
        // Returns null without calling the SDK while the gate refuses requests; callers pass that
        // null on to their callbacks.
        if (!requestGate.canRequestToken(System.currentTimeMillis())) return null
        return try {
            val start = System.currentTimeMillis()
            val antiCheatResult = HTProtect.getToken(TOKEN_TIMEOUT_MS, businessId)
            val time = System.currentTimeMillis() - start
            if (logEnabled) LogUtil.print(LOG_TAG, "$label time: ${time}ms")
            // A null result object yields a null token.
            val token = antiCheatResult?.token
            if (logEnabled) LogUtil.print(LOG_TAG, "$label data: $token")
            token
        } catch (e: OutOfMemoryError) {
            if (!YiDunResourceFailurePolicy.isThreadCreationFailure(e)) throw e
            requestGate.enterResourceCooldown(System.currentTimeMillis())
            null
        } catch (e: Exception) {
            if (logEnabled) LogUtil.print(LOG_TAG, "$label error: ${e.message}")
            null
        }
    }

    /**
     * The lifecycle check, the optional cache write and the removal happen together under the
     * object lock; the callback itself runs outside the lock.
     */
    private fun callbackAndRemoveIfCurrent(
        callbackLifecycle: Long,
        key: String,
        result: String?,
        beforeCallback: (() -> Unit)? = null
    ) {
        val callback: CallbackString?
        synchronized(this) {
            if (!requestGate.isCurrentLifecycle(callbackLifecycle)) return
            beforeCallback?.invoke()
            callback = pendingCallbacks.removeSingle(key)
        }
        if (callback != null && logEnabled) LogUtil.print(LOG_TAG, "$key callback")
        notifyCallback(callback, result)
    }

    private fun failAllPendingRequests() {
        pendingUpdateAfterInit.set(false)
        pendingCallbacks.drainAll().forEach { notifyCallback(it, null) }
    }

    /**
     * A null callback is ignored. The result is passed through YiDunCallbackTokenPolicy.normalize,
     * and any exception thrown by the callback is logged and swallowed so the worker thread keeps
     * running.
     */
    private fun notifyCallback(callback: CallbackString?, result: String?) {
        callback ?: return
        try {
            callback.onBack(YiDunCallbackTokenPolicy.normalize(result))
        } catch (e: Exception) {
            if (logEnabled) LogUtil.print(LOG_TAG, "callback error: ${e.message}")
        }
    }
}
