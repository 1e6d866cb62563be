/*
 * Builds a default music cover URL from a user id and splits a list of title images into a top row
 * that fits the screen and an overflow bottom row.
 */
package com.daltavia.module_chatroom.utils

import com.daltavia.frame.utils.ArmsUtils

/**
 * 房间工具类
 */
object ChatRoomUtil {

    /**
     * 获取默认的歌页面封面
     */
    fun getDefaultMusicCover(userId: Int): String {
        val id = userId % 4
        // A remainder of 0 maps to 4, so user 8 gets cover 4 and user 5 gets cover 1.
        return "https://cdn.example/res/app/music/cover/${if (id == 0) 4 else id}.png"
    }

    // 房间标题区域总宽占用宽度(dp)
    private val usedWidth: Int
        get() = ArmsUtils.dp2px(200f)

    // 中间区域宽度动态填充
    fun <T> calculateTitleLines(
        titleImages: List<T>,
        screenWidth: Int = ArmsUtils.getScreenWidth()
    ): Pair<List<T>, List<T>> {
        val centerWidth = screenWidth - usedWidth
        // Each item gets 50dp of the width left after 200dp; a screen narrower than 200dp clamps
        // to 0 and puts every item in the bottom row.
        val maxItems = (centerWidth / ArmsUtils.dp2px(50f)).coerceAtLeast(0)

        val topRow = titleImages.take(maxItems)
        val bottomRow = titleImages.drop(maxItems)

        return topRow to bottomRow
    }
}
