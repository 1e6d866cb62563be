/*
 * Wraps a FamilyMemberItem, and its toString embeds that item's own string form unchanged.
 */
package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.FamilyMemberItem

data class FamilyMemberItemEvent(val memberInfo: FamilyMemberItem) {
    override fun toString(): String {
        return "FamilyMemberItemEvent(memberInfo=$memberInfo)"
    }
}
