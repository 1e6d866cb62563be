/*
 * Carries the immutable otherId as a Long, printed by its explicit toString.
 */
package com.callenia.baselibrary.event

data class FamilyInviteEvent(val otherId:Long) {
    override fun toString(): String {
        return "FamilyInviteEvent(otherId=$otherId)"
    }
}
