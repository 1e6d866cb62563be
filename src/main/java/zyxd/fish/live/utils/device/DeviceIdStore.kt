package zyxd.fish.live.utils.device

/**
 * Where the chosen device id is kept: read it, write it once (an earlier valid entry wins unless
 * it is only an Android ID), or clear it.
 */
interface DeviceIdStore {
    fun read(): DeviceIdResult?

    fun writeOnce(result: DeviceIdResult): DeviceIdResult

    fun clear()
}
