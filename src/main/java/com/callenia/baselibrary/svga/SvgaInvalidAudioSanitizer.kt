/*
 * Inflates a zlib-compressed file and walks its top-level protobuf wire-format fields.
 * Length-delimited field 5 entries whose own field 5 varint is missing or not positive are
 * dropped, other fields are copied byte for byte, and the result is deflated again. sanitize
 * returns null when the file cannot be inflated, when any field is malformed or truncated, or when
 * nothing was removed, so callers get bytes only when a change was made.
 */
package com.callenia.baselibrary.svga

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.zip.DeflaterOutputStream
import java.util.zip.InflaterInputStream

internal object SvgaInvalidAudioSanitizer {
    @Throws(IOException::class)
    fun sanitize(file: File): ByteArray? {
        val content = try {
            // InflaterInputStream expects a zlib stream, and any failure while reading makes
            // sanitize return null.
            InflaterInputStream(file.inputStream()).use { it.readBytes() }
        } catch (_: Exception) {
            return null
        }
        return sanitizeInflated(content)
    }

    @Throws(IOException::class)
    private fun sanitizeInflated(content: ByteArray): ByteArray? {
        val filtered = ByteArrayOutputStream(content.size)
        var offset = 0
        var removed = false

        // Each pass consumes one whole field, and end is the offset just past its body.
        while (offset < content.size) {
            val key = content.readVarint(offset) ?: return null
            val next = key.next
            // The low three bits of the key are the wire type and the rest is the field number, so
            // a key byte of 0x2A (42) is field 5 with wire type 2.
            val wireType = (key.value and 0x07).toInt()
            val field = (key.value ushr 3).toInt()
            // A field that cannot be skipped within the array aborts the whole pass with null.
            val end = content.skipField(next, wireType) ?: return null

            // Length-delimited field 5 holds an audio entry; drop it when it has no positive total time.
            if (field == 5 && wireType == 2) {
                val length = content.readVarint(next) ?: return null
                val audioStart = length.next
                val audioEnd = audioStart + length.value.toInt()
                if (audioEnd > content.size) return null

                if (!content.hasPositiveTotalTime(audioStart, audioEnd)) {
                    removed = true
                    offset = audioEnd
                    continue
                }
            }

            // Copies the field's raw bytes, key included, without re-encoding.
            filtered.write(content, offset, end - offset)
            offset = end
        }

        // Returning null when nothing was dropped avoids recompressing unchanged content.
        if (!removed) return null
        return ByteArrayOutputStream().also { output ->
            DeflaterOutputStream(output).use { it.write(filtered.toByteArray()) }
        }.toByteArray()
    }

    /**
     * Returns at the first nested field 5 with wire type 0, so an entry without that field counts
     * as having no positive total time and is dropped.
     */
    private fun ByteArray.hasPositiveTotalTime(start: Int, end: Int): Boolean {
        var offset = start
        while (offset < end) {
            val key = readVarint(offset) ?: return false
            offset = key.next
            val wireType = (key.value and 0x07).toInt()
            val field = (key.value ushr 3).toInt()
            if (field == 5 && wireType == 0) {
                // A value of 0 or an unreadable varint gives false.
                return (readVarint(offset)?.value ?: 0L) > 0L
            }
            offset = skipField(offset, wireType) ?: return false
            if (offset > end) return false
        }
        return false
    }

    /**
     * Returns the offset just past the field body, or null for group wire types 3 and 4,
     * unreadable lengths, or an end past the array.
     */
    private fun ByteArray.skipField(offset: Int, wireType: Int): Int? { return when (wireType) {
        0 -> readVarint(offset)?.next
        1 -> offset + 8
        2 -> {
            val length = readVarint(offset) ?: return null
            length.next + length.value.toInt()
        }
        5 -> offset + 4
        else -> null
    }.takeIf { it != null && it <= size } }

    /**
     * Decodes a little-endian base-128 varint, so the bytes 0xAC 0x02 give 44 + (2 shl 7) = 300
     * with next at start + 2. It returns null at the array's end or once more than ten bytes have
     * been read.
     */
    private fun ByteArray.readVarint(start: Int): Varint? {
        var offset = start
        var shift = 0
        var value = 0L
        while (offset < size && shift < 64) {
            val byte = this[offset++].toInt() and 0xff
            value = value or ((byte and 0x7f).toLong() shl shift)
            if (byte and 0x80 == 0) return Varint(value, offset)
            shift += 7
        }
        return null
    }

    /**
     * Holds the decoded value and the offset just after its last byte.
     */
    private data class Varint(val value: Long, val next: Int)
}
