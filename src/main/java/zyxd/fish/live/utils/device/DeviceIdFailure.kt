package zyxd.fish.live.utils.device

/**
 * Lists three failure reasons for obtaining a device ID.
 */
enum class DeviceIdFailure {
    NO_VALID_OAID,
    TIMEOUT,
    NOT_INITIALIZED
}
