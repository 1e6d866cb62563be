package zyxd.fish.live.utils.device

/**
 * Where a device id came from; the name is what CacheData stores as the device source.
 */
enum class DeviceIdSource {
    HUAWEI,
    MSA,
    MSA_HIGH,
    MSA_LOW,
    UMENG,
    ANDROID_ID
}
