/*
 * Buffers the entire stream and decodes it as UTF-8. The buffer starts at 8 KiB and grows as
 * needed, and the input is not closed.
 */
package zyxd.fish.live.utils.device

import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlin.io.copyTo

internal object MsaCertificateResponseReader {
    fun read(input: InputStream): String = ByteArrayOutputStream(8 * 1024).also { output ->
        input.copyTo(output)
    }.toString(Charsets.UTF_8.name())
}
