/*
 * Describes a live room entry decoded from JSON, mapping short keys such as "a" or "f4" to named
 * properties through Moshi's @Json annotations. Constructor properties alone make up the data
 * class's equals, hashCode, toString and copy. Body properties hold client-side values that the
 * constructor does not take.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Properties declared var can be changed after decoding, so two entries equal at first may differ
 * later. The default recorded = false applies only when this constructor runs without that
 * argument.
 */
data class LiveAct (@Json(name = "a") val liveId : Long, @Json(name = "b") val roomId: Long, @Json(name = "c") val anchorId: Long,
                    @Json(name = "d") val status: Int, @Json(name = "e") val startTime: Long, @Json(name = "f") val endTime: Long, @Json(name = "g") val viewCount: Long, @Json(name = "h") val likeCount: Long,
                    @Json(name = "i") val fansCount: Long, @Json(name = "guardInfo") val guardInfo: GuardInfo,
                    @Json(name = "guardLogo") val guardLogo:Boolean,
                    @Json(name = "isChat") var isChat : Boolean,
                    @Json(name = "j") var userId : Long,
                    @Json(name = "k") var level : Int,
                    @Json(name = "l") var title : String,
                    @Json(name = "m") var timestamp : Long,
                    @Json(name = "n") var rank : Int,
                    @Json(name = "q") var label: LabelState?, @Json(name = "r") var flag: FlagInfo?, @Json(name = "s") var gift: GiftBean?, @Json(name = "uuid") var uuid: String, @Json(name = "t") var muted: Boolean,
                    @Json(name = "u") var cover: String?,
                    @Json(name = "v") val summary: String?, @Json(name = "a1") val tips: ChatTipsDataV3?,
                    @Json(name = "a2") val replies: List<chatReplyMsgData>?, @Json(name = "a3") val pinned: Boolean?, @Json(name = "a4") val pinnedText: String?,
                    @Json(name = "a5") var priority: Int?, @Json(name = "a6") var maxViewers: Int?, @Json(name = "a7") var minLevel: Int?,
                    @Json(name = "a8") val pendingReplies: List<chatReplyMsgData>?,
                    @Json(name = "a10") val secondaryTips: ChatTipsDataV3?,
                    @Json(name = "b1") var ticketCount: Int?,
                    @Json(name = "c1") var bonusCount: Int?,
                    @Json(name = "d1") var shareUrl: String?,
                    @Json(name = "e1") var coverUrl: String?,
                    @Json(name = "f1") var posterUrl: String?,
                    @Json(name = "g1") var sortOrder: Int,
                    @Json(name = "b2") var roomTag: String?,
                    @Json(name = "b3") var notice: String?,
                    @Json(name = "b4") var recorded: Boolean = false,
                    @Json(name = "d4") var channelName: String, @Json(name = "e4") var pageTag: String,
                    @Json(name = "f4") var verified: Boolean
) {
    /** Text of the dialog shown when a live room is opened, if any. */
    var dialogText: String? = null

    /**
     * Read by the chat page's send tips; no field of the reply carries them (-1: no tip). Getters,
     * as the app's Gson builds the bean without its constructor (an initialised field reads 0).
     */
    val freeVideoTime: Long get() = -1
    // Like freeVideoTime, this has no backing field, so every read returns -1 and no assignment or
    // decoded value can change it.
    val freeCount: Long get() = -1
    // Unlike the two getters, this is a stored, mutable field. Since it sits outside the
    // constructor, copy() does not carry it over: a copy reads 0 until it is set again, and
    // equality ignores it.
    var timesPerWoman: Long = 0
}
