package zyxd.fish.live.utils.device

/**
 * Switches device-id access between the DeviceIdManager path (new) and DeviceHelper (legacy).
 */
object DeviceIdSwitchRouter {

    /** The new path reads the id its outcome stored; the legacy path asks DeviceHelper. */
    @JvmStatic
    fun read(useNew: Boolean, storedId: String, legacy: () -> String): String =
        if (useNew) storedId else legacy()

    /** Hands a successful outcome's id to write; a failure writes nothing. */
    @JvmStatic
    fun accept(outcome: DeviceIdOutcome, write: (String) -> Unit) {
        if (outcome is DeviceIdOutcome.Success) write(outcome.result.id)
    }
}
