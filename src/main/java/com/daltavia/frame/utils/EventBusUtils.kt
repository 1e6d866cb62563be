/*
 * Forwards register, unregister and both post calls to whatever IEventBus was last passed to
 * setBusStrategy. Calling any of them before setBusStrategy throws
 * UninitializedPropertyAccessException.
 */
package com.daltavia.frame.utils

import com.daltavia.frame.ability.IEventBus

/**
 * @Describe: 事件总线统一管理工具
 */
object EventBusUtils : IEventBus {

    private lateinit var eventBusStrategy: IEventBus
    /**
     * 注入可执行 post 事件的实现类型
     */
    fun setBusStrategy(busStrategy: IEventBus) {
        // Replacing the strategy leaves subscribers registered with the old one where they are.
        this.eventBusStrategy = busStrategy
    }

    override fun register(subscriber: Any) {
        eventBusStrategy.register(subscriber)
    }

    override fun unregister(subscriber: Any) {
        eventBusStrategy.unregister(subscriber)
    }

    override fun postEvent(event: Any) {
        eventBusStrategy.postEvent(event)
    }

    override fun postStickyEvent(event: Any) {
        eventBusStrategy.postStickyEvent(event)
    }
}
