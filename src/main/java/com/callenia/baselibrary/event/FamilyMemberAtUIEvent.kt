/*
 * Wraps one immutable isShow flag, so equality and toString depend only on it.
 */
package com.callenia.baselibrary.event

data class FamilyMemberAtUIEvent(val isShow:Boolean) {
    override fun toString(): String {
        return "FamilyMemberAtUIEvent(isShow=$isShow)"
    }
}
