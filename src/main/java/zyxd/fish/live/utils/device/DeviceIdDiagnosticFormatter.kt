/*
 * Builds a multi-line diagnostic report for one device-ID lookup. It prints the final outcome
 * first, then a blank line, then one numbered block per provider record. A success shows the id,
 * source and cache flag, and a failure shows its reason.
 */
package zyxd.fish.live.utils.device

internal object DeviceIdDiagnosticFormatter {
    fun format(
        outcome: DeviceIdOutcome,
        records: List<DeviceIdDiagnosticRecord>
    ): String = buildString {
        when (outcome) {
            is DeviceIdOutcome.Success -> {
                appendLine("最终状态：成功")
                appendLine("设备号：${outcome.result.id}")
                appendLine("最终来源：${outcome.result.source}")
                appendLine("来自缓存：${outcome.result.fromCache}")
            }
            is DeviceIdOutcome.Failure -> {
                appendLine("最终状态：失败")
                appendLine("失败原因：${outcome.reason}")
            }
        }
        appendLine()
        // An empty record list is reported as a cache hit. That note uses append rather than
        // appendLine, so the text then ends without a trailing newline.
        if (records.isEmpty()) {
            append("本次命中缓存，无 Provider 调用明细")
        } else {
            appendLine("Provider 获取明细：")
            records.forEachIndexed { index, record ->
                appendLine()
                // Entries are numbered from 1, so the first record starts with "1. " followed by
                // its formatted environment.
                appendLine("${index + 1}. ${record.environment.formatted()}")
                appendLine("   来源：${record.result.source}")
                appendLine("   接口：${record.result.method}")
                appendLine("   尝试：${record.attempt}，耗时：${record.elapsedMs}ms")
                // fallbackFrom, exceptionType and sdkCode each add a line only when non-null, so
                // blocks differ in length.
                when (val result = record.result) {
                    is DeviceIdProviderResult.Success -> {
                        appendLine("   状态：成功")
                        appendLine("   设备号：${result.candidate.value}")
                        result.fallbackFrom?.let { appendLine("   前序失败：$it") }
                    }
                    is DeviceIdProviderResult.Failure -> {
                        appendLine("   状态：失败")
                        appendLine("   原因：${result.failure}")
                        result.fallbackFrom?.let { appendLine("   前序失败：$it") }
                        result.exceptionType?.let { appendLine("   异常：$it") }
                        result.sdkCode?.let { appendLine("   SDK返回码：$it") }
                    }
                }
            }
        }
    }
}
