/*
 * Chooses the device ID used at login. A current ID that normalizes is returned as is. Otherwise a
 * normalized Android ID is passed to the store's writeOnce, and the id of the returned result is
 * used.
 */
package zyxd.fish.live.utils.device

internal object DeviceIdLoginResolver {
    @JvmStatic
    fun resolve(currentDeviceId: String?, androidId: String?): String =
        resolve(currentDeviceId, androidId, CacheDataDeviceIdStore())

    internal fun resolve(
        currentDeviceId: String?,
        androidId: String?,
        store: DeviceIdStore
    ): String {
        DeviceIdValidator.normalize(currentDeviceId)?.let { return it }

        // If neither value normalizes, the raw current ID is returned, or an empty string when it
        // is null.
        val normalizedAndroidId = DeviceIdValidator.normalize(androidId)
            ?: return currentDeviceId.orEmpty()

        return store.writeOnce(
            DeviceIdResult(
                normalizedAndroidId,
                DeviceIdSource.ANDROID_ID,
                DeviceIdValidator.isStandardUuid(normalizedAndroidId),
                1,
                false,
                false
            )
        ).id
    }
}
