/*
 * Immutable value holding an invite id, inviting user id and integer extraType.
 */
package com.callenia.baselibrary.event

data class EventSpeedDatingReject(val inviteId: String,val inviteUserId:String,val extraType:Int)
