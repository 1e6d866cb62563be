/*
 * Names the channel through which a device identifier was obtained.
 */
package zyxd.fish.live.utils.device

/** 设备标识的获取通道。 */
enum class DeviceIdMethod {
    CACHE_HIT,
    HUAWEI_ADVERTISING_ID,
    MSA_GET_OAID,
    UMENG_GET_OAID,
    ANDROID_ID
}
