package com.callenia.baselibrary.bean

import android.graphics.Color
import com.squareup.moshi.Json

/**
 * Moshi maps each single-letter JSON key to the property of the same name. Only j and n are
 * non-null, so a payload missing either fails to parse.
 */
data class ChatResourceInfo(
    @Json(name = "a") val a: List<ChatResourceItem>?,
    @Json(name = "b") val b: List<ChatResourceItem>?,
    @Json(name = "c") val c: List<ChatResourceItem>?,
    @Json(name = "d") val d: List<ChatResourceItem>?,
    @Json(name = "e") val e: Map<Int, String>?,
    @Json(name = "f") val f: Map<String, String>?,
    @Json(name = "g") val g: List<UserTagRepo>?,
    @Json(name = "h") val h: Map<String, String>?,
    @Json(name = "i") val i: Map<String, String>?,
    @Json(name = "j") val j: String,
    @Json(name = "k") val k: Map<String, String>?,
    @Json(name = "l") val l: Map<Int, String>?,
    @Json(name = "m") val m: Map<Int, String>?,
    @Json(name = "n") val n: List<ChatRoomBgResource>,
    @Json(name = "o") val o: List<UserHeaderRepo>?,
    @Json(name = "p") val p: List<VoiceRoomOnMicEffect>?,
    @Json(name = "q") val q: List<VoiceRoomColorName>?
) {
    /**
     * Both fields are optional, so a missing key decodes as null rather than failing.
     */
    data class VoiceRoomOnMicEffect(
        @Json(name = "a") val a: String?,
        @Json(name = "b") val b: String?
    )

    /**
     * Keeps b private so callers read colors only as parsed ints.
     */
    data class VoiceRoomColorName(
        @Json(name = "a") val a: String?,
        @Json(name = "b") private val b: String?
    ) {
        // Parses the comma-separated color strings; empty when none are set.
        fun getColorList(): List<Int> {
            // Pieces are trimmed and blank ones skipped; Color.parseColor throws
            // IllegalArgumentException on any other unparseable piece, so one bad entry fails the whole call.
            return b?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.map { Color.parseColor(it) } ?: emptyList()
        }
    }
}
