package com.daltavia.pins_conversation.manager

/**
 * 未回复header相关
 */
interface UnrepliedHeaderManager {

    /**
     * 刷新尺寸
     */
    fun refreshTextSizes()
}
