package com.daltavia.pins_imbase.bean

/**
 * IM事件触发实体
 * [extra]：额外参数
 * [eventTrigger]：触发标识
 */
data class CommonIMTriggerBean(
    val eventTrigger: String?,
    val extra: String?
)
