/*
 * Matches two files only when neither is null and their absolute paths are equal.
 */
package com.daltavia.pins_rtc.utils

import java.io.File

internal object MusicDownloadFileMatcher {

    fun matches(file: File?, expectedFile: File?): Boolean {
        return file != null && expectedFile != null && file.absolutePath == expectedFile.absolutePath
    }
}
