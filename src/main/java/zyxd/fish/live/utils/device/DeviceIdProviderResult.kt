/*
 * Models one provider attempt as either a success holding a candidate or a failure holding a
 * reason, and both expose a source and a method.
 */
package zyxd.fish.live.utils.device

sealed class DeviceIdProviderResult {
    abstract val source: DeviceIdSource
    abstract val method: DeviceIdMethod

    data class Success(
        val candidate: DeviceIdCandidate,
        override val method: DeviceIdMethod,
        val fallbackFrom: DeviceIdProviderFailure? = null
    ) : DeviceIdProviderResult() {
        /**
         * The source is read from the candidate rather than passed in, so the two can't differ.
         */
        override val source: DeviceIdSource = candidate.source
    }

    data class Failure(
        override val source: DeviceIdSource,
        override val method: DeviceIdMethod,
        val failure: DeviceIdProviderFailure,
        val fallbackFrom: DeviceIdProviderFailure? = null,
        val exceptionType: String? = null,
        val sdkCode: Int? = null
    ) : DeviceIdProviderResult()
}
