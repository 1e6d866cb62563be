/*
 * Wraps a single immutable isJoined flag and prints it through an explicit toString.
 */
package com.callenia.baselibrary.event

data class FamilyUserFamilyEvent(val isJoined:Boolean) {
    override fun toString(): String {
        return "FamilyUserFamilyEvent(isJoined=$isJoined)"
    }
}
