package zyxd.fish.live.ui.family

import com.callenia.baselibrary.bean.FamilyMemberItem
import com.callenia.baselibrary.bean.FamilyMemberList
import com.callenia.baselibrary.bean.FamilyMemberSection
import com.callenia.baselibrary.extras.isNoEmpty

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

/**
 * Adds a later page's groups: members of a group whose header is already shown go after that
 * group's last member, a group not shown yet is appended with its header, and members of a group
 * without a message are appended to the end.
 */
internal fun MutableList<FamilyMemberSection>.addLaterPageGroups(groups: List<FamilyMemberList>?) {
    groups?.forEach { group ->
        val members = group.members.orEmpty().map { FamilyMemberSection(it) }
        if (group.message.isNoEmpty()) {
            val index = indexOfFirst { it.header == group.message }
            if (index != -1) {
                var end = index + 1
                while (end < size && !this[end].isHeader) end++
                addAll(end, members)
            } else {
                add(FamilyMemberSection(group.message))
                addAll(members)
            }
        } else {
            addAll(members)
        }
    }
}
