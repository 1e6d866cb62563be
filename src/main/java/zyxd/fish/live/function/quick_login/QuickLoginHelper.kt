/*
 * Guards the one-key login SDK so that it is created, initialised and used only after privacy
 * consent. It also requires the tx-login switch to be on and an app id to be present. A 1022 init
 * callback starts phone-number prefetch, whose outcome is broadcast as EventQuickLoginPhone, and
 * pullPage runs loginAuth, whose outcome is broadcast as EventQuickLoginToken. Every entry point,
 * SDK callback and Handler task locks this object and asks QuickLoginPrivacyState whether it is
 * still current, so results that arrive after resetInit are dropped. Init must succeed before
 * getPhoneInfo or pullPage do anything.
 */
package zyxd.fish.live.function.quick_login

import android.text.TextUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.callenia.baselibrary.bean.QuickLoginBean
import com.callenia.baselibrary.bean.QuickLoginToken
import com.callenia.baselibrary.event.EventQuickLoginPhone
import com.callenia.baselibrary.event.EventQuickLoginToken
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.GsonHelper
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.utils.AppInit

object QuickLoginHelper {
    /**
     * Raw JSON of the last accepted loginAuth result; resetInit clears it.
     */
    private var mTokenResult: String? = null
    /**
     * Pending Handler runnables are kept so they can be removed when a result arrives or on reset.
     */
    private var checkPhoneTask: Runnable? = null
    private var phonePrefetchTimeoutTask: Runnable? = null
    private val privacyState = QuickLoginPrivacyState()

    /**
     * 重置SDK状态，取消待执行的取号任务并清理缓存
     */
    @Synchronized
    fun resetInit() {
        // Bumping the generation here makes every earlier SDK callback, retry and timer fail its
        // currency check.
        privacyState.reset()
        mTokenResult = null
        checkPhoneTask?.let {
            ZyBaseAgent.HANDLER.removeCallbacks(it)
        }
        checkPhoneTask = null
        phonePrefetchTimeoutTask?.let {
            ZyBaseAgent.HANDLER.removeCallbacks(it)
        }
        phonePrefetchTimeoutTask = null
        // The 1-second soft-deadline task reads this key, so clearing it lets a later prefetch
        // post its placeholder again.
        MMKVCommonUtils.putString(MMKVCommonKey.ONE_KEY_LOGIN_INFO, "")

        // The SDK cache is touched only after consent, the same rule init follows.
        if (hasPrivacyConsent()) {
            try {
                OneKeyLoginManager.getInstance().clearScripCache(KBaseAgent.application.applicationContext)
            } catch (e: Exception) {
                LogUtil.d("QuickLoginHelper_", "清理一键登录缓存失败：${e.message}")
            }
        }
    }

    /**
     * 初始化SDK。隐私协议确认前不创建 Manager
     */
    @Synchronized
    fun init() {
        val initializationAppId = AppInit.getQuickLoginAppId()
        // Null means no consent, tx login off, a blank app id, or an init already running or done;
        // after a FAILED init, calling again starts a new generation.
        val generation = privacyState.tryBeginInit(
            hasConsent = hasPrivacyConsent(),
            txLoginOpen = AppInit.isOpenTxLogin(),
            appId = initializationAppId
        ) ?: return

        try {
            val context = KBaseAgent.application.applicationContext
            val manager = OneKeyLoginManager.getInstance()
            // 不开启 OAID 获取
            manager.getOaidEnable(false)
            manager.init(context, initializationAppId) { code, result ->
                synchronized(this@QuickLoginHelper) {
                    if (code == 1022) {
                        // If resetInit ran in between, the success is stale and neither logs nor
                        // starts a prefetch.
                        if (!privacyState.onInitSucceeded(generation)) return@synchronized
                        LogUtil.d("QuickLoginHelper_", "初始化成功：${code}_${result}")
                        // Runs inside the held lock, which is reentrant, so getPhoneInfo can take
                        // it again.
                        getPhoneInfo()
                    } else {
                        privacyState.onInitFailed(generation)
                        LogUtil.d("QuickLoginHelper_", "初始化失败：${code}_${result}")
                    }
                }
            }
        } catch (e: Exception) {
            // A synchronous throw from init is treated like a failed callback, leaving the state
            // FAILED so init can be retried.
            privacyState.onInitFailed(generation)
            LogUtil.d("QuickLoginHelper_", "初始化异常：${e.message}")
        }
    }

    /**
     * 只在隐私协议已确认、SDK 已初始化成功后预取手机号信息
     */
    @Synchronized
    fun getPhoneInfo() {
        if (!hasPrivacyConsent()) return
        // Null when init is not READY, a prefetch is in flight or already succeeded, or three
        // attempts have been used.
        val token = privacyState.tryBeginPhonePrefetch() ?: return
        // Timers are armed before the SDK call, so cancelPhonePrefetchTasks can remove them even
        // if the SDK answers before this method returns.
        schedulePhonePrefetchTasks(token)
        try {
            OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
                synchronized(this@QuickLoginHelper) {
                    if (code == 1022) {
                        // This checks only the generation; the success and failure transitions
                        // below also match the request id and the in-flight flag.
                        if (!privacyState.isCurrent(token)) return@synchronized
                        val beanInfo = try {
                            GsonHelper.getGson().fromJson(result, QuickLoginBean::class.java)
                                ?: throw IllegalStateException("号码预取结果为空")
                        } catch (e: Exception) {
                            // A parse failure counts as a failed attempt, so a later call may
                            // retry while attempts remain.
                            if (!privacyState.onPhonePrefetchFailed(token)) return@synchronized
                            cancelPhonePrefetchTasks()
                            LogUtil.d("QuickLoginHelper_", "号码预取结果解析失败：${e.message}")
                            EventBus.getDefault().post(EventQuickLoginPhone(null, 0))
                            return@synchronized
                        }
                        // Returns false if the 10-second timeout already ended this request, so a
                        // late success is dropped and not cached.
                        if (!privacyState.onPhonePrefetchSucceeded(token)) return@synchronized
                        cancelPhonePrefetchTasks()
                        // Cached raw JSON is what the soft-deadline check looks for.
                        MMKVCommonUtils.putString(MMKVCommonKey.ONE_KEY_LOGIN_INFO, result)
                        LogUtil.d("QuickLoginHelper_", "获取的手机号码为：${result}")
                        LogUtil.d("QuickLoginHelper_", "获取的手机号码为：${beanInfo.number}")
                        EventBus.getDefault().post(EventQuickLoginPhone(beanInfo, code))
                    } else {
                        if (!privacyState.onPhonePrefetchFailed(token)) return@synchronized
                        LogUtil.d("QuickLoginHelper_", "getPhoneInfo失败：${code}_${result}")
                        cancelPhonePrefetchTasks()
                        EventBus.getDefault().post(EventQuickLoginPhone(null, code))
                    }
                }
            }
        } catch (e: Exception) {
            // A synchronous throw from getPhoneInfo gets the same failure path as a non-1022
            // callback, reported with code 0.
            if (!privacyState.onPhonePrefetchFailed(token)) return
            cancelPhonePrefetchTasks()
            LogUtil.d("QuickLoginHelper_", "getPhoneInfo异常：${e.message}")
            EventBus.getDefault().post(EventQuickLoginPhone(null, 0))
        }
    }

    private fun schedulePhonePrefetchTasks(prefetchToken: QuickLoginPrivacyState.PrefetchToken) {
        // 取号软截止：1秒后若仍无缓存结果则发出兜底事件，但不影响SDK后续结果
        checkPhoneTask?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }
        checkPhoneTask = Runnable {
            synchronized(this) {
                // The soft deadline does not end the request: in-flight stays set, so a later SDK
                // result is still accepted.
                if (!privacyState.onPhonePrefetchWaitExpired(prefetchToken)) return@synchronized
                checkPhoneTask = null
                if (TextUtils.isEmpty(MMKVCommonUtils.getString(MMKVCommonKey.ONE_KEY_LOGIN_INFO, ""))) {
                    val bean = QuickLoginBean(0, "", "", "", "", "", "")
                    EventBus.getDefault().post(EventQuickLoginPhone(bean, 0))
                }
            }
        }
        ZyBaseAgent.HANDLER.postDelayed(checkPhoneTask!!, 1000)

        // 取号硬超时：10秒后将本次预取记为失败并发出失败事件，之后可再次尝试
        phonePrefetchTimeoutTask?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }
        // The hard timeout clears the in-flight flag, so a later SDK result for this token fails
        // its check; for example, after attempt 1 times out, the next getPhoneInfo call uses
        // request id 2.
        phonePrefetchTimeoutTask = Runnable {
            synchronized(this) {
                if (!privacyState.onPhonePrefetchFailed(prefetchToken)) return@synchronized
                phonePrefetchTimeoutTask = null
                checkPhoneTask?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }
                checkPhoneTask = null
                LogUtil.d("QuickLoginHelper_", "getPhoneInfo硬超时，允许有限重试")
                EventBus.getDefault().post(EventQuickLoginPhone(null, 0))
            }
        }
        ZyBaseAgent.HANDLER.postDelayed(phonePrefetchTimeoutTask!!, 10000)
    }

    /**
     * Called on every terminal prefetch outcome, so no stale timer fires for a finished request.
     */
    private fun cancelPhonePrefetchTasks() {
        checkPhoneTask?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }
        checkPhoneTask = null
        phonePrefetchTimeoutTask?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }
        phonePrefetchTimeoutTask = null
    }

    /**
     * 拉起授权页，失败时自动重试一次
     */
    @Synchronized
    fun pullPage() {
        if (!hasPrivacyConsent()) return
        // Only a READY state yields the generation, which is passed on so callbacks and retries
        // stop after a reset.
        val generation = privacyState.readyToken() ?: return
        // One retry means at most two loginAuth calls per pullPage.
        loginAuth(generation, remainingRetries = 1)
    }

    private fun loginAuth(generation: Long, remainingRetries: Int) {
        try {
            OneKeyLoginManager.getInstance().loginAuth { code, result ->
                synchronized(this@QuickLoginHelper) {
                    // A stale generation drops the result entirely, including the retry path.
                    if (!privacyState.isCurrent(generation)) return@synchronized
                    LogUtil.d("QuickLoginHelper_", "startAuthentication：${code}")

                    if (code == 1000) {
                        val token = try {
                            GsonHelper.getGson().fromJson(result, QuickLoginToken::class.java)
                                ?: throw IllegalStateException("一键登录 Token 为空")
                        } catch (e: Exception) {
                            LogUtil.d("QuickLoginHelper_", "一键登录 Token 解析失败：${e.message}")
                            retryOrReportLoginAuthFailure(generation, remainingRetries, 0)
                            return@synchronized
                        }

                        // The raw JSON is kept, while only the parsed token string goes out in the
                        // event.
                        mTokenResult = result
                        EventBus.getDefault().post(EventQuickLoginToken(token.token, code))
                    } else {
                        retryOrReportLoginAuthFailure(generation, remainingRetries, code)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.d("QuickLoginHelper_", "loginAuth异常：${e.message}")
            retryOrReportLoginAuthFailure(generation, remainingRetries, 0)
        }
    }

    private fun retryOrReportLoginAuthFailure(
        generation: Long,
        remainingRetries: Int,
        code: Int
    ) {
        if (!privacyState.isCurrent(generation)) return
        if (remainingRetries > 0) {
            // The retry is posted rather than called directly, so it runs after this callback
            // returns; the generation is checked again because a reset may happen before it runs.
            ZyBaseAgent.HANDLER.post {
                synchronized(this@QuickLoginHelper) {
                    if (privacyState.isCurrent(generation)) {
                        loginAuth(generation, remainingRetries - 1)
                    }
                }
            }
        } else {
            // Final failure posts an empty token with the last code, or 0 after a parse failure or
            // exception.
            EventBus.getDefault().post(EventQuickLoginToken("", code))
        }
    }

    private fun hasPrivacyConsent(): Boolean {
        // Consent comes from this cached flag, which every public entry point checks first.
        return CacheData3.isShowStartAgreement
    }
}
