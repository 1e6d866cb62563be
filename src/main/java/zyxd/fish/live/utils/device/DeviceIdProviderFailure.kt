/*
 * Lists the reasons a single provider attempt can fail.
 */
package zyxd.fish.live.utils.device

/** 设备标识提供方的失败原因。 */
enum class DeviceIdProviderFailure {
    EMPTY_RESULT,
    INVALID_RESULT,
    UNSUPPORTED,
    LIMIT_AD_TRACKING,
    EXCEPTION,
    SDK_INIT_ERROR,
    TIMEOUT
}
