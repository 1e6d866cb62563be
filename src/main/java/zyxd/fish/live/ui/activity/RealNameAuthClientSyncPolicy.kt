/*
 * Holds the retry limit for empty tokens and the mapping from an auth result code to a sync
 * status.
 */
package zyxd.fish.live.ui.activity

/**
 * 实名认证客户端同步的极简策略
 */
object RealNameAuthClientSyncPolicy {
    private const val MAX_EMPTY_TOKEN_ATTEMPTS = 4
    private const val ALI_AUTH_SUCCESS_CODE = 1000
    private const val SYNC_STATUS_SUCCESS = 1
    private const val SYNC_STATUS_FAIL = 2

    fun shouldRetryEmptyToken(attempt: Int): Boolean {
        // Returns true for attempts 1 to 3 and false from 4 on.
        return attempt < MAX_EMPTY_TOKEN_ATTEMPTS
    }

    fun toSyncStatus(aliCode: Int): Int {
        // Only 1000 maps to success (1); every other code, including negative ones, maps to
        // failure (2).
        return if (aliCode == ALI_AUTH_SUCCESS_CODE) SYNC_STATUS_SUCCESS else SYNC_STATUS_FAIL
    }
}
