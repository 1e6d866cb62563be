package com.daltavia.pins_rtc.utils

import com.daltavia.pins_rtc.bean.LrcEntry
import java.io.File

/**
 * Written for this build (MusicPlayerHelper, LrcFileParseAction): reads an LRC file into lyric
 * lines sorted by time; "[mm:ss.xx]" tags (several per line allowed) give the time in ms, other
 * tags ([ti:], [ar:], ...) are skipped. checkCancelled is called per line so a parse can stop.
 */
object LrcUtils {

    private val timeTag = Regex("""\[(\d+):(\d+)(?:[.:](\d+))?]""")

    fun parseLrc(file: File, checkCancelled: () -> Unit = {}): List<LrcEntry>? {
        if (!file.isFile) return null
        val entries = mutableListOf<LrcEntry>()
        file.forEachLine(Charsets.UTF_8) { line ->
            checkCancelled()
            val tags = timeTag.findAll(line).toList()
            if (tags.isEmpty()) return@forEachLine
            val text = line.substring(tags.last().range.last + 1).trim()
            for (tag in tags) {
                val (min, sec, frac) = tag.destructured
                val fracMs = if (frac.isEmpty()) 0L else frac.padEnd(3, '0').take(3).toLong()
                entries.add(LrcEntry(min.toLong() * 60_000 + sec.toLong() * 1_000 + fracMs, text, false))
            }
        }
        return entries.sorted()
    }
}
