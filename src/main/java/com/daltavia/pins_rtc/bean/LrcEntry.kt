/*
 * Holds one lyric line keyed by its time. Sorting orders entries by time alone and ignores the
 * text and isPlayLine.
 */
package com.daltavia.pins_rtc.bean

data class LrcEntry(
    val time: Long,
    val lrc: String?,
    val isPlayLine: Boolean
) : Comparable<LrcEntry> {
    override fun compareTo(other: LrcEntry): Int {
        return time.compareTo(other.time)
    }
}
