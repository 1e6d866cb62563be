package com.daltavia.pins_rtc.utils

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import java.io.File

/** Parses the downloaded LRC only if it matches the cache file and the track is still current. */
private fun MusicPlayerHelper.checkLrcAfterDownload(
    musicUrl: String,
    file: File?,
    track: ChatRoomMusicItemBean,
    gen: Long
) {
    // Compares the downloaded file with this URL's cache file, so a file from another download is
    // never parsed.
    val musicFile = lrcDownloadHelper.getCacheFile(musicUrl)
    if (file != null && file.exists() && MusicDownloadFileMatcher.matches(file, musicFile)) {
        // Skips parsing when the track or generation changed while the download ran.
        if (isCurrentTrackForLrc(track, gen, musicUrl)) {
            parseLrc(file, musicUrl, track, gen)
        }
    }
}
