/*
 * Initializes the selected MSA SDK adapter's certificate, and after one success later calls return
 * true at once. Under a lock, it skips the work when the adapter needs no certificate. Otherwise
 * it loads certificate material from MsaCertificateRepository, using the configured URL and the
 * download setting from ConfigValue, hands the content to the adapter and logs the source and file
 * name. Any failure returns false and leaves the flag unset, so a later call tries again.
 */
package zyxd.fish.live.utils.device

import android.content.Context
import android.util.Log

import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.msa.impl.SelectedMsaSdkAdapter

internal object MsaCertificateInitializer {
    private const val TAG = "DeviceIdManager_"

    /**
     * Volatile so that the unlocked check at the start of initialize sees a write made under the
     * lock by another thread.
     */
    @Volatile
    private var initialized = false

    fun initialize(context: Context): Boolean {
        if (initialized) return true

        synchronized(this) {
            // This second check inside the lock stops two threads that both passed the first check
            // from both initializing.
            if (initialized) return true

            val selectedSdkAdapter = SelectedMsaSdkAdapter
            if (!selectedSdkAdapter.requiresCertificate) {
                initialized = true
                Log.i(TAG, "msa certificate not required sdk=low")
                return true
            }

            val initInfo = ConfigValue.getInitInfo()
            val url = initInfo?.packageMasCert
            return try {
                val repository = MsaCertificateRepository(context)
                // A null result returns false without setting the flag, so the next call retries
                // the load.
                val certificate = repository.load(
                    ConfigValue.downloadMsaCer(),
                    url
                ) ?: return false
                // The flag takes the adapter's own result, so a false return also leaves
                // initialization open to a retry.
                initialized = selectedSdkAdapter.initializeCertificate(
                    context,
                    certificate.content
                )
                val message = "msa certificate initialized=$initialized source=${certificate.source} file=${certificate.fileName}"
                Log.i(TAG, message)
                LogUtil.d(TAG, message)
                initialized
            } catch (throwable: Exception) {
                LogUtil.e(
                    TAG,
                    "msa certificate failed url=${url.orEmpty()} error=${throwable::class.java.simpleName}"
                )
                false
            } catch (throwable: LinkageError) {
                LogUtil.e(
                    TAG,
                    "msa native library failed error=${throwable::class.java.simpleName}"
                )
                false
            } catch (throwable: Error) {
                LogUtil.e(
                    TAG,
                    "msa certificate sdk error=${throwable::class.java.simpleName}"
                )
                false
            }
        }
    }
}
