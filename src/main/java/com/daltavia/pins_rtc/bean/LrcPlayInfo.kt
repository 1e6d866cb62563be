package com.daltavia.pins_rtc.bean

import com.google.gson.annotations.SerializedName

/**
 * One music signal riding on RTC audio frames (TRTCEngine.sendLrcProgress builds it in this order):
 * progress 0 carries the owner's play time, lyric index and song; 1 to 3 are play-board actions.
 * Every field has a default, so Gson can fill an empty LrcPlayInfo().
 */
data class LrcPlayInfo(
    @SerializedName("a") var playTime: String? = null, // 播放时长 mm:ss
    @SerializedName("b") var lrcPosition: Int = -1, // 当前歌词行
    @SerializedName("c") var songId: Int = 0, // 歌曲 id
    @SerializedName("d") var songName: String? = null, // 歌名
    @SerializedName("e") var singerName: String? = null, // 歌手名
    @SerializedName("f") var lrcLine: String? = null, // 歌词文件名
    @SerializedName("g") var progress: Int = 0, // 0 进度, 1 暂停, 2 播放, 3 刷新列表
    @SerializedName("h") var seq: Long = 0,
)
