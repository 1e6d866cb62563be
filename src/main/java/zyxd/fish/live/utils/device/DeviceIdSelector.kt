package zyxd.fish.live.utils.device

/**
 * Picks one attempt's id from the valid candidates: on Huawei and Honor the Huawei id first,
 * elsewhere an MSA id first, then the others. agreementCount is how many candidates carry the
 * same value, mismatch whether any differ.
 */
internal object DeviceIdSelector {

    private val HUAWEI_ORDER = listOf(DeviceIdSource.HUAWEI, DeviceIdSource.MSA_HIGH, DeviceIdSource.MSA, DeviceIdSource.MSA_LOW, DeviceIdSource.UMENG)
    private val OTHER_ORDER = listOf(DeviceIdSource.MSA_HIGH, DeviceIdSource.MSA, DeviceIdSource.MSA_LOW, DeviceIdSource.UMENG, DeviceIdSource.HUAWEI)

    fun select(candidates: List<DeviceIdCandidate>, huaweiOrHonor: Boolean): DeviceIdResult? {
        val order = if (huaweiOrHonor) HUAWEI_ORDER else OTHER_ORDER
        val chosen = order.firstNotNullOfOrNull { source -> candidates.firstOrNull { it.source == source } }
            ?: return null
        return DeviceIdResult(
            id = chosen.value,
            source = chosen.source,
            standardUuid = DeviceIdValidator.isStandardUuid(chosen.value),
            agreementCount = candidates.count { it.value == chosen.value },
            mismatch = candidates.any { it.value != chosen.value },
            fromCache = false,
        )
    }
}
