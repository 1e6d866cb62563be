/*
 * Lists the music events and UI actions that IMusicActionListener.callback reports, covering
 * completion of a song or list, list edits, download states, board play and pause clicks, lyric
 * toggling and switching songs from the list or the board.
 */
package com.daltavia.pins_rtc.interfaces

/**
 * Declaration order fixes each constant's ordinal, so reordering changes any ordinal-based value.
 */
enum class MusicActionType {

    /**
     * 列表播放完毕
     * */
    PLAY_LIST_FINISH,

    /**
     * 单曲播放完毕
     * */
    PLAY_SINGLE_FINISH,

    /**
     * 提前播放，置顶
     * */
    TOPPING,

    /**
     * 删除
     * */
    REMOVER,

    /**
     * 开始播放（列表第一次播放）
     * */
    START,

    /**
     * 去添加音乐，点击找歌按钮
     * */
    GO_CHOOSE_MUSIC_BUTTON,

    /**
     * 刷新播放视图
     * */
    REFRESH_MUSIC_PLAY,

    /**
     * 点击某首歌的的举报按钮
     * */
    REPORT,

    /**
     * 点击下载音乐
     * */
    DOWNLOADING,

    /**
     * 下载失败
     * */
    DOWN_FAIL,

    /**
     * 下载成功
     * */
    DOWN_SUCCESS,

    /**
     * 刷新播放列表
     * */
    REFRESH_PLAY_LIST,

    /**
     * 单曲详情点击暂停按钮
     * */
    CLICK_MUSIC_BOARD_PAUSE,

    /**
     * 单曲详情点击播放按钮
     * */
    CLICK_MUSIC_BOARD_PLAY,

    /**
     * 点击歌词按钮
     * */
    CLICK_MUSIC_LRC_SWITCH,

    /**
     * 播放完一首歌的数据上报
     * */
    PLAY_MUSIC_COMPLETE,

    /**
     * 列表中切歌
     * */
    NEXT_MUSIC_ON_LIST,

    /**
     * 单曲板中切歌
     * */
    NEXT_MUSIC_ON_BOARD

}
