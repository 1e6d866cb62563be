/*
 * Pairs a String familyId with a Long otherId, and both are immutable.
 */
package com.callenia.baselibrary.event

data class JoinFamilyEvent1v1(val familyId:String,val otherId:Long) {
    override fun toString(): String {
        return "JoinFamilyEvent1v1(familyId=$familyId, otherId=$otherId)"
    }
}
