/*
 * Pairs an immutable userid with a mutable type code, and toString prints both.
 */
package com.callenia.baselibrary.event

data class FamilyJoinLiveEvent(val userid:Long,var type:Int) {
    override fun toString(): String {
        return "FamilyJoinLiveEvent(userid=$userid, type=$type)"
    }
}
