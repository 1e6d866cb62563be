package com.daltavia.pins_rtc.bean

/**
 * Every field has a default, so an empty LrcPlayInfo() is valid and fields can be filled in later.
 */
data class LrcPlayInfo(
    var lyricContent: String? = null, // 歌词内容
    var currentLine: Int = 0, // 当前播放歌词行
    var totalLines: Int = 0, // 总行数
    var songName: String? = null, // 歌名
    var singerName: String? = null, // 歌手名
    var coverUrl: String? = null, // 封面图片
    var progress: Int = 0, // 播放进度
)
