/*
 * Persists one device ID and its source through CacheData, with reads and writes injectable as
 * functions. Every public operation takes one lock shared by all instances, so the
 * read-compare-write in writeOnce cannot interleave with another write. A stored ID is kept unless
 * it came from ANDROID_ID and a result from another source arrives; an unparseable stored source
 * wipes the cache.
 */
package zyxd.fish.live.utils.device

import com.callenia.baselibrary.utils.CacheData

class CacheDataDeviceIdStore(
    private val readId: () -> String = { CacheData.deviceId },
    private val readSource: () -> String = { CacheData.deviceFrom },
    private val writeDevice: (String, String) -> Unit = CacheData::saveDeviceId
) : DeviceIdStore {

    override fun read(): DeviceIdResult? = synchronized(LOCK) {
        readInternal()
    }

    override fun writeOnce(result: DeviceIdResult): DeviceIdResult {
        val normalizedResult: DeviceIdResult
        synchronized(LOCK) {
            val existing = readInternal()
            normalizedResult = when {
                // Example: a cached ANDROID_ID plus an incoming result from another source gets
                // rewritten; a cache from any other source is returned unchanged.
                existing == null || shouldUpgrade(existing, result) -> {
                    // If the incoming ID fails normalization, nothing is written and the raw
                    // result is returned as given.
                    DeviceIdValidator.normalize(result.id)?.let { id ->
                        result.copy(
                            id = id,
                            standardUuid = DeviceIdValidator.isStandardUuid(id),
                            fromCache = false
                        ).also { stored ->
                            writeDevice(stored.id, stored.source.name)
                        }
                    } ?: result
                }
                else -> existing
            }
        }
        return normalizedResult
    }

    override fun clear() {
        synchronized(LOCK) {
            writeDevice(UNKNOWN_VALUE, UNKNOWN_VALUE)
        }
    }

    private fun readInternal(): DeviceIdResult? {
        val id = DeviceIdValidator.normalize(readId()) ?: return null
        val source = try {
            enumValueOf<DeviceIdSource>(readSource())
        } catch (e: IllegalArgumentException) {
            // An unknown source name resets both fields, so the bad entry is not read again.
            writeDevice(UNKNOWN_VALUE, UNKNOWN_VALUE)
            return null
        }
        return DeviceIdResult(
            id = id,
            source = source,
            standardUuid = DeviceIdValidator.isStandardUuid(id),
            agreementCount = 1,
            mismatch = false,
            fromCache = true
        )
    }

    private fun shouldUpgrade(cached: DeviceIdResult, incoming: DeviceIdResult): Boolean {
        // 仅当缓存来源为 ANDROID_ID 且新来源不是 ANDROID_ID 时才覆盖缓存
        return cached.source == DeviceIdSource.ANDROID_ID && incoming.source != DeviceIdSource.ANDROID_ID
    }

    private companion object {
        const val UNKNOWN_VALUE = "unKnow"
        val LOCK = Any()
    }
}
