package com.daltavia.module_fate.manager

/**
 * 首页运营位底部边距配置
 */
object FateHomeMarginConfig {
    
    /**
     * 运营位底部边距
     */
    val operationalBottomMargin: Int
        get() = 0
}
