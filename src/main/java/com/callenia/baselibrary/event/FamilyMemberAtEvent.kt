/*
 * Holds a member's userName and userId, both kept as immutable strings.
 */
package com.callenia.baselibrary.event

data class FamilyMemberAtEvent(val userName:String,val userId: String) {
    override fun toString(): String {
        return "FamilyMemberAtEvent(userName=$userName, userId=$userId)"
    }
}
