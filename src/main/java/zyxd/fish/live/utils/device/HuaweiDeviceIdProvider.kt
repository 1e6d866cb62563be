/*
 * Reads the Huawei advertising id on the supplied executor and passes the callback one
 * DeviceIdProviderResult, always tagged with DeviceIdMethod.HUAWEI_ADVERTISING_ID. A device that
 * limits ad tracking and a thrown exception each end as a Failure instead of an id.
 */
package zyxd.fish.live.utils.device

import android.content.Context
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import java.util.concurrent.Executor

/**
 * Huawei's advertising id (OAID on Huawei and Honor), read on the supplied executor; a device that
 * limits ad tracking gives no id.
 */
internal class HuaweiDeviceIdProvider(
    context: Context,
    private val executor: Executor,
) : DeviceIdProvider {
    /**
     * Only the application context is kept, so the provider holds no reference to the context it
     * was given, such as an activity.
     */
    private val applicationContext = context.applicationContext
    override val source = DeviceIdSource.HUAWEI

    override fun request(attempt: Int, callback: (DeviceIdProviderResult) -> Unit) {
        // getAdvertisingIdInfo is a blocking call, so it runs on the executor; the callback is
        // therefore invoked on the executor's thread, not the caller's.
        executor.execute {
            val result = try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                if (info.isLimitAdTrackingEnabled) {
                    DeviceIdProviderResult.Failure(source, DeviceIdMethod.HUAWEI_ADVERTISING_ID, DeviceIdProviderFailure.LIMIT_AD_TRACKING)
                } else {
                    info.id.providerResult(source, DeviceIdMethod.HUAWEI_ADVERTISING_ID)
                }
            } catch (error: Exception) {
                // Any Exception becomes an EXCEPTION failure carrying only the exception's simple
                // class name, not its message.
                DeviceIdProviderResult.Failure(
                    source = source,
                    method = DeviceIdMethod.HUAWEI_ADVERTISING_ID,
                    failure = DeviceIdProviderFailure.EXCEPTION,
                    exceptionType = error.javaClass.simpleName,
                )
            }
            // Each run of the task calls the callback exactly once, with either the success or the
            // failure result.
            callback(result)
        }
    }
}
