/*
 * Splits a tag list into the tags that fit in the screen width left after uiWidth, counting 50dp
 * per tag, and the overflow rest.
 */
package com.callenia.baselibrary.utils

import com.daltavia.frame.utils.ArmsUtils

object UserTagUtils {

    /**
     * 计算标题行应显示的标签和溢出标签
     * @param titleImages 标签数据列表
     * @param uiWidth 已占用的 UI 宽度
     */
    fun <T> calculateTitleLines(
        titleImages: List<T>,
        uiWidth: Int
    ): Pair<List<T>, List<T>> {
        val reservedWidth = uiWidth
        // 剩余可用宽度
        val availableWidth = ArmsUtils.getScreenWidth() - reservedWidth
        // 标签单元宽度 (50dp) 
        val itemWidth = ArmsUtils.dp2px(50f)
        // 理论最大容纳 (这里按50dp算)
        val itemCount = (availableWidth / itemWidth).coerceAtLeast(0)
        // Example: a 1080px screen, uiWidth 480 and dp2px(50)=150 give 600/150=4 shown. A negative
        // width coerces to 0, so every tag overflows.
        val displayList = titleImages.take(itemCount)
        val overflowList = titleImages.drop(itemCount)
        return Pair(displayList, overflowList)
    }
}
