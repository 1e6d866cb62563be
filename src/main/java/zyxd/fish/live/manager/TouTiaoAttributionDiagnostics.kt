/*
 * Keeps the diagnostic trace as one stored string, one "timestamp|node|detail" line per node, in
 * the injected storage, with an injectable clock. beginTrace overwrites the string, record appends
 * and trims it to the last maxTraceLength characters, and takeFailureReport hands it out once by
 * setting a stored flag. Nothing here clears that flag, so after one report, later failures return
 * null.
 */
package zyxd.fish.live.manager

/**
 * 头条归因诊断：持久化流程节点轨迹，并在事件发送失败时取出一次用于上报。
 */
internal class TouTiaoAttributionDiagnostics(
    private val storage: TouTiaoDiagnosticStorage,
    private val nowMillis: () -> Long = { System.currentTimeMillis() },
    private val maxTraceLength: Int = 12_000
) {
    // 使用同步方法保证轨迹读写的一致性

    init {
        require(maxTraceLength > 0)
    }

    @Synchronized
    fun beginTrace(node: String, detail: String) {
        // Overwrites any earlier trace instead of appending, so each begin starts fresh; the
        // reported flag is left unchanged.
        storage.putString(KEY_TRACE, formatNode(node = node, detail = detail))
    }

    @Synchronized
    fun record(node: String, detail: String) {
        val current = storage.getString(KEY_TRACE, "").orEmpty()
        val updated = if (current.isEmpty()) {
            formatNode(node = node, detail = detail)
        } else {
            current + "\n" + formatNode(node = node, detail = detail)
        }
        // takeLast keeps the newest characters; with a limit of 12000 and a 12050-character
        // result, the first 50 characters are cut, which can leave a partial first line.
        storage.putString(KEY_TRACE, updated.takeLast(maxTraceLength))
    }

    // Not synchronized itself, but it goes through the synchronized record.
    fun recordHomeCheck(initSuccess: Boolean, eventSendSuccess: Boolean) {
        record(
            node = "home_check",
            detail = "initSuccess=$initSuccess,eventSendSuccess=$eventSendSuccess"
        )
    }

    @Synchronized
    fun currentTrace(): String = storage.getString(KEY_TRACE, "").orEmpty()

    /**
     * 事件发送失败、尚未上报过且轨迹不为空时，返回当前轨迹并标记为已上报。
     */
    @Synchronized
    fun takeFailureReport(eventSendSuccess: Boolean): String? {
        // A successful send never sets the flag, so a later failure can still be reported.
        if (eventSendSuccess || storage.getBoolean(KEY_REPORTED, false)) {
            return null
        }
        val trace = currentTrace()
        if (trace.isEmpty()) {
            return null
        }
        // The flag is set before returning, so a second call returns null even if the caller's
        // upload fails.
        storage.putBoolean(KEY_REPORTED, true)
        return trace
    }

    /**
     * 格式化诊断节点为 时间戳|节点名|详情，详情中的换行替换为空格。
     */
    private fun formatNode(node: String, detail: String): String {
        // Replacing CR and LF keeps exactly one node per line, since newlines separate nodes.
        val safeDetail = detail.replace('\n', ' ').replace('\r', ' ')
        return "${nowMillis()}|$node|$safeDetail"
    }

    private companion object {
        const val KEY_TRACE = "toutiao_attribution_diagnostic_trace"
        const val KEY_REPORTED = "toutiao_attribution_diagnostic_reported"
    }
}
