/*
 * Sets up the GDT user-action SDK and forwards conversion events to it. tryInit hands
 * GDTInitOrchestrator a set of callbacks: one builds the config from the trimmed set id and key,
 * one calls GDTAction.init and then start, and one reports START_APP. The rest only log. logAction
 * reads the same GDTInitState that the orchestrator was built with.
 */
package zyxd.fish.live.manager

import android.content.Context
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.qq.gdt.action.GDTAction
import zyxd.fish.live.utils.AppInit

object GDTManager {
    /**
     * One instance is shared by the orchestrator and logAction, so logAction can only see the
     * state the orchestrator works on.
     */
    private val initState = GDTInitState()
    private val initOrchestrator = GDTInitOrchestrator(initState)

    /**
     * 优量汇 SDK 初始化
     */
    fun tryInit(context: Context) {
        log("tryInit")
        // The config callback returns null when the id or key is null or blank after trimming; for
        // example, a key of "  " trims to "" and is skipped.
        initOrchestrator.run(
            configProvider = {
                val sdkId = AppInit.getGDTSdkId()?.trim()
                val sdkKey = AppInit.getGDTSdkKey()?.trim()
                if (sdkId.isNullOrEmpty() || sdkKey.isNullOrEmpty()) {
                    log("userActionSetId 或 appSecretKey 为空，跳过 GDT 初始化")
                    null
                } else {
                    GDTConfig(sdkId, sdkKey)
                }
            },
            onInitAttempt = { config ->
                log("配置= userActionSetId=${config.userActionSetId}, hasAppSecretKey=true, channel=jml_huawei")
            },
            initializeSdk = { config ->
                GDTAction.init(
                    context.applicationContext,
                    config.userActionSetId,
                    config.appSecretKey,
                    "jml_huawei"
                )
                GDTAction.start()
            },
            onInitSuccess = {
                log("init success")
            },
            reportStartApp = {
                GDTAction.logAction("START_APP")
                log("logAction START_APP")
            },
            onInitFailure = { e ->
                log("init failed: ${e.javaClass.simpleName}")
            },
            onReportFailure = { e ->
                log("logAction START_APP failed: ${e.javaClass.simpleName}")
            }
        )
    }

    /**
     * 记录自定义转化行为，仅 SDK 已初始化时调用
     * @param action 行为类型
     */
    fun logAction(action: String) {
        // Calls made before the state reports initialized are dropped, not queued.
        if (initState.isInitialized()) {
            GDTAction.logAction(action)
            log("logAction $action")
        }
    }

    /**
     * Logs only when ConfigValue.isOpenLog is on, so release builds with logging off print nothing
     * here.
     */
    private fun log(msg: String) {
        if (ConfigValue.isOpenLog) {
            LogUtil.d("GDTManager", msg)
        }
    }

    private data class GDTConfig(
        val userActionSetId: String,
        val appSecretKey: String
    )
}
