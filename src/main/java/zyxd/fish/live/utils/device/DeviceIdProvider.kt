/*
 * Contract for an identifier source that reports each numbered attempt through a callback.
 */
package zyxd.fish.live.utils.device

/** 设备标识提供方，按尝试次数请求并回调结果。 */
internal interface DeviceIdProvider {
    val source: DeviceIdSource

    fun request(attempt: Int, callback: (DeviceIdProviderResult) -> Unit)
}
