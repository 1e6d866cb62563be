/*
 * Requests an OAID from the Umeng SDK and converts the value it passes back into a
 * DeviceIdProviderResult. A synchronous exception from getOaid becomes an EXCEPTION failure
 * carrying only the exception's class name.
 */
package zyxd.fish.live.utils.device

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import java.util.concurrent.atomic.AtomicBoolean

internal class UmengDeviceIdProvider(context: Context) : DeviceIdProvider {
    private val applicationContext = context.applicationContext
    override val source = DeviceIdSource.UMENG

    override fun request(
        attempt: Int,
        callback: (DeviceIdProviderResult) -> Unit,
    ) {
        // Per-request guard: if the SDK calls back more than once, or throws after calling back,
        // only the first result reaches the caller.
        val delivered = AtomicBoolean(false)
        fun deliverOnce(result: DeviceIdProviderResult) {
            if (delivered.compareAndSet(false, true)) callback(result)
        }

        try {
            UMConfigure.getOaid(applicationContext) { oaid ->
                deliverOnce(
                    oaid.providerResult(
                        source = source,
                        method = DeviceIdMethod.UMENG_GET_OAID,
                    ),
                )
            }
        } catch (error: Exception) {
            deliverOnce(
                DeviceIdProviderResult.Failure(
                    source = source,
                    method = DeviceIdMethod.UMENG_GET_OAID,
                    failure = DeviceIdProviderFailure.EXCEPTION,
                    exceptionType = error.javaClass.simpleName,
                ),
            )
        }
    }
}
