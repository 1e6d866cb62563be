/*
 * Maps sources to their default channels and turns a raw identifier string into a provider result,
 * marking empty or unnormalizable values as failures.
 */
package zyxd.fish.live.utils.device

/** 每个来源对应的默认获取通道。 */
internal fun DeviceIdSource.defaultMethod(): DeviceIdMethod = when (this) {
    DeviceIdSource.HUAWEI -> DeviceIdMethod.HUAWEI_ADVERTISING_ID
    // All three MSA variants share the MSA_GET_OAID channel.
    DeviceIdSource.MSA,
    DeviceIdSource.MSA_HIGH,
    DeviceIdSource.MSA_LOW -> DeviceIdMethod.MSA_GET_OAID
    DeviceIdSource.UMENG -> DeviceIdMethod.UMENG_GET_OAID
    DeviceIdSource.ANDROID_ID -> DeviceIdMethod.ANDROID_ID
}

internal val DeviceIdSource.isMsa: Boolean
    get() = this == DeviceIdSource.MSA ||
        this == DeviceIdSource.MSA_HIGH ||
        this == DeviceIdSource.MSA_LOW

/** 空值返回 EMPTY_RESULT，无法规范化的值返回 INVALID_RESULT。 */
internal fun classifyDeviceIdValue(value: String?): DeviceIdProviderFailure? {
    // Null, empty or whitespace-only input yields EMPTY_RESULT before normalization is tried; a
    // null return means the value is usable.
    return when {
        value.isNullOrBlank() -> DeviceIdProviderFailure.EMPTY_RESULT
        DeviceIdValidator.normalize(value) == null -> DeviceIdProviderFailure.INVALID_RESULT
        else -> null
    }
}

internal fun String?.providerResult(
    source: DeviceIdSource,
    method: DeviceIdMethod,
    fallbackFrom: DeviceIdProviderFailure? = null
): DeviceIdProviderResult {
    // The non-null assertions hold because a null classification comes only after both checks
    // pass; fallbackFrom is copied into either branch unchanged.
    return when (val failure = classifyDeviceIdValue(this)) {
        null -> DeviceIdProviderResult.Success(
            candidate = DeviceIdCandidate(DeviceIdValidator.normalize(this!!)!!, source),
            method = method,
            fallbackFrom = fallbackFrom
        )
        else -> DeviceIdProviderResult.Failure(
            source = source,
            method = method,
            failure = failure,
            fallbackFrom = fallbackFrom
        )
    }
}
