// Stand-in for the device (see AppHost): its microphone. Robolectric's MediaRecorder keeps its settings and states but
// writes nothing; the device's recorder writes, at stop, what it heard between start and stop (the app's clock): silence
// of that length, mono, as an MPEG-4 audio file (ftyp, mdat of AAC frames of 1024 samples each, moov) in the recorder's
// output file. Its media player (MediaPlayer), metadata reader (MediaMetadataRetriever) and TRTC's music player
// (ShadowTRTCCloud) read such a file's length from its header (moov's mvhd), of a file or of a served address; the
// player also the app's raw WAV sounds' (the data chunk's size over the byte rate).
package com.zenvivik.jml.host

import android.content.ContentResolver
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.net.Uri
import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder

object HostMicrophone {
    /** AAC's sampling rates by their index, as an AudioSpecificConfig names them. */
    private val RATES = listOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)

    /** The media player reads the length of the audio files that it can read (the recorder's, here or served). */
    fun begin() {
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            length(ReflectionHelpers.getField<String>(source, "dataSource"))?.let { ShadowMediaPlayer.MediaInfo(it, 0) }
        }
    }

    /** The length in ms of the MPEG-4 or WAV audio at [source] (a file's path, an http address or an app's resource,
     * android.resource://, as MediaPlayer.create opens a raw one), or null when it is none. */
    fun length(source: String?): Int? {
        val bytes = runCatching { when {
            source!!.startsWith("http") -> URL(source).readBytes()
            source.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE) -> RuntimeEnvironment.getApplication().contentResolver.openInputStream(Uri.parse(source))!!.readBytes()
            else -> File(source).readBytes() } }.getOrNull() ?: return null
        val b = ByteBuffer.wrap(bytes)
        var at = 0
        if (bytes.size >= 12 && String(bytes, 0, 4, Charsets.ISO_8859_1) == "RIFF") { // a WAV: its data chunk's size over its byte rate (fmt's)
            b.order(ByteOrder.LITTLE_ENDIAN)
            var rate = 0
            at = 12
            while (at + 8 <= bytes.size) {
                when (String(bytes, at, 4, Charsets.ISO_8859_1)) {
                    "fmt " -> rate = b.getInt(at + 16)
                    "data" -> return if (rate > 0) (b.getInt(at + 4).toLong() * 1000 / rate).toInt() else null
                }
                at += 8 + b.getInt(at + 4) + (b.getInt(at + 4) and 1) // chunks are of even length
            }
            return null
        }
        while (at + 8 <= bytes.size) {
            val size = b.getInt(at)
            when (String(bytes, at + 4, 4, Charsets.ISO_8859_1)) {
                "moov" -> at += 8 // its boxes: mvhd among them
                "mvhd" -> return if (b.get(at + 8).toInt() == 1) (b.getLong(at + 32) * 1000 / b.getInt(at + 28)).toInt()
                    else (b.getInt(at + 24).toLong() * 1000 / b.getInt(at + 20)).toInt()
                else -> if (size < 8) return null else at += size
            }
        }
        return null
    }

    /** An MPEG-4 audio file of [ms] of silence, mono AAC-LC at [rate] Hz. */
    fun m4a(ms: Long, rate: Int): ByteArray {
        val frames = ((ms * rate + 1024L * 1000 - 1) / (1024L * 1000)).toInt()
        // A silent AAC frame: a channel element of no bands (global gain 0, long window, max_sfb 0, no tools), then END.
        val frame = byteArrayOf(0, 0, 0, 7)
        val index = RATES.indexOf(rate).takeIf { it >= 0 } ?: RATES.indexOf(8000)
        val config = (2 shl 11) or (index shl 7) or (1 shl 3) // AudioSpecificConfig: AAC-LC, the rate, one channel
        val bitrate = frame.size * 8 * rate / 1024
        val esds = byteArrayOf(3, 25, 0, 1, 0, 4, 17, 0x40, 0x15, 0, 0, 0) + ints(bitrate, bitrate) +
            byteArrayOf(5, 2, (config shr 8).toByte(), config.toByte(), 6, 1, 2)
        val mp4a = ByteBuffer.allocate(28).putShort(6, 1.toShort()).putShort(16, 1.toShort()).putShort(18, 16.toShort()).putInt(24, rate shl 16).array()
        val ftyp = box("ftyp", "M4A ".toByteArray(), ints(0), "M4A mp42isom".toByteArray())
        val mdat = box("mdat", *Array(frames) { frame })
        val matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
        val moov = box("moov",
            box("mvhd", ints(0, 0, 0, 1000, ms.toInt(), 0x10000), byteArrayOf(1, 0), ByteArray(10), matrix, ByteArray(24), ints(2)),
            box("trak",
                box("tkhd", ints(7, 0, 0, 1, 0, ms.toInt(), 0, 0, 0), byteArrayOf(1, 0, 0, 0), matrix, ints(0, 0)),
                box("mdia",
                    box("mdhd", ints(0, 0, 0, rate, frames * 1024), byteArrayOf(0x55, 0xC4.toByte(), 0, 0)),
                    box("hdlr", ints(0, 0), "soun".toByteArray(), ByteArray(12), "SoundHandler\u0000".toByteArray()),
                    box("minf",
                        box("smhd", ints(0, 0)),
                        box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))),
                        box("stbl",
                            box("stsd", ints(0, 1), box("mp4a", mp4a, box("esds", ints(0), esds))),
                            box("stts", ints(0, 1, frames, 1024)),
                            box("stsc", ints(0, 1, 1, frames, 1)),
                            box("stsz", ints(0, frame.size, frames)),
                            box("stco", ints(0, 1, ftyp.size + 8)))))))
        return ftyp + mdat + moov
    }

    private fun box(type: String, vararg parts: ByteArray): ByteArray {
        val size = 8 + parts.sumOf { it.size }
        return parts.fold(ByteBuffer.allocate(size).putInt(size).put(type.toByteArray())) { b, p -> b.put(p) }.array()
    }

    private fun ints(vararg v: Int): ByteArray = ByteBuffer.allocate(4 * v.size).apply { v.forEach { putInt(it) } }.array()

    /** The device's MediaRecorder: Robolectric's, whose stop writes what was recorded since start to the output file. */
    @Implements(MediaRecorder::class)
    class RecorderShadow : ShadowMediaRecorder() {
        private var started = -1L

        @Implementation
        override fun start() {
            super.start()
            started = SystemClock.uptimeMillis()
        }

        @Implementation
        override fun stop() {
            super.stop()
            val path = outputPath ?: return
            if (started < 0) return
            val ms = SystemClock.uptimeMillis() - started
            started = -1
            File(path).writeBytes(m4a(ms, audioSamplingRate.takeIf { it > 0 } ?: 8000))
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(path), MediaMetadataRetriever.METADATA_KEY_DURATION, "$ms")
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(path), MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "audio/mp4")
            println("-- microphone: recorded $ms ms into $path")
        }
    }
}
