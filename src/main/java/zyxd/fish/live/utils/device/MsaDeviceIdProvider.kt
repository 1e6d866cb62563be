/*
 * Fetches an OAID through the selected MSA SDK adapter on the given executor and turns every
 * outcome into one DeviceIdProviderResult. Each request first requires MsaCertificateInitializer
 * to succeed, then calls requestOaid. Its supplier callback maps support, ad-tracking limits and
 * the oaid into a result, while a synchronous Failed start is mapped from its MsaFailure reason.
 * All paths deliver through a per-request once-guard, so the caller's callback runs at most once
 * even when several paths produce results.
 */
package zyxd.fish.live.utils.device

import android.content.Context
import android.util.Log
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.msa.api.MsaFailure
import com.callenia.msa.api.MsaSdkVersion
import com.callenia.msa.api.MsaSdkResult
import com.callenia.msa.impl.SelectedMsaSdkAdapter
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

internal class MsaDeviceIdProvider(
    context: Context,
    private val executor: Executor,
) : DeviceIdProvider {
    private companion object {
        const val TAG = "DeviceIdManager_"
    }

    private val applicationContext = context.applicationContext
    /**
     * Fixed at construction from the adapter's SDK version and stamped on every result this
     * provider emits.
     */
    override val source: DeviceIdSource = when (SelectedMsaSdkAdapter.sdkVersion) {
        MsaSdkVersion.HIGH -> DeviceIdSource.MSA_HIGH
        MsaSdkVersion.LOW -> DeviceIdSource.MSA_LOW
    }

    override fun request(
        attempt: Int,
        callback: (DeviceIdProviderResult) -> Unit,
    ) {
        // Created fresh for each request. The first result from the SDK callback, a Failed start
        // or a caught exception wins, and later results are dropped.
        val delivered = AtomicBoolean(false)
        fun deliverOnce(result: DeviceIdProviderResult) {
            if (delivered.compareAndSet(false, true)) callback(result)
        }

        try {
            executor.execute {
                try {
                    // A false return reports SDK_INIT_ERROR with a fixed sdkCode and skips the SDK
                    // call entirely.
                    if (!MsaCertificateInitializer.initialize(applicationContext)) {
                        deliverOnce(
                            DeviceIdProviderResult.Failure(
                                source = source,
                                method = DeviceIdMethod.MSA_GET_OAID,
                                failure = DeviceIdProviderFailure.SDK_INIT_ERROR,
                                sdkCode = 1008616,
                            ),
                        )
                        return@execute
                    }

                    initializeSdk(attempt, ::deliverOnce)
                } catch (error: Exception) {
                    deliverOnce(exceptionResult(error))
                }
            }
        } catch (error: Exception) {
            deliverOnce(exceptionResult(error))
        }
    }

    private fun initializeSdk(
        attempt: Int,
        deliver: (DeviceIdProviderResult) -> Unit,
    ) {
        val result = SelectedMsaSdkAdapter.requestOaid(applicationContext) { supplier ->
            try {
                val supported = supplier.supported
                // limited is read only for supported suppliers, so an unsupported one reports
                // UNSUPPORTED whatever its limit flag.
                val limited = supported && supplier.limited
                val detail =
                    "msa callback attempt=$attempt supplier=true supported=$supported limited=$limited"
                LogUtil.d(TAG, detail)
                Log.i(TAG, detail)
                val callbackResult = when {
                    !supported -> DeviceIdProviderResult.Failure(
                        source = source,
                        method = DeviceIdMethod.MSA_GET_OAID,
                        failure = DeviceIdProviderFailure.UNSUPPORTED,
                    )
                    limited -> DeviceIdProviderResult.Failure(
                        source = source,
                        method = DeviceIdMethod.MSA_GET_OAID,
                        failure = DeviceIdProviderFailure.LIMIT_AD_TRACKING,
                    )
                    else -> supplier.oaid.providerResult(
                        source = source,
                        method = DeviceIdMethod.MSA_GET_OAID,
                    )
                }
                deliver(callbackResult)
            } catch (error: Exception) {
                deliver(exceptionResult(error))
            }
        }
        val code = when (result) {
            is MsaSdkResult.Started -> result.sdkCode
            is MsaSdkResult.Failed -> result.sdkCode
        }
        // The code is logged for both Started and Failed results. For Started, nothing is
        // delivered here, and the supplier callback provides the result.
        val initDetail =
            "msa init attempt=$attempt code=$code terminal=${result.terminal}"
        LogUtil.d(TAG, initDetail)
        Log.i(TAG, initDetail)

        if (result is MsaSdkResult.Failed) {
            deliver(
                DeviceIdProviderResult.Failure(
                    source = source,
                    method = DeviceIdMethod.MSA_GET_OAID,
                    failure = when (result.reason) {
                        MsaFailure.UNSUPPORTED -> DeviceIdProviderFailure.UNSUPPORTED
                        MsaFailure.SDK_INIT_ERROR -> DeviceIdProviderFailure.SDK_INIT_ERROR
                        MsaFailure.EXCEPTION -> DeviceIdProviderFailure.EXCEPTION
                    },
                    sdkCode = result.sdkCode,
                ),
            )
        }
    }

    /**
     * Keeps only the exception's simple class name, not its message or stack.
     */
    private fun exceptionResult(error: Exception) = DeviceIdProviderResult.Failure(
        source = source,
        method = DeviceIdMethod.MSA_GET_OAID,
        failure = DeviceIdProviderFailure.EXCEPTION,
        exceptionType = error.javaClass.simpleName,
    )
}
