package zyxd.fish.live.ui.family

import com.callenia.baselibrary.bean.FamilyMemberItem
import com.callenia.baselibrary.bean.FamilyMemberSection

/**
 * A null avatar becomes an empty string, so setAvatar never receives null.
 */
internal fun safeAvatarUrl(value: String?): String {
    return value ?: ""
}

/**
 * Removes only the first section whose member has this userId, and returns false when none
 * matches. Header sections have no member and are skipped.
 */
internal fun MutableList<FamilyMemberSection>.removeSectionMemberByUserId(
    userId: Long,
): Boolean {
    val index = indexOfFirst { section ->
        val member = section.member
        member != null && member.memberId == userId
    }
    if (index < 0) return false
    removeAt(index)
    return true
}

/**
 * Removes only the first matching item, so any later duplicates stay in the list.
 */
internal fun MutableList<FamilyMemberItem>.removeSearchMemberByUserId(
    userId: Long,
): Boolean {
    val index = indexOfFirst { it.memberId == userId }
    if (index < 0) return false
    removeAt(index)
    return true
}
