/*
 * Null-safe helpers: blank group IDs and out-of-range list indexes become null.
 */
package zyxd.fish.live.ui.family

object FamilyChatSafetyPolicy {
    fun validGroupId(groupId: String?): String? = groupId?.takeIf { it.isNotBlank() }

    fun <T> itemOrNull(items: List<T>?, index: Int): T? = items?.getOrNull(index)
}
